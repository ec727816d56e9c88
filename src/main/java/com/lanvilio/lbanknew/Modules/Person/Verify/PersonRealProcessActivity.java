/*
 * Shows a fixed status page. The toolbar gets the real-name title, the message view shows the
 * auditing text, and the close button, labelled done, finishes the activity.
 */
package com.lanvilio.lbanknew.Modules.Person.Verify;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvilio.lbanknew.Base.BaseActivity;
import com.lanvilio.lbanknew.Common.toolbar.ToolbarHelper;
import com.lanvilio.lbanknew.Modules.Common.AppContextUtils;
import com.lanvilio.lbanknew.R;

/**
 * 实名认证审核中
 */
public class PersonRealProcessActivity extends BaseActivity {
    @BindView(R.id.close)
    TextView close;
    @BindView(R.id.process_message)
    TextView processMessage;

    @Override
    protected int getLayoutId() {
        return R.layout.person_real_process_layout;
    }

    @Override
    protected void onToolbarReady(ToolbarHelper toolbarHelper) {
        toolbarHelper.setTitle(AppContextUtils.getStringRes(R.string.activity_person3));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Depends on super.onCreate having bound close and processMessage; setting the text before
        // that call would find both fields still null.
        close.setText(R.string.c2c_done);
        processMessage.setText(R.string.Auditing);
    }

    @OnClick(R.id.close)
    public void onViewClicked() {
        finish();
    }
}
