/*
 * Runs a demo trader on one pair that keeps a sell order just below the best ask and a buy order
 * just above the best bid. After register() subscribes the singleton to the event bus, each depth
 * update goes to onEvent. It compares the book's top prices with the prices it last quoted, then
 * cancels through OrderCanceller and places new orders through placeOrder. The server's order
 * results are kept in sellOrder and buyOrder so a later move can cancel them.
 */
package com.lanvilio.lbanknew.Modules.Demo.Trade;

import com.lanvilio.lbanknew.Common.ToastHelper;
import com.lanvilio.lbanknew.Modules.Common.AppContextUtils;
import com.lanvilio.lbanknew.Modules.Common.http.TradingPair;
import com.lanvilio.lbanknew.Modules.Common.timer.TimerManager;
import com.lanvilio.lbanknew.Modules.Exchange.Data.CreateOrderData;
import com.lanvilio.lbanknew.Modules.Exchange.util.DepthHolder;
import com.lanvilio.lbanknew.R;
import com.lanvilio.lbanknew.api.ApiClient;
import com.lanvilio.lbanknew.api.BaseCallback;
import com.lanvilio.lbanknew.api.api.RequestSigner;
import com.lanvilio.lbanknew.api.model.PairModel;
import com.yzj.mycommonlib.Common.math.DecimalMath;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public enum  DemoAutoTrader {
    INSTANCE;

    /**
     * Set later in placeOrder's callback. They stay null until an order succeeds, and
     * OrderCanceller sends nothing for a null order.
     */
    private CreateOrderData sellOrder;
    private CreateOrderData buyOrder;
    private TradingPair pair=new TradingPair("btc_lbcn");
    /**
     * Prices last quoted per side. 0 means nothing has been quoted yet, which keeps the self-step
     * branches in onEvent off.
     */
    private double sellPrice=0;
    private double buyPrice=0;
    private static String defaultSymbol= PairModel.DEFAULT_SYMBOL;
    /**
     * The guard prevents a second registration, which EventBus rejects by throwing.
     */
    public void register() {
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    public void placeOrder(final boolean buy, double price) {

        Map<String,String> params=new HashMap<>();
        // If signing fails, nothing is sent, but the price already stored by onEvent stays in
        // place.
        params.put("paypwd", "PAYPWD_PLACEHOLDER");
        params.put("symbol", pair.getServerPair());
        params.put("type", buy? "buy": "sell");
        params.put("price", ""+price);
        // The amount is always one smallest quantity unit; a quantity precision of 4 sends
        // "0.0001".
        params.put("amount", buildPriceStep(pair.getQuantityPrecision()));
        if (!RequestSigner.sign(params)) {
            return;
        }

        ApiClient.getService().createOrder(params)
                .enqueue(new BaseCallback<CreateOrderData>() {
                    @Override
                    public void onSuccess(CreateOrderData result) {
                        // Each success overwrites the field for its side, so only the latest order
                        // per side can be cancelled later.
                        if(buy)
                            buyOrder=result;
                        else
                            sellOrder=result;
                        ToastHelper.showFailToast(AppContextUtils.getStringRes(R.string.ExchangeModel1));
                        TimerManager.INSTANCE.refreshAll();
                    }
                });
    }

    /**
     * Builds one unit in the last decimal place. Precision 3 gives "0." + "00" + "1" = "0.001".
     * Precision 0 and precision 1 both give "0.1", because the loop does not run for either.
     */
    private String buildPriceStep(int precision) {
        StringBuilder sb = new StringBuilder("0.");
        for(int i = 0; i < precision-1; ++i)
            sb.append("0");
        sb.append("1");
        return sb.toString();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent( DepthHolder event) {
        // Reacts only to depth for this pair, and only when each side has at least two levels,
        // since the second level of each side is read.
        if(event.getDepthBean().getPair().equals(pair.getServerPair()) && event.getDepthBean().getDepth().getAsks().size() > 1 && event.getDepthBean().getDepth().getBids().size() > 1) {
            int ask_size = event.getDepthBean().getDepth().getAsks().size();
            // The last ask entry is taken as the best ask, while bids are read from index 0. The
            // first value of each entry is its price.
            double sell1_price = event.getDepthBean().getDepth().getAsks().get(ask_size - 1).get(0);
            double sell2_price = event.getDepthBean().getDepth().getAsks().get(ask_size - 2).get(0);
            // One tick under the second ask: 100.05 with price precision 2 gives 100.04.
            double sell_step_price = DecimalMath.of(sell2_price).add("-" + buildPriceStep(pair.getPricePrecision())).doubleValue();

            double buy1_price = event.getDepthBean().getDepth().getBids().get(0).get(0);
            double buy2_price = event.getDepthBean().getDepth().getBids().get(1).get(0);
            double buy_step_price = DecimalMath.of(buy2_price).add(buildPriceStep(pair.getPricePrecision())).doubleValue();

            // The best ask differs from the last quote, so the old sell is cancelled and a new one
            // is placed one tick lower. For example, 100.03 becomes 100.02. The cancel and the new
            // order are sent without waiting for each other.
            if(sell1_price != sellPrice) {//对方抬价，先撤销之前订单，再卖比卖1低一格的价格
                OrderCanceller.cancelOrder(pair.getServerPair(), sellOrder);
                sellPrice = DecimalMath.of(sell1_price).add("-"+buildPriceStep(pair.getPricePrecision())).doubleValue();
                placeOrder(false, sellPrice);
            } else if(sellPrice != 0) {//自己抬价
                if(sellPrice < sell_step_price) {//自己抬一步，不需要撤销之前订单
                    sellPrice = sell_step_price;
                    placeOrder(false, sellPrice);
                }
            }

            // The same rule for bids, one tick higher: a best bid of 99.97 gives 99.98.
            if(buy1_price != buyPrice) {//对方压价，先撤销之前订单，再买比买1高一格的价格
                OrderCanceller.cancelOrder(pair.getServerPair(), buyOrder);
                buyPrice = DecimalMath.of(buy1_price).add(buildPriceStep(pair.getPricePrecision())).doubleValue();
                placeOrder(true, buyPrice);
            } else if(buyPrice != 0) {//自己压价
                if(buyPrice > buy_step_price) {//自己压一步，不需要撤销之前订单
                    buyPrice = buy_step_price;
                    placeOrder(true, buyPrice);
                }
            }
        }
    }
}
