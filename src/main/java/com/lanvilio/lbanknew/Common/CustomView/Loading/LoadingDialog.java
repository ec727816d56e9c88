/*
 * Keeps at most one progress dialog in a static field, shown over ActivityStack's current
 * activity. show and dismiss both post their work to the main looper, so either can be called from
 * any thread and they run in the order posted.
 */
package com.lanvilio.lbanknew.Common.CustomView.Loading;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;

import com.lanvilio.lbanknew.Common.activity.ActivityStack;

/**
 * 网络请求时的加载框
 */
public class LoadingDialog {
    private static Dialog dialog;

    /** 请求开始时（任意线程）在当前页面上显示 */
    public static void show() {
        new Handler(Looper.getMainLooper()).post(() -> {
            Activity activity = ActivityStack.getInstance().currentActivity();
            // Skips when a dialog already exists, when there is no current activity, or when that
            // activity is finishing.
            if (dialog != null || activity == null || activity.isFinishing()) {
                return;
            }
            dialog = new Dialog(activity);
            dialog.setContentView(new ProgressBar(activity));
            dialog.show();
        });
    }

    /** 也在主线程上按顺序执行：先于它投递的 show 已经显示，随后关闭 */
    public static void dismiss() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            // Cleared even when the dialog was not showing, so the next show builds a fresh one.
            dialog = null;
        });
    }
}
