/*
 * A variant that rounds only the top two corners. It first draws the fully rounded image through
 * the parent, then paints square-cornered source pixels over the lower part.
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

/** 仅上边两角圆角（margin 为四周留白） */
public class TopRoundedCornersTransformation extends RoundedCornersTransformation {

    public TopRoundedCornersTransformation(int radius, int margin) {
        super(radius, margin);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap bitmap = super.transform(pool, toTransform, outWidth, outHeight);
        // 下半部分直角
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // The rectangle starts radius below the top inset and ends at the bottom inset, covering
        // both lower rounded corners. Example: radius 8 and margin 2 on a 100-pixel-high image
        // cover y 10 to 98.
        new Canvas(bitmap).drawRect(new RectF(margin, margin + radius, bitmap.getWidth() - margin, bitmap.getHeight() - margin), paint);
        return bitmap;
    }
}
