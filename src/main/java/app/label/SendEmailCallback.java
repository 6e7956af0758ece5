/*
 * Handles the outcome of a send-email request and reports it on the listener activity's UI thread.
 * A response whose JSON code is exactly 200 runs a DispatchRunnable. A failure with a JSON body
 * reports that body's code through the failure runnable. Every other outcome reports -1 through
 * the same runnable.
 */
package app.label;

import com.applovin.impl.ky_2;
import com.welvelix.lib_network.okhttp.exception.OkHttpException;
import com.welvelix.photoeditor.main.ui.activity.WebPromotionActivity.EmailSendListener;
import com.welvelix.photoeditor.main.ui.activity.DispatchRunnable;

import app.log2.Logger;
import app.net.RequestCallback;

import org.json.JSONException;
import org.json.JSONObject;

public final class SendEmailCallback implements RequestCallback {
    public final RequestViewModel.SendEmailListener target;

    /**
     * Stored as the SendEmailListener type, so each use casts it back to EmailSendListener to
     * reach its activity.
     */
    public SendEmailCallback(EmailSendListener listener) {
        this.target = listener;
    }

    @Override
    public final void onFailure(OkHttpException e) {
        RequestViewModel.LOG.debug("requestSendEmail onFailure enter");
        try {
            // The exception's string form is parsed as JSON; text that is not JSON goes to the
            // catch branch, which reports -1.
            JSONObject json = new JSONObject(e.toString());
            Logger logger = RequestViewModel.LOG;
            StringBuilder builder = new StringBuilder();
            logger.error(builder.append("requestSendEmail onFailure: ").append(json.optString("message")).toString(), null);
            // optInt gives 0 when code is absent or not numeric, so that case reports 0, not -1.
            int code = json.optInt("code");
            EmailSendListener host = (EmailSendListener) this.target;
            ky_2 runnable = new ky_2(host, code, 1);
            // runOnUiThread keeps the listener's work on the main thread whichever thread
            // delivered this callback.
            host.activity.runOnUiThread(runnable);
        } catch (JSONException jsonException) {
            RequestViewModel.LOG.error("requestSendEmail error: " + jsonException.getMessage(), null);
            EmailSendListener host = (EmailSendListener) this.target;
            ky_2 runnable = new ky_2(host, -1, 1);
            host.activity.runOnUiThread(runnable);
        }
    }

    @Override
    public final void onSuccess(Object o) {
        RequestViewModel.LOG.debug("requestSendEmail onSuccess enter");
        try {
            JSONObject jsonObject = new JSONObject(o.toString());
            // Only a code of exactly 200 counts as success; a missing code reads as 0 and falls
            // through to the failure report.
            if (200 == jsonObject.optInt("code")) {
                RequestViewModel.LOG.debug("requestSendEmail onSuccess");
                EmailSendListener host = (EmailSendListener) this.target;
                DispatchRunnable dispatch = new DispatchRunnable(host, 0);
                host.activity.runOnUiThread(dispatch);
                // Returning here skips the shared failure report below.
                return;
            }
            RequestViewModel.LOG.error("requestSendEmail code is not 200", null);
        } catch (JSONException jsonException) {
            RequestViewModel.LOG.error("requestSendEmail error: " + jsonException.getMessage(), null);
        }

        // Reached on a non-200 code or an unparsable body, and both report -1.
        EmailSendListener host = (EmailSendListener) this.target;
        ky_2 runnable = new ky_2(host, -1, 1);
        host.activity.runOnUiThread(runnable);
    }
}
