/*
 * Receives the dismissal of the form opened by loadAndShowConsentFormIfRequired in
 * UmpConsent.handleUmp. Without an error it caches the current consent status name; with one it
 * only logs the code and message. In both cases the callback runs afterwards, and in handleUmp
 * that callback is the caller's onComplete.
 */
package consent;

import android.app.Activity;


import com.velvotra.core.ump.UmpConsentStatus;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

import app.log2.Logger;

/**
 * Callback for consentForm.
 */
public final class LoadAndShowConsentFormListener implements ConsentForm.OnConsentFormDismissedListener {
    public final Activity activity;
    public final Runnable callback;

    public LoadAndShowConsentFormListener(Activity activity, Runnable callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onConsentFormDismissed(FormError formError) {
        Logger logger = UmpConsent.logger;
        if (formError != null) {
            logger.error("Failed to loadAndShowConsentFormIfRequired. Error: " + String.format("%s: %s", formError.getErrorCode(), formError.getMessage()), null);
        } else {
            logger.debug("LoadAndShowConsentFormIfRequired successfully");
            Activity activity = this.activity;
            UmpConsentStatus consentStatus = UmpConsent.getConsentStatus(activity);
            logger.debug("Cache last consent status in loadAndShowConsentFormIfRequired:" + consentStatus.getName());
            UmpConfigStore.saveLastConsentStatus(activity, consentStatus.getName());
        }
        // Also runs after an error, so the consent flow still finishes when the form could not
        // load or show.
        if (callback != null) {
            callback.run();
        }
    }
}
