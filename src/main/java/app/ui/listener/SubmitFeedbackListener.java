/*
 * Validates the feedback form in order and stops at the first problem with a toast. Content must
 * be at least 10 characters after trimming, and the contact must be non-empty and match the
 * platform email pattern. A feedback type must be selected whenever any types are offered. Only
 * when all checks pass are the content, the contact and the upload-logs checkbox state passed to
 * the presenter.
 */
package app.ui.listener;

import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;

import com.welvelix.feedback.ui.activity.FeedbackActivity;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class SubmitFeedbackListener implements View.OnClickListener {
    public final FeedbackActivity activity;

    public SubmitFeedbackListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        String content = activity.contentEditText.getText().toString().trim();
        // The 10 is also put into the toast text; for example, "  short  " trims to 5 characters
        // and is rejected.
        if (TextUtils.isEmpty(content) || content.length() < 10) {
            activity.showToast(activity.getString(R.string.toast_too_less_feedback_content, 10));
            return;
        }

        String contact = activity.contactEditText.getText().toString().trim();
        if (TextUtils.isEmpty(contact)) {
            activity.showToast(activity.getString(R.string.toast_empty_contact_method));
            return;
        }

        if (!Patterns.EMAIL_ADDRESS.matcher(contact).matches()) {
            activity.showToast(activity.getString(R.string.toast_incorrect_contact_method));
            return;
        }

        // When the type list is null or empty, no selection is required.
        if (null != activity.feedbackTypeOptionsView.getFeedbackTypeInfos() && activity.feedbackTypeOptionsView.getFeedbackTypeInfos().size() > 0) {
            if (null == activity.feedbackTypeOptionsView.getSelectedFeedbackTypeInfo()) {
                activity.showToast(activity.getString(R.string.toast_no_feedback_type_selected));
                return;
            }
        }

        // Named isPro but holds the upload-logs checkbox state.
        boolean isPro = activity.uploadLogsCheckBox.isChecked();

        activity.presenterDelegate.getPresenter().onCopy(content, contact, isPro);
    }
}
