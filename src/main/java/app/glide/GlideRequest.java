/*
 * Wraps Glide's RequestBuilder so every chained configuration call keeps the GlideRequest type and
 * its TranscodeType argument. The class has no fields: the model, options, listeners and
 * transition are all held by the parent, and each method forwards to it and returns what it
 * returns. A usable request comes from the four-argument constructor, is given a model through a
 * load overload and options through the setters, and is then started by a parent method such as
 * into. The casts hold because the parent returns the builder itself, or a clone of it when
 * auto-clone is on, and clone keeps the runtime class.
 */
package app.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * Each override casts the parent's result so chained calls keep GlideRequest<TranscodeType>. A
 * cast throws ClassCastException if the parent returns another class. The named methods further
 * down are typed aliases of the one-letter ones.
 */
public final class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> {

    /**
     * This is the only constructor that works; all four arguments go to the parent unchanged.
     */
    public GlideRequest(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) { super(glide, requestManager, transcodeClass, context); }

    // Not usable: always ends in a NullPointerException.
    public GlideRequest() {
        super((Glide) null, null, null, null);
        // throw null raises NullPointerException itself, so no object escapes even when the parent
        // constructor accepts the nulls.
        throw null;
    }

    /**
     * Only the settings made on other overwrite this request's ones, so options applied later win
     * field by field.
     */
    @CheckResult
    @Override
    public @NonNull GlideRequest<TranscodeType> apply(@NonNull BaseRequestOptions<?> other) { return (GlideRequest<TranscodeType>)super.apply(other); }

    /**
     * A required crop: the load fails for a resource type with no center-crop transformation,
     * while optionalCenterCrop skips it.
     */
    @CheckResult
    @Override
    public @NonNull GlideRequest<TranscodeType> centerCrop() { return (GlideRequest<TranscodeType>)super.centerCrop(); }

    /**
     * With true the memory cache is neither read nor written for this request; the disk cache is
     * unaffected.
     */
    @Override
    @CheckResult
    public @NonNull GlideRequest<TranscodeType> skipMemoryCache(boolean skip) { return (GlideRequest<TranscodeType>)super.skipMemoryCache(skip); }

    @Override
    @CheckResult
    public @NonNull GlideRequest<TranscodeType> useAnimationPool(boolean flag) { return (GlideRequest<TranscodeType>)super.useAnimationPool(flag); }

    /**
     * Adds to the listeners already set rather than replacing them as the parent's listener method
     * does.
     */
    @CheckResult
    @Override
    public @NonNull GlideRequest<TranscodeType> addListener(@Nullable RequestListener<TranscodeType> transferListener) { return (GlideRequest<TranscodeType>)super.addListener(transferListener); }

    /**
     * Copies the builder with its options, so changing the copy leaves this request unchanged.
     */
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> clone() { return (GlideRequest<TranscodeType>)super.clone(); }

    @Override
    @CheckResult
    public @NonNull GlideRequest<TranscodeType> decode(@NonNull Class<?> clazz) { return (GlideRequest<TranscodeType>)super.decode(clazz); }

