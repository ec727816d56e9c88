/*
 * Drives ad management for a test user who is opened from the C2C tab, and checks the screens
 * against balances and lists read through ApiClient. Some ads are published through the service
 * call the app uses, so a test can start with ads already listed. Results arrive asynchronously,
 * so checks wait with await, and card scrolls a list to an ad it holds but has not laid out,
 * letting a later pass find that ad.
 */
package com.lanvilio.lbanknew.Modules.C2C;

import static com.lanvilio.lbanknew.Modules.C2C.C2CTest.ads;
import static com.lanvilio.lbanknew.Modules.C2C.C2CTest.c2cTab;
import static com.lanvilio.lbanknew.Modules.C2C.C2CTest.keys;
import static com.lanvilio.lbanknew.Modules.C2C.C2CTest.order;
import static com.lanvilio.lbanknew.Modules.C2C.C2CTest.row;
import static com.lanvilio.lbanknew.StandIn.alert;
import static com.lanvilio.lbanknew.StandIn.await;
import static com.lanvilio.lbanknew.StandIn.balance;
import static com.lanvilio.lbanknew.StandIn.click;
import static com.lanvilio.lbanknew.StandIn.fragment;
import static com.lanvilio.lbanknew.StandIn.next;
import static com.lanvilio.lbanknew.StandIn.passSecurityCheck;
import static com.lanvilio.lbanknew.StandIn.signed;
import static com.lanvilio.lbanknew.StandIn.text;
import static com.lanvilio.lbanknew.StandIn.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lanvilio.lbanknew.Common.CustomView.Dialog.C2CNoticeDialog;
import com.lanvilio.lbanknew.Modules.C2C.Advertisement.AdvAddnewFrag;
import com.lanvilio.lbanknew.Modules.C2C.Advertisement.AdvDetailsActivity;
import com.lanvilio.lbanknew.Modules.C2C.Advertisement.AdvListActivity;
import com.lanvilio.lbanknew.Modules.C2C.Advertisement.AdvMainActivity;
import com.lanvilio.lbanknew.Modules.C2C.Advertisement.AdvTradeItemAdapter;
import com.lanvilio.lbanknew.Modules.C2C.Advertisement.AdvTradedListFrag;
import com.lanvilio.lbanknew.Modules.C2C.Advertisement.AdvTradingListFrag;
import com.lanvilio.lbanknew.Modules.C2C.Data.AcceptantMylistBean;
import com.lanvilio.lbanknew.Modules.C2C.OrderStatus.StatusPayActivity;
import com.lanvilio.lbanknew.Modules.Common.ActivityNavigator;
import com.lanvilio.lbanknew.Modules.Login.Data.LoginData;
import com.lanvilio.lbanknew.Modules.Login.LoginManager;
import com.lanvilio.lbanknew.R;
import com.lanvilio.lbanknew.StandInTest;
import com.lanvilio.lbanknew.api.ApiClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** erin's ad management against the stand-in: the notice, publishing, live and ended ads, pausing and withdrawing, an ad's orders and details. */
@RunWith(RobolectricTestRunner.class)
public class AdvertisementTest extends StandInTest {

    @Test
    public void adManagementHostsItsTabsAndShowsTheNoticeUntilItIsRead() throws Exception {
        AdvMainActivity ads = adsScreen();
        List<Fragment> tabs = ads.getSupportFragmentManager().getFragments();
        assertNotNull(fragment(tabs, AdvAddnewFrag.class));
        assertNotNull(fragment(tabs, AdvTradingListFrag.class));
        assertNotNull(fragment(tabs, AdvTradedListFrag.class));
        // orElseThrow fails the test if no notice dialog was shown when the screen first opened.
        Dialog notice = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof C2CNoticeDialog).findFirst().orElseThrow();
        assertTrue(await(() -> ((TextView) notice.findViewById(R.id.content)).getText().toString().startsWith("1.A sell ad holds its LBCN")));
        click(notice.findViewById(R.id.makesure));
        // Confirming the notice sets the logged-in user's noticeFlag to 1, after which reopening
        // the screen adds no second notice.
        assertTrue(await(() -> "1".equals(LoginManager.getInstance().getLoginData().getAcceptantAssetBean().getNoticeFlag())));

