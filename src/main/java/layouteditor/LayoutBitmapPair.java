/*
 * Holds the layouts and placeholder bitmaps from one background load, so both travel together to
 * the callback and into the result cache.
 */
package layouteditor;

import android.graphics.Bitmap;

import com.welvelix.photoeditor.layout.LayoutLayout;

import java.util.List;

public final class LayoutBitmapPair {
    public final List<LayoutLayout> layouts;
    public final List<Bitmap> bitmaps;

    public LayoutBitmapPair(List<LayoutLayout> layouts, List<Bitmap> bitmaps) {
        this.layouts = layouts;
        this.bitmaps = bitmaps;
    }
}
