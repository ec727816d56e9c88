/*
 * Shows the permission-denied message as a toast.
 */
package com.lanvilio.lbanknew.Common.permission;

import com.lanvilio.lbanknew.Common.ToastHelper;
import com.lanvilio.lbanknew.Modules.Common.AppContextUtils;
import com.lanvilio.lbanknew.R;

/**
 * 权限通知
 */

public abstract class PermissionDeniedUtils {
    /**
     * Uses the same string resource that CallPermission shows when the phone permission is
     * refused.
     */
    public static void notifyDenied(PermissionCallback callback) {
        ToastHelper.showSuccessToast(AppContextUtils.getStringRes(R.string.MyPermissionUtils2));
    }
}
