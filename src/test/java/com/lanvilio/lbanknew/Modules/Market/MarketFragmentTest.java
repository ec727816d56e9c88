/*
 * Exercises the Markets tab of MainActivity, opened on tab 1 with StandIn.mainOnTab. It covers the
 * quick view of a pair, favourites, the pair search and its history, and price alerts. The area
 * helper finds the page of one area, such as USDT, BTC or the favourites title, among
 * MarketFragment's child fragments, and symbols reads the pairs its adapter holds, in order.
 * Expected values come straight from the server through ApiClient, so a test holds for whatever
 * the server's tickers and bars are at that moment. The price alert tests hand ticks to
 * WebSocketManager.SocketListener directly and read the result from MonitorManager.
 */
package com.lanvilio.lbanknew.Modules.Market;

import static com.lanvilio.lbanknew.StandIn.alert;
import static com.lanvilio.lbanknew.StandIn.await;
import static com.lanvilio.lbanknew.StandIn.click;
import static com.lanvilio.lbanknew.StandIn.fragment;
import static com.lanvilio.lbanknew.StandIn.next;
import static com.lanvilio.lbanknew.StandIn.text;
import static com.lanvilio.lbanknew.StandIn.texts;
import static com.lanvilio.lbanknew.StandIn.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.LineChart;
import com.lanvilio.lbanknew.Modules.Common.MarketOwnerFavorite;
import com.lanvilio.lbanknew.Modules.Common.account.AmountFormat;
import com.lanvilio.lbanknew.Modules.Common.http.TradingPair;
import com.lanvilio.lbanknew.Modules.Common.persistence.SearchHistoryStorage;
import com.lanvilio.lbanknew.Modules.KBar.Data.TickerData;
import com.lanvilio.lbanknew.Modules.KBar.KBarDetailActivity;
import com.lanvilio.lbanknew.Modules.Login.LoginActivity;
import com.lanvilio.lbanknew.Modules.Login.LoginManager;
import com.lanvilio.lbanknew.Modules.Main.MainActivity;
import com.lanvilio.lbanknew.Modules.Market.Data.MarketBean;
import com.lanvilio.lbanknew.Modules.MarketSearch.MarketSearchFragment;
import com.lanvilio.lbanknew.Modules.Monitor.MonitorActivity;
import com.lanvilio.lbanknew.Modules.Monitor.MonitorManager;
import com.lanvilio.lbanknew.R;
import com.lanvilio.lbanknew.StandIn;
import com.lanvilio.lbanknew.StandInTest;
import com.lanvilio.lbanknew.api.ApiClient;
import com.lanvilio.lbanknew.api.api.RequestSigner;
import com.lanvilio.lbanknew.net.ws.WebSocketManager;
import com.lanvilio.lbanknew.network.client.HttpClientProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import okhttp3.Call;


