/*
 * Drives countdown timers on the Robolectric main looper, moving virtual time forward with idle
 * and idleFor, and checks the text they show, whether the button can be clicked and the end
 * callbacks they run.
 */
package com.lanvilio.lbanknew.Common.timer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CountDownTimersTest {

    @Test
    public void codeButtonCountsDownThenOffersToSendAgain() {
        TextView button = new TextView(RuntimeEnvironment.getApplication());
        new BindCodeCountDownTimer(60000, 1000, button).start();
        // idle runs the first tick at once, so the 60000 ms timer shows 60 s and the button cannot
        // be clicked while it counts.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("60 s", button.getText().toString());
        assertFalse(button.isClickable());

        // 61 seconds of virtual time runs past the 60-second end, so the text offers to send again
        // and the button is clickable.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("Send again", button.getText().toString());
        assertTrue(button.isClickable());
    }

    @Test
    public void paymentDeadlineShowsMinutesAndSeconds() {
        TextView text = new TextView(RuntimeEnvironment.getApplication());
        new AccountCountDownTimer(125000, 1000, text, null, null).start();
        shadowOf(Looper.getMainLooper()).idle();
        // 125000 ms is 125 s, which is 2 minutes and 5 seconds.
        assertEquals("Pay within 2 min 5 s", text.getText().toString());
    }

    @Test
    public void countdownsWithoutAScreenStillReportTheirEnd() {
        TextView text = new TextView(RuntimeEnvironment.getApplication());
        List<String> ended = new ArrayList<>();
        // These constructors take only a callback for the end; after 3 s both 2-second timers have
        // reported.
        new AccountCountDownTimer(2000, 1000, text, () -> ended.add("account")).start();
        new TradeCountDownTimer(2000, 1000, text, () -> ended.add("trade")).start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(ended.containsAll(List.of("account", "trade")));
    }
}
