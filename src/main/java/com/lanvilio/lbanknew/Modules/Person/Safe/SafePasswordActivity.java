package com.lanvilio.lbanknew.Modules.Person.Safe;

import com.lanvilio.lbanknew.Base.BaseActivity;
import com.lanvilio.lbanknew.R;

/**
 * 登录密码/资金密码（页面内容在其功能区的 issue 中加入）
 */
public class SafePasswordActivity extends BaseActivity {

    public enum PasswordType {
        MONEY_PASSWORD
    }

    @Override
    protected int getLayoutId() {
        return R.layout.blank_layout;
    }
}
