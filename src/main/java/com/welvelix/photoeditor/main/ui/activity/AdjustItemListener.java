/*
 * Handles a pick in the adjust panel. It logs the filter guid and value, stores the picked
 * FilterData in the activity's filterDataList at selectedIndex, and hands the item's bitmap to
 * applyFilterBitmap as a FILTER change. It then posts EditStateChangedEvent and calls
 * onFilterApplied.
 */
package com.welvelix.photoeditor.main.ui.activity;

import com.welvelix.photoeditor.main.ui.view.edittoolbar.adjust.AdjustModelItem;

import app.core.editor.main.business.event.EditStateChangedEvent;
import app.core.editor.main.business.track.EditTracker;
import app.core.editor.main.ui.view.toolbar.adjust.AdjustSourceCallback;
import app.core.editor.main.ui.view.toolbar.adjust.BitmapChangeType;
import app.core.editor.main.ui.view.toolbar.filter.FilterData;

import org.greenrobot.eventbus.EventBus;

public class AdjustItemListener implements AdjustModelItem.OnAdjustItemListener {
    public final EditToolBarBaseActivity outerActivity;
    public final AdjustSourceCallback source;

    public AdjustItemListener(EditToolBarBaseActivity activity, AdjustSourceCallback sourceCallback) {
        this.outerActivity = activity;
        source = sourceCallback;
    }

    @Override
    public void onAdjustItemSelected(FilterData item, String name) {
        EditTracker.getInstance().track(outerActivity.getEditFrom(), "filter_single_" + name, "NA", item.filterInfo.filter.guid + "_" + item.filterInfo.value);
        // Only filterDataList is overwritten and allDataList keeps its entry. selectedIndex must
        // be a valid index, or List.set throws.
        outerActivity.filterDataList.set(outerActivity.selectedIndex, item);
        outerActivity.applyFilterBitmap(item.bitmap, BitmapChangeType.FILTER);
        EventBus.getDefault().post(new EditStateChangedEvent());
        outerActivity.onFilterApplied();
    }
}
