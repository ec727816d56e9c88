/*
 * Replaces the bound phone number. The user enters a code sent to the current phone, the new
 * number, and a code sent to that number. An email code is also required when an email is bound,
 * and a Google code when Google verification is bound. onCreate hides those optional fields using
 * the same bound checks that submit reads again. Submit validates the fields in screen order and
 * passes them to PhoneBindRequests.updatePhone, which signs and sends them and closes this screen
 * on success.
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
import com.lanvilio.lbanknew.Modules.Common.AppContextUtils;
import com.lanvilio.lbanknew.Modules.Common.VerifyCodeSender;
import com.lanvilio.lbanknew.Modules.Common.account.UserInfoHelper;
import com.lanvilio.lbanknew.R;
import com.lanvilio.lbanknew.api.api.RequestSigner;

import java.util.HashMap;

/**
 * 更换手机号：原手机验证码、新手机号及其验证码；已绑定邮箱时还需邮箱验证码，已绑定谷歌验证时还需谷歌验证码
 */
public class SafeResetPhoneActivity extends BaseActivity {
    @BindView(R.id.resetphone_oldcode)
    EditText resetphoneOldcode;
    @BindView(R.id.resetphone_sendoldcode)
    TextView resetphoneSendoldcode;
    @BindView(R.id.resetphone_number)
    EditText resetphoneNumber;
    @BindView(R.id.resetphone_phonecode)
    EditText resetphonePhonecode;
    @BindView(R.id.resetphone_sendphonecode)
    TextView resetphoneSendphonecode;
    @BindView(R.id.resetphone_emailcode)
    EditText resetphoneEmailcode;
    @BindView(R.id.resetphone_sendemailcode)
    TextView resetphoneSendemailcode;
    @BindView(R.id.resetphone_emailcodell)
    View resetphoneEmailcodell;
    @BindView(R.id.resetphone_googlecode)
    EditText resetphoneGooglecode;

    @Override
    protected int getLayoutId() {
        return R.layout.safe_reset_phone_layout;
    }

    @Override
    protected void onToolbarReady(ToolbarHelper toolbarHelper) {
        toolbarHelper.setTitle(AppContextUtils.getStringRes(R.string.SafeResetPhoneActivity5));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the whole email row container, but only the Google input itself.
        resetphoneEmailcodell.setVisibility(UserInfoHelper.isEmailBound() ? View.VISIBLE : View.GONE);
        resetphoneGooglecode.setVisibility(UserInfoHelper.isGoogleBound() ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.resetphone_sendoldcode, R.id.resetphone_sendphonecode, R.id.resetphone_sendemailcode, R.id.makesure})
    public void onViewClicked(View view) {
        // A fresh map is made per click, and each branch fills only the keys it needs.
        HashMap<String, String> map = new HashMap<>();
        switch (view.getId()) {
            case R.id.resetphone_sendoldcode:
                // No mobile key is added here: the code for the current phone is requested by
                // purpose alone.
                map.put("type", "mobile_updateMobile");
                if (RequestSigner.sign(map)) {
                    VerifyCodeSender.sendAccountSmsCode(map, resetphoneSendoldcode);
                }
                break;
            case R.id.resetphone_sendphonecode:
                // No code is requested until the new number passes validPhone, which shows its own
                // alert on failure.
                if (!validPhone()) {
                    return;
                }
                // The entered number is trimmed and sent with the mobile_bind purpose.
                map.put("mobile", resetphoneNumber.getText().toString().trim());
                map.put("type", "mobile_bind");
                VerifyCodeSender.sendPhoneCode(map, resetphoneSendphonecode);
                break;
            case R.id.resetphone_sendemailcode:
                map.put("type", "email_updateMobile");
                if (RequestSigner.sign(map)) {
                    VerifyCodeSender.sendAccountEmailCode(map, resetphoneSendemailcode);
                }
                break;
            case R.id.makesure:
                // Validation order is old code, new number, new-number code, email code if bound,
                // then Google code if bound. The first failure shows its alert and stops.
                if (ObjectUtils.isEmpty(resetphoneOldcode.getText())) {
                    ToastHelper.showFailAlert(AppContextUtils.getStringRes(R.string.SafeResetPhoneActivity4));
                    return;
                }
                if (!validPhone()) {
                    return;
                }
                if (ObjectUtils.isEmpty(resetphonePhonecode.getText())) {
                    ToastHelper.showFailAlert(AppContextUtils.getStringRes(R.string.SafeResetPhoneActivity3));
                    return;
                }
                // The email code is required only when an email is bound, matching the row's
                // visibility from onCreate.
                if (UserInfoHelper.isEmailBound() && ObjectUtils.isEmpty(resetphoneEmailcode.getText())) {
                    ToastHelper.showFailAlert(AppContextUtils.getStringRes(R.string.SafeResetPhoneActivity6));
                    return;
                }
                if (UserInfoHelper.isGoogleBound() && ObjectUtils.isEmpty(resetphoneGooglecode.getText())) {
                    ToastHelper.showFailAlert(AppContextUtils.getStringRes(R.string.GoogleErificationCodeNotice));
                    return;
                }
                map.put("mobile", resetphoneNumber.getText().toString().trim());
                map.put("mCode", resetphonePhonecode.getText().toString().trim());
                map.put("oldMCode", resetphoneOldcode.getText().toString().trim());
                // eCode and gCode are always put, even when their fields are hidden, carrying
                // whatever the field holds.
                map.put("eCode", resetphoneEmailcode.getText().toString().trim());
                map.put("gCode", resetphoneGooglecode.getText().toString().trim());
                // this::finish runs from the shared phone callback after the info refresh and the
                // toast.
                PhoneBindRequests.updatePhone(map, this::finish);
                break;
        }
    }

    /**
     * Empty input and malformed input get different alerts. Emptiness is tested on the raw text;
     * the number format is tested on the trimmed text.
     */
    private boolean validPhone() {
        if (ObjectUtils.isEmpty(resetphoneNumber.getText())) {
            ToastHelper.showFailAlert(AppContextUtils.getStringRes(R.string.SafeResetPhoneActivity1));
            return false;
        }
        if (!InputValidator.isPhoneNumber(resetphoneNumber.getText().toString().trim())) {
            ToastHelper.showFailAlert(AppContextUtils.getStringRes(R.string.SafeResetPhoneActivity2));
            return false;
        }
        return true;
    }
}
