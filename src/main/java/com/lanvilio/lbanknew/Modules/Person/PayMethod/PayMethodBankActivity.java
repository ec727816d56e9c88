package com.lanvilio.lbanknew.Modules.Person.PayMethod;

import com.lanvilio.lbanknew.Base.BaseActivity;
import com.lanvilio.lbanknew.R;

/**
 * 绑定银行卡（页面内容在其功能区的 issue 中加入）
 */
public class PayMethodBankActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.blank_layout;
    }
}
