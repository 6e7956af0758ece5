/*
 * Makes a tutorial card's video view and progress layout visible when run.
 */
package app.adapter;

import android.view.View;

/**
 * Posted by TutorialAdapter after binding a video tutorial: the card's video view shows, with the
 * loading indicator until the video starts.
 */
public final class ShowVideoViewRunnable implements Runnable {
    public final TutorialAdapter.TutorialViewHolder holder;

    public ShowVideoViewRunnable(TutorialAdapter.TutorialViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        // The preview view is left as it is, unlike in ShowOverlayRunnable, which also shows it.
        holder.videoView.setVisibility(View.VISIBLE);
        holder.progressLayout.setVisibility(View.VISIBLE);
    }
}
