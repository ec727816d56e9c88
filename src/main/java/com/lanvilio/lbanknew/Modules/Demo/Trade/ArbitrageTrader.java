/*
 * Searches the trading pairs for closed cycles that start and end at one coin. When the best
 * quoted prices, after fees, promise a gain, it places the orders leg by leg. init works only for
 * one account in debug mode: it registers for EventBus depth and ticker events, subscribes every
 * pair on a ten-minute Timer and sets started after two seconds. Each depth event stores the book
 * and calls startCycles, whose depth-first searchPath fills the shared path arrays. A hit sets
 * busy and hands the path to executeRound, which chains through placeOrder callbacks to the last
 * leg. busy blocks new searches until a round ends or reset runs.
 */
package com.lanvilio.lbanknew.Modules.Demo.Trade;

import android.os.Handler;

import com.blankj.utilcode.util.ObjectUtils;
import com.google.gson.JsonObject;
import com.lanvilio.lbanknew.Common.ToastHelper;
import com.lanvilio.lbanknew.Common.debug.DebugSwitch;
import com.lanvilio.lbanknew.Modules.Common.AppContextUtils;
import com.lanvilio.lbanknew.Modules.Common.Data.HttpResult;
import com.lanvilio.lbanknew.Modules.Common.account.UserInfoHelper;
import com.lanvilio.lbanknew.Modules.Common.http.TradingPair;
import com.lanvilio.lbanknew.Modules.Common.timer.TimerManager;
import com.lanvilio.lbanknew.Modules.Exchange.Data.CancleOrderData;
import com.lanvilio.lbanknew.Modules.Exchange.Data.CreateOrderData;
import com.lanvilio.lbanknew.Modules.Exchange.Data.SubscribeDepthWebSocketBean;
import com.lanvilio.lbanknew.Modules.Exchange.Header.OrderPlacer;
import com.lanvilio.lbanknew.Modules.Exchange.util.DepthHolder;
import com.lanvilio.lbanknew.Modules.KBar.Data.TickerData;
import com.lanvilio.lbanknew.Modules.KBar.util.SubscribeTickHolder;
import com.lanvilio.lbanknew.R;
import com.lanvilio.lbanknew.api.ApiClient;
import com.lanvilio.lbanknew.api.BaseCallback;
import com.lanvilio.lbanknew.api.api.RequestSigner;
import com.lanvilio.lbanknew.api.model.PairModel;
import com.lanvilio.lbanknew.net.ws.WebSocketManager;
import com.yzj.mycommonlib.Common.math.DecimalMath;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 测试套利程序
 */
public enum ArbitrageTrader {
    INSTANCE;


    private static String logTag = PairModel.TAG;


    // 基础币 -> 可兑换的计价币列表
    ConcurrentHashMap<String, CopyOnWriteArrayList<String>> pairsByBase
            = new ConcurrentHashMap<>();


    // 计价币 -> 可兑换的基础币列表
    ConcurrentHashMap<String, CopyOnWriteArrayList<String>> pairsByQuote
            = new ConcurrentHashMap<>();


    /**
     * Path buffers shared by searchPath and executeRound. Slot i holds the coin at step i, a log
     * note, the pair traded at leg i, its side (0 sells the pair's base, 1 buys it) and the chosen
     * price. searchPath writes pathSymbols[pathLength], so five slots allow paths of up to four
     * legs.
     */
    String[] pathSymbols = {"", "", "", "", ""};
    String[] pathNotes = {"", "", "", "", ""};
    String[] pathPairs = {"", "", "", "", ""};
    int[] pathSides = {0, 0, 0, 0, 0};                      // 操作类型
    double[] pathPrices = {0.0, 0.0, 0.0, 0.0, 0.0};               // 交易价格列表
    /**
     * Set by tryStart before each search, to 3 or 4.
     */
    int pathLength = 3;
    /**
     * executeRound caps the CNY value of a leg at this amount.
     */
    double maxAmount = 200;                                 // 仅用此金额交易
    /**
     * Applied once per leg to the rate and to each leg's output quantity; over three legs the fee
     * alone gives 0.999^3 ≈ 0.997.
     */
    double feeFactor = 0.999;                               // 千一手续费

