/*
 * Watches touches on a RecyclerView for a press that lands on empty space between its children.
 * When the fragment's view model has its loading flag set to true, that press sets the flag to
 * false. The listener never consumes the event.
 */
package photo.saveresult;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welvelix.photoeditor.main.ui.fragment.CustomStickerFragment;

import java.util.function.Consumer;

/**
 * Kind 0: a touch on the custom sticker grid outside every tile leaves the delete mode (the
 * view model's loading flag), as a click on the panel's background does.
 */
public final class SwitchableTouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object owner;
    public final Object view;

    public SwitchableTouchListener(int kind, Object owner, Object view) {
        this.kind = kind;
        this.owner = owner;
        this.view = view;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // owner must be a CustomStickerFragment. The cast runs on every touch event, not only on
        // presses.
        CustomStickerFragment fragment = (CustomStickerFragment) owner;
        // Only the initial press counts. findChildViewUnder returns null when the point is over no
        // child, and Boolean.TRUE.equals treats a null flag as not set.
        if (event.getAction() == MotionEvent.ACTION_DOWN && v instanceof RecyclerView
                && ((RecyclerView) v).findChildViewUnder(event.getX(), event.getY()) == null
                && Boolean.TRUE.equals(fragment.viewModel.loading.getValue())) {
            fragment.viewModel.loading.setValue(Boolean.FALSE);
        }
        // The grid still handles the touch (scrolling, tile clicks).
        return false;
    }
}
