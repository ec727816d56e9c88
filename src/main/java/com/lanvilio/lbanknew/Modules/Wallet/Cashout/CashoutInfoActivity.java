/*
 * Shows the detail of one withdrawal or internal transfer, chosen by the "ORDERID" and
 * "innerTransfer" extras. loadOrder fetches it from one of two endpoints depending on the flag,
 * and both paths render through showOrder. A pending withdrawal, recognized by comparing its
 * status to a localized string, shows a cancel button. Cancelling refreshes user assets, posts a
 * CashoutEvent and reloads the order so the status and button update. Every request is signed
 * through signedParams, and a failed signature silently skips it.
 */
package com.lanvilio.lbanknew.Modules.Wallet.Cashout;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.lanvilio.lbanknew.Base.BaseActivity;
import com.lanvilio.lbanknew.Common.ToastHelper;
import com.lanvilio.lbanknew.Common.toolbar.ToolbarHelper;
import com.lanvilio.lbanknew.Modules.Common.AppContextUtils;
import com.lanvilio.lbanknew.Modules.Common.Data.BaseBean;
import com.lanvilio.lbanknew.Modules.Common.Data.HttpResult;
import com.lanvilio.lbanknew.Modules.Login.LoginManager;
import com.lanvilio.lbanknew.Modules.Wallet.Data.CashoutEvent;
import com.lanvilio.lbanknew.Modules.Wallet.Data.CashoutInfoBean;
import com.lanvilio.lbanknew.R;
import com.lanvilio.lbanknew.api.ApiClient;
import com.lanvilio.lbanknew.api.BaseCallback;
import com.lanvilio.lbanknew.api.api.RequestSigner;
import com.yzj.mycommonlib.Common.math.DecimalMath;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

/**
 * 提现（或站内转账）记录详情：数量、手续费、地址、memo、交易哈希、状态、失败原因；申请中的提现可撤销
 */
public class CashoutInfoActivity extends BaseActivity {
    @BindView(R.id.cashout_info_amount)
    TextView cashoutInfoAmount;
    @BindView(R.id.cashout_info_status)
    TextView cashoutInfoStatus;
    @BindView(R.id.cashout_info_fee)
    TextView cashoutInfoFee;
    @BindView(R.id.cashout_info_address)
    TextView cashoutInfoAddress;
    @BindView(R.id.cashout_info_memo)
    TextView cashoutInfoMemo;
    @BindView(R.id.cashout_info_hash)
    TextView cashoutInfoHash;
    @BindView(R.id.cashout_info_reason)
    TextView cashoutInfoReason;
    @BindView(R.id.cashout_info_cancel)
    Button cashoutInfoCancel;
    private String orderId;
    /**
     * Defaults to false, so without the extra the order is treated as a normal withdrawal;
     * transfers never show the cancel button.
     */
    private boolean innerTransfer;

    @Override
    protected int getLayoutId() {
        return R.layout.cashout_info_layout;
    }

    @Override
    protected void onToolbarReady(ToolbarHelper toolbarHelper) {
        toolbarHelper.setTitle(AppContextUtils.getStringRes(R.string.WithdrawHistory));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orderId = getIntent().getStringExtra("ORDERID");
        innerTransfer = getIntent().getBooleanExtra("innerTransfer", false);
        loadOrder();
    }

    /**
     * Returns null when signing fails, so every caller must check before sending.
     */
    private HashMap<String, String> signedParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", orderId);
        return RequestSigner.sign(params) ? params : null;
    }

    private void loadOrder() {
        HashMap<String, String> params = signedParams();
        if (params == null) {
            return;
        }
        // The transfer endpoint wraps the order one level deeper, under getResult, while the
        // withdrawal endpoint uses getDrawOrder; both hand showOrder the same order type.
        if (innerTransfer) {
            ApiClient.getService().getTransfer(params).enqueue(new BaseCallback<HttpResult<CashoutInfoBean.InnerDrawOrderBean>>() {
                @Override
                public void onSuccess(HttpResult<CashoutInfoBean.InnerDrawOrderBean> result) {
                    showOrder(result.getData().getResult());
                }
            });
        } else {
            ApiClient.getService().getWithdrawOrderDetail(params).enqueue(new BaseCallback<HttpResult<CashoutInfoBean>>() {
                @Override
                public void onSuccess(HttpResult<CashoutInfoBean> result) {
                    showOrder(result.getData().getDrawOrder());
                }
            });
        }
    }

    private void showOrder(CashoutInfoBean.DrawOrderBean order) {
        // Amounts are shown negative, as money leaving the account, followed by the coin display
        // name.
        cashoutInfoAmount.setText("-" + DecimalMath.of(order.getAmount()).normalize().format() + " " + order.getDisplay());
        String status = order.getStatus();
        // The server's status text is compared with the localized pending label. When they match
        // and an approve status exists, the two are joined, e.g. status S and approve status A
        // give "S · A".
        if (AppContextUtils.getStringRes(R.string.TradeCashoutListFrag1).equals(status) && ObjectUtils.isNotEmpty(order.getApproveStatus())) {
            status += " · " + order.getApproveStatus();
        }
        cashoutInfoStatus.setText(AppContextUtils.getStringRes(R.string.CashoutInfoActivity1) + status);
        cashoutInfoFee.setText(AppContextUtils.getStringRes(R.string.CashoutMakesureDialog3) + DecimalMath.of(order.getWalletFee()).normalize().format());
        cashoutInfoAddress.setText(AppContextUtils.getStringRes(R.string.CashoutMakesureDialog1) + order.getWalletAddress());
        // An empty memo or hash is shown as the label alone rather than as an empty line.
        cashoutInfoMemo.setText(AppContextUtils.getStringRes(R.string.CashoutMakesureDialog5) + (ObjectUtils.isEmpty(order.getMemo()) ? "" : order.getMemo()));
        cashoutInfoHash.setText(AppContextUtils.getStringRes(R.string.CashinInfoActivity3) + (ObjectUtils.isEmpty(order.getTxHash()) ? "" : order.getTxHash()));
        // The reason line is hidden when there is no failure reason, though its text is still set.
        cashoutInfoReason.setVisibility(ObjectUtils.isEmpty(order.getFailureReason()) ? View.GONE : View.VISIBLE);
        cashoutInfoReason.setText(AppContextUtils.getStringRes(R.string.CashoutInfoActivity2) + order.getFailureReason());
        // The check uses the raw status, not the text with the approve status appended.
        cashoutInfoCancel.setVisibility(!innerTransfer && AppContextUtils.getStringRes(R.string.TradeCashoutListFrag1).equals(order.getStatus()) ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.cashout_info_cancel)
    public void onViewClicked() {
        HashMap<String, String> params = signedParams();
        if (params == null) {
            return;
        }
        ApiClient.getService().cancelWithdrawOrder(params).enqueue(new BaseCallback<HttpResult<BaseBean>>() {
            @Override
            public void onSuccess(HttpResult<BaseBean> result) {
                // After a cancel, assets are refetched and a CashoutEvent lets other screens
                // refresh. The order then reloads, so the cancel button hides once the status
                // changes.
                ToastHelper.showSuccessToast(AppContextUtils.getStringRes(R.string.WithdrawInfoActivity2));
                LoginManager.getInstance().fetchUserAssets();
                EventBus.getDefault().post(new CashoutEvent());
                loadOrder();
            }
        });
    }
}
