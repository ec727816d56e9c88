/*
 * Robolectric tests that drive the wallet tab and the screens it opens against a local exchange
 * server, which StandInTest starts for the class. Each test logs in through StandIn.logIn, or
 * stays logged out, and builds screens with Robolectric. It taps views with click and follows each
 * started intent with next, waiting for network answers with await. Private helpers build a coin's
 * account screen from a CoinBalance extra, find its record lists and walk from the account to the
 * withdrawal form. Several checks compare what a screen shows with the server's own answer, read
 * through a signed request on the test thread.
 */
package com.lanvilio.lbanknew.Modules.Wallet;

import static com.lanvilio.lbanknew.StandIn.alert;
import static com.lanvilio.lbanknew.StandIn.await;
import static com.lanvilio.lbanknew.StandIn.balance;
import static com.lanvilio.lbanknew.StandIn.click;
import static com.lanvilio.lbanknew.StandIn.fragment;
import static com.lanvilio.lbanknew.StandIn.next;
import static com.lanvilio.lbanknew.StandIn.signed;
import static com.lanvilio.lbanknew.StandIn.text;
import static com.lanvilio.lbanknew.StandIn.texts;
import static com.lanvilio.lbanknew.StandIn.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvilio.lbanknew.Modules.Common.AppContextUtils;
import com.lanvilio.lbanknew.Modules.Common.http.CoinBalance;
import com.lanvilio.lbanknew.Modules.Common.http.CoinSymbol;
import com.lanvilio.lbanknew.Modules.Common.language.LanguageManager;
import com.lanvilio.lbanknew.Modules.Login.LoginActivity;
import com.lanvilio.lbanknew.Modules.Login.LoginManager;
import com.lanvilio.lbanknew.Modules.Main.MainActivity;
import com.lanvilio.lbanknew.Modules.Wallet.Cashin.CashinActivity;
import com.lanvilio.lbanknew.Modules.Wallet.Cashin.CashinInfoActivity;
import com.lanvilio.lbanknew.Modules.Wallet.Cashout.CashoutAddAddressActivity;
import com.lanvilio.lbanknew.Modules.Wallet.Cashout.CashoutAddressListAllActivity;
import com.lanvilio.lbanknew.Modules.Wallet.Cashout.CashoutAddressListRecentActivity;
import com.lanvilio.lbanknew.Modules.Wallet.Cashout.CashoutInfoActivity;
import com.lanvilio.lbanknew.Modules.Wallet.Cashout.CashoutMakesureActiivty;
import com.lanvilio.lbanknew.Modules.Wallet.Cashout.VerificationActivity;
import com.lanvilio.lbanknew.Modules.Wallet.Trade.TradeAccountActivity;
import com.lanvilio.lbanknew.R;
import com.lanvilio.lbanknew.StandIn;
import com.lanvilio.lbanknew.StandInTest;
import com.lanvilio.lbanknew.api.ApiClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Map;
import java.util.List;
import java.util.stream.Collectors;