    /**
     * searchPath trades only when the tradable CNY value maxValue exceeds this.
     */
    double minProfit = 3.0;                                 // 可交易价值（人民币）超过此值才操作
    /**
     * Threshold for the cycle rate: price factors that multiply to 1.006 give 1.006 × 0.997003 ≈
     * 1.00299 after three fees, which passes.
     */
    double slippageFactor = 1.002;                          // 至少千2的收益才操作

    /**
     * Latest order book and ticker per pair, written only by the MAIN-thread event handlers; the
     * ticker supplies the to_cny factor used to convert amounts to CNY.
     */
    HashMap<String, SubscribeDepthWebSocketBean.DepthBean> depthByPair = new HashMap<>();
    HashMap<String, TickerData.TickerBean> tickerByPair = new HashMap<>();
    HashMap<String, Integer> updateCounts = new HashMap<>();

    /**
     * Counted down by executeRound at each finished path; at zero busy stays set, so searching
     * stops until reset.
     */
    int remainingRounds = 3;                                // 重复轮数
    boolean useFullAmount = true;
    private boolean started = false;

    /**
     * Looks for a 3-leg cycle, then a 4-leg one, both from lbcn; the second search does nothing if
     * the first has set busy.
     */
    public void startCycles() {
        tryStart("lbcn", 3);
        tryStart("lbcn", 4);
    }


    /**
     * Also clears started, so tryStart stays idle until markStarted runs again.
     */
    public void reset() {
        busy = false;
        started = false;
        remainingRounds = 3;

    }

    private void tryStart(String symbol, int length) {
        if (busy || !started) {
            return;
        }
        this.pathLength = length;
        searchPath(symbol, 0);
    }

    private void markStarted() {
        ToastHelper.logError(logTag + "start");
        started = true;

    }

    /**
     * Splits each base_quote pair into both lookup maps and subscribes to its depth and ticker
     * streams. For a pair a_b, pairsByBase gets a→b and pairsByQuote gets b→a. It runs on the
     * Timer thread while searchPath reads the maps on the main thread, hence the concurrent map
     * and copy-on-write lists.
     */
    private void subscribePairs() {
        // 预处理好所有币对关系
        ToastHelper.logError(logTag + "prepareWebsocket");
        for (String pair : AppContextUtils.getGlobalData().getAllPairs()) {
            System.out.println(pair);
            String[] parts = pair.toLowerCase().split("_");
            if (!pairsByBase.containsKey(parts[0])) {
                pairsByBase.put(parts[0], new CopyOnWriteArrayList<>());
            }

            pairsByBase.get(parts[0]).add(parts[1]);

            if (!pairsByQuote.containsKey(parts[1])) {
                pairsByQuote.put(parts[1], new CopyOnWriteArrayList<>());
            }

            pairsByQuote.get(parts[1]).add(parts[0]);

            TradingPair tp = new TradingPair(pair);
            WebSocketManager.subscribeDepth(tp, true, 10);
            WebSocketManager.subscribeTick(tp, true);
        }
    }

