/*
 * Wraps the base request builder n with typed, chainable methods that keep the
 * ImageRequestBuilder<TranscodeType> type through a whole call chain. The option setters share one
 * pattern. When a() yields an ImageOptions, they call its setter directly; otherwise they build a
 * new ImageOptions from field b with applyOptions and then call the setter. Either way the result
 * is stored back in b and this is returned. Model, listener, thumbnail and copy methods call the
 * superclass's a or b through super and cast the result, while the overrides at the end route the
 * base a, b, e and clone signatures back to these typed methods.
 */
package com.lanvilio.lbanknew.Common.image;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.FloatRange;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RawRes;

import com.bumptech.glide.d.j;
import com.bumptech.glide.f_2;
import com.bumptech.glide.l;
import com.bumptech.glide.n;
import com.bumptech.glide.o;
import com.bumptech.glide.p;

import java.io.File;
import java.net.URL;

/**
 * Request builder whose option setters reuse the current options when they are already
 * {@link ImageOptions}, and otherwise copy them into a new {@link ImageOptions} first.
 */
public class ImageRequestBuilder <TranscodeType> extends n implements Cloneable {

    /**
     * Hands loader, manager, transcode class and context straight to the superclass. The
     * constructor is package-private, so only code in this package can create a builder from
     * scratch.
     */
    ImageRequestBuilder(@NonNull f_2 loader, @NonNull o manager, @NonNull Class		transcodeClass, @NonNull Context context) {
        super(loader, manager, transcodeClass, context);
    }

    /**
     * Builds a builder for a different transcode class from an existing n. asFile uses it to
     * switch the result type to File.
     */
    ImageRequestBuilder(@NonNull Class transcodeClass, @NonNull n other) {
        super(transcodeClass, other);
    }

    /**
     * Creates a File-typed builder from this one, then applies the inherited field a to it through
     * applyOptions. It returns that new builder, not this, and is reached from outside through the
     * e() override at the end.
     */
    @CheckResult
    @NonNull
    protected ImageRequestBuilder<File> asFile() {
        return new ImageRequestBuilder<>(File.class, this).applyOptions(a);
    }

    /**
     * A worked trace of the shared setter pattern: if a() is not an ImageOptions, a fresh
     * ImageOptions takes b through applyOptions, setSizeMultiplier(0.5f) runs on it, and that
     * result replaces b. The 0..1 range is only an annotation and is not checked here, so
     * out-of-range values reach setSizeMultiplier unchanged.
     */
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> sizeMultiplier(@FloatRange(from = 0.0D, to = 1.0D) float multiplier) {
        // The type test reads a(), while the fallback branch reads field b. Both branches end by
        // assigning b, so later setters see this value.
        if (a() instanceof ImageOptions)
            b = ((ImageOptions) a()).setSizeMultiplier(multiplier);
        else
            b = new ImageOptions().applyOptions(b).setSizeMultiplier(multiplier);
        return this;
    }

    /**
     * Passes the flag unchanged to setUseAnimation on the options chosen by the shared pattern.
     */
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> useAnimation(boolean enabled) {
        if (a() instanceof ImageOptions)
            b = ((ImageOptions) a()).setUseAnimation(enabled);
        else
            b = new ImageOptions().applyOptions(b).setUseAnimation(enabled);
        return this;
    }

    /**
     * Passes the flag to setSkipMemoryCache; false is forwarded too, so a later call can undo an
     * earlier true.
     */
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> skipMemoryCache(boolean enabled) {
        if (a() instanceof ImageOptions)
            b = ((ImageOptions) a()).setSkipMemoryCache(enabled);
        else
            b = new ImageOptions().applyOptions(b).setSkipMemoryCache(enabled);
        return this;
    }

