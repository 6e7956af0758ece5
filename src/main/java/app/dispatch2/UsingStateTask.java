/*
 * Runnable that applies an enabled flag to a target chosen by eventId. Kind 0 forwards to g8_2.x.
 * Any other kind marks a floating image item as in use or not. When it is turned on, the item may
 * also become the canvas's current item, and the previously current item is switched off.
 */
package app.dispatch2;

import com.inmobi.media.g8_2;

import floatimage.FloatImageItemView;
import floatimage.FloatItemSelection;
import floatimage.PhotoCanvasView;

import app.log2.Logger;

public final class UsingStateTask implements Runnable {

    public final boolean enabled;
    public final int eventId;
    public final Object target;

    public UsingStateTask(int eventId, Object target, boolean enabled) {
        this.eventId = eventId;
        this.target = target;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        int kind = this.eventId;
        boolean enabled = this.enabled;
        Object target = this.target;
        switch (kind) {
            case 0:
                g8_2.x((g8_2) target, enabled);
                return;
            default:
                FloatImageItemView view = (FloatImageItemView) target;
                Logger logger = FloatImageItemView.LOG;
                view.setUsing(enabled);
                // Selection bookkeeping happens only when turning on and only if a listener is
                // set; that listener is cast to FloatItemSelection, so another listener type
                // throws.
                if (enabled && view.mListener != null) {
                    FloatItemSelection floatItemSelection = (FloatItemSelection) view.mListener;
                    PhotoCanvasView photoCanvasView = floatItemSelection.view;
                    // When the canvas cannot enter edit mode, the item is still marked in use but
                    // currentItemView stays as it was.
                    if (photoCanvasView.canEnterEditMode) {
                        FloatImageItemView currentItemView = photoCanvasView.currentItemView;
                        FloatImageItemView floatImageItemView = floatItemSelection.item;
                        // The previous current item is switched off unless it is this same item,
                        // and then this item becomes current.
                        if (currentItemView != null && currentItemView != floatImageItemView) {
                            currentItemView.setUsing(false);
                        }
                        photoCanvasView.currentItemView = floatImageItemView;
                    }
                }
        }
    }

}
