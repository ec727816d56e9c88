/*
 * Stand-in for youth Banner's ImageLoaderInterface (not served by any registry here): how a Banner makes a
 * page's view and puts one of its images into it.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

public interface ImageLoaderInterface<T extends View> {

    void displayImage(Context context, Object path, T view);

    T createImageView(Context context);
}
