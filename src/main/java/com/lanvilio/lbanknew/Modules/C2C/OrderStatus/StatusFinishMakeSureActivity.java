/*
 * Adjusts the shared order status views for an order that is waiting on payment, and routes
 * confirmation through a payment dialog before the order call.
 */
package com.lanvilio.lbanknew.Modules.C2C.OrderStatus;

import android.view.View;

import com.lanvilio.lbanknew.Common.dialog.DialogUtils;
import com.lanvilio.lbanknew.Modules.C2C.Data.AcceptantOrderInfoBean;
import com.lanvilio.lbanknew.Modules.C2C.helper.AdvOrderHelper;
import com.lanvilio.lbanknew.R;

import java.util.HashMap;

/**
 * 未付款订单的确认：买家确认已付款，双方可申诉
 */
public class StatusFinishMakeSureActivity extends StatusPassActivity {

    @Override
    protected void showOrder(AcceptantOrderInfoBean.OrderBean order) {
        super.showOrder(order);
        // The literal comes first, so a null tradeType counts as not buying instead of throwing.
        boolean buyer = "buy".equals(tradeType);
        statusTitle.setText(buyer ? R.string.AdvOrdersItemAdapter4 : R.string.C2COrderListFrag1);
        makesure.setText(R.string.c2c_have_paid);
        makesure.setVisibility(buyer ? View.VISIBLE : View.GONE);
        remind.setVisibility(View.GONE);
        appeal.setVisibility(View.VISIBLE);
    }

    /** 买家确认已付款 */
    @Override
    protected void confirm(HashMap<String, String> param) {
        // The order call runs only from the dialog callback, after the user confirms; the
        // callback's result argument is not used.
        DialogUtils.showMakesurePayDialog(this, result -> AdvOrderHelper.completeOrderAndFinish(this, param));
    }
}
