/*
 * Second registration step: the user enters the verification code sent in the first step, a
 * password and its confirmation, an optional invite code, and accepts the agreement before
 * registering. The email and mobile extras arrive from the first screen, and whether email is
 * non-empty decides the code hint and which endpoint a resend uses. A 60-second ResendTimer starts
 * on creation and again after each successful resend, keeping the resend label unclickable while
 * it counts down. Registering sends every field to the register endpoint and, on success, stores
 * the returned login data and closes screens through ActivityStack.
 */
package com.lanvilio.lbanknew.Modules.Login;

import android.os.Bundle;
import retrofit2.Call;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.lanvilio.lbanknew.Common.view.ViewUtils;
import com.lanvilio.lbanknew.Modules.Common.ActivityNavigator;
import com.lanvilio.lbanknew.Modules.Common.AppContextUtils;
import com.lanvilio.lbanknew.Modules.Common.UrlConstants;
import com.lanvilio.lbanknew.Modules.Common.Data.BaseBean;
import com.lanvilio.lbanknew.Modules.Common.Data.HttpResult;
import com.lanvilio.lbanknew.Modules.Login.Data.LoginData;
import com.lanvilio.lbanknew.Modules.Login.session.SessionCallback;
import com.lanvilio.lbanknew.Modules.Login.session.SessionHelper;
import com.lanvilio.lbanknew.R;
import com.lanvilio.lbanknew.api.ApiClient;
import com.lanvilio.lbanknew.api.BaseCallback;

import java.util.HashMap;

public class RegisterNextStepActivity extends BaseActivity {
    @BindView(R.id.act_login_code_input)
    EditText act_login_code_input;
    @BindView(R.id.regist_timer)
    TextView registTimer;
    @BindView(R.id.act_login_password_input)
    EditText actLoginPasswordInput;
    @BindView(R.id.regist_psd_one_check)
    CheckBox registPsdOneCheck;
    @BindView(R.id.act_login_makesure_input)
    EditText actLoginMakesureInput;
    @BindView(R.id.regist_psd_two_check)
    CheckBox registPsdTwoCheck;
    @BindView(R.id.act_register_btn_register)
    Button actRegisterBtnRegister;
    @BindView(R.id.act_login_btn_agree)
    CheckBox actLoginBtnAgree;
    @BindView(R.id.regist_xieyi)
    TextView registXieyi;
    @BindView(R.id.regist_notice_one)
    TextView registNoticeOne;
    @BindView(R.id.regist_notice_two)
    TextView registNoticeTwo;
    @BindView(R.id.act_login_investcode_input)
    EditText actLoginInvestcodeInput;
    /**
     * Filled from the intent; RegisterActivity clears the value for the other tab, so normally
     * only one of email and mobile is non-empty.
     */
    private String email = "";
    /**
     * The single code the user typed; register sends it as both eCode and mCode.
     */
    private String verifyCode = "";
    private String mobile = "";
    private String password;
    private String confirmPassword;
    private boolean codeSending;
    /**
     * Stays empty when no invite code is entered, and is sent as iCode either way.
     */
    private String inviteCode = "";

