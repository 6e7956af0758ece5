/*
 * Handles a tap on a search result. It may set the activity's fromResourceSearch flag and tracks a
 * click event for type 0 or 1. It then hands the result and its position to onSearchItemClick.
 */
package com.welvelix.photoeditor.main.ui.activity;

import android.view.View;

import com.welvelix.photoeditor.main.model.data.SearchData;

import java.util.Collections;

import tracking.EventTracker;

public final class SearchResultClickListener implements View.OnClickListener {
    public final ResourceSearchActivity activity;
    public final SearchData searchData;
    public final Integer position;

    public SearchResultClickListener(ResourceSearchActivity activity, SearchData searchData, Integer position) {
        this.activity = activity;
        this.searchData = searchData;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        ResourceSearchActivity activity = this.activity;
        // The flag is set only when there are 10 or more content items, and it is not cleared here
        // for shorter lists.
        if (activity.contentList.size() >= 10) {
            activity.fromResourceSearch = true;
        }
        // Other types track nothing, but they still reach the click handler.
        switch (activity.viewModel.type) {
            case 0:
                EventTracker.getInstance().trackEvent("ACT_ClickResultBG", Collections.singletonMap("id", this.searchData.getId()));
                break;
            case 1:
                EventTracker.getInstance().trackEvent("ACT_ClickResultStkr", Collections.singletonMap("id", this.searchData.getId()));
                break;
        }
        activity.onSearchItemClick(this.searchData, this.position);
    }
}
