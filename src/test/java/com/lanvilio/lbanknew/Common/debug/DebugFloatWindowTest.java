/*
 * Each test builds MainActivity and either taps the bottom tabs or turns on DebugSwitch and calls
 * showDebugMenu, then finds menu entries by their label in the float window registered under the
 * tag true. The switch, the window, the selected host and the channel name outlive a single test,
 * so debugOff puts them back after each one.
 */
package com.lanvilio.lbanknew.Common.debug;

import static com.lanvilio.lbanknew.Common.EditText.filter.InputFiltersTest.type;
import static com.lanvilio.lbanknew.StandIn.click;
import static com.lanvilio.lbanknew.StandIn.next;
import static com.lanvilio.lbanknew.StandIn.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lanvilio.lbanknew.Common.EditText.EditTextDemoActivity;
import com.lanvilio.lbanknew.Modules.Common.AppContextUtils;
import com.lanvilio.lbanknew.Modules.Demo.DemoSession;
import com.lanvilio.lbanknew.Modules.Demo.LeakCanaryDemoActivity;
import com.lanvilio.lbanknew.Modules.Main.MainActivity;
import com.lanvilio.lbanknew.R;
import com.lanvilio.lbanknew.StandInTest;
import com.lanvilio.lbanknew.api.ApiClient;
import com.lanvilio.lbanknew.network.host.HostSwitcher;
import com.yhao.floatwindow.FloatWindow;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** The debug unlock on the main screen's tabs, the debug menu's entries and the EditText and LeakCanary demos. */
@RunWith(RobolectricTestRunner.class)
public class DebugFloatWindowTest extends StandInTest {

    /**
     * Runs after every test, even a failing one, so no test starts with the debug menu open or on
     * a switched host.
     */
    @After
    public void debugOff() {
        DebugSwitch.setEnabled(false);
        FloatWindow.destroy("true");
        HostSwitcher.selectHost(0, false);
        // The channel is cleared because the environment entry sets it to origin.
        AppContextUtils.getGlobalData().setChannelName(null);   // the next start reads the setting's channel again
    }

    @Test
    public void theTabsTappedInTheUnlockOrderOpenTheMenuAndAWrongTapStartsAgain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, 0, 1, 2);   // Markets is due twice
        // This run does not start again from tab 0, so even a correct remainder leaves the switch
        // off.
        tap(main, 1, 2, 2, 2, 3, 4, 4, 4, 4, 4);
        assertFalse(DebugSwitch.isEnabled());
        assertNull(FloatWindow.get("true"));

        // The full unlock order is tab 0 once, tab 1 twice, tab 2 three times, tab 3 once and tab
        // 4 five times; the last tap turns debug on and shows the menu.
        tap(main, 0, 1, 1, 2, 2, 2, 3, 4, 4, 4, 4, 4);
        assertTrue(DebugSwitch.isEnabled());
        assertTrue(texts(FloatWindow.get("true").getView(), new ArrayList<>()).containsAll(List.of("测试环境", "close")));

        // Closing from the menu turns the switch off and also removes the window.
        click(menuEntry("close"));
        assertFalse(DebugSwitch.isEnabled());
        assertNull(FloatWindow.get("true"));
    }

    @Test
    public void anEnvironmentEntrySwitchesTheHostAndRestartsTheApp() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        DebugSwitch.setEnabled(true);
        DebugFloatWindow.showDebugMenu(main);
        // This entry selects host index 1, sets the channel to origin and restarts MainActivity
        // with FLAG_ACTIVITY_CLEAR_TASK.
        click(menuEntry("预生产环境"));
        assertEquals(1, HostSwitcher.getCurrentIndex());
        assertEquals("origin", AppContextUtils.getGlobalData().getChannelName());
        Intent restart = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals(0, ApiClient.getService().getBasicConfig().execute().body().getError_code());   // still the setting's host
    }

    @Test
    public void theEditTextDemoFromTheMenuKeepsFourDecimalsAndNoSpaces() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        DebugSwitch.setEnabled(true);
        DebugFloatWindow.showDebugMenu(main);
        click(menuEntry("EditTextDemoActivity"));
        EditTextDemoActivity demo = next(main, EditTextDemoActivity.class);
        // split("") makes one-character keys that are typed one by one: 12.345678 keeps four
        // decimals as 12.3456, and the space in no space is dropped.
        assertEquals("12.3456", type((EditText) demo.findViewById(R.id.demo_amount_input), "12.345678".split("")));
        assertEquals("nospace", type((EditText) demo.findViewById(R.id.demo_text_input), "no space".split("")));

        click(main.findViewById(R.id.search));   // a fragment opened on the stack shows on the menu
        assertTrue(texts(FloatWindow.get("true").getView(), new ArrayList<>()).stream().anyMatch(t -> t.startsWith("MarketSearchFragment")));
    }

    @Test
    public void theLeakCanaryDemoKeepsItsSessionOnItsScreen() throws Exception {
        // The screen is created and destroyed at once; DemoSession's static instance field and
        // that object's context field are then read by reflection.
        LeakCanaryDemoActivity demo = Robolectric.buildActivity(LeakCanaryDemoActivity.class).setup().destroy().get();
        Field instance = DemoSession.class.getDeclaredField("instance");
        Field context = instance.getType().getDeclaredField("context");
        instance.setAccessible(true);
        context.setAccessible(true);
        assertEquals(demo, context.get(instance.get(null)));   // held after the screen is gone: the leak it shows
    }

    @Test
    public void theLoggerWritesANullMessage() {
        // The Object cast picks that overload with a null argument, and the log holds the text
        // null instead of throwing.
        TagLogger.error("DebugTest", (Object) null);
        assertEquals("null", ShadowLog.getLogsForTag("DebugTest").get(0).msg);
    }

    /** Taps the main screen's bottom tabs in turn. */
    private static void tap(MainActivity main, int... tabs) {
        // The tab layout's first child holds one view per tab, so a tab index is a child index.
        ViewGroup bar = (ViewGroup) ((ViewGroup) main.findViewById(R.id.main_tab_layout)).getChildAt(0);
        for (int tab : tabs) click(bar.getChildAt(tab));
    }

    private static View menuEntry(String label) {
        ViewGroup entries = (ViewGroup) FloatWindow.get("true").getView().findViewById(R.id.inner_layout);
        for (int i = 0; i < entries.getChildCount(); i++) {
            // Labels are matched exactly; every entry is cast to TextView, and a missing label
            // ends in the AssertionError below.
            if (label.equals(((TextView) entries.getChildAt(i)).getText().toString())) return entries.getChildAt(i);
        }
        throw new AssertionError("no entry " + label);
    }
}
