/*
 * Reacts to a snapped page in the tutorial list by starting the video of the card now on screen.
 */
package com.welvelix.photoeditor.main.ui.activity;

import com.welvelix.photoeditor.main.ui.view.zoom.MyLayoutManager;

/**
 * Plays the tutorial card's video when a card settles on screen. After a snap that card is the
 * layout manager's first child, which is what TutorialActivity.playVideoAt indexes.
 */
public final class TutorialPageCallback implements MyLayoutManager.OnPageListener {
    public final TutorialActivity activity;

    public TutorialPageCallback(TutorialActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int position) {
        // position is not read; index 0 is always passed, since the settled card is the first
        // child.
        TutorialActivity.playVideoAt(activity, 0);
    }
}
