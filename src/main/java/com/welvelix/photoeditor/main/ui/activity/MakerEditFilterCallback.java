/*
 * Relays filter panel events to the maker edit activity. Downloads are delegated to the activity.
 * An applied filter updates the activity's filter list, curve points and bitmap, then is copied
 * into the first bitmap state. Favourite changes refresh the item type, which the constructor flag
 * sets to FILTERS or FILTER_ADJUST.
 */
package com.welvelix.photoeditor.main.ui.activity;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.welvelix.photoeditor.main.model.MainItemType;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.filter.bean.FilterItemInfo;

import curves.CurvesLoader;
import app.filter.CurvePointSet;
import app.filter.FilterEditState;
import filterdata.FilterCallbackData;
import app.filter.listener.FilterDownloadCallback;
import filterpanel.FilterPanel;

import java.util.ArrayList;

public final class MakerEditFilterCallback implements FilterPanel.FilterCallback {
    /**
     * true selects MainItemType.FILTERS for both applied filters and favourite refreshes; false
     * selects FILTER_ADJUST.
     */
    public final boolean filterMode;
    public final MakerEditActivity activity;

    public MakerEditFilterCallback(final MakerEditActivity activity, final boolean filterMode) {
        this.activity = activity;
        this.filterMode = filterMode;
    }

    @Override
    public final void onFilterDownload(@NonNull final String s, @NonNull final CurvesLoader.CurvesResult curvesResult, @NonNull final FilterDownloadCallback filterDownloadCallback) {
        this.activity.downloadFilter(s, curvesResult, filterDownloadCallback);
    }

    @Override
    public final void onFilterApplied(final Bitmap bitmap, final FilterCallbackData filterCallbackData, final ArrayList list, final CurvePointSet curvePoints, final ArrayList list2) {
        this.activity.filterCallbackData = filterCallbackData;
        // The list is created on first use, then cleared and refilled, so the activity keeps its
        // own list rather than the one passed in.
        if (this.activity.filterList == null) {
            this.activity.filterList = new ArrayList<>();
        }
        this.activity.filterList.clear();
        this.activity.filterList.addAll(list);
        this.activity.curvePoints = curvePoints;
        this.activity.applyEditedBitmap(bitmap, this.filterMode ? MainItemType.FILTERS : MainItemType.FILTER_ADJUST);
        MakerEditActivity.updateFavoriteFilters(this.activity, list2);
        // This reads the field just set; null callback data leaves the bitmap state and the
        // current filter info as they were.
        if (this.activity.filterCallbackData != null) {
            this.activity.currentFilterInfo = (FilterItemInfo)this.activity.filterCallbackData.filterInfo;
            // Only the first bitmap state is updated, so bitmapStates must hold at least one entry
            // here or get throws.
            final FilterEditState filterEditState = (FilterEditState)this.activity.bitmapStates.get(0);
            filterEditState.filterData.setFilterItemInfo(this.activity.currentFilterInfo);
            filterEditState.filterData.setFilterAdjustValue(this.activity.filterCallbackData.filterStrength);
            androidx.appcompat.widget.v0_2.f(org.greenrobot.eventbus.EventBus.getDefault());
        }
    }

    @Override
    public final void onFavoritesChanged(final ArrayList list) {
        MakerEditActivity.updateFavoriteFilters(this.activity, list);
        this.activity.addOrUpdateItemType(this.filterMode ? MainItemType.FILTERS : MainItemType.FILTER_ADJUST, false);
    }
}
