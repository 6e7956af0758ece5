/*
 * A GridLayoutManager whose canScrollVertically always returns true, whatever orientation it is
 * given. The host builds it with four vertical columns.
 */
package app.graffiti;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

public final class VerticalGridLayoutManager extends GridLayoutManager {

    @Override
    public final boolean canScrollVertically() {
        return true;
    }

    public VerticalGridLayoutManager(final Context context, final int spanCount, final int orientation, final boolean b) {
        super(context, spanCount, orientation, b);
    }
}
