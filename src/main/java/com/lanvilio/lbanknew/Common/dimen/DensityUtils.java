/*
 * Converts sizes between dp, sp and pixels using the application context's display metrics, so
 * results follow the device's density and font scale.
 */
package com.lanvilio.lbanknew.Common.dimen;

import android.util.TypedValue;

import com.lanvilio.lbanknew.Modules.Common.AppContextUtils;

public class DensityUtils {

    public static int dipToPx(int dip) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dip, AppContextUtils.getApplicationContext().getResources().getDisplayMetrics());
    }

    public static int spToPx(int sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                sp, AppContextUtils.getApplicationContext().getResources().getDisplayMetrics());
    }

    public static int pxToSp(float pxValue) {
        final float fontScale = AppContextUtils.getApplicationContext().getResources().getDisplayMetrics().scaledDensity;
        // Adding 0.5 before the cast rounds to the nearest value: 45 px at scaledDensity 2.0 gives
        // 22.5 + 0.5 = 23. dipToPx and spToPx above truncate instead, so 3 dip at density 1.5
        // gives 4.
        return (int) (pxValue / fontScale + 0.5f);
    }

    public static int pxToDp(float pxValue) {
        final float scale = AppContextUtils.getApplicationContext().getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

}
