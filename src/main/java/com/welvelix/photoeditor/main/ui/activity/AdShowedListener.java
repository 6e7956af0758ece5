/*
 * Shows the correction activity's bottom ad container once the banner listener fires, and drops
 * the placeholder view from that container.
 */
package com.welvelix.photoeditor.main.ui.activity;

import android.view.View;

import com.velvotra.core.AdsManager;

public final class AdShowedListener implements AdsManager.BannerAdListener {
    public final CorrectionActivity activity;

    public AdShowedListener(CorrectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdShowed() {
        activity.adsBottomCardContainer.setVisibility(View.VISIBLE);
        View view = activity.bottomBannerProPlaceView;
        // A null placeholder is skipped, but the container is made visible either way.
        if (view != null) {
            activity.adsBottomCardContainer.removeView(view);
        }
    }
}
