/*
 * Reacts to the outcome of showing a native ad in the poster-download dialog by changing the
 * visibility of two views the caller hands in. Neither handler touches the ad itself, and the
 * success path is the only one that checks the dialog's state first.
 */
package ads.max;

import android.view.View;
import android.widget.LinearLayout;

import com.velvotra.core.AdsManager;

import app.dialog3.PosterDownloadDialog;

/**
 * Hears how the poster-download dialog's native ad went: a shown ad brings up the remove-ads
 * offer beside it, an ad that could not be shown leaves no empty container behind.
 */
public final class NativeAdShowCallback implements AdsManager.AdShowListener {
    public final View removeAdsView;
    public final LinearLayout adContainer;
    public final PosterDownloadDialog fragment;

    public NativeAdShowCallback(View removeAdsView, LinearLayout adContainer, PosterDownloadDialog fragment) {
        this.removeAdsView = removeAdsView;
        this.adContainer = adContainer;
        this.fragment = fragment;
    }

    @Override
    public void onAdShowed() {
        // The detach check keeps the remove-ads view hidden once the dialog has been detached,
        // while the failure path hides the container regardless.
        if (!fragment.isDetached()) {
            removeAdsView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAdFailedToShow() {
        adContainer.setVisibility(View.GONE);
    }
}
