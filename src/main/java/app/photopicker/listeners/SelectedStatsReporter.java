/*
 * Runs on the UI thread once for each loaded photo and adds the photo to the activity's selection.
 * When the position equals the target, it disables the done button, refreshes the photo views and
 * sends one tracking event. That event carries the cloud and local totals read from the shared
 * one-element arrays.
 */
package app.photopicker.listeners;

import com.welvelix.photoeditor.main.config.Photo;
import com.welvelix.photoeditor.photopicker.ui.PhotosSelectorActivity;

import java.util.HashMap;
import java.util.Map;

import app.global.TimeFormatHelper;

import tracking.EventTracker;

public final class SelectedStatsReporter implements Runnable {

    public final PhotosSelectorActivity activity;
    public final Photo photo;
    public final int position;
    public final int targetPosition;
    public final int[] cloudCounts;
    public final int[] localCounts;

    public SelectedStatsReporter(int position, int targetPosition, Photo photo, PhotosSelectorActivity activity,
                                 int[] cloudCounts, int[] localCounts) {
        this.activity = activity;
        this.photo = photo;
        this.position = position;
        this.targetPosition = targetPosition;
        this.cloudCounts = cloudCounts;
        this.localCounts = localCounts;
    }

    @Override
    public void run() {
        final PhotosSelectorActivity activity = this.activity;
        activity.addSelectedPhoto(photo);
        // Once the last photo is added, lock the button and report the selection stats
        if (position == targetPosition) {
            activity.doneButton.setClickable(false);
            activity.doneButton.setEnabled(false);
            activity.refreshPhotoViews();

            int cloudCount = cloudCounts[0];
            int localCount = localCounts[0];
            // For example, 2 cloud and 0 local give hasCloud true and onlyCloud true, while 2
            // cloud and 1 local give true and false.
            boolean hasCloud = cloudCount > 0;
            boolean onlyCloud = hasCloud && localCount == 0;

            EventTracker tracker = EventTracker.getInstance();
            Map<String, Object> params = new HashMap();
            params.put("number", this.targetPosition);
            params.put("count_rage", TimeFormatHelper.formatDownloadCount(targetPosition));
            params.put("local", localCount);
            params.put("cloud", cloudCount);
            // has_cloud_pics is sent as a string while only_has_cloud_pics is sent as a boolean,
            // so anything reading the event sees two different types.
            params.put("has_cloud_pics", String.valueOf(hasCloud));
            params.put("only_has_cloud_pics", onlyCloud);
            tracker.trackEvent("SelectedGooglephotos_info", params);
        }
    }
}
