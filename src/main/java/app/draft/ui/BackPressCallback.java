/*
 * Routes each back press to EditDraftActivity.finishWithResult instead of the default back
 * handling.
 */
package app.draft.ui;

import androidx.activity.OnBackPressedCallback;

import com.welvelix.photoeditor.draft.ui.EditDraftActivity;

// Sends back presses to the activity's exit handling.
public final class BackPressCallback extends OnBackPressedCallback {
    public final EditDraftActivity activity;

    public BackPressCallback(EditDraftActivity activity) {
        // Passing true registers the callback as enabled, so it intercepts back presses as soon as
        // it is added.
        super(true);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        activity.finishWithResult();
    }
}
