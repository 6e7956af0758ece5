/*
 * Shows the bottom ad card of the cutout screen once a banner ad is displayed, and removes the pro
 * banner placeholder from that card if one was added.
 */
package com.welvelix.photoeditor.main.ui.activity;

import android.view.View;

import com.velvotra.core.AdsManager;

public final class FunctionCutoutAdListener implements AdsManager.BannerAdListener {
    public final FunctionCutoutActivity activity;

    public FunctionCutoutAdListener(FunctionCutoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdShowed() {
        FunctionCutoutActivity activity1 = activity;
        activity1.adsBottomCardContainer.setVisibility(View.VISIBLE);
        View placeView = activity1.proBannerPlaceView;
        if (placeView != null) {
            // Removing the placeholder leaves the card to the ad; a null placeholder means there
            // is nothing to remove.
            activity1.adsBottomCardContainer.removeView(placeView);
        }
    }
}
