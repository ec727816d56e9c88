package com.lanvilio.lbanknew.Modules.Person.Verify;

import com.lanvilio.lbanknew.Base.BaseActivity;
import com.lanvilio.lbanknew.R;

/**
 * 实名认证信息（页面内容在其功能区的 issue 中加入）
 */
public class PersonRealVerifyShowActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.blank_layout;
    }
}
