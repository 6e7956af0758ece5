/*
 * Holds a zero default flags value and a helper that asks a Paint whether its current typeface can
 * render the given string as a glyph.
 */
package graphics.color;

import android.graphics.Paint;

public final class PaintUtils {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        new ThreadLocal<>();
    }

    public static final class PaintGlyphHelper {
        public static boolean hasGlyph(Paint paint, String glyph) {
            return paint.hasGlyph(glyph);
        }
    }
}
