/* Stand-in for the Smaato SDK (com.smaato.sdk), which the Maven registry does not serve: only the members
 * that the program's files and the SDK classes merged into them call. */
package com.smaato.sdk.core.util;

import androidx.annotation.Nullable;

public final class UIUtils {
    private UIUtils() {
    }

    /** A size given in the ad markup; a missing one counts as 0. */
    public static float getNormalizedSize(@Nullable Float size) {
        return size == null ? 0f : size;
    }

    public static int dpToPx(float dp, float density) {
        return Math.round(dp * density);
    }

    /** The screen's density, from its metrics. */
    public static Object a(android.util.DisplayMetrics displayMetrics) {
        return displayMetrics.density;
    }
}
