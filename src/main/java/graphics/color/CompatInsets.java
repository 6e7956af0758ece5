/*
 * Immutable left/top/right/bottom insets with value equality, convertible to and from
 * android.graphics.Insets. of() returns the shared NONE instance when all sides are zero, and
 * maxInsets and fromPlatformInsets both build through of(), so they reuse it too. The public
 * constructor can still create other all-zero instances, so comparisons must use equals rather
 * than identity.
 */
package graphics.color;

import android.graphics.Insets;

import androidx.annotation.NonNull;

/**
 * Compat版的 {@link android.graphics.Insets}
 */
public final class CompatInsets {

    public CompatInsets(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @NonNull
    public static CompatInsets maxInsets(@NonNull CompatInsets a, @NonNull CompatInsets b) {
        // Each side takes its own maximum, e.g. (10,0,0,5) and (0,20,0,3) give (10,20,0,5).
        return CompatInsets.of(Math.max(a.left, b.left), Math.max(a.top, b.top),
                Math.max(a.right, b.right), Math.max(a.bottom, b.bottom));
    }


    @NonNull
    public static CompatInsets of(int left, int top, int right, int bottom) {
        if (left == 0 && top == 0 && right == 0 && bottom == 0) {
            return NONE;
        }
        return new CompatInsets(left, top, right, bottom);
    }


    @NonNull
    public static CompatInsets fromPlatformInsets(@NonNull Insets insets) {
        return of(insets.left, insets.top, insets.right, insets.bottom);
    }

    @NonNull
    public static final CompatInsets NONE = new CompatInsets(0, 0, 0, 0);
    public final int left;

    public final int top;

    public final int right;

    /**
     * The bottom inset
     */
    public final int bottom;

    /**
     * 将{@code CompatInsets}转换为{@code Insets}
     *
     * @return {@code Insets}实例
     */
    @NonNull
    public Insets toPlatformInsets() {
        // Goes through InsetsHelper.platformOf, which passes the same four values to Insets.of.
        return InsetsHelper.platformOf(left, top, right, bottom);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;

        CompatInsets insets = (CompatInsets) other;

        if (bottom != insets.bottom) return false;
        if (left != insets.left) return false;
        if (right != insets.right) return false;
        return top == insets.top;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        // Folds the four sides in a fixed order with multiplier 31, so instances that are equal by
        // equals hash alike.
        int result = left;
        result = 31 * result + top;
        result = 31 * result + right;
        result = 31 * result + bottom;
        return result;
    }

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("Insets{")
                .append("left=").append(left)
                .append(", top=").append(top)
                .append(", right=").append(right)
                .append(", bottom=").append(bottom)
                .append('}');
        return sb.toString();
    }

    /**
     * Wraps the platform Insets.of factory used by toPlatformInsets.
     */
    public static final class InsetsHelper {
        public static Insets platformOf(int left, int top, int right, int bottom) {
            return Insets.of(left, top, right, bottom);
        }
    }
}