    @Override
    public boolean isToolbarEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.login_regist_two_layout;
    }

    @Override
    protected void onToolbarReady(ToolbarHelper toolbarHelper) {
        toolbarHelper.applyDarkTheme();
    }

    /**
     * Replaced by a new instance on each successful resend; onDestroy cancels whichever instance
     * the field holds last.
     */
    private ResendTimer resendTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bundle.getString returns null for a missing key, which would replace the empty-string
        // default.
        email = getIntent().getExtras().getString("email");
        mobile = getIntent().getExtras().getString("mobile");
        // The first step already requested a code, so the countdown starts at once: 60000 ms in
        // total with a tick every 1000 ms.
        resendTimer = new ResendTimer(60000, 1000);
        resendTimer.start();
        initCodeHint();
        listenerView();

    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from touching registTimer once the activity is gone.
        resendTimer.cancel();
        super.onDestroy();
    }

    private void initCodeHint() {
        // An empty email means the first step took the mobile path, so the other hint is shown.
        if (ObjectUtils.isNotEmpty(email)) {
            act_login_code_input.setHint(AppContextUtils.getStringRes(R.string.EmailDentifyInputNotice));
        } else {
            act_login_code_input.setHint(AppContextUtils.getStringRes(R.string.SafePasswordActivity2));
        }
    }

    private void listenerView() {
        // Tapping the label resends a code; onTick keeps it unclickable until the countdown
        // finishes.
        registTimer.setOnClickListener((v) -> {
            sendVerifyCode();
        });
        registXieyi.setOnClickListener((v) -> {
            ActivityNavigator.openWebPage(this, UrlConstants.serviceAgreementUrl, null, null);
        });
        //checkbox
        ViewUtils.bindPasswordToggle(registPsdOneCheck, actLoginPasswordInput);
        ViewUtils.bindPasswordToggle(registPsdTwoCheck, actLoginMakesureInput);
        //输入框状态监听
        actLoginPasswordInput.setOnFocusChangeListener((v, hasFocus) -> {
            //输入框失去焦点出触发事件
            if (!hasFocus) {
                // When the password field loses focus, a weak password triggers an alert straight
                // away, before the register button is pressed.
                String str = ((EditText) v).getText().toString().trim();
                if (InputValidator.isNotStrongPassword(str)) {
                    ToastHelper.showFailAlert(AppContextUtils.getStringRes(R.string.NoticePleaseInputRightPSW));
                    registNoticeOne.setVisibility(View.GONE);
                } else {
                    registNoticeOne.setVisibility(View.GONE);
                }
            } else {
                registNoticeOne.setVisibility(View.GONE);
            }
        });
        // When the confirmation field loses focus it is compared with the trimmed password; an
        // empty password or a mismatch shows the not-same alert.
        actLoginMakesureInput.setOnFocusChangeListener((v, hasFocus) -> {
            //输入框失去焦点出触发事件
            if (!hasFocus) {

                String input1Str = actLoginPasswordInput.getText().toString().trim();
                String input2Str = ((EditText) v).getText().toString().trim();
                if (!ObjectUtils.isEmpty(input1Str) && input1Str.equals(input2Str)) {
                    registNoticeTwo.setVisibility(View.GONE);
                } else {
                    ToastHelper.showFailAlert(AppContextUtils.getStringRes(R.string.NoticePleaseInputNotSame));
                    registNoticeTwo.setVisibility(View.GONE);
                }
            }
        });
        //确认注册按钮enabled状态
        if (actLoginBtnAgree.isChecked()) {
            // The starting state comes from the layout; this code only marks the button clickable
            // and yellow if the agreement box starts checked.
            actRegisterBtnRegister.setClickable(true);
            actRegisterBtnRegister.setBackgroundColor(AppContextUtils.getColorRes(R.color.pattern_yellow));
        }
        // Unchecking the agreement makes the button unclickable with the disabled colour; onClick
        // checks the box again as well, so both guard the request.
        actLoginBtnAgree.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!isChecked) {
                actRegisterBtnRegister.setClickable(false);
                actRegisterBtnRegister.setBackgroundColor(AppContextUtils.getColorRes(R.color.login_disabled_color));
            } else {
                actRegisterBtnRegister.setClickable(true);
                actRegisterBtnRegister.setBackgroundColor(AppContextUtils.getColorRes(R.color.pattern_yellow));
            }
        });
    }

    @OnClick(R.id.act_register_btn_register)
    public void onClick() {
        // Checks run in this order: password, confirmation, code, agreement; the first failure
        // shows its alert and returns, so no request is sent.
        if (ObjectUtils.isNotEmpty(actLoginPasswordInput.getText())) {
            password = actLoginPasswordInput.getText().toString().trim();
            // The trimmed password must pass isStrongPassword; an empty field shows
            // PatternActivity8 instead.
            if (!InputValidator.isStrongPassword(password)) {
                ToastHelper.showFailAlert(AppContextUtils.getStringRes(R.string.SafePasswordActivity3));
                return;
            }
        } else {
            ToastHelper.showFailAlert(AppContextUtils.getStringRes(R.string.PatternActivity8));
            return;
        }
        if (ObjectUtils.isNotEmpty(actLoginMakesureInput.getText())) {
            confirmPassword = actLoginMakesureInput.getText().toString().trim();
            // Both values are trimmed before comparing, so a trailing space typed in either field
            // is ignored.
            if (!password.equals(confirmPassword)) {
                ToastHelper.showFailAlert(AppContextUtils.getStringRes(R.string.RegisterNextStepActivity1));
                return;
            }
        } else {
            ToastHelper.showFailAlert(AppContextUtils.getStringRes(R.string.PatternActivity8));
            return;
        }
        if (ObjectUtils.isNotEmpty(act_login_code_input.getText())) {
            verifyCode = act_login_code_input.getText().toString().trim();
        } else {
            ToastHelper.showFailAlert(AppContextUtils.getStringRes(R.string.DentifyCodeActivity1));
            return;
        }
        if (!actLoginBtnAgree.isChecked()) {
            ToastHelper.showFailAlert(AppContextUtils.getStringRes(R.string.RegisterNextStepActivity2));
            return;
        }
        if (ObjectUtils.isNotEmpty(actLoginInvestcodeInput.getText())) {
            // Unlike the other inputs, the invite code is not trimmed.
            inviteCode = actLoginInvestcodeInput.getText().toString();
        }
        HashMap<String, String> params = new HashMap<>();
        // Both mobile and email are sent; the one not chosen in the first step goes as an empty
        // string.
        params.put("mobile", mobile);
        params.put("email", email);
        params.put("password", password);
        params.put("cPassword", confirmPassword);
        params.put("eCode", verifyCode);
        // The same typed code goes under both eCode and mCode, so one input serves either channel.
        params.put("mCode", verifyCode);
        params.put("iCode", inviteCode);
        ApiClient.getService().register(params).enqueue(new BaseCallback<HttpResult<LoginData>>() {
            @Override
            public void onSuccess(HttpResult<LoginData> data) {
                // Saves the response's login data in LoginManager before showing the success
                // alert.
                LoginManager.getInstance().setLoginData(data.getData());
                ToastHelper.showSuccessAlert(AppContextUtils.getStringRes(R.string.NoticeRegistSuccess));
                // Closes screens through ActivityStack with a count of 3 after the success alert.
                ActivityStack.getInstance().finishActivities(3);
            }

            @Override
            public void onResultData(HttpResult<LoginData> result) {
                super.onResultData(result);
            }


        });
    }

    /**
     * Resend flow: gets a fresh session, then requests a new code on the same channel as the first
     * step, chosen by whether email is non-empty.
     */
    public void sendVerifyCode() {
        SessionHelper.INSTANCE.requestSession(this, new SessionCallback() {
            @Override
            public void onResult(boolean isCancel, String session) {
                // A cancel and an empty session both end silently here, unlike the first screen,
                // which alerts on an empty session.
                if (isCancel || ObjectUtils.isEmpty(session)) {
                    return;
                }
                if (ObjectUtils.isNotEmpty(email)) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("session", session);
                    params.put("email", email);
                    params.put("type", "email_register");
                    ApiClient.getService().requestEmailCode(params).enqueue(new BaseCallback<LoginData>() {
                        @Override
                        public void onSuccess(LoginData data) {
                            ToastHelper.showSuccessAlert(AppContextUtils.getStringRes(R.string.RegisterNextStepActivity3));
                            // A new 60-second countdown starts only on success, so after a failed
                            // request the label stays clickable and the user can retry.
                            resendTimer = new ResendTimer(60000, 1000);
                            resendTimer.start();
                        }

                        @Override
                        public void showErrorMessage(Call<LoginData> call, Throwable t) {
                            super.showErrorMessage(call, t);
                            // The base error handling runs first, then the resend-failed alert is
                            // shown.
                            ToastHelper.showFailAlert(AppContextUtils.getStringRes(R.string.RegisterNextStepActivity4));
                            codeSending = false;
                        }
                    });
                } else {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("session", session);
                    params.put("mobile", mobile);
                    // Mobile counterpart of the email resend, sent through sendMobileCode with the
                    // mobile_register type.
                    params.put("type", "mobile_register");
                    ApiClient.getService().sendMobileCode(params).enqueue(new BaseCallback<HttpResult<BaseBean>>() {
                        @Override
                        public void onSuccess(HttpResult<BaseBean> data) {
                            ToastHelper.showSuccessAlert(AppContextUtils.getStringRes(R.string.RegisterNextStepActivity3));
                            resendTimer = new ResendTimer(60000, 1000);
                            resendTimer.start();
                        }

                        @Override
                        public void showErrorMessage(Call<HttpResult<BaseBean>> call, Throwable t) {
                            super.showErrorMessage(call, t);
                            ToastHelper.showFailAlert(AppContextUtils.getStringRes(R.string.RegisterNextStepActivity4));
                            codeSending = false;
                        }

                    });
                }

            }
        });
    }

    /**
     * Countdown that drives the resend label: each tick shows the remaining seconds and locks the
     * label, and finishing restores the send-again text and makes it clickable.
     */
    private class ResendTimer extends CountDownTimer {

        public ResendTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division plus one rounds up: 59998 ms left gives 59 + 1 = "60s", and 998 ms
            // gives 0 + 1 = "1s".
            registTimer.setText((millisUntilFinished / 1000 + 1) + "s");
            registTimer.setTextColor(AppContextUtils.getColorRes(R.color.white));
            registTimer.setClickable(false);
        }

        @Override
        public void onFinish() {
            registTimer.setText(AppContextUtils.getStringRes(R.string.SendAgain));
            registTimer.setTextColor(AppContextUtils.getColorRes(R.color.login_yellow));
            registTimer.setClickable(true);
        }
    }
}
