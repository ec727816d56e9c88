/*
 * Lists withdrawal addresses with a label, the address and an optional memo line, for both the
 * address book and the recent-address screen. The constructor attaches the adapter to the given
 * RecyclerView with a vertical linear layout and an empty view, so callers only set listeners and
 * data.
 */
package com.lanvilio.lbanknew.Modules.Wallet.Cashout;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvilio.lbanknew.Modules.Common.AppContextUtils;
import com.lanvilio.lbanknew.Modules.Wallet.Data.CashoutAddressBean;
import com.lanvilio.lbanknew.R;

/**
 * 提现地址列表（地址簿、最近地址）：标签、地址、memo；地址簿的行可删除
 */
public class CashoutAddressAdapter extends BaseQuickAdapter<CashoutAddressBean.AddressBean, BaseViewHolder> {
    /**
     * Fixed at construction; it only controls whether each row's delete button is visible.
     */
    private final boolean deletable;

    public CashoutAddressAdapter(RecyclerView list, boolean deletable) {
        super(R.layout.cashout_address_item);
        this.deletable = deletable;
        // The empty view is inflated against the list's parent for its layout params, but it is
        // not attached there.
        setEmptyView(LayoutInflater.from(list.getContext()).inflate(R.layout.common_recycler_empty_view, (ViewGroup) list.getParent(), false));
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        list.setAdapter(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, CashoutAddressBean.AddressBean item) {
        helper.setText(R.id.address_label, item.getLabel());
        helper.setText(R.id.address_text, item.getAddress());
        helper.setText(R.id.address_memo, ObjectUtils.isEmpty(item.getMemo()) ? "" : AppContextUtils.getStringRes(R.string.CashoutMakesureDialog5) + item.getMemo());
        helper.getView(R.id.address_delete).setVisibility(deletable ? View.VISIBLE : View.GONE);
        // The delete click is registered on every row; when deletable is false the button is gone
        // and cannot be tapped.
        helper.addOnClickListener(R.id.address_delete);
    }
}
