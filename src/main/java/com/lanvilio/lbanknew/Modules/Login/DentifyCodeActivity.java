package com.lanvilio.lbanknew.Modules.Login;

import com.lanvilio.lbanknew.Base.BaseActivity;
import com.lanvilio.lbanknew.R;

/**
 * 登录验证码（页面内容在其功能区的 issue 中加入）
 */
public class DentifyCodeActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.blank_layout;
    }
}
