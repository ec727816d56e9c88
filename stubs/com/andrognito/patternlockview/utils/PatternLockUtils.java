/*
 * Stand-in for patternlockview's PatternLockUtils (not served by any registry here), written from this
 * project's caller (PatternActivity).
 */
package com.andrognito.patternlockview.utils;

import com.andrognito.patternlockview.PatternLockView;

import java.util.List;

public class PatternLockUtils {

    /** One digit per dot, row * 3 + column, in the order drawn: e.g. "0125". */
    public static String patternToString(PatternLockView patternLockView, List<PatternLockView.Dot> pattern) {
        // The view is ignored here; the library reads its dot count.
        StringBuilder builder = new StringBuilder();
        if (pattern != null) {
            for (PatternLockView.Dot dot : pattern) {
                builder.append(dot.getRow() * PatternLockView.DOT_COUNT + dot.getColumn());
            }
        }
        return builder.toString();
    }
}
