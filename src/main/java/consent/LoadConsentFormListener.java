/*
 * Receives the dismissal of the form shown from the cached-info branch of UmpConsent.handleUmp.
 * Without an error it first calls the UmpCallback's onComplete and then caches the current consent
 * status name; with an error it logs the code and message instead.
 */
package consent;

import android.app.Activity;

import com.velvotra.core.ump.UmpConsentStatus;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

import app.log2.Logger;

public final class LoadConsentFormListener implements ConsentForm.OnConsentFormDismissedListener {
    public final UmpCallback callback;
    public final Activity activity;

    public LoadConsentFormListener(Activity activity, UmpCallback callback) {
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onConsentFormDismissed(FormError formError) {
        Logger logger = UmpConsent.logger;
        if (formError == null) {
            // The callback may be null, in which case only the status is cached.
            if (callback != null) {
                callback.onComplete();
            }
            Activity activity = this.activity;
            UmpConsentStatus consentStatus = UmpConsent.getConsentStatus(activity);
            logger.debug("Cache last consent status in loadAndShowConsentFormIfRequired:" + consentStatus.getName());
            UmpConfigStore.saveLastConsentStatus(activity, consentStatus.getName());
        } else {
            logger.error("Failed to loadAndShowConsentFormIfRequired, errorCode: " + formError.getErrorCode() + ", errorMsg: " + formError.getMessage(), null);
        }
    }
}
