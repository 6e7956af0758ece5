package androidx.browser.customtabs;

import android.content.Context;
import android.graphics.RectF;
import android.util.TypedValue;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Static helpers of the program that the shrinker moved into this package: a file's MD5 digest,
 * a dp to pixel conversion and the shown rectangle of an image. (Its layout and resource-tree
 * helpers are not here.)
 */
public final class b_2 {

    private b_2() {
    }

    /** Lower-case hex MD5 of the file's bytes, or null when the file cannot be read. */
    public static String t(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (IOException | NoSuchAlgorithmException e) {
            return null;
        }
    }

    /**
     * The image's rectangle where it is shown now: the original rectangle moved by the left and top
     * of the shown position and kept inside its right and bottom edges.
     */
    public static RectF r(RectF originalRect, RectF position) {
        RectF rect = new RectF(originalRect);
        rect.offset(position.left, position.top);
        rect.right = Math.min(rect.right, position.right);
        rect.bottom = Math.min(rect.bottom, position.bottom);
        return rect;
    }

    /** {@code dp} in pixels for the context's display. */
    public static int o(float dp, Context context) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
