/*
 * Drives the Trade tab and the trade screens under Robolectric, and checks the results against the
 * order and balance answers fetched through ApiClient with signed parameters. Most tests log in
 * with StandIn, open the main screen on tab index 2, act through the views, and then wait with
 * await until the UI or the account state matches what the API reports. Balances and order lists
 * are read before and after an action so that the differences can be asserted. The ids helper
 * turns order lists into id lists, and bob logs a second account in through the API.
 */
package com.lanvilio.lbanknew.Modules.Exchange;

import static com.lanvilio.lbanknew.StandIn.await;
import static com.lanvilio.lbanknew.StandIn.balance;
import static com.lanvilio.lbanknew.StandIn.click;
import static com.lanvilio.lbanknew.StandIn.fragment;
import static com.lanvilio.lbanknew.StandIn.next;
import static com.lanvilio.lbanknew.StandIn.orders;
import static com.lanvilio.lbanknew.StandIn.signed;
import static com.lanvilio.lbanknew.StandIn.text;
import static com.lanvilio.lbanknew.StandIn.texts;
import static com.lanvilio.lbanknew.StandIn.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvilio.lbanknew.Modules.Common.AppContextUtils;
import com.lanvilio.lbanknew.Modules.Common.account.AmountFormat;
import com.lanvilio.lbanknew.Modules.Common.http.TradingPair;
import com.lanvilio.lbanknew.Modules.Common.language.LanguageManager;
import com.lanvilio.lbanknew.Modules.Exchange.Data.OrdersData;
import com.lanvilio.lbanknew.Modules.ExchangeSearch.ExchangeSearchFragment;
import com.lanvilio.lbanknew.Modules.ExchangeSearch.ExchangeSearchInnerFragment;
import com.lanvilio.lbanknew.Modules.ExchangeSearch.PairSelectedEvent;
import com.lanvilio.lbanknew.Modules.Login.Data.LoginData;
import com.lanvilio.lbanknew.Modules.Login.LoginActivity;
import com.lanvilio.lbanknew.Modules.Login.LoginManager;
import com.lanvilio.lbanknew.Modules.Main.MainActivity;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;


