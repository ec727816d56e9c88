/*
 * Stand-in for FastClickUtil of the maker's own library com.yzj.mycommonlib, which no registry serves.
 * Written from this project's caller (GameFragment): guards against double taps.
 */
package com.yzj.mycommonlib.Common.util;

import android.os.SystemClock;

public class FastClickUtil {

    private static final long MIN_INTERVAL_MS = 500;
    private static long lastClick = -MIN_INTERVAL_MS;

    /** True when called again within 500 ms of the previous call. */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - lastClick < MIN_INTERVAL_MS;
        lastClick = now;
        return fast;
    }
}
