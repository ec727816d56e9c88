/*
 * Starts MainActivity the way Android would and checks what the first screen loads from the server
 * and how the app reacts to signing errors. The first test collects every text in the window while
 * waiting for a market to show. It then checks the tab labels and the reference data held in
 * AppContextUtils. The second test logs in, spoils the stored keys one at a time and forces
 * TimerManager to refresh, so that each changed key is used at once.
 */
package com.lanvilio.lbanknew.Modules.Main;

import static com.lanvilio.lbanknew.StandIn.await;
import static com.lanvilio.lbanknew.StandIn.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.lanvilio.lbanknew.Modules.Common.AppContextUtils;
import com.lanvilio.lbanknew.Modules.Common.language.LanguageManager;
import com.lanvilio.lbanknew.Modules.Common.timer.TimerManager;
import com.lanvilio.lbanknew.Modules.Login.LoginActivity;
import com.lanvilio.lbanknew.Modules.Login.LoginManager;
import com.lanvilio.lbanknew.StandIn;
import com.lanvilio.lbanknew.StandInTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The app as Android starts it (the Application, then MainActivity) against the exchange stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends StandInTest {
    @Test
    public void startsWithTheTabsAndTheServersReferenceDataAndMarkets() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<String> shown = new ArrayList<>();
        // shown is filled by texts during the wait and is then checked again for the tab labels
        // and the /USDT area suffix.
        assertTrue(await(() -> texts(activity.getWindow().getDecorView(), shown).contains("LVT")));
        assertTrue(shown.containsAll(List.of("Home", "Markets", "Trade", "C2C", "Wallet", "Games", "/USDT")));
        assertTrue(AppContextUtils.getGlobalData().getErrorMap().containsKey("10005"));
        assertTrue(AppContextUtils.getGlobalData().getAllPairs().contains("ETH_BTC"));
    }

    @Test
    public void aBadSignatureShowsTheServersErrorTextAndAnUnknownKeyOpensTheLogin() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(await(() -> AppContextUtils.getGlobalData().getErrorMap() != null));
        StandIn.logIn("alice", "alice123");
        // With the secret key replaced, the app's signatures no longer match the account; the
        // expected toast is error 10004's text.
        LoginManager.getInstance().getLoginData().setSecret_key("00000000000000000000000000000000");
        // refreshAll makes the timed requests run now, with the changed key.
        TimerManager.INSTANCE.refreshAll();
        String badSign = LanguageManager.INSTANCE.getErrorMessage(10004);
        assertTrue(await(() -> badSign.equals(ShadowToast.getTextOfLatestToast())));

        // An api key the server does not know should log the account out and start LoginActivity.
        LoginManager.getInstance().getLoginData().setApi_key("no-such-key-no-such-key-no-such-key");
        TimerManager.INSTANCE.refreshAll();
        assertTrue(await(() -> LoginManager.getInstance().isNotLoggedIn()));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
