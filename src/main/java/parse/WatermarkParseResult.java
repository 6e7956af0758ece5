/*
 * Immutable wrapper around the drawable produced by a parse.
 */
package parse;

import android.graphics.drawable.Drawable;

/**
 * What a watermark file parse gives: the drawable it built.
 */
public final class WatermarkParseResult {
    public final Drawable value;

    public WatermarkParseResult(Drawable value) {
        this.value = value;
    }

    public Drawable getValue() {
        return value;
    }
}
