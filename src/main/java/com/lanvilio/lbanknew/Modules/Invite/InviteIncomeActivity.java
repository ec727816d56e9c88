package com.lanvilio.lbanknew.Modules.Invite;

import com.lanvilio.lbanknew.Base.BaseActivity;
import com.lanvilio.lbanknew.R;

/**
 * 邀请收益统计（页面内容在其功能区的 issue 中加入）
 */
public class InviteIncomeActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.blank_layout;
    }
}
