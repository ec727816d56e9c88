/*
 * Second step of login. It takes type, username, password and session from the intent and sends an
 * account code right away, using email when type is "email" and the other channel otherwise. It
 * also asks the server whether the account uses Google verification and shows the Google field
 * only if so. The login button checks the inputs and hands everything to LoginActivity.login. type
 * decides both the code channel and the key the code is sent under, and the send button repeats
 * the same request.
 */
package com.lanvilio.lbanknew.Modules.Login;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.lanvilio.lbanknew.Base.BaseActivity;
import com.lanvilio.lbanknew.Common.ToastHelper;
import com.lanvilio.lbanknew.Common.toolbar.ToolbarHelper;
import com.lanvilio.lbanknew.Modules.Common.AppContextUtils;
import com.lanvilio.lbanknew.Modules.Common.Data.HttpResult;
import com.lanvilio.lbanknew.Modules.Common.VerifyCodeSender;
import com.lanvilio.lbanknew.Modules.Login.Data.CheckGoogleBean;
import com.lanvilio.lbanknew.R;
import com.lanvilio.lbanknew.api.ApiClient;
import com.lanvilio.lbanknew.api.BaseCallback;

import java.util.HashMap;

/**
 * 登录验证码：按验证方式（type：mobile 或 email）发送短信或邮件验证码，账户绑定了谷歌验证时还需谷歌验证码，验证后登录
 */
public class DentifyCodeActivity extends BaseActivity {
    @BindView(R.id.dentify_code_input)
    EditText dentifyCodeInput;
    @BindView(R.id.dentify_code_send)
    TextView dentifyCodeSend;
    @BindView(R.id.dentify_googlecode_input)
    EditText dentifyGooglecodeInput;
    /**
     * Filled once in onCreate from the intent and never changed. A missing extra stays null and
     * goes into the request params as null.
     */
    private String type;
    private String username;
    private String password;
    private String session;

    @Override
    protected int getLayoutId() {
        return R.layout.login_dentify_code_layout;
    }

    @Override
    protected void onToolbarReady(ToolbarHelper toolbarHelper) {
        toolbarHelper.setTitle(AppContextUtils.getStringRes(R.string.DentifyCodeActivity2));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getIntent().getStringExtra("type");
        username = getIntent().getStringExtra("username");
        password = getIntent().getStringExtra("password");
        session = getIntent().getStringExtra("session");
        // Any type other than "email", null included, gets the non-email hint.
        dentifyCodeInput.setHint(AppContextUtils.getStringRes(isEmail() ? R.string.EmailDentifyInputNotice : R.string.SafePasswordActivity2));
        HashMap<String, String> params = new HashMap<>();
        params.put("username", username);
        // The Google field's visibility changes only when this call succeeds. The login check
        // reads that visibility, so a slow or failed reply leaves the layout's default in force.
        ApiClient.getService().checkGoogle(params).enqueue(new BaseCallback<HttpResult<CheckGoogleBean>>() {
            @Override
            public void onSuccess(HttpResult<CheckGoogleBean> result) {
                dentifyGooglecodeInput.setVisibility(result.getData().isGoogle() ? View.VISIBLE : View.GONE);
            }
        });
        // The code is sent on open without waiting for the Google check; the two requests run
        // independently.
        sendCode();
    }

    private boolean isEmail() {
        // Compares from the literal side, so a null type gives false.
        return "email".equals(type);
    }

    private void sendCode() {
        HashMap<String, String> params = new HashMap<>();
        params.put("session", session);
        params.put("username", username);
        // For example, type "mobile" gives "mobile_login" and type "email" gives "email_login".
        params.put("type", type + "_login");
        VerifyCodeSender.sendAccountCode(isEmail(), params, dentifyCodeSend);
    }

    @OnClick({R.id.dentify_code_send, R.id.dentify_btn_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dentify_code_send:
                sendCode();
                break;
            case R.id.dentify_btn_login:
                // Only emptiness is checked here. Whitespace-only input passes and is sent trimmed
                // to an empty string.
                if (ObjectUtils.isEmpty(dentifyCodeInput.getText())) {
                    ToastHelper.showFailAlert(AppContextUtils.getStringRes(R.string.DentifyCodeActivity1));
                    return;
                }
                if (dentifyGooglecodeInput.getVisibility() == View.VISIBLE && ObjectUtils.isEmpty(dentifyGooglecodeInput.getText())) {
                    ToastHelper.showFailAlert(AppContextUtils.getStringRes(R.string.GoogleErificationCodeNotice));
                    return;
                }
                HashMap<String, String> params = new HashMap<>();
                params.put("username", username);
                params.put("password", password);
                params.put("session", session);
                params.put(isEmail() ? "eCode" : "mCode", dentifyCodeInput.getText().toString().trim());
                // gCode is always sent, as an empty string when the Google field is hidden or left
                // blank.
                params.put("gCode", dentifyGooglecodeInput.getText().toString().trim());
                // The shared login call in LoginActivity finishes the flow; this screen does not
                // close itself.
                LoginActivity.login(params);
                break;
        }
    }
}
