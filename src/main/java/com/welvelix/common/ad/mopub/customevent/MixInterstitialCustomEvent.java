/*
 * Works as a MoPub full-screen adapter that loads an InterstitialAdPresenter built from the server
 * extras and displays it when MoPub calls show. load copies the extras into JSON, checks an
 * optional minimum app version, creates a mix provider, sets the presenter's native layout and
 * starts loading. Early failures go through the interaction listener. The private
 * PresenterCallback passes load results to mLoadListener and display events to
 * mInteractionListener. show checks that the presenter has loaded before it displays anything, and
 * onInvalidate destroys the presenter.
 */
package com.welvelix.common.ad.mopub.customevent;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mopub.common.LifecycleListener;
import com.mopub.common.logging.MoPubLog;
import com.mopub.mobileads.AdData;
import com.mopub.mobileads.BaseAd;
import com.mopub.mobileads.MoPubErrorCode;

import app.log2.Logger;
import lib.shared.core.ad.base.AdProvider;
import lib.shared.core.ad.config.AdConfig;
import lib.shared.core.ad.mopub.mix.MixAdProviderCreator;
import lib.shared.core.ad.presenter.AdType;
import lib.shared.core.ad.presenter.InterstitialAdPresenter;
import lib.shared.core.ad.presenter.listener.InterstitialAdCallback;
import lib.shared.core.config.JsonParams;
import lib.shared.core.config.RemoteConfig;
import lib.shared.core.config.RemoteConfigController;
import app.util.AppUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MixInterstitialCustomEvent extends BaseAd {
    public static final Logger LOG = new Logger(MixInterstitialCustomEvent.class.getSimpleName());
    /**
     * Passed as the adapter name in the MoPubLog entries.
     */
    public static final String TAG = MixInterstitialCustomEvent.class.getSimpleName();

    /**
     * Created in load; getAdNetworkId and show read it, so both need load to have reached the
     * presenter creation.
     */
    public InterstitialAdPresenter adManager;
    public Context context;

    @Override
    public void load(@NonNull Context context, @NonNull AdData adData) throws Exception {
        this.context = context;
        // 获取在mopub服务器配置的广告参数
        Map<String, String> serverExtras = adData.getExtras();
        JSONObject jsonObject = new JSONObject();
        // Each extra is copied as a string value. A key that JSONObject rejects is logged and
        // skipped.
        for (String key : serverExtras.keySet()) {
            try {
                jsonObject.put(key, serverExtras.get(key));
            } catch (JSONException e) {
                LOG.error(null, e);
            }
        }
        LOG.debug("server params:" + jsonObject.toString());

        // 获取jsonParams
        RemoteConfig configuration = RemoteConfigController.getConfig();
        JsonParams jsonParams = new JsonParams(jsonObject, configuration.jsonReader);

        // Zero or an absent key skips the check. With minVersionCode 50 and an installed
        // versionCode of 60 the check passes and loading goes on.
        long minVersionCode = jsonParams.getLong("minVersionCode", 0L);
        if (minVersionCode > 0) {
            // 如果设置了最低允许的版本号，则检测当前版本号
            String packageName = context.getPackageName();
            AppUtils.VersionInfo versionInfo = AppUtils.getVersionInfo(context, packageName);
            if (versionInfo == null) {
                LOG.error("Version code is null", null);
                // Failures before the presenter exists are reported through
                // mInteractionListener.onAdFailed.
                mInteractionListener.onAdFailed(MoPubErrorCode.UNSPECIFIED);
                return;
            } else if (versionInfo.versionCode < minVersionCode) {
                LOG.debug("Current version code is less than min version code. "
                        + "Current Version Code: " + versionInfo.versionCode + ", minVersionCode: " + minVersionCode);
                mInteractionListener.onAdFailed(MoPubErrorCode.UNSPECIFIED);
                return;
            }
        }

        // Provider广告的参数
        AdProvider mixAdProvider = MixAdProviderCreator.createAdProvider(context, jsonParams);
        if (mixAdProvider == null) {
            LOG.error("Failed to create AdProvider", null);
            mInteractionListener.onAdFailed(MoPubErrorCode.UNSPECIFIED);
            return;
        }

        // Falls back to "I_MopubMix" when the extras carry no adPresenterStr; getAdNetworkId later
        // returns this value.
        String adPresenterStr = jsonParams.jsonReader.getString(jsonParams.json, "adPresenterStr", "I_MopubMix");
        AdConfig adConfig = new AdConfig(adPresenterStr, AdType.Interstitial);
        adManager = new InterstitialAdPresenter(context, adConfig, new AdProvider[]{mixAdProvider});

        // native枚举参数
        String nativeLayoutPresetType = jsonParams.jsonReader.getString(jsonParams.json, "nativeLayoutType", null);
        adManager.setNativeLayoutType(nativeLayoutPresetType, mixAdProvider);
        adManager.mediationMode = true;

        // The callback is attached before loadAd so that load results reach PresenterCallback.
        adListener = new PresenterCallback();
        adManager.listener = adListener;

        adManager.loadAd(context);
        // Logged after loadAd returns. getAdNetworkId can read adManager here because it was
        // assigned above.
        MoPubLog.log(getAdNetworkId(), MoPubLog.AdapterLogEvent.LOAD_ATTEMPTED, TAG);
    }

    @Override
    public void onInvalidate() {
        // Drops this adapter's reference to the callback. The presenter is destroyed only if load
        // created it.
        adListener = null;
        if (adManager != null) {
            adManager.destroy(context);
        }
    }

    @NonNull
    @Override
    public String getAdNetworkId() {
        return adManager.adConfig.adPresenterStr;
    }

    @Override
    public boolean checkAndInitializeSdk(@NonNull Activity launcherActivity, @NonNull AdData adData) throws Exception {
        // No SDK setup happens here; everything is built in load.
        return false;
    }

    @Override
    public void show() {
        MoPubLog.log(getAdNetworkId(), MoPubLog.AdapterLogEvent.SHOW_ATTEMPTED, TAG);
        // A show succeeds only when the presenter reports a loaded ad and showAd's result has
        // success set. A failed show maps to NETWORK_INVALID_STATE and an ad that has not loaded
        // maps to NETWORK_NO_FILL.
        if (adManager.isAdLoaded()) {
            if (adManager.showAd(context).success) {
                MoPubLog.log(MoPubLog.AdLogEvent.SHOW_SUCCESS, TAG);
            } else {
                MoPubLog.log(getAdNetworkId(), MoPubLog.AdapterLogEvent.SHOW_FAILED, TAG);
                mInteractionListener.onAdFailed(MoPubErrorCode.NETWORK_INVALID_STATE);
            }
        } else {
            MoPubLog.log(getAdNetworkId(), MoPubLog.AdapterLogEvent.SHOW_FAILED,
                    TAG, MoPubErrorCode.NETWORK_NO_FILL.getIntCode(), MoPubErrorCode.NETWORK_NO_FILL);
            if (mInteractionListener != null) {
                mInteractionListener.onAdFailed(MoPubErrorCode.NETWORK_NO_FILL);
            }
        }
    }

    @Nullable
    @Override
    public LifecycleListener getLifecycleListener() {
        return null;
    }

    public InterstitialAdCallback adListener;

    private class PresenterCallback extends InterstitialAdCallback {

        @Override
        public void onAdLoaded(String adNetworkId) {
            // Load success is only forwarded to mLoadListener; nothing is displayed until MoPub
            // calls show.
            MoPubLog.log(MoPubLog.AdLogEvent.LOAD_SUCCESS);
            if (mLoadListener != null) {
                mLoadListener.onAdLoaded();
            }
        }

        @Override
        public void onAdFailedToLoad() {
            // Every presenter load failure reaches MoPub as UNSPECIFIED.
            MoPubLog.log(getAdNetworkId(), MoPubLog.AdapterLogEvent.LOAD_FAILED, TAG);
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
