package com.lanvilio.lbanknew.Modules.Exchange;

import com.lanvilio.lbanknew.Base.BaseActivity;
import com.lanvilio.lbanknew.R;

/**
 * 历史委托（页面内容在其功能区的 issue 中加入）
 */
public class HistoryEntrustActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.blank_layout;
    }
}
