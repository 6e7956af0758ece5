/*
 * Handles a click on one search result poster in ResourceSearchActivity. It sends
 * ACT_ClickResultPoster with the poster's id and passes the item and its position to
 * onSearchItemClick.
 */
package com.welvelix.photoeditor.main.ui.activity;

import android.view.View;

import com.welvelix.photoeditor.main.model.data.SearchData;

import java.util.Collections;

import tracking.EventTracker;

public final class ResultPosterClickListener implements View.OnClickListener {
    public final ResourceSearchActivity activity;
    public final SearchData searchData;
    public final Integer position;

    public ResultPosterClickListener(
            ResourceSearchActivity activity,
            SearchData searchData,
            Integer position) {
        this.activity = activity;
        this.searchData = searchData;
        this.position = position;
    }


    @Override
    public void onClick(View view) {
        // fromResourceSearch is set only when the content list holds 10 or more items, so a list
        // of 9 leaves it unchanged. This method never resets it to false.
        if (activity.contentList.size() >= 10) {
            activity.fromResourceSearch = true;
        }
        EventTracker.getInstance().trackEvent(
                "ACT_ClickResultPoster",
                Collections.singletonMap("id", searchData.getId())
        );

        activity.onSearchItemClick(searchData, position);
    }
}
