/*
 * When a tag is picked, highlights it in titleAdapter by its index in filterTags, scrolls
 * filterRecyclerView to the first filter whose first tag equals the key, and then logs a click
 * event.
 */
package com.welvelix.photoeditor.main.ui.view.edittoolbar.filter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import editor.adapters.FilterAdapter;
import editor.adapters.FilterTabPanel;
import tracking.EventTracker;

/**
 * A tag picked in the filter tool's tag row: the tag is highlighted and the filter list scrolls to
 * the first filter filed under it.
 */
public final class FilterTagSelectListener implements FilterTabPanel.FilterTabPanelListener {

    public final FilterModelItem item;

    public FilterTagSelectListener(FilterModelItem item) {
        this.item = item;
    }

    @Override
    public void onTabSelected(String key) {
        // An unknown key gives index -1, which is passed on unchanged.
        item.titleAdapter.selectTab(item.filterTags.indexOf(key));
        List items = item.filterItems;
        for (int i = 0; i < items.size(); i++) {
            List<String> tags = ((FilterAdapter.CurvesResult) items.get(i)).info.getTags();
            // Only the first tag counts: a filter tagged ["Warm", "Film"] is found by "Warm" but
            // not by "Film".
            if (tags != null && !tags.isEmpty() && tags.get(0).equals(key)) {
                RecyclerView.LayoutManager layoutManager = item.filterRecyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(i, 0);
                } else {
                    item.filterRecyclerView.scrollToPosition(i);
                }
                // Only the first match is used; with no match the list stays put, but the event is
                // still tracked.
                break;
            }
        }
        EventTracker.getInstance().trackEvent("CLK_ChangeFilterLabel", null);
    }
}
