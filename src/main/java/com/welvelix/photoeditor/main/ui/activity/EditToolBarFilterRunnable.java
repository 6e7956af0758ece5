/*
 * Sets up the edit toolbar's filter views and announces the first photo's default filter. Both
 * modes return early when there are no photos, build the filter views, and post a FilterGroupState
 * on the default EventBus if at least one bitmap state exists. EditToolBarLoadRunnable schedules
 * mode 0 on the UI thread after loading the bitmaps.
 */
package com.welvelix.photoeditor.main.ui.activity;

import com.welvelix.photoeditor.main.ui.view.edittoolbar.filter.bean.FilterItemInfo;

import app.event.banner.FilterGroupState;
import app.filter.FilterEditState;
import util.CollectionUtils2;

public final class EditToolBarFilterRunnable implements Runnable {
    public final int mode;
    public final EditToolBarActivity activity;

    public EditToolBarFilterRunnable(final EditToolBarActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            default: {
                // With no photos, no filter views are built and nothing is posted.
                if (this.activity.photoCount <= 0) {
                    return;
                }
                this.activity.initFilterViews();
                // The views are built before this check, so an empty state list still leaves the
                // filter views initialised but posts nothing.
                if (CollectionUtils2.isEmpty(this.activity.bitmapStates)) {
                    return;
                }
                // Only the first bitmap state is consulted, however many photos there are.
                final FilterItemInfo defaultFilterItemInfo = ((FilterEditState)this.activity.bitmapStates.get(0)).filterData.getDefaultFilterItemInfo();
                org.greenrobot.eventbus.EventBus.getDefault().post(new FilterGroupState(false, defaultFilterItemInfo));
                return;
            }
            case 0: {
                if (this.activity.photoCount <= 0) {
                    return;
                }
                this.activity.initFilterViews();
                if (this.activity.bitmapStates.isEmpty()) {
                    return;
                }
                final FilterItemInfo defaultFilterItemInfo = ((FilterEditState)this.activity.bitmapStates.get(0)).filterData.getDefaultFilterItemInfo();
                org.greenrobot.eventbus.EventBus.getDefault().post(new FilterGroupState(false, defaultFilterItemInfo));
                return;
            }
        }
    }
}
