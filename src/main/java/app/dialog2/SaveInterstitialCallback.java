/*
 * Logs whether the I_Save interstitial started by SavePhotoProgressFragment showed or failed, as a
 * tracking event with no parameters. The failure code is dropped, and closing the ad does nothing.
 */
package app.dialog2;

import androidx.annotation.Nullable;

import tracking.EventTracker;

import com.velvotra.core.AdsManager;

public final class SaveInterstitialCallback implements AdsManager.InterstitialAdListener {
    public final SavePhotoProgressFragment fragment;

    public SaveInterstitialCallback(SavePhotoProgressFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public final void onAdShowed() {
        EventTracker.getInstance().trackEvent("show_edit_save_inters_success",null);
    }

    @Override
    public final void onAdFailedToShow(@Nullable String code) {
        EventTracker.getInstance().trackEvent("show_edit_save_inters_error",null);
    }

    @Override
    public final void onAdClosed() {
    }
}