    /**
     * The flag is handed to setAllowHardware, so its effect is whatever that ImageOptions setter
     * does with it.
     */
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> onlyRetrieveFromCache(boolean enabled){
        if (a() instanceof ImageOptions)
            b = ((ImageOptions) a()).setAllowHardware(enabled);
        else
            b = new ImageOptions().applyOptions(b).setAllowHardware(enabled);
        return this;
    }

    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> diskCacheStrategy(@NonNull com.bumptech.glide.d.b.i strategy) {
        if (a() instanceof ImageOptions)
            b = ((ImageOptions) a()).setDiskCacheStrategy(strategy);
        else
            b = new ImageOptions().applyOptions(b).setDiskCacheStrategy(strategy);
        return this;
    }

    /**
     * Forwards the priority value of type l to setPriority.
     */
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> priority(@NonNull l priority) {
        if (a() instanceof ImageOptions)
            b = ((ImageOptions) a()).setPriority(priority);
        else
            b = new ImageOptions().applyOptions(b).setPriority(priority);
        return this;
    }

    /**
     * A null drawable is allowed and reaches setPlaceholder unchanged.
     */
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> placeholder(@Nullable Drawable drawable) {
        if (a() instanceof ImageOptions)
            b = ((ImageOptions) a()).setPlaceholder(drawable);
        else
            b = new ImageOptions().applyOptions(b).setPlaceholder(drawable);
        return this;
    }

    /**
     * The resource id goes to setPlaceholderResource without any check that it names a drawable.
     */
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> placeholderResource(@DrawableRes int resourceId) {
        if (a() instanceof ImageOptions)
            b = ((ImageOptions) a()).setPlaceholderResource(resourceId);
        else
            b = new ImageOptions().applyOptions(b).setPlaceholderResource(resourceId);
        return this;
    }

    /**
     * A null drawable is allowed and reaches setError unchanged.
     */
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> error(@Nullable Drawable drawable) {
        if (a() instanceof ImageOptions)
            b = ((ImageOptions) a()).setError(drawable);
        else
            b = new ImageOptions().applyOptions(b).setError(drawable);
        return this;
    }

    /**
     * Forwards the id to setErrorResource as given.
     */
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> errorResource(@DrawableRes int resourceId) {
        if (a() instanceof ImageOptions)
            b = ((ImageOptions) a()).setErrorResource(resourceId);
        else
            b = new ImageOptions().applyOptions(b).setErrorResource(resourceId);
        return this;
    }

    /**
     * A null drawable is allowed and reaches setFallback unchanged.
     */
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> fallback(@Nullable Drawable drawable) {
        if (a() instanceof ImageOptions)
            b = ((ImageOptions) a()).setFallback(drawable);
        else
            b = new ImageOptions().applyOptions(b).setFallback(drawable);
        return this;
    }

    /**
     * Forwards the id to setFallbackResource as given.
     */
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> fallbackResource(@DrawableRes int resourceId) {
        if (a() instanceof ImageOptions)
            b = ((ImageOptions) a()).setFallbackResource(resourceId);
        else
            b = new ImageOptions().applyOptions(b).setFallbackResource(resourceId);
        return this;
    }

    /**
     * A null theme is allowed and passed to setTheme.
     */
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> theme(@Nullable Resources.Theme theme) {
        if (a() instanceof ImageOptions)
            b = ((ImageOptions) a()).setTheme(theme);
        else
            b = new ImageOptions().applyOptions(b).setTheme(theme);
        return this;
    }

    /**
     * Forwards the flag to setUseUnlimitedPool.
     */
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> useUnlimitedPool(boolean enabled) {
        if (a() instanceof ImageOptions)
            b = ((ImageOptions) a()).setUseUnlimitedPool(enabled);
        else
            b = new ImageOptions().applyOptions(b).setUseUnlimitedPool(enabled);
        return this;
    }

    /**
     * Width and height go to setOverrideSize as a pair with no range check here, so zero or
     * negative values are left for that setter to handle.
     */
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> overrideSize(int width, int height) {
        if (a() instanceof ImageOptions)
            b = ((ImageOptions) a()).setOverrideSize(width, height);
        else
            b = new ImageOptions().applyOptions(b).setOverrideSize(width, height);
        return this;
    }

