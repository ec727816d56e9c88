/*
 * Safety-center screen that shows the bound state of phone, email, fund password and Google
 * verification, plus the pattern-lock switch, and opens the matching setup screen on a tap.
 * refresh rebuilds every label from UserInfoHelper and LoginDataStorage. It runs on each resume
 * and on each UserBasicInfoEvent received on the main thread, so returning from a setup screen or
 * a later info update both redraw the labels. Switching the pattern lock on stores nothing here:
 * it opens the pattern screen instead.
 */
package com.lanvilio.lbanknew.Modules.Person.Safe;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvilio.lbanknew.Base.BaseActivity;
import com.lanvilio.lbanknew.Common.toolbar.ToolbarHelper;
import com.lanvilio.lbanknew.Modules.Common.ActivityNavigator;
import com.lanvilio.lbanknew.Modules.Common.AppContextUtils;
import com.lanvilio.lbanknew.Modules.Common.account.UserInfoHelper;
import com.lanvilio.lbanknew.Modules.Common.persistence.LoginDataStorage;
import com.lanvilio.lbanknew.Modules.Login.LoginManager;
import com.lanvilio.lbanknew.Modules.Login.event.UserBasicInfoEvent;
import com.lanvilio.lbanknew.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 安全中心：手机（绑定或更换）、邮箱、登录密码、资金密码、手势密码开关和谷歌验证状态；用户信息刷新后更新
 */
public class SafeCenterActivity extends BaseActivity {
    @BindView(R.id.safe_phone_state)
    TextView safePhoneState;
    @BindView(R.id.safe_email_state)
    TextView safeEmailState;
    @BindView(R.id.safe_fund_state)
    TextView safeFundState;
    @BindView(R.id.safe_google_state)
    TextView safeGoogleState;
    @BindView(R.id.safe_pattern_switch)
    CompoundButton safePatternSwitch;

    @Override
    protected int getLayoutId() {
        return R.layout.safe_center_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set ahead of super.onCreate so the flag is already true while the base class runs its
        // creation steps.
        eventBusEnabled = true;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onToolbarReady(ToolbarHelper toolbarHelper) {
        toolbarHelper.setTitle(AppContextUtils.getStringRes(R.string.activity_person2));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Running on every resume, not only at creation, picks up changes made on the screens
        // opened from here.
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserBasicInfoEvent event) {
        refresh();
    }

    private void refresh() {
        // One "not bound" text serves the phone, email and Google rows. The fund row instead
        // chooses between two strings of its own.
        String notBound = AppContextUtils.getStringRes(R.string.SafeCenterActivity1);
        safePhoneState.setText(UserInfoHelper.isMobileBound() ? UserInfoHelper.getMobile() : notBound);
        safeEmailState.setText(UserInfoHelper.isEmailBound()
                ? LoginManager.getInstance().getLoginData().getUserBasicInfoBean().getCustomerInfo().getEmail() : notBound);
        safeFundState.setText(AppContextUtils.getStringRes(UserInfoHelper.hasPayPassword() ? R.string.SafeCenterActivity2 : R.string.SafeCenterActivity3));
        safeGoogleState.setText(UserInfoHelper.isGoogleBound() ? AppContextUtils.getStringRes(R.string.SafeCenterActivity4) : notBound);
        // The switch is restored from storage on each refresh, so a switch state that was never
        // saved is overwritten here.
        safePatternSwitch.setChecked(LoginDataStorage.isPatternOpen());
    }

    @OnClick({R.id.safe_phone, R.id.safe_email, R.id.safe_login_password, R.id.safe_fund_password, R.id.safe_pattern_switch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.safe_phone:
                // A bound phone leads to the replacement screen, an unbound one to first-time
                // binding.
                if (UserInfoHelper.isMobileBound()) {
                    ActivityNavigator.openSafeResetPhone(this);
                } else {
                    ActivityNavigator.openSafeBindPhone(this, false);
                }
                break;
            case R.id.safe_email:
                // Tapping an already bound email does nothing; this screen offers no path to
                // change an email.
                if (!UserInfoHelper.isEmailBound()) {
                    ActivityNavigator.openSafeBindEmail(this);
                }
                break;
            case R.id.safe_login_password:
                ActivityNavigator.openSafePassword(this, false, SafePasswordActivity.PasswordType.LOGIN_PASSWORD);
                break;
            case R.id.safe_fund_password:
                ActivityNavigator.openSafePassword(this, false, SafePasswordActivity.PasswordType.MONEY_PASSWORD);
                break;
            case R.id.safe_pattern_switch:
                // CompoundButton toggles itself before its click listener runs, so isChecked here
                // is the state the user just chose.
                if (safePatternSwitch.isChecked()) {
                    // 开启：先设置手势密码，设置成功后由手势页打开
                    safePatternSwitch.setChecked(false);
                    ActivityNavigator.openPattern(this, true);
                } else {
                    // Turning the lock off takes effect at once, with no confirmation step.
                    LoginDataStorage.setPatternOpen(false);
                }
                break;
        }
    }
}
