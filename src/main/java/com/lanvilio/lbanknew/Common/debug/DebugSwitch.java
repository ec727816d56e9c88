/*
 * Holds a global debug flag that other classes read, and turns it on once a caller feeds
 * advanceSequence the right run of inputs.
 */
package com.lanvilio.lbanknew.Common.debug;

import com.lanvilio.lbanknew.Common.ToastHelper;

public class DebugSwitch {
    private static int[] UNLOCK_SEQUENCE = {1, 2, 3, 1, 5};
    private static int sequenceIndex = 0;
    private static int matchCount = 0;
    private static boolean enabled = false;

    // Enables debug mode once the inputs have followed UNLOCK_SEQUENCE
    public static boolean advanceSequence(int value) {
        boolean unlocked = false;
        // Input i must arrive UNLOCK_SEQUENCE[i] times in a row: 0 once, 1 twice, 2 three times, 3
        // once, 4 five times, twelve inputs in all. Any other value restarts from index 0 and is
        // not itself counted.
        if (value >= UNLOCK_SEQUENCE.length || value != sequenceIndex) {
            // Reset the sequence
            sequenceIndex = 0;
            matchCount = 0;
        } else {
            matchCount++;
            if (UNLOCK_SEQUENCE[sequenceIndex] == matchCount) {
                matchCount = 0;
                sequenceIndex++;
                if (sequenceIndex == UNLOCK_SEQUENCE.length) {
                    unlocked = true;
                    sequenceIndex = 0;
                    ToastHelper.showFailToast("Debug");
                    setEnabled(true);
                }
            }
        }
        return unlocked;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean enabled) {
        DebugSwitch.enabled = enabled;
    }

    public static boolean isDebugEnabled() {
        return isEnabled();
    }
}
