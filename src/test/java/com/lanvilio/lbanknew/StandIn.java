package com.lanvilio.lbanknew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lanvilio.lbanknew.Modules.Common.account.UserInfoHelper;
import com.lanvilio.lbanknew.Modules.Exchange.Data.OrdersData;
import com.lanvilio.lbanknew.Modules.Login.Data.LoginData;
import com.lanvilio.lbanknew.Modules.Login.Data.UserAssetsInfoBean;
import com.lanvilio.lbanknew.Modules.Login.LoginManager;
import com.lanvilio.lbanknew.Modules.Main.MainActivity;
import com.lanvilio.lbanknew.api.ApiClient;
import com.lanvilio.lbanknew.api.api.RequestSigner;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.exchange.ExchangeServer;

/** The exchange stand-in on the port of the app's setting (assets/test.properties), and waiting for the app's network work. */
public final class StandIn {

    /** Started before the app, so that its start-up requests reach it. */
    public static ExchangeServer start() throws IOException {
        // Read from the main assets, so the server listens on the same port the app is set to use.
        Properties settings = new Properties();
        try (FileInputStream in = new FileInputStream("src/main/assets/test.properties")) {
            settings.load(in);
        }
        return ExchangeServer.start(Integer.parseInt(settings.getProperty("port")));
    }

    /** Runs the main looper until the condition holds (network callbacks arrive from OkHttp's threads), at most 10 s. */
    public static boolean await(BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds of 50 ms, which is 10 s. The condition is checked before the first
        // sleep, so one that already holds returns at once.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            // Idling runs what other threads posted to the main looper since the last round.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked once more, so the result reflects the last idle.
        return condition.getAsBoolean();
    }

    /** The texts of the visible text views under a view, in layout order (onScreen: only those within the screen). */
    public static List<String> texts(View view, List<String> out) {
        return texts(view, false, out);
    }

