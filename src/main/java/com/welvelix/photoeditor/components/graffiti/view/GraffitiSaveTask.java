/*
 * Turns the strokes on a GraffitiDrawView into a saved image. ThreadUtils runs doInBackground off
 * the main thread: it collects locked picture-brush infos from selected items, then cuts the
 * drawing area out of the view's cache bitmap, scales and trims it, and pads small results.
 * onSuccess then closes the edit fragment and, when there is a result, first hands it to the save
 * listener. Both steps read the shared view: picBrushItems is filled in the first and passed on in
 * the second.
 */
package com.welvelix.photoeditor.components.graffiti.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.Pair;

import com.blankj.utilcode.util.ThreadUtils;
import com.welvelix.photoeditor.components.graffiti.data.PicBrushItemInfo;

import analysis.BitmapAnalyzer;

import io.GraffitiItem;

import scaling.BitmapScaler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.graffiti.GraffitiListenerAdapter;
import app.graffiti.GraffitiEditFragment;

public final class GraffitiSaveTask extends ThreadUtils.SimpleTask {
    public final GraffitiDrawView view;

    public GraffitiSaveTask(GraffitiDrawView graffitiDrawView) {
        view = graffitiDrawView;
    }

    @Override
    public final Object doInBackground() throws Throwable {
        GraffitiDrawView graffitiDrawView = view;
        boolean empty = graffitiDrawView.drawnItems.isEmpty();
        // Stays null when there are no drawn items or no cache bitmap, which onSuccess treats as
        // nothing to save.
        Pair pair = null;
        if (!empty) {
            List<GraffitiItem> list = graffitiDrawView.drawnItems;
            Iterator it;
            for (it = list.iterator(); it.hasNext(); ) {
                GraffitiItem graffitiItem = (GraffitiItem) it.next();
                // Only selected items whose brush info is non-null and locked are appended to
                // picBrushItems; the list is not cleared first.
                if (graffitiItem.selected) {
                    PicBrushItemInfo picBrushInfo = graffitiItem.picBrushInfo;
                    if (picBrushInfo != null && Boolean.valueOf(picBrushInfo.isLock).booleanValue()) {
                        graffitiDrawView.picBrushItems.add(picBrushInfo);
                    }
                }
            }
            Bitmap subBitmap = graffitiDrawView.cacheBitmap;
            if (subBitmap != null) {
                RectF rectF = graffitiDrawView.realRectF;
                // Cut the drawing area out of the cache, scale it and trim it to its content
                pair = BitmapAnalyzer.cropToContent(BitmapScaler.scaleToLimit(
                        Bitmap.createBitmap(subBitmap, (int) rectF.left, (int) rectF.top, (int) rectF.width(),
                                (int) graffitiDrawView.realRectF.height()),
                        graffitiDrawView.limitRect, graffitiDrawView.limitSize));
                // The pair holds an int[] of bounds first and the trimmed bitmap second.
                Bitmap bitmap = (Bitmap) pair.second;
                int trimmedWidth = bitmap.getWidth();
                int trimmedHeight = bitmap.getHeight();
                // Pad results smaller than 200px so they are centered on a 200px minimum canvas
                if (trimmedWidth < 200 || trimmedHeight < 200) {
                    // Each offset is half the shortfall to 200, so a 120x300 result gets a 200x300
                    // canvas with offsetX 40 and offsetY 0.
                    float offsetX = (Math.max(200, trimmedWidth) - bitmap.getWidth()) / 2.0f;
                    float offsetY = (Math.max(200, trimmedHeight) - bitmap.getHeight()) / 2.0f;
                    Bitmap padded = Bitmap.createBitmap(Math.max(200, trimmedWidth), Math.max(200, trimmedHeight),
                            Bitmap.Config.ARGB_8888);
                    new Canvas(padded).drawBitmap(bitmap, offsetX, offsetY, null);
                    int[] bounds = (int[]) pair.first;
                    // The bounds are shifted by the same offsets so they stay in step with the
                    // padded bitmap.
                    bounds[0] = (int) (bounds[0] - offsetX);
                    bounds[2] = (int) (bounds[2] - offsetY);
                    pair = new Pair<>(bounds, padded);
                }
            }
        }
        return pair;
    }

    @Override
    public final void onSuccess(Object obj) {
        Pair pair = (Pair) obj;
        GraffitiDrawView graffitiDrawView = view;
        GraffitiDrawView.PaintListener paintListener = graffitiDrawView.paintListener;
        // Without a paint listener the result is dropped and nothing is hidden or dismissed.
        if (paintListener != null) {
            // Both branches hide the progress container (8 is View.GONE), reset the view and
            // dismiss with state loss allowed; only a non-null pair reaches the save listener, and
            // it is called before the reset.
            if (pair != null) {
                ArrayList picBrushItems = graffitiDrawView.picBrushItems;
                // The cast assumes the paint listener is a GraffitiListenerAdapter and throws
                // otherwise.
                GraffitiEditFragment fragment = ((GraffitiListenerAdapter) paintListener).fragment;
                fragment.binding.flProgressContainer.setVisibility(8);
                GraffitiEditFragment.OnGraffitiSaveListener saveListener = fragment.onGraffitiSaveListener;
                if (saveListener != null) {
                    fragment.graffitiDrawView.getDrawGraffitiItemStack();
                    saveListener.onSave(picBrushItems, pair);
                }
                fragment.graffitiDrawView.reset();
                fragment.dismissAllowingStateLoss();
            } else {
                GraffitiEditFragment fragment = ((GraffitiListenerAdapter) paintListener).fragment;
                fragment.binding.flProgressContainer.setVisibility(8);
                fragment.graffitiDrawView.reset();
                fragment.dismissAllowingStateLoss();
            }
        }
    }
}
