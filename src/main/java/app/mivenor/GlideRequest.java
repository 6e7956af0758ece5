package app.mivenor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import b5.h_2;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.m_2;
import com.bumptech.glide.n_2;
import com.welvelix.photoeditor.ai.enhance.view.SimpleBitmapLayerView;

import d5.l_2;

/**
 * Each override casts the parent's result so chained calls keep GlideRequest<TranscodeType>. A
 * cast throws ClassCastException if the parent returns another class. The named methods further
 * down are typed aliases of the one-letter ones.
 */
public final class GlideRequest<TranscodeType> extends m_2 {

    /**
     * This is the only constructor that works; all four arguments go to the parent unchanged.
     */
    public GlideRequest(com.bumptech.glide.c_2 glide, n_2 requestManager, Class transcodeClass, Context context) { super(glide, requestManager, transcodeClass, context); }

    // Not usable: always ends in a NullPointerException.
    public GlideRequest() {
        super(null, null, null, null);
        throw null;
    }

    @CheckResult
    @Override
    public final @NonNull s5.a_2 a(@NonNull s5.a_2 other) { return (GlideRequest<TranscodeType>)super.H_2(other); }

    @CheckResult
    @Override
    public final @NonNull s5.a_2 c() { return (GlideRequest<TranscodeType>)super.c(); }

    @Override
    @CheckResult
    public final @NonNull s5.a_2 A() { return (GlideRequest<TranscodeType>)super.A(); }

    @Override
    @CheckResult
    public final @NonNull s5.a_2 F() { return (GlideRequest<TranscodeType>)super.F(); }

    @CheckResult
    @Override
    public final @NonNull m_2 H_2(@NonNull s5.a_2 options) { return (GlideRequest<TranscodeType>)super.H_2(options); }

    @CheckResult
    @Override
    public final @NonNull m_2 G(@Nullable s5.e_2 transferListener) { return (GlideRequest<TranscodeType>)super.G(transferListener); }

    @Override
    @CheckResult
    public final m_2 J_2() { return (GlideRequest<TranscodeType>)super.J_2(); }

    /**
     * clone and d_5 both copy through the parent J_2.
     */
    @Override
    @CheckResult
    public final Object clone() throws CloneNotSupportedException { return (GlideRequest<TranscodeType>)super.J_2(); }

    @Override
    @CheckResult
    public final s5.a_2 d_5() { return (GlideRequest<TranscodeType>)super.J_2(); }

    @Override
    @CheckResult
    public final @NonNull s5.a_2 e(@NonNull Class<?> clazz) { return (GlideRequest<TranscodeType>)super.e(clazz); }

    @Override
    @CheckResult
    public final @NonNull s5.a_2 f(@NonNull l_2 options) { return (GlideRequest<TranscodeType>)super.f(options); }

    @Override
    @CheckResult
    public final @NonNull s5.a_2 g() { return (GlideRequest<TranscodeType>)super.g(); }

    @Override
    @CheckResult
    public final @NonNull s5.a_2 h(@NonNull DownsampleStrategy strategy) { return (GlideRequest<TranscodeType>)super.h(strategy); }

    @Override
    @CheckResult
    public final @NonNull s5.a_2 i(int errorId) { return (GlideRequest<TranscodeType>)super.i(errorId); }

    @Override
    @CheckResult
    public final @NonNull s5.a_2 j() { return (GlideRequest<TranscodeType>)super.j(); }

    @Override
    public final @NonNull s5.a_2 l() {
        v = true;
        return this;
    }

    @Override
    @CheckResult
    public final @NonNull s5.a_2 m() { return (GlideRequest<TranscodeType>)super.m(); }

    @Override
    @CheckResult
    public final @NonNull s5.a_2 n() { return (GlideRequest<TranscodeType>)super.n(); }

    @Override
    @CheckResult
    public final @NonNull s5.a_2 p() { return (GlideRequest<TranscodeType>)super.p(); }

    @Override
    @CheckResult
    public final @NonNull s5.a_2 r(int width, int height) { return (GlideRequest<TranscodeType>)super.r(width, height); }

    @Override
    @CheckResult
    public final @NonNull s5.a_2 s(int placeholderId) { return (GlideRequest<TranscodeType>)super.s(placeholderId); }

    @Override
    @CheckResult
    public final @NonNull s5.a_2 t(@Nullable Drawable placeholderDrawable) { return (GlideRequest<TranscodeType>)super.t(placeholderDrawable); }

    @Override
    @CheckResult
    public final @NonNull s5.a_2 u(@NonNull Priority priority) { return (GlideRequest<TranscodeType>)super.u(priority); }

    @Override
    @CheckResult
    public final @NonNull s5.a_2 x(@NonNull b5.d_2 option, @NonNull Object value) { return (GlideRequest<TranscodeType>)super.x(option, value); }

