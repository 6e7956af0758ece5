/*
 * Handles taps in the filter list. A filter that is not downloaded starts a download through the
 * activity and stops there, and a tap on a filter that is still downloading is ignored. Any other
 * tap leads to applyFilter after a 100 ms delay on the main handler; only taps on filters that
 * need no download also scroll the list to the tapped item first. applyFilter records the chosen
 * preset on the model and starts a background render, for the current photo or for every photo.
 */
package com.welvelix.photoeditor.main.ui.view.edittoolbar.filter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welvelix.photoeditor.main.ui.activity.EditToolBarActivity;
import com.welvelix.photoeditor.main.ui.activity.EditToolBarActivity.EditToolBarCallback;
import com.welvelix.photoeditor.main.ui.view.CenterLayoutManager;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.adjust.AdjustFilterListener;

import editor.adapters.FilterAdapter;

import java.util.ArrayList;
import java.util.List;

import app.filter.FilterEditState;

import com.blankj.utilcode.util.ThreadUtils;

import app.filter.FilterDownloadCallback;

import tracking.EventTracker;

public final class FilterItemClickListener implements FilterAdapter.FilterItemListener {
    public final FilterModelItem modelItem;
    public final CenterLayoutManager layoutManager;
    public final FilterModelItem.FilterBitmapType bitmapType;

    public FilterItemClickListener(FilterModelItem observable, CenterLayoutManager layoutManager, FilterModelItem.FilterBitmapType type) {
        this.modelItem = observable;
        this.layoutManager = layoutManager;
        this.bitmapType = type;
    }

    @Override 
    public void onItemSelected(@NonNull String filterName, @NonNull FilterAdapter.CurvesResult result, int position) {
        EventTracker.getInstance().trackEvent("CLK_UseFilter", null);
        // A pending download in any state other than these two skips the scroll but still reaches
        // the delayed apply below.
        if (result.pendingDownload) {
            switch (result.downloadState) {
                case UN_DOWNLOAD:
                    FilterDownloadCallback downloadCallback = new FilterDownloadCallback(this, result, position);
                    // The download path is chosen by modelItem.applyType, while applyFilter uses
                    // this listener's bitmapType.
                    if (modelItem.applyType == FilterModelItem.FilterBitmapType.SINGLE) {
                        if (null != modelItem.singleItemListener) {
                            androidx.fragment.app.FragmentActivity fragment = ((AdjustFilterListener) modelItem.singleItemListener).fragmentManager;
                            // The FragmentActivity field is only used when it is an
                            // EditToolBarActivity; otherwise no download starts.
                            if (fragment instanceof EditToolBarActivity) {
                                ((EditToolBarActivity) fragment).downloadFilterRawImage(filterName, result, downloadCallback);
                            }
                        }
                    } else {
                        if (null != modelItem.allItemListener) {
                            ((EditToolBarCallback) modelItem.allItemListener).activity.downloadFilterRawImage(filterName, result, downloadCallback);
                        }
                    }
                    // The filter is not applied yet; the download callback keeps this listener,
                    // the result and the position.
                    return;
                case DOWNLOADING:
                    return;
            }
        } else {
            layoutManager.smoothScrollToPosition(modelItem.filterRecyclerView, new RecyclerView.State(), position);
        }
        // Clearing every pending message and callback before posting means that after quick
        // repeated taps, only the last tap within 100 ms runs applyFilter.
        modelItem.mainHandler.removeMessages(1);
        modelItem.mainHandler.removeMessages(2);
        modelItem.mainHandler.removeCallbacksAndMessages(null);
        modelItem.mainHandler.postDelayed(() -> applyFilter(result), 100);
    }

    @Override 
    public void onItemLongClick(@NonNull FilterAdapter.CurvesResult result, int position) {
    }

    /**
     * Renders the picked filter: onto the photo being edited (SINGLE) or onto every photo (ALL).
     */
    public final void applyFilter(FilterAdapter.CurvesResult result) {
        // Set on the main thread before the render starts; FilterAdjustTask later reads this
        // field.
        modelItem.selectedFilterInfo = result.info;
        if (bitmapType == FilterModelItem.FilterBitmapType.SINGLE) {
            FilterEditState state = modelItem.getAdjustOriginalData();
            if (state != null) {
                // Renders from the original state's bitmap on the single-thread executor; nothing
                // happens when no original state exists.
                ThreadUtils.executeBySingle(new FilterLoadTask(modelItem, result.info, state.bitmap, modelItem.filterSeekBar, modelItem.adjustTitleContainer, state));
            }
        } else {
            // size() is called without a null check, so getAdjustAllOriginalData must return a
            // list here.
            List<FilterEditState> states = modelItem.getAdjustAllOriginalData();
            ArrayList bitmaps = new ArrayList<>(states.size());
            for (FilterEditState state : states) {
                bitmaps.add(state.bitmap);
            }
            // The ALL render runs on the IO pool, with the original bitmaps in the same order as
            // the states.
            ThreadUtils.executeByIo(new FilterLoadAllTask(modelItem, result.info, bitmaps, modelItem.filterSeekBar, modelItem.adjustTitleContainer, modelItem.getAllData()));
        }
    }
}
