/*
 * Show-phase listener that forwards MAX display, hide, click and display-failure events to the
 * show callback. After a hide or a failed display it drops the loader's ad, so isReady turns false
 * and the next load creates a new MaxAppOpenAd.
 */
package ads.max;

import androidx.annotation.NonNull;

import com.velvotra.core.AdsManager;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;

public final class MaxShowListener extends AppOpenManager.MaxLoadListenerAdapter {
    public final AppOpenManager.MaxAppOpenAdLoader loader;
    public final String scene;
    public final AdsManager.AdActionListener callback;

    public MaxShowListener(AppOpenManager.MaxAppOpenAdLoader loader, String scene, AppOpenShowListener callback) {
        this.loader = loader;
        this.scene = scene;
        this.callback = callback;
    }

    @Override
    public void onAdDisplayed(@NonNull MaxAd ad) {
        AppOpenManager.MaxAppOpenAdLoader.LOG.debug("==> onAdDisplayed, scene: " + scene);
        callback.onAdShowed();
    }

    @Override
    public void onAdHidden(@NonNull MaxAd ad) {
        AppOpenManager.MaxAppOpenAdLoader.LOG.debug("==> onAdHidden, scene: " + scene);
        // The callback runs before the ad is dropped, while the loader still holds it.
        callback.onAdClosed();
        loader.maxAppOpenAd = null;
    }

    @Override
    public void onAdClicked(@NonNull MaxAd ad) {
        AppOpenManager.MaxAppOpenAdLoader.LOG.debug("==> onAdClicked, scene: " + scene);
        callback.onAdClicked();
    }

    @Override
    public void onAdDisplayFailed(@NonNull MaxAd ad, @NonNull MaxError error) {
        AppOpenManager.MaxAppOpenAdLoader.LOG.error("==> onAdDisplayFailed, errCode: " + error.getCode() + ", msg: " + error.getMessage() + ", scene: " + scene, null);
        callback.onAdFailedToShow();
        // A failed display is dropped like a hidden one, so the same ad is never shown twice.
        loader.maxAppOpenAd = null;
    }
}
