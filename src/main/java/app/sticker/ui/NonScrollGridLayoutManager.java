/*
 * Grid layout manager that reports it cannot scroll vertically. The RecyclerView therefore will
 * not scroll its items vertically, leaving that to any enclosing container.
 */
package app.sticker.ui;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

public final class NonScrollGridLayoutManager extends GridLayoutManager {

    public NonScrollGridLayoutManager(final Context context, final int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
