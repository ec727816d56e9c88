/*
 * Screen that builds a DemoSession holding this activity as its Context when it is created; the
 * close button is bound but its click does nothing, and the toolbar's left title is blank.
 */
package com.lanvilio.lbanknew.Modules.Demo;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.lanvilio.lbanknew.Base.BaseActivity;
import com.lanvilio.lbanknew.Common.toolbar.ToolbarHelper;
import com.lanvilio.lbanknew.R;

public class LeakCanaryDemoActivity extends BaseActivity {

    private DemoSession demoSession;

    @Override
    protected int getLayoutId() {
        return R.layout.person_real_process_layout;
    }

    @Override
    protected void onToolbarReady(ToolbarHelper toolbar) {
        toolbar.setLeftTitle("");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DemoSession keeps this activity in a static field.
        demoSession = DemoSession.create(this);
    }

    @OnClick(R.id.close)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                break;
        }
    }

}
