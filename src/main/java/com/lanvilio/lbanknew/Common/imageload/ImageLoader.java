/*
 * Thin fluent layer over Glide: load creates a Request that holds the model (URL string or
 * resource id) and accumulated RequestOptions. The into methods hand both to Glide, either for an
 * ImageView or for a callback receiving the Drawable. Cache size and clearing are delegated to
 * GlideCacheManager.
 */
package com.lanvilio.lbanknew.Common.imageload;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lanvilio.lbanknew.Common.activity.ActivityStack;
import com.lanvilio.lbanknew.Common.imageload.cache.GlideCacheManager;
import com.lanvilio.lbanknew.Common.imageload.transform.BlurTransformation;
import com.lanvilio.lbanknew.Common.imageload.transform.TopRoundedCornersTransformation;

public class ImageLoader {

    public static Request load(String url) {
        return new Request(url);
    }

    public static Request load(int resId) {
        return new Request(resId);
    }

    public static void clear(ImageView iv) {
        Glide.with(iv.getContext()).clear(iv);
    }

    public static String getCacheSize() {
        return GlideCacheManager.getInstance().getCacheSize();
    }

    public static void clearCache() {
        GlideCacheManager.getInstance().clearDiskCacheFiles();
    }

    public static class Request {

        /**
         * Kept as Object so Glide can choose its loader from the runtime type, String or Integer.
         */
        private Object model;
        private RequestOptions options;

        public Request(String url) {
            this.model = url;
            init();
        }

        public Request(int resId) {
            this.model = resId;
            init();
        }

        /**
         * Every request starts with animations off and ARGB_8888 decoding preferred.
         */
        private void init() {
            options = new RequestOptions();
            options = options.dontAnimate();
            preferArgb8888();
        }

        public Request centerCrop() {
            // The result is reassigned so chaining works whether or not RequestOptions returns the
            // same instance.
            options = options.centerCrop();
            return this;
        }

        public Request placeholder(int placeResId) {
            options = options.placeholder(placeResId);
            return this;
        }

        public Request preferArgb() {
            return preferArgb8888();
        }

        public Request preferArgb8888() {
            options = options.format(com.bumptech.glide.load.DecodeFormat.PREFER_ARGB_8888);
            return this;
        }

        public Request noCrossFade() {
            options = options.dontAnimate();
            return this;
        }

        public Request blurDefault() {
            return blur(10);
        }

        public Request blur(int radius) {
            return blurWithSampling(radius, 0);
        }

        public Request blurWithSampling(int radius, int sampling) {
            options = options.transform(new BlurTransformation(radius, sampling));
            return this;
        }

        public Request roundCornersDefault() {
            return roundCorners(10);
        }

        public Request roundCorners(int radius) {
            return roundCornersCustom(radius, 0);
        }

        public Request roundCornersCustom(int radius, int margin) {
            options = options.transform(new TopRoundedCornersTransformation(radius, margin));
            return this;
        }

        public Request error(int resId) {
            options = options.error(resId);
            return this;
        }

        public void into(Context context, DrawableCallback callback) {
            // Integer.MIN_VALUE is Glide's SIZE_ORIGINAL, so the image loads at its source size.
            into(context, callback, Integer.MIN_VALUE, Integer.MIN_VALUE);
        }

        public void into(Context context, final DrawableCallback callback, int width, int height) {
            Glide.with(context)
                    .load(model)
                    .apply(options)
                    .into(new SimpleTarget<Drawable>(width, height) {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            // Only success is forwarded, so the callback is never invoked on a
                            // failed load.
                            callback.onResourceReady(resource);
                        }
                    });
        }

        public void into(ImageView target) {
            Context context = target.getContext();
            // Falls back to the current activity from ActivityStack when the view gives no
            // context.
            if (ObjectUtils.isEmpty(context)) {
                context = ActivityStack.getInstance().currentActivity();
            }
            Glide.with(context)
                    .load(model)
                    .apply(options)
                    .into(target);
        }

    }

}
