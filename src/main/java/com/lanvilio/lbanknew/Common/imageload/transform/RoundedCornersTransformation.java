/*
 * A Glide bitmap transformation that redraws the source into a bitmap of the same size with
 * rounded corners, inset by margin on all four sides. equals, hashCode and the disk cache key all
 * depend on the class, radius and margin. Glide therefore treats two instances with equal values
 * as the same transformation.
 */
package com.lanvilio.lbanknew.Common.imageload.transform;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/** 四角圆角（margin 为四周留白） */
public class RoundedCornersTransformation extends BitmapTransformation {
    protected int radius;
    protected int margin;

    public RoundedCornersTransformation(int radius, int margin) {
        this.radius = radius;
        this.margin = margin;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // The output keeps the source size, and outWidth and outHeight are not used. The bitmap is
        // given an alpha channel so the area outside the rounded rectangle can be transparent.
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setHasAlpha(true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // The shader paints source pixels at their own coordinates, so only the area inside the
        // rectangle is drawn. Example: margin 10 on a 100x100 image draws pixels 10 to 90 on each
        // axis.
        new Canvas(bitmap).drawRoundRect(new RectF(margin, margin, width - margin, height - margin), radius, radius, paint);
        return bitmap;
    }

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass()
                && ((RoundedCornersTransformation) o).radius == radius
                && ((RoundedCornersTransformation) o).margin == margin;
    }

    @Override
    public int hashCode() {
        // Example: radius 8 and margin 2 add 8000 + 20 to the class-name hash. Different pairs can
        // still give the same hash; equals tells them apart.
        return getClass().getName().hashCode() + radius * 1000 + margin * 10;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The key text is the class name, radius, an underscore and margin, so radius 8 and margin
        // 2 append "8_2". The subclass has its own class name, so its results are cached
        // separately.
        messageDigest.update((getClass().getName() + radius + "_" + margin).getBytes(Charset.forName("UTF-8")));
    }
}
