/*
 * Screen built on the same pattern_layout as PatternActivity, with a toolbar title taken from a
 * string resource. It has fields for the lock view, the hint and the forget_password and
 * change_password text views, and the shown code adds no drawing or click handling.
 */
package com.lanvilio.lbanknew.Modules.Pattern;

import android.widget.TextView;

import butterknife.BindView;

import com.andrognito.patternlockview.PatternLockView;
import com.lanvilio.lbanknew.Base.BaseActivity;
import com.lanvilio.lbanknew.Common.toolbar.ToolbarHelper;
import com.lanvilio.lbanknew.Modules.Common.AppContextUtils;
import com.lanvilio.lbanknew.R;

public class PatternChangeActivity extends BaseActivity {
    @BindView(R.id.pattern_lock_view)
    PatternLockView mPatternLockView;
    @BindView(R.id.tips)
    TextView tips;
    @BindView(R.id.forget_password)
    TextView forget_password;
    @BindView(R.id.change_password)
    TextView change_password;
    private String savedPattern;
    private int minPatternLength = 4;// 最小密码长度
    private int stepIndex = 0;// 步骤索引，第一次设置密码时有2个步骤
    @Override
    protected void onToolbarReady(ToolbarHelper toolbarHelper) {
        // Unlike PatternActivity, this screen keeps no reference to the toolbar helper and only
        // sets the title.
        toolbarHelper.setTitle(AppContextUtils.getStringRes(R.string.pattern_layout3));
    }

    @Override
    protected int getLayoutId() {
        // The layout is shared with PatternActivity, so it must contain all four ids bound for
        // this screen.
        return R.layout.pattern_layout;
    }

    private boolean isSetMode = true;// 设置模式:true(设置,更改),false(校验)
}
