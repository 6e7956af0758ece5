/*
 * Adapts a Google Mobile Ads app-open ad to MoPub's BaseAd contract. load checks the listener, the
 * Activity context, the initialized "Admob" provider factory and an adUnitId from the server
 * extras, then requests a portrait AppOpenAd. Its callback stores the ad and its load time in
 * shared fields. show reads those fields, reports a missing or stale ad as no fill, installs a
 * full-screen callback that forwards events to mInteractionListener, and displays on the Activity
 * saved by load. A successful load must therefore come before show.
 */
package com.welvelix.common.ad.admob;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.mopub.common.LifecycleListener;
import com.mopub.common.logging.MoPubLog;
import com.mopub.mobileads.AdData;
import com.mopub.mobileads.BaseAd;
import com.mopub.mobileads.MoPubErrorCode;

import app.log2.Logger;
import lib.common.core.ads.AdManager;
import lib.common.core.ads.AdProviderFactory;
import lib.common.core.ads.AdTracker;
import lib.common.core.config.ConfigManager;

import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class AdmobAppOpenInterstitialCustomEvent extends BaseAd {
    public static final Logger LOGGER = new Logger("AdmobAppOpenInterstitialCustomEvent");
    public static final String TAG = AdmobAppOpenInterstitialCustomEvent.class.getSimpleName();
    /**
     * Saved by load and cast to Activity in show; load rejects any non-Activity context, so the
     * cast holds once load has passed that check.
     */
    public Context context;
    /**
     * Ad waiting to be shown. It is null until a load succeeds and goes back to null once it is
     * shown, dismissed or invalidated; show reports null as NETWORK_NO_FILL.
     */
    public AppOpenAd appOpenAd = null;
    public String adUnitId;
    /**
     * elapsedRealtime reading taken when the current ad loaded; show measures the ad's age from
     * it, and this clock is not affected by wall-clock changes.
     */
    public long loadTimeMillis = 0;

    @Override
    public void load(@NonNull Context context, @NonNull AdData adData) throws Exception {
        this.context = context;
        if (mLoadListener == null) {
            LOGGER.debug("mInteractionListener is null");
            return;
        }

        // Checked here because show later casts this context to Activity to display the ad.
        if (!(context instanceof Activity)) {
            LOGGER.debug("The param context is not activity");
            mLoadListener.onAdLoadFailed(MoPubErrorCode.UNSPECIFIED);
            return;
        }

        // Loading goes ahead only when a factory is registered under "Admob" and reports itself
        // initialized.
        AdProviderFactory adProvider = AdManager.getInstance().providerFactoryMap.get("Admob");
        if (adProvider == null || !adProvider.isInitialized()) {
            LOGGER.warn("AdmobAdProviderFactory is not initialized");
            mLoadListener.onAdLoadFailed(MoPubErrorCode.UNSPECIFIED);
            return;
        }

        // Server extras are copied entry by entry into a JSONObject so the config helper can read
        // "adUnitId" from it. A key that fails to copy is logged and skipped, and a missing or
        // empty id fails the load.
        Map<String, String> mServerExtras = adData.getExtras();
        JSONObject serverExtrasJs = new JSONObject();
        Set<String> keys = mServerExtras.keySet();
        for (String key : keys) {
            try {
                serverExtrasJs.put(key, mServerExtras.get(key));
            } catch (JSONException e) {
                LOGGER.error(null, e);
            }
        }
        LOGGER.debug("load, server params:" + serverExtrasJs.toString());

        adUnitId = ConfigManager.getInstance().jsonHelper.getString(serverExtrasJs, "adUnitId", null);
        if (TextUtils.isEmpty(adUnitId)) {
            LOGGER.error("Failed to get adUnitId.", null);
            mLoadListener.onAdLoadFailed(MoPubErrorCode.UNSPECIFIED);
            return;
        }

        AdRequest request = new AdRequest.Builder().build();
        AppOpenAd.AppOpenAdLoadCallback loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        LOGGER.debug("onAdLoaded");
                        // Stored in shared fields for show; the load time starts the expiry clock.
                        appOpenAd = ad;
                        loadTimeMillis = SystemClock.elapsedRealtime();
                        MoPubLog.log(MoPubLog.AdLogEvent.LOAD_SUCCESS);

                        if (mLoadListener != null) {
                            mLoadListener.onAdLoaded();
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        MoPubLog.log(adUnitId, MoPubLog.AdapterLogEvent.LOAD_FAILED, TAG);
                        LOGGER.error("onAdFailedToLoad. loadAdError: " + loadAdError.toString(), null);

                        if (mLoadListener != null) {
                            mLoadListener.onAdLoadFailed(MoPubErrorCode.UNSPECIFIED);
                        }
                    }
                };
        // The request is asynchronous: the result arrives through loadCallback, and the
        // LOAD_ATTEMPTED entry below is logged right after the request goes out, before either
        // callback runs.
        AppOpenAd.load(
                context, adUnitId, request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                loadCallback);

        MoPubLog.log(adUnitId, MoPubLog.AdapterLogEvent.LOAD_ATTEMPTED, TAG);
    }

    /**
     * Returns false and does no SDK setup here; load instead checks that the "Admob" provider
     * factory is already initialized.
     */
    @Override
    public boolean checkAndInitializeSdk(@NonNull Activity launcherActivity, @NonNull AdData adData) {
        return false;
    }

    @Override
    public void show() {
        MoPubLog.log(adUnitId, MoPubLog.AdapterLogEvent.SHOW_ATTEMPTED, TAG);
        // A loaded ad counts as expired four hours after it was loaded
        if (appOpenAd == null || SystemClock.elapsedRealtime() - loadTimeMillis >= 14400000L) {
            MoPubLog.log(adUnitId, MoPubLog.AdapterLogEvent.SHOW_FAILED, TAG,
                    MoPubErrorCode.NETWORK_NO_FILL.getIntCode(), MoPubErrorCode.NETWORK_NO_FILL);
            if (mInteractionListener != null) {
                mInteractionListener.onAdFailed(MoPubErrorCode.NETWORK_NO_FILL);
            }
        } else {
            LOGGER.debug("==> showAd");
            // A final local copy lets the callbacks keep referring to the shown ad after appOpenAd
            // has been cleared.
            final AppOpenAd adToShow = appOpenAd;
            adToShow.setFullScreenContentCallback(
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Clearing the field makes any later show call report no fill until
                            // load runs again.
                            appOpenAd = null;
                            if (mInteractionListener != null) {
                                mInteractionListener.onAdDismissed();
                            }
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError error) {
                            MoPubLog.log(adUnitId, MoPubLog.AdapterLogEvent.SHOW_FAILED, TAG);
                            LOGGER.error("onAdFailedToShowFullScreenContent. error: " + error.toString(), null);

                            if (mInteractionListener != null) {
                                mInteractionListener.onAdFailed(MoPubErrorCode.UNSPECIFIED);
                            }
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            LOGGER.debug("==> onAdShowedFullScreenContent, adUnitId: " + adToShow.getAdUnitId());
                            // Cleared as soon as display starts, so the same ad cannot be shown a
                            // second time.
                            appOpenAd = null;

                            AdTracker.trackAdShown("admob_native", "app_open", adToShow.getAdUnitId(), "AppOpen", null);

                            MoPubLog.log(MoPubLog.AdLogEvent.SHOW_SUCCESS);
                            if (mInteractionListener != null) {
                                mInteractionListener.onAdShown();
                            }
                        }

                        @Override
                        public void onAdImpression() {
                            MoPubLog.log(MoPubLog.AdLogEvent.CUSTOM, "ad impression");

                            if (mInteractionListener != null) {
                                mInteractionListener.onAdImpression();
                            }
                        }

                    });
            // Displays on the Activity that load saved in context.
            adToShow.show((Activity) context);
            MoPubLog.log(MoPubLog.AdLogEvent.SHOW_SUCCESS, TAG);
        }
    }

    @Nullable
    @Override
    public LifecycleListener getLifecycleListener() {
        return null;
    }

    @NonNull
    @Override
    public String getAdNetworkId() {
        return adUnitId;
    }

    @Override
    public void onInvalidate() {
        // Dropping the reference makes any later show call fail with NETWORK_NO_FILL.
        appOpenAd = null;
    }
}
