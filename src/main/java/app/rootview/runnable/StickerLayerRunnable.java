/*
 * When run, adds a bitmap sticker built from a layer id to the edit root view. The
 * BrushStickerView is sized to the parent's current width and height, and the optional callback is
 * called afterwards.
 */
package app.rootview.runnable;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;

import com.welvelix.photoeditor.main.ui.rootview.EditRootView;

import app.photoeditor.sticker.BrushStickerView;

public final class StickerLayerRunnable implements Runnable {
    public final EditRootView rootView;
    public final Context context;
    public final Bitmap bitmap;
    public final ViewGroup parentView;
    public final int layerId;
    public final EditRootView.Callback callback;

    public StickerLayerRunnable(EditRootView editRootView, Bitmap bitmap, Context context, int layerId, ViewGroup parentView, EditRootView.Callback callback) {
        this.rootView = editRootView;
        this.bitmap = bitmap;
        this.context = context;
        this.layerId = layerId;
        this.parentView = parentView;
        this.callback = callback;
    }

    @Override
    public void run() {
        // With a null bitmap nothing is added and the callback is skipped, so a caller waiting on
        // onComplete gets no signal.
        if (bitmap != null) {
            rootView.addBitmapSticker(new BrushStickerView(context, layerId, bitmap, parentView.getWidth(), parentView.getHeight()), parentView);
            if (callback != null) {
                callback.onComplete();
            }
        }
    }
}
