/*
 * Timer task that moves the photo save progress forward by 0.1 on each tick and hands the screen
 * update to the fragment's UI handler. It pauses while the fragment is paused, stops once the
 * fragment reports that the result is shown, and cancels the shared updateTimer when the activity
 * is gone.
 */
package photo.saveresult;

import java.util.Timer;
import java.util.TimerTask;

import androidx.fragment.app.FragmentActivity;

import app.billing.SwitchRunnable;

public final class ProgressHolder extends TimerTask {
    public final PhotoSaveResultFragment view;

    public ProgressHolder(final PhotoSaveResultFragment fragment) {
        this.view = fragment;
    }

    @Override
    public final void run() {
        PhotoSaveResultFragment fragment = this.view;
        // A paused fragment skips the tick but keeps the timer alive, so progress resumes on a
        // later tick.
        if (fragment.paused) {
            return;
        } else {
            FragmentActivity activity = fragment.getActivity();
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                // Once maybeShowResult returns true, this tick makes no further change to
                // progress.
                if (fragment.maybeShowResult(activity)) {
                    return;
                }

                // Before the file is saved the progress stops just below 99
                if (fragment.fileSaved) {
                    // After the file is saved there is no cap, so progress keeps rising 0.1 per
                    // tick until the result is shown.
                    fragment.progress = fragment.progress + 0.1F;
                } else {
                    float current = fragment.progress;
                    if (current < 99.0F) {
                        fragment.progress = current + 0.1F;
                    }
                }

                // The tick runs on the Timer's thread, so the view update is posted to the UI
                // handler instead of being done here.
                fragment.uiHandler.post(new SwitchRunnable(this, 13));
            } else {
                // With the activity finishing or destroyed, the timer is cancelled and the field
                // cleared, so no more ticks reach a dead screen.
                Timer timer = fragment.updateTimer;
                if (timer != null) {
                    timer.cancel();
                    fragment.updateTimer = null;
                }

            }
        }
    }
}
