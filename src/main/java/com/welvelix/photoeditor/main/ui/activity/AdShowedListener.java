package com.welvelix.photoeditor.main.ui.activity;

import android.view.View;

import com.velvotra.core.AdsManager;

/**
 * Shows the banner container once an ad is displayed.
 */
public final class AdShowedListener implements AdsManager.BannerAdListener {
    public final CorrectionActivity activity;

    public AdShowedListener(CorrectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdShowed() {
        activity.adContainer.setVisibility(View.VISIBLE);
        View view = activity.adPlaceholder;
        // The placeholder is removed only if it still exists, so a repeat call does nothing more.
        if (view != null) {
            activity.adContainer.removeView(view);
        }
    }
}
