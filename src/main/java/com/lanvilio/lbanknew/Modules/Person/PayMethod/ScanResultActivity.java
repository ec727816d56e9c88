package com.lanvilio.lbanknew.Modules.Person.PayMethod;

import com.lanvilio.lbanknew.Base.BaseActivity;
import com.lanvilio.lbanknew.R;

/**
 * 收款码识别结果（页面内容在其功能区的 issue 中加入）
 */
public class ScanResultActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.blank_layout;
    }
}
