/*
 * Receives the dismissal of a consent form opened from AdsDebugActivity and logs whether the form
 * was shown or failed. In both cases it caches the current consent status name. It runs no
 * callback, so apart from logging, its only effect is the stored status.
 */
package consent;

import android.app.Activity;

import com.velvotra.core.ump.UmpConsentStatus;
import com.velvotra.director.AdsDebugActivity;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

import app.log2.Logger;

public final class ShowConsentFormListener implements ConsentForm.OnConsentFormDismissedListener {
    public final Activity activity;

    public ShowConsentFormListener(AdsDebugActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsentFormDismissed(FormError formError) {
        Logger logger = UmpConsent.logger;
        if (formError != null) {
            logger.error("Failed to show ump form, error: " + formError.getMessage() + ", code: " + formError.getErrorCode(), null);
        } else {
            logger.debug("Show ump form successfully");
        }
        // The status is read from the SDK rather than from the form, so it is stored even after an
        // error.
        Activity activity = this.activity;
        UmpConsentStatus consentStatus = UmpConsent.getConsentStatus(activity);
        logger.debug("Cache last consent status in showUmpFormAgain:" + consentStatus.getName());
        UmpConfigStore.saveLastConsentStatus(activity, consentStatus.getName());
    }
}
