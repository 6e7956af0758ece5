/*
 * Relays the full-screen lifecycle of one shown app-open ad to a show listener. A dismissal, a
 * show failure or a successful show each release the slot's stored ad before the matching listener
 * method runs, so the slot never offers an ad that has already been used. Clicks and impressions
 * only log, and a click is forwarded as well.
 */
package ads.max;

import androidx.annotation.NonNull;

import com.velvotra.core.AdsManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AppOpenFullScreenCallback extends FullScreenContentCallback {
    public final AppOpenAd ad;
    /**
     * Slot whose appOpenAd field is cleared once this showing ends or starts.
     */
    public final AppOpenManager.AppOpenSlot slot;
    /**
     * May be null; every forwarding method checks for null before calling it.
     */
    public final AdsManager.AdActionListener listener;

    public AppOpenFullScreenCallback(AppOpenManager.AppOpenSlot slot, AppOpenShowListener listener, AppOpenAd ad) {
        this.slot = slot;
        this.listener = listener;
        this.ad = ad;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Clearing before notifying means the listener sees an empty slot if it asks for readiness
        // or starts a reload.
        slot.appOpenAd = null;
        AdsManager.AdActionListener l2 = listener;
        if (l2 != null) {
            l2.onAdClosed();
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        AppOpenManager.AppOpenSlot.LOG.error("==> onAdFailedToShowFullScreenContent, errCode: " + adError.getCode() + ", msg: " + adError.getMessage(), null);
        slot.appOpenAd = null;
        AdsManager.AdActionListener l2 = listener;
        if (l2 != null) {
            l2.onAdFailedToShow();
        }
    }

    @Override
    public final void onAdImpression() {
        AppOpenManager.AppOpenSlot.LOG.debug("==> onAdImpression");
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        AppOpenManager.AppOpenSlot.LOG.debug("==> onAdShowedFullScreenContent, adUnitId: " + ad.getAdUnitId());
        // The ad is released as soon as it appears, not on dismissal, because a shown ad cannot be
        // shown again.
        slot.appOpenAd = null;
        AdsManager.AdActionListener l2 = listener;
        if (l2 != null) {
            l2.onAdShowed();
        }
    }

    @Override
    public final void onAdClicked() {
        AppOpenManager.AppOpenSlot.LOG.debug("==> onAdClicked");
        AdsManager.AdActionListener l2 = listener;
        if (l2 != null) {
            l2.onAdClicked();
        }
    }
}
