/*
 * Reacts to a banner ad being shown by making the fragment's ad container visible and removing the
 * pro banner view from it.
 */
package app.background;

import android.view.View;
import android.widget.FrameLayout;

import com.velvotra.core.AdsManager;

public final class AdShowedListener implements AdsManager.BannerAdListener {
    public final EditCanvasFragment fragment;

    @Override
    public final void onAdShowed() {
        EditCanvasFragment fragment = this.fragment;
        FrameLayout adsContainer = fragment.adsContainer;
        adsContainer.setVisibility(View.VISIBLE);
        View bannerProView = fragment.bannerProView;
        // The pro banner view may never have been created, so removal is skipped when the field is
        // null.
        if (bannerProView != null) {
            adsContainer.removeView(bannerProView);
        }

    }

    public AdShowedListener(EditCanvasFragment fragment) {
        this.fragment = fragment;
    }
}
