/*
 * Handles a click on one recommended poster in ResourceSearchActivity. It sends an
 * ACT_ClickRecommendPoster event with the poster's id, then passes the item and its position to
 * onSearchItemClick. The data and position are fixed when the listener is created for that row, so
 * each row needs its own instance.
 */
package com.welvelix.photoeditor.main.ui.activity;

import android.view.View;

import com.welvelix.photoeditor.main.model.data.SearchData;

import java.util.Collections;

import tracking.EventTracker;

public final class RecommendPosterClickListener implements View.OnClickListener {

    public final ResourceSearchActivity activity;
    public final SearchData searchData;
    public final Integer position;

    public RecommendPosterClickListener(
            ResourceSearchActivity activity,
            SearchData searchData,
            Integer position) {
        this.activity = activity;
        this.searchData = searchData;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        EventTracker.getInstance().trackEvent(
                "ACT_ClickRecommendPoster",
                Collections.singletonMap("id", searchData.getId())
        );

        activity.onSearchItemClick(searchData, position);

    }
}
