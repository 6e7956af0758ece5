/*
 * Receives the show result for a native ad that NativeAdLoadedListener started, and records it on
 * the owning NativeAdHelper. A successful show sets the helper's isShowing flag. A failed show
 * clears that flag, then either hides the ad container or fills the content container with the
 * config's own layout.
 */
package ads.helper;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.velvotra.core.AdsManager;

/**
 * 广告展示监听器
 */
public final class AdShowCallback implements AdsManager.AdShowListener {
    public final NativeAdHelper helper;
    public final NativeAdHelper.NativeAdConfig config;
    public final ViewGroup adContainer;
    public final FragmentActivity activity;
    public final ViewGroup contentContainer;

    public AdShowCallback(NativeAdHelper nativeAdHelper, NativeAdHelper.NativeAdConfig nativeAdConfig, ViewGroup viewGroup, FragmentActivity fragmentActivity, ViewGroup viewGroup2) {
        this.helper = nativeAdHelper;
        this.config = nativeAdConfig;
        this.adContainer = viewGroup;
        this.activity = fragmentActivity;
        this.contentContainer = viewGroup2;
    }

    @Override // com.velvotra.core.AdsManager.AdShowListener
    public final void onAdShowed() {
        this.helper.isShowing = true;
    }

    @Override // com.velvotra.core.AdsManager.AdShowListener
    public final void onAdFailedToShow() {
        NativeAdHelper.logger.debug("onAdFailedToShow enter");
        this.helper.isShowing = false;
        // With a custom layout the whole ad area is hidden. Otherwise the content container gets
        // the fallback layout below.
        if (this.config.isCustomLayout()) {
            this.adContainer.setVisibility(View.GONE);
            return;
        }
        LayoutInflater from = LayoutInflater.from(this.activity);
        int layoutId = this.config.getLayoutId();
        ViewGroup viewGroup = this.contentContainer;
        // The view is inflated against the container but not attached, so addView adds it exactly
        // once, at full width and wrapped height.
        viewGroup.addView(from.inflate(layoutId, viewGroup, false), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
