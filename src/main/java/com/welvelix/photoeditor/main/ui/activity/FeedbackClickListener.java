/*
 * Handles clicks on a CutoutActivity's feedback controls, branching on the action code given at
 * construction. Action 0 writes feedbackState on the activity, updates the selected state of the
 * like and dislike views, uploads a record when a result exists, and schedules a delayed task.
 * Other codes open the feedback view.
 */
package com.welvelix.photoeditor.main.ui.activity;

import android.os.Handler;
import android.view.View;

import com.ironsource.fx_2;

public final class FeedbackClickListener implements View.OnClickListener {

    public final int action;

    public final CutoutActivity activity;

    public FeedbackClickListener(final CutoutActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Action 0 toggles the dislike choice; every other value (the Next button) leads on.
        switch (this.action) {
            case 0:
                if (activity.binding.viewCutoutFeedbackContainer.rlFeedbackTipContainer.getVisibility() == View.VISIBLE) {
                    activity.binding.viewCutoutFeedbackContainer.rlFeedbackTipContainer.setVisibility(View.GONE);
                }
                // An already selected dislike means this click clears it and resets feedbackState
                // to 0; otherwise the state becomes -1.
                if (activity.binding.viewCutoutFeedbackContainer.ivFeedbackDislikeShow.isSelected()) {
                    activity.feedbackState = 0;
                    activity.binding.viewCutoutFeedbackContainer.ivFeedbackDislikeShow.setSelected(false);
                    activity.binding.viewCutoutFeedbackContainer.tvFeedbackDisLikeTitle.setSelected(false);
                } else {
                    activity.feedbackState = -1;
                    activity.binding.viewCutoutFeedbackContainer.ivFeedbackDislikeShow.setSelected(true);
                    activity.binding.viewCutoutFeedbackContainer.tvFeedbackDisLikeTitle.setSelected(true);

                    // Choosing dislike also deselects like, so the two options are not left
                    // selected together after this click.
                    activity.binding.viewCutoutFeedbackContainer.ivFeedbackLikeShow.setSelected(false);
                    activity.binding.viewCutoutFeedbackContainer.tvFeedbackLikeTitle.setSelected(false);
                }
                // The upload is skipped until a result exists, but the selection above still
                // changes.
                if (activity.resultInfo != null) {
                    activity.uploadCutoutRecord(activity.resultInfo.resultUrl, activity.resultInfo.taskId);
                }

                // The no-argument Handler binds to the click's thread looper; the task built from
                // the activity and 24 runs about 1000 ms later.
                new Handler().postDelayed(new fx_2(activity, 24), 1000);
                break;
            default:
                activity.showFeedback();
                break;
        }
    }
}
