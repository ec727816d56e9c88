/*
 * Manages the saved withdrawal addresses of one coin. The list loads in onResume, so it refreshes
 * on first display and again after returning from the add-address screen. Tapping a row posts a
 * WithdrawAddressEvent with its address and memo and closes the screen. Tapping a row's delete
 * button sends a signed delete and reloads the list on success. The bottom button opens the
 * add-address screen for the same coin.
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
import com.lanvilio.lbanknew.Modules.Common.Data.BaseBean;
import com.lanvilio.lbanknew.Modules.Common.Data.HttpResult;
import com.lanvilio.lbanknew.Modules.Common.http.CoinSymbol;
import com.lanvilio.lbanknew.Modules.Wallet.Data.CashoutAddressBean;
import com.lanvilio.lbanknew.Modules.Wallet.Data.WithdrawAddressEvent;
import com.lanvilio.lbanknew.R;
import com.lanvilio.lbanknew.api.ApiClient;
import com.lanvilio.lbanknew.api.BaseCallback;
import com.lanvilio.lbanknew.api.api.RequestSigner;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

/**
 * 提现地址簿：币种的地址，点选后带回提现页并关闭；可删除、添加
 */
public class CashoutAddressListAllActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.cashout_address_button)
    Button cashoutAddressButton;
    /**
     * Read from the "COINNAME" extra in onCreate and used by every request and by the add button.
     */
    private CoinSymbol coin;
    private CashoutAddressAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.cashout_address_list_layout;
    }

    @Override
    protected void onToolbarReady(ToolbarHelper toolbarHelper) {
        toolbarHelper.setTitle(AppContextUtils.getStringRes(R.string.CashoutAddressListAllActivity1));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        coin = (CoinSymbol) getIntent().getSerializableExtra("COINNAME");
        // The same layout serves the recent-address screen, so the button text is set per screen.
        cashoutAddressButton.setText(AppContextUtils.getStringRes(R.string.pay_list_layout1));
        adapter = new CashoutAddressAdapter(recyclerView, true);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            CashoutAddressBean.AddressBean address = adapter.getItem(position);
            EventBus.getDefault().post(new WithdrawAddressEvent(address.getAddress(), address.getMemo()));
            finish();
        });
        // The adapter registers only the delete button for child clicks, so any child click here
        // means delete.
        adapter.setOnItemChildClickListener((quickAdapter, view, position) -> {
            HashMap<String, String> params = new HashMap<>();
            params.put("id", adapter.getItem(position).getId());
            if (RequestSigner.sign(params)) {
                ApiClient.getService().deleteWallet(params).enqueue(new BaseCallback<HttpResult<BaseBean>>() {
                    @Override
                    public void onSuccess(HttpResult<BaseBean> result) {
                        // The adapter is not updated locally; the row disappears only when the
                        // reload returns.
                        loadAddresses();
                    }
                });
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onCreate does no loading, so this call is also the first fetch.
        loadAddresses();
    }

    private void loadAddresses() {
        HashMap<String, String> params = new HashMap<>();
        params.put("assetCode", coin.getLowerSymbol());
        if (RequestSigner.sign(params)) {
            ApiClient.getService().getWithdrawWalletList(params).enqueue(new BaseCallback<HttpResult<CashoutAddressBean>>() {
                @Override
                public void onSuccess(HttpResult<CashoutAddressBean> result) {
                    // setNewData replaces the whole list, so repeated loads do not duplicate rows.
                    adapter.setNewData(result.getData().getList());
                }
            });
        }
    }

    @OnClick(R.id.cashout_address_button)
    public void onViewClicked() {
        ActivityNavigator.openCashoutAddAddressForCoin(this, coin);
    }
}