    /**
     * The value is forwarded unchanged to setTimeout; no unit or range is applied here.
     */
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> timeout(int value) {
        if (a() instanceof ImageOptions)
            b = ((ImageOptions) a()).setTimeout(value);
        else
            b = new ImageOptions().applyOptions(b).setTimeout(value);
        return this;
    }

    /**
     * Passes the key to setOptions, the plural-named setter, with a single value.
     */
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> option(@NonNull com.bumptech.glide.d.h key) {
        if (a() instanceof ImageOptions)
            b = ((ImageOptions) a()).setOptions(key);
        else
            b = new ImageOptions().applyOptions(b).setOptions(key);
        return this;
    }

    /**
     * The type parameter T ties the value to the option j<T>, so a mismatched value type fails at
     * compile time rather than inside setOption.
     */
    @CheckResult
    @NonNull
    public <T> ImageRequestBuilder<TranscodeType> setOptionValue(@NonNull j<T> option, @NonNull T value) {
        if (a() instanceof ImageOptions)
            b = ((ImageOptions) a()).setOption(option, value);
        else
            b = new ImageOptions().applyOptions(b).setOption(option, value);
        return this;
    }

    /**
     * Forwards the class to setResourceClass; the wildcard accepts any class.
     */
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> resourceClass(@NonNull Class<?> resourceClass) {
        if (a() instanceof ImageOptions)
            b = ((ImageOptions) a()).setResourceClass(resourceClass);
        else
            b = new ImageOptions().applyOptions(b).setResourceClass(resourceClass);
        return this;
    }

    /**
     * Forwards the compress format to setCompressFormat.
     */
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> encodeFormat(@NonNull Bitmap.CompressFormat format) {
        if (a() instanceof ImageOptions)
            b = ((ImageOptions) a()).setCompressFormat(format);
        else
            b = new ImageOptions().applyOptions(b).setCompressFormat(format);
        return this;
    }

    /**
     * The 0..100 range is only an annotation; for example, 150 still reaches setQuality unchanged.
     */
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> encodeQuality(@IntRange(from = 0L,to = 100L) int quality) {
        if (a() instanceof ImageOptions)
            b = ((ImageOptions) a()).setQuality(quality);
        else
            b = new ImageOptions().applyOptions(b).setQuality(quality);
        return this;
    }

    /**
     * The frame time is a long and is passed to setFrameDuration; the lower bound of 0 is only an
     * annotation.
     */
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> frameTime(@IntRange(from = 0L) long frameTime) {
        if (a() instanceof ImageOptions)
            b = ((ImageOptions) a()).setFrameDuration(frameTime);
        else
            b = new ImageOptions().applyOptions(b).setFrameDuration(frameTime);
        return this;
    }

    /**
     * Forwards the decode format to setDecodeFormat.
     */
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> decodeFormat(@NonNull com.bumptech.glide.d.b_2 format) {
        if (a() instanceof ImageOptions)
            b = ((ImageOptions) a()).setDecodeFormat(format);
        else
            b = new ImageOptions().applyOptions(b).setDecodeFormat(format);
        return this;
    }

    /**
     * Calls setNoAnimation, which takes no argument, so repeated calls just store that setter's
     * result again.
     */
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> dontTransform() {
        if (a() instanceof ImageOptions)
            b = ((ImageOptions) a()).setNoAnimation();
        else
            b = new ImageOptions().applyOptions(b).setNoAnimation();
        return this;
    }

    /**
     * Forwards the strategy to setDownsampleStrategy.
     */
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> downsample(@NonNull com.bumptech.glide.d.d.a.n strategy) {
        if (a() instanceof ImageOptions)
            b = ((ImageOptions) a()).setDownsampleStrategy(strategy);
        else
            b = new ImageOptions().applyOptions(b).setDownsampleStrategy(strategy);
        return this;
    }

    /**
     * The value is passed to setHeightLimit, so that setter decides its meaning.
     */
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> retryCount(@IntRange(from = 0L) int value) {
        if (a() instanceof ImageOptions)
            b = ((ImageOptions) a()).setHeightLimit(value);
        else
            b = new ImageOptions().applyOptions(b).setHeightLimit(value);
        return this;
    }

