/*
 * Static accessors reach the application through SampleApplicationLike and the top activity
 * through ActivityStack, then load strings, colors, drawables and dimensions from resources.
 * getTopContext and getStringRes use the current activity when ActivityStack reports a non-empty
 * one; otherwise they fall back to the application context. Color, drawable and dimension lookups
 * always use the application context. parseColorString adds a leading # before handing the text to
 * Color.parseColor.
 */
package com.lanvilio.lbanknew.Modules.Common;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;

import com.blankj.utilcode.util.ObjectUtils;
import com.lanvilio.lbanknew.Common.activity.ActivityStack;
import com.lanvilio.lbanknew.Modules.Main.Data.GlobalData;
import com.lanvilio.lbanknew.Modules.Main.SampleApplicationLike;

public class AppContextUtils {
    public static GlobalData getGlobalData() {
        return SampleApplicationLike.getInstance().getGlobalData();
    }


    /**
     * 获取 application 作为 context
     *
     * @return application 上下文
     */
    public static Context getApplicationContext() {
        return SampleApplicationLike.getInstance().getApplication();
    }

    /**
     * Returns the activity when one is on top, so callers get an activity context while one exists
     * and the application context otherwise.
     */
    public static Context getTopContext() {
        return ObjectUtils.isNotEmpty(ActivityStack.getInstance().getCurrentActivity()) ? ActivityStack.getInstance().getCurrentActivity() : getApplicationContext();
    }

    /**
     * 获取字符串资源
     *
     * @param resId 字符串资源 id
     * @return 字符串
     */
    public static String getStringRes(@StringRes int resId) {
        // Going through the activity makes the string follow that activity's resource
        // configuration; getCurrentActivity is called twice, once to test and once to use.
        return ObjectUtils.isNotEmpty(ActivityStack.getInstance().getCurrentActivity()) ? ActivityStack.getInstance().getCurrentActivity().getString(resId) : getApplicationContext().getString(resId);
    }

    /**
     * 获取颜色值
     *
     * @param colorId 颜色资源 id
     * @return 颜色值
     */
    public static int getColorRes(@ColorRes int colorId) {
        return ContextCompat.getColor(getApplicationContext(), colorId);
    }

    /**
     * 解析颜色字符串，缺少 # 时自动补上
     *
     * @param colorString 例如 #11111111
     * @return 颜色值
     */
    public static int parseColorString(String colorString) {
        // Only checks whether # appears anywhere, so "ff0000" becomes "#ff0000" while text that
        // already has # is passed on unchanged. Null input throws at contains, and
        // Color.parseColor throws IllegalArgumentException for formats it does not recognise.
        if (!colorString.contains("#")) {
            colorString = "#" + colorString;
        }
        return Color.parseColor(colorString);
    }

    /**
     * 获取drawable资源文件
     *
     * @param drawableId 资源
     * @return drawable
     */
    public static Drawable getDrawableRes(int drawableId) {
        return ContextCompat.getDrawable(getApplicationContext(), drawableId);
    }

    /**
     * 获取 dimens 尺寸
     *
     * @param dimenId 尺寸资源 id
     * @return 像素值
     */
    public static int getDimensionPx(@DimenRes int dimenId) {
        // getDimensionPixelSize rounds to whole pixels and returns at least 1 for any nonzero
        // size.
        return getApplicationContext().getResources().getDimensionPixelSize(dimenId);
    }
}
