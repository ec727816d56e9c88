package com.lanvilio.lbanknew.Common.CustomView.Loading;

import android.app.Dialog;

/**
 * 网络请求时的加载框
 */
public class LoadingDialog {
    private static Dialog dialog;

    public static void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