    /**
     * Chooses which of the source data and the decoded resource are written to and read from the
     * disk cache.
     */
    @Override
    @CheckResult
    public @NonNull GlideRequest<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy options) { return (GlideRequest<TranscodeType>)super.diskCacheStrategy(options); }

    @Override
    @CheckResult
    public @NonNull GlideRequest<TranscodeType> dontAnimate() { return (GlideRequest<TranscodeType>)super.dontAnimate(); }

    @Override
    @CheckResult
    public @NonNull GlideRequest<TranscodeType> downsample(@NonNull DownsampleStrategy strategy) { return (GlideRequest<TranscodeType>)super.downsample(strategy); }

    /**
     * The id names the drawable shown when the load fails.
     */
    @Override
    @CheckResult
    public @NonNull GlideRequest<TranscodeType> error(int errorId) { return (GlideRequest<TranscodeType>)super.error(errorId); }

    /**
     * A required fit: like centerCrop, it fails for resource types with no matching
     * transformation.
     */
    @Override
    @CheckResult
    public @NonNull GlideRequest<TranscodeType> fitCenter() { return (GlideRequest<TranscodeType>)super.fitCenter(); }

    /**
     * Once locked, a setter throws IllegalStateException unless auto-clone is on; clone() gives an
     * unlocked copy.
     */
    @Override
    public @NonNull GlideRequest<TranscodeType> lock() { return (GlideRequest<TranscodeType>)super.lock(); }

    @Override
    @CheckResult
    public @NonNull GlideRequest<TranscodeType> optionalCenterCrop() { return (GlideRequest<TranscodeType>)super.optionalCenterCrop(); }

    @Override
    @CheckResult
    public @NonNull GlideRequest<TranscodeType> optionalCenterInside() { return (GlideRequest<TranscodeType>)super.optionalCenterInside(); }

    @Override
    @CheckResult
    public @NonNull GlideRequest<TranscodeType> optionalFitCenter() { return (GlideRequest<TranscodeType>)super.optionalFitCenter(); }

    /**
     * Fixed pixel size used instead of waiting for the target to be measured.
     */
    @Override
    @CheckResult
    public @NonNull GlideRequest<TranscodeType> override(int width, int height) { return (GlideRequest<TranscodeType>)super.override(width, height); }

    @Override
    @CheckResult
    public @NonNull GlideRequest<TranscodeType> placeholder(int placeholderId) { return (GlideRequest<TranscodeType>)super.placeholder(placeholderId); }

    @Override
    @CheckResult
    public @NonNull GlideRequest<TranscodeType> placeholder(@Nullable Drawable placeholderDrawable) { return (GlideRequest<TranscodeType>)super.placeholder(placeholderDrawable); }

    @Override
    @CheckResult
    public @NonNull GlideRequest<TranscodeType> priority(@NonNull Priority priority) { return (GlideRequest<TranscodeType>)super.priority(priority); }

    @Override
    @CheckResult
    public @NonNull <Y> GlideRequest<TranscodeType> set(@NonNull Option<Y> option, @NonNull Y value) { return (GlideRequest<TranscodeType>)super.set(option, value); }

    /**
     * The key joins the cache keys, so changing it makes earlier cached results miss.
     */
    @Override
    @CheckResult
    public @NonNull GlideRequest<TranscodeType> signature(@NonNull Key signature) { return (GlideRequest<TranscodeType>)super.signature(signature); }

    /**
     * Only values from 0 to 1 are accepted, otherwise the parent throws IllegalArgumentException;
     * 0.5 loads at half the target size in each dimension.
     */
    @Override
    @CheckResult
    public @NonNull GlideRequest<TranscodeType> sizeMultiplier(float sizeMultiplier) { return (GlideRequest<TranscodeType>)super.sizeMultiplier(sizeMultiplier); }

    /**
     * Replaces any transition set earlier; it controls how the result is shown on the target.
     */
    @Override
    @CheckResult
    public @NonNull GlideRequest<TranscodeType> transition(@NonNull TransitionOptions<?, ? super TranscodeType> options) { return (GlideRequest<TranscodeType>)super.transition(options); }

    /**
     * Glide also applies DiskCacheStrategy.NONE for a Bitmap model, so it is not written to the
     * disk cache. A null model makes the load fail and show the error or fallback drawable rather
     * than throw.
     */
    @Override
    @CheckResult
    public @NonNull GlideRequest<TranscodeType> load(@Nullable Bitmap bitmap) { return (GlideRequest<TranscodeType>)super.load(bitmap); }

    /**
     * As with a Bitmap, a Drawable model also gets DiskCacheStrategy.NONE.
     */
    @Override
    @CheckResult
    public @NonNull GlideRequest<TranscodeType> load(@Nullable Drawable drawable) { return (GlideRequest<TranscodeType>)super.load(drawable); }

    /**
     * The model is stored as given; the loader that handles it is chosen by its runtime class when
     * the load runs.
     */
    @Override
    @CheckResult
    public @NonNull GlideRequest<TranscodeType> load(@Nullable Object value) { return (GlideRequest<TranscodeType>)super.load(value); }

    /**
     * Each load sets its model through the parent version.
     */
    @Override
    @CheckResult
    public @NonNull GlideRequest<TranscodeType> load(@Nullable Uri uri) { return (GlideRequest<TranscodeType>)super.load(uri); }

    /**
     * The Integer is taken as an Android resource id.
     */
    @Override
    @CheckResult
    public @NonNull GlideRequest<TranscodeType> load(@Nullable Integer integer) { return (GlideRequest<TranscodeType>)super.load(integer); }

    @Override
    @CheckResult
    public @NonNull GlideRequest<TranscodeType> load(@Nullable String string) { return (GlideRequest<TranscodeType>)super.load(string); }

    @Override
    @CheckResult
    public @NonNull GlideRequest<TranscodeType> load(@Nullable File file) { return (GlideRequest<TranscodeType>)super.load(file); }

    /**
     * Same call as addListener, but the listener keeps the request's type parameter.
     */
    @CheckResult
    public @NonNull GlideRequest<TranscodeType> withListener(@Nullable RequestListener<TranscodeType> listener) { return (GlideRequest<TranscodeType>)super.addListener(listener); }

    /**
     * Same call as apply; the result loses its type argument.
     */
    @CheckResult
    public @NonNull GlideRequest applyOptions(@NonNull RequestOptions options) { return (GlideRequest)super.apply(options); }

    /**
     * Same call as centerCrop().
     */
    @CheckResult
    public @NonNull GlideRequest<TranscodeType> centerCropped() { return (GlideRequest<TranscodeType>)super.centerCrop(); }

    /**
     * Same call as diskCacheStrategy(options).
     */
    @CheckResult
    public @NonNull GlideRequest<TranscodeType> withLoadOptions(@NonNull DiskCacheStrategy options) { return (GlideRequest<TranscodeType>)super.diskCacheStrategy(options); }

    /**
     * Same call as dontAnimate().
     */
    @CheckResult
    public @NonNull GlideRequest<TranscodeType> withoutAnimation() { return (GlideRequest<TranscodeType>)super.dontAnimate(); }

    /**
     * Same call as error(errorId).
     */
    @CheckResult
    public @NonNull GlideRequest<TranscodeType> withErrorId(int errorId) { return (GlideRequest<TranscodeType>)super.error(errorId); }

    /**
     * Same call as override(width, height), with the same pixel sizes.
     */
    @CheckResult
    public @NonNull GlideRequest<TranscodeType> withSize(int width, int height) { return (GlideRequest<TranscodeType>)super.override(width, height); }

    /**
     * Same call as placeholder(placeholderId).
     */
    @CheckResult
    public @NonNull GlideRequest<TranscodeType> withPlaceholderId(int placeholderId) { return (GlideRequest<TranscodeType>)super.placeholder(placeholderId); }

    /**
     * Same call as placeholder(placeholderDrawable).
     */
    @CheckResult
    public @NonNull GlideRequest<TranscodeType> withPlaceholderDrawable(@Nullable Drawable placeholderDrawable) { return (GlideRequest<TranscodeType>)super.placeholder(placeholderDrawable); }

    /**
     * Same call as priority(priority): it orders this load against others waiting to run.
     */
    @CheckResult
    public @NonNull GlideRequest<TranscodeType> withPriority(@NonNull Priority priority) { return (GlideRequest<TranscodeType>)super.priority(priority); }

    /**
     * Same call as skipMemoryCache(true); the result loses its type argument.
     */
    @CheckResult
    public @NonNull GlideRequest skippingMemoryCache() { return (GlideRequest)super.skipMemoryCache(true); }

    /**
     * Like the AppRequestOptions version: a required transformation of the bitmap.
     */
    @CheckResult
    @Override
    public @NonNull GlideRequest<TranscodeType> transform(@NonNull Transformation<Bitmap> transformation) { return (GlideRequest<TranscodeType>)super.transform(transformation); }

    /**
     * Same call as transition(options); the result loses its type argument.
     */
    @CheckResult
    public @NonNull GlideRequest withImageOptions(@NonNull TransitionOptions options) { return (GlideRequest)super.transition(options); }
}
