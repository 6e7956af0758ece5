/*
 * Works as a MoPub banner adapter that builds a NativeAndBannerAdPresenter from the server extras
 * on each load. load copies the extras into JSON and checks an optional minimum app version. It
 * then creates a mix provider and picks a standard or medium banner fallback from the requested
 * size before starting the presenter. The private PresenterCallback turns presenter events into
 * MoPub load and interaction listener calls. On a successful load it shows the ad at once and
 * keeps the returned View for getAdView. onInvalidate drops the callback and destroys the
 * presenter.
 */
package com.welvelix.common.ad.mopub.customevent;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mopub.common.LifecycleListener;
import com.mopub.common.logging.MoPubLog;
import com.mopub.mobileads.AdData;
import com.mopub.mobileads.BaseAd;
import com.mopub.mobileads.MoPubErrorCode;

import app.log2.Logger;
import lib.shared.core.ad.BannerAdProviderCreator;
import lib.shared.core.ad.base.AdProvider;
import lib.shared.core.ad.config.AdConfig;
import lib.shared.core.ad.mopub.mix.MixAdProviderCreator;
import lib.shared.core.ad.presenter.AdType;
import lib.shared.core.ad.presenter.NativeAndBannerAdPresenter;
import lib.shared.core.ad.presenter.listener.NativeAndBannerAdCallback;
import lib.shared.core.ad.provider.BannerAdProvider;
import lib.shared.core.ad.provider.InSessionAdProvider;
import lib.shared.core.ad.provider.MediumBannerAdProvider;
import lib.shared.core.ad.provider.StandardBannerAdProvider;
import lib.shared.core.config.JsonParams;
import lib.shared.core.config.RemoteConfig;
import lib.shared.core.config.RemoteConfigController;
import app.util.AppUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MixBannerCustomEvent2 extends BaseAd {
    public static final Logger LOG = new Logger(MixBannerCustomEvent2.class.getSimpleName());
    /**
     * Kept from load and reused by the callback's showAd and by onInvalidate's destroy.
     */
    public Context context;
    public NativeAndBannerAdPresenter adManager;

    @Override
    public void load(@NonNull Context context, @NonNull AdData adData) throws Exception {
        Map<String, String> serverExtras = adData.getExtras();
        this.context = context;
        JSONObject jsonObject = new JSONObject();
        // Each extra is copied as a string value. A key that JSONObject rejects is logged and
        // skipped, so the remaining extras are still copied.
        for (String key : serverExtras.keySet()) {
            try {
                jsonObject.put(key, serverExtras.get(key));
            } catch (JSONException e) {
                LOG.error(null, e);
            }
        }
        LOG.debug("server params:" + jsonObject.toString());
        RemoteConfig configuration = RemoteConfigController.getConfig();
        // JsonParams reads the copied extras through the remote config's JSON reader, so later
        // lookups such as minVersionCode go through that reader.
        JsonParams jsonParams = new JsonParams(jsonObject, configuration.jsonReader);
        long minVersionCode = jsonParams.getLong("minVersionCode", 0L);
        // A minVersionCode of 0 or below, including an absent key, skips the version check. For
        // example, minVersionCode 120 with an installed versionCode of 118 fails the load.
        if (minVersionCode > 0) {
            String packageName = context.getPackageName();
            AppUtils.VersionInfo versionInfo = AppUtils.getVersionInfo(context, packageName);
            // Without version info the minimum cannot be compared, so the load fails.
            if (versionInfo == null) {
                LOG.error("Version code is null", null);
                if (mLoadListener != null) {
                    mLoadListener.onAdLoadFailed(MoPubErrorCode.UNSPECIFIED);
                }
                return;
            } else {
                if (versionInfo.versionCode < minVersionCode) {
                    LOG.debug("Current version code is less than min version code. " + "Current Version Code: " + versionInfo.versionCode + ", minVersionCode: " + minVersionCode);
                    if (mLoadListener != null) {
                        mLoadListener.onAdLoadFailed(MoPubErrorCode.UNSPECIFIED);
                    }
                    return;
                }
            }
        }
        AdProvider mixAdProvider = MixAdProviderCreator.createAdProvider(context, jsonParams);
        if (mixAdProvider == null) {
            LOG.error("Failed to create AdProvider", null);
            if (mLoadListener != null) {
                mLoadListener.onAdLoadFailed(MoPubErrorCode.UNSPECIFIED);
            }
            return;
        }

        // Falls back to "NB_MopubBannerMix" when the extras carry no adPresenterStr. This string
        // is also the value getAdNetworkId returns.
        String adPresenterStr = jsonParams.jsonReader.getString(jsonParams.json, "adPresenterStr", "NB_MopubBannerMix");
        AdConfig adConfig = new AdConfig(adPresenterStr, AdType.NativeAndBanner);

        Integer adWidth = adData.getAdWidth();
        Integer adHeight = adData.getAdHeight();
        // Both placement types are optional. A null or empty value falls through to the default
        // provider for that size.
        String bannerPlacementType = jsonParams.jsonReader.getString(jsonParams.json, "BannerAdPlacementType", null);
        String mediumBannerPlacementType = jsonParams.jsonReader.getString(jsonParams.json, "MediumBannerAdPlacementType", null);

        LOG.debug("adWidth, adHeight: " + adWidth + "," + adHeight);

        BannerAdProvider bannerAdProvider;
        // Sizes are tested in order. 320x50 takes the standard branch, and 300x250 fails the first
        // test on height and takes the medium branch. A missing width or height, or a size like
        // 728x90, is rejected.
        if (adWidth != null && adHeight != null && adWidth <= 320 && adHeight <= 50) {
            BannerAdProvider spareBannerAdProvider = null;
            if (!TextUtils.isEmpty(bannerPlacementType)) {
                // When createByPlacementType returns null, the default StandardBannerAdProvider
                // below is used.
                spareBannerAdProvider = BannerAdProviderCreator.createByPlacementType(context, adPresenterStr, bannerPlacementType);
            }
            if (spareBannerAdProvider == null) {
                spareBannerAdProvider = new StandardBannerAdProvider(context, adPresenterStr);
            }
            bannerAdProvider = spareBannerAdProvider;
        } else if (adWidth != null && adHeight != null && adWidth <= 300 && adHeight <= 250) {
            BannerAdProvider spareBannerAdProvider = null;
            if (!TextUtils.isEmpty(mediumBannerPlacementType)) {
                spareBannerAdProvider = BannerAdProviderCreator.createByPlacementType(context, adPresenterStr, mediumBannerPlacementType);
            }
            if (spareBannerAdProvider == null) {
                spareBannerAdProvider = new MediumBannerAdProvider(context, adPresenterStr);
            }
            bannerAdProvider = spareBannerAdProvider;
        } else {
            LOG.error("Unknown ad size, " + adWidth + "," + adHeight, null);
            if (mLoadListener != null) {
                mLoadListener.onAdLoadFailed(MoPubErrorCode.UNSPECIFIED);
            }
            return;
        }
        // Whichever banner provider was chosen is switched on before it is handed to the
        // presenter.
        bannerAdProvider.enabled = true;

        InSessionAdProvider inSessionAdProvider = new InSessionAdProvider(context, adPresenterStr);
        inSessionAdProvider.enabled = true;
        // The mix provider is the only primary provider; the banner and in-session providers go in
        // as separate arguments.
        adManager = new NativeAndBannerAdPresenter(context, adConfig, new AdProvider[]{mixAdProvider}, bannerAdProvider, inSessionAdProvider);
        adManager.mediationMode = true;
        // The callback is attached before loadAd so that events raised during loading reach
        // PresenterCallback.
        adListener = new PresenterCallback();
        adManager.listener = adListener;
        // A thrown exception reports the load as failed to MoPub. LOAD_ATTEMPTED is logged after
        // the try whether or not an exception was thrown.
        try {
            adManager.loadAd(context);
        } catch (Exception e) {
            LOG.error(null, e);

            MoPubLog.log(MoPubLog.AdLogEvent.LOAD_FAILED);
            if (mLoadListener != null) {
                mLoadListener.onAdLoadFailed(MoPubErrorCode.UNSPECIFIED);
            }
        }
        MoPubLog.log(MoPubLog.AdLogEvent.LOAD_ATTEMPTED);
    }

    @Override
    public void onInvalidate() {
        // The presenter is destroyed only if load got far enough to create it; an early return
        // leaves adManager null.
        adListener = null;
        if (adManager != null) {
            adManager.destroy(context);
        }
    }

    @NonNull
    @Override
    public String getAdNetworkId() {
        // Reads from the presenter, so this needs load to have created adManager.
        return adManager.adConfig.adPresenterStr;
    }

    @Override
    public boolean checkAndInitializeSdk(@NonNull Activity launcherActivity, @NonNull AdData adData) throws Exception {
        // No SDK setup happens here; the presenter and providers are built in load instead.
        return false;
    }

    @Nullable
    @Override
    public LifecycleListener getLifecycleListener() {
        return null;
    }

    @Nullable
    @Override
    protected View getAdView() {
        // Stays null until a successful load shows an ad whose result is a View.
        return adView;
    }

    public NativeAndBannerAdCallback adListener;
    private View adView;

    private class PresenterCallback extends NativeAndBannerAdCallback {

        @Override
        public void onAdLoaded(String adNetworkId) {
            MoPubLog.log(MoPubLog.AdLogEvent.LOAD_SUCCESS);

            // The ad is shown as soon as it loads, so the banner view exists before MoPub is told
            // the load succeeded.
            Object shownView = adManager.showAd(context, null);
            // A non-null result that is not a View leaves adView null but is still reported as a
            // successful load below.
            adView = shownView instanceof View ? (View) shownView : null;
            if (shownView == null) {
                //检测是否广告展示失败
                MoPubLog.log(MoPubLog.AdLogEvent.SHOW_FAILED);
                if (mLoadListener != null) {
                    mLoadListener.onAdLoadFailed(MoPubErrorCode.UNSPECIFIED);
                }
            } else {
                if (mLoadListener != null) {
                    mLoadListener.onAdLoaded();
                }
            }
        }

        @Override
        public void onAdFailedToLoad() {
            // Every presenter load failure is reported to MoPub as UNSPECIFIED.
            MoPubLog.log(MoPubLog.AdLogEvent.LOAD_FAILED);
            if (mLoadListener != null) {
                mLoadListener.onAdLoadFailed(MoPubErrorCode.UNSPECIFIED);
            }
        }

        @Override
        public void onAdImpression() {
            // This and the remaining callbacks forward to mInteractionListener only when MoPub has
            // set it.
            MoPubLog.log(MoPubLog.AdLogEvent.CUSTOM, "ad impression");
            if (mInteractionListener != null) {
                mInteractionListener.onAdImpression();
            }
        }

        @Override
        public void onAdClosed() {
            if (mInteractionListener != null) {
                mInteractionListener.onAdDismissed();
            }
        }

        @Override
        public void onAdShown() {
            MoPubLog.log(MoPubLog.AdLogEvent.SHOW_SUCCESS);
            if (mInteractionListener != null) {
                mInteractionListener.onAdShown();
            }
        }

        @Override
        public void onAdClicked() {
            MoPubLog.log(MoPubLog.AdLogEvent.CLICKED);
            if (mInteractionListener != null) {
                mInteractionListener.onAdClicked();
            }
        }
    }
}
