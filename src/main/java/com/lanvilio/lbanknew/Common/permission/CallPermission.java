/*
 * Asks at runtime for the phone-call permission and starts a direct call to the given number only
 * once it is granted; a refusal and a request error both end in the same toast.
 */
package com.lanvilio.lbanknew.Common.permission;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;

import com.lanvilio.lbanknew.Common.ToastHelper;
import com.lanvilio.lbanknew.Modules.Common.AppContextUtils;
import com.lanvilio.lbanknew.R;

/**
 * call phone权限申请
 */
public class CallPermission {
    private static final String[] phonePermissions = {
            Manifest.permission.CALL_PHONE
    };

    @SuppressLint({"CheckResult", "MissingPermission"})
    public static void callPhone(final Context context, final String phone) {
        // 创建Intent对象
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        // The Context must be a FragmentActivity or the cast throws ClassCastException;
        // RxPermissions emits true only when every listed permission is granted, and the Intent
        // built above is launched only in that branch.
        new com.tbruyelle.rxpermissions2.RxPermissions((FragmentActivity) context).request(phonePermissions).subscribe(granted -> {
            if (granted) {
                context.startActivity(intent);
            } else {
                ToastHelper.showSuccessToast(AppContextUtils.getStringRes(R.string.MyPermissionUtils2));
            }
        }, throwable -> {
            ToastHelper.showSuccessToast(AppContextUtils.getStringRes(R.string.MyPermissionUtils2));
        });

    }
}
