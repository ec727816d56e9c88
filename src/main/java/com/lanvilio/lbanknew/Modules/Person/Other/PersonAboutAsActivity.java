package com.lanvilio.lbanknew.Modules.Person.Other;

import com.lanvilio.lbanknew.Base.BaseActivity;
import com.lanvilio.lbanknew.R;

/**
 * 关于我们（页面内容在其功能区的 issue 中加入）
 */
public class PersonAboutAsActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.blank_layout;
    }
}
