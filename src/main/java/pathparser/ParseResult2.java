package pathparser;

import android.graphics.RectF;

/**
 * What a parse reports: the frame the shapes are drawn in (the document's view box).
 */
public final class ParseResult2 {
    public final RectF bounds;

    public ParseResult2(RectF bounds) {
        this.bounds = bounds;
    }
}
