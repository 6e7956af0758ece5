/*
 * Backs an adjust panel. It inflates its layout into itself and fills a horizontal list from an
 * AdjustAdapter that reports selections back to this item. It also builds an embedded
 * single-select filter item whose choices go through a listener wrapping this item. Subclasses
 * supply the adjust values through getCurrentData and getAllData. resetView returns the panel to
 * its result view: it notifies the host, clears isEditing, shows the result area, hides the detail
 * area and empties the filter container.
 */
package com.welvelix.photoeditor.main.ui.view.edittoolbar.adjust;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvelix.photoeditor.main.ui.activity.EditToolBarBaseActivity;
import com.welvelix.photoeditor.main.ui.view.NoTouchRelativeContainer;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.EditToolBarItem;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.ToolBarType;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.filter.FilterModelItem;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.model.AdjustData;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.model.FilterData;

import java.util.List;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public abstract class AdjustModelItem extends EditToolBarItem implements AdjustAdapter.OnItemSelectedListener {

    public View extraLayoutView;
    public ImageView closeButton;


    public NoTouchRelativeContainer recyclerContainer;
    public RelativeLayout resultContainer;
    public FilterModelItem filterModelItem;
    public LinearLayout detailContainer;
    public NoTouchRelativeContainer filterContainer;
    public OnAdjustItemListener adjustItemListener;

    public boolean isEnabled;
    public boolean isEditing;

    public AdjustModelItem(Context context, int itemType, AdjustAdapter.AdjustListener listener) {
        super(context);
        // Passing true attaches the inflated layout to this item, so every view found below is a
        // child of this item and lives as long as it does.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.k4, this, true);
        extraLayoutView = view.findViewById(R.id.ac4);
        closeButton = view.findViewById(R.id.nf);
        // The close listener gets this item, so it can reach the containers and state defined
        // here.
        closeButton.setOnClickListener(new AdjustCloseClickListener(this));

        RecyclerView rvAdjust = view.findViewById(R.id.yf);
        rvAdjust.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerContainer = view.findViewById(R.id.zt);
        AdjustAdapter dataAdapter = new AdjustAdapter(getContext(), itemType, listener);
        // The selection listener is set on the field directly, before setAdapter, so the adapter
        // has its callback target from its first bind.
        dataAdapter.itemSelectedListener = this;
        rvAdjust.setAdapter(dataAdapter);
        resultContainer = view.findViewById(R.id.abf);
        detailContainer = view.findViewById(R.id.abg);
        filterContainer = view.findViewById(R.id.we);

        // SINGLE mode is passed here, and the single-item listener is set right after
        // construction, so filter picks reach this item.
        filterModelItem = new AdjustFilterModelItem(this, getContext(), FilterModelItem.SelectMode.SINGLE);
        filterModelItem.setOnFilterSingleItemListener(new AdjustFilterSingleItemListener(this));
    }


    @Override
    public View getExtraLayoutView() {
        return extraLayoutView;
    }


    public void setOnAdjustItemListener(OnAdjustItemListener listener) {
        this.adjustItemListener = listener;
    }


    @Override
    public ToolBarType getToolBarType() {
        return ToolBarType.ADJUST;
    }

    /**
     * Forwards the chosen filter to the embedded filter item, and does nothing when that field is
     * null.
     */
    public void setFilterSelected(FilterData data) {
        if (filterModelItem != null) {
            filterModelItem.setSelectFilter(data);
        }

    }

    public FilterModelItem getFilterModelItem() {
        return filterModelItem;
    }

    /**
     * The host is notified before the local state changes and only when a listener has been set.
     * removeAllViews drops whatever detail view was placed in the filter container, so the next
     * edit starts from an empty container.
     */
    public void resetView() {
        if (adjustItemListener != null) {
            ((EditToolBarBaseActivity.AdjustItemListener) adjustItemListener).target.onAdjustReset();
        }
        isEditing = false;
        extraLayoutView.setVisibility(View.VISIBLE);
        resultContainer.setVisibility(View.VISIBLE);
        detailContainer.setVisibility(View.GONE);
        filterContainer.removeAllViews();
    }

    /**
     * An empty interface, used here only as the type of the stored listener.
     */
    public interface OnAdjustItemListener {
    }

    /**
     * Each subclass returns the adjust entry that is active now, and getAllData returns every
     * entry it offers.
     */
    public abstract AdjustData getCurrentData();

    public abstract List<AdjustData> getAllData();
}
