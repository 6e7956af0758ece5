/*
 * Supplies a native ad config that shows a placeholder layout. The ad placement is read from the
 * shared AdConfigManager on each call. Placeholders are always enabled, and attach and detach do
 * nothing.
 */
package com.welvelix.photoeditor.main.ui.activity;

import androidx.annotation.NonNull;

import com.elvalia.croppylib.R;

import adconfig.AdConfigManager;
import ads.AdPlacement;
import nativeads.NativeAdHelper;

/**
 * 占位广告信息提供者
 */
public final class AdPlaceholderProvider implements NativeAdHelper.NativeAdConfig {

    @Override
    @NonNull
    public AdPlacement getAdPlacement() {
        return AdConfigManager.getInstance().getAdPlacement();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_ads_native_6_placeholder;
    }

    @Override
    public boolean isPlaceholderEnabled() {
        return true;
    }

    @Override
    public void onDetach() {
    }

    @Override
    public void onAttach() {
    }
}
