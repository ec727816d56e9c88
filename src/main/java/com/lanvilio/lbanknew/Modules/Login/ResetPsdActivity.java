/*
 * Password reset screen reached from recovery. onCreate reads the ACCOUNT and GOOGLE extras,
 * decides from the account's format whether codes go by email, and shows the Google field only
 * when GOOGLE is true. The send button requests a reset code on that channel. The confirm button
 * checks the code, password strength, the repeat and the Google code in that order, and stops at
 * the first failure with a message. It then posts the reset and, on success, returns to
 * LoginActivity.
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
import com.lanvilio.lbanknew.Common.activity.ActivityStack;
import com.lanvilio.lbanknew.Common.toolbar.ToolbarHelper;
import com.lanvilio.lbanknew.Common.validation.InputValidator;
import com.lanvilio.lbanknew.Modules.Common.AppContextUtils;
import com.lanvilio.lbanknew.Modules.Common.Data.HttpResult;
import com.lanvilio.lbanknew.Modules.Common.VerifyCodeSender;
import com.lanvilio.lbanknew.Modules.Login.Data.ResetPwdBean;
import com.lanvilio.lbanknew.R;
import com.lanvilio.lbanknew.api.ApiClient;
import com.lanvilio.lbanknew.api.BaseCallback;

import java.util.HashMap;

/**
 * 重置密码：账户为邮箱时发邮件验证码，否则发短信验证码；新密码输入两次，绑定谷歌验证时还需谷歌验证码，成功后回到登录页
 */
public class ResetPsdActivity extends BaseActivity {
    @BindView(R.id.reset_code_input)
    EditText resetCodeInput;
    @BindView(R.id.reset_code_send)
    TextView resetCodeSend;
    @BindView(R.id.reset_password_input)
    EditText resetPasswordInput;
    @BindView(R.id.reset_makesure_input)
    EditText resetMakesureInput;
    @BindView(R.id.reset_googlecode_input)
    EditText resetGooglecodeInput;
    /**
     * Both are set once in onCreate. email is worked out from the account's format, not passed in
     * by the previous screen.
     */
    private String account;
    private boolean email;

    @Override
    protected int getLayoutId() {
        return R.layout.login_reset_layout;
    }

    @Override
    protected void onToolbarReady(ToolbarHelper toolbarHelper) {
        toolbarHelper.setTitle(AppContextUtils.getStringRes(R.string.ResetPsdActivity1));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        account = getIntent().getStringExtra("ACCOUNT");
        // Any account that fails the email check takes the non-email path for both the hint and
        // the code channel.
        email = InputValidator.isEmail(account);
        resetCodeInput.setHint(AppContextUtils.getStringRes(email ? R.string.EmailDentifyInputNotice : R.string.SafePasswordActivity2));
        // The field stays hidden when the GOOGLE extra is absent.
        resetGooglecodeInput.setVisibility(getIntent().getBooleanExtra("GOOGLE", false) ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.reset_code_send, R.id.reset_btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.reset_code_send:
                HashMap<String, String> codeParams = new HashMap<>();
                codeParams.put("username", account);
                // For example, an email account sends type email_resetPwd, and any other account
                // sends mobile_resetPwd.
                codeParams.put("type", email ? "email_resetPwd" : "mobile_resetPwd");
                VerifyCodeSender.sendAccountCode(email, codeParams, resetCodeSend);
                break;
            case R.id.reset_btn_confirm:
                // Trimmed, so surrounding spaces count neither toward the strength check nor
                // toward the match with the repeat.
                String password = resetPasswordInput.getText().toString().trim();
                if (ObjectUtils.isEmpty(resetCodeInput.getText())) {
                    ToastHelper.showFailAlert(AppContextUtils.getStringRes(R.string.DentifyCodeActivity1));
                    return;
                }
                if (!InputValidator.isStrongPassword(password)) {
                    ToastHelper.showFailAlert(AppContextUtils.getStringRes(R.string.SafePasswordActivity3));
                    return;
                }
                // The repeat is trimmed too, so "abc " and "abc" count as equal.
                if (!password.equals(resetMakesureInput.getText().toString().trim())) {
                    ToastHelper.showFailAlert(AppContextUtils.getStringRes(R.string.NoticePleaseInputNotSame));
                    return;
                }
                // Only a visible Google field is required; a hidden one is still sent below as an
                // empty string.
                if (resetGooglecodeInput.getVisibility() == View.VISIBLE && ObjectUtils.isEmpty(resetGooglecodeInput.getText())) {
                    ToastHelper.showFailAlert(AppContextUtils.getStringRes(R.string.GoogleErificationCodeNotice));
                    return;
                }
                HashMap<String, String> params = new HashMap<>();
                params.put("username", account);
                params.put("password", password);
                // cPassword repeats the already matched password, so the repeat field's own text
                // is never sent.
                params.put("cPassword", password);
                params.put(email ? "eCode" : "mCode", resetCodeInput.getText().toString().trim());
                params.put("gCode", resetGooglecodeInput.getText().toString().trim());
                ApiClient.getService().resetPwd(params).enqueue(new BaseCallback<HttpResult<ResetPwdBean>>() {
                    @Override
                    public void onSuccess(HttpResult<ResetPwdBean> result) {
                        ToastHelper.showSuccessAlert(AppContextUtils.getStringRes(R.string.ResetPsdActivity2));
                        // This call passes true to backTo, while a login passes false.
                        ActivityStack.getInstance().backTo(LoginActivity.class, true);
                    }
                });
                break;
        }
    }
}
