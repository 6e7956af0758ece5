/*
 * Declares what each ad network provider supplies: an on/off switch for banner, interstitial,
 * native and rewarded ads, an accessor for each ad type's controller from AdsManager, and load,
 * activity callback and teardown calls. Accessors should be chosen by their declared return types.
 */
package com.velvotra.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ads.PendingAdsResumer;
import app.ui.base.BaseActivity;

public interface AdsProvider {

    /**
     * An empty marker interface that declares no methods.
     */
    interface Tag {
    }

    void setBannerEnabled(boolean bannerEnabled);

    AdsManager.NativeAdController getAdState();

    void setInterstitialEnabled(boolean interstitialEnabled);

    AdsManager.BaseNativeAdPresenter<?, ?, ?> getInterstitialAd();

    AdsManager.AppOpenAdController getAdPolicy();

    void setNativeEnabled(boolean nativeEnabled);

    AdsManager.RewardedAdController getAdConfig();

    String getName();

    AdsManager.BannerAdFactory getNativeAd();

    /**
     * The activity string may be null, but a PendingAdsResumer is always required.
     */
    void loadAd(@Nullable String activity, @NonNull PendingAdsResumer resumer);

    void setAdCallback(BaseActivity activity);

    AdsManager.NativeAdRequester getBannerAd();

    void destroy();

    AdsManager.InterstitialAdController getRewardedAd();

    void setRewardedEnabled(boolean rewardedEnabled);
}
