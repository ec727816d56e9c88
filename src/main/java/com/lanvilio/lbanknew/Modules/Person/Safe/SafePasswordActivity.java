/*
 * Sets the fund password or changes the login password, checked by a code sent to the bound phone,
 * or to the email when no phone is bound. The intent's passwordType picks the endpoint and the
 * code purpose. The bound-phone check in onCreate fixes the code channel for the life of the
 * screen. Submitting checks the code field, then password strength, then the repeated entry, and
 * sends one signed request. On success it refreshes user info, may open real-name verification,
 * and closes.
 */
package com.lanvilio.lbanknew.Modules.Person.Safe;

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
import com.lanvilio.lbanknew.Common.validation.InputValidator;
import com.lanvilio.lbanknew.Modules.Common.ActivityNavigator;
import com.lanvilio.lbanknew.Modules.Common.AppContextUtils;
import com.lanvilio.lbanknew.Modules.Common.Data.BaseBean;
import com.lanvilio.lbanknew.Modules.Common.Data.HttpResult;
import com.lanvilio.lbanknew.Modules.Common.VerifyCodeSender;
import com.lanvilio.lbanknew.Modules.Common.account.UserInfoHelper;
import com.lanvilio.lbanknew.Modules.Login.LoginManager;
import com.lanvilio.lbanknew.R;
import com.lanvilio.lbanknew.api.ApiClient;
import com.lanvilio.lbanknew.api.BaseCallback;
import com.lanvilio.lbanknew.api.api.RequestSigner;

import java.util.HashMap;

import retrofit2.Call;

/**
 * 登录密码/资金密码：已绑定手机时发短信验证码，否则发邮件验证码；新密码输入两次。
 * 在绑定流程中（inChain）设置资金密码后，未实名的继续实名认证
 */
public class SafePasswordActivity extends BaseActivity {

    /**
     * Read from the intent extra "passwordType". Any value other than MONEY_PASSWORD, including a
     * missing extra, gives login-password mode.
     */
    public enum PasswordType {
        MONEY_PASSWORD,
        LOGIN_PASSWORD
    }

    @BindView(R.id.password_code_input)
    EditText passwordCodeInput;
    @BindView(R.id.password_code_send)
    TextView passwordCodeSend;
    @BindView(R.id.password_new_input)
    EditText passwordNewInput;
    @BindView(R.id.password_makesure_input)
    EditText passwordMakesureInput;

    /**
     * True when this screen is part of a chained flow; after success it may then continue to
     * real-name verification.
     */
    private boolean inChain;
    /**
     * True for the fund password, false for the login password; set from the intent in
     * onToolbarReady.
     */
    private boolean money;
    /**
     * True sends and submits an SMS code; false uses an email code.
     */
    private boolean sms;

    @Override
    protected int getLayoutId() {
        return R.layout.safe_password_layout;
    }

    @Override
    protected void onToolbarReady(ToolbarHelper toolbarHelper) {
        // A null or missing extra compares unequal to MONEY_PASSWORD, so money becomes false.
        money = getIntent().getSerializableExtra("passwordType") == PasswordType.MONEY_PASSWORD;
        toolbarHelper.setTitle(AppContextUtils.getStringRes(money ? R.string.c2c_fund_password : R.string.safe_center_layout1));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inChain = getIntent().getBooleanExtra("inChain", false);
        // The channel is fixed at creation; binding a phone while this screen is open does not
        // switch it.
        sms = UserInfoHelper.isMobileBound();
        // The hint also serves as the error text when the code field is left empty on submit.
        passwordCodeInput.setHint(AppContextUtils.getStringRes(sms ? R.string.SafePasswordActivity2 : R.string.EmailDentifyInputNotice));
    }

    /** 验证码用途：与接口同名 */
    private String codeType() {
        // Example: phone bound and fund password gives "mobile_setPayPassword"; no phone and login
        // password gives "email_updatePassword".
        return (sms ? "mobile_" : "email_") + (money ? "setPayPassword" : "updatePassword");
    }

    @OnClick({R.id.password_code_send, R.id.makesure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.password_code_send:
                HashMap<String, String> codeParams = new HashMap<>();
                codeParams.put("type", codeType());
                // If signing fails, no code is requested and no message is shown.
                if (RequestSigner.sign(codeParams)) {
                    if (sms) {
                        VerifyCodeSender.sendAccountSmsCode(codeParams, passwordCodeSend);
                    } else {
                        VerifyCodeSender.sendAccountEmailCode(codeParams, passwordCodeSend);
                    }
                }
                break;
            case R.id.makesure:
                // Trimmed, so leading or trailing spaces never reach the request. The confirmation
                // entry is trimmed the same way before the two are compared.
                String password = passwordNewInput.getText().toString().trim();
                // The checks stop at the first failure and each shows its own alert, so at most
                // one message appears per tap.
                if (ObjectUtils.isEmpty(passwordCodeInput.getText())) {
                    ToastHelper.showFailAlert(passwordCodeInput.getHint().toString());
                    return;
                }
                if (!InputValidator.isStrongPassword(password)) {
                    ToastHelper.showFailAlert(AppContextUtils.getStringRes(R.string.SafePasswordActivity3));
                    return;
                }
                if (!password.equals(passwordMakesureInput.getText().toString().trim())) {
                    ToastHelper.showFailAlert(AppContextUtils.getStringRes(R.string.NoticePleaseInputNotSame));
                    return;
                }
                HashMap<String, String> params = new HashMap<>();
                // The key follows the channel: mCode for SMS, eCode for email.
                params.put(sms ? "mCode" : "eCode", passwordCodeInput.getText().toString().trim());
                params.put("password", password);
                // cPassword carries the same value, since the match with the confirmation was
                // already checked above.
                params.put("cPassword", password);
                if (RequestSigner.sign(params)) {
                    // Both endpoints take the same parameter set; only the service method differs
                    // between fund and login mode.
                    Call<HttpResult<BaseBean>> call = money ? ApiClient.getService().setPayPassword(params)
                            : ApiClient.getService().updatePassword(params);
                    call.enqueue(new BaseCallback<HttpResult<BaseBean>>() {
                        @Override
                        public void onSuccess(HttpResult<BaseBean> result) {
                            ToastHelper.showSuccessToast(AppContextUtils.getStringRes(R.string.SafeBindModel2));
                            LoginManager.getInstance().fetchUserBasicInfo();
                            // Real-name verification opens only in the chained flow and only while
                            // KYC is not passed. finish runs in every case, so this screen closes
                            // whether or not verification opens next.
                            if (inChain && !UserInfoHelper.isKycPassed()) {
                                ActivityNavigator.openRealVerify(SafePasswordActivity.this);
                            }
                            finish();
                        }
                    });
                }
                break;
        }
    }
}
