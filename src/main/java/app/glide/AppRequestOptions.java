/*
 * Lets the app's option chains stay typed as AppRequestOptions from start to end, so they can be
 * stored and passed without casts at the call site. The class holds no state of its own; each
 * method forwards to RequestOptions and returns its result. The casts hold because Glide's setters
 * return the object they were called on, or a clone of it once auto-clone is on, and clone keeps
 * the runtime class.
 */
package app.glide;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Each override casts the parent's result so chained calls keep the AppRequestOptions type. A cast
 * throws ClassCastException if the parent returns another class.
 */
public final class AppRequestOptions extends RequestOptions {

    /**
     * Only the settings made on other overwrite this object's ones, so options applied later win
     * field by field.
     */
    @CheckResult
    @Override
    public @NonNull AppRequestOptions apply(@NonNull BaseRequestOptions<?> other) { return (AppRequestOptions)super.apply(other); }

    /**
     * Same call as apply(other), but it takes the base options type and returns this class.
     */
    @CheckResult
    public @NonNull AppRequestOptions applyFrom(@NonNull RequestOptions other) { return (AppRequestOptions)super.apply(other); }

    /**
     * Locks the object and makes each later setter work on a fresh clone, so a shared instance is
     * never changed by the requests that use it.
     */
    @Override
    public @NonNull AppRequestOptions autoClone() { return (AppRequestOptions)super.autoClone(); }

    /**
     * After lock a setter throws IllegalStateException unless auto-clone is on; clone() returns an
     * unlocked copy.
     */
    @Override
    public @NonNull AppRequestOptions lock() { return (AppRequestOptions)super.lock(); }

    /**
     * The copy has its own option maps and transformations, so changing it leaves this object as
     * it was.
     */
    @Override
    @CheckResult
    public AppRequestOptions clone() { return (AppRequestOptions)super.clone(); }

    @Override
    @CheckResult
    public @NonNull AppRequestOptions skipMemoryCache(boolean skip) { return (AppRequestOptions)super.skipMemoryCache(skip); }

    /**
     * A required transformation of the bitmap.
     */
    @Override
    @CheckResult
    public @NonNull AppRequestOptions transform(@NonNull Transformation<Bitmap> transformation) { return (AppRequestOptions)super.transform(transformation); }

    @Override
    @CheckResult
    public @NonNull AppRequestOptions useAnimationPool(boolean flag) { return (AppRequestOptions)super.useAnimationPool(flag); }

    @Override
    @CheckResult
    public @NonNull AppRequestOptions decode(@NonNull Class<?> clazz) { return (AppRequestOptions)super.decode(clazz); }

    @Override
    @CheckResult
    public @NonNull AppRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy options) { return (AppRequestOptions)super.diskCacheStrategy(options); }

    @Override
    @CheckResult
    public @NonNull AppRequestOptions downsample(@NonNull DownsampleStrategy strategy) { return (AppRequestOptions)super.downsample(strategy); }

    @Override
    @CheckResult
    public @NonNull AppRequestOptions error(int resourceId) { return (AppRequestOptions)super.error(resourceId); }

    /**
     * Optional transforms are skipped for resource types with no matching transformation, where a
     * required transform would make the load fail.
     */
    @Override
    @CheckResult
    public @NonNull AppRequestOptions optionalCenterCrop() { return (AppRequestOptions)super.optionalCenterCrop(); }

    @Override
    @CheckResult
    public @NonNull AppRequestOptions optionalCenterInside() { return (AppRequestOptions)super.optionalCenterInside(); }

    @Override
    @CheckResult
    public @NonNull AppRequestOptions optionalFitCenter() { return (AppRequestOptions)super.optionalFitCenter(); }

    /**
     * Fixed pixel size used instead of the measured size of the target.
     */
    @Override
    @CheckResult
    public @NonNull AppRequestOptions override(int width, int height) { return (AppRequestOptions)super.override(width, height); }

    /**
     * The int goes to the parent as the drawable resource id shown while loading.
     */
    @Override
    @CheckResult
    public @NonNull AppRequestOptions placeholder(int size) { return (AppRequestOptions)super.placeholder(size); }

    @Override
    @CheckResult
    public @NonNull AppRequestOptions placeholder(@Nullable Drawable drawable) { return (AppRequestOptions)super.placeholder(drawable); }

    @Override
    @CheckResult
    public @NonNull AppRequestOptions priority(@NonNull Priority priority) { return (AppRequestOptions)super.priority(priority); }

    @Override
    @CheckResult
    public @NonNull <Y> AppRequestOptions set(@NonNull Option<Y> option, @NonNull Y value) { return (AppRequestOptions)super.set(option, value); }

    @Override
    @CheckResult
    public @NonNull AppRequestOptions signature(@NonNull Key signature) { return (AppRequestOptions)super.signature(signature); }

    /**
     * Glide accepts only 0 to 1 and throws IllegalArgumentException outside it; 0.5 loads at half
     * the target size in each dimension.
     */
    @Override
    @CheckResult
    public @NonNull AppRequestOptions sizeMultiplier(float multiplier) { return (AppRequestOptions)super.sizeMultiplier(multiplier); }
}
