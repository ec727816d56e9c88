/*
 * Wraps a drawable so a ColorStateList tint can be applied through the support library on all API
 * levels.
 */
package com.lanvilio.lbanknew.Common.bitmap;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;

public class DrawableUtils {

    public static Drawable tint(Drawable originDrawable, ColorStateList colorList) {
        // Callers must use the returned drawable, because the tint is set on the wrapper.
        Drawable tintCompatDrawable = DrawableCompat.wrap(originDrawable);
        DrawableCompat.setTintList(tintCompatDrawable, colorList);
        return tintCompatDrawable;
    }

}
