/*
 * Makes the video view, the preview image and the progress layout of one tutorial card visible
 * together when run.
 */
package app.adapter;

import android.view.View;

/**
 * Posted by TutorialAdapter when a video tutorial card comes back on screen: its preview picture
 * covers the reloading video, with the loading indicator, until the video starts again.
 */
public final class ShowOverlayRunnable implements Runnable {
    /**
     * Kept until the task runs; if the holder is rebound before then, the views now showing
     * another item are the ones changed.
     */
    public final TutorialAdapter.TutorialViewHolder holder;

    public ShowOverlayRunnable(TutorialAdapter.TutorialViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        holder.videoView.setVisibility(View.VISIBLE);
        holder.previewView.setVisibility(View.VISIBLE);
        holder.progressLayout.setVisibility(View.VISIBLE);
    }
}
