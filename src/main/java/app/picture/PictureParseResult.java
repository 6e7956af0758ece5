/*
 * Holds a parsed picture and its bounds, both set by the caller, and turns them into a
 * ScalablePictureDrawable. The drawable starts with unit scales and full opacity, and gets integer
 * bounds that fully cover the float bounds.
 */
package app.picture;

import android.graphics.Picture;
import android.graphics.RectF;

public final class PictureParseResult {
    public RectF bounds;
    public Picture picture;

    /**
     * The bounds field must be set first; a null picture fails in setBounds.
     */
    public final ScalablePictureDrawable build() {
        ScalablePictureDrawable drawable = new ScalablePictureDrawable(picture);
        drawable.scaleX = 1.0f;
        drawable.scaleY = 1.0f;
        drawable.alpha = 255;
        RectF rectF = bounds;
        // The int cast cuts off fractions of left and top, while ceil rounds right and bottom up,
        // e.g. right 10.2 becomes 11. setBounds then recomputes both scales.
        drawable.setBounds((int) rectF.left, (int) rectF.top, (int) Math.ceil((double) rectF.right), (int) Math.ceil((double) rectF.bottom));
        // Each call builds a new drawable over the same picture.
        return drawable;
    }
}
