/*
 * Fixed native ad setup that is always enabled and supplies a placeholder layout. Its ad placement
 * names a store center ad layout and the view ids for the media, icon, title, body, options and
 * call-to-action button. The show and dismiss callbacks do nothing.
 */
package com.welvelix.photoeditor.main.ui.activity;

import androidx.annotation.NonNull;

import com.elvalia.croppylib.R;

import ads.AdPlacement;
import nativeads.NativeAdController;

public final class NativeAdPlaceholderConfig implements NativeAdController.NativeAdConfig {


    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final int getPlaceholderLayoutId() {
        return R.layout.view_ads_native_2_placeholder;
    }

    @NonNull
    @Override
    public final AdPlacement getAdPlacement() {
        return new AdPlacement(
                photoeditor.photocut.background.eraser.collagemaker.cutout.R.layout.view_app_ads_native_store_center,
                R.id.v_mediaViewContainer,
                R.id.iv_icon,
                R.id.tv_title,
                R.id.tv_body,
                R.id.v_options,
                R.id.btn_cta);
    }

    @Override
    public final void onAdShown() {
    }

    @Override
    public final void onAdDismissed() {
    }

}
