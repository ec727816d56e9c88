/*
 * Opens the camera as soon as it is created, behind a blank layout, and waits for the photo.
 * ActivityResultHandler turns the returned image into a PhotoEvent. Because EventBus is enabled,
 * this activity receives that event, writes the bitmap as a PNG in the cache directory, and passes
 * the file Uri to the scan result screen. The activity then finishes, whether or not the save
 * succeeded.
 */
package com.lanvilio.lbanknew.Common.Camera;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import com.lanvilio.lbanknew.Base.BaseActivity;
import com.lanvilio.lbanknew.Common.ToastHelper;
import com.lanvilio.lbanknew.Common.photo.PhotoEvent;
import com.lanvilio.lbanknew.Common.result.ActivityResultHandler;
import com.lanvilio.lbanknew.Modules.Common.ActivityNavigator;
import com.lanvilio.lbanknew.Modules.Common.AppContextUtils;
import com.lanvilio.lbanknew.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 证件/银行卡识别：用相机拍下卡片，存为图片后交给识别结果页
 */
public class CardScanActivity extends BaseActivity {

    public enum ScanType {
        BANK_CARD
    }

    @Override
    protected int getLayoutId() {
        return R.layout.blank_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so BaseActivity registers this activity before any PhotoEvent
        // can be posted.
        eventBusEnabled = true;
        super.onCreate(savedInstanceState);
        // true selects the camera capture intent rather than the gallery picker.
        ActivityResultHandler.openPhotoPicker(this, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A non-OK result, such as a cancelled camera, closes the screen. handle then returns
        // early for the same result, so no event is posted.
        if (resultCode != RESULT_OK) {
            finish();
        }
        ActivityResultHandler.handle(this, requestCode, resultCode, data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PhotoEvent event) {
        // The timestamp gives each capture its own file name in the app cache directory.
        File file = new File(getCacheDir(), "card_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect on the output.
            event.getBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
            ActivityNavigator.openScanResult(this, Uri.fromFile(file));
        } catch (IOException e) {
            e.printStackTrace();
            ToastHelper.showFailToast(AppContextUtils.getStringRes(R.string.MyImageDialog2));
        }
        // Reached after both the success path and the failure toast, so the screen always closes
        // after one photo.
        finish();
    }
}
