/*
 * Handles a long press on a filter row: it reads the row's current item from its adapter and
 * passes the item and its position to the adapter's FilterItemListener.
 */
package editor.adapters;

import android.view.View;

public final class FilterItemLongClickListener implements View.OnLongClickListener {
    public final FilterAdapter.FilterViewHolder viewHolder;

    public FilterItemLongClickListener(FilterAdapter.FilterViewHolder filterViewHolder) {
        viewHolder = filterViewHolder;
    }

    @Override
    public boolean onLongClick(View v) {
        FilterAdapter adapter = viewHolder.adapter;
        if (adapter.listener != null) {
            // The position is NO_POSITION (-1) or out of range while the layout is changing, and
            // such values decline the event.
            int i = viewHolder.getBindingAdapterPosition();
            if (i < 0 || i >= adapter.items.size()) {
                return false;
            }
            FilterAdapter.CurvesResult curvesResult = adapter.items.get(i);
            if (curvesResult == null) {
                return false;
            }
            adapter.listener.onItemLongClick(curvesResult, i);
            return true;
        }
        // Without a listener, the long press is still consumed.
        return true;
    }
}
