/*
 * Logs the outcome of an interstitial ad for the poster center screen. A failure also hides the
 * bottom ad container, just as the banner listener does. A success only logs and leaves visibility
 * as it is.
 */
package com.welvelix.photoeditor.main.ui.activity;

import android.view.View;

import com.velvotra.core.AdsManager.AdShowListener;

public final class PosterCenterInterstitialAdListener implements AdShowListener {

    public final PosterCenterActivity activity;

    public PosterCenterInterstitialAdListener(PosterCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToShow() {
        PosterCenterActivity.LOG.info("==> onAdFailedToShow", null);
        activity.adsBottomCardContainer.setVisibility(View.GONE);
    }

    @Override
    public void onAdShowed() {
        PosterCenterActivity.LOG.info("==> onAdShowed", null);
    }
}
