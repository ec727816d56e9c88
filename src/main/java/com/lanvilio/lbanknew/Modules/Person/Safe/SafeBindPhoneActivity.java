/*
 * Screen for binding a mobile number to the account. It requires an SMS code for the new number,
 * plus email and Google codes when those factors are bound. Clicks route through onViewClicked:
 * one view requests an email code, one validates the typed number and requests an SMS code to it,
 * and confirm runs hasInputError and then submitBind. The inChain flag from the launching intent
 * decides whether the bind callback opens a further setup screen before this one finishes.
 */
package com.lanvilio.lbanknew.Modules.Person.Safe;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.lanvilio.lbanknew.Base.BaseActivity;
import com.lanvilio.lbanknew.Common.ToastHelper;
import com.lanvilio.lbanknew.Common.validation.InputValidator;
import com.lanvilio.lbanknew.Modules.Common.ActivityNavigator;
import com.lanvilio.lbanknew.Modules.Common.AppContextUtils;
import com.lanvilio.lbanknew.Modules.Common.VerifyCodeSender;
import com.lanvilio.lbanknew.Modules.Common.account.UserInfoHelper;
import com.lanvilio.lbanknew.R;
import com.lanvilio.lbanknew.api.api.RequestSigner;

import java.util.HashMap;

public class SafeBindPhoneActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_menu_title)
    TextView toolbarMenuTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.bindphone_number)
    EditText bindphoneNumber;
    @BindView(R.id.bindphone_phonecode)
    EditText bindphonePhonecode;
    @BindView(R.id.bindphone_sendphonecode)
    TextView bindphoneSendphonecode;
    @BindView(R.id.bindphone_emailcode)
    EditText bindphoneEmailcode;
    @BindView(R.id.bindphone_sendemailcode)
    TextView bindphoneSendemailcode;
    @BindView(R.id.bindphone_googlecode)
    EditText bindphoneGooglecode;
    @BindView(R.id.safe_bindphone_googlecodell)
    LinearLayout safeBindphoneGooglecodell;
    @BindView(R.id.makesure)
    Button makesure;

    private String phoneNumber = "";
    private String emailCode = "";
    private String phoneCode = "";
    private String googleCode = "";
    /**
     * True when the screen is one step of a setup sequence; set from the intent in onCreate.
     */
    private boolean inChain = false;

    @Override
    protected int getLayoutId() {
        return R.layout.safe_bind_phone_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getBoolean gives false when the extras lack the inChain key.
        inChain = getIntent().getExtras()
                .getBoolean("inChain");
        // Only the Google code row is toggled here.
        updateGoogleCodeVisibility();
    }

    private void updateGoogleCodeVisibility() {
        if (UserInfoHelper.isGoogleBound()) {
            safeBindphoneGooglecodell.setVisibility(View.VISIBLE);
        } else {
            safeBindphoneGooglecodell.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.bindphone_sendemailcode, R.id.bindphone_sendphonecode, R.id.makesure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bindphone_sendemailcode:
                // The map carries only the purpose type; no address from this screen is included.
                HashMap<String, String> map = new HashMap<>();
                map.put("type", "email_bindMobile");
                RequestSigner.sign(map);
                VerifyCodeSender.sendAccountEmailCode(map, bindphoneSendemailcode);
                break;
            case R.id.bindphone_sendphonecode:
                if (ObjectUtils.isEmpty(bindphoneNumber.getText())) {
                    ToastHelper.showFailAlert(AppContextUtils.getStringRes(R.string.SafeResetPhoneActivity1));
                    return;
                }
                // The format check runs on the untrimmed text, and the same untrimmed text goes
                // into the request.
                if (!InputValidator.isPhoneNumber(bindphoneNumber.getText()
                        .toString())) {
                    ToastHelper.showFailAlert(AppContextUtils.getStringRes(R.string.SafeResetPhoneActivity2));
                    return;
                }
                {
                    HashMap<String, String> mobileParams = new HashMap<>();
                    mobileParams.put("mobile", bindphoneNumber.getText()
                            .toString());
                    mobileParams.put("type", "mobile_bind");
                    VerifyCodeSender.sendPhoneCode(mobileParams, bindphoneSendphonecode);
                }
                break;
            case R.id.makesure:
                if (hasInputError()) {
                    return;
                }
                submitBind();
                break;
        }
    }

    /**
     * Number and SMS code are always required; the email code is required only if an email is
     * bound, and the Google code only if Google is bound. For example, an account with an email
     * but no Google binding fails on an empty email code, while an empty Google field passes and
     * sends gCode as an empty string. On success, each trimmed value is stored for submitBind.
     */
    private boolean hasInputError() {
        if (ObjectUtils.isEmpty(bindphoneNumber.getText())) {
            ToastHelper.showFailAlert(AppContextUtils.getStringRes(R.string.SafeBindPhoneActivity1));
            return true;
        }
        if (ObjectUtils.isEmpty(bindphonePhonecode.getText())) {
            ToastHelper.showFailAlert(AppContextUtils.getStringRes(R.string.SafeResetPhoneActivity3));
            return true;
        }
        // Stored only after both required checks pass, so an earlier failure keeps the values from
        // the last attempt.
        phoneNumber = bindphoneNumber.getText().toString()
                .trim();
        phoneCode = bindphonePhonecode.getText().toString()
                .trim();
        if (UserInfoHelper.isEmailBound()) {
            if (ObjectUtils.isEmpty(bindphoneEmailcode.getText())) {
                ToastHelper.showFailAlert(AppContextUtils.getStringRes(R.string.SafeResetPhoneActivity6));
                return true;
            }
        }
        // Read even when no email is bound, so eCode may be empty.
        emailCode = bindphoneEmailcode.getText().toString()
                .trim();
        if (UserInfoHelper.isGoogleBound()) {
            if (ObjectUtils.isEmpty(bindphoneGooglecode.getText())) {
                ToastHelper.showFailAlert(AppContextUtils.getStringRes(R.string.GoogleErificationCodeNotice));
                return true;
            }
        }
        googleCode = bindphoneGooglecode.getText().toString()
                .trim();
        return false;
    }

    private void submitBind() {
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", phoneNumber);
        map.put("mCode", phoneCode);
        map.put("eCode", emailCode);
        map.put("gCode", googleCode);
        // The lambda runs only when bindPhone calls it; the screen finishes there rather than
        // right after the request.
        PhoneBindRequests.bindPhone(map, () -> {
            if (inChain) {
                // In a chain at most one next step opens: a missing fund password comes first,
                // then missing KYC, and with both done nothing opens. For example, with the
                // password set and KYC not passed, real-name verification opens.
                if (!UserInfoHelper.hasPayPassword()) {
                    // No fund password yet: open the password setup
                    ActivityNavigator.openSafePassword(this, true, SafePasswordActivity.PasswordType.MONEY_PASSWORD);
                } else if (!UserInfoHelper.isKycPassed()) {
                    // If you do not authenticate, go to real name authentication
                    ActivityNavigator.openRealVerify(this);
                }
            }
            // Finishing after starting the next screen removes this one from the back stack,
            // whether or not the screen is in a chain.
            finish();
        });
    }
}