/** The Wallet tab, a coin's account, deposits, withdrawals and the address book, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WalletFragmentTest extends StandInTest {

    @Test
    public void theWalletListsTheCoinsHidesSmallOnesAndAmountsFindsOneAndOpensItsAccount() throws Exception {
        StandIn.logIn("carol", "carol123");
        // Pager page 4 must hold WalletFragment: fragment() returns null otherwise, and the
        // getView call then throws.
        MainActivity main = StandIn.mainOnTab(4);
        RecyclerView list = fragment(main.getSupportFragmentManager().getFragments(), WalletFragment.class).getView().findViewById(R.id.recyclerView);
        // The list fills from a network answer, so the exact coin order is awaited rather than
        // read at once.
        assertTrue(await(() -> coins(list).equals(List.of("btc", "eth", "ltc", "usdt", "lvt", "lbcn"))));
        // With small balances hidden, only usdt is left in carol's list.
        click(main.findViewById(R.id.wallet_check));
        assertTrue(await(() -> coins(list).equals(List.of("usdt"))));
        // Its row shows a 500 amount next to a zero amount written with eight decimals.
        assertTrue(await(() -> texts(list.getChildAt(0), new ArrayList<>()).containsAll(List.of("500", "0.00000000"))));
        // Turns the filter back off, so the search below runs over all six coins.
        click(main.findViewById(R.id.wallet_check));
        // Among the six coins only ltc contains "lt".
        type(main, R.id.wallet_search, "lt");
        assertTrue(await(() -> coins(list).equals(List.of("ltc"))));
        // Hiding the amounts replaces the BTC total with the secret placeholder string.
        click(main.findViewById(R.id.wallet_amount_check));
        assertEquals(main.getString(R.string.secret_placeholder), text(main, R.id.wallet_amount_btc));
        click(main.findViewById(R.id.wallet_amount_check));

        // Row 0 is ltc after the search. The account screen must receive that same coin in its
        // "COINASSET" extra.
        click(list.getChildAt(0));
        TradeAccountActivity account = next(main, TradeAccountActivity.class);
        assertEquals("ltc", ((CoinBalance) account.getIntent().getSerializableExtra("COINASSET")).getCoin());
    }

    @Test
    public void loggedOutTheWalletsEmptyViewOpensTheLogin() throws Exception {
        MainActivity main = StandIn.mainOnTab(4);
        RecyclerView list = fragment(main.getSupportFragmentManager().getFragments(), WalletFragment.class).getView().findViewById(R.id.recyclerView);
        // Logged out, the adapter has no data, and its single child is the empty view.
        assertTrue(await(() -> list.getChildCount() == 1));
        // The tap goes to the empty view's first child, which must start the login screen.
        click(((ViewGroup) list.getChildAt(0)).getChildAt(0));
        next(main, LoginActivity.class);
    }

    @Test
    public void aCoinsAccountShowsItsBalanceAndRecordsAndADepositOpensItsDetail() throws Exception {
        StandIn.logIn("alice", "alice123");
        TradeAccountActivity account = account("eth");
        // The free amount arrives by network, so it is awaited; "4.2" is alice's free ETH on the
        // server.
        assertTrue(await(() -> "4.2".equals(text(account, R.id.tradeacount_free))));
        assertEquals("3.5", text(account, R.id.tradeacount_freeze));

        // Index 0 holds deposits and index 2 holds transfers, following the order of the account
        // screen's fragments.
        List<RecyclerView> lists = lists(account);
        assertTrue(await(() -> loaded(lists.get(0)) && loaded(lists.get(2))));
        // The first transfer row shows a signed amount with the coin in capitals.
        assertTrue(texts(lists.get(2).getChildAt(0), new ArrayList<>()).containsAll(List.of("-0.5 ETH", "Transferred")));
        click(lists.get(0).getChildAt(0));
        CashinInfoActivity deposit = next(account, CashinInfoActivity.class);
        List<String> shown = texts(deposit.getWindow().getDecorView(), new ArrayList<>());
        assertTrue(shown.contains("+3 ETH"));
        // The label resource is joined straight to the transaction hash, with no separator added
        // here.
        assertTrue(shown.contains(deposit.getString(R.string.CashinInfoActivity3) + "0x8b3a1c5e7d9f2b4a6c8e0d1f3a5b7c9e2d4f6a8b0c1e3d5f7a9b2c4e6d8f0a1b"));
    }

    @Test
    public void theDepositScreenShowsTheAccountsAddressWithItsQrCodeAndNotice() throws Exception {
        StandIn.logIn("alice", "alice123");
        TradeAccountActivity account = account("eth");
        // The deposit button is tapped only after the basic config has arrived.
        assertTrue(await(() -> AppContextUtils.getGlobalData().getBasicConfigBean() != null));
        click(account.findViewById(R.id.trade_cashin_ll));
        CashinActivity deposit = next(account, CashinActivity.class);
        // Asks the server directly, with a request signed for alice, so the address on screen is
        // compared with the server's own answer.
        String address = ApiClient.getService().getDepositAddress(signed(Map.of("assetCode", "eth"))).execute().body().getData().getWalletInfo();
        TextView shown = (TextView) deposit.findViewById(R.id.cashin_address);
        assertTrue(await(() -> address.equals(shown.getText().toString())));
        // The QR image must have been drawn, not left empty.
        assertNotNull(((ImageView) deposit.findViewById(R.id.cashin_qrcode)).getDrawable());
        assertTrue(await(() -> text(deposit, R.id.cashin_notice).startsWith("Send only ETH")));
    }

    @Test
    public void aWithdrawalToARecentAddressIsVerifiedFrozenAndCancelledFromItsRecord() throws Exception {
        StandIn.logIn("alice", "alice123");
        // Reads the server's frozen BTC before withdrawing, so the change can be measured.
        BigDecimal frozen = balance(LoginManager.getInstance().getLoginData(), "btc", "freeze");
        CashoutInfoActivity record = withdraw("0.01");
        // compareTo, not equals, so a difference in scale such as 0.51 against 0.510 still
        // matches. Worked example: a frozen amount of 0.5 must become 0.51.
        assertEquals(0, frozen.add(new BigDecimal("0.01")).compareTo(balance(LoginManager.getInstance().getLoginData(), "btc", "freeze")));
        // Cancel appears only once the record has loaded and it can still be cancelled.
        assertTrue(await(() -> record.findViewById(R.id.cashout_info_cancel).isShown()));
        click(record.findViewById(R.id.cashout_info_cancel));
        TextView status = (TextView) record.findViewById(R.id.cashout_info_status);
        assertTrue(await(() -> status.getText().toString().endsWith("Cancelled")));
        // After the cancel, the button is hidden again.
        assertFalse(record.findViewById(R.id.cashout_info_cancel).isShown());
        // Cancelling must release exactly the 0.01 that was frozen.
        assertEquals(0, frozen.compareTo(balance(LoginManager.getInstance().getLoginData(), "btc", "freeze")));
    }

    @Test
    public void aWithdrawalPastTheAvailableAmountOrWithAWrongCodeIsRefused() throws Exception {
        StandIn.logIn("alice", "alice123");
        // The global error map must be loaded before the refusal toast below is compared with
        // LanguageManager's text.
        assertTrue(await(() -> AppContextUtils.getGlobalData().getErrorMap() != null));
        CashoutMakesureActiivty form = withdrawForm(account("btc"), true);
        // 0.9 BTC is more than alice has available, so the form refuses it with an alert instead
        // of opening the confirmation.
        type(form, R.id.withdraw_final_amount, "0.9");
        click(form.findViewById(R.id.withdraw_final_makesure));
        assertTrue(await(() -> form.getString(R.string.CashoutMakesureActiivty2).equals(alert())));

        // 0.01 passes the form, and its confirmation dialog leads to verification.
        type(form, R.id.withdraw_final_amount, "0.01");
        click(form.findViewById(R.id.withdraw_final_makesure));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.makesure));
        VerificationActivity verification = next(form, VerificationActivity.class);
        // No code was requested here, so "000000" is not one the server sent. The refusal comes
        // back as error 10008.
        type(verification, R.id.emailcode, "000000");
        type(verification, R.id.psd, "246810");
        click(verification.findViewById(R.id.makesure));
        assertTrue(await(() -> LanguageManager.INSTANCE.getErrorMessage(10008).equals(ShadowToast.getTextOfLatestToast())));
        // The verification screen stays open after the refusal.
        assertFalse(verification.isFinishing());
    }

    @Test
    public void anAddressAddedToTheBookFillsTheFormAndCanBePickedAndDeleted() throws Exception {
        StandIn.logIn("alice", "alice123");
        // false: the new-address button is taken, so the form starts with no address.
        CashoutMakesureActiivty form = withdrawForm(account("lvt"), false);
        click(form.findViewById(R.id.withdraw_final_choose_address));
        CashoutAddressListAllActivity book = next(form, CashoutAddressListAllActivity.class);
        click(book.findViewById(R.id.cashout_address_button));
        CashoutAddAddressActivity add = next(book, CashoutAddAddressActivity.class);
        type(add, R.id.add_address_address, "0x7ad3b4c0e2f1a9d8c6b5e4f3a2b1c0d9e8f7a6b5");
        click(add.findViewById(R.id.add_address_confirm));
        // With only the address typed, confirming alerts NoticePleasePerfectMessage and keeps the
        // screen open.
        assertTrue(await(() -> add.getString(R.string.NoticePleasePerfectMessage).equals(alert())));
        type(add, R.id.add_address_memo, "778899");
        type(add, R.id.add_address_label, "cold wallet");
        click(add.findViewById(R.id.add_address_confirm));
        // With the memo and label filled, the add screen closes and hands the memo back to the
        // form.
        assertTrue(await(add::isFinishing));
        assertEquals("778899", text(form, R.id.withdraw_final_memo));

        // Clears the memo, so the check after the pick proves that picking refilled it.
        type(form, R.id.withdraw_final_memo, "");
        click(form.findViewById(R.id.withdraw_final_choose_address));
        CashoutAddressListAllActivity picking = next(form, CashoutAddressListAllActivity.class);
        RecyclerView rows = (RecyclerView) picking.findViewById(R.id.recyclerView);
        // Exactly one saved address, the one just added.
        assertTrue(await(() -> rows.getChildCount() == 1 && texts(rows.getChildAt(0), new ArrayList<>()).contains("cold wallet")));
        click(rows.getChildAt(0));
        // Picking a row closes the list at once, without waiting for the network.
        assertTrue(picking.isFinishing());
        assertEquals("778899", text(form, R.id.withdraw_final_memo));

        click(form.findViewById(R.id.withdraw_final_choose_address));
        CashoutAddressListAllActivity deleting = next(form, CashoutAddressListAllActivity.class);
        RecyclerView left = (RecyclerView) deleting.findViewById(R.id.recyclerView);
        assertTrue(await(() -> loaded(left)));
        // Deletes the only saved address. The adapter's data must become empty once the server
        // answers.
        click(left.getChildAt(0).findViewById(R.id.address_delete));
        assertTrue(await(() -> ((BaseQuickAdapter<?, ?>) left.getAdapter()).getData().isEmpty()));
    }

    @Test
    public void anAccountScreenLeftWhileItsRecordsLoadIgnoresTheirLateAnswers() throws Exception {
        StandIn.logIn("alice", "alice123");
        // Ends with no assertion: the test fails only if an answer that arrives after the screen
        // is gone throws.
        accountScreen("eth").setup().pause().resume().pause().stop().destroy();   // back on the screen (its records reload), left at once
        // Logs out first, so the late answers arrive after the screen is gone and the session has
        // ended.
        logOut();
        // Runs the queued callbacks, where a crash would surface.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aWithdrawalFormOpenedBeforeTheBasicConfigStillChecksItsFields() throws Exception {
        StandIn.logIn("alice", "alice123");
        // Clears the basic config, so the form opens as it would before the config has loaded.
        AppContextUtils.getGlobalData().setBasicConfigBean(null);
        // The form is built straight from its intent with a coin and an address, skipping the
        // address list.
        CashoutMakesureActiivty form = Robolectric.buildActivity(CashoutMakesureActiivty.class, new Intent()
                .putExtra("COINNAME", new CoinSymbol("btc")).putExtra("ADDRESS", "bc1qar0srrr7xfkvy5l643lydnw9re59gtzzwf5mdq")).setup().get();
        type(form, R.id.withdraw_final_amount, "0.01");
        click(form.findViewById(R.id.withdraw_final_makesure));
        // The form must still check its fields without the config and show the
        // CashoutFinishActiivty6 alert.
        assertTrue(await(() -> form.getString(R.string.CashoutFinishActiivty6).equals(alert())));
    }

    private static List<String> coins(RecyclerView list) {
        // The coin names of the adapter's data, in adapter order. They can differ from the rows
        // drawn while the list is filtering.
        return ((List<?>) ((WalletInnerItemAdapter) list.getAdapter()).getData()).stream().map(c -> ((CoinBalance) c).getCoin()).collect(Collectors.toList());
    }

    /** The account screen of a coin, as a tap on its wallet row opens it. */
    private static TradeAccountActivity account(String coin) {
        // setup() takes the screen through create, start and resume.
        return accountScreen(coin).setup().get();
    }

    /** The same, not yet started. */
    private static ActivityController<TradeAccountActivity> accountScreen(String coin) {
        // Only the coin is set, so every amount the screen shows must come from the server.
        CoinBalance balance = new CoinBalance();
        balance.setCoin(coin);
        return Robolectric.buildActivity(TradeAccountActivity.class, new Intent().putExtra("COINASSET", balance));
    }

    /** The record lists of an account screen: deposits, withdrawals, transfers. */
    private static List<RecyclerView> lists(TradeAccountActivity account) {
        // One list per fragment, in the fragment manager's order. Each fragment's view must
        // contain a cashin_rl.
        return account.getSupportFragmentManager().getFragments().stream()
                .map(f -> (RecyclerView) f.getView().findViewById(R.id.cashin_rl)).collect(Collectors.toList());
    }

    /** Withdraw, then the most recent address (or a new one). */
    private static CashoutMakesureActiivty withdrawForm(TradeAccountActivity account, boolean toRecent) throws Exception {
        // Waits for the config and alice's basic info before tapping withdraw.
        assertTrue(await(() -> AppContextUtils.getGlobalData().getBasicConfigBean() != null && LoginManager.getInstance().getLoginData().getUserBasicInfoBean() != null));
        click(account.findViewById(R.id.trade_cashout_ll));
        // Withdraw opens the recent-address list before the form.
        CashoutAddressListRecentActivity recent = next(account, CashoutAddressListRecentActivity.class);
        RecyclerView rows = (RecyclerView) recent.findViewById(R.id.recyclerView);
        if (toRecent) {
            // The recent addresses load by network, so the first row is tapped only once there is
            // data.
            assertTrue(await(() -> loaded(rows)));
            click(rows.getChildAt(0));
        } else {
            click(recent.findViewById(R.id.cashout_address_button));
        }
        // Either path must end by starting the withdrawal form.
        return next(recent, CashoutMakesureActiivty.class);
    }

    /** alice's withdrawal of BTC to her recent address, verified by the code sent to her phone and her fund password: its record. */
    public static CashoutInfoActivity withdraw(String amount) throws Exception {
        TradeAccountActivity account = account("btc");
        CashoutMakesureActiivty form = withdrawForm(account, true);
        // The first recent address is alice's BTC address, and it is shown on the form.
        assertEquals("bc1qar0srrr7xfkvy5l643lydnw9re59gtzzwf5mdq", text(form, R.id.withdraw_final_address));
        type(form, R.id.withdraw_final_amount, amount);
        click(form.findViewById(R.id.withdraw_final_makesure));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.makesure));
        VerificationActivity verification = next(form, VerificationActivity.class);
        // Asks the server to send a code. sentCode then waits until the server records one for
        // "mobile_withdraw" to alice's phone.
        click(verification.findViewById(R.id.sendemailcode));
        type(verification, R.id.emailcode, sentCode("mobile_withdraw", "13800000001"));
        // "246810" is entered as alice's fund password.
        type(verification, R.id.psd, "246810");
        click(verification.findViewById(R.id.makesure));
        // The record screen is looked for among the intents the account screen started, not the
        // verification screen.
        return next(account, CashoutInfoActivity.class);
    }

    /** Whether a list shows rows of data (not its empty view). */
    private static boolean loaded(RecyclerView list) {
        // The child count alone is not enough, because the empty view also counts as a child.
        return !((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty() && list.getChildCount() > 0;
    }
}
