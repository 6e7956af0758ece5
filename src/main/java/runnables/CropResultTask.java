/*
 * A runnable switched by kind, where only kind 14 does any work. It takes the cropped image's URI
 * from the result Intent, decodes a screen-sized bitmap on the calling thread, and posts it to the
 * activity's UI thread as a CROP adjustment.
 */
package runnables;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.welvelix.photoeditor.main.ui.activity.EditToolBarActivity;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.adjust.AdjustType;

import app.image.BitmapUtils2;

/**
 * Runs off the UI thread for the editor. Kind 14: the crop screen's result (request 100) is loaded
 * from its output uri and replaces the photo being edited.
 */
public final class CropResultTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public CropResultTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Any other kind returns without doing anything.
        if (kind == 14) {
            EditToolBarActivity<?> activity = (EditToolBarActivity<?>) target;
            Intent intent = (Intent) argument;
            Uri output = intent.getParcelableExtra("com.welvelix.ucrop.OutputUri");
            // Falls back to the intent's data URI when the extra is absent.
            if (output == null) {
                output = intent.getData();
            }
            // With no URI in either place, the result is logged and dropped, and the photo stays
            // unchanged.
            if (output == null) {
                EditToolBarActivity.LOG.error("crop result without output uri", null);
                return;
            }
            Bitmap bitmap = BitmapUtils2.loadBitmapForScreen(activity, output);
            // A failed decode gives null and is skipped without a log entry.
            if (bitmap != null) {
                // onAdjustBitmap updates views, so it is posted to the UI thread.
                activity.runOnUiThread(() -> activity.onAdjustBitmap(bitmap, AdjustType.CROP));
            }
        }
    }
}
