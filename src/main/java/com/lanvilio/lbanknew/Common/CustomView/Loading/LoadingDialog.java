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
            if (dialog != null || activity == null || activity.isFinishing()) {
                return;
            }
            dialog = new Dialog(activity);
            dialog.setContentView(new ProgressBar(activity));
            dialog.show();
        });
    }

    public static void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