    /**
     * Proceeds only when started is false, the stored username matches the fixed value and the
     * debug switch is on. Handler() binds to the calling thread's looper, so the call needs a
     * looper thread, as in DemoTradeActivity.onCreate.
     */
    public void init() {
        if (started) return;

        if (!UserInfoHelper.getUsername().equals("100****0000")
                || !DebugSwitch.isDebugEnabled()) {
            return;
        }


        EventBus.getDefault().register(this);

        // Subscribes at once and again every 600000 ms, which is ten minutes.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                subscribePairs();
            }
        }, 0, 600000);
        // started becomes true only after two seconds, so depth events that arrive earlier start
        // no search.
        new Handler().postDelayed(() -> this.markStarted(), 2000);
    }

    /**
     * Set when a profitable path is handed to executeRound; searchPath and both of its loops stop
     * while it is set.
     */
    public boolean busy = false;

    // 取路径中第 index 个交易对
    private TradingPair getCoin(int index) {
        return new TradingPair(pathPairs[index]);
    }

    /**
     * Sends one leg's order and continues the chain from its callback: a non-empty order is stored
     * in lastOrder and executeRound runs for index + 1, with quantity as the incoming amount. On
     * failure at index 1 the first leg's order is cancelled. At index 2 or later the spendable
     * balance of the coin being paid (quote when buying, base when selling) is fetched and written
     * into dcAmount, and the order is retried with retry − 1, so the 3 passed by executeRound
     * allows three retries. A failure at index 0 does nothing further, and busy stays set.
     */
    private void placeOrder(double quantity,
                            HashMap<String, String> params,
                            TradingPair coin,
                            boolean isBuy,
                            double pr,
                            DecimalMath.Value dcAmount, int index, final double remaining,
                            boolean useFullAmount,
                            final int retry) {
        // The first leg always sends the full-amount flag.
        boolean fullAmount = index == 0 ? true : useFullAmount;

        // The price is scaled to the pair's price precision before it is sent.
        OrderPlacer.placeOrder(params, coin, isBuy, DecimalMath.of(pr).scale(coin.getPricePrecision()).asString(),
                dcAmount.asString(), fullAmount, order -> {

                    if (ObjectUtils.isNotEmpty(order)) {
                        lastOrder = order;
                        ToastHelper.logError(logTag + "开始交易：第" + (index + 2) + "次交易，传递数量为：" + quantity);
                        executeRound(remaining, index + 1, quantity);
                        return;
                    }
                    ToastHelper.logError(logTag + "交易失败");

                    if (index == 1) {
                        cancelOrder(pathPairs[0], lastOrder.getOrder_id());
                    } else if (retry > 0 && index > 0) {
                        ToastHelper.logError(logTag + "重试");
                        String targetCoin = isBuy ? coin.getQuoteCoin().toLowerCase() : coin.getBaseCoin().toLowerCase();
                        HashMap<String, String> assetParams = new HashMap<>();
                        assetParams.put("assetCode", targetCoin);
                        RequestSigner.sign(assetParams);
                        ApiClient.getService().getCustomerAsset(assetParams).enqueue(new BaseCallback<HttpResult<JsonObject>>() {
                            @Override
                            public void onSuccess(HttpResult<JsonObject> result) {
                                // Reads the response field asset_<coin> for the coin being paid.
                                String asset = result.getData().get("asset_" + targetCoin).getAsString();
                                dcAmount.setValue(asset);
                                // The retry passes the field useFullAmount, not the argument this
                                // call received.
                                placeOrder(quantity, params, coin, isBuy, pr, dcAmount, index, remaining,
                                        ArbitrageTrader.this.useFullAmount,
                                        retry - 1);

                            }
                        });
                    }


                });
    }

    /**
     * Last successful order; the index-1 failure path cancels it, and at that point it is the
     * first leg's order.
     */
    private CreateOrderData lastOrder;

    /**
     * Places leg index of the path. remaining is the CNY value to trade, capped at maxAmount.
     * quantity is the previous leg's output, or negative on the first leg (searchPath passes
     * −100), so that the first amount is derived from CNY instead.
     */
    private void executeRound(final double remaining,
                              final int index,
                              final double quantity

    ) {
        // All legs are done, so one round is used up; busy is cleared two seconds later only while
        // rounds remain.
        if (index == pathLength) {
            ToastHelper.logError(logTag + " trade over");
            remainingRounds--;
            if (remainingRounds > 0) new Handler().postDelayed(() -> busy = false, 2000);
            return;
        }
        double cappedRemaining = remaining;
        boolean useFullAmount = this.useFullAmount;

        if (remaining > maxAmount) {
            cappedRemaining = maxAmount;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("paypwd", "PAY_PASSWORD_PLACEHOLDER");
        String pair = pathPairs[index];

        TradingPair coin = getCoin(index);
        // On the first leg only, logs the spendable balance of the coin about to be paid and the
        // total CNY.
        if (index == 0) {
            if (pathSides[index] == 0) {
                ToastHelper.logError(logTag + " 当前" + coin.getBaseCoin() + "数量" + UserInfoHelper.findAssetOf(coin.getBaseCoin(), UserInfoHelper.AssetScope.CAN_USE).getAsDouble());
            } else {
                ToastHelper.logError(logTag + " 当前" + coin.getQuoteCoin() + "数量" + UserInfoHelper.findAssetOf(coin.getQuoteCoin(), UserInfoHelper.AssetScope.CAN_USE).getAsDouble());
            }
            ToastHelper.logError(logTag + "当前CNY：" + UserInfoHelper.getTotalCny());
        }
        double prx = pathPrices[index];
        boolean isBuy = (pathSides[index] == 0) ? false : true;
        // The amount is the CNY value divided by price and by to_cny, scaled to quantity
        // precision: 200 CNY at price 0.5 with to_cny 4 gives 200 / 0.5 / 4 = 100 units.
        DecimalMath.Value amount = DecimalMath.of(cappedRemaining).multiply(1 / prx).multiply(1 / tickerByPair.get(pair).getTo_cny()).scale(coin.getQuantityPrecision());
        // Later legs use the incoming quantity instead: when buying it is quote currency, so it is
        // divided by the price; when selling it is already base.
        if (quantity > -1) {
            if (isBuy) {
                amount = DecimalMath.of(quantity / prx);
            } else {
                amount = DecimalMath.of(quantity);
            }
        }

        ToastHelper.logError(logTag + "开始交易：第" + (index + 1) + "次交易");
        ToastHelper.logError(logTag + "开始交易：" + (isBuy ? "买入" : "卖出") + pair);
        ToastHelper.logError(logTag + "开始交易：买卖标志数组 " + Arrays.toString(pathSides) + " 当前index = " + index);

        ToastHelper.logError(logTag + "开始交易：交易单价 = " + prx + " 传值 " + DecimalMath.of(prx).scale(coin.getPricePrecision()).asString());
        ToastHelper.logError(logTag + "开始交易：交易数量 = " + amount.asString());

        ToastHelper.logError(logTag + "开始交易：" + pair + "转人民币 = " + tickerByPair.get(pair).getTo_cny());
        ToastHelper.logError(logTag + "开始交易：可交易人民币金额 = " + cappedRemaining);
        ToastHelper.logError(logTag + "开始交易：实际交易总额（人民币）：" + DecimalMath.of(tickerByPair.get(pair).getTo_cny()).multiply(prx).multiply(amount.asString()).scale(4).asString());
        ToastHelper.logError(logTag + "开始交易：最小交易" + coin.getMinTradeQuantity());


        // An amount below the pair's minimum ends the chain here without clearing busy.
        if (coin.getMinTradeQuantity() > amount.asDouble()) {
            ToastHelper.logError(logTag + " ---error--- 小于最小交易数量限制" + coin.getMinTradeQuantity());
            return;
        }


        // Output carried to the next leg after fees. Buying yields amount × 0.999 base; selling
        // yields amount × price × 0.999 quote. Selling 10 at 2.0 gives 19.98, and a following buy
        // at 0.5 then orders 19.98 / 0.5 = 39.96.
        double nextQuantity = isBuy ? DecimalMath.of(amount.asString()).multiply(feeFactor).asDouble() : DecimalMath.of(amount.asString()).multiply(prx).multiply(feeFactor).asDouble();

        // Without full-amount mode, the order size is overwritten with the incoming quantity on
        // both sides.
        if (!useFullAmount && index > 0) {
            if (isBuy) {
                amount = amount.setValue(quantity);
            } else {
                amount = amount.setValue(quantity);
            }
        }


        // This leg gets three retries.
        placeOrder(nextQuantity,
                params,
                coin,
                isBuy,
                prx,
                amount,
                index,
                cappedRemaining,
                useFullAmount,
                3);


    }

    /**
     * Sends a signed cancel request; on success it shows a failure toast and refreshes all asset
     * data through TimerManager.
     */
    private void cancelOrder(String pair, String orderId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("symbol", pair);
        params.put("order_id", orderId);
        RequestSigner.sign(params);

        ApiClient.getService().cancelOrder(params)
                .enqueue(new BaseCallback<CancleOrderData>() {
                    @Override
                    public void onSuccess(CancleOrderData data) {
                        ToastHelper.showFailToast(AppContextUtils.getStringRes(R.string.ExchangeFragment1));
                        TimerManager.INSTANCE.refreshAll();
                    }
                });
    }

    /**
     * Depth-first search that writes pathSymbols[index] and pathSides[index] as it descends. At
     * depth pathLength it scores the path and, if the path qualifies, starts trading. Coins whose
     * name contains tusd or opx are never stepped on.
     */
    private void searchPath(String symbol, int index) {
        if (busy) return;
        if (symbol.contains("tusd")) return;
        if (symbol.contains("opx")) return;

        pathSymbols[index] = symbol;
        // 算法结束
        if (index == pathLength) {
            // 必须首尾相连
            if (!symbol.equals(pathSymbols[0])) return;

            // rate tracks how many units of the start coin one unit becomes. Any leg with a
            // missing book, a missing ticker or an empty top level sets it to 0, and later legs
            // keep it at 0.
            double rate = 1.0;

            for (int i = 0; i < pathLength; i++) {
                // Side 0 sells: the pair is current_next, the price is the top bid (first entry),
                // and the rate is multiplied by it.
                if (pathSides[i] == 0) {
                    String pair = pathSymbols[i] + "_" + pathSymbols[i + 1];
                    if (!depthByPair.containsKey(pair) || !tickerByPair.containsKey(pair)) {
                        rate = 0;
                    } else if (depthByPair.get(pair).getBids().size() > 0) {
                        if (depthByPair.get(pair).getBids().get(0).size() > 0) {
                            double price = depthByPair.get(pair).getBids().get(0).get(0);
                            pathNotes[i] = "卖出" + pair + " price = " + price + " amount = " + depthByPair.get(pair).getBids().get(0).get(1);
                            pathPairs[i] = pair;
                            rate = rate * price * feeFactor;


                        } else {
                            rate = 0;
                        }
                    } else {
                        rate = 0;
                    }
                } else {
                    // Side 1 buys: the pair is next_current, the price comes from the last entry
                    // of the asks list, and the rate is divided by it because the current coin is
                    // the quote being spent.
                    String pair = pathSymbols[i + 1] + "_" + pathSymbols[i];
                    if (!depthByPair.containsKey(pair) || !tickerByPair.containsKey(pair)) {
                        rate = 0;
                    } else if (depthByPair.get(pair).getAsks().size() > 0) {
                        if (depthByPair.get(pair).getAsks().get(depthByPair.get(pair).getAsks().size() - 1).size() > 0) {
                            double price = depthByPair.get(pair).getAsks().get(depthByPair.get(pair).getAsks().size() - 1).get(0);

                            pathNotes[i] = "买入" + pair + " price = " + price + " amount = " + depthByPair.get(pair).getAsks().get(depthByPair.get(pair).getAsks().size() - 1).get(1);
                            pathPairs[i] = pair;

                            rate = rate / price * feeFactor;


                        } else {
                            rate = 0;
                        }
                    } else {
                        rate = 0;
                    }
                }

            }

            // maxValue becomes the smallest CNY value available at the chosen level across the
            // legs (to_cny × price × qty), or 0 if any level's quantity is below the pair's
            // minimum.
            if (rate > slippageFactor) {
                double maxValue = Double.MAX_VALUE;
                for (int i = 0; i < pathLength; i++) {
                    if (!ObjectUtils.isNotEmpty(pathNotes[i])) continue;
                    double pr;
                    double qty;
                    if (pathSides[i] == 0) {
                        pr = depthByPair.get(pathPairs[i]).getBids().get(0).get(0);
                        qty = depthByPair.get(pathPairs[i]).getBids().get(0).get(1);
                    } else {
                        pr = depthByPair.get(pathPairs[i]).getAsks().get(depthByPair.get(pathPairs[i]).getAsks().size() - 1).get(0);
                        qty = depthByPair.get(pathPairs[i]).getAsks().get(depthByPair.get(pathPairs[i]).getAsks().size() - 1).get(1);
                    }
                    pathPrices[i] = pr;
                    double limitVolume = DecimalMath.of(tickerByPair.get(pathPairs[i]).getTo_cny()).multiply(pr).multiply(qty).asDouble();
                    if (limitVolume < maxValue) {
                        maxValue = limitVolume;
                    }

                    if (new TradingPair(pathPairs[i]).getMinTradeQuantity() > qty) {
                        maxValue = 0;
                    }
                }
                if (busy) return;
                // Trades only if that value exceeds minProfit and each leg's quantity, maxValue /
                // price / to_cny, reaches the pair's minimum: 150 CNY at price 0.5 and to_cny 6
                // needs 50 units.
                if (maxValue > minProfit) {
                    for (int i = 0; i < pathLength; i++) {

                        TradingPair coin = new TradingPair(pathPairs[i]);
                        double neededQuantity = DecimalMath.of(maxValue).multiply(1 / pathPrices[i]).multiply(1 / tickerByPair.get(pathPairs[i]).getTo_cny()).asDouble();
                        ToastHelper.logError(logTag + pathNotes[i] + " 需要交易的数量：" + neededQuantity);
                        if (neededQuantity < coin.getMinTradeQuantity()) {
                            ToastHelper.logError(logTag + " ---error--- 小于最小交易数量限制" + coin.getMinTradeQuantity());
                            return;
                        }
                    }
                    // busy is set before executeRound so that the enclosing searchPath loops stop
                    // at their next check.
                    busy = true;
                    ToastHelper.logError(logTag + "最大可买价值（人民币）" + maxValue);
                    ToastHelper.logError(logTag + "收益率" + rate);
                    ToastHelper.logError(logTag + "收益额(人民币）" + (rate - 1) * maxValue);
                    ToastHelper.logError(logTag + "最大收益情况下币的变动" + ((rate - 1) * maxValue) / tickerByPair.get(pathPairs[0]).getTo_cny());
                    ToastHelper.logError(logTag + "----------------------------");


                    // −100 marks the first leg, so executeRound sizes it from maxValue.
                    executeRound(maxValue, 0, -100);

                }
            }


            return;
        }


        // With the current coin as quote, stepping to a base coin is a buy (side 1); with it as
        // base, the loop below steps to a quote as a sell (side 0). Each loop returns as soon as
        // busy is set.
        if (pairsByQuote.containsKey(symbol)) {
            for (String nextPair : pairsByQuote.get(symbol)) {
                if (!busy) {
                    pathSides[index] = 1;
                    searchPath(nextPair, index + 1);
                } else {
                    return;
                }
            }
        }

        if (pairsByBase.containsKey(symbol)) {
            for (String nextPair : pairsByBase.get(symbol)) {
                if (!busy) {
                    pathSides[index] = 0;
                    searchPath(nextPair, index + 1);
                } else {
                    return;
                }
            }
        }
    }


    /**
     * Runs on the main thread: stores the latest book for the pair, counts its updates and starts
     * a search on every depth update.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DepthHolder event) {

        String pair = event.getDepthBean().getPair();
        depthByPair.put(pair, event.getDepthBean().getDepth());
        if (!updateCounts.containsKey(pair)) {
            updateCounts.put(pair, 0);
        }
        updateCounts.put(pair, updateCounts.get(pair) + 1);
        if (updateCounts.get(pair) > 22) {
        }

        startCycles();
    }

    /**
     * Stores the latest ticker under the pair's server name; searchPath treats a pair without a
     * ticker as unusable.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SubscribeTickHolder event) {
        tickerByPair.put(event.getBean().getPair().getServerPair(), event.getBean().getTick());
    }
}
