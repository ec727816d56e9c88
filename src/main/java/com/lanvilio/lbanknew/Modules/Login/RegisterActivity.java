/*
 * Collects either an email address or a mobile number as the first registration step, then asks
 * the server to send a verification code to it before opening the next step. A two-tab strip
 * switches between the email and mobile inputs, and the tab listener keeps the ismail flag and the
 * email and mobile fields in step with the visible input. Tapping next validates only the active
 * input, obtains a session from SessionHelper, and calls either requestEmailCode or sendMobileCode
 * with that session. On success both email and mobile are passed to the next screen, where
 * whichever one is non-empty tells it which channel was used.
 */
package com.lanvilio.lbanknew.Modules.Login;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lanvilio.lbanknew.Base.BaseActivity;
import com.lanvilio.lbanknew.Common.EditText.InputEditext;
import com.lanvilio.lbanknew.Common.ToastHelper;
import com.lanvilio.lbanknew.Common.toolbar.ToolbarHelper;
import com.lanvilio.lbanknew.Common.validation.InputValidator;
import com.lanvilio.lbanknew.Modules.Common.ActivityNavigator;
import com.lanvilio.lbanknew.Modules.Common.AppContextUtils;
import com.lanvilio.lbanknew.Modules.Common.Data.BaseBean;
import com.lanvilio.lbanknew.Modules.Common.Data.HttpResult;
import com.lanvilio.lbanknew.Modules.Login.Data.LoginData;
import com.lanvilio.lbanknew.Modules.Login.session.SessionCallback;
import com.lanvilio.lbanknew.Modules.Login.session.SessionHelper;
import com.lanvilio.lbanknew.Modules.Main.TabEntry;
import com.lanvilio.lbanknew.R;
import com.lanvilio.lbanknew.api.ApiClient;
import com.lanvilio.lbanknew.api.BaseCallback;

import java.util.ArrayList;
import java.util.HashMap;

public class RegisterActivity extends BaseActivity {


    /**
     * Tab strip whose index 0 selects email and index 1 selects mobile, matching the two branches
     * in onTabSelect.
     */
    @BindView(R.id.regist_titles)
    CommonTabLayout registTitles;
    @BindView(R.id.act_login_smail_input)
    InputEditext actLoginSmailInput;
    @BindView(R.id.email_layout)
    LinearLayout emailLayout;
    @BindView(R.id.act_login_mobile_input)
    InputEditext actLoginMobileInput;
    @BindView(R.id.mobile_layout)
    LinearLayout mobileLayout;
    @BindView(R.id.act_login_btn_nextstep)
    TextView actLoginBtnNextstep;
    @BindView(R.id.act_login_smail_icon)
    TextView actLoginSmailIcon;
    /**
     * Validated address copied from the email input when next is tapped; reset to empty when the
     * mobile tab is selected, so the next screen sees only one channel.
     */
    private String email = "";
    /**
     * Validated number copied from the mobile input when next is tapped; reset to empty when the
     * email tab is selected.
     */
    private String mobile = "";
    /**
     * True while the email tab is active, and starts true because tab 0 is selected in initValue;
     * it decides which input is validated and which code request is sent.
     */
    private boolean ismail = true;

