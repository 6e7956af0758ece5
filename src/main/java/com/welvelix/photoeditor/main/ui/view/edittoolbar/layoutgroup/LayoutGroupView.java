/*
 * A toolbar view for the layout group that lists group items in a grid-backed RecyclerView and
 * shows the first item's view in a container. setData sizes the grid, feeds the adapter and swaps
 * the container content. recyclerView, adapter and container are public fields with no null checks
 * for adapter or container, so those two must be assigned before setData runs.
 */
package com.welvelix.photoeditor.main.ui.view.edittoolbar.layoutgroup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvelix.photoeditor.main.ui.view.edittoolbar.EditToolBarItem;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.EditToolBarType;

import java.util.List;

import util.CollectionUtils2;

public final class LayoutGroupView extends EditToolBarItem.EditToolBarView implements LayoutGroupAdapter.GroupViewCallback {


    public RecyclerView recyclerView;
    public LayoutGroupAdapter adapter;
    public OnLayoutModelItemListener listener;

    public View extraLayoutView;

    public interface OnLayoutModelItemListener {
    }

    @Override
    public View getExtraLayoutView() {
        return extraLayoutView;
    }

    @Override
    public boolean getIfCanEnterEdit() {
        return false;
    }

    @Override
    public EditToolBarType getToolBarType() {
        return EditToolBarType.LAYOUT;
    }

    public void setData(List<EditToolBarItem<?>> items) {
        // Sets one span per item, so three items give three spans. An empty list is skipped
        // because a grid span count below 1 is rejected.
        if (recyclerView != null && recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            if (CollectionUtils2.isNotEmpty(items)) {
                ((GridLayoutManager) recyclerView.getLayoutManager()).setSpanCount(items.size());
            }
        }
        adapter.items = items;
        adapter.notifyDataSetChanged();
        // The adapter is updated before this check, so an empty list still clears the rows but
        // leaves the container as it was.
        if (null == items || items.isEmpty()) {
            return;
        }
        container.removeAllViews();
        container.addView(items.get(0).view);
    }

    public LayoutGroupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public FrameLayout container;

    public void setOnLayoutModelItemListener(OnLayoutModelItemListener listener) {
        this.listener = listener;
    }

}
