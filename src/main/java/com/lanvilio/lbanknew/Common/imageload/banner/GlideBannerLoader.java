/*
 * Adapts the banner library's image loader so that each banner image, whatever type path holds, is
 * loaded by Glide into the given ImageView.
 */
package com.lanvilio.lbanknew.Common.imageload.banner;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/** 轮播图用 Glide 加载图片 */
public class GlideBannerLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}
