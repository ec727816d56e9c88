/*
 * Wraps the image library's RequestOptions in a subclass that exposes its builder calls under setX
 * names, each returning ImageOptions so chains keep the subclass type. Static withX factories
 * start from a new instance and apply one setter, so each call returns an independent object. The
 * xTemplate methods build their instance once, finishing the chain with setDefaultFlags, keep it
 * in a static field and hand back that same object on every later call. All setters delegate to
 * one inherited method and cast the result, so behaviour lives in the superclass.
 */
package com.lanvilio.lbanknew.Common.image;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.FloatRange;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * Each setter casts the inherited call's return value to ImageOptions. The cast holds as long as
 * that call returns this object or a copy made by clone, which keeps the runtime class
 * ImageOptions.
 */
public final class ImageOptions extends RequestOptions implements Cloneable {

    /**
     * One lazily built template per field, null until its matching template method first runs.
     * Nothing in this class assigns a field again or clears it once it is set.
     */
    private static ImageOptions centerInsideCache;
    private static ImageOptions dontTransformCache;
    private static ImageOptions dontAnimateCache;
    private static ImageOptions noAnimationCache;
    private static ImageOptions noTransformCache;
    private static ImageOptions circleCropCache;


    /**
     * The range annotation is checked by lint tools only; nothing here rejects 1.5 or -1 at
     * runtime. The value is passed to the library, which scales the target size by it, so 0.5
     * requests half the width and half the height.
     */
    @CheckResult
    @NonNull
    public static ImageOptions withSizeMultiplier(
            @FloatRange(from = 0, to = 1) float sizeMultiplier) {
        return new ImageOptions().setSizeMultiplier(sizeMultiplier);
    }

