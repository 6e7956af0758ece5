/*
 * Banner listener that only writes one debug log line when the ad shows and one when it fails to
 * show. It changes no state.
 */
package adcallback;

import com.velvotra.core.AdsManager;
import com.velvotra.director.AdsDebugActivity;

/**
 * Listens to the ads debug screen's test banner ("B_Test") and logs whether it showed.
 */
public final class BannerAdCallback implements AdsManager.BannerAdListener {
    @Override
    public void onAdShowed() {
        AdsDebugActivity.t.debug("B_Test showed");
    }

    @Override
    public void onAdFailedToShow() {
        AdsDebugActivity.t.debug("B_Test failed to show");
    }
}
