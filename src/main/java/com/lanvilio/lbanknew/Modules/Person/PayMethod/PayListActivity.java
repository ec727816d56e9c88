/*
 * Lists the payment accounts of the type currently chosen in PayMethodManager and lets the user
 * add one, open one, or switch one on or off. Before opening an editor it sets PayMethodManager's
 * shared state (the selected channel and whether editing is enabled), which the opened screen
 * uses. Bank types open the bank screens, all other types the Alipay and WeChat screen. The list
 * is reloaded after each switch change and whenever PayMethodListUpdateEvent arrives.
 */
package com.lanvilio.lbanknew.Modules.Person.PayMethod;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.CompoundButton;

import butterknife.BindView;

import com.lanvilio.lbanknew.Base.BaseActivity;
import com.lanvilio.lbanknew.Common.toolbar.ToolbarHelper;
import com.lanvilio.lbanknew.Modules.Common.ActivityNavigator;
import com.lanvilio.lbanknew.Modules.Common.Data.HttpResult;
import com.lanvilio.lbanknew.Modules.Person.Data.PayChannelOpenStatusBean;
import com.lanvilio.lbanknew.Modules.Person.Data.PayListBean;
import com.lanvilio.lbanknew.Modules.Person.Data.PayMethodListUpdateEvent;
import com.lanvilio.lbanknew.R;
import com.lanvilio.lbanknew.api.ApiClient;
import com.lanvilio.lbanknew.api.BaseCallback;
import com.lanvilio.lbanknew.api.api.RequestSigner;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;

/**
 * 收款方式列表：当前类型（银行卡、支付宝、微信）的账户，可添加、查看、开通或关闭
 */
public class PayListActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private PayListAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.pay_list_layout;
    }

    @Override
    protected void onToolbarReady(ToolbarHelper toolbar) {
        toolbar.setTitle(PayMethodManager.INSTANCE.getDisplayName());
        // Adding starts from an empty, editable form: enabled true and no selected channel.
        toolbar.setMenuIcon(R.drawable.person_add_paymethod, v -> {
            PayMethodManager.INSTANCE.setEnabled(true);
            PayMethodManager.INSTANCE.setPayChannel(null);
            if (PayMethodManager.INSTANCE.isBankType()) {
                ActivityNavigator.openPayMethodBank(this);
            } else {
                ActivityNavigator.openPayMethodAliWeChat(this);
            }
        });
        toolbar.setMenuWord(R.string.pay_list_layout1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        eventBusEnabled = true;
        super.onCreate(savedInstanceState);
        adapter = new PayListAdapter(recyclerView);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            // Opening an existing account selects it read-only; bank cards open the single-item
            // view, other types the same Alipay and WeChat screen used for adding.
            PayMethodManager.INSTANCE.setPayChannel(adapter.getItem(position));
            PayMethodManager.INSTANCE.setEnabled(false);
            if (PayMethodManager.INSTANCE.isBankType()) {
                ActivityNavigator.openPayMethodSingleItem(this);
            } else {
                ActivityNavigator.openPayMethodAliWeChat(this);
            }
        });
        // The child view is a toggle: checked sends openPayChannel, unchecked sends
        // deletePayChannel, both with the account id. If signing fails no request is sent.
        adapter.setOnItemChildClickListener((quickAdapter, view, position) -> {
            HashMap<String, String> params = new HashMap<>();
            params.put("id", adapter.getItem(position).getId());
            if (RequestSigner.sign(params)) {
                (((CompoundButton) view).isChecked() ? ApiClient.getService().openPayChannel(params) : ApiClient.getService().deletePayChannel(params))
                        .enqueue(new BaseCallback<HttpResult<PayChannelOpenStatusBean>>() {
                            @Override
                            public void onSuccess(HttpResult<PayChannelOpenStatusBean> result) {
                            }

                            // onSuccess does nothing; the list is reloaded from onResultData so
                            // the switches are redrawn from server data.
                            @Override
                            public void onResultData(HttpResult<PayChannelOpenStatusBean> result) {
                                loadPayChannels();
                            }
                        });
            }
        });
        loadPayChannels();
    }

    /**
     * Reloads when another screen posts an update, such as after a bank card is bound.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PayMethodListUpdateEvent event) {
        loadPayChannels();
    }

    /**
     * Requests the accounts for the current type code and replaces the adapter's data; nothing is
     * sent if signing fails.
     */
    private void loadPayChannels() {
        HashMap<String, String> params = new HashMap<>();
        params.put("payType", PayMethodManager.INSTANCE.getCurrentTypeCode());
        if (RequestSigner.sign(params)) {
            ApiClient.getService().getPayChannelsByType(params).enqueue(new BaseCallback<HttpResult<PayListBean>>() {
                @Override
                public void onSuccess(HttpResult<PayListBean> result) {
                    adapter.setNewData(result.getData().getPayChannelInfos());
                }
            });
        }
    }
}
