/*
 * Holds one loaded AdMob interstitial in a field, loads it on demand and shows it only after the
 * shared ad director allows it. loadAd resets the retry helper and calls doLoadAd, which passes a
 * chain of guards before starting InterstitialAd.load with an InterstitialLoadListener built
 * around this provider. showInterstitialAd attaches revenue and full-screen callbacks to the
 * current ad; a dismissal or a failed show clears the field and calls doLoadAd, so the next ad is
 * fetched right away. loadStartTime acts as a sixty-second loading lock that doLoadAd and
 * resumeLoading both read.
 */
package app.ads.admob;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvotra.core.AdsAppStateController;
import com.velvotra.core.AdsManager;
import com.velvotra.core.ListenerRegistry;
import com.velvotra.core.model.AdType;
import com.velvotra.director.AdDirector;
import com.velvotra.director.AdDirectorUtils;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import ads.ActivityHolder;
import ads.AdRetryHelper;
import ads.AdsConfig;
import ads.AdsUtils;
import app.log2.Logger;

import java.util.ArrayList;
import java.util.UUID;

public final class AdmobInterstitialProvider implements AdsManager.InterstitialAdController {
    public static final Logger LOG = new Logger("AdmobInterstitialAdProvider");
    public final Context context;
    public final ListenerRegistry adsListener;
    public final AdsManager adsManager;

    /**
     * The loaded ad, or null; both the dismiss and the failed-show callbacks set it back to null.
     */
    public InterstitialAd interstitialAd;

    /**
     * Passed to AdsUtils.isWithinFourHours in isAdReady, so a loaded ad counts as ready only while
     * that check passes for this value.
     */
    public long lastShowTime;

    @NonNull
    public final AdRetryHelper retryPolicy;
    /**
     * SystemClock.elapsedRealtime() at the last load start; a value above zero within the last
     * 60000 ms means a load is in flight, and zero or below means none has started.
     */
    public long loadStartTime;

    /**
     * Keeps the application context rather than an Activity, so holding the provider does not tie
     * it to one screen.
     */
    public AdmobInterstitialProvider(Application application, ListenerRegistry adsListener) {
        this.context = application.getApplicationContext();
        this.adsListener = adsListener;
        this.adsManager = AdsManager.getInstance();
        this.retryPolicy = new AdRetryHelper();
    }

    @Override
    public boolean isAdReady() {
        // Ready needs both a loaded ad and a passing four-hour check; if either fails, show
        // refuses and doLoadAd is allowed to load again.
        return interstitialAd != null && AdsUtils.isWithinFourHours(lastShowTime);
    }

    @Override
    public void showInterstitialAd(@NonNull final Activity activity, @NonNull final String placement, @Nullable final AdsManager.InterstitialAdListener listener) {
        AdDirector director = (AdDirector) adsManager.director;
        // Check whether the director allows showing
        if (!AdDirectorUtils.canShowAd(director.application, AdType.Interstitial, placement)) {
            LOG.debug("Skip showAd, should not show");
            // Both refusal paths report onAdFailedToShow with null ad info, since no ad response
            // is involved.
            if (listener != null) {
                listener.onAdFailedToShow(null);
            }
            return;
        }

        if (!isAdReady()) {
            LOG.error("Interstitial Ad is not ready, fail to to show", null);
            if (listener != null) {
                listener.onAdFailedToShow(null);
            }
            return;
        }

        // Captures the current ad in a local so the callbacks below act on the ad that was shown,
        // even after the field is cleared or replaced.
        final InterstitialAd admobInterstitialAd = interstitialAd;

        // One random id per show call links the revenue, showed, clicked and closed events that
        // the registry listeners receive.
        final String requestId = UUID.randomUUID().toString();
        admobInterstitialAd.setOnPaidEventListener(adValue -> FilterLoader.reportAdRevenue(context, AdType.Interstitial,
                admobInterstitialAd.getAdUnitId(), admobInterstitialAd.getResponseInfo(), adValue, placement, requestId, adsListener));

        admobInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {

            @Override
            public void onAdDismissedFullScreenContent() {
                // Called when fullscreen content is dismissed.
                LOG.debug("==> onAdDismissedFullScreenContent");

                if (listener != null) {
                    listener.onAdClosed();
                }

                // Clearing before doLoadAd matters: with the field still set, isAdReady could stay
                // true and doLoadAd would skip loading.
                interstitialAd = null;

                ArrayList<AdsManager.AdEventListener> adEventListeners = adsListener.listeners;
                if (!adEventListeners.isEmpty()) {
                    for (AdsManager.AdEventListener adEventListener : adEventListeners) {
                        adEventListener.onAdClosed(AdType.Interstitial, placement, requestId);
                    }
                }
                doLoadAd();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                LOG.debug("==> onAdFailedToShowFullScreenContent, errorCode: " + adError.getCode() + ", msg: " + adError.getMessage());

                if (listener != null) {
                    // Reads the field, not the captured ad, so if it is already null the listener
                    // gets info built from a null response.
                    ResponseInfo responseInfo = interstitialAd == null ? null : interstitialAd.getResponseInfo();
                    listener.onAdFailedToShow(FilterLoader.toAdInfo(responseInfo));
                }

                interstitialAd = null;

                doLoadAd();
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // Called when fullscreen content is shown.
                LOG.debug("==> onAdShowedFullScreenContent");
                if (listener != null) {
                    listener.onAdShowed();
                }

                ArrayList<AdsManager.AdEventListener> adEventListeners = adsListener.listeners;
                if (!adEventListeners.isEmpty()) {
                    for (AdsManager.AdEventListener adEventListener : adEventListeners) {
                        adEventListener.onAdShowed(AdType.Interstitial, placement, requestId);
                    }
                }
            }

            @Override
            public void onAdClicked() {
                LOG.debug("==> onAdClicked");

                ArrayList<AdsManager.AdEventListener> adEventListeners = adsListener.listeners;
                if (!adEventListeners.isEmpty()) {
                    for (AdsManager.AdEventListener adEventListener : adEventListeners) {
                        adEventListener.onAdClicked(AdType.Interstitial, placement, requestId);
                    }
                }
            }
        });

