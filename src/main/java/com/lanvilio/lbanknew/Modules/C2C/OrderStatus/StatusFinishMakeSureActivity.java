package com.lanvilio.lbanknew.Modules.C2C.OrderStatus;

import com.lanvilio.lbanknew.Base.BaseActivity;
import com.lanvilio.lbanknew.R;

/**
 * 订单确认放币（页面内容在其功能区的 issue 中加入）
 */
public class StatusFinishMakeSureActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.blank_layout;
    }
}
