/* Stand-in for Google's User Messaging Platform (com.google.android.ump:user-messaging-platform), which the Maven
 * registry does not serve. Its consent server cannot be reached here: every request answers with an error, the
 * consent status stays unknown and no form is available. */
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

public final class UserMessagingPlatform {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final ConsentInformation CONSENT_INFORMATION = new OfflineConsentInformation();

    private UserMessagingPlatform() {
    }

    @NonNull
    public static ConsentInformation getConsentInformation(@NonNull Context context) {
        return CONSENT_INFORMATION;
    }

    /** No consent information was ever fetched, so no form can be shown: the listener gets an error. */
    public static void loadAndShowConsentFormIfRequired(@NonNull Activity activity, @NonNull ConsentForm.OnConsentFormDismissedListener listener) {
        // Always posts an INTERNET_ERROR to the main thread; the real library calls back with null
        // when no form is required.
        MAIN.post(() -> listener.onConsentFormDismissed(
                new FormError(FormError.ErrorCode.INTERNET_ERROR, "Consent information could not be fetched.")));
    }

    public static void showPrivacyOptionsForm(@NonNull Activity activity, @NonNull ConsentForm.OnConsentFormDismissedListener listener) {
        MAIN.post(() -> listener.onConsentFormDismissed(
                new FormError(FormError.ErrorCode.INVALID_OPERATION, "Privacy options form is not available.")));
    }

    /** Consent information of a device that cannot reach the consent server. */
    private static final class OfflineConsentInformation implements ConsentInformation {
        @Override
        public void requestConsentInfoUpdate(@NonNull Activity activity, @NonNull ConsentRequestParameters params,
                                             @NonNull OnConsentInfoUpdateSuccessListener onSuccess,
                                             @NonNull OnConsentInfoUpdateFailureListener onFailure) {
            // Every update fails on the main thread and onSuccess is never called; the real
            // library asks the consent server.
            MAIN.post(() -> onFailure.onConsentInfoUpdateFailure(
                    new FormError(FormError.ErrorCode.INTERNET_ERROR, "Consent server could not be reached.")));
        }

        @Override
        public boolean canRequestAds() {
            return false;
        }

        @Override
        public int getConsentStatus() {
            return ConsentStatus.UNKNOWN;
        }

        @Override
        public boolean isConsentFormAvailable() {
            return false;
        }

        @NonNull
        @Override
        public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
            return PrivacyOptionsRequirementStatus.UNKNOWN;
        }

        @Override
        public void reset() {
        }
    }
}
