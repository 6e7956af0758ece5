/*
 * Implements the feedback type option listener while only keeping the feedback activity; it adds
 * no behaviour of its own.
 */
package app.ui.listener;

import com.welvelix.feedback.ui.activity.FeedbackActivity;
import com.welvelix.feedback.ui.view.FeedbackTypeOptionsBase;

public final class FeedbackActivityRef implements FeedbackTypeOptionsBase.OptionSelectedListener {

    public final FeedbackActivity activity;

    public FeedbackActivityRef(FeedbackActivity activity) {
        this.activity = activity;
    }
}
