/*
 * Holds one Bitmap so a photo can be passed between components; the bitmap is set once, in the
 * constructor.
 */
package com.lanvilio.lbanknew.Common.photo;

import android.graphics.Bitmap;

public class PhotoEvent {
    private Bitmap bitmap;

    public PhotoEvent(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
