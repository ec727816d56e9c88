/*
 * First step of password recovery. It pre-fills the account from the ACCOUNT extra. On Next it
 * trims and checks that account, asks the server whether it uses Google verification, and opens
 * the reset screen with the account and that flag.
 */
package com.lanvilio.lbanknew.Modules.Login;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.lanvilio.lbanknew.Base.BaseActivity;
import com.lanvilio.lbanknew.Common.ToastHelper;
import com.lanvilio.lbanknew.Common.toolbar.ToolbarHelper;
import com.lanvilio.lbanknew.Modules.Common.ActivityNavigator;
import com.lanvilio.lbanknew.Modules.Common.AppContextUtils;
import com.lanvilio.lbanknew.Modules.Common.Data.HttpResult;
import com.lanvilio.lbanknew.Modules.Login.Data.CheckGoogleBean;
import com.lanvilio.lbanknew.R;
import com.lanvilio.lbanknew.api.ApiClient;
import com.lanvilio.lbanknew.api.BaseCallback;

import java.util.HashMap;

/**
 * 找回密码：确认账户，查询是否绑定谷歌验证后进入重置密码
 */
public class ForgetPsdActivity extends BaseActivity {
    @BindView(R.id.forget_account_input)
    EditText forgetAccountInput;

    @Override
    protected int getLayoutId() {
        return R.layout.login_forget_layout;
    }

    @Override
    protected void onToolbarReady(ToolbarHelper toolbarHelper) {
        toolbarHelper.setTitle(AppContextUtils.getStringRes(R.string.login_layout2));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives null, which the EditText shows as an empty field.
        forgetAccountInput.setText(getIntent().getStringExtra("ACCOUNT"));
    }

    @OnClick(R.id.forget_btn_next)
    public void onViewClicked() {
        String account = forgetAccountInput.getText().toString().trim();
        // Whitespace-only input trims to empty and is rejected here.
        if (ObjectUtils.isEmpty(account)) {
            ToastHelper.showFailAlert(AppContextUtils.getStringRes(R.string.LoginActivity1));
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("username", account);
        ApiClient.getService().checkGoogle(params).enqueue(new BaseCallback<HttpResult<CheckGoogleBean>>() {
            @Override
            public void onSuccess(HttpResult<CheckGoogleBean> result) {
                // The reset screen opens only inside onSuccess, so a failed check leaves the user
                // on this screen with the account unchanged.
                ActivityNavigator.openResetPsd(ForgetPsdActivity.this, account, result.getData().isGoogle());
            }
        });
    }
}
