/*
 * Shows one image in a dialog. Tapping the image closes the dialog. Tapping save turns the current
 * drawable into a bitmap and hands it to the ImageCallback. The ready-made Mode.SAVE callback asks
 * for write-storage permission through RxPermissions and passes a DialogImageCallback built from
 * the dialog and the bitmap. The static helpers saveToGallery and requestStorage are also called
 * from MyImageListDialog.
 */
package com.lanvilio.lbanknew.Common.CustomView.Dialog;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;

import com.blankj.utilcode.util.ObjectUtils;
import com.lanvilio.lbanknew.Base.BaseDialog;
import com.lanvilio.lbanknew.Common.ToastHelper;
import com.lanvilio.lbanknew.Common.bitmap.BitmapUtils;
import com.lanvilio.lbanknew.Common.imageload.ImageLoader;
import com.lanvilio.lbanknew.Common.permission.PermissionCallback;
import com.lanvilio.lbanknew.Modules.Common.AppContextUtils;
import com.lanvilio.lbanknew.R;

/**
 * 查看大图的对话框（可保存到相册）
 */
public class MyImageDialog extends BaseDialog {

    /** 点击“保存图片”时的处理 */
    public interface ImageCallback {
        void onSave(MyImageDialog dialog, Bitmap bitmap);
    }

    /** 常用处理：SAVE 申请存储权限后保存到相册 */
    public enum Mode implements ImageCallback {
        /**
         * Single constant, so callers can pass Mode.SAVE where an ImageCallback is expected.
         */
        SAVE;

        @Override
        public void onSave(MyImageDialog dialog, Bitmap bitmap) {
            // Uses the dialog's own context, which requestStorage casts to FragmentActivity.
            requestStorage(dialog.context, new DialogImageCallback(dialog, bitmap));
        }
    }

    private final Context context;
    private final ImageCallback callback;
    private ImageView imageView;
    /**
     * Last drawable shown. It stays null until setImageDrawable runs, and save taps are ignored
     * until then.
     */
    private Drawable drawable;

    public MyImageDialog(Context context, ImageCallback callback) {
        super(context);
        this.context = context;
        this.callback = callback;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.my_image_dialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageView = (ImageView) findViewById(R.id.my_image_iv);
        imageView.setOnClickListener(v -> dismiss());
        findViewById(R.id.my_image_save).setOnClickListener(v -> {
            if (drawable != null) {
                // The bitmap is converted at click time from whatever drawable is shown at that
                // moment.
                callback.onSave(this, BitmapUtils.drawableToBitmap(drawable));
            }
        });
    }

    public void setImageUrl(String url) {
        // The image loads asynchronously and the result goes to setImageDrawable, which writes to
        // imageView. Call this after the dialog has been created, because onCreate is what assigns
        // imageView.
        ImageLoader.load(url).into(context, this::setImageDrawable);
    }

    public void setImageDrawable(Drawable drawable) {
        this.drawable = drawable;
        imageView.setImageDrawable(drawable);
    }

    /**
     * Package-level entry that saves through the dialog's context.
     */
    void saveImage(Bitmap bitmap) {
        saveToGallery(context, bitmap);
    }

    /** 保存到相册并提示结果 */
    static void saveToGallery(Context context, Bitmap bitmap) {
        // A null or empty path from BitmapUtils counts as failure and shows the MyImageDialog2
        // toast. Any other path shows the MyImageDialog1 success toast.
        String path = BitmapUtils.saveToGallery(context, bitmap);
        if (ObjectUtils.isEmpty(path)) {
            ToastHelper.showFailToast(AppContextUtils.getStringRes(R.string.MyImageDialog2));
        } else {
            ToastHelper.showSuccessToast(AppContextUtils.getStringRes(R.string.MyImageDialog1));
        }
    }

    /** 申请存储权限，结果交给 callback */
    @SuppressLint("CheckResult")
    static void requestStorage(Context context, PermissionCallback callback) {
        // context must be a FragmentActivity, or the cast throws. The callback gets exactly one
        // call per result: onGranted when permission is granted, and onDenied both on refusal and
        // when the request emits an error.
        new com.tbruyelle.rxpermissions2.RxPermissions((FragmentActivity) context).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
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
