package app.mivenor;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import b5.h_2;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import d5.l_2;

/**
 * Each override casts the parent's result so chained calls keep the AppRequestOptions type. A cast
 * throws ClassCastException if the parent returns another class.
 */
public final class AppRequestOptions extends s5.f_2 {

    @CheckResult
    @Override
    public final @NonNull s5.a_2 a(@NonNull s5.a_2 other) { return (AppRequestOptions)super.a(other); }

    /**
     * Same call as a(other), but it takes the base options type and returns this class.
     */
    @CheckResult
    public final @NonNull AppRequestOptions applyFrom(@NonNull s5.f_2 other) { return (AppRequestOptions)super.a(other); }

    @Override
    public final @NonNull s5.a_2 b() { return (AppRequestOptions)super.b(); }

    /**
     * Sets v and returns this without calling the parent l().
     */
    @Override
    public final @NonNull s5.a_2 l() {
        v = true;
        return this;
    }

    /**
     * clone and d_5 both copy through the parent d_5.
     */
    @Override
    @CheckResult
    public final Object clone() throws CloneNotSupportedException { return (AppRequestOptions)super.d_5(); }

    @Override
    @CheckResult
    public final s5.a_2 d_5() { return (AppRequestOptions)super.d_5(); }

    @Override
    @CheckResult
    public final @NonNull s5.a_2 A() { return (AppRequestOptions)super.A(); }

    /**
     * Passes true as C's second argument instead of delegating to the parent B.
     */
    @Override
    @CheckResult
    public final @NonNull s5.a_2 B(@NonNull h_2<Bitmap> transformation) { return (AppRequestOptions)C(transformation, true); }

    @Override
    @CheckResult
    public final @NonNull s5.a_2 F() { return (AppRequestOptions)super.F(); }

    @Override
    @CheckResult
    public final @NonNull s5.a_2 e(@NonNull Class<?> clazz) { return (AppRequestOptions)super.e(clazz); }

    @Override
    @CheckResult
    public final @NonNull s5.a_2 f(@NonNull l_2 options) { return (AppRequestOptions)super.f(options); }

    @Override
    @CheckResult
    public final @NonNull s5.a_2 h(@NonNull DownsampleStrategy strategy) { return (AppRequestOptions)super.h(strategy); }

    @Override
    @CheckResult
    public final @NonNull s5.a_2 i(int resourceId) { return (AppRequestOptions)super.i(resourceId); }

    @Override
    @CheckResult
    public final @NonNull s5.a_2 m() { return (AppRequestOptions)super.m(); }

    @Override
    @CheckResult
    public final @NonNull s5.a_2 n() { return (AppRequestOptions)super.n(); }

    @Override
    @CheckResult
    public final @NonNull s5.a_2 p() { return (AppRequestOptions)super.p(); }

    @Override
    @CheckResult
    public final @NonNull s5.a_2 r(int width, int height) { return (AppRequestOptions)super.r(width, height); }

    @Override
    @CheckResult
    public final @NonNull s5.a_2 s(int size) { return (AppRequestOptions)super.s(size); }

    @Override
    @CheckResult
    public final @NonNull s5.a_2 t(@Nullable Drawable drawable) { return (AppRequestOptions)super.t(drawable); }

    @Override
    @CheckResult
    public final @NonNull s5.a_2 u(@NonNull Priority priority) { return (AppRequestOptions)super.u(priority); }

    @Override
    @CheckResult
    public final @NonNull s5.a_2 x(@NonNull b5.d_2 option, @NonNull Object value) { return (AppRequestOptions)super.x(option, value); }

    @Override
    @CheckResult
    public final @NonNull s5.a_2 y(@NonNull b5.b_2 signature) { return (AppRequestOptions)super.y(signature); }

    @Override
    @CheckResult
    public final @NonNull s5.a_2 z(float multiplier) { return (AppRequestOptions)super.z(multiplier); }
}
