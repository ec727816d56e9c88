/*
 * Requests fine-location permission at runtime and reports the outcome through a
 * PermissionCallback, without starting anything itself.
 */
package com.lanvilio.lbanknew.Common.permission;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.app.FragmentActivity;

/**
 * 位置权限申请
 */

public class LocationPermission {
    private static final String[] locationPermissions = {
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    @SuppressLint("CheckResult")
    public static void requestLocation(final Context context, final PermissionCallback callback) {
        // Needs a FragmentActivity as Context; each emitted result runs exactly one of onGranted
        // or onDenied, and a request error is also reported as onDenied.
        new com.tbruyelle.rxpermissions2.RxPermissions((FragmentActivity) context).request(locationPermissions).subscribe(granted -> {
            if (granted) {
                callback.onGranted();
            } else {
                callback.onDenied();
            }
        }, throwable -> {
            callback.onDenied();
        });
    }
}
