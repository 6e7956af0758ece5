/*
 * Starts image picking on the feedback activity for any click, whichever view was clicked.
 */
package app.ui.listener;

import android.view.View;

import com.welvelix.feedback.ui.activity.FeedbackActivity;

public final class FeedbackActionListener implements View.OnClickListener {
    public final FeedbackActivity activity;

    public FeedbackActionListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.pickImage();
    }
}
