package com.lanvilio.lbanknew.Modules.C2C.Advertisement;

import com.lanvilio.lbanknew.Base.BaseActivity;
import com.lanvilio.lbanknew.R;

/**
 * 广告详情（页面内容在其功能区的 issue 中加入）
 */
public class AdvDetailsActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.blank_layout;
    }
}
