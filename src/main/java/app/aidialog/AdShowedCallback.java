/*
 * Banner listener that, once a banner is shown, makes the host fragment's ads container visible
 * and removes the placeholder pro banner view from it when that view was found.
 */
package app.aidialog;

import android.view.View;

import com.velvotra.core.AdsManager;

public final class AdShowedCallback implements AdsManager.BannerAdListener {
    public final AiFunctionBaseDialogFragment host;

    public AdShowedCallback(AiFunctionBaseDialogFragment host) {
        this.host = host;
    }

    @Override
    public final void onAdShowed() {
        AiFunctionBaseDialogFragment host = this.host;

        host.adsContainer.setVisibility(View.VISIBLE);
        if (host.bottomBannerView != null) {
            host.adsContainer.removeView(host.bottomBannerView);
        }
    }
}
