/*
 * Dialog button handler that picks one of three actions by kind: passing a JsResult and the click
 * to wa_2.c, cancelling a JsResult, or submitting feedback from an AdvancedFeedbackActivity.
 * payload must be the type its kind casts to, or the click throws ClassCastException.
 */
package app.dispatch2;

import android.content.DialogInterface;
import android.webkit.JsResult;

import com.inmobi.media.wa_2;
import com.welvelix.common.ui.view.ThWebView;
import com.welvelix.feedback.ui.activity.AdvancedFeedbackActivity;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final Object payload;

    /**
     * The constructor takes payload first and kind second.
     */
    public DialogClickListener(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int kind = this.kind;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                wa_2.c((JsResult) payload, dialog, which);
                return;
            case 1:
                JsResult result = (JsResult) payload;
                int flag = ThWebView.WebPermissionHolder.DEFAULT_FLAG;
                // Cancelling answers the page's pending JavaScript dialog as declined; the WebView
                // waits until its JsResult is answered.
                result.cancel();
                return;
            default:
                AdvancedFeedbackActivity activity = (AdvancedFeedbackActivity) payload;
                int initialIndex = AdvancedFeedbackActivity.INITIAL_INDEX;
                activity.submitFeedback();
        }
    }

}
