/*
 * Focuses the feedback content field and asks the input method manager to show the soft keyboard
 * for it.
 */
package app.ui.listener;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.welvelix.feedback.ui.activity.FeedbackActivity;

public final class ShowKeyboardListener implements View.OnClickListener {

    public final FeedbackActivity activity;

    public ShowKeyboardListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Focus is requested first because showSoftInput works on the focused view; SHOW_IMPLICIT
        // marks the request as not made directly by the user.
        activity.contentEditText.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(activity.contentEditText, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
