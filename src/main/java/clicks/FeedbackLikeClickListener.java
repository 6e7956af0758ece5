/*
 * Handles the like button of the cut-out result. A visible feedback tip is hidden first; in quick
 * mode the precise-cutout tip is shown in its place. The like state then toggles between 1 and 0,
 * with the icon and title selection kept in step. Finally, a CutoutResultRunnable of kind 1 is
 * posted half a second later.
 */
package clicks;

import android.os.Handler;
import android.view.View;

import com.welvelix.photoeditor.components.cutout.data.CutoutModelType;
import com.welvelix.photoeditor.main.ui.activity.CutoutActivity;
import com.welvelix.photoeditor.main.ui.activity.CutoutResultRunnable;

/**
 * Kind 21: the like button of the cut-out result's feedback bar (CutoutActivity); the mirror of
 * the dislike handler (testmode.b_2 kind 22), setting state 1 instead of -1.
 */
public final class FeedbackLikeClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public FeedbackLikeClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        CutoutActivity cutoutActivity = (CutoutActivity) target;
        // The tip is hidden only while it is visible, so only the first click after it appears
        // swaps in the precise tip.
        if (cutoutActivity.binding.viewFeedbackContainer.rlFeedbackTipContainer.getVisibility() == View.VISIBLE) {
            cutoutActivity.binding.viewFeedbackContainer.rlFeedbackTipContainer.setVisibility(View.GONE);
            if (cutoutActivity.modelType == CutoutModelType.QUICK) {
                cutoutActivity.binding.rlPreciseTipContainer.setVisibility(View.VISIBLE);
            }
        }
        // A second click on like clears it (state 0); otherwise like is set and dislike cleared.
        if (cutoutActivity.binding.viewFeedbackContainer.ivFeedbackLikeShow.isSelected()) {
            // Unliking leaves the dislike icon and title unchanged.
            cutoutActivity.feedbackState = 0;
            cutoutActivity.binding.viewFeedbackContainer.ivFeedbackLikeShow.setSelected(false);
            cutoutActivity.binding.viewFeedbackContainer.tvFeedbackLikeTitle.setSelected(false);
        } else {
            cutoutActivity.feedbackState = 1;
            cutoutActivity.binding.viewFeedbackContainer.ivFeedbackLikeShow.setSelected(true);
            cutoutActivity.binding.viewFeedbackContainer.tvFeedbackLikeTitle.setSelected(true);
            // Liking also clears the dislike icon and title, so at most one of the two is selected
            // after this click.
            cutoutActivity.binding.viewFeedbackContainer.ivFeedbackDislikeShow.setSelected(false);
            cutoutActivity.binding.viewFeedbackContainer.tvFeedbackDisLikeTitle.setSelected(false);
        }
        // The delay is 500 milliseconds. A Handler made with no looper argument uses the current
        // thread's looper, which for a click is the main thread.
        new Handler().postDelayed(new CutoutResultRunnable(cutoutActivity, 1), 500);
    }
}
