package com.lanvilio.lbanknew.Modules.Wallet.Cashout;

import com.lanvilio.lbanknew.Base.BaseActivity;
import com.lanvilio.lbanknew.R;

/**
 * 提现详情（页面内容在其功能区的 issue 中加入）
 */
public class CashoutInfoActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.blank_layout;
    }
}
