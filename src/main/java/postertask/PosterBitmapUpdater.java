/*
 * Walks the poster's item views, counting only BasePosterItem instances, and gives the bitmap to
 * the one whose count equals index. It then redraws the poster.
 */
package postertask;

import android.graphics.Bitmap;

import com.welvelix.photoeditor.poster.BasePosterItem;
import com.welvelix.photoeditor.poster.PosterItemView;
import com.welvelix.photoeditor.poster.PosterView;

/**
 * Shows a new bitmap in the poster's photo slot at an index, on the view's thread.
 */
public final class PosterBitmapUpdater implements Runnable {
    public final PosterView posterView;
    public final int index;
    public final Bitmap bitmap;

    public PosterBitmapUpdater(PosterView posterView, int index, Bitmap bitmap) {
        this.posterView = posterView;
        this.index = index;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        // Starts at -1 so the first photo item becomes 0 after the pre-increment. Example: views
        // [text, photo, photo] with index 1 select the third view.
        int photoIndex = -1;
        for (PosterItemView itemView : posterView.posterItemViews) {
            // Because && short-circuits, the counter only advances on photo items.
            if (itemView instanceof BasePosterItem && ++photoIndex == index) {
                ((BasePosterItem) itemView).setBitmap(bitmap);
                break;
            }
        }
        // Runs even when nothing matched, for example when index is past the last photo item.
        posterView.invalidate();
    }
}
