/*
 * Banner listener for the double-expose fragment. When the banner appears, it reaches directly
 * into the fragment's public views.
 */
package exposehelpers;

import android.view.View;

import com.welvelix.photoeditor.components.effects.fragments.DoubleExposeFragment;

/**
 * Called once the bottom banner of the double-expose screen is shown.
 */
public final class BannerAdCallback implements com.velvotra.core.AdsManager.BannerAdListener {
    public final DoubleExposeFragment fragment;

    public BannerAdCallback(DoubleExposeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAdShowed() {
        // The container shows and the pro placeholder gives its place to the banner.
        fragment.adsBottomCardContainer.setVisibility(View.VISIBLE);
        View proBannerView = fragment.proBannerView;
        // The pro placeholder may be absent, so it is removed only when the fragment holds one;
        // the banner then has the container to itself.
        if (proBannerView != null) {
            fragment.adsBottomCardContainer.removeView(proBannerView);
        }
    }
}
