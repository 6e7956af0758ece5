/*
 * Listens for banner display on StoreCenterActivity. It sets the padding and ad container visible
 * or gone depending on the outcome, then shows the bottom card in both cases.
 */
package com.welvelix.photoeditor.main.ui.activity;

import android.view.View;

import com.velvotra.core.AdsManager;

public final class StoreCenterBannerAdListener implements AdsManager.BannerAdListener {

    public final StoreCenterActivity activity;
    public final View adView;

    public StoreCenterBannerAdListener(StoreCenterActivity activity, View adView) {
        this.activity = activity;
        this.adView = adView;
    }

    @Override
    public void onAdFailedToShow() {
        activity.bottomCardPadding.setVisibility(View.GONE);
        activity.adsContainer.setVisibility(View.GONE);
        activity.showBottomCard();
    }

    @Override
    public void onAdShowed() {
        activity.bottomCardPadding.setVisibility(View.VISIBLE);
        activity.adsContainer.setVisibility(View.VISIBLE);
        // adView is removed from the container once the banner shows, and a null adView skips the
        // removal.
        if (adView != null) {
            activity.adsContainer.removeView(adView);
        }
        activity.showBottomCard();
    }
}
