package com.lanvilio.lbanknew.Modules.Login;

import com.lanvilio.lbanknew.Base.BaseActivity;
import com.lanvilio.lbanknew.R;

/**
 * 重置密码（页面内容在其功能区的 issue 中加入）
 */
public class ResetPsdActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.blank_layout;
    }
}
