/*
 * Login entry screen. The login button validates account and password, gets a session from
 * SessionHelper, then asks the server which extra verification the account needs. An empty answer
 * logs in at once through login. Otherwise DentifyCodeActivity opens with the verify type,
 * account, password and session, and later calls login itself. login is the shared end point: it
 * stores the returned data in LoginManager and unwinds the stack back to this class. The register
 * and forget buttons only navigate, and forget carries whatever account is typed.
 */
package com.lanvilio.lbanknew.Modules.Login;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.lanvilio.lbanknew.Base.BaseActivity;
import com.lanvilio.lbanknew.Common.ToastHelper;
import com.lanvilio.lbanknew.Common.activity.ActivityStack;
import com.lanvilio.lbanknew.Common.toolbar.ToolbarHelper;
import com.lanvilio.lbanknew.Common.view.ViewUtils;
import com.lanvilio.lbanknew.Modules.Common.ActivityNavigator;
import com.lanvilio.lbanknew.Modules.Common.AppContextUtils;
import com.lanvilio.lbanknew.Modules.Common.Data.HttpResult;
import com.lanvilio.lbanknew.Modules.Login.Data.LoginData;
import com.lanvilio.lbanknew.Modules.Login.session.SessionHelper;
import com.lanvilio.lbanknew.R;
import com.lanvilio.lbanknew.api.ApiClient;
import com.lanvilio.lbanknew.api.BaseCallback;

import java.util.HashMap;

/**
 * 登录：账户（邮箱或手机）与密码，人机验证后查询验证方式；需要验证码时转到验证码页，否则直接登录
 */
public class LoginActivity extends BaseActivity {
    @BindView(R.id.act_login_account_input)
    EditText actLoginAccountInput;
    @BindView(R.id.act_login_password_input)
    EditText actLoginPasswordInput;
    @BindView(R.id.act_login_psd_check)
    CheckBox actLoginPsdCheck;

    @Override
    protected int getLayoutId() {
        return R.layout.login_layout;
    }

    @Override
    protected void onToolbarReady(ToolbarHelper toolbarHelper) {
        toolbarHelper.setTitle(AppContextUtils.getStringRes(R.string.LoginByAccountLogin));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewUtils.bindPasswordToggle(actLoginPsdCheck, actLoginPasswordInput);
    }

    @OnClick({R.id.act_login_btn_login, R.id.act_login_regist, R.id.act_login_forget})
    public void onViewClicked(View view) {
        // Read before the switch because both the forget branch and the login branch use it.
        String account = actLoginAccountInput.getText().toString().trim();
        switch (view.getId()) {
            case R.id.act_login_regist:
                ActivityNavigator.openRegister(this);
                break;
            case R.id.act_login_forget:
                ActivityNavigator.openForgetPsd(this, account);
                break;
            case R.id.act_login_btn_login:
                // Trimmed, so leading or trailing spaces in a typed password are never sent.
                String password = actLoginPasswordInput.getText().toString().trim();
                if (ObjectUtils.isEmpty(account)) {
                    ToastHelper.showFailAlert(AppContextUtils.getStringRes(R.string.LoginActivity1));
                    return;
                }
                if (ObjectUtils.isEmpty(password)) {
                    ToastHelper.showFailAlert(AppContextUtils.getStringRes(R.string.PatternActivity8));
                    return;
                }
                // account and password are captured at click time, so edits made while the session
                // check is open are not used. A cancel returns silently, and an empty session is
                // reported as a failure.
                SessionHelper.INSTANCE.requestSession(this, (isCancel, session) -> {
                    if (isCancel) {
                        return;
                    }
                    if (ObjectUtils.isEmpty(session)) {
                        ToastHelper.showFailAlert(AppContextUtils.getStringRes(R.string.RegisterActivity2));
                        return;
                    }
                    HashMap<String, String> params = new HashMap<>();
                    params.put("username", account);
                    params.put("password", password);
                    params.put("session", session);
                    // When no verification is needed, login reuses this same params map unchanged.
                    ApiClient.getService().getLoginVerifyType(params).enqueue(new BaseCallback<HttpResult<LoginData>>() {
                        @Override
                        public void onSuccess(HttpResult<LoginData> result) {
                            String verifyType = result.getData().getVerifyType();
                            if (ObjectUtils.isEmpty(verifyType)) {
                                login(params);
                            } else {
                                // A non-empty verifyType becomes DentifyCodeActivity's type. For
                                // example, "email" there picks email codes and the eCode key.
                                ActivityNavigator.openDentifyCode(LoginActivity.this, 0, verifyType, account, password, session);
                            }
                        }
                    });
                });
                break;
        }
    }

    /** 登录，成功后设为当前账户并关闭登录页及其上的页面 */
    static void login(HashMap<String, String> params) {
        // Static and free of activity state, so DentifyCodeActivity can call it with its own
        // params map.
        ApiClient.getService().login(params).enqueue(new BaseCallback<HttpResult<LoginData>>() {
            @Override
            public void onSuccess(HttpResult<LoginData> result) {
                LoginManager.getInstance().setLoginData(result.getData());
                ActivityStack.getInstance().backTo(LoginActivity.class, false);
            }
        });
    }
}
