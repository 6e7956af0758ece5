package app.background;

import android.view.View;
import android.widget.FrameLayout;

import com.velvotra.core.AdsManager;

/**
 * When a banner ad shows, reveals the container and drops the pro placeholder.
 */
public final class AdShowedListener implements AdsManager.BannerAdListener {
    public final VeldeTorFragment fragment;

    @Override
    public final void onAdShowed() {
        VeldeTorFragment fragment = this.fragment;
        FrameLayout adsContainer = fragment.adsContainer;
        adsContainer.setVisibility(View.VISIBLE);
        View bannerProView = fragment.bannerProView;
        if (bannerProView != null) {
            adsContainer.removeView(bannerProView);
        }

    }

    public AdShowedListener(VeldeTorFragment fragment) {
        this.fragment = fragment;
    }
}
