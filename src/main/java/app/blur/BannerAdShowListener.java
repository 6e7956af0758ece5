/*
 * When the bottom banner ad is shown, this makes the fragment's ad container visible and removes
 * the placeholder view from it, if the fragment has one.
 */
package app.blur;

import android.view.View;

public final class BannerAdShowListener implements com.velvotra.core.AdsManager.BannerAdListener {
    public final BlurEditFragment fragment;

    public BannerAdShowListener(BlurEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAdShowed() {
        fragment.adsBottomContainer.setVisibility(View.VISIBLE);
        View proBannerView = fragment.proBannerView;
        if (proBannerView != null) {
            fragment.adsBottomContainer.removeView(proBannerView);
        }
    }
}
