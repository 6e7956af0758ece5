/*
 * Holds a three-column grid of other toolbar items plus a container that shows one of them. The
 * constructor wires the cancel handler, the grid and the adapter, and setData then gives the
 * adapter its item list and puts the first item into the container. The item reports the same
 * LAYOUT type as LayoutModelItem, along with its own extra view.
 */
package com.welvelix.photoeditor.main.ui.view.edittoolbar.layoutgroup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvelix.photoeditor.main.ui.view.edittoolbar.EditToolBarItem;

import app.core.editor.main.ui.view.toolbar.ToolBarType;
import app.core.editor.main.ui.view.toolbar.layoutgroup.LayoutGroupAdapter;
import app.core.editor.main.ui.view.toolbar.layoutgroup.LayoutGroupCancelClickListener;
import app.core.editor.main.ui.view.toolbar.layoutgroup.LayoutGroupType;

import java.util.List;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public class LayoutGroupModelItem extends EditToolBarItem implements LayoutGroupAdapter.OnLayoutGroupItemListener {
    public View extraView;
    public RecyclerView recyclerView;
    public LayoutGroupAdapter adapter;
    public OnLayoutGroupListener listener;
    public FrameLayout contentContainer;

    public interface OnLayoutGroupListener {

    }

    public LayoutGroupModelItem(Context context) {
        super(context, null, 0);
        View root = LayoutInflater.from(getContext()).inflate(R.layout.ko, this, true);
        extraView = root.findViewById(R.id.ac4);
        ImageView ivCancel = root.findViewById(R.id.og);
        ivCancel.setOnClickListener(new LayoutGroupCancelClickListener(this));

        recyclerView = root.findViewById(R.id.y6);
        LayoutGroupType.values();
        // Three columns, so for example seven items fill three rows laid out 3, 3 and 1.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new LayoutGroupAdapter(getContext());
        // Grid taps come back to this item through the adapter's OnLayoutGroupItemListener
        // interface.
        adapter.listener = this;
        recyclerView.setAdapter(adapter);
        contentContainer = root.findViewById(R.id.abr);
    }

    /**
     * A null or empty list still goes to the adapter but leaves the container as it was.
     */
    public void setData(List<EditToolBarItem> editLayouts) {
        adapter.itemList = editLayouts;
        adapter.notifyDataSetChanged();

        if (editLayouts != null && editLayouts.size() > 0) {
            // Clearing first keeps a single item in the container. The first item must not already
            // have another parent, because Android throws IllegalStateException when adding a view
            // that has one.
            contentContainer.removeAllViews();
            contentContainer.addView(editLayouts.get(0));
        }
    }

    public void setOnLayoutModelItemListener(OnLayoutGroupListener listener) {
        this.listener = listener;
    }

    @Override
    public ToolBarType getToolBarType() {
        return ToolBarType.LAYOUT;
    }

    @Override
    public View getExtraLayoutView() {
        return extraView;
    }

    @Override
    public boolean getIfCanEnterEdit() {
        return false;
    }
}
