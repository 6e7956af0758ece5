/*
 * Carries an index, a bitmap and an AdjustType to the UI thread: EditView.updateBitmapAt posts it,
 * and run looks the item view up by index in itemViewsById and hands it the bitmap, doing nothing
 * when that index has no view.
 */
package app.editview;

import android.graphics.Bitmap;

import com.welvelix.photoeditor.main.ui.view.edittoolbar.adjust.AdjustType;

public final class BitmapUpdateTask implements Runnable {
    public final EditView editView;
    public final int index;
    public final Bitmap bitmap;
    public final AdjustType adjustType;

    public BitmapUpdateTask(EditView editDrawView, int index, Bitmap bitmap, AdjustType adjustType) {
        this.editView = editDrawView;
        this.index = index;
        this.bitmap = bitmap;
        this.adjustType = adjustType;
    }

    @Override
    public void run() {
        EditItemView edt = editView.itemViewsById.get(index);
        if (edt != null) {
            edt.setImage(bitmap, adjustType);
        }
    }
}
