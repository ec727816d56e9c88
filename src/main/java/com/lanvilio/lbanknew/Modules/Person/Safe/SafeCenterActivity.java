package com.lanvilio.lbanknew.Modules.Person.Safe;

import com.lanvilio.lbanknew.Base.BaseActivity;
import com.lanvilio.lbanknew.R;

/**
 * 安全中心（页面内容在其功能区的 issue 中加入）
 */
public class SafeCenterActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.blank_layout;
    }
}
