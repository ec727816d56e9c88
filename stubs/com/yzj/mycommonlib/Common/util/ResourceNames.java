/*
 * Stand-in for ResourceNames of the maker's own library com.yzj.mycommonlib, which no registry serves.
 * Written from this project's callers (KBarHistoryStorage, BitmapUtils, AdvOrderHelper, PersonAboutAsActivity):
 * names of the app, and a clipboard copy.
 */
package com.yzj.mycommonlib.Common.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ResourceNames {

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /** The application's label. */
    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /** Puts {@code text} on the clipboard; false when there is no clipboard. */
    public static boolean copyText(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null) {
            return false;
        }
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
        return true;
    }
}
