/*
 * By mode, either loads the editing bitmaps or refreshes the edit view. Mode 0 rebuilds both state
 * lists from the photo URIs and then hands filter setup to the UI thread; any other mode only
 * calls refreshEditView.
 */
package com.welvelix.photoeditor.main.ui.activity;

import android.graphics.Bitmap;

import com.welvelix.photoeditor.main.config.Photo;

import app.filter.FilterEditState;
import app.image.BitmapUtils2;

public final class EditToolBarLoadRunnable implements Runnable {
    public final int mode;
    public final EditToolBarActivity activity;

    public EditToolBarLoadRunnable(final EditToolBarActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            default: {
                this.activity.refreshEditView();
                return;
            }
            case 0: {
                // Both lists are cleared first, so running this again does not append duplicates.
                this.activity.filterStates.clear();
                this.activity.bitmapStates.clear();
                for (int i = 0; i < this.activity.photoCount; ++i) {
                    final Bitmap bitmap = BitmapUtils2.loadBitmapForScreen(this.activity.getContext(), ((Photo) this.activity.photos.get(i)).uri);
                    // Photos that fail to load are skipped, but the others keep their own index i.
                    // With three photos and the second failing, the states carry indices 0 and 2
                    // at list positions 0 and 1.
                    if (bitmap != null) {
                        // Each list gets its own FilterEditState, though both wrap the same Bitmap
                        // object.
                        this.activity.filterStates.add(new FilterEditState(bitmap, i, false));
                        this.activity.bitmapStates.add(new FilterEditState(bitmap, i, false));
                    }
                }
                this.activity.runOnUiThread(new EditToolBarFilterRunnable(this.activity, 0));
                return;
            }
        }
    }
}
