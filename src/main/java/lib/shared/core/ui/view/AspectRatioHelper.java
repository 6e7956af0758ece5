/*
 * Static helper that turns incoming measure specs into exact specs keeping a width to height
 * ratio.
 */
package lib.shared.core.ui.view;

import android.view.View;

/**
 * Measuring for views that keep a width:height ratio: the height follows the measured width.
 */
public final class AspectRatioHelper {

    private AspectRatioHelper() {
    }

    /**
     * Returns the width and height specs to measure with. With both ratios above 0 they are exact
     * sizes, the height being width * heightRatio / widthRatio; otherwise the specs are returned
     * as they came.
     */
    public static int[] measure(int widthMeasureSpec, int heightMeasureSpec, int widthRatio, int heightRatio) {
        if (widthRatio <= 0 || heightRatio <= 0) {
            return new int[]{widthMeasureSpec, heightMeasureSpec};
        }
        // Only the size of the width spec is used, whatever its mode. A width of 1080 with a 16:9
        // ratio gives 1080 * 9 / 16 = 607, with integer division dropping the fraction.
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = width * heightRatio / widthRatio;
        return new int[]{View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)};
    }
}
