/*
 * Decodes the selected photos into downscaled bitmaps on a background thread, looks up collage
 * layouts for that photo count, and hands both to the selector activity's layout preview list.
 * doInBackground returns a Pair of layouts and bitmaps, or a Pair of two nulls when no bitmap
 * decoded or no layout matches. onSuccess runs afterwards and updates the adapter only when both
 * lists are non-empty, so a failed load leaves the previous preview in place.
 */
package app.photopicker.listeners;

import android.graphics.Bitmap;
import android.util.Pair;

import com.blankj.utilcode.util.ThreadUtils;
import com.welvelix.photoeditor.main.config.Photo;
import com.welvelix.photoeditor.photopicker.ui.PhotosSelectorActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import app.image.BitmapUtils2;
import util.CollectionUtils2;

import editor.picker.LayoutPreviewAdapter;

import floatimage.LayoutFactory;

public final class PhotoBitmapLoadTask extends ThreadUtils.SimpleTask {
    public final List photos;
    public final PhotosSelectorActivity activity;

    public PhotoBitmapLoadTask(PhotosSelectorActivity activity, ArrayList photos) {
        this.activity = activity;
        this.photos = photos;
    }

    @Override
    public Object doInBackground() throws Throwable {
        List bitmaps = new ArrayList();
        // Works on a copy, so the loop is not disturbed if the shared list is modified while
        // decoding is under way.
        List photos = new ArrayList<>(this.photos);
        long start = System.currentTimeMillis();
        Iterator iterator = photos.iterator();
        while (iterator.hasNext()) {
            Photo photo = (Photo) iterator.next();
            Bitmap bitmap;
            PhotosSelectorActivity activity = this.activity;
            // thresholdPx is used as both width and height, giving square bounds.
            bitmap = BitmapUtils2.loadBitmapWithSize(activity.thresholdPx, activity.thresholdPx, photo.path, true);
            // Photos that fail to decode are skipped, so the bitmap list can be shorter than the
            // photo list.
            if (bitmap != null) {
                bitmaps.add(bitmap);
            }
        }
        PhotosSelectorActivity.LOG.debug(String.format(Locale.getDefault(), "==> cost time:%d", System.currentTimeMillis() - start));
        // Layouts are chosen by the number of photos, not by how many bitmaps actually decoded.
        List layouts = LayoutFactory.getLayoutsByPieceCount(photos.size());
        if (bitmaps.isEmpty() || layouts.isEmpty()) {
            return new Pair<List, List<Bitmap>>(null, null);
        }
        return new Pair<List, List<Bitmap>>(new ArrayList<>(layouts), new ArrayList<>(bitmaps));
    }

    @Override
    public void onSuccess(Object result) {
        Pair<List, List<Bitmap>> pair = (Pair<List, List<Bitmap>>) result;
        if (pair == null) {
            return;
        }
        List layouts = pair.first;
        List<Bitmap> bitmaps = pair.second;
        if (CollectionUtils2.isEmpty(layouts) || CollectionUtils2.isEmpty(bitmaps)) {
            return;
        }
        PhotosSelectorActivity activity = this.activity;
        LayoutPreviewAdapter newBitmapAdapter = activity.layoutPreviewAdapter;
        // Replaces the adapter's data wholesale, then scrolls back to the first layout so the new
        // list starts at its top.
        newBitmapAdapter.layouts = layouts;
        newBitmapAdapter.bitmaps = bitmaps;
        newBitmapAdapter.notifyDataSetChanged();
        activity.layoutPreviewRecycler.smoothScrollToPosition(0);
    }
}
