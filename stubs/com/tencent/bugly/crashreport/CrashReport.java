/*
 * Stand-in for Tencent Bugly's CrashReport (not served by any registry here), written from this project's
 * callers (BaseCallback, HomeFragment). Nothing is sent anywhere: the reported throwables are kept in
 * memory and logged.
 */
package com.tencent.bugly.crashreport;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class CrashReport {

    private static final String TAG = "CrashReport";
    private static final List<Throwable> REPORTED = new ArrayList<>();
    private static String userId;

    public static void postCatchedException(Throwable throwable) {
        synchronized (REPORTED) {
            REPORTED.add(throwable);
        }
        Log.w(TAG, "caught exception reported (user " + userId + ")", throwable);
    }

    public static void setUserId(String id) {
        userId = id;
        Log.i(TAG, "user id " + id);
    }
}
