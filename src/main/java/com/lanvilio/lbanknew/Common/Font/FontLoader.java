/*
 * Holds process-wide typefaces loaded from the assets fonts folder. Each load method builds one
 * typeface and stores it in a static field, and the matching getter returns that field, which
 * stays null until the load has run. Loading again replaces the stored instance.
 */
package com.lanvilio.lbanknew.Common.Font;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

public final class FontLoader {
    private static final String LIGHT_FILE = "PingFangLight.ttf";
    private static final String REGULAR_FILE = "PingFangRegular.otf";
    private static final String MEDIUM_FILE = "PingFangMedium.ttf";
    private static Typeface regularTypeface = null;
    private static Typeface lightTypeface = null;
    private static Typeface mediumTypeface = null;

    public static void loadLight(Context context) {
        lightTypeface =
                Typeface.createFromAsset(context.getAssets(), "fonts/" + LIGHT_FILE);
    }

    public static Typeface getLight() {
        return lightTypeface;
    }

    /**
     * Unlike the load methods, this takes the asset path as given, without the fonts/ prefix, and
     * builds a new typeface on each call without storing it.
     */
    public static void setTypefaceFromAsset(Context context, TextView viewFor, String strAssetName) {
        Typeface tf = Typeface.createFromAsset(context.getAssets(), strAssetName);
        viewFor.setTypeface(tf);
    }

    public static void loadRegular(Context context) {
        regularTypeface =
                Typeface.createFromAsset(context.getAssets(), "fonts/" + REGULAR_FILE);
    }

    public static Typeface getRegular() {
        return regularTypeface;
    }

    public static void loadMedium(Context context) {
        mediumTypeface =
                Typeface.createFromAsset(context.getAssets(), "fonts/" + MEDIUM_FILE);
    }

    public static Typeface getMedium() {
        return mediumTypeface;
    }
}
