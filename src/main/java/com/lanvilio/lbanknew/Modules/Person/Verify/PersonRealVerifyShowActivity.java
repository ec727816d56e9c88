/*
 * Read-only screen showing the real-name record's name, document number and birthday. The values
 * are read once from UserInfoHelper in onCreate and never refreshed, so changes appear only when
 * the screen is opened again.
 */
package com.lanvilio.lbanknew.Modules.Person.Verify;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.lanvilio.lbanknew.Base.BaseActivity;
import com.lanvilio.lbanknew.Common.toolbar.ToolbarHelper;
import com.lanvilio.lbanknew.Modules.Common.AppContextUtils;
import com.lanvilio.lbanknew.Modules.Common.account.UserInfoHelper;
import com.lanvilio.lbanknew.R;

/**
 * 实名认证信息：姓名、证件号与生日
 */
public class PersonRealVerifyShowActivity extends BaseActivity {
    @BindView(R.id.show_name)
    TextView showName;
    @BindView(R.id.show_code)
    TextView showCode;
    @BindView(R.id.show_birthday)
    TextView showBirthday;

    @Override
    protected int getLayoutId() {
        return R.layout.person_real_verify_show_layout;
    }

    @Override
    protected void onToolbarReady(ToolbarHelper toolbarHelper) {
        toolbarHelper.setTitle(AppContextUtils.getStringRes(R.string.activity_person3));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views are filled after super.onCreate has run, with no null checks on the values.
        showName.setText(UserInfoHelper.getName());
        showCode.setText(UserInfoHelper.getCredentialsCode());
        showBirthday.setText(UserInfoHelper.getBirthday());
    }
}
