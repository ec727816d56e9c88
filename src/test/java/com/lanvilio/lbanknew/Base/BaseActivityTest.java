/*
 * Robolectric tests of shared screen behaviour: a trade screen posts its pair and side on EventBus
 * and closes from its back button, ActivityStack tracks the current screen and unwinds to a
 * target, and ViewFactory greys out a disabled button.
 */
package com.lanvilio.lbanknew.Base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;

import com.lanvilio.lbanknew.Common.activity.ActivityStack;
import com.lanvilio.lbanknew.Modules.Common.ViewFactory;
import com.lanvilio.lbanknew.Modules.Common.http.TradingPair;
import com.lanvilio.lbanknew.Modules.Exchange.ExchangeActivity;
import com.lanvilio.lbanknew.Modules.Exchange.util.TradeLock;
import com.lanvilio.lbanknew.Modules.ExchangeSearch.PairSelectedEvent;
import com.lanvilio.lbanknew.Modules.Main.MainActivity;
import com.lanvilio.lbanknew.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /**
     * Records event payloads in arrival order, so a test can check both which events were posted
     * and their sequence.
     */
    public static class Receiver {
        final List<Object> events = new ArrayList<>();

        @Subscribe
        public void onEvent(PairSelectedEvent event) {
            events.add(event.getPair());
        }

        @Subscribe
        public void onEvent(TradeLock event) {
            events.add(event.isBuy());
        }
    }

    /**
     * Returns an ExchangeActivity controller that is built but not started, with a TradingPair and
     * a buy flag in its intent; callers drive the lifecycle, usually with setup().
     */
    private static ActivityController<ExchangeActivity> exchange(String pair, boolean buy) {
        return Robolectric.buildActivity(ExchangeActivity.class,
                new Intent().putExtra("pair", new TradingPair(pair)).putExtra("buy", buy));
    }

    @Test
    public void tradeScreenAnnouncesItsPairAndSideAndClosesFromItsBackButton() {
        Receiver receiver = new Receiver();
        EventBus.getDefault().register(receiver);
        // The receiver is registered only around setup(), so it captures just the events posted
        // while the screen is created.
        ActivityController<ExchangeActivity> controller = exchange("eth_btc", false).setup();
        EventBus.getDefault().unregister(receiver);
        ExchangeActivity activity = controller.get();

        // Index 0 is the PairSelectedEvent's pair and index 1 the TradeLock's buy flag; the
        // intent's eth_btc is expected to equal ETH_BTC.
        assertEquals(new TradingPair("ETH_BTC"), receiver.events.get(0));
        assertEquals(false, receiver.events.get(1));
        assertSame(activity, ActivityStack.getInstance().currentActivity());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.toolbar).getVisibility());

        activity.findViewById(R.id.back).performClick();
        shadowOf(Looper.getMainLooper()).idle();   // ButterKnife's click debounce is re-enabled by a posted task
        assertTrue(activity.isFinishing());
        // The stack is checked only after destroy, which is the lifecycle step the test runs
        // before it expects the screen to be gone.
        controller.pause().stop().destroy();
        assertNotSame(activity, ActivityStack.getInstance().currentActivity());
    }

    @Test
    public void aDisabledButtonTakesTheGreyOfHints() {
        Button button = new Button(RuntimeEnvironment.getApplication());
        ViewFactory.setButtonEnabled(button.getContext(), button, false);
        assertFalse(button.isEnabled());
        // The cast expects the background to be a plain ColorDrawable, and the test fails if it is
        // not.
        assertEquals(button.getContext().getColor(R.color.text_hint_or_small), ((ColorDrawable) button.getBackground()).getColor());
    }

    @Test
    public void backToClosesTheScreensAboveTheTarget() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ExchangeActivity first = exchange("eth_btc", true).setup().get();
        ExchangeActivity second = exchange("ltc_btc", true).setup().get();
        assertTrue(ActivityStack.getInstance().contains(ExchangeActivity.class));

        // Both trade screens sit above MainActivity, so backTo must finish them, keep MainActivity
        // open and make it current.
        ActivityStack.getInstance().backTo(MainActivity.class, true);

        assertTrue(first.isFinishing() && second.isFinishing());
        assertFalse(main.isFinishing());
        assertSame(main, ActivityStack.getInstance().currentActivity());
    }
}
