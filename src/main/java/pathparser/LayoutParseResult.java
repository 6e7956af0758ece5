/*
 * Carries a parse's outcome to the listener; the bounds reference is fixed once built, though the
 * RectF itself stays mutable.
 */
package pathparser;

import android.graphics.RectF;

/**
 * What a parse reports: the frame the shapes are drawn in (the document's view box).
 */
public final class LayoutParseResult {
    public final RectF bounds;

    public LayoutParseResult(RectF bounds) {
        this.bounds = bounds;
    }
}
