/*
 * Tests the Home tab and the screens it opens under Robolectric, checking what the views show
 * against answers fetched with ApiClient or with a plain OkHttp request. Pages opened in a WebView
 * are checked by fetching the URL the WebView was last given, since Robolectric's WebView only
 * records that URL. Three helpers support the tests: withText finds a view by its text, scan feeds
 * a QR result back to the main screen, and get reads a page.
 */
package com.lanvilio.lbanknew.Modules.Home;

import static com.lanvilio.lbanknew.Modules.Market.MarketFragmentTest.symbols;
import static com.lanvilio.lbanknew.StandIn.await;
import static com.lanvilio.lbanknew.StandIn.click;
import static com.lanvilio.lbanknew.StandIn.fragment;
import static com.lanvilio.lbanknew.StandIn.next;
import static com.lanvilio.lbanknew.StandIn.text;
import static com.lanvilio.lbanknew.StandIn.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.client.android.Intents;
import com.lanvilio.lbanknew.Modules.Common.WebActivity;
import com.lanvilio.lbanknew.Modules.Game.GameFragment;
import com.lanvilio.lbanknew.Modules.Invite.InviteIncomeActivity;
import com.lanvilio.lbanknew.Modules.Invite.InviteMainActivity;
import com.lanvilio.lbanknew.Modules.Login.LoginActivity;
import com.lanvilio.lbanknew.Modules.Main.MainActivity;
import com.lanvilio.lbanknew.Modules.Market.Data.MarketBean;
import com.lanvilio.lbanknew.R;
import com.lanvilio.lbanknew.StandIn;
import com.lanvilio.lbanknew.StandInTest;
import com.lanvilio.lbanknew.api.ApiClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** The Home tab, notices, web pages, scanning to log in, invitations and the game centre, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest extends StandInTest {

    /**
     * The home list must match the API's market data in order. After switching to the decliners
     * tab, it must show the same symbols in reverse order.
     */
    @Test
    public void theHomePageShowsTheNoticesTheTopListsAndTheMaskableBalance() throws Exception {
        StandIn.logIn("alice", "alice123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = fragment(main.getSupportFragmentManager().getFragments(), HomeFragment.class).getView().findViewById(R.id.recyclerView);
        List<String> gainers = ApiClient.getService().getMarketsData(2, 10).execute().body().getData().stream()
                .map(MarketBean::getSymbol).collect(Collectors.toList());
        assertTrue(await(() -> symbols(list).equals(gainers)));
        ViewGroup marquee = (ViewGroup) main.findViewById(R.id.home_marqueeView);
        assertTrue(await(() -> marquee.getChildCount() == 3));
        assertEquals("Scheduled maintenance on Sunday", ((TextView) marquee.getChildAt(0)).getText().toString());

        List<String> losers = new ArrayList<>(gainers);
        Collections.reverse(losers);
        // The ranking tab is found by its label text rather than by an id.
        click(withText(main.findViewById(R.id.home_tablayout_titles), main.getString(R.string.DeclinesRanking)));
        // The expected list is exactly the reversed one, so both rankings must hold the same
        // symbols.
        assertTrue(await(() -> symbols(list).equals(losers)));

        TextView btc = (TextView) main.findViewById(R.id.home_user_btc_amount);
        // The BTC total is awaited until it shows digits, a point and exactly eight decimals, for
        // example 0.12345678, before the mask is toggled.
        assertTrue(await(() -> btc.getText().toString().matches("\\d+\\.\\d{8}")));
        click(main.findViewById(R.id.home_eye_check));
        // The eye icon replaces the amount with the secret placeholder. The second tap after this
        // check is not asserted.
        assertEquals(main.getString(R.string.secret_placeholder), btc.getText().toString());
        click(main.findViewById(R.id.home_eye_check));
    }

    @Test
    public void theNoticeListOpensANoticesPage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.home_notice_more));
        NoticeListActivity notices = next(main, NoticeListActivity.class);
        RecyclerView rows = (RecyclerView) notices.findViewById(R.id.recyclerView);
        assertTrue(await(() -> rows.getChildCount() >= 3));
        assertEquals("LVT/USDT listed", ((TextView) rows.getChildAt(1)).getText().toString());
        click(rows.getChildAt(1));
        WebActivity page = next(notices, WebActivity.class);
        // Robolectric's WebView records the loaded URL without rendering it, so the page is
        // fetched with get and its HTML is checked.
        String url = shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertTrue(get(url).contains("<h1>LVT/USDT listed</h1>"));
    }

    /**
     * A QR token from the web login endpoint, once scanned and confirmed in the app, is marked
     * authorized for alice. Scanning it again must show the expired toast, so a token works only
     * once.
     */
    @Test
    public void aScannedTokenLogsTheWebPageInOnceAndThenCountsAsExpired() throws Exception {
        StandIn.logIn("alice", "alice123");
        // The token is the lgToken field of the JSON that the web QR endpoint returns.
        String token = JsonParser.parseString(get(server.url("web/qrcode"))).getAsJsonObject().get("lgToken").getAsString();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        scan(main, token);
        ScanLoginActivity confirm = next(main, ScanLoginActivity.class);
        click(confirm.findViewById(R.id.scan_login_confirm));
        // The confirm screen finishing is the sign that the confirmation completed, and only then
        // is the token's state queried.
        assertTrue(await(confirm::isFinishing));
        JsonObject state = JsonParser.parseString(get(server.url("web/qrcode?lgToken=" + token))).getAsJsonObject();
        assertEquals("authorized", state.get("state").getAsString());
        assertEquals("alice", state.get("username").getAsString());

        scan(main, token);
        assertTrue(await(() -> main.getString(R.string.rqcode_has_expired).equals(ShadowToast.getTextOfLatestToast())));
    }

    /**
     * The counts must agree across both screens: 2 invited equals 1 verified plus 1 not verified.
     * Likewise, 0.001 BTC in rewards plus 0.0025 BTC in rebates gives the 0.0035 BTC total that
     * the invite page also shows.
     */
    @Test
    public void theInvitePageShowsTheCodeCountsAndTopInvitersAndItsIncome() throws Exception {
        StandIn.logIn("alice", "alice123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.home_helpcenter));
        InviteMainActivity invite = next(main, InviteMainActivity.class);
        TextView code = (TextView) invite.findViewById(R.id.invite_code);
        assertTrue(await(() -> "A1B2C3".equals(code.getText().toString())));
        assertTrue(await(() -> "2".equals(text(invite, R.id.invited_person_num))
                && "0.0035".equals(text(invite, R.id.invited_own_btc))
                && "a***".equals(text(invite, R.id.invite_record_one))));
        click(invite.findViewById(R.id.invite_copy));
        assertEquals("A1B2C3", ((ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());

        click(invite.findViewById(R.id.toolbar_right_button));
        InviteIncomeActivity income = next(invite, InviteIncomeActivity.class);
        // The income texts are collected from the whole window, so where they sit in the layout
        // does not matter.
        assertTrue(await(() -> texts(income.getWindow().getDecorView(), new ArrayList<>())
                .containsAll(List.of("Invited: 2", "Verified: 1", "Not verified: 1", "Invitation rewards: 0.001 BTC",
                        "Trading rebates: 0.0025 BTC", "Total: 0.0035 BTC"))));
    }

    @Test
    public void aGameAsksForALoginAndOpensWithTheAccountsAccessCode() throws Exception {
        MainActivity main = StandIn.mainOnTab(5);
        RecyclerView games = fragment(main.getSupportFragmentManager().getFragments(), GameFragment.class).getView().findViewById(R.id.recyclerView);
        assertTrue(await(() -> games.getChildCount() == 3));
        assertTrue(texts(games.getChildAt(1), new ArrayList<>()).containsAll(List.of("Dice", "Hot")));
        click(games.getChildAt(1));
        next(main, LoginActivity.class);

        StandIn.logIn("alice", "alice123");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));   // FastClickUtil refuses a second tap within 500 ms
        // After login the same row opens the game page. Its URL carries an access_code, and the
        // page fetched from it names alice, so the code identifies the logged-in account.
        click(games.getChildAt(1));
        WebActivity page = next(main, WebActivity.class);
        String url = shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertTrue(url.startsWith(server.url("h5/dice.html?access_code=")));
        assertTrue(get(url).contains("Playing as alice"));
    }

    /** The text view under root that shows text. */
    private static TextView withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The scanner returns a QR code's content to the screen that opened it from Home's scan icon. */
    private static void scan(MainActivity main, String content) {
        // The scan icon starts the scanner activity. Its intent is taken from Robolectric's record
        // and answered with RESULT_OK and the content under Intents.Scan.RESULT, as the zxing
        // scanner would answer.
        click(main.findViewById(R.id.home_toolbar_mes));
        Intent scanner = shadowOf(main).getNextStartedActivity();
        shadowOf(main).receiveResult(scanner, Activity.RESULT_OK, new Intent(Intents.Scan.ACTION).putExtra(Intents.Scan.RESULT, content));
    }

    /** A page as a browser gets it. */
    private static String get(String url) throws Exception {
        // Uses a fresh OkHttpClient outside the app's ApiClient. body().string() reads the whole
        // body and closes it.
        return new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
    }
}
