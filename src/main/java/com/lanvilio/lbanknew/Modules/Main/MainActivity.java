package com.lanvilio.lbanknew.Modules.Main;

import com.lanvilio.lbanknew.Base.BaseActivity;
import com.lanvilio.lbanknew.R;

/**
 * 主页面（底部标签页），标签页内容在 [hub] 中加入
 */
public class MainActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.main_layout;
    }
}
