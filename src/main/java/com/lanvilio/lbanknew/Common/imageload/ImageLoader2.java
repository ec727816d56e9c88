package com.lanvilio.lbanknew.Common.imageload;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.f_2;
import com.bumptech.glide.h.a.l;
import com.bumptech.glide.h.b.f;
import com.bumptech.glide.h.g;
import com.lanvilio.lbanknew.Common.activity.ActivityStack;
import com.lanvilio.lbanknew.Common.imageload.cache.GlideCacheManager;
import com.lanvilio.lbanknew.Common.imageload.transform.RoundedCornersTransformation;
import com.lanvilio.lbanknew.Common.imageload.transform.TopRoundedCornersTransformation;

public class ImageLoader2 {

    public static Request load(String url) {
        return new Request(url);
    }

    public static Request load(int resId) {
        return new Request(resId);
    }

    public static void clear(ImageView iv) {
        f_2.c(iv.getContext()).a(iv);
    }

    public static String getCacheSize() {
        return GlideCacheManager.getInstance().getCacheSize();
    }

    public static void clearCache() {
        GlideCacheManager.getInstance().clearDiskCacheFiles();
    }

    public static class Request {

        private Object model;
        private g options;

        public Request(String url) {
            this.model = url;
            init();
        }

        public Request(int resId) {
            this.model = resId;
            init();
        }

        private void init() {
            options = new g();
            options = options.m();
            preferArgb8888();
        }

        public Request centerCrop() {
            options = options.o();
            return this;
        }

        public Request placeholder(int placeResId) {
            options = options.f(placeResId);
            return this;
        }

        public Request preferArgb() {
            return preferArgb8888();
        }

        public Request preferArgb8888() {
            options = options.b(com.bumptech.glide.d.b_2.PREFER_ARGB_8888);
            return this;
        }

        public Request noCrossFade() {
            options = options.s();
            return this;
        }

        public Request blurDefault() {
            return blur(10);
        }

        public Request blur(int radius) {
            return blurWithSampling(radius, 0);
        }

        public Request blurWithSampling(int radius, int sampling) {
            options = options.b(new RoundedCornersTransformation(radius, sampling));
            return this;
        }

        public Request roundCornersDefault() {
            return roundCorners(10);
        }

        public Request roundCorners(int radius) {
            return roundCornersCustom(radius, 0);
        }

        public Request roundCornersCustom(int radius, int sampling) {
            options = options.b(new TopRoundedCornersTransformation(radius, sampling));
            return this;
        }

        public Request error(int resId) {
            options = options.h(resId);
            return this;
        }

        public void into(Context context, DrawableCallback callback) {
            into(context, callback, Integer.MIN_VALUE, Integer.MIN_VALUE);
        }

        public void into(Context context, final DrawableCallback callback, int width, int height) {
            f_2.c(context)
                    .b(model)
                    .a(new l<Drawable>(width, height) {
                        @Override
                        public void a(@NonNull Drawable resource, @Nullable f<? super Drawable> transition) {
                            callback.onResourceReady(resource);
                        }
                    });
        }

        public void into(ImageView target) {
            Context context = target.getContext();
            if (ObjectUtils.isEmpty(context)) {
                context = ActivityStack.getInstance().currentActivity();
            }
            f_2.c(context)
                    .b(model)
                    .a(options)
                    .a(target);
        }

    }

}
