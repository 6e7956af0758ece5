package app.adapter;

import android.view.View;

/**
 * Hides the detail overlay when run, typically when posted to run later.
 */
public final class HideViewRunnable implements Runnable {
    public HideViewRunnable(ActivityCallbackHandler.PosterDetailHolder holder) {
        this.holder = holder;
    }

    public final ActivityCallbackHandler.PosterDetailHolder holder;

    @Override
    public void run() {
        // Assumes overlayView still exists when the runnable fires.
        this.holder.overlayView.setVisibility(View.GONE);
    }
}
