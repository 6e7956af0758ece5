/*
 * Keeps tutorial video playback in step with the card pager, which uses only children 0 and 1
 * here. Releasing a page pauses the video in its card, and a page change starts playback on card 0
 * or 1 through TutorialActivity.playVideoAt.
 */
package com.welvelix.photoeditor.main.ui.activity;

import android.util.Log;
import android.view.View;
import android.widget.VideoView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;
import tutorialvideo.VideoPageListener;

public final class VideoPlaybackCallback implements VideoPageListener {
    public final TutorialActivity activity;

    public VideoPlaybackCallback(TutorialActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageReleased(boolean firstPage) {
        Object[] args = new Object[1];
        // firstPage true maps to child 0 and false maps to child 1, and the log records that
        // index.
        int position = !firstPage ? 1 : 0;
        View childAt = this.activity.cardContainer.getChildAt(position);
        args[0] = Integer.valueOf(position);
        Log.e("debug", String.format("release_pos:%d", args));
        // getChildAt returns null for a card not yet added, and then there is nothing to pause.
        if (childAt != null) {
            ((VideoView) childAt.findViewById(R.id.vv_list_card_photo_border)).pause();
        }
    }

    @Override
    public final void onPageChanged(boolean firstPage) {
        TutorialActivity activity = this.activity;
        if (firstPage) {
            TutorialActivity.playVideoAt(activity, 0);
        } else {
            TutorialActivity.playVideoAt(activity, 1);
        }
    }
}
