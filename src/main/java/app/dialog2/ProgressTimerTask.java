/*
 * Runs on the Timer thread and only posts an empty message to the fragment's progressHandler,
 * which does all the view work.
 */
package app.dialog2;

import java.util.TimerTask;

public final class ProgressTimerTask extends TimerTask {
    public final SavePhotoProgressFragment fragment;

    public ProgressTimerTask(SavePhotoProgressFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.progressHandler.sendEmptyMessage(0);
    }
}
