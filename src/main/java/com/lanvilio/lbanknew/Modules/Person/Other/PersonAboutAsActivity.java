/*
 * Shows the app name and version name in two labels, and runs a version check when the check view
 * is tapped. The layout id comes from getLayoutId and the views come from @BindView. Both labels
 * are filled after super.onCreate returns.
 */
package com.lanvilio.lbanknew.Modules.Person.Other;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvilio.lbanknew.Base.BaseActivity;
import com.lanvilio.lbanknew.Common.toolbar.ToolbarHelper;
import com.lanvilio.lbanknew.Modules.Common.AppContextUtils;
import com.lanvilio.lbanknew.Modules.Version.VersionChecker;
import com.lanvilio.lbanknew.R;

/**
 * 关于我们：显示应用名称与版本号，可手动检查更新
 */
public class PersonAboutAsActivity extends BaseActivity {
    @BindView(R.id.about_app_name)
    TextView aboutAppName;
    @BindView(R.id.about_version_name)
    TextView aboutVersionName;

    @Override
    protected int getLayoutId() {
        return R.layout.person_about_layout;
    }

    @Override
    protected void onToolbarReady(ToolbarHelper toolbarHelper) {
        // The title comes from a string resource, so it follows the current locale.
        toolbarHelper.setTitle(AppContextUtils.getStringRes(R.string.activity_person9));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The name and version come from two ResourceNames helpers in different packages.
        aboutAppName.setText(com.yzj.mycommonlib.Common.util.ResourceNames.getAppName(this));
        aboutVersionName.setText(com.yzj.mycommonlib.Common.utils.ResourceNames.getVersionName(this));
    }

    /**
     * Bound to the about_check_version view; it runs on every tap.
     */
    @OnClick(R.id.about_check_version)
    public void onViewClicked() {
        VersionChecker.check(this, true);
    }
}
