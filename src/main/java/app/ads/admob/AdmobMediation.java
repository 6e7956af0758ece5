/*
 * Implements the ad library's mediation interface with AdMob. The ad manager sets options through
 * the setters, calls initialize to start the Mobile Ads SDK, then asks for controllers by format;
 * each factory method builds a new controller over the same application and listener registry, so
 * listeners registered once hear from every format. Most options are only stored, while test ads
 * and mute take effect at once through the SDK's global settings.
 */
package app.ads.admob;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.velvotra.core.AdMediation;
import com.velvotra.core.AdsManager;
import com.velvotra.core.ListenerRegistry;

import java.util.Collections;

import ads.AdsUtils;
import app.log2.Logger;

/**
 * AdMob as the ads' mediation: starts the Mobile Ads SDK with the user's settings and makes the
 * AdMob controller of each format, all reporting to the manager's listener registry.
 */
public final class AdmobMediation implements AdMediation {
    public static final Logger LOG = new Logger("AdmobMediation");

    public final Application application;
    public final ListenerRegistry listenerRegistry;
    public boolean personalizedAds;
    public boolean testAds;
    public boolean disableBackupAdLoading;
    public boolean logEnabled;

    public AdmobMediation(@NonNull Application application, @NonNull ListenerRegistry listenerRegistry) {
        this.application = application;
        this.listenerRegistry = listenerRegistry;
    }

    @NonNull
    @Override
    public String getName() {
        return "admob";
    }

    @Override
    public void setPersonalizedAds(boolean personalizedAds) {
        this.personalizedAds = personalizedAds;
    }

    @Override
    public void prepare() {
        // Only logs; nothing is set up before initialize.
        LOG.debug("==> prepare, personalizedAds: " + personalizedAds);
    }

    /** Test ads: this device is registered as an AdMob test device. */
    @Override
    public void setTestAds(boolean testAds) {
        this.testAds = testAds;
        // The device is identified by the hashed Android id from AdsUtils.
        String deviceId = AdsUtils.getHashedAndroidId(application);
        RequestConfiguration.Builder builder = new RequestConfiguration.Builder();
        // With testAds off or no id, the built configuration has no test devices, and setting it
        // replaces any list set before, so turning test ads off takes effect here too.
        if (testAds && !TextUtils.isEmpty(deviceId)) {
            builder.setTestDeviceIds(Collections.singletonList(deviceId));
        }
        MobileAds.setRequestConfiguration(builder.build());
    }

    @Override
    public void setMute(boolean mute) {
        // Applies to all AdMob ads of the app at once, not to one format.
        MobileAds.setAppMuted(mute);
    }

    /** AdMob has no backup loading of its own; the flag is kept for the other mediation. */
    @Override
    public void setDisableBackupAdLoading(boolean disableBackupAdLoading) {
        this.disableBackupAdLoading = disableBackupAdLoading;
    }

    @Override
    public void setLogEnabled(boolean logEnabled) {
        this.logEnabled = logEnabled;
    }

    @Override
    public void initialize(@Nullable String mediationAppId, @NonNull InitializeCallback callback) {
        LOG.debug("==> initialize");
        // The callback runs once the SDK reports its adapters' status; the adapter names are only
        // logged, and the caller learns nothing of single adapter failures.
        MobileAds.initialize(application, status -> {
            LOG.debug("AdMob initialized, adapters: " + status.getAdapterStatusMap().keySet());
            callback.onInitialized();
        });
    }

    @NonNull
    @Override
    public AdsManager.BaseNativeAdPresenter createNativeAdPresenter() {
        return new AdmobNativeAdPresenter(listenerRegistry);
    }

    @Override
    public void showTestSuite(@NonNull Activity activity) {
        // The debug menu needs an ad unit id; the native unit from the manager's config is used,
        // and without a config or with an empty id nothing opens.
        String adUnitId = AdsManager.getInstance().config == null ? null : AdsManager.getInstance().config.nativeAdUnitId;
        if (!TextUtils.isEmpty(adUnitId)) {
            MobileAds.openDebugMenu(activity, adUnitId);
        }
    }

    @NonNull
    @Override
    public AdsManager.InterstitialAdController createInterstitialAd() {
        // A new controller on every call; nothing here caches it.
        return new AdmobInterstitialProvider(application, listenerRegistry);
    }

    @NonNull
    @Override
    public AdsManager.RewardedAdController createRewardedAd() {
        return new AdmobRewardedAdProvider(application, listenerRegistry);
    }

    @NonNull
    @Override
    public AdsManager.NativeAdController createNativeAd() {
        return new MaxNativeAdHolder(application, listenerRegistry);
    }

    @NonNull
    @Override
    public AdsManager.BannerAdFactory createBannerAd() {
        return new AdmobBannerAdProvider(application, listenerRegistry);
    }

    @NonNull
    @Override
    public AdsManager.NativeAdRequester createAppOpenAd() {
        return new AdmobAppOpenAdProvider(application, listenerRegistry);
    }

    @NonNull
    @Override
    public AdsManager.AppOpenAdController createRewardedInterstitialAd() {
        return new AdmobRewardedInterstitialProvider(application, listenerRegistry);
    }
}
