/*
 * Touch listener whose mode picks the owner. Mode 0 watches presses on the custom sticker screen
 * and leaves the event unconsumed; any other mode passes the touch to a filter item's compare
 * handling for the given bitmap type, logs a tracking event and consumes it.
 */
package photo.saveresult;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welvelix.photoeditor.main.ui.fragment.CustomStickerFragment;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.filter.FilterModelItem;
import tracking.EventTracker;

public final class StickerTouchListener implements View.OnTouchListener {
    public final int mode;
    public final Object target;
    public final Object extra;

    public StickerTouchListener(int mode, Object target, Object extra) {
        this.mode = mode;
        this.target = target;
        this.extra = extra;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (mode) {
            case 0: {
                CustomStickerFragment fragment = (CustomStickerFragment) this.target;
                View recyclerView = (View) this.extra;
                CustomStickerFragment.CustomStickerItem emptyItem = CustomStickerFragment.EMPTY;
                fragment.getClass();
                // A press outside a RecyclerView while edit mode is on
                // turns edit mode off.
                if (!(recyclerView instanceof RecyclerView) && motionEvent.getAction() == MotionEvent.ACTION_DOWN && Boolean.TRUE.equals(fragment.viewModel.loading.getValue())) {
                    fragment.viewModel.loading.setValue(false);
                }
                // Returning false lets the touched view still handle the event.
                return false;
            }
            default:
                FilterModelItem comparator = (FilterModelItem) this.target;
                FilterModelItem.FilterBitmapType type = (FilterModelItem.FilterBitmapType) this.extra;
                comparator.handleCompareTouch(motionEvent, type);
                // The tracking event is sent for every touch event reaching this branch, not only
                // presses.
                EventTracker.getInstance().trackEvent("CLK_CheckFilter", null);
                // Returning true consumes the event, so the following move and up events of the
                // gesture keep arriving here.
                return true;
        }
    }
}
