/*
 * Listens for ad display on StoreCenterActivity and shows the bottom card whether the ad displays
 * or fails.
 */
package com.welvelix.photoeditor.main.ui.activity;

import android.view.View;

import com.velvotra.core.AdsManager;

public final class StoreCenterAdShowListener implements AdsManager.AdShowListener {

    public final StoreCenterActivity activity;

    public StoreCenterAdShowListener(StoreCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToShow() {
        StoreCenterActivity.LOG.info("==> onAdFailedToShow", null);
        // On failure, the padding and the ad container are hidden before the card is shown, so no
        // empty ad slot remains.
        activity.bottomCardPadding.setVisibility(View.GONE);
        activity.adsContainer.setVisibility(View.GONE);
        activity.showBottomCard();
    }

    @Override
    public void onAdShowed() {
        StoreCenterActivity.LOG.info("==> onAdShowed", null);
        // On success, the visibility of the padding and the container is left unchanged.
        activity.showBottomCard();
    }
}
