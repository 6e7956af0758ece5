/*
 * A Glide request manager in which every request is a GlideRequest. as creates them; the other as
 * and load methods call RequestManager and cast the result, which holds because RequestManager
 * builds those requests through as. Default options are stored as AppRequestOptions. The loadX,
 * loadBmp and asBitmapRequest methods give the same calls other names and use raw casts.
 */
package app.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * Builds every request as a GlideRequest, so callers can use its typed methods.
 */
public
final
class
GlideRequests
extends RequestManager {

    /**
     * Adds no state; all four arguments go straight to RequestManager.
     */
    public GlideRequests(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) { super(glide, lifecycle, treeNode, context); }

    @Override
    protected void setRequestOptions(@NonNull RequestOptions defaultOptions) {
        // Stored default options are always an AppRequestOptions. Any other instance is first
        // copied into a new one through applyFrom.
        if (defaultOptions instanceof AppRequestOptions) {
            super.setRequestOptions(defaultOptions);
        } else {
            super.setRequestOptions(new AppRequestOptions().applyFrom(defaultOptions));
        }
    }

    /**
     * The single place a request object is built. asGif, asBitmap and every load overload reach it
     * through RequestManager, so the casts below rely on it returning a GlideRequest.
     */
    @Override
    @CheckResult
    public <ResourceType> @NonNull GlideRequest<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
      // Every request made here is a GlideRequest, which is what the casts in this class expect.
      return new GlideRequest<>(glide, this, resourceClass, context);
    }

    @Override
    @CheckResult
    public @NonNull GlideRequest<Drawable> asDrawable() {
      // Drawable requests come from the same factory.
      return as(Drawable.class);
    }

    /**
     * RequestManager.asGif applies its GIF decode options to as(GifDrawable.class), so the
     * returned object is already a GlideRequest.
     */
    @Override
    @CheckResult
    public @NonNull GlideRequest<GifDrawable> asGif() { return (GlideRequest<GifDrawable>)super.asGif(); }

    /**
     * Same pattern: asBitmap is as(Bitmap.class) with bitmap decode options applied.
     */
    @Override
    @CheckResult
    public @NonNull GlideRequest<Bitmap> asBitmap() { return (GlideRequest<Bitmap>)super.asBitmap(); }

    /**
     * Each load overload goes through asDrawable, hence as, and then sets the model, so the result
     * can be cast; the model may be null as annotated.
     */
    @Override
    @CheckResult
    public @NonNull GlideRequest<Drawable> load(@Nullable Drawable drawable) { return (GlideRequest<Drawable>)super.load(drawable); }

    @Override
    @CheckResult
    public @NonNull GlideRequest<Drawable> load(@Nullable Bitmap bitmap) { return (GlideRequest<Drawable>)super.load(bitmap); }

    @Override
    @CheckResult
    public @NonNull GlideRequest<Drawable> load(@Nullable String string) { return (GlideRequest<Drawable>)super.load(string); }

    @Override
    @CheckResult
    public @NonNull GlideRequest<Drawable> load(@Nullable Uri uri) { return (GlideRequest<Drawable>)super.load(uri); }

    /**
     * Same call as load(bitmap), typed as a Drawable request.
     */
    @CheckResult
    public @NonNull GlideRequest<Drawable> loadBmp(@Nullable Bitmap bitmap) { return (GlideRequest)super.load(bitmap); }

    @Override
    @CheckResult
    public @NonNull GlideRequest<Drawable> load(@Nullable Integer integer) { return (GlideRequest<Drawable>)super.load(integer); }

    /**
     * Starts from a Drawable request and sets the file as its model.
     */
    @CheckResult
    public @NonNull GlideRequest<Drawable> loadFile(@Nullable File file) { return (GlideRequest)asDrawable().load(file); }

    /**
     * Not an override: a second name for load(Integer) with a raw cast, so the element type is
     * unchecked, as with loadString.
     */
    @CheckResult
    public @NonNull GlideRequest<Drawable> loadResource(@Nullable Integer integer) { return (GlideRequest)super.load(integer); }

    @CheckResult
    public @NonNull GlideRequest<Drawable> loadString(@Nullable String string) { return (GlideRequest)super.load(string); }

    /**
     * Same call as asBitmap(). The cast to GlideRequest<Bitmap> is unchecked, so the element type is not
     * verified at runtime.
     */
    @CheckResult
    public @NonNull GlideRequest<Bitmap> asBitmapRequest() { return (GlideRequest)super.asBitmap(); }

    /**
     * Like loadResource, these repeat load(Drawable) and load(Uri) under other names.
     */
    @CheckResult
    public @NonNull GlideRequest<Drawable> loadDrawable(@Nullable Drawable drawable) { return (GlideRequest)super.load(drawable); }

    @CheckResult
    public @NonNull GlideRequest<Drawable> loadUri(@Nullable Uri uri) { return (GlideRequest)super.load(uri); }
}
