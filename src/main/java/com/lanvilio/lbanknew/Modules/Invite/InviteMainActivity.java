package com.lanvilio.lbanknew.Modules.Invite;

import com.lanvilio.lbanknew.Base.BaseActivity;
import com.lanvilio.lbanknew.R;

/**
 * 邀请好友（页面内容在其功能区的 issue 中加入）
 */
public class InviteMainActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.blank_layout;
    }
}
