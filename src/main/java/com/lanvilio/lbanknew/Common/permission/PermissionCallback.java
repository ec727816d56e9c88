/*
 * Two-method outcome callback for a runtime permission request, as used by LocationPermission.
 */
package com.lanvilio.lbanknew.Common.permission;

/**
 * 权限回调
 */

public interface PermissionCallback {
    void onGranted();

    void onDenied();
}
