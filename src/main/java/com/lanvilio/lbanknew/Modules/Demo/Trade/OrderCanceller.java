/*
 * Sends a signed request to cancel an order returned by the create-order call. A null order or a
 * failed signature means nothing is sent. On success it shows a toast and refreshes all timers.
 */
package com.lanvilio.lbanknew.Modules.Demo.Trade;

import com.lanvilio.lbanknew.Common.ToastHelper;
import com.lanvilio.lbanknew.Modules.Common.AppContextUtils;
import com.lanvilio.lbanknew.Modules.Exchange.Data.CancleOrderData;
import com.lanvilio.lbanknew.Modules.Exchange.Data.CreateOrderData;
import com.lanvilio.lbanknew.Modules.Common.timer.TimerManager;
import com.lanvilio.lbanknew.R;
import com.lanvilio.lbanknew.api.ApiClient;
import com.lanvilio.lbanknew.api.BaseCallback;
import com.lanvilio.lbanknew.api.api.RequestSigner;

import java.util.HashMap;

public class OrderCanceller {
    /**
     * symbol is the server pair string, and the order id comes from the create-order result. The
     * call is asynchronous, so the caller goes on before the cancel completes.
     */
    public static void cancelOrder(final String symbol, final CreateOrderData order) {
        if(order != null) {
            HashMap<String,String> params=new HashMap<>();
            params.put("symbol",symbol);
            params.put("order_id",order.getOrder_id());
            if (!RequestSigner.sign(params)) {
                return;
            }

            ApiClient.getService().cancelOrder(params)
                    .enqueue(new BaseCallback<CancleOrderData>() {
                        @Override
                        public void onSuccess(CancleOrderData cancleOrderData) {
                            ToastHelper.showFailToast(AppContextUtils.getStringRes(R.string.ExchangeFragment1));
                            TimerManager.INSTANCE.refreshAll();
                        }
                    });
        }
    }
}
