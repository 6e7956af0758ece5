/*
 * Handles a successful consent-info update started by UmpConsent.requestUmp. It cancels that
 * request's pending timeout, logs the SDK state and caches the current status name through
 * UmpConfigStore. It then runs the success callback, unless the timeout fired first. The handler
 * and RequestState belong to that one request, so the timeout runnable and this listener share the
 * flag that decides which path runs.
 */
package consent;

import android.app.Activity;
import android.os.Handler;

import com.velvotra.core.ump.UmpConsentStatus;
import com.google.android.ump.ConsentInformation;

import app.log2.Logger;

public final class ConsentInfoUpdateListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final Handler handler;
    public final ConsentInformation consentInformation;
    public final Activity activity;
    public final UmpConsent.RequestState requestState;
    public final Runnable callback;

    public ConsentInfoUpdateListener(Handler handler, ConsentInformation consentInformation, Activity activity, UmpConsent.RequestState requestState, Runnable callback) {
        this.handler = handler;
        this.consentInformation = consentInformation;
        this.activity = activity;
        this.requestState = requestState;
        this.callback = callback;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        // Drops the 10-second timeout runnable so that it cannot run onFailure after this success.
        handler.removeCallbacksAndMessages(null);
        Logger logger = UmpConsent.logger;
        logger.debug("RequestConsentInfoUpdate successfully, " + UmpConsent.describeConsentInfo(consentInformation));
        Activity activity = this.activity;
        UmpConsentStatus consentStatus = UmpConsent.getConsentStatus(activity);
        logger.debug("Cache last consent status in requestUmp: " + consentStatus.getName());
        UmpConfigStore.saveLastConsentStatus(activity, consentStatus.getName());
        if (!requestState.timedOut) {
            if (callback != null) {
                callback.run();
            }
        } else {
            logger.debug("Already timeout, don't call onSuccess callback");
        }
    }
}
