/*
 * Adds up the list's horizontal scroll deltas in the item's pendingBlurRadius field and applies
 * the running total as the tip container's scrollX.
 */
package app.background.ui;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.BackgroundModelItem;

// Mirrors the list's horizontal scroll onto the tip container.
public final class BackgroundScrollListener extends RecyclerView.OnScrollListener {
    public final BackgroundModelItem item;

    public BackgroundScrollListener(BackgroundModelItem item) {
        super();
        this.item = item;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        BackgroundModelItem item = this.item;
        // Running sum of dx since the listener was attached: deltas of 30 and then -10 give a
        // scrollX of 20.
        item.pendingBlurRadius += dx;
        item.tipContainer.setScrollX(item.pendingBlurRadius);
    }
}
