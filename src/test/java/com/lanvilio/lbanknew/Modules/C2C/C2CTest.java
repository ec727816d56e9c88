package com.lanvilio.lbanknew.Modules.C2C;

import static com.lanvilio.lbanknew.StandIn.await;
import static com.lanvilio.lbanknew.StandIn.balance;
import static com.lanvilio.lbanknew.StandIn.click;
import static com.lanvilio.lbanknew.StandIn.fragment;
import static com.lanvilio.lbanknew.StandIn.logIn;
import static com.lanvilio.lbanknew.StandIn.next;
import static com.lanvilio.lbanknew.StandIn.signed;
import static com.lanvilio.lbanknew.StandIn.text;
import static com.lanvilio.lbanknew.StandIn.texts;
import static com.lanvilio.lbanknew.StandIn.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lanvilio.lbanknew.Common.CustomView.Dialog.BuyDialog;
import com.lanvilio.lbanknew.Common.CustomView.Dialog.SellDialog;
import com.lanvilio.lbanknew.Modules.C2C.Appeal.AppealActivity;
import com.lanvilio.lbanknew.Modules.C2C.Appeal.CancleAppealActivity;
import com.lanvilio.lbanknew.Modules.C2C.Data.AcceptantOrderInfoBean;
import com.lanvilio.lbanknew.Modules.C2C.Data.AdvListBean;
import com.lanvilio.lbanknew.Modules.C2C.Main.C2CBuyListFrag;
import com.lanvilio.lbanknew.Modules.C2C.Main.C2COrderListFrag;
import com.lanvilio.lbanknew.Modules.C2C.Main.C2CSellListFrag;
import com.lanvilio.lbanknew.Modules.C2C.OrderStatus.StatusFinishActivity;
import com.lanvilio.lbanknew.Modules.C2C.OrderStatus.StatusFinishMakeSureActivity;
import com.lanvilio.lbanknew.Modules.C2C.OrderStatus.StatusPassActivity;
import com.lanvilio.lbanknew.Modules.C2C.OrderStatus.StatusPayActivity;
import com.lanvilio.lbanknew.Modules.C2C.helper.C2CAppealHelper;
import com.lanvilio.lbanknew.Modules.Common.ActivityNavigator;
import com.lanvilio.lbanknew.Modules.Common.AppContextUtils;
import com.lanvilio.lbanknew.Modules.Common.language.LanguageManager;
import com.lanvilio.lbanknew.Modules.Login.Data.LoginData;
import com.lanvilio.lbanknew.Modules.Login.LoginManager;
import com.lanvilio.lbanknew.Modules.Main.MainActivity;
import com.lanvilio.lbanknew.Modules.Person.PayMethod.PayMethodActivity;
import com.lanvilio.lbanknew.R;
import com.lanvilio.lbanknew.StandIn;
import com.lanvilio.lbanknew.StandInTest;
import com.lanvilio.lbanknew.api.ApiClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/** The C2C tab against the stand-in: the LBCN balance, erin's ads, orders on them from payment to release, cancel and appeal. */
@RunWith(RobolectricTestRunner.class)
public class C2CTest extends StandInTest {

    @Test
    public void theTabShowsTheLbcnBalance() throws Exception {
        // getLoginData is read only after c2cTab has logged the app in, so it holds that account's
        // keys for the balance lookups.
        C2CFragment c2c = c2cTab("erin");
        LoginData erin = LoginManager.getInstance().getLoginData();
        BigDecimal free = balance(erin, "lbcn", "free"), freeze = balance(erin, "lbcn", "freeze");
        // The headline is the sum of available and frozen. With free 10 and freeze 2.5 the
        // expected texts are "12.50000000", "Available 10.00000000" and "Frozen 2.50000000".
        // setScale(8) without a rounding mode throws ArithmeticException if a balance has more
        // than eight decimals.
        List<String> shown = List.of(free.add(freeze).setScale(8).toPlainString(), "Available " + free.setScale(8).toPlainString(),
                "Frozen " + freeze.setScale(8).toPlainString());
        // containsAll over every text under the fragment's view checks only that each string
        // appears somewhere, not which view holds it or in what order.
        assertTrue(await(() -> texts(c2c.getView(), new ArrayList<>()).containsAll(shown)));
    }