    @Override
    public boolean isToolbarEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.login_regist_one_layout;
    }

    @Override
    protected void onToolbarReady(ToolbarHelper toolbarHelper) {
        toolbarHelper.setMenuTitle(AppContextUtils.getStringRes(R.string.LoginByAccountLogin), v -> {
            finish();
        });
        toolbarHelper.applyDarkTheme();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initValue();
    }

    private void initValue() {
        ArrayList<CustomTabEntity> list = new ArrayList<>();
        // The order of titles fixes the tab indices used in onTabSelect: 0 is email, 1 is mobile.
        String[] titles = {getResources().getString(R.string.registe_email), getResources().getString(R.string.registe_mobile)};
        for (int i = 0; i < titles.length; i++) {
            list.add(new TabEntry(titles[i], 0, 0));
        }
        registTitles.setTabData(list);
        registTitles.setSelectedTextSize(16);
        // Selecting tab 0 here matches the default ismail = true, so the starting state already
        // means the email path.
        registTitles.setCurrentTab(0);
        registTitles.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                if (i == 0) {
                    mobileLayout.setVisibility(View.GONE);
                    emailLayout.setVisibility(View.VISIBLE);
                    actLoginSmailIcon.setText(AppContextUtils.getStringRes(R.string.Email));
                    // Switching tabs wipes the other input and its field, so a stale number cannot
                    // travel with an email registration, and the reverse.
                    actLoginMobileInput.setText("");
                    mobile = "";
                    ismail = true;
                } else {
                    actLoginSmailIcon.setText(AppContextUtils.getStringRes(R.string.PhoneNumber));
                    ismail = false;
                    email = "";
                    actLoginSmailInput.setText("");
                    mobileLayout.setVisibility(View.VISIBLE);
                    emailLayout.setVisibility(View.GONE);

                }
            }

            @Override
            public void onTabReselect(int i) {

            }
        });
    }


    @OnClick(R.id.act_login_btn_nextstep)
    public void onViewClicked(View view) {
        // Only the next-step button is bound to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.act_login_btn_nextstep:
                if (ismail) {
                    // An empty email input shows the EmailNotice alert; a non-empty one is trimmed
                    // and must pass InputValidator.isEmail, otherwise the RegisterActivity1 alert
                    // is shown and no request is made.
                    if (ObjectUtils.isNotEmpty(actLoginSmailInput.getText())) {
                        email = actLoginSmailInput.getText().toString().trim();
                        if (!InputValidator.isEmail(email)) {
                            ToastHelper.showFailAlert(AppContextUtils.getStringRes(R.string.RegisterActivity1));
                            return;
                        }
                    } else {
                        ToastHelper.showFailAlert(AppContextUtils.getStringRes(R.string.EmailNotice));
                        return;
                    }
                } else {
                    // Same two checks for the mobile path: an empty input gives MobileNotice, and
                    // a trimmed value that fails isPhoneNumber gives RegisterActivity3.
                    if (ObjectUtils.isNotEmpty(actLoginMobileInput.getText())) {
                        mobile = actLoginMobileInput.getText().toString().trim();
                        if (!InputValidator.isPhoneNumber(mobile)) {
                            ToastHelper.showFailAlert(AppContextUtils.getStringRes(R.string.RegisterActivity3));
                            return;
                        }
                    } else {
                        ToastHelper.showFailAlert(AppContextUtils.getStringRes(R.string.MobileNotice));
                        return;
                    }
                }
                // A session is requested only after validation passes, because the code request
                // carries it as its session parameter.
                SessionHelper.INSTANCE.requestSession(RegisterActivity.this, new SessionCallback() {
                    @Override
                    public void onResult(boolean isCancel, String session) {
                        // A cancelled session request ends quietly with no alert; only a missing
                        // session shows the RegisterActivity2 failure.
                        if (isCancel) {
                            return;
                        }
                        if (ObjectUtils.isEmpty(session)) {
                            ToastHelper.showFailAlert(AppContextUtils.getStringRes(R.string.RegisterActivity2));
                            return;
                        }
                        // ismail, email and mobile are read here when the session result arrives,
                        // not at the moment next was tapped.
                        if (ismail) {
                            HashMap<String, String> params = new HashMap<>();
                            params.put("session", session);
                            params.put("email", email);
                            // The type value marks this as an email registration code; the next
                            // screen sends the same type when it resends.
                            params.put("type", "email_register");
                            ApiClient.getService().requestEmailCode(params).enqueue(new BaseCallback<LoginData>() {
                                @Override
                                public void onSuccess(LoginData data) {

                                    // Only onSuccess navigates, so the user moves on only after
                                    // the server accepts the code request.
                                    ActivityNavigator.openRegisterNextStep(RegisterActivity.this, email, mobile);

                                }

                                @Override
                                public void onResultData(LoginData result) {
                                    super.onResultData(result);
                                }


                            });
                        } else {
                            HashMap<String, String> params = new HashMap<>();
                            params.put("session", session);
                            params.put("mobile", mobile);
                            // Mobile counterpart of the email request, sent through sendMobileCode
                            // with the mobile_register type.
                            params.put("type", "mobile_register");
                            ApiClient.getService().sendMobileCode(params).enqueue(new BaseCallback<HttpResult<BaseBean>>() {
                                @Override
                                public void onSuccess(HttpResult<BaseBean> data) {
                                    ActivityNavigator.openRegisterNextStep(RegisterActivity.this, email, mobile);
                                }


                            });
                        }
                    }
                });

                break;
        }
    }
}