    /**
     * Takes no argument and stores the result of setCenterCrop in b.
     */
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> centerCrop() {
        if (a() instanceof ImageOptions)
            b = ((ImageOptions) a()).setCenterCrop();
        else
            b = new ImageOptions().applyOptions(b).setCenterCrop();
        return this;
    }

    /**
     * Takes no argument and stores the result of setCenterInside in b.
     */
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> centerInside() {
        if (a() instanceof ImageOptions)
            b = ((ImageOptions) a()).setCenterInside();
        else
            b = new ImageOptions().applyOptions(b).setCenterInside();
        return this;
    }

    /**
     * Takes no argument and stores the result of setFitCenter in b.
     */
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> fitCenter() {
        if (a() instanceof ImageOptions)
            b = ((ImageOptions) a()).setFitCenter();
        else
            b = new ImageOptions().applyOptions(b).setFitCenter();
        return this;
    }

    /**
     * Takes no argument and stores the result of setCircleCrop in b.
     */
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> circleCrop() {
        if (a() instanceof ImageOptions)
            b = ((ImageOptions) a()).setCircleCrop();
        else
            b = new ImageOptions().applyOptions(b).setCircleCrop();
        return this;
    }

    /**
     * Takes no argument and stores the result of setDontAnimate in b.
     */
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> dontAnimate() {
        if (a() instanceof ImageOptions)
            b = ((ImageOptions) a()).setDontAnimate();
        else
            b = new ImageOptions().applyOptions(b).setDontAnimate();
        return this;
    }

    /**
     * Calls setDontTransform, so the stored options are whatever that setter returns.
     */
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> optionalCenterCrop() {
        if (a() instanceof ImageOptions)
            b = ((ImageOptions) a()).setDontTransform();
        else
            b = new ImageOptions().applyOptions(b).setDontTransform();
        return this;
    }

    /**
     * Calls setNoTransform with no argument.
     */
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> optionalCenterInside() {
        if (a() instanceof ImageOptions)
            b = ((ImageOptions) a()).setNoTransform();
        else
            b = new ImageOptions().applyOptions(b).setNoTransform();
        return this;
    }

    /**
     * Calls setNoAnimationOptions with no argument.
     */
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> optionalFitCenter() {
        if (a() instanceof ImageOptions)
            b = ((ImageOptions) a()).setNoAnimationOptions();
        else
            b = new ImageOptions().applyOptions(b).setNoAnimationOptions();
        return this;
    }

    /**
     * Forwards a single Bitmap transformation to setTransformation.
     */
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> transform(@NonNull com.bumptech.glide.d.n<Bitmap> transformation) {
        if (a() instanceof ImageOptions)
            b = ((ImageOptions) a()).setTransformation(transformation);
        else
            b = new ImageOptions().applyOptions(b).setTransformation(transformation);
        return this;
    }

    /**
     * Varargs arrive as an array, so calling with no arguments passes an empty array to
     * setTransformations.
     */
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> transforms(@NonNull com.bumptech.glide.d.n<Bitmap>... transformations) {
        if (a() instanceof ImageOptions)
            b = ((ImageOptions) a()).setTransformations(transformations);
        else
            b = new ImageOptions().applyOptions(b).setTransformations(transformations);
        return this;
    }

    /**
     * Forwards the transformation to setTransformationOptional rather than setTransformation.
     */
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> transformUnchecked(@NonNull com.bumptech.glide.d.n<Bitmap> transformation) {
        if (a() instanceof ImageOptions)
            b = ((ImageOptions) a()).setTransformationOptional(transformation);
        else
            b = new ImageOptions().applyOptions(b).setTransformationOptional(transformation);
        return this;
    }

    /**
     * Binds the transformation to resourceClass through setTransformationFor; T makes the class
     * and the transformation agree at compile time.
     */
    @CheckResult
    @NonNull
    public <T> ImageRequestBuilder<TranscodeType> setTransform(@NonNull Class<T> resourceClass, @NonNull com.bumptech.glide.d.n<T> transformation) {
        if (a() instanceof ImageOptions)
            b = ((ImageOptions) a()).setTransformationFor(resourceClass, transformation);
        else
            b = new ImageOptions().applyOptions(b).setTransformationFor(resourceClass, transformation);
        return this;
    }