    @Test
    public void buyingFromAnAdKeepsToItsLimitsAndOpensTheOrdersPayment() throws Exception {
        C2CFragment c2c = c2cTab("alice");
        RecyclerView ads = list(c2c, 0, C2CBuyListFrag.class);
        // The first row of the buy list must be the merchant's ad at a price of 1.02 with limits
        // 100 to 10000, and the amounts typed below are measured against these.
        assertTrue(await(() -> ads.getChildCount() > 0 && texts(ads.getChildAt(0), new ArrayList<>()).containsAll(List.of("erin", "1.02", "100-10000"))));
        click(ads.getChildAt(0).findViewById(R.id.account_buy_item_makesure));
        assertTrue(await(() -> ShadowDialog.getLatestDialog() instanceof BuyDialog));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.account_input_amount)).setText("50");   // 51 CNY, below the ad's 100
        click(dialog.findViewById(R.id.makesure));
        // No await comes before this check, so the limit toast has to be the latest one as soon as
        // the click returns.
        assertEquals(c2c.getString(R.string.C2CBuyDialog2), ShadowToast.getTextOfLatestToast());

        ((TextView) dialog.findViewById(R.id.account_input_amount)).setText("100");
        // 100 LBCN at 1.02 is 102 CNY, which meets the ad's lower limit, and the payment screen
        // then shows "¥102.00" with the merchant's card number.
        click(dialog.findViewById(R.id.makesure));
        StatusPayActivity pay = next(c2c.getActivity(), StatusPayActivity.class);
        assertTrue(await(() -> texts(pay.getWindow().getDecorView(), new ArrayList<>()).containsAll(List.of("¥102.00", "6225880100223344"))));
    }

    @Test
    public void sellingToAnAdIsRefusedPastTheAvailableLbcnAndHoldsTheCoinSold() throws Exception {
        C2CFragment c2c = c2cTab("alice");
        LoginData alice = LoginManager.getInstance().getLoginData();
        // Page 1 of the tab's pager holds the sell list, where the customer sells LBCN to a
        // merchant's buy ad priced 0.98 with limits 100 to 5000.
        RecyclerView ads = list(c2c, 1, C2CSellListFrag.class);
        assertTrue(await(() -> ads.getChildCount() > 0 && texts(ads.getChildAt(0), new ArrayList<>()).containsAll(List.of("0.98", "100-5000"))));
        // Both balances are read before the sale so the frozen amount can be compared after it.
        BigDecimal free = balance(alice, "lbcn", "free"), frozen = balance(alice, "lbcn", "freeze");
        click(ads.getChildAt(0).findViewById(R.id.account_buy_item_makesure));
        assertTrue(await(() -> ShadowDialog.getLatestDialog() instanceof SellDialog));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.account_input_amount)).setText(free.add(BigDecimal.ONE).toPlainString());
        click(dialog.findViewById(R.id.makesure));
        // One LBCN more than is available is refused with the message LanguageManager gives for
        // error 10006, so the expected text follows the app's current language.
        assertTrue(await(() -> LanguageManager.INSTANCE.getErrorMessage(10006).equals(ShadowToast.getTextOfLatestToast())));

        ((TextView) dialog.findViewById(R.id.account_input_amount)).setText("150");
        click(dialog.findViewById(R.id.makesure));
        StatusPayActivity unpaid = next(c2c.getActivity(), StatusPayActivity.class);
        assertEquals(frozen.add(new BigDecimal(150)), balance(alice, "lbcn", "freeze"));
        assertTrue(await(() -> text(unpaid, R.id.account_pay_amount).equals("150")));   // the buyer's actions are not the seller's
        // isShown is false if the view or any of its ancestors is hidden, so neither the pay
        // button nor the cancel button may be visible to the seller.
        assertFalse(unpaid.findViewById(R.id.account_makesure).isShown() || unpaid.findViewById(R.id.account_cancle).isShown());
    }

    @Test
    public void myOrdersListThoseInProgressAndOpenTheScreenOfTheirStatus() throws Exception {
        // The order is placed through the API before the app starts, so the first load of My
        // orders already includes it, and row looks for its amount 101.
        String uuid = order(keys("alice"), "sell", "101");
        C2CFragment c2c = c2cTab("alice");
        RecyclerView orders = list(c2c, 2, C2COrderListFrag.class);
        assertTrue(await(() -> row(orders, "101") != null));
        // The customer bought on a sell ad, so the row reads "Buy", the merchant's name and the
        // ad's price 1.02 CNY, and it is still waiting for payment.
        assertTrue(texts(row(orders, "101"), new ArrayList<>()).containsAll(List.of("Buy", "LBCN", "erin", "1.02 CNY", "To be paid")));
        click(row(orders, "101"));
        // The tapped row opens the payment screen for that order and passes its uuid under the
        // "UUID" extra.
        assertEquals(uuid, next(c2c.getActivity(), StatusPayActivity.class).getIntent().getStringExtra("UUID"));

        click(orders.getRootView().findViewById(R.id.radio_two));   // completed
        // Switching the filter drops the in-progress order from the list, since it is not
        // completed.
        assertTrue(await(() -> row(orders, "101") == null));
    }

    @Test
    public void anUnpaidOrderReopenedFromMyOrdersIsPaidThereOrCancelled() throws Exception {
        LoginData alice = keys("alice");
        String paid = order(alice, "sell", "102");
        StatusPayActivity pay = fromMyOrders("102");
        // The countdown text in account_times must be filled before paying, which shows the
        // order's details have loaded.
        assertTrue(await(() -> text(pay, R.id.account_pay_amount).equals("102") && !text(pay, R.id.account_times).isEmpty()));
        click(pay.findViewById(R.id.account_makesure));
        // The makesure button of the confirm dialog sends the payment mark.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.makesure));
        // The payment screen first starts a new StatusPayActivity, and that one moves on to
        // StatusPassActivity, so both are taken in turn.
        next(next(pay, StatusPayActivity.class), StatusPassActivity.class);
        // The status is read from the server with the buyer's keys, not from the screen.
        assertEquals("2", info(alice, paid).getOrderStatus());

        // The second order has its own amount, 103, so row cannot mistake it for the 102 order.
        order(alice, "sell", "103");
        StatusPayActivity other = fromMyOrders("103");
        assertTrue(await(() -> text(other, R.id.account_pay_amount).equals("103")));
        click(other.findViewById(R.id.account_cancle));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.makesure));
        // Cancelling shows the C2CModel2 toast and then the result screen titled "Cancelled".
        assertTrue(await(() -> other.getString(R.string.C2CModel2).equals(ShadowToast.getTextOfLatestToast())));
        StatusFinishActivity finish = next(other, StatusFinishActivity.class);
        assertTrue(await(() -> text(finish, R.id.status_title).equals("Cancelled")));
    }

    @Test
    public void theSellerReleasesAPaidOrderAndTheCoinGoesToTheBuyer() throws Exception {
        LoginData alice = keys("alice");
        String uuid = order(alice, "sell", "104");
        // The buyer marks the order paid through the API, which leaves it for the merchant to
        // release.
        complete(alice, uuid);
        // The buyer's available LBCN and the merchant's frozen LBCN are taken before the release
        // so they can be compared afterwards.
        BigDecimal bought = balance(alice, "lbcn", "free");
        C2CFragment c2c = c2cTab("erin");
        LoginData erin = LoginManager.getInstance().getLoginData();
        BigDecimal sold = balance(erin, "lbcn", "freeze");
        RecyclerView orders = list(c2c, 2, C2COrderListFrag.class);
        assertTrue(await(() -> row(orders, "104") != null));
        click(row(orders, "104"));
        StatusPassActivity pass = next(c2c.getActivity(), StatusPassActivity.class);
        // For the merchant the order opens on StatusPassActivity, titled with the
        // AdvOrdersItemAdapter2 string.
        assertTrue(await(() -> text(pass, R.id.status_title).equals(pass.getString(R.string.AdvOrdersItemAdapter2))));
        click(pass.findViewById(R.id.account_makesure));
        // The release confirm is an AlertDialog, and its positive button sends the release.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        StatusFinishActivity finish = next(pass, StatusFinishActivity.class);
        assertTrue(await(() -> text(finish, R.id.status_title).equals("Completed")));
        // The release moves the 104 LBCN from the merchant's frozen balance to the buyer's
        // available balance, so one falls and the other rises by the same amount.
        assertEquals(bought.add(new BigDecimal(104)), balance(alice, "lbcn", "free"));
        assertEquals(sold.subtract(new BigDecimal(104)), balance(erin, "lbcn", "freeze"));
        // The regex takes a count and a unit, such as "12 s" or "3 min", from the average handling
        // time of the first sell ad.
        assertTrue(ads("sell").get(0).getAvgHandleTime().matches("\\d+ (s|min)"));   // paid to released
    }

    @Test
    public void theBuyerOfAPaidOrderRemindsTheSellerOrAppeals() throws Exception {
        LoginData alice = keys("alice");
        String uuid = order(alice, "sell", "105");
        complete(alice, uuid);
        // The pass screen is opened directly through ActivityNavigator with the order uuid and the
        // "lbcn_cny" category, without going through My orders.
        StatusPassActivity pass = screen("alice", main -> ActivityNavigator.openStatusPass(main, uuid, "lbcn_cny", "1"), StatusPassActivity.class);
        // For the buyer the title is the C2COrderListFrag2 string, and the release button stays
        // GONE.
        assertTrue(await(() -> text(pass, R.id.status_title).equals(pass.getString(R.string.C2COrderListFrag2))));
        assertEquals(View.GONE, pass.findViewById(R.id.account_makesure).getVisibility());
        click(pass.findViewById(R.id.account_remind));
        assertTrue(await(() -> pass.getString(R.string.C2CModel2).equals(ShadowToast.getTextOfLatestToast())));
        // After the remind, the pass screen starts StatusFinishActivity, which next takes; the
        // pass screen itself is still used below for the appeal.
        next(pass, StatusFinishActivity.class);

        click(pass.findViewById(R.id.account_appeal));
        Intent appeal = shadowOf(pass).getNextStartedActivity();
        assertEquals(AppealActivity.class.getName(), appeal.getComponent().getClassName());
        // The appeal intent carries the buyer's side, "buy", under TRADETYPE.
        assertEquals("buy", appeal.getStringExtra("TRADETYPE"));
    }

    @Test
    public void anUnpaidOrderIsMarkedPaidFromItsConfirmScreen() throws Exception {
        LoginData alice = keys("alice");
        String uuid = order(alice, "sell", "106");
        // Opened on an order not yet paid, the result screen goes on to
        // StatusFinishMakeSureActivity, where the buyer confirms payment.
        StatusFinishActivity finish = screen("alice", main -> ActivityNavigator.openStatusFinish(main, uuid, "lbcn_cny", "1"), StatusFinishActivity.class);
        StatusFinishMakeSureActivity confirm = next(finish, StatusFinishMakeSureActivity.class);
        assertTrue(await(() -> text(confirm, R.id.status_title).equals(confirm.getString(R.string.AdvOrdersItemAdapter4))));
        click(confirm.findViewById(R.id.account_makesure));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.makesure));
        // Confirming leads back to a StatusPayActivity, and the server status becomes "2", the
        // same value that paying from the payment screen leaves.
        next(confirm, StatusPayActivity.class);
        assertEquals("2", info(alice, uuid).getOrderStatus());
    }

    @Test
    public void aDoneOrdersResultShowsTheTradeAndPhonesTheSeller() throws Exception {
        LoginData alice = keys("alice");
        String uuid = order(alice, "sell", "107");
        complete(alice, uuid);
        // The buyer marks the order paid and then the merchant releases it, each party making the
        // same completeOrder call.
        complete(keys("erin"), uuid);
        StatusFinishActivity finish = screen("alice", main -> ActivityNavigator.openStatusFinish(main, uuid, "lbcn_cny", "1"), StatusFinishActivity.class);
        assertTrue(await(() -> text(finish, R.id.status_title).equals("Completed")));
        // 107 LBCN at 1.02 is 109.14 CNY, shown here as "¥ 109.14" with a space. The screen also
        // lists the seller's role, name and phone number.
        assertTrue(texts(finish.getWindow().getDecorView(), new ArrayList<>()).containsAll(List.of("¥ 109.14", "107", "Seller", "erin", "13800000005")));
        click(finish.findViewById(R.id.phone_number_textview));
        // The call permission is granted between the tap and the confirm, so it is held when the
        // dialog's positive button starts the dial intent.
        shadowOf(finish.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // The data of the started intent is a tel: URI of the phone number shown.
        assertEquals("tel:13800000005", shadowOf(finish).getNextStartedActivity().getDataString());
    }

    @Test
    public void anAppealIsSubmittedWithAPhotoAndCancelledByWhoeverMadeIt() throws Exception {
        LoginData alice = keys("alice");
        String uuid = order(alice, "sell", "108");
        complete(alice, uuid);
        AppealActivity appeal = screen("alice", main -> ActivityNavigator.openAppeal(main, uuid, "buy", "lbcn_cny", "1"), AppealActivity.class);
        // The reason picker is opened only once the acceptant config list has reached global data.
        assertTrue(await(() -> AppContextUtils.getGlobalData().getAcceptantConfigList() != null));
        click(appeal.findViewById(R.id.appeal_reason));
        // The first reason in the list dialog is picked.
        pick(0);
        type(appeal, R.id.advice, "Paid by bank transfer, reference 108");
        click(appeal.findViewById(R.id.photo));
        // The intent the photo button started is answered with RESULT_OK and an 8 by 8 bitmap
        // under the "data" extra.
        shadowOf(appeal).receiveResult(shadowOf(appeal).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        click(appeal.findViewById(R.id.submit));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(await(() -> appeal.getString(R.string.AppealActivity1).equals(ShadowToast.getTextOfLatestToast())));
        // The server now flags the order as under appeal for the buyer.
        assertTrue(info(alice, uuid).isAppeal());

        StatusFinishActivity finish = screen("alice", main -> ActivityNavigator.openStatusFinish(main, uuid, "lbcn_cny", "1"), StatusFinishActivity.class);
        // The cancel-appeal button must become visible on the result screen of the appealed order.
        assertTrue(await(() -> finish.findViewById(R.id.cancle_appeal).getVisibility() == View.VISIBLE));
        click(finish.findViewById(R.id.cancle_appeal));
        CancleAppealActivity cancel = next(finish, CancleAppealActivity.class);
        // The cancel screen needs its own list of reasons, the acceptant cancel config, before its
        // picker is opened.
        assertTrue(await(() -> AppContextUtils.getGlobalData().getAcceptantCancelConfigList() != null));
        click(cancel.findViewById(R.id.appeal_reason));
        pick(0);
        click(cancel.findViewById(R.id.submit));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // The appeal flag is polled on the server until it clears.
        assertTrue(await(() -> !info(alice, uuid).isAppeal()));
    }

    @Test
    public void aRefreshedUnpaidOrderIsCancelledOnceWhenItsTimeRunsOut() throws Exception {
        order(keys("alice"), "sell", "109");
        StatusPayActivity pay = fromMyOrders("109");
        assertTrue(await(() -> !text(pay, R.id.account_times).isEmpty()));
        // mListener is a private field of SwipeRefreshLayout. Reading it by reflection lets the
        // test call onRefresh as a pull gesture would, and it ties the test to that field's name
        // in the support library.
        Field pull = SwipeRefreshLayout.class.getDeclaredField("mListener");
        pull.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) pull.get(pay.findViewById(R.id.swipe))).onRefresh();   // pulled to refresh
        // Requests must end first, so the answer to the reload is waiting when the looper is
        // idled.
        assertTrue(await(StandInTest::requestsEnded));
        shadowOf(Looper.getMainLooper()).idle();   // the order reloaded
        // Robolectric runs delayed main-looper tasks whose time has come once the clock is
        // advanced and the looper idles, so the countdown reaches zero at the next line.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(16));   // the time to pay runs out
        shadowOf(Looper.getMainLooper()).idle();
        // One cancel must be toasted and its request must be finished.
        assertTrue(await(() -> ShadowToast.showedToast(pay.getString(R.string.C2CModel2)) && requestsEnded()));
        // A final idle runs whatever is still queued before the absence of the error toast is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowToast.showedToast(LanguageManager.INSTANCE.getErrorMessage(10002)));   // no second cancel
    }

    @Test
    public void theTabsViewMadeAgainKeepsItsThreePagesAndListsAnsweredAfterItHasGoneAreLeft() throws Exception {
        C2CFragment c2c = c2cTab("alice");
        c2c.getFragmentManager().beginTransaction().detach(c2c).commitNow();   // its view made again, as back from a back stack
        c2c.getFragmentManager().beginTransaction().attach(c2c).commitNow();
        // After re-creation the pager still has an adapter with three pages.
        assertEquals(3, ((ViewPager) c2c.getView().findViewById(R.id.view_pager)).getAdapter().getCount());
        // ViewPager keeps one page on each side of the current one by default, which is why
        // selecting the middle page is enough for all three lists.
        list(c2c, 1, C2CSellListFrag.class);   // the ads to buy and to sell and my orders requested
        // The tab is removed while those requests may still be running.
        c2c.getFragmentManager().beginTransaction().remove(c2c).commitNow();
        assertTrue(await(StandInTest::requestsEnded));
        // No assertion follows, so the test fails only if delivering the answers to a removed
        // fragment throws.
        shadowOf(Looper.getMainLooper()).idle();   // their answers arrive with the tab gone
    }

    @Test
    public void anAppealsUploadOrSubmissionThatFailsSaysSo() throws Exception {
        List<Boolean> told = new ArrayList<>();
        Bitmap photo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        // Each of the three calls reports through its callback, and only the success flag is
        // collected.
        C2CAppealHelper.uploadBitmap("3_1", photo, (done, file) -> told.add(done));   // logged out: not signed
        C2CAppealHelper.uploadCompressedDrawable("3_1", new BitmapDrawable(null, photo), (done, file) -> told.add(done));
        logIn("alice", "alice123");
        // submitAppeal gets a mutable HashMap copy because maps made by Map.of are unmodifiable.
        C2CAppealHelper.submitAppeal(told::add, new HashMap<>(Map.of("uuid", "0", "category", "lbcn_cny", "type", "1")));   // no such order
        // Exactly three false flags are expected, one per call, so an extra or missing callback
        // also fails the test.
        assertTrue(await(() -> told.equals(List.of(false, false, false))));
    }

    @Test
    public void withoutAnOpenPaymentAccountTradingAsksForOne() throws Exception {
        // This account has no open payment account, so tapping a buy ad prompts for one.
        C2CFragment c2c = c2cTab("carol");
        RecyclerView ads = list(c2c, 0, C2CBuyListFrag.class);
        assertTrue(await(() -> ads.getChildCount() > 0));
        click(ads.getChildAt(0).findViewById(R.id.account_buy_item_makesure));
        assertTrue(await(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // Confirming the prompt opens PayMethodActivity.
        next(c2c.getActivity(), PayMethodActivity.class);
    }

    /** The app started as Android starts it on the C2C tab, logged in as an account (whose password is its name and 123). */
    static MainActivity main(String username) throws Exception {
        logIn(username, username + "123");
        // Tab index 3 of the main screen is the C2C tab.
        return StandIn.mainOnTab(3);
    }

    static C2CFragment c2cTab(String username) throws Exception {
        // The C2CFragment is looked up among the support fragments of the main activity.
        return fragment(main(username).getSupportFragmentManager().getFragments(), C2CFragment.class);
    }

    /** The list of one of the C2C tab's own tabs (index) once it is selected. */
    private static RecyclerView list(C2CFragment c2c, int index, Class<? extends Fragment> tab) {
        ((ViewPager) c2c.getView().findViewById(R.id.view_pager)).setCurrentItem(index);
        // The pages are child fragments of the C2C tab, so they are found in its child fragment
        // manager, and the RecyclerView is taken from the page's view.
        return fragment(c2c.getChildFragmentManager().getFragments(), tab).getView().findViewById(R.id.recyclerView);
    }

    /** A screen the app opens from its main screen (open: the navigator's call), logged in as an account. */
    private static <T extends Activity> T screen(String username, Consumer<MainActivity> open, Class<T> type) throws Exception {
        MainActivity main = main(username);
        open.accept(main);
        // The navigator call must start the requested screen from the main activity, and next then
        // returns that screen.
        return next(main, type);
    }

    /** alice's order of an amount, opened from the C2C tab's My orders (in progress). */
    private static StatusPayActivity fromMyOrders(String amount) throws Exception {
        C2CFragment c2c = c2cTab("alice");
        RecyclerView orders = list(c2c, 2, C2COrderListFrag.class);
        // The row is awaited because the list may not be filled yet.
        assertTrue(await(() -> row(orders, amount) != null));
        click(row(orders, amount));
        return next(c2c.getActivity(), StatusPayActivity.class);
    }

    /** The row of an order list showing an amount (null if none). */
    static View row(RecyclerView orders, String amount) {
        // Only the RecyclerView's attached children are scanned, so a row scrolled out of view is
        // not found. The first row with the amount wins, which is why each order gets its own
        // amount.
        for (int i = 0; i < orders.getChildCount(); i++) {
            TextView shown = orders.getChildAt(i).findViewById(R.id.account_item_amount);
            if (shown != null && shown.getText().toString().equals(amount)) return orders.getChildAt(i);
        }
        return null;
    }

    /** Picks an item of the latest list dialog. */
    private static void pick(int item) {
        // getChildAt counts the attached children of the dialog's list, so item is a position
        // among the rows on screen.
        click(((MaterialDialog) ShadowDialog.getLatestDialog()).getRecyclerView().getChildAt(item));
    }

    /** An account's keys, without logging the app in. */
    static LoginData keys(String username) throws IOException {
        return StandIn.keys(username, username + "123");
    }

    /** The live ads on sale of a merchant side ("sell": customers buy), as customers see them. */
    static List<AdvListBean.AcceptantAdvertisementListBean.ResultListBean> ads(String side) throws IOException {
        // Only the first page of up to 30 ads in the "lbcn_cny" category is fetched.
        Map<String, String> query = Map.of("user_uuid", "", "pageSize", "30", "pageNo", "1", "trade_type", side, "category", "lbcn_cny");
        // The response chain has no null checks, so a failed or empty answer ends the test with an
        // exception.
        return ApiClient.getService().getAdvList(query).execute().body().getData().getAcceptantAdvertisementList().getResultList();
    }

    /** An order of a customer's on erin's ad of a side ("sell": the customer buys), as the app places it; its uuid. */
    static String order(LoginData customer, String adSide, String amount) throws IOException {
        // The customer's trade_type is the opposite of the ad's side, and the first listed ad is
        // used. For example, order(buyer, "sell", "101") places a buy of 101 LBCN on the first
        // sell ad and returns the new order's uuid.
        return ApiClient.getService().addAcceptantOrder(signed(customer, Map.of("uuid", ads(adSide).get(0).getUuid(),
                "trade_type", adSide.equals("sell") ? "buy" : "sell", "category", "lbcn_cny", "amount", amount))).execute().body().getData().getUuid();
    }

    /** The buyer marks an order paid, or the seller releases it. */
    private static void complete(LoginData party, String order) throws IOException {
        // The same completeOrder call serves both parties, and any error code other than 0 fails
        // the test at once.
        assertEquals(0, ApiClient.getService().completeOrder(signed(party, Map.of("uuid", order, "category", "lbcn_cny"))).execute().body().getError_code());
    }

    /** An order as a party sees it on the server. */
    private static AcceptantOrderInfoBean.OrderBean info(LoginData party, String order) {
        try {
            // The "type" value "1" matches what the screens are opened with in the tests above.
            return ApiClient.getService().getOrderInfo(signed(party, Map.of("uuid", order, "category", "lbcn_cny", "type", "1"))).execute().body().getData().getOrder();
        } catch (IOException e) {
            // The exception is rethrown unchecked, so info needs no throws clause and can run
            // inside await conditions.
            throw new UncheckedIOException(e);
        }
    }
}
