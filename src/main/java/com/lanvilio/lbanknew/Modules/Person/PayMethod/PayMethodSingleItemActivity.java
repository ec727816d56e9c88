/*
 * Read-only page for the entry held by PayMethodManager. The title is the manager's display name,
 * and four labels show the user name, account, bank name and branch name, each prefixed by a
 * localized label and ": ". Nothing is read from the Intent, so PayMethodManager must already hold
 * the entry when this activity starts.
 */
package com.lanvilio.lbanknew.Modules.Person.PayMethod;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.lanvilio.lbanknew.Base.BaseActivity;
import com.lanvilio.lbanknew.Common.toolbar.ToolbarHelper;
import com.lanvilio.lbanknew.Modules.Person.Data.PayListBean;
import com.lanvilio.lbanknew.R;

/**
 * 单个收款方式：银行卡的持卡人、卡号、开户行、支行
 */
public class PayMethodSingleItemActivity extends BaseActivity {
    @BindView(R.id.single_user_name)
    TextView singleUserName;
    @BindView(R.id.single_account)
    TextView singleAccount;
    @BindView(R.id.single_bank_name)
    TextView singleBankName;
    @BindView(R.id.single_branch_name)
    TextView singleBranchName;

    @Override
    protected int getLayoutId() {
        return R.layout.paymethod_single_item_layout;
    }

    @Override
    protected void onToolbarReady(ToolbarHelper toolbar) {
        toolbar.setTitle(PayMethodManager.INSTANCE.getDisplayName());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be non-null, because the getters below are called without a check.
        PayListBean.PayChannelInfosBean channel = PayMethodManager.INSTANCE.getPayChannel();
        // For example, label "Name" and user "A" gives "Name: A"; a null field is concatenated as
        // "null".
        singleUserName.setText(getString(R.string.paymethod_bank_layout1) + ": " + channel.getUserName());
        singleAccount.setText(getString(R.string.paymethod_bank_layout2) + ": " + channel.getAccount());
        singleBankName.setText(getString(R.string.paymethod_bank_layout3) + ": " + channel.getBankName());
        singleBranchName.setText(getString(R.string.paymethod_bank_layout4) + ": " + channel.getBranchName());
    }
}
