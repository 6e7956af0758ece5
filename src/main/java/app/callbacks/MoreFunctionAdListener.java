/*
 * Reacts to the result of showing an ad on the more-functions screen. Success is only logged,
 * while failure also sets the bottom card that holds the ad list to GONE, which removes it from
 * the layout and leaves no empty space.
 */
package app.callbacks;

import android.view.View;

import com.minebex.editor.main.ui.MoreFunctionActivity;

public final class MoreFunctionAdListener implements com.velvotra.core.AdsManager.AdShowListener {
    public final MoreFunctionActivity activity;

    public MoreFunctionAdListener(MoreFunctionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdShowed() {
        MoreFunctionActivity.LOG.debug("==> onAdShowed", null);
    }

    @Override
    public final void onAdFailedToShow() {
        MoreFunctionActivity.LOG.debug("==> onAdFailedToShow", null);
        activity.adsListBottomCardContainer.setVisibility(View.GONE);
    }
}
