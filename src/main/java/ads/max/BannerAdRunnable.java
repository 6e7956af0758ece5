/*
 * Runnable that attaches a prepared AppLovin MAX banner view to a container and starts loading it.
 * The view's size depends on whether the container wraps its content. Listener, layout, revenue
 * reporting and extras are all set before loadAd, which runs last.
 */
package ads.max;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.velvotra.core.AdsManager;
import com.velvotra.core.model.AdType;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;

import java.util.Map;

public final class BannerAdRunnable implements Runnable {
    public final MaxBannerProvider bannerProvider;
    public final MaxAdView adView;
    public final String scene;
    public final AdsManager.BannerAdListener revenueCallback;
    public final ViewGroup container;
    public final Activity activity;

    public BannerAdRunnable(MaxBannerProvider bannerProvider, MaxAdView adView, String scene, AdsManager.BannerAdListener revenueCallback, ViewGroup container, Activity activity) {
        this.bannerProvider = bannerProvider;
        this.adView = adView;
        this.scene = scene;
        this.revenueCallback = revenueCallback;
        this.container = container;
        this.activity = activity;
    }

    @Override
    public void run() {
        adView.setListener(new AdViewListener(bannerProvider, scene, adView, revenueCallback));

        final ViewGroup.LayoutParams containerLayoutParams = container.getLayoutParams();
        // A wrap-content container gets an adaptive banner whose height comes from the activity;
        // 50 dp at density 2.0 becomes 100 px.
        if (containerLayoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            final int heightDp = MaxAdFormat.BANNER.getAdaptiveSize(activity).getHeight();
            final int heightPx = AppLovinSdkUtils.dpToPx(bannerProvider.context, heightDp);
            adView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightPx));
            adView.setExtraParameter("adaptive_banner", "true");
        } else {
            // A container with a set height is filled completely, and adaptive sizing is turned
            // off.
            adView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            adView.setExtraParameter("adaptive_banner", "false");
        }

        final Context context = container.getContext();
        // The lambda reads impressionId when revenue arrives, not when it is registered.
        adView.setRevenueListener(ad -> IlrdReportHelper.reportIlrd(context, AdType.Banner, ad, scene, bannerProvider.impressionId, bannerProvider.adConfig));
        // Set before the caller's extras, so a "scene" key in those extras overwrites this value.
        adView.setLocalExtraParameter("scene", scene);
        container.addView(adView);
        Map<String, Object> localExtraParameters = revenueCallback != null ? revenueCallback.getLocalExtraParameters() : null;
        if (localExtraParameters != null) {
            for (Map.Entry<String, Object> entry : localExtraParameters.entrySet()) {
                adView.setLocalExtraParameter(entry.getKey(), entry.getValue());
            }
        }

        // Requested last, once the listener, size, extras and parent are all in place.
        adView.loadAd();
    }
}
