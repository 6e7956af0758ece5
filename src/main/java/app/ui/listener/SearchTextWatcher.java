/*
 * Re-runs the feedback activity's static submit-enabled check after every text change, overriding
 * only afterTextChanged of EmptyTextWatcher.
 */
package app.ui.listener;

import android.text.Editable;

import com.welvelix.feedback.ui.activity.AdvancedFeedbackActivity;

import ui.text.EmptyTextWatcher;

public final class SearchTextWatcher extends EmptyTextWatcher {

    public final AdvancedFeedbackActivity activity;

    public SearchTextWatcher(AdvancedFeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        AdvancedFeedbackActivity.updateSubmitEnabled(activity);
    }
}
