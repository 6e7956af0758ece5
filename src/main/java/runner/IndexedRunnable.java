/*
 * Appends items to the adapter's adjustTypes and refreshes the whole list. When given a
 * Transition, it starts a delayed transition first so the change animates.
 */
package runner;

import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import com.welvelix.photoeditor.main.ui.view.edittoolbar.adjust.AdjustAdapter;

import java.util.List;

/**
 * Puts a list's items back into an adapter, animated by the given transition; kind 1 is the adjust
 * toolbar's items sliding in after the list was emptied.
 */
public final class IndexedRunnable implements Runnable {
    public final AdjustAdapter adapter;
    public final RecyclerView recyclerView;
    public final Object transition;
    public final List items;
    public final int kind;

    public IndexedRunnable(AdjustAdapter adapter, RecyclerView recyclerView, Object transition, List items, int kind) {
        this.adapter = adapter;
        this.recyclerView = recyclerView;
        this.transition = transition;
        this.items = items;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Must come before the data change: beginDelayedTransition records the current layout and
        // animates to the one after the next layout pass. A null or non-Transition value means no
        // animation.
        if (transition instanceof Transition) {
            TransitionManager.beginDelayedTransition(recyclerView, (Transition) transition);
        }
        // Appends after any entries already present rather than replacing them.
        adapter.adjustTypes.addAll(items);
        // Rebinds every row, and the pending transition animates the result.
        adapter.notifyDataSetChanged();
    }
}
