/*
 * When run, adds a bitmap sticker to the edit root view. It wraps the bitmap, file path, sticker
 * type and name in a BrushStickerView sized to the parent view's current width and height, adds it
 * under that parent, and then calls the optional completion callback.
 */
package app.rootview.runnable;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;

import com.welvelix.photoeditor.components.sticker.StickerType;
import com.welvelix.photoeditor.main.ui.rootview.EditRootView;

import app.photoeditor.sticker.BrushStickerView;

public final class StickerAddRunnable implements Runnable {
    public final EditRootView rootView;
    public final Context context;
    public final Bitmap bitmap;
    public final ViewGroup parentView;
    public final String filePath;
    public final StickerType stickerType;
    public final String stickerName;
    public final EditRootView.Callback callback;

    public StickerAddRunnable(EditRootView view, Bitmap bitmap, Context context, String path, StickerType stickerType, String name, ViewGroup parentView, EditRootView.Callback callback) {
        this.rootView = view;
        this.bitmap = bitmap;
        this.context = context;
        this.filePath = path;
        this.stickerType = stickerType;
        this.stickerName = name;
        this.parentView = parentView;
        this.callback = callback;
    }

    @Override
    public void run() {
        // A null bitmap makes run do nothing, and the callback is not called either.
        if (bitmap != null) {
            // The parent's size is read when this runs, so a parent that has not been laid out yet
            // gives width and height 0.
            rootView.addBitmapSticker(new BrushStickerView(context, filePath, bitmap, stickerType, stickerName, parentView.getWidth(), parentView.getHeight()), parentView);
            if (callback != null) {
                callback.onComplete();
            }
        }
    }
}
