package com.lanvilio.lbanknew.Modules.KBar;

import static com.lanvilio.lbanknew.StandIn.await;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.lanvilio.lbanknew.Modules.Common.account.AmountFormat;
import com.lanvilio.lbanknew.Modules.Common.http.TradingPair;
import com.lanvilio.lbanknew.StandIn;
import com.lanvilio.lbanknew.api.ApiClient;
import com.lanvilio.lbanknew.net.ws.WebSocketManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.exchange.ExchangeServer;

@RunWith(RobolectricTestRunner.class)
public class KBarDetailActivityTest {
    private static ExchangeServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandIn.start();
    }

    @AfterClass
    public static void stopServer() {
        server.shutdown();
    }

    @Test
    public void theTickPushedOverTheWebSocketShowsThePairsLatestPrice() throws Exception {
        TradingPair pair = new TradingPair("eth_btc");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KBarDetailActivity.class).putExtra("pair", pair);
        KBarDetailActivity activity = Robolectric.buildActivity(KBarDetailActivity.class, intent).setup().get();
        double latest = ApiClient.getService().getTicker("eth_btc").execute().body().getTicker().getLatest();
        String price = AmountFormat.formatWithPrecision(latest, pair.getPricePrecision()) + " BTC";
        assertTrue(await(() -> price.equals(activity.current_price.getText().toString())));
        assertTrue(WebSocketManager.isConnected());
    }
}
