/*
 * Reports how long an online image search took once it finishes. On accept it measures the time
 * since the activity's searchStartTime, formats it, and sends it as the used_time parameter of a
 * tracked event. The string passed in is never read.
 */
package com.welvelix.photoeditor.main.ui.activity;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import app.global.TimeFormatHelper;
import tracking.EventTracker;

/**
 * 搜索结束后记录一些数据
 */
public final class SearchFinishConsumer implements Consumer<String> {

    public final int type;
    public final ResourceSearchActivity activity;

    public SearchFinishConsumer(final ResourceSearchActivity activity, final int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void accept(final String s) {
        // The type chosen at construction selects the branch, and each branch builds its own
        // parameter map.
        if (type == 0)
        {
            final EventTracker tracker = EventTracker.getInstance();
            final Map<String, Object> params = new HashMap<>();
            // Integer division truncates to whole seconds, so a start 2,750 ms ago gives 2.
            final long searchedUsedTime = (System.currentTimeMillis() - this.activity.searchStartTime) / 1000;
            params.put("used_time", TimeFormatHelper.formatDuration(searchedUsedTime));
            tracker.trackEvent("ACT_FinishSearchOnlineIMG", params);
        }else {
            final EventTracker tracker = EventTracker.getInstance();
            final Map<String, Object> params = new HashMap<>();
            final long searchedUsedTime = (System.currentTimeMillis() - this.activity.searchStartTime) / 1000;
            params.put("used_time", TimeFormatHelper.formatDuration(searchedUsedTime));
            tracker.trackEvent("ACT_FinishSearchOnlineIMG", params);
        }
    }
}
