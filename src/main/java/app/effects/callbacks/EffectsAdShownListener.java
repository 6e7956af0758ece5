package app.effects.callbacks;

import android.view.View;

import com.velvotra.core.AdsManager;
import com.welvelix.photoeditor.components.effects.fragments.FenroVelFragment;

/** Shows the bottom ad container and removes the placeholder view once the banner ad is shown. */
public final class EffectsAdShownListener implements AdsManager.BannerAdListener {
    public final FenroVelFragment fragment;

    public EffectsAdShownListener(FenroVelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdShowed() {
        FenroVelFragment fenroVelFragment = fragment;
        // The container is made visible before the placeholder is removed, so the shown banner is
        // never inside a hidden parent.
        fenroVelFragment.adsBottomCardContainer.setVisibility(View.VISIBLE);
        // removeView is skipped when no placeholder view is held.
        if (fenroVelFragment.bannerProPlaceView != null) {
            fenroVelFragment.adsBottomCardContainer.removeView(fenroVelFragment.bannerProPlaceView);
        }
    }
}
