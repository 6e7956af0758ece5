package com.welvelix.photoeditor.main.ui.activity;

import android.view.View;

import androidx.lifecycle.Observer;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welvelix.photoeditor.common.utils.Result;

import java.util.ArrayList;
import java.util.List;

import app.adapter.CopyrightsAdapter;
import app.adapter.SearchImageAdapter;
import app.data.model.SearchResultData;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public final class SearchResultObserver3 implements Observer<Result<List<SearchResultData>>> {
    public final ResourceSearchActivity activity;
    public final RefreshLayout loadingHost;

    public SearchResultObserver3(ResourceSearchActivity activity, RefreshLayout loadingHost) {
        this.activity = activity;
        this.loadingHost = loadingHost;
    }

    @Override
    public final void onChanged(final Result<List<SearchResultData>> result) {
        ResourceSearchActivity activity = this.activity;

        int defaultType = ResourceSearchActivity.DEFAULT_SEARCH_TYPE;
        activity.getClass();
        final explore.ActionConsumer successCallback = new explore.ActionConsumer(activity, 1);
        ArrayList savedItems = activity.savedItems;

        // Empty is checked before error, and both skip the append and keep the earlier resource
        // source.
        if (result.isEmpty()) {
            activity.binding.setState(ResourceSearchActivity.State.EMPTY);

            successCallback.accept(String.valueOf(false));
        } else if (result.isError()) {
            activity.binding.setState(ResourceSearchActivity.State.ERROR);

            successCallback.accept("nonetwork");
        } else {
            // Only the first list entry is used, and its images are appended, so pages add up; for
            // example, 20 saved plus 20 new gives 40.
            activity.resourceSource = result.get().get(0);
            savedItems.addAll(activity.resourceSource.images);
            if (savedItems.size() == 0) {
                activity.binding.setState(ResourceSearchActivity.State.EMPTY);
                activity.binding.rvImageKeyWord.setVisibility(View.GONE);

                successCallback.accept(String.valueOf(false));
                return;
            }
            activity.binding.setState(ResourceSearchActivity.State.SEARCHED);

            // Reports "true" or "false" according to whether the content list has entries.
            successCallback.accept(String.valueOf(!activity.contentList.isEmpty()));
        }
        
        RefreshLayout host = this.loadingHost;
        // A held refresh layout means a load-more is ending; otherwise the flLoading view is
        // hidden.
        if (host != null) {
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout)host;
            // Keeps the loading visible for at least 300 ms since the load began (the layout
            // computes the remaining delay itself).
            refreshLayout.finishLoadMore(true);
        } else {
            activity.binding.flLoading.setVisibility(View.GONE);
        }

        activity.binding.rlOnlineImageCopyrightContainer.setVisibility(View.VISIBLE);
        SearchImageAdapter adapter = activity.contentAdapter;
        // The adapter takes the saved list itself and then redraws every row.
        adapter.items = savedItems;
        adapter.notifyDataSetChanged();

        CopyrightsAdapter copyrightsAdapter = activity.copyrightsAdapter;
        copyrightsAdapter.items = activity.resourceSource.copyrights;
        copyrightsAdapter.notifyDataSetChanged();
    }
}
