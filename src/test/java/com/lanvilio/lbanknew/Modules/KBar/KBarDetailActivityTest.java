/*
 * Drives the K-line detail screen under Robolectric and compares what it shows with what the same
 * HTTP service returns when asked directly. Each test builds KBarDetailActivity with a TradingPair
 * in the "pair" extra. It then checks through await until the screen matches the server's numbers.
 * The helpers reach the main chart through the KBarChartManager singleton: bars asks the server
 * for one period's bars, candles counts the candles the chart holds, and data picks one kind of
 * data out of the chart's combined data.
 */
package com.lanvilio.lbanknew.Modules.KBar;

import static com.lanvilio.lbanknew.StandIn.await;
import static com.lanvilio.lbanknew.StandIn.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.LineData;

import com.lanvilio.lbanknew.Modules.Common.account.AmountFormat;
import com.lanvilio.lbanknew.Modules.Common.http.TradingPair;
import com.lanvilio.lbanknew.Modules.KBar.chart.KBarChartManager;
import com.lanvilio.lbanknew.R;
import com.lanvilio.lbanknew.StandIn;
import com.lanvilio.lbanknew.StandInTest;
import com.lanvilio.lbanknew.api.ApiClient;
import com.lanvilio.lbanknew.net.ws.WebSocketManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;


@RunWith(RobolectricTestRunner.class)
public class KBarDetailActivityTest extends StandInTest {
    @Test
    public void theTickPushedOverTheWebSocketShowsThePairsLatestPrice() throws Exception {
        TradingPair pair = new TradingPair("eth_btc");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KBarDetailActivity.class).putExtra("pair", pair);
        KBarDetailActivity activity = Robolectric.buildActivity(KBarDetailActivity.class, intent).setup().get();
        // The expected price is read from the same ticker endpoint the app uses, so the test holds
        // for whatever the server's latest is. It is formatted with the pair's own price precision
        // and the BTC suffix.
        double latest = ApiClient.getService().getTicker("eth_btc").execute().body().getTicker().getLatest();
        String price = AmountFormat.formatWithPrecision(latest, pair.getPricePrecision()) + " BTC";
        assertTrue(await(() -> price.equals(activity.current_price.getText().toString())));
        assertTrue(WebSocketManager.isConnected());
    }

    @Test
    public void theChartsHoldTheServersBarsOfTheChosenPeriodWithTheirAveragesBesideTheAccountsAsset() throws Exception {
        StandIn.logIn("alice", "alice123");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KBarDetailActivity.class).putExtra("pair", new TradingPair("eth_btc"));
        KBarDetailActivity activity = Robolectric.buildActivity(KBarDetailActivity.class, intent).setup().get();
        // The expected bar count is for the period the chart opens on, asked of the server with a
        // size of 400.
        int bars = bars(KBarChartManager.INSTANCE.getPeriodLabel());
        assertTrue(await(() -> candles() == bars));
        // The first line data set holds four fewer points than there are bars, as fits an average
        // over five bars, which first has a value at the fifth bar: 400 bars give 396 points.
        assertEquals(bars - 4, data(KBarChartManager.INSTANCE.getMainChart().getData(), LineData.class).getDataSetByIndex(0).getEntryCount());
        // type_canuse is expected to show 4.2, the asset of the account logged in above.
        assertTrue(await(() -> "4.2".equals(activity.type_canuse.getText().toString())));

        // The tab views are the children of the tab layout's first child. The loop clicks the one
        // whose text is the _1D label, after which the chart is expected to hold the server's
        // "day" bars.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.tab_layout)).getChildAt(0);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if (activity.getString(R.string._1D).equals(((TextView) tabs.getChildAt(i)).getText().toString())) click(tabs.getChildAt(i));
        }
        int days = bars("day");
        assertTrue(await(() -> candles() == days));
    }

    private static int bars(String period) throws Exception {
        return ApiClient.getService().getKBar(Map.of("symbol", "eth_btc", "type", period, "size", "400")).execute().body().size();
    }

    /**
     * Returns -1 while the chart has no data yet, a count no bar list can have, so the await
     * comparisons stay false instead of failing on null.
     */
    private static int candles() {
        CombinedData main = (CombinedData) KBarChartManager.INSTANCE.getMainChart().getData();
        return main == null ? -1 : data(main, CandleData.class).getEntryCount();
    }

    /**
     * Returns the first part of the combined data that is an instance of type, cast to it, or null
     * if there is none.
     */
    private static <T> T data(Object combined, Class<T> type) {
        return ((CombinedData) combined).getAllData().stream().filter(type::isInstance).map(type::cast).findFirst().orElse(null);
    }
}