/** The Trade tab: placing and cancelling orders, the history and switching the pair, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ExchangeFragmentTest extends StandInTest {
    /**
     * Alice sells 1 ETH at 0.0615 BTC into Bob's resting bid at that price, so exactly 1 × 0.0615
     * = 0.0615 BTC changes hands. Alice loses 1 free ETH and gains 0.0615 free BTC, and Bob gains
     * 1 free ETH while the frozen BTC behind his bid drops by 0.0615. Because the checks are exact
     * equalities, they leave no room for a fee on this trade.
     */
    @Test
    public void aSellThatCrossesARestingBidFillsAndMovesBothAccountsBalances() throws Exception {
        StandIn.logIn("alice", "alice123");
        LoginData alice = LoginManager.getInstance().getLoginData(), bob = bob();
        BigDecimal aliceEth = balance(alice, "eth", "free"), aliceBtc = balance(alice, "btc", "free");
        BigDecimal bobEth = balance(bob, "eth", "free"), bobBtcFrozen = balance(bob, "btc", "freeze");
        MainActivity main = StandIn.mainOnTab(2);
        ((TabLayout) main.findViewById(R.id.exchange_tab)).getTabAt(1).select();
        type(main, R.id.exchange_price_input, "0.0615");
        type(main, R.id.exchange_amount_input, "1");
        click(main.findViewById(R.id.exchange_buyorsell_btn));

        assertTrue(await(() -> main.getString(R.string.ExchangeModel1).equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("", text(main, R.id.exchange_amount_input));
        // compareTo is used rather than equals because BigDecimal.equals also compares scale, so
        // 1.0 would not equal 1.00.
        assertEquals(0, aliceEth.subtract(BigDecimal.ONE).compareTo(balance(alice, "eth", "free")));
        assertEquals(0, aliceBtc.add(new BigDecimal("0.0615")).compareTo(balance(alice, "btc", "free")));
        assertEquals(0, bobEth.add(BigDecimal.ONE).compareTo(balance(bob, "eth", "free")));
        assertEquals(0, bobBtcFrozen.subtract(new BigDecimal("0.0615")).compareTo(balance(bob, "btc", "freeze")));
        // The expected label is built from the ETH balance before the trade minus the 1 sold, at
        // precision 4, and it is awaited rather than read at once.
        String available = AmountFormat.formatWithPrecision(aliceEth.doubleValue() - 1, 4) + " ETH";
        assertTrue(await(() -> available.equals(text(main, R.id.exchange_amount_canuse))));
    }

    @Test
    public void loggedOutTheOrderButtonOpensTheLoginAndAnOrderBelowTheMinimumOrPastTheBalanceIsRefused() throws Exception {
        // Waits for the global error map before the first tap, since the refusals below are
        // checked against LanguageManager's error messages.
        assertTrue(await(() -> AppContextUtils.getGlobalData().getErrorMap() != null));
        MainActivity main = StandIn.mainOnTab(2);
        click(main.findViewById(R.id.exchange_buyorsell_btn));
        next(main, LoginActivity.class);

        StandIn.logIn("alice", "alice123");
        // The open-order count before the two attempts must be the same afterwards, which shows
        // that neither refused order was created.
        int open = orders("eth_btc", true).size();
        type(main, R.id.exchange_price_input, "0.06");
        // An amount of 0.0001 at price 0.06 is the tiny order, and it is expected to be refused
        // with the message for error 10011.
        type(main, R.id.exchange_amount_input, "0.0001");
        click(main.findViewById(R.id.exchange_buyorsell_btn));
        assertTrue(await(() -> LanguageManager.INSTANCE.getErrorMessage(10011).equals(ShadowToast.getTextOfLatestToast())));
        // Only the amount changes, so 100 at the price typed before must be refused with the
        // message for error 10006.
        type(main, R.id.exchange_amount_input, "100");
        click(main.findViewById(R.id.exchange_buyorsell_btn));
        assertTrue(await(() -> LanguageManager.INSTANCE.getErrorMessage(10006).equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(open, orders("eth_btc", true).size());
    }

    @Test
    public void theOpenOrdersAreListedAndACancelledOneLeavesTheListAndFreesItsBalance() throws Exception {
        StandIn.logIn("alice", "alice123");
        LoginData alice = LoginManager.getInstance().getLoginData();
        List<OrdersData> resting = orders("eth_btc", true);
        List<String> open = ids(resting);
        MainActivity main = StandIn.mainOnTab(2);
        RecyclerView list = fragment(main.getSupportFragmentManager().getFragments(), ExchangeFragment.class).getView().findViewById(R.id.recyclerView);
        ExchangeAdapter adapter = (ExchangeAdapter) list.getAdapter();
        assertTrue(await(() -> ids(adapter.getData()).equals(open)));

        // This is the row of the first open buy. The test needs Alice to have one, or get() throws
        // NoSuchElementException.
        int row = ids(adapter.getData()).indexOf(resting.stream().filter(o -> o.getType().equals("buy")).findFirst().get().getOrder_id());
        OrdersData buy = (OrdersData) adapter.getData().get(row);
        BigDecimal btc = balance(alice, "btc", "free");
        // The adapter counts its header views before the data rows, so a data row's view holder
        // sits at the row index plus the header count.
        int position = row + adapter.getHeaderLayoutCount();
        // RecyclerView binds only the rows near the screen, so the row is scrolled to and its
        // holder awaited before the cancel button is tapped.
        list.scrollToPosition(position);
        assertTrue(await(() -> list.findViewHolderForAdapterPosition(position) != null));
        click(list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.exchange_killorder));
        assertTrue(await(() -> !ids(adapter.getData()).contains(buy.getOrder_id())));
        assertTrue(!ids(orders("eth_btc", true)).contains(buy.getOrder_id()));
        // Cancelling frees the BTC held for the unfilled part, which is price × (amount − dealt
        // amount). For example, 0.05 × (0.1 − 0.02) = 0.004 BTC returns to free.
        BigDecimal freed = BigDecimal.valueOf(buy.getPrice()).multiply(new BigDecimal(buy.getDisplayAmount()).subtract(new BigDecimal(buy.getDisplayDeal_amount())));
        assertEquals(0, btc.add(freed).compareTo(balance(alice, "btc", "free")));
    }

    @Test
    public void twoOrdersCancelledInQuickSuccessionBothLeaveTheList() throws Exception {
        StandIn.logIn("alice", "alice123");
        List<String> open = ids(orders("eth_btc", true));
        for (int i = 0; i < 2; i++) {   // the two newest, the first rows
            // Two buys of 0.1 at 0.05 are added through the API so that the list has two fresh
            // rows to cancel.
            ApiClient.getService().createOrder(signed(Map.of("symbol", "eth_btc", "type", "buy", "price", "0.05", "amount", "0.1"))).execute();
        }
        List<String> all = ids(orders("eth_btc", true));
        MainActivity main = StandIn.mainOnTab(2);
        RecyclerView list = fragment(main.getSupportFragmentManager().getFragments(), ExchangeFragment.class).getView().findViewById(R.id.recyclerView);
        ExchangeAdapter adapter = (ExchangeAdapter) list.getAdapter();
        assertTrue(await(() -> ids(adapter.getData()).equals(all)));
        // This is the adapter position of the first data row, right after the headers. Scrolling
        // to the position after it brings both rows into view.
        int first = adapter.getHeaderLayoutCount();
        list.scrollToPosition(first + 1);
        assertTrue(await(() -> list.findViewHolderForAdapterPosition(first) != null && list.findViewHolderForAdapterPosition(first + 1) != null));
        // Both cancel buttons are clicked straight away with no wait between them, and the list
        // must still end with exactly the orders that were open before the two buys.
        list.findViewHolderForAdapterPosition(first).itemView.findViewById(R.id.exchange_killorder).performClick();
        list.findViewHolderForAdapterPosition(first + 1).itemView.findViewById(R.id.exchange_killorder).performClick();   // before the first answer
        assertTrue(await(() -> ids(adapter.getData()).equals(open)));
    }

    /**
     * An ExchangeActivity opened for selling on a pair with no depth gets one latest price of 0.5
     * and a typed amount of 2. Its value estimate must still read ≈¥ 0.00 rather than a value
     * taken from that price.
     */
    @Test
    public void aMarketSellAmountTypedBeforeThePairsFirstDepthWaitsForIt() throws Exception {
        StandIn.logIn("alice", "alice123");
        // a pair the stand-in does not list: no depth comes, and its tick comes from the test
        ExchangeActivity trade = Robolectric.buildActivity(ExchangeActivity.class,
                new Intent().putExtra("pair", new TradingPair("abc_btc")).putExtra("buy", false)).setup().get();
        // A socket message for the pair is fed straight into a SocketListener, as if the WebSocket
        // had sent it.
        new WebSocketManager.SocketListener().handleMessage("{\"pair\":\"abc_btc\",\"tick\":{\"latest\":0.5}}");
        click(trade.findViewById(R.id.limit_price_text));
        click(((MaterialDialog) ShadowDialog.getLatestDialog()).getRecyclerView().getChildAt(1));
        type(trade, R.id.exchange_amount_input, "2");
        assertEquals("≈¥ 0.00", text(trade, R.id.exchange_value_unit));
        EventBus.getDefault().post(new PairSelectedEvent(new TradingPair("eth_btc")));   // the Trade tab's pair for the next tests
    }

    @Test
    public void theHistoryLinkListsThePairsFinishedOrders() throws Exception {
        StandIn.logIn("alice", "alice123");
        // A sell of 0.5 at 0.0600. The first history row later shows 0.5 / 0.5, so this order is
        // expected to fill completely and appear among the finished orders.
        ApiClient.getService().createOrder(signed(Map.of("symbol", "eth_btc", "type", "sell", "price", "0.0600", "amount", "0.5"))).execute();
        MainActivity main = StandIn.mainOnTab(2);
        click(main.findViewById(R.id.exchange_history_orderlist));
        HistoryEntrustActivity history = next(main, HistoryEntrustActivity.class);

        Map<String, String> page = Map.of("symbol", "eth_btc", "current_page", "1", "page_length", "20");
        List<String> finished = ids(ApiClient.getService().getOrdersHistory(signed(page)).execute().body().getOrders());
        RecyclerView list = (RecyclerView) history.findViewById(R.id.recyclerView);
        assertTrue(await(() -> ids(((ExchangeAdapter) list.getAdapter()).getData()).equals(finished) && list.getChildCount() > 0));
        assertTrue(texts(list.getChildAt(0), new ArrayList<>()).contains("0.5 / 0.5"));
    }

    /**
     * Runs without a login. The search pager has one page per trade area in the basic config plus
     * one more. Picking the second USDT row switches the Trade tab to ETH/USDT, and its asks list
     * then shows that pair's depth.
     */
    @Test
    public void aPairChosenInTheSearchBecomesTheTradeTabsPairWithItsDepth() throws Exception {
        MainActivity main = StandIn.mainOnTab(2);
        click(main.findViewById(R.id.item_pair_layout));
        ExchangeSearchFragment search = fragment(main.getSupportFragmentManager().getFragments(), ExchangeSearchFragment.class);
        int areas = AppContextUtils.getGlobalData().getBasicConfigBean().getTradeArea().size();
        assertEquals(areas + 1, ((ViewPager) search.getView().findViewById(R.id.view_pager)).getAdapter().getCount());

        Fragment usdt = search.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ExchangeSearchInnerFragment && "USDT".equals(f.getArguments().getString("pairType"))).findFirst().get();
        RecyclerView rows = usdt.getView().findViewById(R.id.recyclerView);
        assertTrue(await(() -> ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() == 3 && rows.getChildCount() >= 3));
        click(rows.getChildAt(1));
        assertTrue(await(() -> "ETH/USDT".equals(text(main, R.id.frag_exchange_title))));
        RecyclerView asks = (RecyclerView) main.findViewById(R.id.exchange_up_recycleview);
        assertTrue(await(() -> texts(asks, new ArrayList<>()).contains("1875.00")));
    }
    /**
     * Each element is cast to OrdersData, so a list holding anything else throws
     * ClassCastException. List<?> lets both the adapter data and the API lists use this helper.
     */
    private static List<String> ids(List<?> orders) {
        return orders.stream().map(o -> ((OrdersData) o).getOrder_id()).collect(Collectors.toList());
    }

    /** Bob's keys: his log-in needs the code sent to his phone. */
    private static LoginData bob() throws Exception {
        // Sends Bob's login code first, because the login below reads that code back from the
        // server by type and phone number, so these two calls must run in this order.
        ApiClient.getService().sendMobileCode(Map.of("username", "bob", "type", "mobile_login")).execute();
        return ApiClient.getService().login(Map.of("username", "bob", "password", "bob123",
                "mCode", server.sentCode("mobile_login", "13800000002"))).execute().body().getData();
    }
}
