/*
 * Places buy or sell orders, either limit or market. The Context overload decides whether to ask
 * for the trade password in a dialog. Either way it hands a parameter map to the HashMap overload,
 * which fills in the order fields, signs the map with RequestSigner and sends createOrder. On
 * success it shows a toast, refreshes all timers, posts an ExchangeMarker event and passes the
 * CreateOrderData to the listener. A signing or request failure passes null instead.
 */
package com.lanvilio.lbanknew.Modules.Exchange.Header;

import android.content.Context;

import com.lanvilio.lbanknew.Common.ToastHelper;
import com.lanvilio.lbanknew.Common.dialog.DialogUtils;
import com.lanvilio.lbanknew.Modules.Common.AppContextUtils;
import com.lanvilio.lbanknew.Modules.Common.account.UserInfoHelper;
import com.lanvilio.lbanknew.Modules.Common.http.TradingPair;
import com.lanvilio.lbanknew.Modules.Common.timer.TimerManager;
import com.lanvilio.lbanknew.Modules.Exchange.Data.CreateOrderData;
import com.lanvilio.lbanknew.Modules.Exchange.util.ClickThrottle;
import com.lanvilio.lbanknew.Modules.Exchange.util.ExchangeMarker;
import com.lanvilio.lbanknew.R;
import com.lanvilio.lbanknew.api.ApiClient;
import com.lanvilio.lbanknew.api.BaseCallback;
import com.lanvilio.lbanknew.api.api.RequestSigner;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

/**
 * 下单（限价/市价买卖），交易策略要求时先输入交易密码
 */
public class OrderPlacer {

    /**
     * The password dialog appears only when ClickThrottle.canSubmit is true, the user has a pay
     * password and the pay-password policy covers TRADE; otherwise the order is sent without
     * paypwd. This overload forwards to its listener only when data is non-null, so its caller
     * never receives null.
     */
    public static void placeOrder(Context context, TradingPair pair, boolean isBuy, String price, String amount,
                                  boolean isLimitPrice, OrderPlacingListener listener) {
        HashMap<String, String> params = new HashMap<>();
        if (ClickThrottle.canSubmit && UserInfoHelper.hasPayPassword()
                && UserInfoHelper.checkPayPwdPolicy(UserInfoHelper.PayPwdPolicy.TRADE)) {
            // No order is sent until the dialog's callback delivers the password.
            DialogUtils.showPairTradeDialog(context, "default", password -> {
                // Put into the shared map before the HashMap overload adds the order fields, so
                // paypwd is already present when RequestSigner.sign runs.
                params.put("paypwd", password);
                placeOrder(params, pair, isBuy, price, amount, isLimitPrice, data -> {
                    if (data != null) {
                        // 交易密码在设定的时长内不再询问
                        ClickThrottle.INSTANCE.throttle();
                        listener.onOrderPlacingSuccessful(data);
                    }
                });
            });
        } else {
            placeOrder(params, pair, isBuy, price, amount, isLimitPrice, data -> {
                if (data != null) {
                    listener.onOrderPlacingSuccessful(data);
                }
            });
        }
    }

    /**
     * 按给定参数下单；失败时回调 null
     */
    public static void placeOrder(HashMap<String, String> params, TradingPair pair, boolean isBuy, String price, String amount,
                                  boolean isLimitPrice, OrderPlacingListener listener) {
        // Mutates the caller's map in place: symbol, type, price and amount are overwritten if
        // present, and other keys such as paypwd are kept.
        params.put("symbol", pair.getServerPair());
        // A limit buy sends "buy", a limit sell sends "sell", and a market sell sends
        // "sell_market".
        params.put("type", (isBuy ? "buy" : "sell") + (isLimitPrice ? "" : "_market"));
        // 市价买单的 price 为买入总金额（计价币）
        params.put("price", isLimitPrice || !isBuy ? price : amount);
        params.put("amount", amount);
        // If signing fails, the listener gets null at once and no request is made.
        if (!RequestSigner.sign(params)) {
            listener.onOrderPlacingSuccessful(null);
            return;
        }
        // The toast, the timer refresh and the ExchangeMarker post all run before the listener is
        // called.
        ApiClient.getService().createOrder(params).enqueue(new BaseCallback<CreateOrderData>() {
            @Override
            public void onSuccess(CreateOrderData data) {
                ToastHelper.showSuccessToast(AppContextUtils.getStringRes(R.string.ExchangeModel1));
                TimerManager.INSTANCE.refreshAll();
                EventBus.getDefault().post(new ExchangeMarker());
                listener.onOrderPlacingSuccessful(data);
            }

            @Override
            public void onFailure(Call<CreateOrderData> call, Throwable error) {
                // super.onFailure runs BaseCallback's own failure handling before the listener
                // receives null.
                super.onFailure(call, error);
                listener.onOrderPlacingSuccessful(null);
            }
        });
    }

    /**
     * onOrderPlacingSuccessful also receives null when the HashMap overload fails to sign or send.
     */
    public interface OrderPlacingListener {
        void onOrderPlacingSuccessful(CreateOrderData data);
    }
}
