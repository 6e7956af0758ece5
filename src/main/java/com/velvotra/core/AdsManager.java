package com.velvotra.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.velvotra.core.model.AdType;
import com.velvotra.director.AdDirector;
import com.velvotra.director.AdDirectorUtils;
import com.facebook.ads.AudienceNetworkAds;

import java.util.Map;
import java.util.UUID;

import ads.ActivityHolder;
import ads.AdDirectorProvider;
import ads.AdPlacement;
import ads.AdsConfig;
import ads.PendingAdsResumer;
import ads.ilrd.ILRDInfo;
import app.tasks.NativeAdEventListener;
import app.tasks.BaseAppOpenLandingActivity;
import app.log2.Logger;

/**
 * Entry point of the ad system. Holds the ads config, the ad director, the ad SDK and
 * the per-format ad controllers, and creates banner and native ad presenters.
 */
public final class AdsManager {

    /**
     * Lazily created by getInstance with double-checked locking; volatile so other threads never
     * see a half-built instance.
     */
    public static volatile AdsManager instance;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static final Logger logger = Logger.forClass(AdsManager.class);

    public final ListenerRegistry listenerRegistry = new ListenerRegistry();

    public final PendingAdManager pendingAdRegistry = new PendingAdManager();

    /**
     * Set outside this class; while false, createNativeAd and createBannerAd hand out pending
     * placeholders and the app-state listener skips pausing and resuming the controllers.
     */
    public volatile boolean initialized = false;
    /**
     * Both configReady and started must be true before initializeIfNeeded does any work.
     */
    public volatile boolean configReady = false;
    public volatile boolean started = false;

    public boolean personalizedAds = false;
    public boolean testAds = false;
    /** The ads debug switch for the SDK's logging, kept for an SDK made later. */
    public boolean adLogEnabled = false;
    public AdsConfig config;
    public AdDirectorProvider director;
    public AdMediation adSdk;
    public InterstitialAdController interstitialController;
    public RewardedAdController rewardedController;
    public AppOpenAdController appOpenController;
    public NativeAdController nativeController;
    public BannerAdFactory bannerFactory;
    public NativeAdRequester nativeLoader;
    public Application application;

    public static AdsManager getInstance() {
        if (instance == null) {
            synchronized (AdsManager.class) {
                if (instance == null) {
                    instance = new AdsManager();
                }
            }
        }
        return instance;
    }

    /**
     * Static and taking the manager so the foreground listener can call it with AdsManager.this.
     * Every controller must be non-null, otherwise this throws.
     */
    public static void resumeLoadAds(AdsManager adsManager) {
        logger.debug("==> resumeLoadAds");
        adsManager.nativeLoader.resumeLoading();
        adsManager.interstitialController.resumeLoading();
        adsManager.rewardedController.resumeLoading();
        adsManager.appOpenController.resumeLoading();
        adsManager.nativeController.resumeLoading();
    }

    /**
     * Runs only once config is ready and startLoading has been called. Nothing here sets a guard,
     * so each call that passes the check adds another app-state listener and another network
     * callback.
     */
    public final void initializeIfNeeded() {
        logger.debug("==> doInitializeIfNeeded");
        if (!configReady || !started) {
            return;
        }

        // The app-state listener is registered before the SDK starts, so a background or
        // foreground change during SDK init is still seen.
        AdsAppStateController.getInstance().listeners.add(new AdsAppStateController.AppStateListener() {
                    @Override
                    public void onAppGoBackground() {
                        logger.debug("==> onAppGoBackground");
                        if (initialized) {
                            logger.info("Pause ads loading");
                            logger.debug("==> pauseLoadAds");
                            nativeLoader.pauseLoading();
                            interstitialController.pauseLoading();
                            rewardedController.pauseLoading();
                            appOpenController.pauseLoading();
                            nativeController.pauseLoading();
                        }

                        // The native requester is paused even before initialization, unlike the
                        // other controllers, because it starts loading in this method before the
                        // SDK reports ready.
                        nativeLoader.pauseLoading();
                    }

                    @Override
                    public void onAppGoForeground() {
                        logger.debug("==> onAppGoForeground");
                        if (initialized) {
                            logger.info("Resume ads loading");
                            resumeLoadAds(AdsManager.this);
                        }

                        // Mirrors the unconditional pause above, so the native requester always
                        // resumes when the app returns to foreground.
                        nativeLoader.resumeLoading();
                    }
                }
        );

        ConnectivityManager connectivityManager = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkRequest networkRequest = new NetworkRequest.Builder().build();
        // registerNetworkCallback can throw, for example when the app has registered too many
        // callbacks. A failure is only logged, so ad setup still continues without network
        // notices.
        try {
            connectivityManager.registerNetworkCallback(networkRequest, new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(@NonNull Network network) {
                    logger.debug("==> onNetworkAvailable");
                    // Network callbacks arrive off the main thread, so the work is posted to the
                    // main handler.
                    mainHandler.post(new androidx.compose.ui.viewinterop.b_2(AdsManager.this, 1));
                }
            });
        } catch (Exception e) {
            logger.error(null, e);
        }

