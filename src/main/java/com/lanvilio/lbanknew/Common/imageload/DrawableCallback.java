/*
 * Receives the loaded Drawable once an image load succeeds.
 */
package com.lanvilio.lbanknew.Common.imageload;

import android.graphics.drawable.Drawable;

public interface DrawableCallback {
    void onResourceReady(Drawable drawable);
}
