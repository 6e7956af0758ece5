/*
 * Delivers an adjusted bitmap to one item view when run on the container's thread.
 * PhotoCanvasView.applyAdjust posts it with mode 0; that mode looks the index up in
 * PhotoCanvasView.itemViewMap and calls applyAdjust. Any other mode reads itemsById of a
 * ScrapbookLayout and calls adjustBitmap. An index with no view is ignored.
 */
package floatimage;

import android.graphics.Bitmap;
import android.view.ViewGroup;

import app.scrapbook.ScrapbookItemView;
import app.scrapbook.ScrapbookLayout;

import com.welvelix.photoeditor.main.ui.view.edittoolbar.adjust.AdjustType;

public final class FilterApplyTask implements Runnable {
    public FilterApplyTask(ViewGroup viewGroup, int index, Bitmap bitmap, AdjustType adjustType, int switchId) {
        this.mode = switchId;
        this.container = viewGroup;
        this.index = index;
        this.bitmap = bitmap;
        this.adjustType = adjustType;
    }

    /**
     * Must match the container's class: mode 0 needs a PhotoCanvasView and any other mode a
     * ScrapbookLayout, or run() throws ClassCastException.
     */
    public final int mode;
    public final ViewGroup container;
    public final int index;
    public final Bitmap bitmap;
    public final AdjustType adjustType;

    @Override
    public final void run() {
        int i = this.mode;
         if (i == 0) {
            PhotoCanvasView canvasView = ((PhotoCanvasView) this.container);
            FloatImageItemView floatItem = (FloatImageItemView) canvasView.itemViewMap.get(this.index);
            if (floatItem != null) {
                floatItem.applyAdjust(this.bitmap, this.adjustType);
            }
        } else {
             ScrapbookItemView scItem = ((ScrapbookLayout) this.container).itemsById.get(this.index);
             if (scItem != null) {
                 scItem.adjustBitmap(this.bitmap, this.adjustType);
             }
        }
    }
}