        // Record ad sdk init start time
        long adSdkInitStartTime = SystemClock.elapsedRealtime();

        // Initialized with the director's context before the mediation SDK starts, so this network
        // is ready when mediation first loads.
        AudienceNetworkAds.initialize(((AdDirector) director).application);

        // Personalization and test mode are applied around prepare(), and mute and backup loading
        // before initialize(), so the first requests already use them.
        adSdk.setPersonalizedAds(this.personalizedAds);
        adSdk.prepare();
        adSdk.setTestAds(this.testAds);
        adSdk.setMute(config.mute);
        adSdk.setDisableBackupAdLoading(config.disableBackupAdLoading);
        // The start time goes with the resumer so the completion handler can measure SDK init
        // duration against elapsedRealtime.
        adSdk.initialize(config.mediationAppId, new PendingAdsResumer(this, adSdkInitStartTime));
        // Native requesting starts at once, without waiting for SDK init to finish.
        nativeLoader.loadAd();
    }

    public final void notifyAdShown(@NonNull AdType adType, @NonNull final String adPlacement) {
        listenerRegistry.forEach(listener -> listener.onAdShown(adType, adPlacement));
    }

    /**
     * A scene that may show an ad of this type was entered: the ad is loaded now unless one is
     * ready. Before initialization nothing is loaded; loadAds runs then anyway.
     */
    public final void notifyAdEvent(@NonNull AdType adType, @NonNull String scene) {
        logger.debug("==> notifyAdEvent, adType: " + adType.getName() + ", scene: " + scene);
        if (!initialized) {
            return;
        }
        AdLoader adLoader;
        switch (adType) {
            case Interstitial:
                adLoader = interstitialController;
                break;
            case Rewarded:
                adLoader = rewardedController;
                break;
            case AppOpen:
                adLoader = appOpenController;
                break;
            case Native:
                adLoader = nativeController;
                break;
            default:
                adLoader = null;
                break;
        }
        if (adLoader != null && !adLoader.isAdReady()) {
            adLoader.loadAd();
        }
    }

    public final boolean isInterstitialReady() {
        AdLoader adLoader = interstitialController;
        return adLoader != null && adLoader.isAdReady();
    }

    public final boolean isRewardedReady() {
        AdLoader adLoader = rewardedController;
        return adLoader != null && adLoader.isAdReady();
    }

    /**
     * Assumes all controllers are set; a null one throws.
     */
    public final void loadAds() {
        logger.debug("==> loadAds");
        nativeLoader.loadAd();
        interstitialController.loadAd();
        rewardedController.loadAd();
        appOpenController.loadAd();
        nativeController.loadAd();
    }

    public final boolean isNativeReady() {
        AdLoader state = nativeController;
        return state != null && state.isAdReady();
    }

    @Nullable
    public final NativeAdPresenter2 createNativeAd(@NonNull NativeAdLoadListener callback) {
        NativeAdPresenter2 presenter;
        if (!initialized) {
            logger.debug("Ads is not initialized, create PendingNativeAdPresenter");
            PendingAdManager.PendingNativeAdPresenter pendingPresenter = new PendingAdManager.PendingNativeAdPresenter(pendingAdRegistry, callback);
            // Kept in the registry so it can be tied to a real presenter later; its destroy()
            // removes it again.
            pendingAdRegistry.pendingNativeAds.add(pendingPresenter);
            presenter = pendingPresenter;
        } else if (!TextUtils.isEmpty(config.nativeAdUnitId)
                && ((AdDirector) director).canLoadAd(AdType.Native)) {
            BaseNativeAdPresenter baseNativeAdPresenter = adSdk.createNativeAdPresenter();
            // The listener must be set before the posted task runs, because bindNativeAd calls it
            // without a null check.
            baseNativeAdPresenter.loadListener = callback;
            mainHandler.post(() -> {
                // A destroyed presenter is dropped rather than filled or queued.
                if (!baseNativeAdPresenter.destroyed) {
                    if (nativeController.isAdReady()) {
                        logger.debug("Native ad is ready, consume ad directly");
                        nativeController.onNativeAdReady(baseNativeAdPresenter);
                    } else {
                        logger.debug("Native ad is not ready, push presenter");
                        // Queued presenters wait in the shared registry until a native ad becomes
                        // ready.
                        NativeAdPresenterRegistry.getInstance().presenters.push(baseNativeAdPresenter);
                    }
                }
            });
            presenter = baseNativeAdPresenter;
        } else {
            presenter = null;
        }
        return presenter;
    }

    public final void notifyAdError(@NonNull AdType adType, @NonNull String adPlacement, String error) {
        listenerRegistry.forEach(listener -> listener.onAdError(adType, adPlacement, error));
    }

    /**
     * Sets the active configuration and propagates relevant flags
     * to the ad SDK (mute, backup ad preference).
     *
     * @param config the new ad configuration to apply
     */
    public final void setConfig(@NonNull AdsConfig config) {
        this.config = config;
        // The SDK may not exist yet; the same flags are pushed again in initializeIfNeeded.
        if (adSdk != null) {
            adSdk.setMute(config.mute);
            adSdk.setDisableBackupAdLoading(this.config.disableBackupAdLoading);
        }
    }

    /**
     * Checks whether an ad of the given type may be shown for the given placement.
     *
     * @param adType  the type of ad to check
     * @param adScene the placement scene
     * @return {@code true} if the ad may be shown and its ad unit id is set
     */
    public final boolean isAdAvailable(@NonNull AdType adType, @NonNull String adScene) {
        // The director's placement rules are checked first, then the config must have a non-empty
        // unit id for that type. A null director or config gives false.
        if (director != null && AdDirectorUtils.canShowAd(((AdDirector) director).application, adType, adScene)) {
            return config != null && !TextUtils.isEmpty(config.getAdUnitId(adType));
        }
        return false;
    }

    /**
     * Creates a banner ad presenter for the given activity and container.
     * If the ads are not initialized yet, returns a pending presenter.
     *
     * @param activity        the host activity
     * @param adContainer     the container view where the banner should be placed
     * @param adPlacementName the placement identifier
     * @param listener        callback to receive lifecycle events, may be {@code null}
     * @return a banner ad presenter, or {@code null} if ads are unavailable
     */
    public final BannerAdPresenter createBannerAd(Activity activity, ViewGroup adContainer, String adPlacementName, @Nullable BannerAdListener listener) {
        if (!initialized) {
            logger.debug("Ads is not initialized, create PendingBannerAdPresenter");
            // Activity, container, placement and listener are kept so the real banner can be built
            // with them after initialization.
            PendingAdManager.PendingBannerAdPresenter pendingPresenter = new PendingAdManager.PendingBannerAdPresenter(pendingAdRegistry, activity, adContainer, adPlacementName, listener);
            pendingAdRegistry.pendingBannerAds.add(pendingPresenter);
            return pendingPresenter;
        }
        // Check availability before creating
        if (!TextUtils.isEmpty(config.bannerAdUnitId) && ((AdDirector) director).canLoadAd(AdType.Banner)) {
            // Check if ad should be shown for this placement
            if (AdDirectorUtils.canShowAd(((AdDirector) director).application, AdType.Banner, adPlacementName)) {
                return bannerFactory.create(activity, adContainer, adPlacementName, listener);
            }
        }
        // Return null if ad is not available
        if (listener != null) {
            listener.onAdFailedToShow();
        }
        return null;
    }

    /**
     * Shows an interstitial ad for the given scene. If there is no config or
     * interstitial controller, the listener gets {@code onAdFailedToShow}.
     *
     * @param activity        the host activity
     * @param adPlacementName the placement identifier
     * @param listener        callback for ad lifecycle events, may be {@code null}
     */
    public final void showInterstitial(@NonNull Activity activity, @NonNull String adPlacementName, @Nullable InterstitialAdListener listener) {
        if (config == null || interstitialController == null) {
            if (listener != null) {
                // No error message is available here, so null is passed.
                listener.onAdFailedToShow(null);
            }
            return;
        }

        interstitialController.showInterstitialAd(activity, adPlacementName, listener);
    }

    /**
     * Shows a rewarded ad for the given scene. If there is no config or
     * rewarded controller, the listener gets {@code onAdFailedToShow}.
     *
     * @param fragment        the host
     * @param adPlacementName the placement identifier
     * @param listener        callback for ad lifecycle events
     */
    public final void showRewarded(@NonNull FragmentActivity fragment, String adPlacementName, @NonNull RewardedAdListener listener) {
        if (config == null || rewardedController == null) {
            listener.onAdFailedToShow();
            return;
        }
        rewardedController.showRewardedAd(fragment, adPlacementName, listener);
    }

    public final void startLoading(Activity heldActivity) {
        logger.debug("==> startLoading, heldActivity: " + heldActivity.getClass().getSimpleName());
        // Only the first call takes effect; later calls return before touching the held activity.
        if (started) {
            return;
        }

        // Set the held activity if none is set yet
        if (ActivityHolder.getInstance().activity == null) {
            ActivityHolder.getInstance().activity = heldActivity;
        }

        started = true;
        initializeIfNeeded();
    }

    /** Listener of a rewarded interstitial show (the editor's unlock of a pro resource). */
    public interface AdTag {
        void onRewardAdFailed();

        default void onAdShowed() {
        }

        default void onUserEarnedReward() {
        }

        default void onAdClosed() {
        }
    }

    /** Callbacks for the show lifecycle of an ad. */
    public interface AdActionListener {
        default void onAdShowed() {
        }

        default void onAdFailedToShow() {
        }

        default void onAdClosed() {
        }

        default void onAdClicked() {
        }

    }

    public interface InterstitialAdController extends AdLoader {
        void showInterstitialAd(@NonNull Activity activity, @NonNull String scene, @Nullable InterstitialAdListener listener);
    }

    public interface RewardedAdController extends AdLoader {
        void showRewardedAd(@NonNull FragmentActivity fragment, @NonNull String scene, @NonNull RewardedAdListener listener);
    }

    public interface NativeAdRequester extends AdLoader {
        void onNativeAdRequested(@NonNull BaseAppOpenLandingActivity provider, @NonNull String scene, @Nullable NativeAdEventListener eventListener);
    }

    public interface NativeAdController extends AdLoader {
        void onNativeAdReady(BaseNativeAdPresenter nativeAd);
    }

    public interface AppOpenAdController extends AdLoader {
        void showAppOpenAd(@NonNull Activity host, @NonNull AdTag failListener);
    }

    public interface BannerAdListener {
        /**
         * Whether use collapsible banner.
         */
        default boolean isCollapsible() {
            return false;
        }

        /**
         * Custom setting data.
         */
        @Nullable
        default Map<String, Object> getLocalExtraParameters() {
            return null;
        }

        default void onAdShowed() {
        }

        default void onAdFailedToShow() {
        }
    }

    public interface InterstitialAdListener {
        default void onAdShowed() {
        }

        default void onAdFailedToShow(@Nullable String errorMsg) {
        }

        default void onAdClosed() {
        }
    }

    public interface RewardedAdListener {
        default void onAdShowed() {
        }

        default void onAdFailedToShow() {
        }

        default void onUserEarnedReward() {
        }

        default void onAdClosed() {
        }

        default void onRewardVerified(boolean verified) {
        }
    }

    public interface AdEventListener {
        default void onAdLoaded() {
        }

        default void onAdLoadFailed(AdType adType, @NonNull String adPlacement, @NonNull String error) {
        }

        default void onAdShowFailed(AdType adType, @NonNull String adPlacement, @NonNull String error) {
        }

        default void onAdShown(AdType adType, @NonNull String adPlacement) {
        }

        default void onAdClick(AdType adType, @NonNull String adPlacement, @NonNull String adNetwork) {
        }

        /** The ad providers report a click under this name, with the impression id; it is a click. */
        default void onAdClicked(AdType adType, @NonNull String adPlacement, @NonNull String impressionId) {
            onAdClick(adType, adPlacement, impressionId);
        }

        /** The ad providers report a show under this name, with the impression id; it is a show. */
        default void onAdShowed(AdType adType, @NonNull String adPlacement, @NonNull String impressionId) {
            onAdShown(adType, adPlacement);
        }

        default void onAdImpression(AdType adType, @NonNull String adPlacement, @NonNull String impressionId) {
        }

        default void onAdClosed(AdType adType, @NonNull String adPlacement, @NonNull String impressionId) {
        }

        default void onAdError(AdType adType, @NonNull String adPlacement, String error) {
        }

        default void onPaidEvent(ILRDInfo ilrdInfo) {
        }

        default void onActivityChanged(@Nullable Activity activity) {
        }
    }

    public interface NativeAdPresenter2 {
        boolean isReady();

        void show(@NonNull ViewGroup container, @NonNull AdPlacement adPlacement, @NonNull String scene, AdShowListener showListener);

        void destroy();
    }

    public interface AdShowListener {
        default void onAdFailedToShow() {
        }

        default void onAdShowed() {
        }

    }

    public interface BannerAdPresenter {
        void pause();

        void resume();

        void destroy();
    }

    public interface BannerAdFactory {
        BannerAdPresenter create(Activity activity, ViewGroup adContainer, String adPlacementName, @Nullable BannerAdListener listener);
    }

    public interface NativeAdLoadListener {
        void onNativeAdLoaded();
    }

    public interface AdLoader {
        void loadAd();

        void pauseLoading();

        void resumeLoading();

        boolean isAdReady();
    }

    /**
     * The type parameters are SDK-specific and bindNativeAd fills them by unchecked casts, so a
     * subclass must use types matching the objects it gets.
     */
    public static abstract class BaseNativeAdPresenter<NativeAd, NativeAdLoader, NativeAdListener> implements NativeAdPresenter2 {
        public NativeAdListener nativeAdListener;
        public NativeAdLoadListener loadListener;
        public String requestId;
        public NativeAd nativeAd;
        public boolean destroyed = false;
        public NativeAdLoader nativeAdLoader;

        @Override
        public final void show(@NonNull ViewGroup container, @NonNull AdPlacement adPlacement, @NonNull String scene, AdShowListener showListener) {
            showNativeAd(container, adPlacement, scene, showListener);
        }

        public final void bindNativeAd(@NonNull Object ad, Object adLoader, Object adListener) {
            // Each bind gets a fresh random id, so a reloaded ad never shares an id with the one
            // before it.
            this.requestId = UUID.randomUUID().toString();
            this.nativeAd = (NativeAd) ad;
            this.nativeAdLoader = (NativeAdLoader) adLoader;
            this.nativeAdListener = (NativeAdListener) adListener;
            // Assumes loadListener is set; createNativeAd always sets it before loading.
            loadListener.onNativeAdLoaded();
        }

        @Override
        public final void destroy() {
            // Released before the destroyed flag is set, so releaseNativeAd still sees destroyed
            // as false.
            releaseNativeAd();
            destroyed = true;
        }

        public abstract void showNativeAd(@NonNull ViewGroup container, @NonNull AdPlacement adPlacement, @NonNull String scene, AdShowListener showListener);

        public abstract void releaseNativeAd();
    }
}
