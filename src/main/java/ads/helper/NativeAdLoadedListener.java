/*
 * Receives the load result of a native ad started by NativeAdHelper.loadAndShowAd and decides
 * whether to show it. It bails out if the host is destroyed, prepares the view, and then shows
 * only a ready presenter to a non-pro user, placing it in the content container with an
 * AdShowCallback.
 */
package ads.helper;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import com.velvotra.core.AdsManager;

import app.log2.Logger;
import app.purchase.ProStatusChecker;

/**
 * 加载完信息流广告后的回调
 */
public final class NativeAdLoadedListener implements AdsManager.NativeAdLoadListener {
    public final NativeAdHelper helper;
    public final NativeAdHelper.NativeAdConfig config;
    public final FragmentActivity activity;
    public final ViewGroup adContainer;
    public final ViewGroup contentContainer;
    public final String placement;

    public NativeAdLoadedListener(NativeAdHelper nativeAdHelper, NativeAdHelper.NativeAdConfig nativeAdConfig, FragmentActivity fragmentActivity, ViewGroup viewGroup, ViewGroup viewGroup2, String str) {
        this.helper = nativeAdHelper;
        this.config = nativeAdConfig;
        this.activity = fragmentActivity;
        this.adContainer = viewGroup;
        this.contentContainer = viewGroup2;
        this.placement = str;
    }

    @Override // com.velvotra.core.AdsManager.NativeAdLoadListener
    public final void onNativeAdLoaded() {
        Lifecycle.State state = this.helper.lifecycleOwner.getLifecycle().getCurrentState();
        Lifecycle.State state2 = Lifecycle.State.DESTROYED;
        Logger logger2 = NativeAdHelper.logger;
        // A destroyed host gets no view work at all, not even prepareAdView.
        if (state == state2) {
            logger2.debug("Not Show NativeAd: LifecycleOwner is destroyed");
            return;
        }
        // Preparation runs before the readiness and pro checks, so it happens even when the ad
        // ends up not being shown.
        this.config.prepareAdView();
        if (this.helper.nativeAd == null || !this.helper.nativeAd.isReady()) {
            logger2.debug("Not Show NativeAd: adPresenter is null or not ready");
        } else if (ProStatusChecker.getInstance(this.activity).isProActive()) {
            logger2.debug("Not Show NativeAd: user is pro");
        } else {
            this.adContainer.setVisibility(View.VISIBLE);
            // Previous children are cleared so that the ad replaces whatever the container held.
            this.contentContainer.removeAllViews();
            this.helper.nativeAd.show(this.contentContainer, this.config.getAdStyle(), this.placement, new AdShowCallback(this.helper, this.config, this.adContainer, this.activity, this.contentContainer));
        }
    }
}
