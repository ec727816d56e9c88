package com.lanvilio.lbanknew.Modules.Person.Safe;

import com.lanvilio.lbanknew.Base.BaseActivity;
import com.lanvilio.lbanknew.R;

/**
 * 更换手机号（页面内容在其功能区的 issue 中加入）
 */
public class SafeResetPhoneActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.blank_layout;
    }
}
