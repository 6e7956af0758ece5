package app.adapter;

import android.view.View;

/**
 * Hides a tutorial card's preview image so that its video shows, when posted to run later.
 */
public final class HideViewRunnable implements Runnable {
    public HideViewRunnable(TutorialAdapter.TutorialViewHolder holder) {
        this.holder = holder;
    }

    public final TutorialAdapter.TutorialViewHolder holder;

    @Override
    public void run() {
        // Assumes previewView still exists when the runnable fires.
        this.holder.previewView.setVisibility(View.GONE);
    }
}
