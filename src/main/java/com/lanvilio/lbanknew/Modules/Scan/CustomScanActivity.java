package com.lanvilio.lbanknew.Modules.Scan;

import com.journeyapps.barcodescanner.CaptureActivity;

/**
 * 扫码页（zxing 的扫码界面）
 */
public class CustomScanActivity extends CaptureActivity {
}
