/*
 * Records the picked position on the item, shows the group view at that position and hides every
 * other one, so exactly one panel is visible.
 */
package com.welvelix.photoeditor.main.ui.view.edittoolbar.filter;

import android.view.View;

import java.util.List;

import editor.adapters.BackgroundPreviewAdapter;
import filter.NamedView;

/**
 * The filter tool's "Filter / Adjust" switch: the picked panel is shown and the other hidden.
 */
public final class FilterTypeSelectListener implements BackgroundPreviewAdapter.FilterTabSelectListener {

    public final FilterModelItem item;
    public final FilterModelItem.FilterBitmapType type;

    public FilterTypeSelectListener(FilterModelItem item, FilterModelItem.FilterBitmapType type) {
        this.item = item;
        this.type = type;
    }

    @Override
    public void onGroupSelected(NamedView previewLoadResult, int position) {
        // Stored on the item so that other code can tell which panel is open.
        item.selectedIndex = position;
        List<NamedView> groups = item.typeAdapter.groups;
        for (int i = 0; i < groups.size(); i++) {
            groups.get(i).view.setVisibility(i == position ? View.VISIBLE : View.GONE);
        }
        // The filter strength row belongs to the filter panel only.
        if (position != 0) {
            item.adjustTitleContainer.setVisibility(View.GONE);
        }
    }
}
