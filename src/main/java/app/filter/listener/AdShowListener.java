/*
 * When a banner ad appears, shows the fragment's bottom ad container and, if a pro placeholder
 * view exists, removes that placeholder from the container.
 */
package app.filter.listener;

import android.view.View;

/**
 * 广告展示的回调，用来切换广告的显示状态
 */
public final class AdShowListener implements com.velvotra.core.AdsManager.BannerAdListener {
    public final FilterAdjustFragment fragment;

    public AdShowListener(FilterAdjustFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdShowed() {
        FilterAdjustFragment fragment = this.fragment;
        fragment.adsBottomContainer.setVisibility(View.VISIBLE);

        View proView = fragment.bottomProPlaceView;
        if (proView != null) {
            fragment.adsBottomContainer.removeView(proView);
        }
    }
}
