/*
 * Glide transformation that blurs an image. It first shrinks the source by the sampling factor
 * into a pooled ARGB_8888 bitmap. It then runs a box blur of the given radius on each colour
 * channel, first along rows and then along columns. equals, hashCode and updateDiskCacheKey all
 * depend on radius and sampling, so Glide caches each setting separately.
 */
package com.lanvilio.lbanknew.Common.imageload.transform;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/** 模糊（radius 为模糊半径，sampling 为先缩小的倍数，小于 1 时不缩小） */
public class BlurTransformation extends BitmapTransformation {
    protected int radius;
    protected int sampling;

    public BlurTransformation(int radius, int sampling) {
        this.radius = radius;
        this.sampling = sampling;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // scale is at least 1. For example, a 400x300 source with sampling 4 gives 100x75, and
        // each side is clamped to at least 1 pixel.
        int scale = Math.max(sampling, 1);
        int width = Math.max(toTransform.getWidth() / scale, 1);
        int height = Math.max(toTransform.getHeight() / scale, 1);
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The canvas is scaled down, so drawing the full-size source at the origin fills the
        // smaller bitmap. FILTER_BITMAP_FLAG smooths the reduction.
        canvas.scale(1f / scale, 1f / scale);
        canvas.drawBitmap(toTransform, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // 先横向、再纵向各做一次均值模糊
        pixels = blur(blur(pixels, height, width, 1, width), width, height, width, 1);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /** lines 条线，每条 length 个点：点间隔 step，线间隔 lineStep；每点取半径内各点的平均 */
    private int[] blur(int[] src, int lines, int length, int step, int lineStep) {
        // Output goes to a new array, so reads from src in this pass never see blurred values.
        int[] dst = new int[src.length];
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                // The window is clipped at the edges. With radius 2, i=0 averages points 0 to 2
                // (n=3) and interior points average 5. Point i itself is always inside the window,
                // so n is at least 1 when radius is not negative.
                for (int j = Math.max(i - radius, 0); j <= Math.min(i + radius, length - 1); j++, n++) {
                    int color = src[line * lineStep + j * step];
                    // The unsigned shift keeps alpha in 0..255 even when its top bit is set.
                    a += color >>> 24;
                    r += (color >> 16) & 0xFF;
                    g += (color >> 8) & 0xFF;
                    b += color & 0xFF;
                }
                // Integer division truncates each channel average, for example 767/3 gives 255.
                dst[line * lineStep + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
        return dst;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation
                && ((BlurTransformation) o).radius == radius
                && ((BlurTransformation) o).sampling == sampling;
    }

    @Override
    public int hashCode() {
        // Adds radius and sampling to the class name hash. Different pairs can give the same hash,
        // and equals tells them apart.
        return getClass().getName().hashCode() + radius * 1000 + sampling * 10;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Key text is the class name followed by radius, "_" and sampling, so radius 25 with
        // sampling 3 adds "25_3". The underscore keeps 2 and 53 distinct from 25 and 3.
        messageDigest.update((getClass().getName() + radius + "_" + sampling).getBytes(Charset.forName("UTF-8")));
    }
}
