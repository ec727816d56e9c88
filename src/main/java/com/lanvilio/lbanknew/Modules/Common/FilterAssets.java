/*
 * Reads bundled assets: filter images are loaded as Bitmaps from paths built from the filter name,
 * and JSON files are read into one string through the application context's AssetManager.
 */
package com.lanvilio.lbanknew.Modules.Common;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;

import com.lanvilio.lbanknew.Common.bitmap.BitmapUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

public class FilterAssets {
    /**
     * Builds the path "filter_input_image/<name>.png", because File.separatorChar is '/' on
     * Android.
     */
    public static Bitmap loadFilterInputImage(Context context, String filterName) {
        return BitmapUtils.loadAsset(context, "filter_input_image" + File.separatorChar + filterName + ".png");
    }

    public static Bitmap loadFilterSampleImage(Context context, String filterName) {
        return BitmapUtils.loadAsset(context, "filter_sample" + File.separatorChar + filterName + ".png");
    }

    public static String readAssetJson(String jsonName) {
        // Adds ".json" only when the name contains "json" nowhere. For example, "config" becomes
        // "config.json", but "jsondata" is left unchanged.
        if (!jsonName.contains("json")) {
            jsonName = jsonName + ".json";
        }

        StringBuilder content = new StringBuilder();
        AssetManager assetManager = AppContextUtils.getApplicationContext().getResources().getAssets();
        try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(assetManager.open(jsonName)))) {
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                // Lines are joined without separators, so the returned text has no line breaks.
                content.append(line);
            }
        } catch (IOException e) {
            // On failure, whatever was read so far is returned, which is an empty string if the
            // file could not be opened.
            e.printStackTrace();
        }
        return content.toString();
    }
}
