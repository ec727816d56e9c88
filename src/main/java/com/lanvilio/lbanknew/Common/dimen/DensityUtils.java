package com.lanvilio.lbanknew.Common.dimen;

import android.util.TypedValue;

import com.lanvilio.lbanknew.Modules.Common.AppContextHolder;

public class DensityUtils {

    public static int dipToPx(int dip) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dip, AppContextHolder.getApplicationContext().getResources().getDisplayMetrics());
    }

    public static int spToPx(int sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                sp, AppContextHolder.getApplicationContext().getResources().getDisplayMetrics());
    }

    public static int pxToSp(float pxValue) {
        final float fontScale = AppContextHolder.getApplicationContext().getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }

    public static int pxToDp(float pxValue) {
        final float scale = AppContextHolder.getApplicationContext().getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

}
