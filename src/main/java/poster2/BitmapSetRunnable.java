/*
 * Runnable that hands a bitmap to the poster item registered at one index in a PosterView's
 * photoViewMap. When the lookup yields null, run does nothing and the bitmap is not applied.
 */
package poster2;

import android.graphics.Bitmap;

import com.welvelix.photoeditor.poster.BasePosterItem;
import com.welvelix.photoeditor.poster.PosterView;

public final class BitmapSetRunnable implements Runnable {
    public final PosterView adapter;
    public final int index;
    public final Bitmap bitmap;

    public BitmapSetRunnable(PosterView adapter, int i, Bitmap bitmap) {
        this.adapter = adapter;
        this.index = i;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        BasePosterItem posterItem = adapter.photoViewMap.get(index);
        if (posterItem != null) {
            posterItem.setBitmap(bitmap);
        }
    }
}
