/*
 * Base adapter for lists with a select mode. Subclasses keep the selection themselves and call
 * notifySelectModified after each change, which forwards to the optional listener.
 */
package adapterbase;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list whose rows can be selected; selectModifiedListener hears of every change of the
 * selection (and of the select mode).
 */
public abstract class SelectableAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public boolean inSelectMode;
    public SelectModifiedListener selectModifiedListener;

    public final void notifySelectModified() {
        // With no listener set, changes go unreported rather than failing.
        if (selectModifiedListener != null) {
            selectModifiedListener.onSelectModified();
        }
    }

    public interface SelectModifiedListener {
        void onSelectModified();
    }
}