    /**
     * Same arguments as setTransform, but it calls setTransformationForStrict instead.
     */
    @CheckResult
    @NonNull
    public <T> ImageRequestBuilder<TranscodeType> addTransform(@NonNull Class<T> resourceClass, @NonNull com.bumptech.glide.d.n<T> transformation) {
        if (a() instanceof ImageOptions)
            b = ((ImageOptions) a()).setTransformationForStrict(resourceClass, transformation);
        else
            b = new ImageOptions().applyOptions(b).setTransformationForStrict(resourceClass, transformation);
        return this;
    }

    /**
     * Calls setNoTransformations with no argument.
     */
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> optionalCircleCrop() {
        if (a() instanceof ImageOptions)
            b = ((ImageOptions) a()).setNoTransformations();
        else
            b = new ImageOptions().applyOptions(b).setNoTransformations();
        return this;
    }

    /**
     * Calls setFitCenterOptions with no argument.
     */
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> dontTransformAll() {
        if (a() instanceof ImageOptions)
            b = ((ImageOptions) a()).setFitCenterOptions();
        else
            b = new ImageOptions().applyOptions(b).setFitCenterOptions();
        return this;
    }

    /**
     * The super prefix is required. The override a(g) below calls applyOptions, so a plain call to
     * a(options) here would recurse until the stack overflows.
     */
    @NonNull
    @CheckResult
    public ImageRequestBuilder<TranscodeType> applyOptions(@NonNull com.bumptech.glide.h.g options) {
        return (ImageRequestBuilder<TranscodeType>) super.a(options);
    }

    /**
     * Delegates to super.a(p); the cast succeeds only if the superclass returns an
     * ImageRequestBuilder, such as this instance.
     */
    @NonNull
    @CheckResult
    public ImageRequestBuilder<TranscodeType> transitionOptions(@NonNull p<?, ? super TranscodeType> transition) {
        return (ImageRequestBuilder<TranscodeType>) super.a(transition);
    }

    /**
     * A null listener is accepted and passed to super.a.
     */
    @NonNull
    @CheckResult
    public ImageRequestBuilder<TranscodeType> listener(@Nullable com.bumptech.glide.h.f<TranscodeType> listener) {
        return (ImageRequestBuilder<TranscodeType>) super.a(listener);
    }

    /**
     * Routes to super.a(n), while thumbnailRequest uses super.b(n), so the two thumbnail entry
     * points reach different base methods.
     */
    @NonNull
    public ImageRequestBuilder<TranscodeType> thumbnail(@Nullable n<TranscodeType> request) {
        return (ImageRequestBuilder<TranscodeType>) super.a(request);
    }

    /**
     * Delegates to super.b(n); the override b(n) below points back here, not to thumbnail.
     */
    @NonNull
    @CheckResult
    public ImageRequestBuilder<TranscodeType> thumbnailRequest(@Nullable n<TranscodeType> request) {
        return (ImageRequestBuilder<TranscodeType>) super.b(request);
    }

    /**
     * SafeVarargs needs the method to be final; the array is passed whole to super.a.
     */
    @SafeVarargs
    @NonNull
    @CheckResult
    public final ImageRequestBuilder<TranscodeType> thumbnails(@Nullable n<TranscodeType>... requests) {
        return (ImageRequestBuilder<TranscodeType>) super.a(requests);
    }

    /**
     * Delegates the float to super.a(float); unlike sizeMultiplier, it does not touch field b in
     * this class.
     */
    @NonNull
    @CheckResult
    public ImageRequestBuilder<TranscodeType> thumbnailSizeMultiplier(float multiplier) {
        return (ImageRequestBuilder<TranscodeType>) super.a(multiplier);
    }

