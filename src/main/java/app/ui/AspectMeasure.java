/*
 * Turns a parent's width and height measure specs into exact specs whose sizes keep a given
 * width:height ratio and fit inside the spec sizes; the incoming modes are not consulted.
 */
package app.ui;

import android.view.View.MeasureSpec;

/** Applies a width:height aspect ratio to a view measurement. */
public final class AspectMeasure {
    public static int[] measureWithAspectRatio(
            int widthMeasureSpec,
            int heightMeasureSpec,
            int aspectRatioWidth,
            int aspectRatioHeight
    ) {
        // A non-positive ratio term would divide by zero or give a negative size, so the specs
        // pass through untouched.
        if (aspectRatioWidth <= 0 || aspectRatioHeight <= 0) {
            return new int[]{widthMeasureSpec, heightMeasureSpec};
        }

        int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
        int maxHeight = MeasureSpec.getSize(heightMeasureSpec);
        if (maxWidth <= 0 && maxHeight <= 0) {
            return new int[]{widthMeasureSpec, heightMeasureSpec};
        }

        // Tries the width-bound fit first: with sizes 1000x600 and a 16:9 ratio this gives 1000 *
        // 9 / 16 = 562, rounded down by integer division.
        int fittedHeight = (maxWidth * aspectRatioHeight) / aspectRatioWidth;
        int fittedWidth;
        // Switches to the height-bound fit when the width is unknown or the fitted height
        // overflows: with 1000x500 and 16:9, 562 > 500, so width becomes 500 * 16 / 9 = 888.
        if (maxWidth <= 0 || (maxHeight > 0 && fittedHeight > maxHeight)) {
            fittedWidth = (maxHeight * aspectRatioWidth) / aspectRatioHeight;
            fittedHeight = maxHeight;
        } else {
            fittedWidth = maxWidth;
            fittedHeight = (maxWidth * aspectRatioHeight) / aspectRatioWidth;
        }

        return new int[]{
                MeasureSpec.makeMeasureSpec(fittedWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(fittedHeight, MeasureSpec.EXACTLY)
        };
    }
}
