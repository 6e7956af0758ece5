/*
 * Listens for banner ad events for one container. Once a banner is shown, it hides the pro
 * placeholder view inside that container. It supplies no extra local parameters to the ad request.
 */
package com.welvelix.photoeditor.main.ui.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.velvotra.core.AdsManager;

import java.util.Map;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class BannerAdListener implements AdsManager.BannerAdListener {
    public final FrameLayout container;

    public BannerAdListener(FrameLayout frameLayout) {
        this.container = frameLayout;
    }

    @Override // com.velvotra.core.AdsManager.BannerAdListener
    @Nullable
    public final Map<String, Object> getLocalExtraParameters() {
        return null;
    }

    @Override // com.velvotra.core.AdsManager.BannerAdListener
    public final void onAdShowed() {
        // The lookup is scoped to the container, and a container without the placeholder view
        // yields null, so the null check turns that case into a no-op.
        View viewFindViewById = this.container.findViewById(R.id.bottom_banner_pro_place_view);
        if (viewFindViewById != null) {
            // INVISIBLE rather than GONE keeps the placeholder's space in the layout, so the
            // banner area does not collapse or shift.
            viewFindViewById.setVisibility(View.INVISIBLE);
        }
    }
}
