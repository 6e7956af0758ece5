package com.welvelix.photoeditor.main.ui.view.edittoolbar.filter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ThreadUtils;
import com.welvelix.photoeditor.main.ui.view.CenterLayoutManager;

import java.util.ArrayList;
import java.util.List;

import app.filter.FilterEditState;
import editor.adapters.FilterAdapter;

/**
 * A filter picked in the filter list: the list centres it, and the filter is rendered onto the
 * photo being edited (SINGLE) or onto every photo (ALL).
 */
public final class FilterItemSelectListener implements FilterAdapter.FilterItemListener {

    public final FilterModelItem item;
    public final CenterLayoutManager layoutManager;
    public final FilterModelItem.FilterBitmapType type;

    public FilterItemSelectListener(FilterModelItem item, CenterLayoutManager layoutManager, FilterModelItem.FilterBitmapType type) {
        this.item = item;
        this.layoutManager = layoutManager;
        this.type = type;
    }

    @Override
    public void onItemLongClick(@NonNull FilterAdapter.CurvesResult result, int position) {
    }

    @Override
    public void onItemSelected(@NonNull String categoryKey, @NonNull FilterAdapter.CurvesResult result, int position) {
        item.selectedFilterInfo = result.info;
        layoutManager.smoothScrollToPosition(item.filterRecyclerView, new RecyclerView.State(), position);
        if (type == FilterModelItem.FilterBitmapType.SINGLE) {
            FilterEditState state = item.getAdjustOriginalData();
            if (state != null) {
                ThreadUtils.executeBySingle(new FilterLoadTask(item, result.info, state.bitmap, item.filterSeekBar, item.adjustTitleContainer, state));
            }
        } else {
            List<FilterEditState> states = item.getAdjustAllOriginalData();
            ArrayList bitmaps = new ArrayList<>(states.size());
            for (FilterEditState state : states) {
                bitmaps.add(state.bitmap);
            }
            ThreadUtils.executeByIo(new FilterApplyTask2(item, result.info, bitmaps, item.filterSeekBar, item.adjustTitleContainer, item.getAllData()));
        }
    }
}