        ActivityNavigator.openAdvMain(ads);
        next(ads, AdvMainActivity.class);
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof C2CNoticeDialog).count());
    }

    @Test
    public void aPublishedAdIsListedLiveWithItsAmountReservedAndLimitsOutOfOrderAreRefused() throws Exception {
        AdvMainActivity ads = adsScreen();
        LoginData erin = LoginManager.getInstance().getLoginData();
        BigDecimal frozen = balance(erin, "lbcn", "freeze");
        View form = fragment(ads.getSupportFragmentManager().getFragments(), AdvAddnewFrag.class).getView();
        TextView amount = form.findViewById(R.id.adv_sell_max);
        // A number following the AdvAddnewFrag9 text in the hint shows that the form's data has
        // loaded.
        assertTrue(await(() -> String.valueOf(amount.getHint()).matches(ads.getString(R.string.AdvAddnewFrag9) + "\\d+")));
        ((TextView) form.findViewById(R.id.adv_price)).setText("1.05");
        amount.setText("1000");
        ((TextView) form.findViewById(R.id.adv_sell_mix)).setText("500");
        ((TextView) form.findViewById(R.id.adv_sell_limit)).setText("200");
        ((TextView) form.findViewById(R.id.adv_psd)).setText("112233");
        click(form.findViewById(R.id.makesure));
        // A minimum of 500 above a limit of 200 is refused with the AdvAddnewFrag6 alert.
        assertTrue(await(() -> ads.getString(R.string.AdvAddnewFrag6).equals(alert())));

        ((TextView) form.findViewById(R.id.adv_sell_limit)).setText("1000");
        // With limits of 500 to 1000 in order, the submit goes through the security check and
        // succeeds.
        click(form.findViewById(R.id.makesure));
        passSecurityCheck();
        assertTrue(await(() -> ads.getString(R.string.C2CModel5).equals(ShadowToast.getTextOfLatestToast())));
        // Publishing a sell ad of 1000 LBCN adds 1000 to the frozen LBCN balance.
        assertEquals(frozen.add(new BigDecimal(1000)), balance(erin, "lbcn", "freeze"));
        RecyclerView live = list(ads, 1, AdvTradingListFrag.class);
        assertTrue(await(() -> card(live, "1.05") != null));
        // The card shows the quantity 1000, the total 1050.00 (1.05 × 1000) and the limits
        // 500-1000.
        assertTrue(texts(card(live, "1.05"), new ArrayList<>()).containsAll(List.of(ads.getString(R.string.BringOut) + "LBCN ad", "1000", "1050.00", "500-1000")));
    }

    @Test
    public void pausingAnAdTakesItOffTheC2cListUntilItIsResumed() throws Exception {
        // Published through the service before the screen opens, so the live list already holds an
        // ad at 1.12.
        publish(keys("erin"), "1.12");
        AdvMainActivity ads = adsScreen();
        RecyclerView live = list(ads, 1, AdvTradingListFrag.class);
        assertTrue(await(() -> card(live, "1.12") != null));
        click(card(live, "1.12").findViewById(R.id.adv_switch));
        confirm();
        assertTrue(await(() -> ads.getString(R.string.C2CModel3).equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(await(() -> ((TextView) card(live, "1.12").findViewById(R.id.adv_switch)).getText().equals(ads.getString(R.string.normal_dialog3))));
        // onSale reads the customers' sell list, so the pause is also checked from the buyer's
        // side.
        assertFalse(onSale("1.12"));

        click(card(live, "1.12").findViewById(R.id.adv_switch));
        confirm();
        assertTrue(await(() -> ads.getString(R.string.C2CModel4).equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(onSale("1.12"));
    }

    @Test
    public void aWithdrawnAdLeavesTheLiveListForTheEndedOneAndFreesItsAmount() throws Exception {
        LoginData erin = keys("erin");
        publish(erin, "1.11");
        BigDecimal frozen = balance(erin, "lbcn", "freeze");
        AdvMainActivity ads = adsScreen();
        RecyclerView live = list(ads, 1, AdvTradingListFrag.class);
        assertTrue(await(() -> card(live, "1.11") != null));
        click(card(live, "1.11").findViewById(R.id.item_cancle_adv));
        confirm();
        assertTrue(await(() -> ads.getString(R.string.WithdrawInfoActivity2).equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(await(() -> card(live, "1.11") == null));
        // Withdrawing frees the ad's 300 LBCN from the frozen balance.
        assertEquals(frozen.subtract(new BigDecimal(300)), balance(erin, "lbcn", "freeze"));
        assertFalse(onSale("1.11"));

        RecyclerView ended = list(ads, 2, AdvTradedListFrag.class);
        assertTrue(await(() -> card(ended, "1.11") != null));
        assertEquals(ads.getString(R.string.HasCancle), ((TextView) card(ended, "1.11").findViewById(R.id.item_cancle_adv)).getText().toString());
    }

    @Test
    public void endedAdsListedTwiceAtOnceAreListedOnce() throws Exception {
        LoginData erin = keys("erin");
        for (int i = 0; i < 11; i++) publish(erin, "1.3");   // two pages of ended ads once withdrawn
        // Every ad priced 1.3 among the first 30 returned with adStatus 1 is withdrawn through
        // deleteAdvertisement.
        for (AcceptantMylistBean.AcceptantAdvertisementListBean.ResultListBean ad : ApiClient.getService().getAcceptantMyList(signed(erin,
                Map.of("pageNo", "1", "pageSize", "30", "category", "lbcn_cny", "adStatus", "1"))).execute().body().getData().getAcceptantAdvertisementList().getResultList()) {
            if (ad.getPriceView().equals("1.3")) ApiClient.getService().deleteAdvertisement(signed(erin, Map.of("category", "lbcn_cny", "uuid", ad.getUuid()))).execute();
        }
        AdvMainActivity ads = adsScreen();
        // The ended tab is selected first; tab 0 is then selected before the ended tab is selected
        // again.
        list(ads, 2, AdvTradedListFrag.class);
        ((ViewPager) ads.findViewById(R.id.view_pager)).setCurrentItem(0);
        RecyclerView ended = list(ads, 2, AdvTradedListFrag.class);   // selected again at once: page one requested twice
        // Waits until StandInTest reports the requests ended, then idles the main looper so both
        // replies reach the adapter.
        assertTrue(await(StandInTest::requestsEnded));
        shadowOf(Looper.getMainLooper()).idle();
        List<AcceptantMylistBean.AcceptantAdvertisementListBean.ResultListBean> shown = ((AdvTradeItemAdapter) ended.getAdapter()).getData();
        assertTrue(shown.size() >= 10);
        // If the number of distinct uuids equals the list size, the doubled page-one load left no
        // ad listed twice.
        assertEquals(shown.size(), shown.stream().map(ad -> ad.getUuid()).distinct().count());
    }

    @Test
    public void anAdsOrderPageCountsItsOrdersAndOpensTheScreenOfTheirStatus() throws Exception {
        // The order's uuid is kept so the status screen opened from its row can be matched to it.
        String uuid = order(keys("alice"), "sell", "120");
        AdvListActivity orders = orderPage("1.02");
        assertTrue(await(() -> text(orders, R.id.adv_orders_count).startsWith(orders.getString(R.string.C2COrderListFrag1) + " 1")));
        RecyclerView list = (RecyclerView) orders.findViewById(R.id.recyclerView);
        assertTrue(await(() -> row(list, "120") != null));
        click(row(list, "120"));
        assertEquals(uuid, next(orders, StatusPayActivity.class).getIntent().getStringExtra("UUID"));
    }

    @Test
    public void anAdsDetailsShowItsStateAmountsAndLimits() throws Exception {
        AdvListActivity orders = orderPage("0.98");
        click(orders.findViewById(R.id.adv_details));
        AdvDetailsActivity details = next(orders, AdvDetailsActivity.class);
        assertTrue(await(() -> text(details, R.id.details_title).equals(details.getString(R.string.BuyingIn) + "LBCN ad")));
        assertEquals(details.getString(R.string.AdvDetailsActivity1), text(details, R.id.details_status));
        // 19600.00 is 0.98 × 20000; the ad is a buy ad with limits of 100-5000.
        assertTrue(text(details, R.id.details_content).startsWith("Price CNY 0.98\nQuantity LBCN 20000\nRemaining LBCN 20000"));
        assertTrue(text(details, R.id.details_content).contains("Total CNY 19600.00\nLimit CNY 100-5000"));
    }

    /** erin's ad management, opened from the C2C tab as she opens it. */
    private static AdvMainActivity adsScreen() throws Exception {
        C2CFragment c2c = c2cTab("erin");
        View add = c2c.getView().findViewById(R.id.account_add_adv);
        // The add button is tapped only once it is visible, since it may appear after the tab has
        // opened.
        assertTrue(await(() -> add.getVisibility() == View.VISIBLE));
        click(add);
        return next(c2c.getActivity(), AdvMainActivity.class);
    }

    /** The list of one of ad management's tabs (index) once it is selected. */
    private static RecyclerView list(AdvMainActivity ads, int index, Class<? extends Fragment> tab) {
        ((ViewPager) ads.findViewById(R.id.view_pager)).setCurrentItem(index);
        return fragment(ads.getSupportFragmentManager().getFragments(), tab).getView().findViewById(R.id.recyclerView);
    }

    /** The orders page of erin's live ad at a price, opened from its card. */
    private static AdvListActivity orderPage(String price) throws Exception {
        AdvMainActivity ads = adsScreen();
        RecyclerView live = list(ads, 1, AdvTradingListFrag.class);
        assertTrue(await(() -> card(live, price) != null));
        click(card(live, price).findViewById(R.id.adv_item_ll));
        return next(ads, AdvListActivity.class);
    }

    /** The card of an ad list showing a price; null if none is laid out, the list then scrolling to the ad's card if it holds one. */
    private static View card(RecyclerView ads, String price) {
        // Only children that are laid out are searched; ads scrolled out of view have no child
        // here.
        for (int i = 0; i < ads.getChildCount(); i++) {
            TextView shown = ads.getChildAt(i).findViewById(R.id.adv_price);
            if (shown != null && shown.getText().toString().equals(price)) return ads.getChildAt(i);
        }
        List<AcceptantMylistBean.AcceptantAdvertisementListBean.ResultListBean> held = ((AdvTradeItemAdapter) ads.getAdapter()).getData();
        // Each matching position is scrolled to in turn, so the last match ends in view and a
        // later call can find its card.
        for (int i = 0; i < held.size(); i++) if (held.get(i).getPriceView().equals(price)) ads.scrollToPosition(i);
        return null;
    }

    /** Taps OK on the confirmation on screen. */
    private static void confirm() {
        // Among showing dialogs that have a makesure button, reduce keeps the last one, so the
        // newest confirmation is tapped.
        click(ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && d.findViewById(R.id.makesure) != null)
                .reduce((first, last) -> last).orElseThrow().findViewById(R.id.makesure));
    }

    /** A sell ad of 300 LBCN (limits 100-300 CNY) of erin's at a price, published as the app publishes it. */
    private static void publish(LoginData erin, String price) throws IOException {
        // The amount is fixed at 300 LBCN, which is the amount the withdrawal test expects to be
        // freed.
        Map<String, String> ad = Map.of("category", "lbcn_cny", "trade_type", "sell", "price", price, "amount", "300",
                "min_amount", "100", "max_amount", "300", "password", "112233", "session", "passed");
        // Error code 0 is the success answer that these tests check.
        assertEquals(0, ApiClient.getService().addAdvertisement(signed(erin, ad)).execute().body().getError_code());
    }

    /** Whether customers see a sell ad at a price in the C2C list. */
    private static boolean onSale(String price) throws IOException {
        // Matches on the price text among the sell ads returned by ads("sell").
        return ads("sell").stream().anyMatch(ad -> ad.getPriceView().equals(price));
    }
}
