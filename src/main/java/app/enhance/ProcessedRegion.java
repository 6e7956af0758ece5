/*
 * Groups a bitmap with the rectangle it covers, a scale factor and a mirrored flag, all set once
 * in the constructor.
 */
package app.enhance;

import android.graphics.Bitmap;
import android.graphics.RectF;

public final class ProcessedRegion {
    public final RectF bounds;
    public final Bitmap bitmap;
    public final float scale;
    public final boolean mirrored;

    public ProcessedRegion(RectF bounds, Bitmap bitmap, float scale, boolean mirrored) {
        this.bounds = bounds;
        this.bitmap = bitmap;
        this.scale = scale;
        this.mirrored = mirrored;
    }
}
