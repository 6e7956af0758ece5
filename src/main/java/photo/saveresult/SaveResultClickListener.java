/*
 * Click handler for the photo save result screen, where the action code picks between two
 * behaviours. Action 0 closes the result fragment and logs two back events. Any other code saves
 * the displayed bitmap as PNG on a background task, with SaveCallback reporting start and finish.
 */
package photo.saveresult;

import android.graphics.Bitmap;
import android.view.View;

import app.task2.AsyncTaskRunner;

import java.util.HashMap;

import app.layout.task.SaveBitmapTask;
import app.log2.Logger;
import tracking.EventTracker;

public final class SaveResultClickListener implements View.OnClickListener {
    public final int action;
    public final PhotoSaveResultFragment fragment;

    public SaveResultClickListener(final PhotoSaveResultFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        PhotoSaveResultFragment fragment = this.fragment;
        switch (this.action) {
            case 0:
                final Logger logger = PhotoSaveResultFragment.logger;
                logger.log("==> dismiss photo save dialog");
                // The fragment is removed before the events are logged, so tracking cannot delay
                // closing it.
                fragment.removeFragment();
                EventTracker.getInstance().trackEvent("click_result_page_back", null);
                EventTracker tracker = EventTracker.getInstance();
                HashMap<String, Object> params = new HashMap<>();
                // The function parameter names the kind of item the save came from, taken from
                // fromType.
                params.put("function", fragment.fromType.getItemTypeName());
                tracker.trackEvent("CLK_SavePageBackToEdit", params);
                break;
            default:
                final Logger log = PhotoSaveResultFragment.logger;
                Bitmap bitmap = fragment.getDisplayBitmap();
                // A null or recycled bitmap cannot be compressed, so the click does nothing in
                // those cases.
                if (bitmap != null && !bitmap.isRecycled()) {
                    SaveBitmapTask task = new SaveBitmapTask(bitmap, Bitmap.CompressFormat.PNG);
                    // SaveCallback shows the saving dialog when the task starts and stores the
                    // path when it finishes.
                    task.listener = new SaveCallback(fragment);
                    AsyncTaskRunner.execute(task, new Void[0]);
                }
        }

    }
}
