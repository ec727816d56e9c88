package com.lanvilio.lbanknew.Modules.Wallet.Cashin;

import com.lanvilio.lbanknew.Base.BaseActivity;
import com.lanvilio.lbanknew.R;

/**
 * 充值（页面内容在其功能区的 issue 中加入）
 */
public class CashinActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.blank_layout;
    }
}
