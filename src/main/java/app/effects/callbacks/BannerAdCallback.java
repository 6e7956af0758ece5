/*
 * When a banner ad is shown, makes the neon fragment's bottom ad container visible and removes the
 * pro placeholder's root view from it, so the ad takes the placeholder's place.
 */
package app.effects.callbacks;

import android.view.View;

import com.velvotra.core.AdsManager;
import com.welvelix.photoeditor.components.effects.fragments.NeonEditFragment;

public final class BannerAdCallback implements AdsManager.BannerAdListener {
    public final NeonEditFragment fragment;

    public BannerAdCallback(NeonEditFragment neonEditFragment) {
        this.fragment = neonEditFragment;
    }

    @Override
    public void onAdShowed() {
        NeonEditFragment neonEditFragment = fragment;
        neonEditFragment.binding.adsBottomCardContainer.setVisibility(View.VISIBLE);
        neonEditFragment.binding.adsBottomCardContainer.removeView(neonEditFragment.binding.bottomBannerProPlaceView.getRoot());
    }
}
