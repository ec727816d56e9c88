/*
 * Static helpers that turn Android bitmaps into Base64, byte arrays and files and back, and that
 * scale, recolour, capture and composite them, plus dp, px and sp conversions. Images are saved
 * two ways: as JPEG in the app cache directory, or as PNG in an app-named folder on external
 * storage, which insertToGallery then registers with MediaStore. Capturing, overlay and drawable
 * conversion each draw onto a new Canvas backed by a freshly created Bitmap. addWatermark turns
 * its dp margins into pixels with dpToPx before delegating to drawOverlay. The only shared state
 * is the MAX_SIZE constant.
 */
package com.lanvilio.lbanknew.Common.bitmap;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.text.format.Formatter;
import android.util.Base64;
import android.view.View;

import com.blankj.utilcode.util.ScreenUtils;
import com.lanvilio.lbanknew.Common.debug.DebugSwitch;
import com.lanvilio.lbanknew.Modules.Common.AppContextUtils;
import com.lanvilio.lbanknew.R;
import com.yzj.mycommonlib.Common.util.ResourceNames;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class BitmapUtils {


    /**
     * Expects a data-URL style string such as "data:image/png;base64,XXXX" and decodes only the
     * text after the first comma; input with no comma throws ArrayIndexOutOfBoundsException, and
     * bytes that are not an image give null from BitmapFactory.
     */
    public static Bitmap decodeBase64Image(String base64image) {
        String[] pieces = base64image.split(",");
        byte[] imageBytes = Base64.decode(pieces[1], Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
    }

    /**
     * 以 JPEG(质量60) 压缩后转为 Base64，bitmap 为 null 时返回 null
     */
    public static String encodeBase64(Bitmap bitmap) {
        String baseString = null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        if (bitmap != null) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, baos);
            byte[] temp = baos.toByteArray();
            // Base64.DEFAULT inserts line breaks into long output, so the string is multi-line.
            baseString = Base64.encodeToString(temp, Base64.DEFAULT);
        }
        return baseString;
    }


    /**
     * In kilo-units: the side limit derived from it is sqrt(128 * 1024) ≈ 362 pixels.
     */
    private static final double MAX_SIZE = 128d;

    /**
     * 宽或高超过 sqrt(MAX_SIZE * 1024) 时等比缩放
     */
    public static Bitmap scaleDown(Bitmap realImage) {
        // ratio starts as the side limit (about 362) and is then reused as the scale factor. For
        // example, 1000x500 gives min(0.362, 0.724) = 0.362, so the result is about 362x181 and
        // keeps its aspect ratio; images within the limit are returned as they are.
        double ratio = Math.sqrt(MAX_SIZE * 1024);
        if (realImage.getWidth() > ratio || realImage.getHeight() > ratio) {
            Matrix matrix = new Matrix();
            ratio = Math.min(ratio / realImage.getWidth(), ratio / realImage.getHeight());
            matrix.postScale((float) ratio, (float) ratio);
            // Filtering is on for smoother downscaling, and a new bitmap is returned.
            realImage = Bitmap.createBitmap(realImage, 0, 0, realImage.getWidth(),
                    realImage.getHeight(), matrix, true);
        }
        return realImage;
    }

    public static String formatSize(Bitmap bitmap) {
        return Formatter.formatFileSize(AppContextUtils.getApplicationContext(), getByteSize(bitmap));
    }

    /**
     * API 19+ reports the allocated size, which can exceed the pixel data of a reused bitmap.
     * Older APIs compute the pixel data size, such as rowBytes 400 × height 300 = 120000 bytes.
     */
    public static int getByteSize(Bitmap bitmap) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return bitmap.getAllocationByteCount();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
            return bitmap.getByteCount();
        }
        return bitmap.getRowBytes() * bitmap.getHeight();
    }

    /**
     * 保存到缓存
     */
    public static File saveToCache(Context context, Bitmap bitmap) {
        // The name is the current time in milliseconds. A second call in the same millisecond
        // finds the file already there, createNewFile returns false, and the method returns null.
        File file = new File(context.getCacheDir(),
                System.currentTimeMillis() + ".jpg");
        boolean createSucceed = false;
        try {
            createSucceed = file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Null is returned when the file can't be created or written; the data is JPEG at quality
        // 60, the same as encodeBase64.
        if (createSucceed) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, baos);
            byte[] bitmapData = baos.toByteArray();
            try (FileOutputStream fos = new FileOutputStream(file)) {
                fos.write(bitmapData);
                fos.flush();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                file = null;
            } catch (IOException e) {
                e.printStackTrace();
                file = null;
            }
        } else {
            file = null;
        }
        return file;
    }

    /**
     * 设置bitmap的某一个颜色为透明色
     */
    public static Bitmap removeColor(Bitmap newbmp, int replaceColor, int sensitation) {
        // Copies to a mutable ARGB_8888 bitmap so setPixel works and the caller's bitmap stays
        // unchanged.
        Bitmap bmp = newbmp.copy(Bitmap.Config.ARGB_8888, true);
        int proWidth = bmp.getWidth();
        int proHeight = bmp.getHeight();
        int[] setArgb = {Color.alpha(replaceColor), Color.red(replaceColor),
                Color.green(replaceColor), Color.blue(replaceColor)};
        int[] dstArgb = {0, 0, 0, 0};
        for (int x = 0; x < proWidth; x++) {
            for (int y = 0; y < proHeight; y++) {
                int pix = bmp.getPixel(x, y);
                dstArgb[0] = Color.alpha(pix);
                dstArgb[1] = Color.red(pix);
                dstArgb[2] = Color.green(pix);
                dstArgb[3] = Color.blue(pix);
                // A pixel becomes fully transparent only when all four channels lie within
                // sensitation of replaceColor, and the first channel that differs breaks out
                // early. For example, white with sensitation 10 clears (255,250,248,252), whose
                // differences are 0, 5, 7 and 3.
                for (int k = 0; k < 4; k++) {
                    if (Math.abs(setArgb[k] - dstArgb[k]) > sensitation) {
                        break;
                    }
                    if (k == 3) {
                        bmp.setPixel(x, y, 0);
                    }
                }
            }
        }
        return bmp;
    }

    public static Bitmap loadAsset(Context context, String filePath) {
        Bitmap bitmap = null;
        AssetManager am = context.getResources().getAssets();
        try {
            // Returns null when the asset can't be opened or decoded.
            InputStream is = am.open(filePath);
            bitmap = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    public static String saveAsPng(Bitmap newbmp) {
        // PNG is lossless, so the quality of 100 has no effect on the output.
        return saveToStorage(newbmp, 100);
    }

    /**
     * 保存到 getExternalStorageDirectory
     */
    public static String saveToStorage(Bitmap newbmp, int quality) {
        // An empty string signals failure, and insertToGallery checks for it.
        String resultPath = "";
        String path = Environment.getExternalStorageDirectory().getAbsolutePath();
        String dirPath = path + File.separator + ResourceNames.getAppName(AppContextUtils.getApplicationContext());
        File dir = new File(dirPath);
        if (!dir.exists()) {
            // Creates only one level under the external storage root. If it fails, opening the
            // stream throws and "" is returned.
            dir.mkdir();
        }
        long dataTake = System.currentTimeMillis();
        String jpegName = dir + File.separator + dataTake + ".png";
        File file = new File(jpegName);
        try {
            FileOutputStream fout = new FileOutputStream(file);
            newbmp.compress(Bitmap.CompressFormat.PNG, quality, fout);
            fout.flush();
            fout.close();
            // Set only after the write and close succeed.
            resultPath = file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return resultPath;
    }

    public static String saveToGallery(Context context, Bitmap newbmp) {
        return insertToGallery(context, newbmp, 100);
    }

    /**
     * Writes a PNG via saveToStorage, adds a MediaStore row pointing at that path, then broadcasts
     * a media-scan intent for the new content Uri.
     */
    public static String insertToGallery(Context context, Bitmap newbmp, int quality) {
        String url = saveToStorage(newbmp, quality);
        // Skips the MediaStore step when saving failed.
        if (url.isEmpty()) {
            return url;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, url);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        Uri uri = context.getContentResolver().insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent mediaScanIntent = new Intent(
                "android.intent.action.MEDIA_SCANNER_SCAN_FILE", uri);
        context.sendBroadcast(mediaScanIntent);
        return url;
    }

    /**
     * 将 view 按 0.8 倍缩放绘制到 bitmap，内存不足时返回 null
     */
    public static Bitmap captureView(Context context, View view) {
        // Call only after layout: a height of 0 makes createBitmap throw IllegalArgumentException,
        // which is not caught here.
        int createHeight = view.getHeight();
        if (DebugSwitch.isDebugEnabled()) {
            long take = (long) (ScreenUtils.getScreenWidth() * createHeight * 4 * 0.8f / 1024f / 1024f);
        }
        Bitmap bitmap = null;
        try {
            // The width comes from the screen, not the view, and both sides are scaled by 0.8 to
            // match the canvas matrix. For example, a 1080-pixel screen and a 2000-pixel view give
            // 864x1600, about 5.5 MB at 4 bytes per pixel.
            bitmap = Bitmap.createBitmap((int) (ScreenUtils.getScreenWidth() * 0.8f), (int) (createHeight * 0.8f), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            Matrix matrix = new Matrix();
            matrix.postScale(0.8f, 0.8f);
            canvas.setMatrix(matrix);
            // Fills the background first so transparent parts of the view come out in
            // colorPrimary.
            canvas.drawColor(ContextCompat.getColor(context, R.color.colorPrimary));
            view.draw(canvas);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            System.gc();
        }
        return bitmap;
    }

    // Drawable ---------------------------------------

    /**
     * 1.指定图片的长度和宽度
     * 2.指定PixelFormat
     * 3.指定Canvas
     * 4.指定Bounds
     * 5.调用draw，把图片画出来
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        // Precondition: the drawable needs a positive intrinsic size, because drawables without
        // one report -1 and createBitmap throws. Opaque drawables use RGB_565, half the memory of
        // ARGB_8888.
        Bitmap bitmap = Bitmap.createBitmap(
                drawable.getIntrinsicWidth(), // 宽
                drawable.getIntrinsicHeight(), // 高
                drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                        : Bitmap.Config.RGB_565); // 透明或不透明
        Canvas canvas = new Canvas(bitmap); // 画图
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    public static byte[] drawableToBytes(Drawable drawable) {
        return bitmapToBytes(drawableToBitmap(drawable));
    }

    public static byte[] bitmapToBytes(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG keeps transparency and loses no detail.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    public static Bitmap loadFile(String filePath) {
        return BitmapFactory.decodeFile(filePath);
    }

    /**
     * 利用canvas叠加绘制的方式添加水印
     */
    public static Bitmap addWatermark(Context context, Bitmap src, Bitmap watermark, int marginRight, int marginTop) {
        /*计算出真实的距离*/
        int startX = src.getWidth() - watermark.getWidth() - dpToPx(context, marginRight);
        // Places the watermark at bottom-right, with marginRight dp from the right edge and
        // marginTop dp from the bottom edge. For example, a 1000x800 source, a 200x100 mark and 10
        // dp margins at density 2 give (780, 680).
        int startY = src.getHeight() - watermark.getHeight() - dpToPx(context, marginTop);
        return drawOverlay(src, watermark, startX, startY);
    }

    /**
     * 在source上叠加绘制over
     */
    private static Bitmap drawOverlay(Bitmap source, Bitmap over, int startX, int startY) {
        // Returns null for a null source; over must not be null. The result is always a new
        // ARGB_8888 bitmap the size of source.
        Bitmap bitmap = null;
        if (source != null) {
            bitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(source, 0, 0, null);
            canvas.drawBitmap(over, startX, startY, null);
            canvas.save();
            canvas.restore();
        }
        return bitmap;
    }

    public static int dpToPx(Context context, float dip) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds positive values to nearest: 10 dp at density 2.625
        // is 26.25, then 26.75, then 26.
        return (int) (dip * scale + 0.5f);
    }

    public static int pxToDp(Context context, float px) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (px / scale + 0.5f);
    }

    public static int pxToSp(Context context, float px) {
        // scaledDensity includes the user's font-size setting, so sp conversions differ from dp
        // ones.
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (px / fontScale + 0.5f);
    }

    public static int spToPx(Context context, float sp) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * fontScale + 0.5f);
    }
}
