/*
 * Two static helpers that share no state. One fills a metrics object from the activity's default
 * display as a side effect and then returns the dialog's window. The other builds a new scale
 * matrix.
 */
package android.support.v4.media;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Matrix;
import android.util.DisplayMetrics;
import android.view.Window;

/**
 * Small helpers of the program that the shrinker moved into this package.
 */
public final class TextBuilderHelper {

    /** Fills metrics with the activity's display metrics and returns the dialog's window. */
    public static Window getWindowWithMetrics(Activity activity, DisplayMetrics metrics, Dialog dialog) {
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return dialog.getWindow();
    }

    /**
     * postScale on a fresh identity matrix maps (x, y) to (x*scaleX, y*scaleY). For example,
     * scaleX 2 and scaleY 0.5 turn (10, 10) into (20, 5).
     */
    public static Matrix createScaleMatrix(float scaleX, float scaleY) {
        Matrix matrix = new Matrix();
        matrix.postScale(scaleX, scaleY);
        return matrix;
    }
}
