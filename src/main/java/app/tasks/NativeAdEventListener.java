/*
 * Passes app-open ad callbacks from AdsManager on to a BaseAppOpenLandingActivity: it records that
 * the ad showed, and finishes the activity after the ad closes or fails to show.
 */
package app.tasks;

public final class NativeAdEventListener implements com.velvotra.core.AdsManager.AdActionListener {
    public final BaseAppOpenLandingActivity activity;

    public NativeAdEventListener(BaseAppOpenLandingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdClosed() {
        BaseAppOpenLandingActivity.LOG.debug("on app open ad closed");
        // isCloseCallbackCalled stops a repeated close callback from finishing the activity a
        // second time; a close that arrives while the activity is already finishing only logs.
        if (!this.activity.isFinishing() && !this.activity.isCloseCallbackCalled) {
            this.activity.finishActivity();
            this.activity.isCloseCallbackCalled = true;
            return;
        }
        BaseAppOpenLandingActivity.LOG.debug("finishing or has called mIsOnAdClosedCallbackCalled, dont' call again");
    }

    @Override
    public final void onAdFailedToShow() {
        BaseAppOpenLandingActivity.LOG.error("Fail to show app open ad", null);
        // Unlike onAdClosed, this path checks only isFinishing and not the close flag.
        if (!this.activity.isFinishing()) {
            
			this.activity.onAdFailedFinish();
        }
    }

    @Override
    public final void onAdShowed() {
        BaseAppOpenLandingActivity.LOG.debug("App open ad showed");
        this.activity.hasShownAd = true;
    }
}
