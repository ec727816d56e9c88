package com.lanvilio.lbanknew.Modules.Person.PayMethod;

import com.lanvilio.lbanknew.Base.BaseActivity;
import com.lanvilio.lbanknew.R;

/**
 * 单个收款方式（页面内容在其功能区的 issue 中加入）
 */
public class PayMethodSingleItemActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.blank_layout;
    }
}
