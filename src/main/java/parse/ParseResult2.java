package parse;

import android.graphics.drawable.Drawable;

/**
 * What a watermark file parse gives: the drawable it built.
 */
public final class ParseResult2 {
    public final Drawable value;

    public ParseResult2(Drawable value) {
        this.value = value;
    }

    public Drawable getValue() {
        return value;
    }
}
