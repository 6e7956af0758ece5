/*
 * Stateless static helpers, and the private constructor prevents instances. Several of them append
 * to a StringBuilder the caller passes in, so the builder keeps the added text after the call.
 * Callers that reuse a builder therefore see the earlier text at its front.
 */
package android.support.v4.media;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Matrix;
import android.util.DisplayMetrics;
import android.view.Window;

import java.io.File;

import app.log2.Logger;

/**
 * The program's own small helpers that the shrinker moved into this package: logging a downloaded
 * file, scale matrices, dialog window sizing, string joining and trimming.
 */
public final class a_2 {

    private a_2() {
    }

    /** Logs the message begun in builder, followed by the file's absolute path. */
    public static void q(File file, StringBuilder builder, Logger logger) {
        // The path is appended after whatever text the caller already placed in the builder, and
        // the whole text is logged at info level.
        builder.append(file.getAbsolutePath());
        logger.info(builder.toString());
    }

    /** A matrix that only scales by sx, sy. */
    public static Matrix d(float sx, float sy) {
        Matrix matrix = new Matrix();
        matrix.postScale(sx, sy);
        return matrix;
    }

    /** Fills metrics with the activity's display size and returns the dialog's window. */
    public static Window e(Activity activity, DisplayMetrics metrics, Dialog dialog) {
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return dialog.getWindow();
    }

    /** Appends first and second to builder and returns the whole text. */
    public static String k(StringBuilder builder, String first, String second) {
        // For example, a builder holding "a" with first "b" and second "c" returns "abc" and keeps
        // that text.
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    /** Appends the exception's message to builder and returns the whole text. */
    public static String g(Exception exception, StringBuilder builder) {
        // A null exception message is appended as the text "null", as StringBuilder does for any
        // null string.
        builder.append(exception.getMessage());
        return builder.toString();
    }

    /** text without its first start and last end characters. */
    public static String h(String text, int end, int start) {
        // end comes before start in the argument list. For example, h("abcdef", 2, 1) returns
        // "bcd". substring throws when start plus end is larger than the text's length.
        return text.substring(start, text.length() - end);
    }
}
