/*
 * Sits between UmpConsent and the caller's UmpCallback, forwarding each callback first and
 * tracking consent events after. onNetworkRequestComplete decides whether a first-time or update
 * consent flow has begun and sets the matching flag in AdDirectorUtils. onComplete starts ad
 * loading, sends the completion event for each flag that is set and clears it, then initialises
 * every track handler. The flags are shared static state, so the start and completion events pair
 * up across these two callbacks.
 */
package com.velvotra.director;

import android.app.Activity;

import com.velvotra.core.AdsManager;
import com.velvotra.core.ump.UmpConsentStatus;
import com.google.android.ump.UserMessagingPlatform;
import com.welvelix.common.track.handler.TrackHandler;

import consent.UmpCallback;
import consent.UmpConsent;

import tracking.EventTracker;

import java.util.HashMap;

public final class UmpFlowListener implements UmpCallback {
    public final UmpCallback listener;
    public final Activity activity;
    /**
     * When true, the request result is tracked as success unless the consent status is Unknown,
     * which is tracked as fail.
     */
    public final boolean trackResult;

    public UmpFlowListener(UmpCallback listener, Activity activity, boolean trackResult) {
        this.listener = listener;
        this.activity = activity;
        this.trackResult = trackResult;
    }

    @Override
    public final void onNetworkRequestComplete() {
        AdDirectorUtils.logger.debug("handleUmp onNetworkRequestComplete");
        // A null listener is allowed; only the forwarding is skipped, and tracking still happens.
        if (listener != null) {
            listener.onNetworkRequestComplete();
        }
        if (trackResult) {
            UmpConsentStatus consentStatus = UmpConsent.getConsentStatus(activity);
            boolean isConsentStatusValid = consentStatus != UmpConsentStatus.Unknown;
            EventTracker.getInstance().trackEvent(
                    "th_ump_request_complete",
                    new HashMap<String, Object>() {{
                        put("result", isConsentStatusValid ? "success" : "fail");
                    }}
            );
        }
        // If can not request Ads, track the first UMP start
        if (!UserMessagingPlatform.getConsentInformation(activity).canRequestAds()) {
            EventTracker.getInstance().trackEvent("th_ump_first_handle_start", AdDirectorUtils.buildConsentInfo(activity));
            AdDirectorUtils.firstUmpHandling = true;
        } else if (UmpConsent.getConsentStatus(activity) == UmpConsentStatus.Required) {
            AdDirectorUtils.updateUmpHandling = true;
            EventTracker.getInstance().trackEvent("th_ump_update_handle_start", AdDirectorUtils.buildConsentInfo(activity));
        }
    }

    @Override
    public final void onComplete() {
        AdDirectorUtils.logger.debug("handleUmp onComplete");
        if (listener != null) {
            listener.onComplete();
        }
        // Ad loading starts on every completion, whatever consent result the flow ended with.
        AdsManager.getInstance().startLoading(activity);
        // Each flag is cleared after its event, so a later completion does not repeat it unless a
        // new start sets the flag again.
        if (AdDirectorUtils.firstUmpHandling) {
            EventTracker.getInstance().trackEvent("th_ump_first_handle_complete", AdDirectorUtils.buildConsentInfo(activity));
            AdDirectorUtils.firstUmpHandling = false;
        }
        if (AdDirectorUtils.updateUmpHandling) {
            EventTracker.getInstance().trackEvent("th_ump_update_handle_complete", AdDirectorUtils.buildConsentInfo(activity));
            AdDirectorUtils.updateUmpHandling = false;
        }
        // After ump message flow completes, init the track handlers
        for (Object handler : EventTracker.getInstance().eventListeners) {
            ((TrackHandler) handler).initNow();
        }
    }
}
