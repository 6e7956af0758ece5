/*
 * Click handler for the dislike button that toggles the dislike choice, keeps it exclusive with
 * like, and records the result in the host's likeOrDislikedState; it shares the host's tip
 * container and feedback layout with the like handler.
 */
package app.aidialog;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.task.TaskRunnable;

public final class FeedbackDislikeClickListener implements View.OnClickListener {
    public final AiFunctionBaseDialogFragment host;
    public final LinearLayout feedbackLayout;
    public final ImageView dislikeIcon;
    public final TextView dislikeText;
    public final ImageView likeIcon;
    public final TextView likeText;

    public FeedbackDislikeClickListener(AiFunctionBaseDialogFragment host, ImageView dislikeIcon, TextView dislikeText,
                                 ImageView likeIcon, TextView likeText, LinearLayout feedbackLayout) {
        this.host = host;
        this.dislikeIcon = dislikeIcon;
        this.dislikeText = dislikeText;
        this.likeIcon = likeIcon;
        this.likeText = likeText;
        this.feedbackLayout = feedbackLayout;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AiFunctionBaseDialogFragment host = this.host;
        if (host.feedbackTipContainer.getVisibility() == View.VISIBLE) {
            host.feedbackTipContainer.setVisibility(View.GONE);
        }

        // A second click on a selected dislike clears the state to 0; otherwise dislike is
        // selected, the like pair is deselected, and the state becomes -1.
        if (this.dislikeIcon.isSelected()) {
            this.host.likeOrDislikedState = 0;
            this.dislikeIcon.setSelected(false);
            this.dislikeText.setSelected(false);
        } else {
            this.host.likeOrDislikedState = -1;
            this.dislikeIcon.setSelected(true);
            this.dislikeText.setSelected(true);
            this.likeIcon.setSelected(false);
            this.likeText.setSelected(false);
        }

        // Posts a task with the host and feedback layout 500 ms later on the calling thread's
        // looper.
        new Handler().postDelayed(new TaskRunnable(8, host, this.feedbackLayout), 500);
    }
}
