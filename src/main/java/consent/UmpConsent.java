/*
 * Runs the consent flow with Google's User Messaging Platform SDK. handleUmp uses the stored
 * status and a stored flag to choose between finishing at once, showing a form from recently
 * loaded info, or calling requestUmp first. requestUmp fetches fresh consent info with a 10-second
 * timeout. The listeners write the resulting status back through UmpConfigStore, and the next
 * handleUmp call reads it.
 */
package consent;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;


import com.velvotra.core.ump.UmpConsentStatus;
import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import java.util.Arrays;
import java.util.HashSet;


import ads.AdsUtils;

import app.log2.Logger;


public final class UmpConsent {

    public static final Logger logger = new Logger("AdsUmp");

    public static final HashSet<String> EEA_COUNTRY_CODES = new HashSet<>(Arrays.asList(
            "AT", "BE", "BG", "CZ", "CY", "DK", "DE", "EE", "EL", "ES", "FI", "FR", "HR",
            "HU", "IE", "IT", "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SI", "SK",
            "SE", "UK"));

    /**
     * Time of the last consent info request (elapsedRealtime); within {@link #CONSENT_VALID_MS}
     * the already loaded ConsentInformation is reused and the form is shown directly.
     */
    public static long lastRequestTime;
    public static boolean isDebug;

    public static Boolean consentFlag;

    /**
     * Returns the IAB TCF consent string kept under IABTCF_TCString in the app's default
     * preferences file (package name plus _preferences), or null when the string is absent.
     */
    public static String getTcString(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        if (preferences == null) {
            return null;
        }
        return preferences.getString("IABTCF_TCString", null);
    }

    /**
     * Cached consent info is reused for 10 minutes.
     */
    private static final long CONSENT_VALID_MS = 600000L;