    public static List<String> texts(View view, boolean onScreen, List<String> out) {
        // A view that is not VISIBLE is skipped together with all its children. With onScreen set,
        // views with no part within the screen are dropped too.
        if (view.getVisibility() != View.VISIBLE || onScreen && !view.getGlobalVisibleRect(new Rect())) return out;
        // Empty texts are never collected.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), onScreen, out);
        }
        return out;
    }

    /** Taps a view, then runs what the tap posted (ButterKnife's click debounce is re-enabled by a posted task). */
    public static void click(View view) {
        view.performClick();
        // Without this idle, a second tap right after the first would be swallowed by the
        // debounce.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen that from opens next, started with its intent. */
    public static <T extends Activity> T next(Activity from, Class<T> screen) throws InterruptedException {
        // Waits, because some screens start the next one only from a network callback.
        assertTrue(await(() -> shadowOf(from).peekNextStartedActivity() != null));
        Intent intent = shadowOf(from).getNextStartedActivity();
        // getNextStartedActivity consumes the intent, so a wrong screen fails here and is not seen
        // again.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Robolectric's setup() runs create, start, post-create, resume and visible.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Types a text into a screen's field. */
    public static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** The text a screen's view shows. */
    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Fields signed as the app signs a request, with the logged-in account's keys. */
    public static HashMap<String, String> signed(Map<String, String> fields) {
        // Signing works on a HashMap copy; maps from Map.of, as callers pass, cannot be changed.
        HashMap<String, String> params = new HashMap<>(fields);
        RequestSigner.sign(params);
        return params;
    }

    /** Fields signed with an account's keys, without logging the app in. */
    public static HashMap<String, String> signed(LoginData account, Map<String, String> fields) {
        HashMap<String, String> params = new HashMap<>(fields);
        RequestSigner.sign(params, account.getApi_key(), account.getSecret_key());
        return params;
    }

    /** The logged-in account's open or finished orders of a pair on the server, newest first. */
    public static List<OrdersData> orders(String pair, boolean open) {
        // Only the first page is read, at most 100 orders.
        HashMap<String, String> params = signed(Map.of("symbol", pair, "current_page", "1", "page_length", "100"));
        try {
            return (open ? ApiClient.getService().getUnfilledOrders(params) : ApiClient.getService().getOrdersHistory(params)).execute().body().getOrders();
        } catch (IOException e) {
            // Wrapped unchecked, so callers need not declare IOException.
            throw new UncheckedIOException(e);
        }
    }

    /** Answers SessionHelper's sum. */
    public static void passSecurityCheck() {
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The content must hold "a + b" in digits, for example "12 + 7", which is answered with
        // 19.
        Matcher sum = Pattern.compile("(\\d+) \\+ (\\d+)").matcher(dialog.getContentView().getText());
        assertTrue(sum.find());
        dialog.getInputEditText().setText(String.valueOf(Integer.parseInt(sum.group(1)) + Integer.parseInt(sum.group(2))));
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
    }

    /** The message of the latest alert. */
    public static String alert() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns null when there is no dialog, or when the dialog has no standard message view.
        TextView message = dialog == null ? null : dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    /**
     * A new default EventBus, as a new process of the app would have. Robolectric keeps the app's static state from
     * test to test: the old bus still holds the earlier tests' screens as subscribers, and its main-thread delivery
     * stops for good when a test ends with one pending (the reset looper drops it).
     */
    public static void newEventBus() throws ReflectiveOperationException {
        // With the static instance cleared, EventBus.getDefault() builds a new bus on its next
        // call.
        Field instance = EventBus.class.getDeclaredField("defaultInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Logs the account in as the app does once the server has accepted it. */
    public static void logIn(String username, String password) throws IOException {
        LoginManager.getInstance().setLoginData(keys(username, password));
    }

    /** An account's keys as the server gives them at log-in, without logging the app in. */
    public static LoginData keys(String username, String password) throws IOException {
        return ApiClient.getService().login(Map.of("username", username, "password", password)).execute().body().getData();
    }

    /** A new account registered with the code sent to its e-mail or phone (channel "email" or "mobile"), logged in with its basic info. */
    public static void newAccount(ExchangeServer server, String channel, String address) throws Exception {
        // The purpose is the channel plus "_register", for example "email_register", and the sent
        // code is looked up under the same purpose.
        HashMap<String, String> params = new HashMap<>(Map.of(channel, address, "type", channel + "_register"));
        if (channel.equals("email")) ApiClient.getService().requestEmailCode(params).execute();
        else ApiClient.getService().sendMobileCode(params).execute();
        params.put(channel.equals("email") ? "eCode" : "mCode", server.sentCode(channel + "_register", address));
        params.put("password", "abc12345");
        params.put("cPassword", "abc12345");
        LoginManager.getInstance().setLoginData(ApiClient.getService().register(params).execute().body().getData());
        // Basic info is fetched after registering and awaited before returning.
        LoginManager.getInstance().fetchUserBasicInfo();
        assertTrue(await(UserInfoHelper::hasBasicInfo));
    }

    /** The first fragment of a type among fragments (null if none). */
    public static <T extends Fragment> T fragment(List<Fragment> fragments, Class<T> type) {
        return fragments.stream().filter(type::isInstance).map(type::cast).findFirst().orElse(null);
    }

    /** The app started as Android starts it, on one of its main tabs. */
    public static MainActivity mainOnTab(int tab) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.main_view_pager)).setCurrentItem(tab);
        return main;
    }

    /** An account's free or frozen (scope "free" or "freeze") amount of a coin on the server. */
    public static BigDecimal balance(LoginData account, String coin, String scope) throws IOException {
        UserAssetsInfoBean.InfoBean info = ApiClient.getService().getUserInfo(signed(account, Map.of())).execute().body().getInfo();
        // Throws if the server's answer has no entry for the coin.
        return (scope.equals("free") ? info.getFree() : info.getFreeze()).get(coin).getAsBigDecimal();
    }
}
