/*
 * Stand-in for Baidu's bank-card OCR, a cloud service that no registry serves. It reads a card number only where the
 * photo carries it as a barcode or QR code (zxing); from any other photo it recognises nothing (an empty number), and
 * the number is then typed by hand. Only what this project calls (Person/PayMethod/ScanResultActivity).
 */
package com.baidu.ocr.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.baidu.ocr.sdk.model.BankCardResult;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;

import java.io.File;

public class OCR {

    public interface OnResultListener<T> {
        void onResult(T result);
    }

    private static final OCR INSTANCE = new OCR();

    public static OCR getInstance(Context context) {
        return INSTANCE;
    }

    /** Reads the bank card in a photo and hands the result on (16 to 19 digits, else an empty number). */
    public void recognizeBankCard(File image, OnResultListener<BankCardResult> listener) {
        // The listener is called before this returns; the Baidu service answers later, after a
        // network request.
        String number = "";
        Bitmap bitmap = BitmapFactory.decodeFile(image.getPath());
        if (bitmap != null) {
            int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            try {
                String text = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                        new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
                number = text.matches("\\d{16,19}") ? text : "";
            } catch (ReaderException e) {
                number = "";
            }
        }
        listener.onResult(new BankCardResult(number));
    }
}
