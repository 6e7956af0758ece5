/*
 * Groups the callback used when a layout piece's bitmap is loaded.
 */
package bitmap;

import android.graphics.Bitmap;

/**
 * Loads the bitmaps of a layout's pieces.
 */
public final class BitmapLoader {

    /** Told when the bitmap for piece {@code index} is ready. */
    public interface Listener {
        void onBitmapReady(int index, Bitmap bitmap);
    }
}
