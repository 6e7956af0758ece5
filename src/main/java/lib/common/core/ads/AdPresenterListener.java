/*
 * Connects a feeds ad page to its presenter: a loaded ad is shown on the page at once, failures
 * and clicks are only logged, and closing the ad finishes the page.
 */
package lib.common.core.ads;

import com.welvelix.common.ad.FeedsAdActivity;

import lib.common.core.ads.presenter.PresenterListener;

/** FeedsAdActivity's listener: shows the feeds ad once it is loaded, closes the page with the ad. */
public final class AdPresenterListener implements PresenterListener {
    public final FeedsAdActivity activity;

    public AdPresenterListener(FeedsAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void showAd(String provider) {
        // A page that is already finishing, or that has no presenter, shows nothing; the provider
        // name is not used.
        if (activity.isFinishing() || activity.presenter == null) {
            return;
        }
        activity.presenter.show(activity, "");
    }

    @Override
    public void onAdFailed() {
        FeedsAdActivity.logger.warn("Failed to load feeds ad");
    }

    @Override
    public void onAdClicked() {
        FeedsAdActivity.logger.debug("Feeds ad clicked");
    }

    @Override
    public void onAdClosed() {
        activity.finish();
    }
}
