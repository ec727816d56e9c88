package com.lanvilio.lbanknew.Modules.Wallet.Cashout;

import com.lanvilio.lbanknew.Base.BaseActivity;
import com.lanvilio.lbanknew.R;

/**
 * 提现地址管理（页面内容在其功能区的 issue 中加入）
 */
public class CashoutAddressListAllActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.blank_layout;
    }
}