    /**
     * Passes the model as an Object to super.b(Object), the catch-all loader used by both
     * a(Object) and b(Object) below.
     */
    @NonNull
    @CheckResult
    public ImageRequestBuilder<TranscodeType> loadAny(@Nullable Object model) {
        return (ImageRequestBuilder<TranscodeType>) super.b(model);
    }

    /**
     * A null bitmap is accepted and forwarded to super.b(Bitmap).
     */
    @NonNull
    @CheckResult
    public ImageRequestBuilder<TranscodeType> loadBitmap(@Nullable Bitmap bitmap) {
        return (ImageRequestBuilder<TranscodeType>) super.b(bitmap);
    }

    @NonNull
    @CheckResult
    public ImageRequestBuilder<TranscodeType> loadDrawable(@Nullable Drawable drawable) {
        // Forwards the drawable, including null, to super.b(Drawable).
        return (ImageRequestBuilder<TranscodeType>) super.b(drawable);
    }

    @NonNull
    @CheckResult
    public ImageRequestBuilder<TranscodeType> loadString(@Nullable String model) {
        // Forwards the string model to super.b(String); overload resolution keeps this separate
        // from loadAny.
        return (ImageRequestBuilder<TranscodeType>) super.b(model);
    }

    @NonNull
    @CheckResult
    public ImageRequestBuilder<TranscodeType> loadUri(@Nullable Uri uri) {
        // Forwards the Uri to super.b(Uri).
        return (ImageRequestBuilder<TranscodeType>) super.b(uri);
    }

    @NonNull
    @CheckResult
    public ImageRequestBuilder<TranscodeType> loadFile(@Nullable File file) {
        // Forwards the file to super.b(File).
        return (ImageRequestBuilder<TranscodeType>) super.b(file);
    }

    @NonNull
    @CheckResult
    public ImageRequestBuilder<TranscodeType> loadResource(@DrawableRes @Nullable @RawRes Integer resourceId) {
        // The boxed Integer allows null, which an int parameter could not carry, and the id is
        // passed to super.b(Integer).
        return (ImageRequestBuilder<TranscodeType>) super.b(resourceId);
    }

    @Deprecated
    @CheckResult
    public ImageRequestBuilder<TranscodeType> loadUrl(@Nullable URL url) {
        // Deprecated like the base method it wraps; forwards the URL to super.b(URL).
        return (ImageRequestBuilder<TranscodeType>) super.b(url);
    }

    @NonNull
    @CheckResult
    public ImageRequestBuilder<TranscodeType> loadBytes(@Nullable byte[] bytes) {
        // Forwards the byte array to super.b(byte[]).
        return (ImageRequestBuilder<TranscodeType>) super.b(bytes);
    }

    @CheckResult
    public ImageRequestBuilder<TranscodeType> copy() {
        // Returns the superclass's b() result cast to this type; clone and the b() override both
        // end here.
        return (ImageRequestBuilder<TranscodeType>) super.b();
    }

    // Overrides of the base builder's methods that forward to the typed methods above.

    @Override
    @CheckResult
    @NonNull
    public n a(float multiplier) {
        // The declared return type is n, but the value comes from thumbnailSizeMultiplier, so
        // callers holding a plain n still receive this subclass.
        return thumbnailSizeMultiplier(multiplier);
    }

    @Override
    @CheckResult
    @NonNull
    public n a(@Nullable com.bumptech.glide.h.f listener) {
        // The raw listener type is passed to the generic listener method as an unchecked
        // conversion.
        return listener(listener);
    }

    @Override
    @CheckResult
    @NonNull
    public n a(@NonNull com.bumptech.glide.h.g options) {
        // Completes the loop described at applyOptions: the base signature arrives here and leaves
        // through super.a.
        return applyOptions(options);
    }

    @Override
    @NonNull
    public n a(@Nullable n request) {
        // Base a(n) maps to thumbnail, which calls super.a(n).
        return thumbnail(request);
    }

    @Override
    @CheckResult
    @NonNull
    public n a(@NonNull p transition) {
        // The raw transition type is passed on to transitionOptions.
        return transitionOptions(transition);
    }

