/*
 * A Runnable keyed by kind that loads a photo's bitmap off the main thread and hands it back to
 * the editor activity on the UI thread. Only kind 8 is handled; target must be an
 * EditToolBarActivity and argument a Photo, or the casts throw.
 */
package permission.actions;

import android.graphics.Bitmap;

import com.welvelix.photoeditor.main.config.Photo;
import com.welvelix.photoeditor.main.ui.activity.EditToolBarActivity;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.adjust.AdjustType;

import app.image.BitmapUtils2;

/**
 * Runs off the UI thread for the editor. Kind 8: the cut-out photo that the cutout screen returned
 * (request 4) is loaded and replaces the photo being edited.
 */
public final class CutoutPhotoTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public CutoutPhotoTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        if (kind == 8) {
            EditToolBarActivity<?> activity = (EditToolBarActivity<?>) target;
            Photo photo = (Photo) argument;
            // A uri, when present, wins over the file path.
            Bitmap bitmap = photo.uri != null
                    ? BitmapUtils2.loadBitmapForScreen(activity, photo.uri)
                    : BitmapUtils2.loadBitmapFromPath(activity, photo.path);
            // A failed load leaves the current photo unchanged.
            if (bitmap != null) {
                activity.runOnUiThread(() -> activity.onAdjustBitmap(bitmap, AdjustType.CUTOUT));
            }
        }
    }
}
