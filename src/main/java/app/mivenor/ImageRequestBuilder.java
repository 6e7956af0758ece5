package app.mivenor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.m_2;
import com.bumptech.glide.manager.i_2;
import com.bumptech.glide.manager.o_2;
import com.bumptech.glide.n_2;

import java.io.File;

/**
 * Builds every request as a GlideRequest, so callers can use its typed methods.
 */
public
final
class
ImageRequestBuilder
extends n_2 {

    public ImageRequestBuilder(com.bumptech.glide.c_2 glide, i_2 lifecycle, o_2 treeNode, Context context) { super(glide, lifecycle, treeNode, context); }

    @Override
    public final void u(@NonNull s5.f_2 defaultOptions) {
        // Stored default options are always an AppRequestOptions. Any other instance is first
        // copied into a new one through applyFrom.
        if (defaultOptions instanceof AppRequestOptions) {
            super.u(defaultOptions);
        } else {
            super.u(new AppRequestOptions().applyFrom(defaultOptions));
        }
    }

    @Override
    @CheckResult
    public final @NonNull m_2 c(@NonNull Class resourceClass) {
      // Every request made here is a GlideRequest, which is what the casts in this class expect.
      return new GlideRequest<>(b, this, resourceClass, c);
    }

    @Override
    @CheckResult
    public final @NonNull m_2 k() {
      // Drawable requests come from the same factory.
      return (GlideRequest)c(Drawable.class);
    }

    @Override
    @CheckResult
    public final @NonNull m_2 l() { return (GlideRequest)super.l(); }

    @Override
    @CheckResult
    public final @NonNull m_2 g() { return (GlideRequest)super.g(); }

    @Override
    @CheckResult
    public final @NonNull m_2 o(@Nullable Drawable drawable) { return (GlideRequest)super.o(drawable); }

    @Override
    @CheckResult
    public final @NonNull m_2 n(@Nullable Bitmap bitmap) { return (GlideRequest)super.n(bitmap); }

    @Override
    @CheckResult
    public final @NonNull m_2 r(@Nullable String string) { return (GlideRequest)super.r(string); }

    @Override
    @CheckResult
    public final @NonNull m_2 p(@Nullable Uri uri) { return (GlideRequest)super.p(uri); }

    /**
     * Same call as n(bitmap), typed as a Drawable request.
     */
    @CheckResult
    public final @NonNull GlideRequest<Drawable> loadBmp(@Nullable Bitmap bitmap) { return (GlideRequest)super.n(bitmap); }

    @Override
    @CheckResult
    public final @NonNull m_2 q(@Nullable Integer integer) { return (GlideRequest)super.q(integer); }

    /**
     * Starts from a Drawable request and sets the file as its model through U.
     */
    @CheckResult
    public final @NonNull GlideRequest<Drawable> loadFile(@Nullable File file) { return (GlideRequest)((GlideRequest)k()).U(file); }

    @CheckResult
    public final @NonNull GlideRequest<Drawable> loadResource(@Nullable Integer integer) { return (GlideRequest)super.q(integer); }

    @CheckResult
    public final @NonNull GlideRequest<Drawable> loadString(@Nullable String string) { return (GlideRequest)super.r(string); }

    /**
     * Same call as g(). The cast to GlideRequest<Bitmap> is unchecked, so the element type is not
     * verified at runtime.
     */
    @CheckResult
    public final @NonNull GlideRequest<Bitmap> asBitmapRequest() { return (GlideRequest)super.g(); }

    @CheckResult
    public final @NonNull GlideRequest<Drawable> loadDrawable(@Nullable Drawable drawable) { return (GlideRequest)super.o(drawable); }

    @CheckResult
    public final @NonNull GlideRequest<Drawable> loadUri(@Nullable Uri uri) { return (GlideRequest)super.p(uri); }
}
