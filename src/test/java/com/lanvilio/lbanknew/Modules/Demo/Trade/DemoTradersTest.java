package com.lanvilio.lbanknew.Modules.Demo.Trade;

import static com.lanvilio.lbanknew.StandIn.await;
import static com.lanvilio.lbanknew.StandIn.balance;
import static com.lanvilio.lbanknew.StandIn.click;
import static com.lanvilio.lbanknew.StandIn.orders;
import static com.lanvilio.lbanknew.StandIn.signed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lanvilio.lbanknew.Common.debug.DebugSwitch;
import com.lanvilio.lbanknew.Modules.Common.AppContextUtils;
import com.lanvilio.lbanknew.Modules.Common.account.UserInfoHelper;
import com.lanvilio.lbanknew.Modules.Common.http.TradingPair;
import com.lanvilio.lbanknew.Modules.Exchange.Data.OrdersData;
import com.lanvilio.lbanknew.Modules.Login.Data.LoginData;
import com.lanvilio.lbanknew.Modules.Login.LoginManager;
import com.lanvilio.lbanknew.R;
import com.lanvilio.lbanknew.StandIn;
import com.lanvilio.lbanknew.StandInTest;
import com.lanvilio.lbanknew.api.ApiClient;
import com.lanvilio.lbanknew.net.ws.WebSocketManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/** The debug demo traders, one round each, for the seed's demo account on dave's lbcn pairs. */
@RunWith(RobolectricTestRunner.class)
public class DemoTradersTest extends StandInTest {
    private static final String DEMO = "100****0000";

    @Test
    public void theMarketMakerQuotesOneStepInsideTheBestAskAndBid() throws Exception {
        logInDemo();
        DemoAutoTrader.INSTANCE.register();
        // The quotes expected below: 240000 − 0.01 = 239999.99 to sell and 239500 + 0.01 =
        // 239500.01 to buy.
        WebSocketManager.subscribeDepth(new TradingPair("btc_lbcn"), true, 10);
        // dave's best ask is 240000 and best bid 239500; a step of btc_lbcn's price is 0.01
        assertTrue(await(() -> quotes(orders("btc_lbcn", true)).containsAll(List.of("sell 239999.99", "buy 239500.01"))));
    }

    @Test
    public void theArbitrageTraderTradesOneRoundOfTheProfitableCycle() throws Exception {
        ArbitrageTrader.INSTANCE.reset();
        LoginData demo = logInDemo();
        // Without this, the 239999.99 ask would be the best price and the cycle's first buy would
        // not be at 240000.
        for (OrdersData quote : orders("btc_lbcn", true)) {   // the market maker's, from the other test
            ApiClient.getService().cancelOrder(signed(Map.of("symbol", "btc_lbcn", "order_id", quote.getOrder_id()))).execute();
        }
        BigDecimal lbcn = balance(demo, "lbcn", "free");
        // Turned off in finally, so later tests start with it off even when an await here fails.
        DebugSwitch.setEnabled(true);
        try {
            DemoTradeActivity screen = Robolectric.buildActivity(DemoTradeActivity.class).setup().get();
            // Three seconds of main-looper time let the screen start the trader.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            List<String> cycle = List.of("btc_lbcn", "ltc_btc", "ltc_lbcn");
            // A search finds the cycle only once all three pairs have both depth and a ticker; the
            // next test covers a missing ticker.
            assertTrue(await(() -> ArbitrageTrader.INSTANCE.depthByPair.keySet().containsAll(cycle)
                    && ArbitrageTrader.INSTANCE.tickerByPair.keySet().containsAll(cycle)));
            click(screen.findViewById(R.id.close));   // a search now, should the depth events have come before the start
            // One round done: the count has dropped to 2.
            assertTrue(await(() -> ArbitrageTrader.INSTANCE.remainingRounds == 2));
        } finally {
            DebugSwitch.setEnabled(false);
        }
        // lbcn -> btc -> ltc -> lbcn at the best prices (the newest finished orders), and more lbcn than before
        assertEquals("buy 240000", quotes(orders("btc_lbcn", false)).get(0));
        // Per ltc: 0.00285 × 240000 = 684 paid through btc and 690 back on selling, so the balance
        // grows by about 6 before any fee.
        assertEquals(List.of("buy 0.00285"), quotes(orders("ltc_btc", false)));
        assertEquals(List.of("sell 690"), quotes(orders("ltc_lbcn", false)));
        assertTrue(balance(demo, "lbcn", "free").compareTo(lbcn) > 0);
    }

    @Test
    public void aSearchBeforeAPairsTickerStartsNoTrade() throws Exception {
        ArbitrageTrader.INSTANCE.reset();
        // Cleared so the wait below sees depth received in this test, not what the previous test
        // left.
        ArbitrageTrader.INSTANCE.depthByPair.clear();
        logInDemo();
        DebugSwitch.setEnabled(true);
        try {
            DemoTradeActivity screen = Robolectric.buildActivity(DemoTradeActivity.class).setup().get();
            assertTrue(await(() -> ArbitrageTrader.INSTANCE.depthByPair.keySet().containsAll(List.of("btc_lbcn", "ltc_btc", "ltc_lbcn"))));
            EventBus.getDefault().unregister(ArbitrageTrader.INSTANCE);   // no more depth or tickers for it
            ArbitrageTrader.INSTANCE.tickerByPair.remove("ltc_btc");   // its depth came, its ticker not yet
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));   // the trader starts
            click(screen.findViewById(R.id.close));
            assertFalse(ArbitrageTrader.INSTANCE.busy);   // the only profitable cycle goes through ltc_btc
        } finally {
            DebugSwitch.setEnabled(false);
        }
    }

    /** The demo account logged in with its basic info and assets, and the app's pairs and their config loaded. */
    private static LoginData logInDemo() throws Exception {
        StandIn.logIn(DEMO, "demo1234");
        StandIn.mainOnTab(0);
        // Waits until the account, its assets, the pair list and the LTC_LBCN config are all
        // loaded, since the traders read them.
        assertTrue(await(() -> DEMO.equals(UserInfoHelper.getUsername()) && LoginManager.getInstance().getLoginData().getUserAssetsInfoBean() != null
                && AppContextUtils.getGlobalData().getAllPairs() != null && AppContextUtils.getGlobalData().getAllPairs().contains("LTC_LBCN")
                && AppContextUtils.getGlobalData().getBasicConfigBean() != null
                && AppContextUtils.getGlobalData().getBasicConfigBean().getSymbolConfigBeanHashMap().containsKey("LTC_LBCN")));
        return LoginManager.getInstance().getLoginData();
    }

    /** Orders as "type price". */
    private static List<String> quotes(List<OrdersData> orders) {
        // stripTrailingZeros alone would print 240000 as 2.4E+5; toPlainString keeps "240000", and
        // 0.00285 still loses its trailing zeros.
        return orders.stream().map(o -> o.getType() + " " + BigDecimal.valueOf(o.getPrice()).stripTrailingZeros().toPlainString()).collect(Collectors.toList());
    }
}
