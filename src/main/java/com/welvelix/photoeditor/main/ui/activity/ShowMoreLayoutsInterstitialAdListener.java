/*
 * Logs interstitial ad outcomes for the layouts screen. A failure hides both the top and bottom ad
 * containers. A successful show only logs, so any visibility set earlier stays.
 */
package com.welvelix.photoeditor.main.ui.activity;

import android.view.View;

import com.velvotra.core.AdsManager.AdShowListener;

public final class ShowMoreLayoutsInterstitialAdListener implements AdShowListener {

    public final ShowMoreLayoutsActivity activity;

    public ShowMoreLayoutsInterstitialAdListener(ShowMoreLayoutsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToShow() {
        ShowMoreLayoutsActivity.LOG.info("==> onAdFailedToShow", null);
        activity.topAdContainer.setVisibility(View.GONE);
        activity.bottomAdContainer.setVisibility(View.GONE);
    }

    @Override
    public void onAdShowed() {
        ShowMoreLayoutsActivity.LOG.info("==> onAdShowed", null);
    }
}
