/*
 * Starts the camera or gallery picker and turns returned results into EventBus events: a ScanEvent
 * with the scanned text for SCAN_REQUEST, and a PhotoEvent with the bitmap for PHOTO_REQUEST.
 * Subscribers must already be registered when onActivityResult forwards to handle, because the
 * events are posted at once.
 */
package com.lanvilio.lbanknew.Common.result;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.lanvilio.lbanknew.Common.photo.PhotoEvent;
import com.lanvilio.lbanknew.Modules.Scan.ScanEvent;

import org.greenrobot.eventbus.EventBus;

import java.io.InputStream;

/**
 * 页面返回结果：扫码结果发 ScanEvent，拍照或选择的图片发 PhotoEvent
 */
public class ActivityResultHandler {
    /**
     * Public so other code can start a scan with this request code. PHOTO_REQUEST is used only by
     * openPhotoPicker.
     */
    public static final int SCAN_REQUEST = 164;
    private static final int PHOTO_REQUEST = 165;

    public static void openPhotoPicker(Activity activity, boolean takePhoto) {
        // The camera intent has no output Uri, so the image comes back as a small bitmap in the
        // "data" extra. The picker returns a content Uri instead.
        Intent intent = takePhoto ? new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                : new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        activity.startActivityForResult(intent, PHOTO_REQUEST);
    }

    public static void handle(Activity activity, int requestCode, int resultCode, Intent data) {
        // Cancelled results and results without data post nothing.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == SCAN_REQUEST) {
            // Parsed with IntentIntegrator.REQUEST_CODE instead of SCAN_REQUEST, because
            // parseActivityResult returns null for any other request code.
            IntentResult result = IntentIntegrator.parseActivityResult(IntentIntegrator.REQUEST_CODE, resultCode, data);
            if (result != null && result.getContents() != null) {
                EventBus.getDefault().post(new ScanEvent(result.getContents()));
            }
        } else if (requestCode == PHOTO_REQUEST) {
            // The camera bitmap extra is tried first. Otherwise the image is decoded from the
            // returned content Uri.
            Bitmap bitmap = (Bitmap) (data.getExtras() == null ? null : data.getExtras().get("data"));
            if (bitmap == null && data.getData() != null) {
                try (InputStream in = activity.getContentResolver().openInputStream(data.getData())) {
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (bitmap != null) {
                EventBus.getDefault().post(new PhotoEvent(bitmap));
            }
        }
    }
}
