/*
 * Holds an adapter and rebuilds every child from it whenever setAdapter or update runs. Nothing
 * observes the adapter, so callers must call update after changing its items. Each item is given
 * its index before the adapter returns its view.
 */
package com.welvelix.common.ui.thinklist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import ui.thinklist.ItemListAdapter;
import ui.thinklist.PushOperationItem;

/**
 * A vertical list of setting rows. The rows come from an {@link ItemListAdapter} and are added as
 * children in the adapter's order, each told its position.
 */
public class ThinkList extends LinearLayout {

    /**
     * Assigning this public field directly skips the rebuild that setAdapter performs.
     */
    public ItemListAdapter adapter;

    public ThinkList(Context context) {
        this(context, null);
    }

    public ThinkList(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public ItemListAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(ItemListAdapter adapter) {
        this.adapter = adapter;
        update();
    }

    /**
     * Rebuilds the rows from the adapter's current items.
     */
    public void update() {
        // Old rows are dropped first, so a null adapter or a null item list leaves the list empty.
        removeAllViews();
        if (adapter == null || adapter.items == null) {
            return;
        }
        for (int i = 0; i < adapter.items.size(); i++) {
            // The index is set before getView, so the item already knows its position when the
            // adapter hands back its view.
            adapter.items.get(i).setPosition(i);
            PushOperationItem item = adapter.getView(i, this);
            // A row that sat in another list before is taken out of it first.
            if (item.getParent() instanceof ViewGroup) {
                ((ViewGroup) item.getParent()).removeView(item);
            }
            // Rows are appended in loop order, so the child order matches the adapter's item
            // order.
            addView(item);
        }
    }
}
