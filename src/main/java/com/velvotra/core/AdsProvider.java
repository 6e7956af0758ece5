package com.velvotra.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ads.PendingAdsResumer;
import app.ui.base.BaseActivity;

/**
 * Contract for one ad provider: per-format enable switches, accessors for each format's
 * controller, and lifecycle calls.
 */
public interface AdsProvider {

    interface Tag {
    }

    void setBannerEnabled(boolean bannerEnabled);

    Ads.NativeAdController getAdState();

    void setInterstitialEnabled(boolean interstitialEnabled);

    Ads.BaseNativeAdPresenter<?, ?, ?> getInterstitialAd();

    Ads.AppOpenAdController getAdPolicy();

    void setNativeEnabled(boolean nativeEnabled);

    Ads.RewardedAdController getAdConfig();

    String getName();

    Ads.BannerAdFactory getNativeAd();

    /**
     * activity may be null; resumer must not be.
     */
    void loadAd(@Nullable String activity, @NonNull PendingAdsResumer resumer);

    void setAdCallback(BaseActivity activity);

    Ads.NativeAdRequester getBannerAd();

    /**
     * Releases the provider; the provider should not be used afterwards.
     */
    void destroy();

    Ads.InterstitialAdController getRewardedAd();

    void setRewardedEnabled(boolean rewardedEnabled);
}
