/*
 * Extends RecyclerView with an optional empty-state view whose visibility follows the item count,
 * and a switch that swallows touches. An observer registered on whichever adapter is current calls
 * updateEmptyView whenever items change; setAdapter moves it between adapters and setVisibility
 * keeps the empty view hidden while the list is hidden. The count comes from itemCounter when one
 * is set, otherwise from the adapter.
 */
package com.welvelix.common.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class ThinkRecyclerView extends RecyclerView {
    /**
     * Lets the empty-view check use a count other than the adapter's, such as when the adapter
     * adds rows that are not real items.
     */
    public interface ItemCounter {
        int getItemCount();
    }

    @Nullable
    public View emptyView;

    /**
     * Takes priority over the adapter count in updateEmptyView; setEmptyView clears it, so it must
     * be assigned after the empty view is set.
     */
    public ItemCounter itemCounter;

    public boolean interactive = true;

    /**
     * Listens only for full changes, insertions and removals, the notifications that can change
     * the item count; in-place changes and moves do not.
     */
    public final AdapterDataObserver adapterDataObserver = new AdapterDataObserver() {
        @Override
        public final void onChanged() {
            updateEmptyView();
        }

        @Override
        public final void onItemRangeInserted(final int positionStart, final int itemCount) {
            updateEmptyView();
        }

        @Override
        public final void onItemRangeRemoved(final int positionStart, final int itemCount) {
            updateEmptyView();
        }
    };

    public ThinkRecyclerView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // With splitting off, a multi-touch gesture is not spread across several child views.
        setMotionEventSplittingEnabled(false);

        if (attrs != null) {
            final TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.columnWidth});
            array.getDimensionPixelSize(0, -1);
            array.recycle();
        }
    }

    public void setAutoFitGridLayoutColumnWidth(int width) {
    }

    public void setIsInteractive(final boolean interactive) {
        this.interactive = interactive;
    }

    @Override
    public final boolean dispatchTouchEvent(final MotionEvent event) {
        // When not interactive, events are reported as consumed without being dispatched, so
        // neither the list nor its rows react to touches.
        return !interactive || super.dispatchTouchEvent(event);
    }

    @Override
    public final void onMeasure(final int widthSpec, final int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
    }

    @Override
    public void setAdapter(@Nullable final Adapter adapter) {
        // The old adapter is read before super.setAdapter replaces it, so the observer is detached
        // from it and it no longer triggers updates for this view.
        final Adapter oldAdapter = getAdapter();
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(adapterDataObserver);
        }

        super.setAdapter(adapter);

        if (adapter != null) {
            adapter.registerAdapterDataObserver(adapterDataObserver);
        }

        updateEmptyView();
    }

    public void setEmptyView(@Nullable final View emptyView) {
        // A new empty view resets the custom counter, so the count falls back to the adapter until
        // itemCounter is assigned again.
        this.itemCounter = null;
        this.emptyView = emptyView;
        updateEmptyView();
    }

    @Override
    public void setVisibility(final int visibility) {
        super.setVisibility(visibility);
        // Hiding the list also hides the empty view; making it visible recomputes the empty view
        // from the current count.
        if (emptyView != null && (visibility == GONE || visibility == INVISIBLE)) {
            emptyView.setVisibility(GONE);
        } else {
            updateEmptyView();
        }
    }

    /**
     * Example: with no itemCounter and an adapter holding 0 items the empty view shows, with 3
     * items it is gone, and with no adapter at all it stays gone.
     */
    public final void updateEmptyView() {
        if (emptyView != null) {
            if (itemCounter != null) {
                emptyView.setVisibility(itemCounter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            } else if (getAdapter() != null) {
                emptyView.setVisibility(getAdapter().getItemCount() > 0 ? View.GONE : View.VISIBLE);
            } else {
                emptyView.setVisibility(GONE);
            }
        }
    }
}