        // Both the paid-event listener and the content callback are attached before show, so
        // events fired during showing have a receiver.
        admobInterstitialAd.show(activity);
    }

    @Override
    public void pauseLoading() {
        LOG.debug("==> pauseLoadAd");
        // Pausing only calls reset on the retry helper; it clears neither the ad nor
        // loadStartTime.
        retryPolicy.reset();
    }

    @Override
    public void resumeLoading() {
        LOG.debug("==> resumeLoadAd");
        // Loads only when no ad is ready and no load started within the last minute; e.g.
        // loadStartTime 10000 and now 40000 give 30000 < 60000, so nothing is loaded.
        if (!isAdReady() && (loadStartTime <= 0 || SystemClock.elapsedRealtime() - loadStartTime >= 60000L)) {
            loadAd();
        } else {
            LOG.debug("Is ready or loading, no need to load ad");
        }
    }

    /**
     * Unlike loadAd, this keeps the retry helper's state, which is why the show callbacks call it
     * directly. Guards run in order: config present, unit id non-empty, not ready, not already
     * loading, foreground unless backgroundLoading is set, director permission, held activity
     * present.
     */
    public void doLoadAd() {
        LOG.debug("==> doLoadAd, retriedTimes: " + retryPolicy.retryCount);

        AdsConfig adsConfig = adsManager.config;
        if (adsConfig == null) {
            return;
        }

        String adUnitId = adsConfig.interstitialAdUnitId;
        if (TextUtils.isEmpty(adUnitId)) {
            LOG.debug("InterstitialAdUnitId is empty, do not load");
            return;
        }

        // Check if ad is ready
        if (isAdReady()) {
            LOG.debug("Skip loading, already loaded");
            return;
        }

        // Check if ad is loading
        if (loadStartTime > 0 && SystemClock.elapsedRealtime() - loadStartTime < 60000L) {
            LOG.debug("Skip loading, already loading");
            return;
        }

        // Check foreground
        if (!adsConfig.backgroundLoading && !AdsAppStateController.isAppInForeground()) {
            LOG.debug("Skip loading, not foreground");
            return;
        }

        // Check whether the director allows loading
        AdDirector director = (AdDirector) adsManager.director;
        if (!director.canLoadAd(AdType.Interstitial)) {
            LOG.debug("Skip loading, should not load");
            return;
        }

        Activity heldActivity = ActivityHolder.getInstance().activity;
        if (heldActivity == null) {
            LOG.debug("HeldActivity is empty, do not load");
            return;
        }

        // Set only after every guard passes, so a skipped attempt never starts the loading lock.
        loadStartTime = SystemClock.elapsedRealtime();
        // The load uses the held Activity, not the stored application context.
        InterstitialAd.load(heldActivity, adUnitId, new AdRequest.Builder().build(), new InterstitialLoadListener(this));
    }

    @Override
    public void loadAd() {
        // Resetting first gives an outside load request a fresh retry state, unlike the reloads
        // started from the show callbacks.
        retryPolicy.reset();

        doLoadAd();
    }
}
