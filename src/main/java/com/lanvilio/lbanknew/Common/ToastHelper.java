/*
 * Shows messages from any thread by posting to a main-looper handler. Every toast-style method
 * shows the same short toast. The alert methods show an OK dialog on the current activity from
 * ActivityStack, and fall back to a toast when there is no activity or it is finishing.
 */
package com.lanvilio.lbanknew.Common;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.widget.Toast;

import com.lanvilio.lbanknew.Common.activity.ActivityStack;
import com.lanvilio.lbanknew.Modules.Common.AppContextUtils;

/**
 * 提示信息：Toast 与弹窗，可在任意线程调用
 */
public class ToastHelper {
    private static final String TAG = "ToastHelper";
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void logError(String message) {
        // String.valueOf logs a null message as the text null.
        Log.e(TAG, String.valueOf(message));
    }

    public static void showSuccessToast(String message) {
        toast(message);
    }

    public static void showFailToast(String message) {
        toast(message);
    }

    public static void showSuccess(String message) {
        toast(message);
    }

    public static void showError(String message) {
        toast(message);
    }

    public static void showWarning(String message) {
        toast(message);
    }

    public static void showMessage(String message) {
        toast(message);
    }

    public static void showSuccessAlert(String message) {
        alert(message);
    }

    public static void showFailAlert(String message) {
        alert(message);
    }

    private static void toast(String message) {
        // Uses the application context, so it works with no activity on screen.
        handler.post(() -> Toast.makeText(AppContextUtils.getApplicationContext(), message, Toast.LENGTH_SHORT).show());
    }

    private static void alert(String message) {
        handler.post(() -> {
            Activity activity = ActivityStack.getInstance().currentActivity();
            // Checked inside the posted runnable, so it uses the activity that is current when the
            // message is shown, not when it was requested.
            if (activity == null || activity.isFinishing()) {
                Toast.makeText(AppContextUtils.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                return;
            }
            new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
        });
    }
}
