/*
 * Animation listener for the preview screen that hides the select bar, title bar and bottom bar
 * once the animation ends; start and repeat events are ignored.
 */
package app.photopicker.listeners;

import android.view.View;
import android.view.animation.Animation;

import com.welvelix.photoeditor.photopicker.ui.PhotoPreviewActivity;

public final class PhotoPreviewAnimationListener implements Animation.AnimationListener {
    public final PhotoPreviewActivity activity;

    public PhotoPreviewAnimationListener(PhotoPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Hiding waits for the end so the bars stay visible while they animate out, then GONE
        // frees their layout space.
        activity.selectBarView.setVisibility(View.GONE);
        activity.titleBarView.setVisibility(View.GONE);
        activity.bottomBarView.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
