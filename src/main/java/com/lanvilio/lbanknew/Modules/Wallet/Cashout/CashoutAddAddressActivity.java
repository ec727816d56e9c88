/*
 * Collects a withdrawal address, an optional memo and a label for the coin in the intent, then
 * saves them with a signed request. The memo field is shown and required only when the coin's
 * asset config says it has a memo. On success the new address and memo are posted as a
 * WithdrawAddressEvent and the screen closes, so any subscribed screen receives the address
 * without a result intent.
 */
package com.lanvilio.lbanknew.Modules.Wallet.Cashout;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.lanvilio.lbanknew.Base.BaseActivity;
import com.lanvilio.lbanknew.Common.ToastHelper;
import com.lanvilio.lbanknew.Common.toolbar.ToolbarHelper;
import com.lanvilio.lbanknew.Modules.Common.AppContextUtils;
import com.lanvilio.lbanknew.Modules.Common.Data.BaseBean;
import com.lanvilio.lbanknew.Modules.Common.Data.HttpResult;
import com.lanvilio.lbanknew.Modules.Common.http.CoinSymbol;
import com.lanvilio.lbanknew.Modules.Login.Data.BasicConfigBean;
import com.lanvilio.lbanknew.Modules.Login.helper.AssetConfigHelper;
import com.lanvilio.lbanknew.Modules.Wallet.Data.WithdrawAddressEvent;
import com.lanvilio.lbanknew.R;
import com.lanvilio.lbanknew.api.ApiClient;
import com.lanvilio.lbanknew.api.BaseCallback;
import com.lanvilio.lbanknew.api.api.RequestSigner;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

/**
 * 添加提现地址：地址（扫码时已填入）、memo（币种需要时）、标签；保存后带回提现页
 */
public class CashoutAddAddressActivity extends BaseActivity {
    @BindView(R.id.add_address_address)
    EditText addAddressAddress;
    @BindView(R.id.add_address_memo)
    EditText addAddressMemo;
    @BindView(R.id.add_address_label)
    EditText addAddressLabel;
    private CoinSymbol coin;
    /**
     * Set once in onCreate; it controls both the memo field's visibility and whether an empty memo
     * blocks saving.
     */
    private boolean hasMemo;

    @Override
    protected int getLayoutId() {
        return R.layout.cashout_add_address_layout;
    }

    @Override
    protected void onToolbarReady(ToolbarHelper toolbarHelper) {
        toolbarHelper.setTitle(AppContextUtils.getStringRes(R.string.CashoutAddAddressActivity1));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        coin = (CoinSymbol) getIntent().getSerializableExtra("COINNAME");
        // The address may arrive prefilled under "ADDRESS"; with no extra the field starts empty.
        addAddressAddress.setText(getIntent().getStringExtra("ADDRESS"));
        BasicConfigBean.AssetConfigBean assetConfig = AssetConfigHelper.getAssetConfig(coin.getDisplaySymbol());
        // A coin missing from the asset config is treated as having no memo.
        hasMemo = assetConfig != null && assetConfig.isIsHasMemo();
        addAddressMemo.setVisibility(hasMemo ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.add_address_confirm)
    public void onViewClicked() {
        String address = addAddressAddress.getText().toString().trim();
        String memo = addAddressMemo.getText().toString().trim();
        // && binds tighter than ||, so this reads: the address is empty, or a memo is required and
        // empty.
        if (ObjectUtils.isEmpty(address) || hasMemo && ObjectUtils.isEmpty(memo)) {
            ToastHelper.showFailAlert(AppContextUtils.getStringRes(R.string.NoticePleasePerfectMessage));
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("assetCode", coin.getLowerSymbol());
        params.put("address", address);
        // The memo key is always sent, also for coins without a memo, where the hidden field's
        // text is sent as it is.
        params.put("memo", memo);
        params.put("label", addAddressLabel.getText().toString().trim());
        // If signing fails, nothing is sent and no message is shown.
        if (RequestSigner.sign(params)) {
            ApiClient.getService().addWallet(params).enqueue(new BaseCallback<HttpResult<BaseBean>>() {
                @Override
                public void onSuccess(HttpResult<BaseBean> result) {
                    ToastHelper.showSuccessToast(AppContextUtils.getStringRes(R.string.CashoutAddAddressActivity3));
                    EventBus.getDefault().post(new WithdrawAddressEvent(address, memo));
                    finish();
                }
            });
        }
    }
}
