/*
 * Quick adapter that lists payment entries and attaches itself to the given RecyclerView in its
 * constructor. Each row shows the user name and the account, prefixed by the bank name and a space
 * when a bank name is set. A switch is checked when status is 1, and taps on it are reported as
 * child clicks.
 */
package com.lanvilio.lbanknew.Modules.Person.PayMethod;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvilio.lbanknew.Common.CheckBox.MySwitchCompat;
import com.lanvilio.lbanknew.Modules.Person.Data.PayListBean;
import com.lanvilio.lbanknew.R;

/**
 * 收款账户列表：户名、（银行）账号，开通开关
 */
public class PayListAdapter extends BaseQuickAdapter<PayListBean.PayChannelInfosBean, BaseViewHolder> {

    public PayListAdapter(RecyclerView list) {
        super(R.layout.pay_list_item);
        // Inflated with the list's parent for layout params but not attached; the list must
        // already have a ViewGroup parent for this cast.
        setEmptyView(LayoutInflater.from(list.getContext()).inflate(R.layout.common_recycler_empty_view, (ViewGroup) list.getParent(), false));
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        list.setAdapter(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayListBean.PayChannelInfosBean item) {
        helper.setText(R.id.pay_item_name, item.getUserName());
        // For example, bank "X Bank" with account "1234" gives "X Bank 1234", and an empty bank
        // name gives just "1234".
        helper.setText(R.id.pay_item_account, (ObjectUtils.isEmpty(item.getBankName()) ? "" : item.getBankName() + " ") + item.getAccount());
        ((MySwitchCompat) helper.getView(R.id.pay_item_switch)).setSwitchChecked(item.getStatus() == 1);
        // Switch taps go to the adapter's child-click listener; this class does not change status
        // itself.
        helper.addOnClickListener(R.id.pay_item_switch);
    }
}
