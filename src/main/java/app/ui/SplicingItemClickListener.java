/*
 * Click listener for one item in a splicing container. It makes that item the current view of the
 * container's content view and, if a selection listener is set, passes the item's position to the
 * splicing activity. The fields are stored with wider types, so onClick casts them back.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.welvelix.photoeditor.main.ui.activity.MakerSplicingActivity;

public final class SplicingItemClickListener implements View.OnClickListener {
    public final ViewGroup container;
    public final Object view;
    public final int position;

    public SplicingItemClickListener(com.welvelix.photoeditor.tools.splicing.SplicingContainerView container, splice.SplicingItemView view, int position) {
        this.container = container;
        this.view = view;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        com.welvelix.photoeditor.tools.splicing.SplicingContainerView container = (com.welvelix.photoeditor.tools.splicing.SplicingContainerView) this.container;
        splice.SplicingItemView child = (splice.SplicingItemView) this.view;
        // Runs even when no listener is set, so the current view changes regardless.
        container.contentView.setCurrentView(child);
        com.welvelix.photoeditor.tools.splicing.SplicingContainerView.OnItemSelectedListener listener = container.listener;
        // The listener is cast to the activity's ItemSelectedListener; any other implementation
        // would fail the cast.
        if (listener != null) {
            ((MakerSplicingActivity.ItemSelectedListener) listener).activity.onItemSelected(this.position);
        }
    }
}
