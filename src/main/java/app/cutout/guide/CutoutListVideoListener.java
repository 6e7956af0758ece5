/*
 * Starts and pauses the guide videos on the cards of a tutorial activity's card container. A true
 * flag targets the first card and false the second. The video view is found inside the card by id,
 * and a card that is not there is skipped.
 */
package app.cutout.guide;

import android.view.View;

import com.welvelix.photoeditor.ai.remove.view.FixedTextureVideoView;
import com.welvelix.photoeditor.components.cutout.fragment.CutoutListTutorialActivity;

import playback.VideoStateListener;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class CutoutListVideoListener implements VideoStateListener {
    public final CutoutListTutorialActivity activity;

    public CutoutListVideoListener(CutoutListTutorialActivity tutorialActivity) {
        activity = tutorialActivity;
    }

    @Override
    public void pauseVideo(boolean firstSelected) {
        // Maps the flag to a child index, 0 for true and 1 for false.
        int selectedItemIndex = firstSelected ?
                0 : 1;
        View view = activity.cardContainer.getChildAt(selectedItemIndex);
        if (view != null) {
            ((FixedTextureVideoView) view.findViewById(R.id.vv_list_card_photo_border)).pause();
        }
    }

    @Override
    public void playVideo(boolean firstSelected) {
        // Same mapping as pauseVideo, written as two branches.
        if (firstSelected) {
            View remover = activity.cardContainer.getChildAt(0);
            if (remover != null) {
                ((FixedTextureVideoView) remover.findViewById(R.id.vv_list_card_photo_border)).start();
            }
        } else {
            android.view.View cutout = activity.cardContainer.getChildAt(1);
            if (cutout != null) {
                ((FixedTextureVideoView) cutout.findViewById(R.id.vv_list_card_photo_border)).start();
            }
        }
    }
}
