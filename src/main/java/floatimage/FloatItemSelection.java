/*
 * Carries the canvas, the item view and its index for one float item, and is registered by
 * addFloatImage; commitEraser reads its view field to reach the canvas.
 */
package floatimage;

public final class FloatItemSelection implements FloatItemCallback {
    public FloatItemSelection(PhotoCanvasView photoCanvasView, FloatImageItemView floatImageItemView,
                              int index) {
        this.view = photoCanvasView;
        this.item = floatImageItemView;
        this.index = index;
    }

    public final PhotoCanvasView view;
    public final FloatImageItemView item;
    public final int index;
}