    @Override
    @CheckResult
    @NonNull
    public n a(@Nullable n[] requests) {
        // The base array signature maps to the final varargs method thumbnails.
        return thumbnails(requests);
    }

    @Override
    @CheckResult
    @NonNull
    public Object a(@Nullable Bitmap bitmap) {
        // Both a(Bitmap) and b(Bitmap) reach loadBitmap, so either base call ends in the
        // superclass's b(Bitmap).
        return loadBitmap(bitmap);
    }

    @Override
    @CheckResult
    @NonNull
    public Object a(@Nullable Drawable drawable) {
        // Shares loadDrawable with b(Drawable); the only difference is the declared return type,
        // Object here.
        return loadDrawable(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public Object a(@Nullable Uri uri) {
        // Shares loadUri with b(Uri).
        return loadUri(uri);
    }

    @Override
    @CheckResult
    @NonNull
    public Object a(@Nullable File file) {
        // Shares loadFile with b(File).
        return loadFile(file);
    }

    @Override
    @CheckResult
    @NonNull
    public Object a(@DrawableRes @Nullable @RawRes Integer resourceId) {
        // Shares loadResource with b(Integer); a null id is forwarded.
        return loadResource(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public Object a(@Nullable Object model) {
        // Shares loadAny with b(Object).
        return loadAny(model);
    }

    @Override
    @CheckResult
    @NonNull
    public Object a(@Nullable String model) {
        // Shares loadString with b(String).
        return loadString(model);
    }

    @Override
    @Deprecated
    @CheckResult
    public Object a(@Nullable URL url) {
        // Kept deprecated to match loadUrl, which it calls.
        return loadUrl(url);
    }

    @Override
    @CheckResult
    @NonNull
    public Object a(@Nullable byte[] bytes) {
        // Shares loadBytes with b(byte[]).
        return loadBytes(bytes);
    }

    @Override
    @CheckResult
    public n b() {
        // Maps the base no-argument b() to copy, which calls super.b(), so no recursion occurs.
        return copy();
    }

    @Override
    @CheckResult
    @NonNull
    public n b(@Nullable Bitmap bitmap) {
        // The n-returning twin of a(Bitmap); both go through loadBitmap.
        return loadBitmap(bitmap);
    }

    @Override
    @CheckResult
    @NonNull
    public n b(@Nullable Drawable drawable) {
        // The n-returning twin of a(Drawable).
        return loadDrawable(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public n b(@Nullable Uri uri) {
        // The n-returning twin of a(Uri).
        return loadUri(uri);
    }

    @Override
    @CheckResult
    @NonNull
    public n b(@Nullable n request) {
        // Base b(n) maps to thumbnailRequest, not thumbnail.
        return thumbnailRequest(request);
    }

    @Override
    @CheckResult
    @NonNull
    public n b(@Nullable File file) {
        // The n-returning twin of a(File).
        return loadFile(file);
    }

    @Override
    @CheckResult
    @NonNull
    public n b(@DrawableRes @Nullable @RawRes Integer resourceId) {
        // The n-returning twin of a(Integer).
        return loadResource(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public n b(@Nullable Object model) {
        // The n-returning twin of a(Object).
        return loadAny(model);
    }

    @Override
    @CheckResult
    @NonNull
    public n b(@Nullable String model) {
        // The n-returning twin of a(String).
        return loadString(model);
    }

    @Override
    @Deprecated
    @CheckResult
    public n b(@Nullable URL url) {
        // The n-returning twin of a(URL), also deprecated.
        return loadUrl(url);
    }

    @Override
    @CheckResult
    @NonNull
    public n b(@Nullable byte[] bytes) {
        // The n-returning twin of a(byte[]).
        return loadBytes(bytes);
    }

    @Override
    @CheckResult
    public Object clone() throws CloneNotSupportedException {
        // Returns copy() instead of calling Object.clone, so the declared
        // CloneNotSupportedException is never thrown from this body.
        return copy();
    }

    @Override
    @CheckResult
    @NonNull
    protected n e() {
        // Exposes asFile under the base e() name; the result is a new builder typed for File.
        return asFile();
    }
}
