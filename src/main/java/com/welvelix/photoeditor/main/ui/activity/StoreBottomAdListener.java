/*
 * Reacts to a failed show of the store's bottom native ad by hiding both the ad container and the
 * padding kept under the list for it.
 */
package com.welvelix.photoeditor.main.ui.activity;

import android.view.View;

import com.velvotra.core.AdsManager;

/**
 * The store's bottom native card: when the ad cannot show, its container and the list's bottom
 * padding are hidden.
 */
public final class StoreBottomAdListener implements AdsManager.AdShowListener {
    public final StoreCenterActivity activity;

    public StoreBottomAdListener(StoreCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToShow() {
        // Each view is hidden on its own null check, so a missing one does not stop the other from
        // being hidden.
        if (activity.adsContainer != null) {
            activity.adsContainer.setVisibility(View.GONE);
        }
        if (activity.bottomCardPadding != null) {
            activity.bottomCardPadding.setVisibility(View.GONE);
        }
    }
}
