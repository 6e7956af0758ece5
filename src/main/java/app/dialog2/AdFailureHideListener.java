/*
 * When the ad fails to show, this hides the save dialog's ad container with GONE so it takes no
 * space; a successful show changes nothing.
 */
package app.dialog2;

import android.view.View;

import com.velvotra.core.AdsManager;

public final class AdFailureHideListener implements AdsManager.AdShowListener {
    public final SavePhotoProgressFragment fragment;

    public AdFailureHideListener(SavePhotoProgressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAdShowed() {
    }

    @Override
    public final void onAdFailedToShow() {
        this.fragment.adContainer.setVisibility(View.GONE);
    }
}
