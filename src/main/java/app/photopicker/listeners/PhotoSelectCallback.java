/*
 * Per-photo callback for a photo load. For each non-null photo, it calls resizePhotoIfEmpty and
 * adds one to either the cloud or the local counter. It then posts a SelectedStatsReporter to the
 * UI thread. The counters are one-element arrays held by reference, so each increment is visible
 * to the reporter that reads the totals.
 */
package app.photopicker.listeners;

import com.welvelix.photoeditor.main.config.Photo;
import com.welvelix.photoeditor.photopicker.ui.PhotosSelectorActivity;

import photoload.PhotoLoadTask;

public final class PhotoSelectCallback implements PhotoLoadTask.PhotoLoadCallback {

    public final PhotosSelectorActivity activity;
    public final int[] selectedCounts;
    public final int[] dataTypeCounts;
    public final int position;

    public PhotoSelectCallback(PhotosSelectorActivity activity, int[] selectedCounts, int[] dataTypeCounts, int position) {
        this.activity = activity;
        this.selectedCounts = selectedCounts;
        this.dataTypeCounts = dataTypeCounts;
        this.position = position;
    }

    @Override
    public void onPhotoLoaded(int totalCount, Photo photo) {
        int[] selectedStats = selectedCounts;
        int[] typeStats = dataTypeCounts;
        // The stored position is passed on as the target that the reporter compares totalCount
        // against to detect the last photo.
        int maxCount = position;
        final PhotosSelectorActivity activity = this.activity;
        if (photo == null) {
            return;
        }
        activity.resizePhotoIfEmpty(photo);

        // Cloud and local photos are counted separately for the stats event
        if (photo.isCloudPhoto) {
            selectedStats[0] += 1;
        } else {
            typeStats[0] += 1;
        }
        activity.runOnUiThread(new SelectedStatsReporter(totalCount, maxCount, photo, activity, selectedStats, typeStats));
    }
}
