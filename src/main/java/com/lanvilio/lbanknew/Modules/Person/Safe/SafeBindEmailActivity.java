/*
 * Screen for binding an email address to the account, which also asks for codes from the account's
 * other bound factors. Three clickable views route through onViewClicked. One validates the typed
 * address and requests an email code for it, one requests an SMS code without sending any number
 * from this screen, and the confirm button runs hasInputError and then submitBind. hasInputError
 * both checks the inputs and copies their trimmed text into the string fields that submitBind
 * sends, so the two must run in that order.
 */
package com.lanvilio.lbanknew.Modules.Person.Safe;

import android.os.Bundle;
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
import com.lanvilio.lbanknew.Modules.Common.AppContextUtils;
import com.lanvilio.lbanknew.Modules.Common.VerifyCodeSender;
import com.lanvilio.lbanknew.Modules.Common.account.UserInfoHelper;
import com.lanvilio.lbanknew.R;
import com.lanvilio.lbanknew.api.api.RequestSigner;

import java.util.HashMap;

public class SafeBindEmailActivity extends BaseActivity {
    @BindView(R.id.bindemail_address)
    EditText bindemailAddress;
    @BindView(R.id.bindemail_emailcode)
    EditText bindemailEmailcode;
    @BindView(R.id.bindemail_sendemailcode)
    TextView bindemailSendemailcode;
    @BindView(R.id.bindemail_phonecode)
    EditText bindemailPhonecode;
    @BindView(R.id.bindemail_sendphonecode)
    TextView bindemailSendphonecode;
    @BindView(R.id.bindemail_googlecode)
    EditText bindemailGooglecode;
    @BindView(R.id.safe_bindemail_phonecodell)
    LinearLayout safeBindemailPhonecodell;
    @BindView(R.id.safe_bindemail_googlecodell)
    LinearLayout safeBindemailGooglecodell;
    @BindView(R.id.makesure)
    Button makesure;

    /**
     * Filled only by hasInputError; the empty-string defaults mean submitBind never puts null into
     * the request map.
     */
    private String email = "";

    private String emailCode = "";
    private String phoneCode = "";
    private String googleCode = "";

    @Override
    protected int getLayoutId() {
        return R.layout.safe_bind_email_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate because it reads the row views, which must already be bound.
        updateCodeVisibility();
    }

    // Extra code rows are shown only for the factors bound to the account
    private void updateCodeVisibility() {
        if (UserInfoHelper.isMobileBound()) {
            safeBindemailPhonecodell.setVisibility(View.VISIBLE);
        } else {
            safeBindemailPhonecodell.setVisibility(View.GONE);
        }
        if (UserInfoHelper.isGoogleBound()) {
            safeBindemailGooglecodell.setVisibility(View.VISIBLE);
        } else {
            safeBindemailGooglecodell.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.bindemail_sendemailcode, R.id.bindemail_sendphonecode, R.id.makesure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bindemail_sendemailcode:
                // The empty check runs on the raw text and the format check on the trimmed text;
                // each failure shows its own message and sends nothing.
                if (ObjectUtils.isEmpty(bindemailAddress.getText())) {
                    ToastHelper.showFailAlert(AppContextUtils.getStringRes(R.string.EmailAddressInputNotice));
                    return;
                }
                if (!InputValidator.isEmail(bindemailAddress.getText().toString()
                        .trim())) {
                    ToastHelper.showFailAlert(AppContextUtils.getStringRes(R.string.SafeBindEmailActivity1));
                    return;
                }
                {
                    // The braces scope this map so the next case, which shares the switch's scope,
                    // can declare its own map variable.
                    HashMap<String, String> map = new HashMap<>();
                    map.put("type", "email_bind");
                    map.put("email", bindemailAddress.getText().toString()
                            .trim());
                    // The code request goes out only when signing reports success; otherwise the
                    // click has no visible effect.
                    if (RequestSigner.sign(map)) {
                        VerifyCodeSender.sendEmailCode(map, bindemailSendemailcode);
                    }
                }
                break;
            case R.id.bindemail_sendphonecode:
                HashMap<String, String> map = new HashMap<>();
                // Only the purpose type is sent; the SMS target is not taken from this screen.
                map.put("type", "mobile_bindEmail");
                if (RequestSigner.sign(map)) {
                    VerifyCodeSender.sendAccountSmsCode(map, bindemailSendphonecode);
                }
                break;
            case R.id.makesure:
                // A failed check has already shown its toast, so the click just stops here.
                if (hasInputError()) {
                    return;
                }
                submitBind();
                break;
        }
    }

    /**
     * Checks run in a fixed order, and the first failure shows one toast and returns true. The
     * phone and Google codes are read even when those factors are not bound. For an account with a
     * mobile but no Google binding, gCode is sent as whatever the hidden field holds, normally an
     * empty string.
     */
    private boolean hasInputError() {
        if (ObjectUtils.isEmpty(bindemailAddress.getText())) {
            ToastHelper.showFailAlert(AppContextUtils.getStringRes(R.string.SafeBindEmailActivity2));
            return true;
        }
        if (ObjectUtils.isEmpty(bindemailEmailcode.getText())) {
            ToastHelper.showFailAlert(AppContextUtils.getStringRes(R.string.SafeResetPhoneActivity6));
            return true;
        }
        // Address and email code are stored only after both pass the empty check, so an early
        // return leaves the values from the last attempt.
        email = bindemailAddress.getText().toString()
                .trim();
        emailCode = bindemailEmailcode.getText().toString()
                .trim();
        if (UserInfoHelper.isMobileBound()) {
            if (ObjectUtils.isEmpty(bindemailPhonecode.getText())) {
                ToastHelper.showFailAlert(AppContextUtils.getStringRes(R.string.SafeResetPhoneActivity3));
                return true;
            }
        }
        phoneCode = bindemailPhonecode.getText().toString()
                .trim();
        if (UserInfoHelper.isGoogleBound()) {
            if (ObjectUtils.isEmpty(bindemailGooglecode.getText())) {
                ToastHelper.showFailAlert(AppContextUtils.getStringRes(R.string.GoogleErificationCodeNotice));
                return true;
            }
        }
        googleCode = bindemailGooglecode.getText().toString()
                .trim();
        return false;
    }

    private void submitBind() {
        HashMap<String, String> map = new HashMap<>();
        // Keys pair each value with its factor: mCode is phone, eCode is email and gCode is
        // Google. The fields are current only if hasInputError has just returned false.
        map.put("email", email);
        map.put("mCode", phoneCode);
        map.put("eCode", emailCode);
        map.put("gCode", googleCode);
        PhoneBindRequests.bindEmail(map);
    }
}
