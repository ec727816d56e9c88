/*
 * Shows a photo loaded from the file behind the "uri" intent extra. When the confirm button is
 * pressed, it sends that same file to the Baidu OCR bank-card recognizer. The recognition result
 * is posted on the default EventBus wrapped in a BankCardHolder, and the screen then closes.
 */
package com.lanvilio.lbanknew.Modules.Person.PayMethod;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.ocr.sdk.OCR;
import com.lanvilio.lbanknew.Base.BaseActivity;
import com.lanvilio.lbanknew.R;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

/**
 * 银行卡照片：确认后识别卡号，结果（BankCardHolder）交回绑定银行卡页
 */
public class ScanResultActivity extends BaseActivity {
    @BindView(R.id.scan_result_image)
    ImageView scanResultImage;
    private Uri uri;

    @Override
    protected int getLayoutId() {
        return R.layout.scan_result_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The starting intent must carry a "uri" extra for a local file, because both the image
        // load below and the OCR call read uri.getPath().
        uri = getIntent().getParcelableExtra("uri");
        scanResultImage.setImageBitmap(BitmapFactory.decodeFile(uri.getPath()));
    }

    @OnClick(R.id.scan_result_makesure)
    public void onViewClicked() {
        OCR.getInstance(this).recognizeBankCard(new File(uri.getPath()), result -> {
            // Posting happens before finish, so subscribers get the result even though this screen
            // is closing.
            EventBus.getDefault().post(new BankCardHolder(result));
            finish();
        });
    }
}
