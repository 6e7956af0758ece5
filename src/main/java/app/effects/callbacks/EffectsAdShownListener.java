package app.effects.callbacks;

import android.view.View;

import com.velvotra.core.AdsManager;
import com.welvelix.photoeditor.components.effects.fragments.LightFxFragment;

/** Shows the bottom ad container and removes the placeholder view once the banner ad is shown. */
public final class EffectsAdShownListener implements AdsManager.BannerAdListener {
    public final LightFxFragment fragment;

    public EffectsAdShownListener(LightFxFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdShowed() {
        LightFxFragment lightFxFragment = fragment;
        // The container is made visible before the placeholder is removed, so the shown banner is
        // never inside a hidden parent.
        lightFxFragment.adsBottomCardContainer.setVisibility(View.VISIBLE);
        // removeView is skipped when no placeholder view is held.
        if (lightFxFragment.bannerProPlaceView != null) {
            lightFxFragment.adsBottomCardContainer.removeView(lightFxFragment.bannerProPlaceView);
        }
    }
}
