/*
 * Stateless static helpers for inflating an item view, interpolating linearly, measuring angle
 * distance and building short messages; each method stands alone.
 */
package androidx.activity.result;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Small helpers that the shrinker outlined from the program's own code (inflating an item view,
 * interpolation, angle distance, message building) and placed in this package.
 */
public final class c_2 {

    private c_2() {
    }

    /** Inflates {@code layoutId} with the inflater of {@code parent}'s context. */
    public static View f(ViewGroup parent, int layoutId, ViewGroup root, boolean attachToRoot) {
        // The inflater comes from parent's context, but the view is attached to root, and only
        // when attachToRoot is true, so parent and root may be different groups.
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attachToRoot);
    }

    /** {@code (end - start) * fraction + base}. */
    public static float d(float end, float start, float fraction, float base) {
        // Example: end 10, start 2, fraction 0.5 and base 3 give 8 * 0.5 + 3 = 7; base is added
        // after the scaling.
        return (end - start) * fraction + base;
    }

    /** Distance of {@code angle} from {@code base - offset}. */
    public static float c(float base, float offset, float angle) {
        // Example: base 90, offset 30 and angle 45 give |60 - 45| = 15; the result is never
        // negative.
        return Math.abs((base - offset) - angle);
    }

    public static String i(String prefix, int value) {
        return prefix + value;
    }

    public static StringBuilder o(String first, String second, String third) {
        StringBuilder sb = new StringBuilder();
        sb.append(first);
        sb.append(second);
        sb.append(third);
        return sb;
    }
}
