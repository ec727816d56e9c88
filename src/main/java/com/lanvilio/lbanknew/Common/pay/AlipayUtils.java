/*
 * Opens the payment app's QR-code payment screen for a given pay code by firing a VIEW intent on a
 * fixed scheme URI with the code appended.
 */
package com.lanvilio.lbanknew.Common.pay;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.lanvilio.lbanknew.Common.ToastHelper;
import com.lanvilio.lbanknew.Modules.Common.AppContextUtils;
import com.lanvilio.lbanknew.R;

/**
 * 打开支付宝向收款码付款
 */
public class AlipayUtils {
    private static final String ALIPAY_QR_SCHEME = "alipayqr://platformapi/startapp?saId=10000007&qrcode=https%3A%2F%2Fqr.alipay.com%2F";

    public static void openPayCode(Activity activity, String payCode) {
        // payCode is appended unencoded after the fixed prefix.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ALIPAY_QR_SCHEME + payCode));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastHelper.showFailToast(AppContextUtils.getStringRes(R.string.AlipayNotInstalled));
        }
    }
}
