/*
 * Deletes the file held in the clicked view's tag through the feedback activity's presenter. A
 * view with no tag does nothing, and a tag that is not a File fails the cast.
 */
package app.ui.listener;

import android.view.View;

import com.welvelix.feedback.ui.activity.FeedbackActivity;

import java.io.File;

public final class DeleteFileListener implements View.OnClickListener {
    public final FeedbackActivity activity;

    public DeleteFileListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        final File screenFile = (File) view.getTag();
        if (screenFile != null) {
            activity.presenterDelegate.getPresenter().deleteFile(screenFile);
        }
    }
}
