/*
 * Reacts to an ad's show result for a store preview screen. It logs both outcomes and, when the ad
 * fails to show, hides the ad container so no empty space remains.
 */
package com.welvelix.photoeditor.main.ui.activity;

import android.view.View;

import com.velvotra.core.AdsManager;

public final class AdCallbackListener implements AdsManager.AdShowListener {
    public final StoreCenterPreviewActivity activity;

    public AdCallbackListener(final StoreCenterPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToShow() {
        StoreCenterPreviewActivity.LOG.debug("==> onAdFailedToShow", null);
        this.activity.adContainer.setVisibility(View.GONE);
    }

    @Override
    public final void onAdShowed() {
        StoreCenterPreviewActivity.LOG.debug("==> onAdShowed", null);
    }
}
