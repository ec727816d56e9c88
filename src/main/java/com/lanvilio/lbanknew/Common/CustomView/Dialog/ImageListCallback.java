/*
 * Connects a permission request to saving one image from a list. When permission is granted, it
 * asks the MyImageListDialog pager adapter to save the bitmap it was built with. When permission
 * is denied, it passes itself to PermissionDeniedUtils.notifyDenied.
 */
package com.lanvilio.lbanknew.Common.CustomView.Dialog;

import android.graphics.Bitmap;

import com.lanvilio.lbanknew.Common.permission.PermissionCallback;
import com.lanvilio.lbanknew.Common.permission.PermissionDeniedUtils;

/**
 * desc: 条目下载的回调
 */

final class ImageListCallback implements PermissionCallback {

    private final MyImageListDialog.ImagePagerAdapter adapter;
    private final Bitmap bitmap;

    ImageListCallback(MyImageListDialog.ImagePagerAdapter adapter, Bitmap bitmap) {
        this.adapter = adapter;
        this.bitmap = bitmap;
    }

    @Override
    public void onGranted() {
        adapter.saveImage(bitmap);
    }

    @Override
    public void onDenied() {
        PermissionDeniedUtils.notifyDenied(this);
    }
}
