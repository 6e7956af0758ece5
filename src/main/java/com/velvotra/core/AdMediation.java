/*
 * Declares the contract a mediation backend fulfils for the ad system: flag setters and prepare
 * before startup, initialize with an asynchronous ready signal, one factory per ad format, and a
 * hook for the backend's test screen.
 */
package com.velvotra.core;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The mediation SDK behind the ad system (AdMob or MAX). AdsManager pushes the user's settings to
 * it, starts it with the mediation app id, and has it create native ad presenters.
 */
public interface AdMediation {

    /** The mediation's name, as tracked with each ad event. */
    @NonNull
    String getName();

    void setPersonalizedAds(boolean personalizedAds);

    /** Runs before initialize, after personalization is set. */
    void prepare();

    void setTestAds(boolean testAds);

    void setMute(boolean mute);

    void setDisableBackupAdLoading(boolean disableBackupAdLoading);

    /** Starts the SDK; the callback is told once it is ready to load ads. */
    void initialize(@Nullable String mediationAppId, @NonNull InitializeCallback callback);

    /** Turns the SDK's own logging on or off (the ads debug switch). */
    void setLogEnabled(boolean logEnabled);

    /**
     * Each create method is NonNull, so a backend has to return an object even for a format it
     * does not serve.
     */
    @NonNull
    AdsManager.BaseNativeAdPresenter createNativeAdPresenter();

    /** The per-format controllers, made once when the manager is set up. */
    @NonNull
    AdsManager.InterstitialAdController createInterstitialAd();

    @NonNull
    AdsManager.RewardedAdController createRewardedAd();

    @NonNull
    AdsManager.NativeAdController createNativeAd();

    @NonNull
    AdsManager.BannerAdFactory createBannerAd();

    /** The app-open controller (AdsManager.nativeLoader). */
    @NonNull
    AdsManager.NativeAdRequester createAppOpenAd();

    /** The rewarded-interstitial controller (AdsManager.appOpenController). */
    @NonNull
    AdsManager.AppOpenAdController createRewardedInterstitialAd();

    /** Opens the mediation's own test screen, from the ads debug screen. */
    void showTestSuite(@NonNull Activity activity);

    /**
     * Has a single method, so a lambda or method reference can implement it.
     */
    interface InitializeCallback {
        /**
         * Takes no arguments, so readiness carries no error or status, and a failed start is not
         * reported through this callback.
         */
        void onInitialized();
    }
}
