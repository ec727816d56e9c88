/*
 * Shows the recent withdrawal addresses of one coin in a read-only list, loaded once with a signed
 * request when the screen is created. Tapping a row opens the withdrawal page with that address
 * and memo. The bottom button opens it with both set to null. This screen stays open underneath in
 * both cases.
 */
package com.lanvilio.lbanknew.Modules.Wallet.Cashout;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvilio.lbanknew.Base.BaseActivity;
import com.lanvilio.lbanknew.Common.toolbar.ToolbarHelper;
import com.lanvilio.lbanknew.Modules.Common.ActivityNavigator;
import com.lanvilio.lbanknew.Modules.Common.AppContextUtils;
import com.lanvilio.lbanknew.Modules.Common.Data.HttpResult;
import com.lanvilio.lbanknew.Modules.Common.http.CoinSymbol;
import com.lanvilio.lbanknew.Modules.Wallet.Data.CashoutAddressBean;
import com.lanvilio.lbanknew.Modules.Wallet.Data.CashoutRecentAddressBean;
import com.lanvilio.lbanknew.R;
import com.lanvilio.lbanknew.api.ApiClient;
import com.lanvilio.lbanknew.api.BaseCallback;
import com.lanvilio.lbanknew.api.api.RequestSigner;

import java.util.HashMap;

/**
 * 提现第一步：最近 5 个提现地址，点选后以该地址打开提现页；或向新地址提现
 */
public class CashoutAddressListRecentActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.cashout_address_button)
    Button cashoutAddressButton;
    private CoinSymbol coin;

    @Override
    protected int getLayoutId() {
        return R.layout.cashout_address_list_layout;
    }

    @Override
    protected void onToolbarReady(ToolbarHelper toolbarHelper) {
        toolbarHelper.setTitle(AppContextUtils.getStringRes(R.string.CashoutAddressListRecentActivity1));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        coin = (CoinSymbol) getIntent().getSerializableExtra("COINNAME");
        cashoutAddressButton.setText(AppContextUtils.getStringRes(R.string.CashoutAddressListRecentActivity2));
        // Not deletable, so rows show no delete button and no child click listener is set.
        CashoutAddressAdapter adapter = new CashoutAddressAdapter(recyclerView, false);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            CashoutAddressBean.AddressBean address = adapter.getItem(position);
            ActivityNavigator.openCashoutMakesure(this, coin, address.getAddress(), address.getMemo());
        });
        // The list is fetched only here, not in onResume, so it does not refresh when the user
        // comes back.
        HashMap<String, String> params = new HashMap<>();
        params.put("assetCode", coin.getLowerSymbol());
        if (RequestSigner.sign(params)) {
            ApiClient.getService().getRecentWithdrawAddresses(params).enqueue(new BaseCallback<HttpResult<CashoutRecentAddressBean>>() {
                @Override
                public void onSuccess(HttpResult<CashoutRecentAddressBean> result) {
                    adapter.setNewData(result.getData().getList());
                }
            });
        }
    }

    @OnClick(R.id.cashout_address_button)
    public void onViewClicked() {
        // Null address and memo are passed when no saved address is chosen.
        ActivityNavigator.openCashoutMakesure(this, coin, null, null);
    }
}
