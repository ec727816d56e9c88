package com.lanvilio.lbanknew.Common.CustomView.Dialog;

import android.graphics.Bitmap;

import com.lanvilio.lbanknew.Common.permission.PermissionCallback;
import com.lanvilio.lbanknew.Common.permission.PermissionDeniedUtils;

/**
 * desc: 条目下载的回调
 */

final class ImageListCallback implements PermissionCallback {

    private final MyImageListDialog.ImagePagerAdapter dialog;
    private final Bitmap bitmap;

    ImageListCallback(MyImageListDialog.ImagePagerAdapter dialog, Bitmap path) {
        this.dialog = dialog;
        this.bitmap = path;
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
