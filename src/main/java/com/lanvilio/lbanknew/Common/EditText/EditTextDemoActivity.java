package com.lanvilio.lbanknew.Common.EditText;

import com.lanvilio.lbanknew.Base.BaseActivity;
import com.lanvilio.lbanknew.R;

/**
 * 输入框示例（调试）（页面内容在其功能区的 issue 中加入）
 */
public class EditTextDemoActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.blank_layout;
    }
}