/** The Markets tab, its quick view, favourites, search and price alerts, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MarketFragmentTest extends StandInTest {
    @Test
    public void eachAreaListsItsPairsFromTheServerAndTheHeadersSortThemBothWays() throws Exception {
        MainActivity main = StandIn.mainOnTab(1);
        RecyclerView usdt = area(main, "USDT");
        // The USDT area is expected to list exactly these three pairs, in this order, and to show
        // a row for each before the rows are read.
        assertTrue(await(() -> symbols(usdt).equals(List.of("btc_usdt", "eth_usdt", "lvt_usdt")) && usdt.getChildCount() == 3));
        TickerData.TickerBean btc = ApiClient.getService().getTicker("btc_usdt").execute().body().getTicker();
        List<String> row = texts(usdt.getChildAt(0), new ArrayList<>());
        // The first row should show btc_usdt's latest price at two places and its change as
        // formatPercent gives it, from the same ticker the server returns.
        assertTrue(row.contains(AmountFormat.formatWithPrecision(btc.getLatest(), 2)));
        assertTrue(row.contains(AmountFormat.formatPercent(btc.getChange())));

        List<String> byChange = new ArrayList<>(symbols(usdt));
        Map<String, Double> change = new HashMap<>();
        for (String pair : byChange) change.put(pair, ApiClient.getService().getTicker(pair).execute().body().getTicker().getChange());
        // The comparator puts b before a, so the list runs from the highest change to the lowest.
        // That is what the first tap on the change header should give, and the second tap should
        // give the reverse.
        byChange.sort((a, b) -> Double.compare(change.get(b), change.get(a)));
        click(main.findViewById(R.id.sort_change));
        assertTrue(await(() -> symbols(usdt).equals(byChange)));
        Collections.reverse(byChange);
        click(main.findViewById(R.id.sort_change));
        assertTrue(await(() -> symbols(usdt).equals(byChange)));
    }

    @Test
    public void theQuickViewsStarAddsAPairToTheFavouritesTabAndTakesItOff() throws Exception {
        StandIn.logIn("alice", "alice123");
        MainActivity main = StandIn.mainOnTab(1);
        RecyclerView favorites = area(main, MarketOwnerFavorite.INSTANCE.getFavoriteTitle());
        // Waiting for the favourite list on the login data as well means the star below acts on
        // favourites that are already loaded.
        assertTrue(await(() -> symbols(favorites).equals(List.of("btc_usdt", "eth_btc"))
                && LoginManager.getInstance().getLoginData().getUserFavoriteList() != null));

        RecyclerView usdt = area(main, "USDT");
        assertTrue(await(() -> usdt.getChildCount() == 3));
        // Index 2 is lvt_usdt in the USDT area's order. The star should add it at the end of the
        // favourites, and a second tap should take it off.
        click(usdt.getChildAt(2));
        click(main.findViewById(R.id.add_favorite));
        assertTrue(await(() -> symbols(favorites).equals(List.of("btc_usdt", "eth_btc", "lvt_usdt"))));
        // Each toggle is checked on the server too, through serverFavorites.
        assertTrue(serverFavorites().contains("lvt_usdt"));
        click(main.findViewById(R.id.add_favorite));
        assertTrue(await(() -> symbols(favorites).equals(List.of("btc_usdt", "eth_btc"))));
        assertFalse(serverFavorites().contains("lvt_usdt"));
    }

    @Test
    public void loggedOutTheFavouritesTabAsksForALoginAndAStarOpensIt() throws Exception {
        MainActivity main = StandIn.mainOnTab(1);
        RecyclerView favorites = area(main, MarketOwnerFavorite.INSTANCE.getFavoriteTitle());
        // With no login, the favourites page is expected to show the LoginFirst text instead of
        // pairs.
        assertTrue(await(() -> texts(favorites, new ArrayList<>()).contains(main.getString(R.string.LoginFirst))));
        RecyclerView usdt = area(main, "USDT");
        assertTrue(await(() -> usdt.getChildCount() == 3));
        click(usdt.getChildAt(0));
        click(main.findViewById(R.id.add_favorite));
        // A star tapped with no login is expected to start LoginActivity.
        next(main, LoginActivity.class);
    }

    @Test
    public void aRowOpensTheQuickViewWithItsTickAndTheDaysLineAndItsKLine() throws Exception {
        MainActivity main = StandIn.mainOnTab(1);
        RecyclerView btcArea = area(main, "BTC");
        assertTrue(await(() -> btcArea.getChildCount() == 2));
        // The first of the BTC area's two rows is eth_btc, whose ticker gives the expected high
        // and latest prices at six places.
        click(btcArea.getChildAt(0));
        TickerData.TickerBean tick = ApiClient.getService().getTicker("eth_btc").execute().body().getTicker();
        TextView high = (TextView) main.findViewById(R.id.high_value);
        assertTrue(await(() -> AmountFormat.formatWithPrecision(tick.getHigh(), 6).equals(high.getText().toString())));
        assertEquals(AmountFormat.formatWithPrecision(tick.getLatest(), 6), ((TextView) main.findViewById(R.id.current_price_value)).getText().toString());

        // The day line asks for 96 bars of 15 minutes starting 86400 seconds ago, one day: 96 × 15
        // = 1440 minutes.
        Map<String, String> day = Map.of("symbol", "eth_btc", "type", "15min", "size", "96",
                "time", String.valueOf(System.currentTimeMillis() / 1000 - 86400));
        int bars = ApiClient.getService().getKBar(day).execute().body().size();
        LineChart line = (LineChart) (View) main.findViewById(R.id.chart_layout);
        assertTrue(await(() -> line.getData() != null && line.getData().getEntryCount() == bars - 4));   // the five-bar average, from the fifth bar on

        // The kbar button should open KBarDetailActivity with the same pair in its "pair" extra;
        // TradingPair values are compared with equals.
        click(main.findViewById(R.id.kbar));
        assertEquals(new TradingPair("eth_btc"), next(main, KBarDetailActivity.class).getIntent().getSerializableExtra("pair"));
    }

    @Test
    public void theSearchListsEveryPairFindsAsYouTypeAndAResultOpensTheKLineAndJoinsTheHistory() throws Exception {
        MainActivity main = StandIn.mainOnTab(1);
        click(main.findViewById(R.id.search));
        MarketSearchFragment search = fragment(main.getSupportFragmentManager().getFragments(), MarketSearchFragment.class);
        List<String> pairs = ApiClient.getService().getCurrencyPairs().execute().body();
        RecyclerView index = search.getView().findViewById(R.id.rv_contacts);
        // The search index is expected to hold every pair that the currency pairs endpoint
        // returns.
        assertEquals(pairs.size(), ((BaseQuickAdapter<?, ?>) index.getAdapter()).getData().size());

        ((TextView) search.getView().findViewById(R.id.edit_text)).setText("eth");
        // The results live in a child fragment of the search fragment, found by its container id.
        RecyclerView results = search.getChildFragmentManager().findFragmentById(R.id.result_fragment).getView().findViewById(R.id.recyclerView);
        String favorite = main.getString(R.string.kbar_detail_layout_favorite);
        // Typing eth should leave two rows, each giving a pair name and the favourite label. The
        // flattened texts are therefore four entries, with ETH/BTC before ETH/USDT.
        assertTrue(await(() -> texts(results, new ArrayList<>()).equals(List.of("ETH/BTC", favorite, "ETH/USDT", favorite))));
        // Child 1 is the second row, ETH/USDT. The K-line should open for eth_usdt, and the pair
        // should go to the front of the history.
        click(results.getChildAt(1));
        assertEquals(new TradingPair("eth_usdt"), next(main, KBarDetailActivity.class).getIntent().getSerializableExtra("pair"));
        assertEquals("ETH/USDT", SearchHistoryStorage.getSearchHistory().get(0));
    }

    @Test
    public void theSearchHistoryKeepsTheLatestSixOnceEach() {
        // There are eight adds, with C/D twice. After the seven distinct pairs, the oldest, A/B,
        // has dropped out to keep six. Adding C/D again moves it to the front instead of keeping a
        // second copy, giving C/D, then M/N down to E/F.
        for (String pair : List.of("A/B", "C/D", "E/F", "G/H", "I/J", "K/L", "M/N", "C/D")) SearchHistoryStorage.addSearchHistory(pair);
        assertEquals(List.of("C/D", "M/N", "K/L", "I/J", "G/H", "E/F"), SearchHistoryStorage.getSearchHistory());
    }

    @Test
    public void aPriceAlertSetFromTheQuickViewShowsOnTheKLineAndATickThatCrossesItAlertsOnce() throws Exception {
        TradingPair pair = new TradingPair("eth_btc");
        MainActivity main = StandIn.mainOnTab(1);
        RecyclerView btcArea = area(main, "BTC");
        assertTrue(await(() -> btcArea.getChildCount() == 2));
        click(btcArea.getChildAt(0));
        click(main.findViewById(R.id.monitor));
        MonitorActivity monitor = next(main, MonitorActivity.class);

        double latest = ApiClient.getService().getTicker("eth_btc").execute().body().getTicker().getLatest();
        TextView current = (TextView) monitor.findViewById(R.id.monitor_current_price);
        // The monitor screen's current price should contain the server's latest price at six
        // places.
        assertTrue(await(() -> current.getText().toString().contains(AmountFormat.formatWithPrecision(latest, 6))));
        ((TextView) monitor.findViewById(R.id.monitor_price_input)).setText("0.07");
        // Setting the alert at 0.07 is expected to close the monitor screen and register the pair
        // with MonitorManager.
        click(monitor.findViewById(R.id.monitor_set));
        assertTrue(monitor.isFinishing());
        assertTrue(MonitorManager.INSTANCE.isMonitored(pair));
        KBarDetailActivity kLine = Robolectric.buildActivity(KBarDetailActivity.class, new Intent().putExtra("pair", pair)).setup().get();
        TextView kLineMonitor = (TextView) kLine.findViewById(R.id.monitor_text);
        // The K-line of a monitored pair shows its monitor text in the kbar_tick_monitor colour.
        assertEquals(kLine.getColor(R.color.kbar_tick_monitor), kLineMonitor.getCurrentTextColor());

        // A tick at 0.065 has not crossed the 0.07 alert, so the pair stays monitored.
        new WebSocketManager.SocketListener().handleMessage("{\"pair\":\"eth_btc\",\"tick\":{\"latest\":0.065}}");
        assertTrue(MonitorManager.INSTANCE.isMonitored(pair));
        // 0.0701 crosses 0.07, so the MonitorManager1 alert should name the pair and the price at
        // six places, 0.070100. The alert is then removed so it fires only once, and the K-line
        // text goes back to line_color.
        new WebSocketManager.SocketListener().handleMessage("{\"pair\":\"eth_btc\",\"tick\":{\"latest\":0.0701}}");
        assertTrue(await(() -> String.format(kLine.getString(R.string.MonitorManager1), "ETH/BTC", "0.070100").equals(alert())));
        assertFalse(MonitorManager.INSTANCE.isMonitored(pair));
        assertEquals(kLine.getColor(R.color.line_color), kLineMonitor.getCurrentTextColor());
    }
    @Test
    public void anAlertSetBeforeTheFirstTickTakesItsDirectionFromThatTick() throws Exception {
        TradingPair pair = new TradingPair("abc_btc");   // the stand-in does not list it: its ticks come from the test
        MonitorActivity monitor = Robolectric.buildActivity(MonitorActivity.class, new Intent().putExtra("pair", pair)).setup().get();
        // The alert is set before any tick has arrived for the pair, so it has no direction yet.
        type(monitor, R.id.monitor_price_input, "0.06");
        click(monitor.findViewById(R.id.monitor_set));
        // The first tick, 0.065, is above 0.06, so the alert is expected to become a falling one.
        // The screen's closing is awaited only after this tick.
        new WebSocketManager.SocketListener().handleMessage("{\"pair\":\"abc_btc\",\"tick\":{\"latest\":0.065}}");
        assertTrue(await(monitor::isFinishing));
        assertTrue(MonitorManager.INSTANCE.isMonitored(pair));   // a falling alert, not yet crossed
        // 0.059 falls below 0.06, so the alert fires and the pair is no longer monitored.
        new WebSocketManager.SocketListener().handleMessage("{\"pair\":\"abc_btc\",\"tick\":{\"latest\":0.059}}");
        assertFalse(MonitorManager.INSTANCE.isMonitored(pair));
    }

    @Test
    public void whileTheSocketIsDownTheTicksComeOverHttp() throws Exception {
        StandIn.logIn("alice", "alice123");
        MonitorActivity monitor = Robolectric.buildActivity(MonitorActivity.class, new Intent().putExtra("pair", new TradingPair("eth_btc"))).setup().get();
        String before = latest("eth_btc");
        assertTrue(await(() -> text(monitor, R.id.monitor_current_price).contains(before)));
        // Cancelling the running calls of the shared OkHttp client whose path starts with /ws cuts
        // the socket. The next price change then has to reach the screen over HTTP.
        HttpClientProvider.getClient().dispatcher().runningCalls().stream()
                .filter(call -> call.request().url().encodedPath().startsWith("/ws")).forEach(Call::cancel);   // the network drops
        // A signed sell order at 0.0615 for an amount of 1 trades and moves the latest price,
        // which the monitor screen must then show without the socket.
        ApiClient.getService().createOrder(StandIn.signed(Map.of("symbol", "eth_btc", "type", "sell", "price", "0.0615", "amount", "1"))).execute();
        String traded = latest("eth_btc");   // bob's bid met
        assertTrue(await(() -> text(monitor, R.id.monitor_current_price).contains(traded)));
    }

    /**
     * The latest price of a pair at six places, as the monitor screen shows it.
     */
    private static String latest(String pair) throws Exception {
        return AmountFormat.formatWithPrecision(ApiClient.getService().getTicker(pair).execute().body().getTicker().getLatest(), 6);
    }

    /** The list of one of the Markets tab's areas. */
    private static RecyclerView area(MainActivity main, String area) throws InterruptedException {
        // The one-slot array lets the lambda passed to await hand back the page it found.
        Fragment[] page = new Fragment[1];
        assertTrue(await(() -> {
            MarketFragment market = fragment(main.getSupportFragmentManager().getFragments(), MarketFragment.class);
            // A page matches when its pairType argument equals the area name and its view exists.
            // Until then, or while there is no MarketFragment, the lambda returns false.
            page[0] = market == null ? null : market.getChildFragmentManager().getFragments().stream()
                    .filter(f -> area.equals(f.getArguments().getString("pairType")) && f.getView() != null).findFirst().orElse(null);
            return page[0] != null;
        }));
        return page[0].getView().findViewById(R.id.recyclerView);
    }

    /** The pairs a market list holds, in its order. */
    public static List<String> symbols(RecyclerView list) {
        // The adapter is cast to MarketInnerItemAdapter, and each item gives its MarketBean
        // symbol, such as btc_usdt.
        return ((MarketInnerItemAdapter) list.getAdapter()).getData().stream().map(MarketBean::getSymbol).collect(Collectors.toList());
    }

    private static List<String> serverFavorites() throws Exception {
        // The favourites call needs signed params. The list it returns is the server's, against
        // which the star toggles are checked.
        HashMap<String, String> params = new HashMap<>();
        RequestSigner.sign(params);
        return ApiClient.getService().getOwnSymbols(params).execute().body().getData();
    }
}