    /**
     * Starts from a new instance, so changing the returned object never affects another caller's
     * options.
     */
    @CheckResult
    @NonNull
    public static ImageOptions withDiskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
        return new ImageOptions().setDiskCacheStrategy(diskCacheStrategy);
    }

    @CheckResult
    @NonNull
    public static ImageOptions withPriority(@NonNull Priority priority) {
        return new ImageOptions().setPriority(priority);
    }

    /**
     * A null drawable is allowed and passed through unchanged to setPlaceholder.
     */
    @CheckResult
    @NonNull
    public static ImageOptions withPlaceholder(@Nullable Drawable drawable) {
        return new ImageOptions().setPlaceholder(drawable);
    }

    @CheckResult
    @NonNull
    public static ImageOptions withPlaceholderResource(@DrawableRes int id) {
        return new ImageOptions().setPlaceholderResource(id);
    }

    @CheckResult
    @NonNull
    public static ImageOptions withError(@Nullable Drawable drawable) {
        return new ImageOptions().setError(drawable);
    }

    @CheckResult
    @NonNull
    public static ImageOptions withErrorResource(@DrawableRes int id) {
        return new ImageOptions().setErrorResource(id);
    }

    @CheckResult
    @NonNull
    public static ImageOptions withSkipMemoryCache(boolean skip) {
        return new ImageOptions().setSkipMemoryCache(skip);
    }

    /**
     * Both sizes are passed unchanged to the library's override; the from = 0 bounds are lint
     * hints only and are not checked here.
     */
    @CheckResult
    @NonNull
    public static ImageOptions withOverrideSize(@IntRange(from = 0) int width,
                                          @IntRange(from = 0) int height) {
        return new ImageOptions().setOverrideSize(width, height);
    }

    @CheckResult
    @NonNull
    public static ImageOptions withTimeout(@IntRange(from = 0) int timeout) {
        return new ImageOptions().setTimeout(timeout);
    }

    /**
     * The key becomes the request signature, so two loads that differ only in this key are cached
     * as separate entries.
     */
    @CheckResult
    @NonNull
    public static ImageOptions withOptions(@NonNull Key options) {
        return new ImageOptions().setOptions(options);
    }

    /**
     * After the first call every caller gets the same shared instance, so any change made through
     * a returned template is seen by all later callers of this method.
     */
    @CheckResult
    @NonNull
    public static ImageOptions centerInsideTemplate() {
        // The null test means the chain runs only once; a second call skips straight to the return
        // without building anything.
        if (centerInsideCache == null) {
            centerInsideCache = new ImageOptions().setCenterInside().setDefaultFlags();
        }
        return centerInsideCache;
    }

    @CheckResult
    @NonNull
    public static ImageOptions dontTransformTemplate() {
        if (dontTransformCache == null) {
            dontTransformCache = new ImageOptions().setDontTransform().setDefaultFlags();
        }
        return dontTransformCache;
    }

    @CheckResult
    @NonNull
    public static ImageOptions dontAnimateTemplate() {
        if (dontAnimateCache == null) {
            dontAnimateCache = new ImageOptions().setDontAnimate().setDefaultFlags();
        }
        return dontAnimateCache;
    }

    @CheckResult
    @NonNull
    public static ImageOptions noAnimationTemplate() {
        if (noAnimationCache == null) {
            noAnimationCache = new ImageOptions().setNoAnimationOptions().setDefaultFlags();
        }
        return noAnimationCache;
    }



    /**
     * Unlike the templates, this is not cached, because each call carries its own transformation.
     */
    @CheckResult
    @NonNull
    public static ImageOptions withTransformation(@NonNull Transformation<Bitmap> transformation) {
        return new ImageOptions().setTransformation(transformation);
    }

    @CheckResult
    @NonNull
    public static ImageOptions noTransformationTemplate() {
        if (noTransformCache == null) {
            noTransformCache = new ImageOptions().setNoTransformations().setDefaultFlags();
        }
        return noTransformCache;
    }

    /**
     * The shared type parameter T ties the value's type to the option's declared type at compile
     * time.
     */
    @CheckResult
    @NonNull
    public static <T> ImageOptions withOption(@NonNull Option<T> option, @NonNull T value) {
        return new ImageOptions().setOption(option, value);
    }

    @CheckResult
    @NonNull
    public static ImageOptions withResourceClass(@NonNull Class<?> resourceClass) {
        return new ImageOptions().setResourceClass(resourceClass);
    }

    /**
     * The decode format is handed to the library's format option unchanged.
     */
    @CheckResult
    @NonNull
    public static ImageOptions withDecodeFormat(@NonNull DecodeFormat decodeFormat) {
        return new ImageOptions().setDecodeFormat(decodeFormat);
    }

    @CheckResult
    @NonNull
    public static ImageOptions withFrameDuration(@IntRange(from = 0) long milliseconds) {
        return new ImageOptions().setFrameDuration(milliseconds);
    }

    @CheckResult
    @NonNull
    public static ImageOptions withDownsampleStrategy(@NonNull DownsampleStrategy strategy) {
        return new ImageOptions().setDownsampleStrategy(strategy);
    }

    @CheckResult
    @NonNull
    public static ImageOptions withHeightLimit(@IntRange(from = 0) int heightLimit) {
        return new ImageOptions().setHeightLimit(heightLimit);
    }

    @CheckResult
    @NonNull
    public static ImageOptions withQuality(
            @IntRange(from = 0, to = 100) int quality) {
        return new ImageOptions().setQuality(quality);
    }

    /**
     * Sets the format the library uses when it encodes bitmaps, for example when writing
     * transformed results to its disk cache.
     */
    @CheckResult
    @NonNull
    public static ImageOptions withCompressFormat(@NonNull Bitmap.CompressFormat compressFormat) {
        return new ImageOptions().setCompressFormat(compressFormat);
    }

    /**
     * Same lazy pattern as the other templates: setCircleCrop is applied first and setDefaultFlags
     * last on the single stored instance.
     */
    @CheckResult
    @NonNull
    public static ImageOptions circleCropTemplate() {
        if (circleCropCache == null) {
            circleCropCache = new ImageOptions()
                    .setCircleCrop()
                    .setDefaultFlags();
        }
        return circleCropCache;
    }

    /**
     * The setters share one shape: call one inherited method, then cast its return value to keep
     * chaining on ImageOptions.
     */
    @CheckResult
    @NonNull
    public final ImageOptions setSizeMultiplier(
            @FloatRange(from = 0, to = 1) float sizeMultiplier) {
        return (ImageOptions) super.sizeMultiplier(sizeMultiplier);
    }

    /**
     * The inherited names b, c and d are overloaded, so Java picks the target from the argument's
     * static type; here a boolean selects b(boolean), while setTransformation's Transformation
     * argument selects a different b.
     */
    @CheckResult
    @NonNull
    public final ImageOptions setUseUnlimitedPool(boolean flag) {
        return (ImageOptions) super.b(flag);
    }

    @CheckResult
    @NonNull
    public final ImageOptions setUseAnimation(boolean flag) {
        return (ImageOptions) super.c(flag);
    }

    @CheckResult
    @NonNull
    public final ImageOptions setAllowHardware(boolean flag) {
        return (ImageOptions) super.d(flag);
    }

    @CheckResult
    @NonNull
    public final ImageOptions setDiskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
        return (ImageOptions) super.diskCacheStrategy(diskCacheStrategy);
    }

    @CheckResult
    @NonNull
    public final ImageOptions setPriority(@NonNull Priority priority) {
        return (ImageOptions) super.priority(priority);
    }

    /**
     * Same name c as setUseAnimation, but the Drawable argument picks a different overload;
     * casting null to another type would change which method runs.
     */
    @CheckResult
    @NonNull
    public final ImageOptions setPlaceholder(@Nullable Drawable drawable) {
        return (ImageOptions) super.c(drawable);
    }

    @CheckResult
    @NonNull
    public final ImageOptions setPlaceholderResource(@DrawableRes int id) {
        return (ImageOptions) super.f(id);
    }

    @CheckResult
    @NonNull
    public final ImageOptions setError(@Nullable Drawable drawable) {
        return (ImageOptions) super.d(drawable);
    }

    @CheckResult
    @NonNull
    public final ImageOptions setErrorResource(@DrawableRes int resourceId) {
        return (ImageOptions) super.g(resourceId);
    }

    @CheckResult
    @NonNull
    public final ImageOptions setFallback(@Nullable Drawable drawable) {
        return (ImageOptions) super.e(drawable);
    }

    @CheckResult
    @NonNull
    public final ImageOptions setFallbackResource(@DrawableRes int id) {
        return (ImageOptions) super.h(id);
    }

    @CheckResult
    @NonNull
    public final ImageOptions setTheme(@Nullable Resources.Theme theme) {
        return (ImageOptions) super.theme(theme);
    }

    @CheckResult
    @NonNull
    public final ImageOptions setSkipMemoryCache(boolean skip) {
        return (ImageOptions) super.e(skip);
    }

    /**
     * Unlike withOverrideSize, this setter carries no range annotations, so lint does not flag
     * negative sizes passed here.
     */
    @CheckResult
    @NonNull
    public final ImageOptions setOverrideSize(int width, int height) {
        return (ImageOptions) super.override(width, height);
    }

    @CheckResult
    @NonNull
    public final ImageOptions setTimeout(int timeout) {
        return (ImageOptions) super.i(timeout);
    }

    /**
     * The key is stored as the request signature and mixed into the cache key, so changing it
     * separates cached results.
     */
    @CheckResult
    @NonNull
    public final ImageOptions setOptions(@NonNull Key options) {
        return (ImageOptions) super.signature(options);
    }

    @CheckResult
    public final ImageOptions copyOptions() {
        return (ImageOptions) super.g();
    }

    /**
     * Stores the value under the option key; setting the same key again replaces the earlier
     * value.
     */
    @CheckResult
    @NonNull
    public final <T> ImageOptions setOption(@NonNull Option<T> key, @NonNull T value) {
        return (ImageOptions) super.set(key, value);
    }

    /**
     * Asks the library to decode the load into the given resource class instead of its default
     * one.
     */
    @CheckResult
    @NonNull
    public final ImageOptions setResourceClass(@NonNull Class<?> resourceClass) {
        return (ImageOptions) super.decode(resourceClass);
    }

    @CheckResult
    @NonNull
    public final ImageOptions setCompressFormat(@NonNull Bitmap.CompressFormat compressFormat) {
        return (ImageOptions) super.encodeFormat(compressFormat);
    }

    @CheckResult
    @NonNull
    public final ImageOptions setQuality(@IntRange(from = 0, to = 100) int quality) {
        return (ImageOptions) super.j(quality);
    }

    @CheckResult
    @NonNull
    public final ImageOptions setFrameDuration(@IntRange(from = 0) long milliseconds) {
        return (ImageOptions) super.frame(milliseconds);
    }

    @CheckResult
    @NonNull
    public final ImageOptions setDecodeFormat(@NonNull DecodeFormat decodeFormat) {
        return (ImageOptions) super.format(decodeFormat);
    }

    @CheckResult
    @NonNull
    public final ImageOptions setNoAnimation() {
        return (ImageOptions) super.k();
    }

    /**
     * The strategy is passed unchanged to the library's downsample option, which governs how large
     * source images are scaled down during decoding.
     */
    @CheckResult
    @NonNull
    public final ImageOptions setDownsampleStrategy(@NonNull DownsampleStrategy strategy) {
        return (ImageOptions) super.downsample(strategy);
    }

    /**
     * The single-argument k(int) is a different overload from the no-argument k() called by
     * setNoAnimation.
     */
    @CheckResult
    @NonNull
    public final ImageOptions setHeightLimit(@IntRange(from = 0) int heightLimit) {
        return (ImageOptions) super.k(heightLimit);
    }

    @CheckResult
    @NonNull
    public final ImageOptions setCenterCrop() {
        return (ImageOptions) super.l();
    }

    @CheckResult
    @NonNull
    public final ImageOptions setDontAnimate() {
        return (ImageOptions) super.m();
    }

    @CheckResult
    @NonNull
    public final ImageOptions setFitCenter() {
        return (ImageOptions) super.n();
    }

    @CheckResult
    @NonNull
    public final ImageOptions setCenterInside() {
        return (ImageOptions) super.o();
    }

    @CheckResult
    @NonNull
    public final ImageOptions setCircleCrop() {
        return (ImageOptions) super.p();
    }

    @CheckResult
    @NonNull
    public final ImageOptions setDontTransform() {
        return (ImageOptions) super.q();
    }

    @CheckResult
    @NonNull
    public final ImageOptions setNoTransform() {
        return (ImageOptions) super.r();
    }

    @CheckResult
    @NonNull
    public final ImageOptions setNoAnimationOptions() {
        return (ImageOptions) super.s();
    }

    /**
     * The b(Transformation) overload takes only bitmap transformations, so the type argument is
     * fixed to Bitmap here.
     */
    @CheckResult
    @NonNull
    public final ImageOptions setTransformation(@NonNull Transformation<Bitmap> transformation) {
        return (ImageOptions) super.b(transformation);
    }

    @SafeVarargs
    @CheckResult
    @NonNull
    public final ImageOptions setTransformations(@NonNull Transformation<Bitmap>... transformations) {
        return (ImageOptions) super.a(transformations);
    }

    @CheckResult
    @NonNull
    public final ImageOptions setTransformationOptional(@NonNull Transformation<Bitmap> transformation) {
        return (ImageOptions) super.c(transformation);
    }

    /**
     * The Class and Transformation share T, so a transformation for one resource type can't be
     * paired with another class at compile time.
     */
    @CheckResult
    @NonNull
    public final <T> ImageOptions setTransformationFor(@NonNull Class<T> resourceClass,
                                                 @NonNull Transformation<T> transformation) {
        return (ImageOptions) super.a(resourceClass, transformation);
    }

    /**
     * Takes the same two arguments as setTransformationFor but reaches the two-argument b overload
     * rather than a.
     */
    @CheckResult
    @NonNull
    public final <T> ImageOptions setTransformationForStrict(@NonNull Class<T> resourceClass,
                                                       @NonNull Transformation<T> transformation) {
        return (ImageOptions) super.b(resourceClass, transformation);
    }

    @CheckResult
    @NonNull
    public final ImageOptions setNoTransformations() {
        return (ImageOptions) super.t();
    }

    @CheckResult
    @NonNull
    public final ImageOptions setFitCenterOptions() {
        return (ImageOptions) super.u();
    }

    /**
     * Copies into this object the options that were explicitly set on o and returns this object,
     * cast back to ImageOptions.
     */
    @CheckResult
    @NonNull
    public final ImageOptions applyOptions(@NonNull RequestOptions o) {
        return (ImageOptions) super.apply(o);
    }

    @NonNull
    public final ImageOptions setOnlyLoadFromCache() {
        return (ImageOptions) super.v();
    }

    /**
     * Every template chain in this class calls this last, after its transformation or animation
     * setter.
     */
    @NonNull
    public final ImageOptions setDefaultFlags() {
        return (ImageOptions) super.w();
    }

}
