/*
 * Screen for a C2C order that has been paid and is waiting for release. onCreate reads the UUID,
 * CATEGORY and TYPE extras and loads the order with a signed getOrderInfo request, which
 * pull-to-refresh repeats. showOrder fills the views and chooses buttons from tradeType: a buyer
 * gets remind and appeal, and a seller gets confirm. Click handlers build their parameters from
 * the same extras plus tradeType, which is only set once an order has loaded.
 */
package com.lanvilio.lbanknew.Modules.C2C.OrderStatus;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvilio.lbanknew.Base.BaseActivity;
import com.lanvilio.lbanknew.Modules.C2C.Data.AcceptantOrderInfoBean;
import com.lanvilio.lbanknew.Modules.C2C.helper.AdvOrderHelper;
import com.lanvilio.lbanknew.Modules.Common.ActivityNavigator;
import com.lanvilio.lbanknew.Modules.Common.Data.HttpResult;
import com.lanvilio.lbanknew.R;
import com.lanvilio.lbanknew.api.ApiClient;
import com.lanvilio.lbanknew.api.BaseCallback;
import com.lanvilio.lbanknew.api.api.RequestSigner;

import java.util.HashMap;

/**
 * 订单已付款待放币：卖家确认收款后放币，买家提醒卖家放币或申诉
 */
public class StatusPassActivity extends BaseActivity {
    @BindView(R.id.swipe) SwipeRefreshLayout swipe;
    @BindView(R.id.status_title) TextView statusTitle;
    @BindView(R.id.account_finish_amount) TextView accountFinishAmount;
    @BindView(R.id.finish_amount) TextView finishAmount;
    @BindView(R.id.finish_price) TextView finishPrice;
    @BindView(R.id.account_name_title) TextView accountNameTitle;
    @BindView(R.id.finish_name) TextView finishName;
    @BindView(R.id.phone_number_textview) TextView phoneNumber;
    @BindView(R.id.finish_trade_time) TextView finishTradeTime;
    @BindView(R.id.finish_trade_code) TextView finishTradeCode;
    @BindView(R.id.finish_remark) TextView finishRemark;
    @BindView(R.id.account_makesure) Button makesure;
    @BindView(R.id.account_remind) Button remind;
    @BindView(R.id.account_appeal) Button appeal;
    /**
     * uuid, category and type come from the intent extras. tradeType comes from the last loaded
     * order and stays null until one arrives.
     */
    protected String uuid, category, type, tradeType;

    @Override
    protected int getLayoutId() {
        return R.layout.account_status_pass_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        uuid = getIntent().getStringExtra("UUID");
        category = getIntent().getStringExtra("CATEGORY");
        type = getIntent().getStringExtra("TYPE");
        // Pull-to-refresh repeats the same load.
        swipe.setOnRefreshListener(this::loadOrder);
        loadOrder();
    }

    private void loadOrder() {
        HashMap<String, String> param = new HashMap<>();
        param.put("uuid", uuid);
        param.put("category", category);
        param.put("type", type);
        // No request is sent when RequestSigner.sign returns false.
        if (RequestSigner.sign(param)) {
            ApiClient.getService().getOrderInfo(param).enqueue(new BaseCallback<HttpResult<AcceptantOrderInfoBean>>() {
                @Override
                public void onSuccess(HttpResult<AcceptantOrderInfoBean> data) {
                    // Only the nested order is used to fill the screen.
                    showOrder(data.getData().getOrder());
                }

                @Override
                public void onResultData(HttpResult<AcceptantOrderInfoBean> data) {
                    // The refresh indicator is stopped whenever onResultData runs, after the base
                    // handling.
                    super.onResultData(data);
                    swipe.setRefreshing(false);
                }
            });
        }
    }

    /** 订单信息；买家可提醒、申诉，卖家可放币 */
    protected void showOrder(AcceptantOrderInfoBean.OrderBean order) {
        tradeType = order.getTradeType();
        // Only the exact lowercase "buy" counts as buyer. Any other value, including null, is
        // handled as seller.
        boolean buyer = "buy".equals(tradeType);
        statusTitle.setText(buyer ? R.string.C2COrderListFrag2 : R.string.AdvOrdersItemAdapter2);
        accountFinishAmount.setText("¥ " + order.getTotalMoneyView());
        finishAmount.setText(order.getAmountView());
        // For example, price "6.5" with units "cny" and "usdt" shows "6.5 CNY/USDT". Units are
        // upper-cased with the default locale.
        finishPrice.setText(order.getPriceView() + " " + order.getPriceUnit().toUpperCase() + "/" + order.getAmountUnit().toUpperCase());
        accountNameTitle.setText(buyer ? R.string.account_orders_item3 : R.string.account_orders_item6);
        finishName.setText(order.getOpponentName());
        phoneNumber.setText(order.getOpponentMobile());
        finishTradeTime.setText(order.getCreateTime());
        finishTradeCode.setText(order.getOrderNum());
        finishRemark.setText(order.getRemark());
        // The buttons are mutually exclusive: a seller sees only confirm, and a buyer sees remind
        // and appeal.
        makesure.setVisibility(buyer ? View.GONE : View.VISIBLE);
        remind.setVisibility(buyer ? View.VISIBLE : View.GONE);
        appeal.setVisibility(buyer ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.account_makesure, R.id.account_remind, R.id.account_appeal})
    public void onViewClicked(View view) {
        // The three buttons share these parameters. tradeType is whatever the last loaded order
        // set.
        HashMap<String, String> param = new HashMap<>();
        param.put("category", category);
        param.put("trade_type", tradeType);
        param.put("type", type);
        switch (view.getId()) {
            case R.id.account_makesure:
                // Confirm sends the order id under "uuid", while remind below sends it under
                // "order_uuid".
                param.put("uuid", uuid);
                confirm(param);
                break;
            case R.id.account_remind:
                param.put("order_uuid", uuid);
                AdvOrderHelper.remindOrder(this, param);
                break;
            case R.id.account_appeal:
                // Appeal sends no request here. It opens the appeal screen with the order
                // identifiers.
                ActivityNavigator.openAppeal(this, uuid, tradeType, category, type);
                break;
        }
    }

    /** 卖家确认已收款，放币给买家 */
    protected void confirm(HashMap<String, String> param) {
        // The order is completed only from the positive button. Closing the dialog any other way
        // sends nothing.
        new AlertDialog.Builder(this).setTitle(R.string.StatusPassActivity1).setMessage(R.string.StatusPassActivity2)
                .setPositiveButton(R.string.dialog_sure, (dialog, which) -> AdvOrderHelper.completeOrderAndNavigate(this, param))
                .show();
    }
}
