package com.lanvilio.lbanknew.Modules.Home;

import com.lanvilio.lbanknew.Base.BaseActivity;
import com.lanvilio.lbanknew.R;

/**
 * 公告列表（页面内容在其功能区的 issue 中加入）
 */
public class NoticeListActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.blank_layout;
    }
}