    /**
     * The callback must be non-null, because every path calls it directly or through a method
     * reference.
     */
    public static void handleUmp(final Activity activity, final UmpCallback callback) {
        SharedPreferences preferences = activity.getSharedPreferences("th_ump_config", Context.MODE_PRIVATE);
        String lastConsentStatusString = preferences == null ? null : preferences.getString("last_consent_status", null);
        UmpConsentStatus lastConsentStatus = TextUtils.isEmpty(lastConsentStatusString) ?
                UmpConsentStatus.Unknown : UmpConsentStatus.parse(lastConsentStatusString);
        SharedPreferences configPreferences = activity.getSharedPreferences("th_ump_config", Context.MODE_PRIVATE);
        boolean shouldUseLastConsentStatus = configPreferences != null && configPreferences.getBoolean("use_last_consent_status_enabled", false);

        logger.debug("==> handleUmp, lastConsentStatus: " + lastConsentStatus.getName() + ", shouldUseLastConsentStatus: " + shouldUseLastConsentStatus);
        // Fast path: with the flag on and a stored status of NotRequired or Obtained, the caller
        // proceeds at once. requestUmp then runs with null callbacks only so that
        // ConsentInfoUpdateListener refreshes the stored status.
        if (shouldUseLastConsentStatus && (lastConsentStatus == UmpConsentStatus.NotRequired || lastConsentStatus == UmpConsentStatus.Obtained)) {
            logger.debug("UseLastConsentStatusEnabled is true. LastConsentStatus is " + lastConsentStatus.getName() + ", call onNetworkRequestComplete and onComplete immediately and requestUmp in background to update latest consent status");
            callback.onNetworkRequestComplete();
            callback.onComplete();
            requestUmp(activity, null, null);
        } else {
            // Cached info counts only when a request time is set, is under 10 minutes old and the
            // SDK knows a status. For example, a request 300000 ms ago passes because 300000 <
            // 600000, while one 700000 ms ago goes to requestUmp.
            boolean hasUmpCached = lastRequestTime > 0 && (SystemClock.elapsedRealtime() - lastRequestTime) < CONSENT_VALID_MS &&
                    UserMessagingPlatform.getConsentInformation(activity).getConsentStatus() != ConsentInformation.ConsentStatus.UNKNOWN;
            if (hasUmpCached) {
                // Actual show ump.
                logger.debug("Has cached ump, just show");
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, new LoadConsentFormListener(activity, callback));
                // The network step is reported 200 ms later on the main thread, without waiting
                // for the form to be dismissed.
                new Handler(Looper.getMainLooper()).postDelayed(callback::onNetworkRequestComplete, 200L);
            } else {
                // Only the first outcome of success, failure or timeout runs its lambda, because
                // requestUmp's timeout and listeners share a RequestState.
                requestUmp(activity, () -> {
                    // The consent info is there: the form shows if it is required, then the flow
                    // completes.
                    callback.onNetworkRequestComplete();
                    UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity,
                            new LoadAndShowConsentFormListener(activity, callback::onComplete));
                }, () -> {
                    // Without consent info the flow completes as it is.
                    callback.onNetworkRequestComplete();
                    callback.onComplete();
                });
            }
        }
    }

    /**
     * onSuccess and onFailure may be null. Debug mode with a hashed device id forces EEA geography
     * for that test device; otherwise no debug settings are sent.
     */
    public static void requestUmp(Activity activity, Runnable onSuccess, Runnable onFailure) {
        logger.debug("==> requestUmp");
        ConsentDebugSettings debugSettings = null;
        if (isDebug) {
            String androidId = AdsUtils.getHashedAndroidId(activity);
            if (androidId != null) {
                debugSettings = new ConsentDebugSettings.Builder(activity.getApplicationContext())
                        .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
                        .addTestDeviceHashedId(androidId)
                        .build();
            }
            logger.debug("IsDebugGeographyEeaEnabled: YES, TestDeviceId: " + androidId);
        }
        ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                .setConsentDebugSettings(debugSettings)
                .setTagForUnderAgeOfConsent(false).build();
        ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(activity.getApplicationContext());
        logger.debug("RequestConsentInfoUpdate start, " + describeConsentInfo(consentInformation));
        // Each request gets a fresh main-thread handler, so clearing its queue removes only this
        // request's timeout.
        final Handler handler = new Handler(Looper.getMainLooper());
        RequestState requestState = new RequestState();
        // If no listener answers within 10000 ms, onFailure runs here. A later answer then sees
        // timedOut and skips its callback, although a late success still caches the status.
        handler.postDelayed(() -> {
            // Timed out: the failure path runs now and a later answer is ignored.
            requestState.timedOut = true;
            if (onFailure != null) {
                onFailure.run();
            }
        }, 10_000);

        consentInformation.requestConsentInfoUpdate(activity, params, new ConsentInfoUpdateListener(handler, consentInformation, activity, requestState, onSuccess), formError -> {
            // Cancels the timeout first so that onFailure cannot run a second time from the
            // timeout.
            handler.removeCallbacksAndMessages(null);
            logger.error("RequestConsentInfoUpdate failed, errorCode: " + formError.getErrorCode() + ", errorMsg: " + formError.getMessage(), null);
            if (!requestState.timedOut && onFailure != null) {
                onFailure.run();
            }
        });
    }

    /**
     * Builds a one-line log summary of the SDK state, pairing the raw status int with its
     * UmpConsentStatus name.
     */
    public static String describeConsentInfo(ConsentInformation consentInformation) {
        return "canRequest: " + consentInformation.canRequestAds() + ", " +
                "consentStatus: " + consentInformation.getConsentStatus() + "(" + UmpConsentStatus.parse(consentInformation.getConsentStatus()).getName() + ")" + ", " +
                "isConsentFormAvailable: " + consentInformation.isConsentFormAvailable() + ", " +
                "PrivacyOptionsRequirementStatus: " + consentInformation.getPrivacyOptionsRequirementStatus().name();
    }

    /**
     * Converts the status the SDK currently holds for this context from its raw int through
     * UmpConsentStatus.parse.
     */
    public static UmpConsentStatus getConsentStatus(Context context) {
        return UmpConsentStatus.parse(UserMessagingPlatform.getConsentInformation(context).getConsentStatus());
    }

    /**
     * A per-request flag shared by the timeout runnable and both listeners; it is volatile so that
     * one callback's write is visible to the others.
     */
    public static final class RequestState {
        public volatile boolean timedOut;
    }
}
