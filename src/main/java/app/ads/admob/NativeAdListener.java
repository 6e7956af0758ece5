/*
 * Relays native ad events to MaxNativeAdHolder's registry of ad event listeners, tagging each with
 * the placement and request id held in inherited fields. Click, close and impression events are
 * relayed only when a placement is set, so events that arrive before one is assigned are dropped.
 * A load failure clears the holder's ad and loading time, then hands doLoadAd to the retry helper.
 */
package app.ads.admob;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.velvotra.core.AdsManager;
import com.velvotra.core.model.AdType;
import com.google.android.gms.ads.LoadAdError;

import java.util.ArrayList;

public final class NativeAdListener extends MaxNativeAdHolder.NativeAdCallback {
    public final MaxNativeAdHolder owner;

    public NativeAdListener(MaxNativeAdHolder maxNativeAdHolder) {
        this.owner = maxNativeAdHolder;
    }

    @Override
    public void onAdClicked() {
        MaxNativeAdHolder.LOG.debug("==> onAdClicked");
        // A null or empty placement skips notification entirely.
        if (!TextUtils.isEmpty(placement)) {
            ArrayList<AdsManager.AdEventListener> adEventListeners = owner.listenerRegistry.listeners;
            if (!adEventListeners.isEmpty()) {
                // Copied once before the loop, so every listener receives the same placement and
                // id.
                String placementName = placement;
                String impressionId = requestId;
                for (AdsManager.AdEventListener adEventListener : adEventListeners) {
                    adEventListener.onAdClicked(AdType.Native, placementName, impressionId);
                }
            }
        }
    }

    @Override
    public void onAdClosed() {
        MaxNativeAdHolder.LOG.debug("==> onAdClosed");
        if (!TextUtils.isEmpty(placement)) {
            ArrayList<AdsManager.AdEventListener> adEventListeners = owner.listenerRegistry.listeners;
            if (!adEventListeners.isEmpty()) {
                String placementName = placement;
                String impressionId = requestId;
                for (AdsManager.AdEventListener adEventListener : adEventListeners) {
                    adEventListener.onAdClosed(AdType.Native, placementName, impressionId);
                }
            }
        }
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        MaxNativeAdHolder.LOG.error("==> onAdFailedToLoad, errorCode: " + loadAdError.getCode() + ", msg: " + loadAdError.getMessage(), null);

        owner.nativeAd = null;
        // Zeroing loadStartTime marks that no load is in progress before the retry is scheduled.
        owner.loadStartTime = 0L;

        // Passes doLoadAd rather than loadAd, and the retry helper is not reset here.
        owner.retryPolicy.scheduleRetry(owner::doLoadAd);
    }

    @Override
    public void onAdImpression() {
        MaxNativeAdHolder.LOG.debug("==> onAdImpression");
        if (!TextUtils.isEmpty(placement)) {
            String placementName = placement;
            String impressionId = requestId;
            // Impressions go through the registry's forEach, whereas clicks and closes walk the
            // listener list directly.
            owner.listenerRegistry.forEach(listener -> listener.onAdImpression(AdType.Native, placementName, impressionId));
        }
    }
}
