/*
 * Connects a permission request to image saving. When permission is granted, it asks its
 * MyImageDialog to save the bitmap it was built with. When permission is denied, it passes itself
 * to PermissionDeniedUtils.notifyDenied.
 */
package com.lanvilio.lbanknew.Common.CustomView.Dialog;

import android.graphics.Bitmap;

import com.lanvilio.lbanknew.Common.permission.PermissionCallback;
import com.lanvilio.lbanknew.Common.permission.PermissionDeniedUtils;

/**
 * desc: 选择图片下载的回调
 */

final class DialogImageCallback implements PermissionCallback {

    private final MyImageDialog dialog;
    private final Bitmap bitmap;

    DialogImageCallback(MyImageDialog dialog, Bitmap bitmap) {
        this.dialog = dialog;
        this.bitmap = bitmap;
    }

    @Override
    public void onGranted() {
        dialog.saveImage(bitmap);
    }

    @Override
    public void onDenied() {
        PermissionDeniedUtils.notifyDenied(this);
    }
}
