/*
 * Bound to one list position, the listener works on the adapter's shared checkedFlags list. On a
 * tap it clears every flag, sets its own, redraws the list, and only then informs the adapter's
 * listener.
 */
package app.ninegrid;

import android.view.View;

import java.util.Collections;

/**
 * A tap on a grid size of the nine-grid list: marks it as the only checked one and tells the
 * adapter's listener.
 */
public final class GridClickListener implements View.OnClickListener {
    public final NineGridAdapter adapter;
    public final int position;
    public final int kind;

    public GridClickListener(NineGridAdapter adapter, int position, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onClick(View view) {
        Collections.fill(adapter.checkedFlags, Boolean.FALSE);
        // position must lie within checkedFlags, or set throws.
        adapter.checkedFlags.set(position, Boolean.TRUE);
        adapter.notifyDataSetChanged();
        if (adapter.listener != null) {
            adapter.listener.onGridItemClick(position);
        }
    }
}
