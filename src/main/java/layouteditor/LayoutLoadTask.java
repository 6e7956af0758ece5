/*
 * Builds, off the main thread, the data for the layout strip of one photo count: a list of
 * placeholder bitmaps and the layouts LayoutFactory offers for that many pieces. The result
 * returns as a LayoutBitmapPair and is handed to the callback on the main thread, bitmaps first,
 * so the callback must be set before the task runs.
 */
package layouteditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;

import com.welvelix.photoeditor.layout.LayoutLayout;

import floatimage.LayoutFactory;

import java.util.ArrayList;
import java.util.List;

import app.log2.AppContextHolder;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class LayoutLoadTask extends AsyncTask {
    public final int count;
    public LayoutLoadCallback callback;

    public LayoutLoadTask(int count) {
        this.count = count;
    }

    public interface LayoutLoadCallback {
        void onLayoutsLoaded(List bitmaps, List layouts);
    }

    @Override
    public final void onPreExecute() {

    }

    @Override
    public final Object doInBackground(Object[] args) {
        final List<Bitmap> bitmaps = new ArrayList<>();
        Context mContext = AppContextHolder.context;
        // One square bitmap, a layout item's size on each side, filled with a fixed color; every
        // list entry refers to this same object, so a count of 4 yields five references to one
        // bitmap.
        Bitmap bitmap = Bitmap.createBitmap(mContext.getResources().getDimensionPixelSize(R.dimen.layout_item_size), mContext.getResources().getDimensionPixelSize(R.dimen.layout_item_size), Bitmap.Config.ARGB_4444);
        bitmap.eraseColor(Color.parseColor("#CBCFD5"));
        for (int i = 0; i < count; i++) {
                bitmaps.add(bitmap);
            }
        // 在已添加的图片数量上再添加一张
        bitmaps.add(bitmap);
        final List<LayoutLayout> layouts = LayoutFactory.getLayoutsByPieceCount(count);
        return new LayoutBitmapPair(layouts, bitmaps);
    }

    @Override
    public final void onPostExecute(Object result) {
        LayoutBitmapPair pair = (LayoutBitmapPair) result;
        if (callback != null && pair != null) {
            callback.onLayoutsLoaded(pair.bitmaps, pair.layouts);
        }
    }
}
