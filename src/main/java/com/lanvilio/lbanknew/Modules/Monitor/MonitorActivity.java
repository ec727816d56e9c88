package com.lanvilio.lbanknew.Modules.Monitor;

import com.lanvilio.lbanknew.Base.BaseActivity;
import com.lanvilio.lbanknew.R;

/**
 * 价格提醒（页面内容在其功能区的 issue 中加入）
 */
public class MonitorActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.blank_layout;
    }
}