    @Override
    @CheckResult
    public final @NonNull s5.a_2 y(@NonNull b5.b_2 signature) { return (GlideRequest<TranscodeType>)super.y(signature); }

    @Override
    @CheckResult
    public final @NonNull s5.a_2 z(float sizeMultiplier) { return (GlideRequest<TranscodeType>)super.z(sizeMultiplier); }

    @Deprecated
    @Override
    @CheckResult
    public final @NonNull m_2 X() { return (GlideRequest<TranscodeType>)super.X(); }

    @Override
    @CheckResult
    public final @NonNull m_2 Y(@NonNull m5.d_2 options) { return (GlideRequest<TranscodeType>)super.Y(options); }

    @Override
    @CheckResult
    public final @NonNull m_2 P(@Nullable Bitmap bitmap) { return (GlideRequest<TranscodeType>)super.P(bitmap); }

    @Override
    @CheckResult
    public final @NonNull m_2 Q(@Nullable Drawable drawable) { return (GlideRequest<TranscodeType>)super.Q(drawable); }

    @Override
    @CheckResult
    public final @NonNull m_2 N(@Nullable SimpleBitmapLayerView.LoadModel value) { return (GlideRequest<TranscodeType>)super.N(value); }

    /**
     * R, T and O all set their model through U instead of their parent versions.
     */
    @Override
    @CheckResult
    public final @NonNull m_2 R(@Nullable Uri uri) { return (GlideRequest<TranscodeType>)U(uri); }

    @Override
    @CheckResult
    public final @NonNull m_2 S(@Nullable Integer integer) { return (GlideRequest<TranscodeType>)super.S(integer); }

    @Override
    @CheckResult
    public final @NonNull m_2 T(@Nullable String string) { return (GlideRequest<TranscodeType>)U(string); }

    @Override
    @CheckResult
    public final @NonNull m_2 O(@Nullable a5.a_2 model) { return (GlideRequest<TranscodeType>)U(model); }

    /**
     * Same call as G, but the listener keeps the request's type parameter.
     */
    @CheckResult
    public final @NonNull GlideRequest<TranscodeType> withListener(@Nullable s5.e_2<TranscodeType> listener) { return (GlideRequest<TranscodeType>)super.G(listener); }

    /**
     * Same call as H_2; the result loses its type argument.
     */
    @CheckResult
    public final @NonNull GlideRequest applyOptions(@NonNull s5.f_2 options) { return (GlideRequest)super.H_2(options); }

    /**
     * Same call as c().
     */
    @CheckResult
    public final @NonNull GlideRequest<TranscodeType> centerCropped() { return (GlideRequest<TranscodeType>)super.c(); }

    @CheckResult
    public final @NonNull GlideRequest<TranscodeType> withLoadOptions(@NonNull l_2 options) { return (GlideRequest<TranscodeType>)super.f(options); }

    /**
     * Same call as g().
     */
    @CheckResult
    public final @NonNull GlideRequest<TranscodeType> withoutAnimation() { return (GlideRequest<TranscodeType>)super.g(); }

    @CheckResult
    public final @NonNull GlideRequest<TranscodeType> withErrorId(int errorId) { return (GlideRequest<TranscodeType>)super.i(errorId); }

    @CheckResult
    public final @NonNull GlideRequest<TranscodeType> withSize(int width, int height) { return (GlideRequest<TranscodeType>)super.r(width, height); }

    @CheckResult
    public final @NonNull GlideRequest<TranscodeType> withPlaceholderId(int placeholderId) { return (GlideRequest<TranscodeType>)super.s(placeholderId); }

    @CheckResult
    public final @NonNull GlideRequest<TranscodeType> withPlaceholderDrawable(@Nullable Drawable placeholderDrawable) { return (GlideRequest<TranscodeType>)super.t(placeholderDrawable); }

    @CheckResult
    public final @NonNull GlideRequest<TranscodeType> withPriority(@NonNull Priority priority) { return (GlideRequest<TranscodeType>)super.u(priority); }

    /**
     * Same call as A(); the result loses its type argument.
     */
    @CheckResult
    public final @NonNull GlideRequest skippingMemoryCache() { return (GlideRequest)super.A(); }

    /**
     * Same call as the deprecated X().
     */
    @Deprecated
    @CheckResult
    public final @NonNull GlideRequest legacyRequest() { return (GlideRequest)super.X(); }

    /**
     * Like the AppRequestOptions version, it passes true to C instead of calling the parent B.
     */
    @CheckResult
    public final @NonNull GlideRequest<TranscodeType> B(@NonNull h_2<Bitmap> transformation) { return (GlideRequest<TranscodeType>)C(transformation, true); }

    /**
     * Same call as Y(options); the result loses its type argument.
     */
    @CheckResult
    public final @NonNull GlideRequest withImageOptions(@NonNull m5.d_2 options) { return (GlideRequest)super.Y(options); }
}
