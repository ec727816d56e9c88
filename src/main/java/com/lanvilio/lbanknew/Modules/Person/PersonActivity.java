/*
 * Shows the personal centre: the user name or a login prompt, login-dependent buttons, the app
 * version, and the chosen language and currency unit. Each entry routes to another screen. Login
 * state is applied in three places: refreshUserInfo in onCreate and on each LoginEvent, onEvent
 * for UserBasicInfoEvent, and onResume, which also reloads language and currency and asks
 * LoginManager for fresh user info when logged in. Most entries go through the @OnClick handler.
 * The safety centre and real-name rows use onClick instead, which sends logged-out users to login
 * first.
 */
package com.lanvilio.lbanknew.Modules.Person;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvilio.lbanknew.Base.BaseActivity;
import com.lanvilio.lbanknew.Common.result.ActivityResultHandler;
import com.lanvilio.lbanknew.Common.ToastHelper;
import com.lanvilio.lbanknew.Modules.Common.ActivityNavigator;
import com.lanvilio.lbanknew.Modules.Common.AppContextUtils;
import com.lanvilio.lbanknew.Modules.Common.UrlConstants;
import com.lanvilio.lbanknew.Modules.Common.account.UserInfoHelper;
import com.lanvilio.lbanknew.Modules.Common.language.LanguageManager;
import com.lanvilio.lbanknew.Modules.Common.persistence.AppSettings;
import com.lanvilio.lbanknew.Modules.Login.event.LoginEvent;
import com.lanvilio.lbanknew.Modules.Login.event.UserBasicInfoEvent;
import com.lanvilio.lbanknew.Modules.Login.LoginManager;
import com.lanvilio.lbanknew.Modules.Version.VersionChecker;
import com.lanvilio.lbanknew.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.person_name)
    TextView personName;
    @BindView(R.id.person_safecenter)
    LinearLayout personSafecenter;
    @BindView(R.id.person_check_realname)
    LinearLayout personCheckRealname;
    @BindView(R.id.person_aboutus)
    RelativeLayout personAboutus;
    @BindView(R.id.person_needhelp)
    RelativeLayout personNeedhelp;
    @BindView(R.id.person_check_version)
    RelativeLayout personCheckVersion;
    @BindView(R.id.person_version_name)
    TextView personVersionName;
    @BindView(R.id.person_langu_type)
    RelativeLayout personLanguType;
    @BindView(R.id.person_langu_name)
    TextView personLanguName;
    @BindView(R.id.person_usdorcny)
    RelativeLayout personUsdorcny;
    @BindView(R.id.person_usdorcny_name)
    TextView personUsdorcnyName;
    @BindView(R.id.person_registorlogin)
    TextView person_registorlogin;
    @BindView(R.id.switch_user)
    TextView switch_user;
    @BindView(R.id.person_logout)
    TextView person_logout;
    @BindView(R.id.person_official_announcement)
    RelativeLayout personOfficialAnnouncement;
    @BindView(R.id.person_login)
    RelativeLayout personLogin;
    @BindView(R.id.person_rewardbyinvest)
    LinearLayout personRewardbyinvest;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person;
    }
    /**
     * Delivered on the main thread, so refreshUserInfo can update views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginEvent event) {
        refreshUserInfo();
    }

    /**
     * Unlike refreshUserInfo, the logged-in branch here shows the logout row and leaves
     * switch_user and the register prompt unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserBasicInfoEvent event) {
        // 根据当前登录状态,更新person页面显示
        if (LoginManager.getInstance().isLoggedIn()) {
            personName.setText(UserInfoHelper.getUsername());
            person_logout.setVisibility(View.VISIBLE);
        } else {
            personName.setText(AppContextUtils.getStringRes(R.string.ClickLoginAndRegist));
            switch_user.setVisibility(View.INVISIBLE);
            person_logout.setVisibility(View.GONE);
        }
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Assigned before super.onCreate, so the flag is already true when the base onCreate runs.
        eventBusEnabled = true;
        super.onCreate(savedInstanceState);
        refreshUserInfo();
        // These two rows use this class's onClick rather than @OnClick, so both go through its
        // login check.
        personSafecenter.setOnClickListener(this);
        personCheckRealname.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result is handled here before the base class receives it.
        ActivityResultHandler.handle(this, requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void refreshUserInfo() {
        // 根据当前登录状态,更新person页面显示
        if (LoginManager.getInstance().isLoggedIn()) {
            personName.setText(UserInfoHelper.getUsername());
            switch_user.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the prompt's layout space, whereas the logged-out branch removes the
            // logout row entirely with GONE.
            person_registorlogin.setVisibility(View.INVISIBLE);
        } else {
            personName.setText(AppContextUtils.getStringRes(R.string.ClickLoginAndRegist));
            switch_user.setVisibility(View.INVISIBLE);
            person_logout.setVisibility(View.GONE);
            person_registorlogin.setVisibility(View.VISIBLE);
            // This method only ever hides the menu icon; it never shows it.
            toolbarHelper.hideMenuIcon();
        }
        // The version text is the app's version name followed by a fixed "（1）" suffix.
        personVersionName.setText(com.yzj.mycommonlib.Common.utils.ResourceNames.getVersionName(this) + "（1）");
    }
    @OnClick({R.id.person_aboutus,
            R.id.person_check_version,
            R.id.person_pay_method,
            R.id.person_langu_type,
            R.id.person_needhelp,
            R.id.person_official_announcement,
            R.id.person_usdorcny,
            R.id.person_login,
            R.id.switch_user,
            R.id.person_logout,
            R.id.person_registorlogin,
            R.id.person_rewardbyinvest,
    })
    public void onViewClicked(View view) {
        // Every id listed in @OnClick has its own case, so the default toast is reached only for
        // an id outside that list.
        switch (view.getId()) {
            case R.id.person_aboutus:
                ActivityNavigator.openPersonAboutUs(this);
                break;
            case R.id.person_check_version:// 检测版本
                VersionChecker.check(this, true);
                break;
            case R.id.person_pay_method:
                ActivityNavigator.openPayMethod(this);
                break;
            case R.id.person_langu_type:// 语言类型
                // The language picker opens only while UrlConstants.isEnabled is true; otherwise
                // the ToBeContinue toast is shown.
                if (UrlConstants.isEnabled) {
                    ActivityNavigator.openSetLanguage(this, AppSettings.DisplayType.LANGUAGE, AppSettings.getLanguage());
                } else {
                    ToastHelper.showSuccessToast(AppContextUtils.getStringRes(R.string.ToBeContinue));
                }
                break;
            case R.id.person_needhelp:// 帮助中心
                ActivityNavigator.openWebPage(this, UrlConstants.getContactUrl(),
                        "", "");
                break;
            case R.id.person_official_announcement:// 官方公告
                ActivityNavigator.openWebPage(this, UrlConstants.getAnnouncementUrl(),
                        "", "");
                break;
            case R.id.person_usdorcny:// 选择法币
                // Passes the index set in onResume, so the picker opens on the unit currently
                // shown.
                ActivityNavigator.openSetLanguage(PersonActivity.this, AppSettings.DisplayType.COIN, selectedUnitIndex);
                break;
            case R.id.person_login:// 登录或注册
            case R.id.person_registorlogin:
                // Both login entries do nothing for a user who is already logged in.
                if (!LoginManager.getInstance().isLoggedIn()) {
                    ActivityNavigator.openLogin(this);
                }
                break;
            case R.id.switch_user:
                ActivityNavigator.openSwitchAccount(this);
                break;
            case R.id.person_logout:
                // The page is not redrawn in this branch. The rows change on the next LoginEvent,
                // UserBasicInfoEvent or onResume.
                LoginManager.getInstance().logout();
                ToastHelper.showFailToast(AppContextUtils.getStringRes(R.string.PersonActivity1));
                break;
            case R.id.person_rewardbyinvest:
                ActivityNavigator.openInviteMain(this);
                break;
            default:
                ToastHelper.showSuccessToast(AppContextUtils.getStringRes(R.string.ToBeContinue));
                break;
        }

    }

    /**
     * Always 0 or 1, set in onResume. It indexes AppSettings.currencyUnits and is passed to the
     * currency picker.
     */
    private int selectedUnitIndex;

    @Override
    protected void onResume() {
        super.onResume();

        // 动态更新是否显示退出操作
        if (LoginManager.getInstance().isLoggedIn()) {
            person_logout.setVisibility(View.VISIBLE);
            // Fresh user info is requested only for a logged-in user.
            LoginManager.getInstance().fetchUserBasicInfo();
        } else {
            person_logout.setVisibility(View.GONE);
        }

        // Example: isCnyFirst() returning true gives 0, and false gives 1, in which case
        // currencyUnits[1] is displayed.
        selectedUnitIndex = !AppSettings.isCnyFirst() ? 1 : 0;

        // 动态更新语言
        personLanguName.setText(LanguageManager.INSTANCE.getLangNames()[AppSettings.getLanguage()]);
        // 动态更新单位
        personUsdorcnyName.setText(AppSettings.currencyUnits[selectedUnitIndex]);
    }
    @Override
    public void onClick(View v) {
        // Any row routed here sends a logged-out user to login instead of running the row's own
        // action.
        if (LoginManager.getInstance().isNotLoggedIn()) {
            ActivityNavigator.openLogin(PersonActivity.this);
        } else {
            switch (v.getId()) {
                case R.id.person_check_realname:// 实名认证
                    // A KYC status of "-1" or "0" opens openRealVerify and "1" opens
                    // openPersonRealProcess. Any other value, for example "2", opens
                    // openPersonRealVerifyShow.
                    if (UserInfoHelper.getKycStatus().equals("-1")||UserInfoHelper.getKycStatus().equals("0")) {
                        ActivityNavigator.openRealVerify(this);
                    } else if (UserInfoHelper.getKycStatus().equals("1")) {
                        ActivityNavigator.openPersonRealProcess(this);
                    } else {
                        ActivityNavigator.openPersonRealVerifyShow(this);
                    }
                    break;
                case R.id.person_safecenter:// 安全中心
                    ActivityNavigator.openSafeCenter(this);
                    break;
                default:
                    break;
            }
        }
    }

}
