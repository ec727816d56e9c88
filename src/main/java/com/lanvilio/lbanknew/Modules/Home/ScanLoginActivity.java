package com.lanvilio.lbanknew.Modules.Home;

import com.lanvilio.lbanknew.Base.BaseActivity;
import com.lanvilio.lbanknew.R;

/**
 * 扫码登录确认（页面内容在其功能区的 issue 中加入）
 */
public class ScanLoginActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.blank_layout;
    }
}
