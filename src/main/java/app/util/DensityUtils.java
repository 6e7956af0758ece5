package app.util;

import android.content.Context;
import android.content.res.Resources;

/**
 * Converts density-independent pixel (dp) values to screen pixels (px).
 */
public final class DensityUtils {

    /**
     * Converts a dp value to pixels using the system display metrics.
     * A non-zero value never rounds down to 0 pixels.
     *
     * @param dpValue dp value to convert
     * @return equivalent dp value in pixels
     */
    public static int dpToPx(float dpValue) {
        int value = Math.round(Resources.getSystem().getDisplayMetrics().density * dpValue);
        return (0 == value && 0 != dpValue) ? 1 : value;
    }

    /**
     * Converts a dp value to pixels using the display metrics of the given context.
     * A non-zero value never rounds down to 0 pixels.
     *
     * @param context context whose resources provide the pixel density
     * @param dpValue dp value to convert
     * @return equivalent dp value in pixels
     */
    @Deprecated
    public static int dpToPxForContext(Context context, float dpValue) {
        int value = Math.round(context.getResources().getDisplayMetrics().density * dpValue);
        return (0 == value && 0 != dpValue) ? 1 : value;
    }
}
