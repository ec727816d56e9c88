package com.lanvilio.lbanknew.Modules.Common;

import com.lanvilio.lbanknew.Base.BaseActivity;
import com.lanvilio.lbanknew.R;

/**
 * 网页（页面内容在其功能区的 issue 中加入）
 */
public class WebActivity extends BaseActivity {

    public enum RequestMethod {
        GET
    }

    @Override
    protected int getLayoutId() {
        return R.layout.blank_layout;
    }
}
