package app.startup;

import android.app.Application;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import androidx.room.d0_2;

import app.ads.admob.AdmobProviderFactory;
import app.ads.admob.AdsManagerCallback;
import app.adrevenue.AdEventListeners;
import app.adrevenue.AdEventTracker;
import app.billing.LicenseManager;
import app.log2.Logger;
import app.config2.RemoteConfigManager2;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.tasks.AdUnits;
import app.ui.segment.AdSegmentsController;
import app.ui.segment.Segment;
import app.ui.segment.SegmentConfigLoader;

import ads.ActivityHolder;
import ads.AdCreator;
import ads.AdsConfig;
import ads.max.MaxProviderFactory;

import com.velvotra.core.AdMediation;
import com.velvotra.core.AdsAppStateController;
import com.velvotra.core.AdsManager;
import com.velvotra.core.BackToFrontAdController;
import com.velvotra.director.AdDirectorListener;
import com.velvotra.director.AdDirectorUtils;
import com.velvotra.director.AdRuntime;
import com.velvotra.director.AdRuntimeImpl;
import com.velvotra.director.AdsEventCallback;
import com.velvotra.director.AdsNetworkChangeReceiver;
import com.velvotra.director.AppStateObserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Wires the ad SDK once remote config is ready and reapplies the ad config whenever it refreshes.
 */
public final class AdsInitializer extends AppLifecycleAdapter {

    public static final Logger logger = Logger.create(AdsInitializer.class);

    public Application application;

    public AdsInitializer() {
        // Registered for the whole process lifetime so license changes can trigger ad loading.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onAppCreate(Application application) {
        this.application = application;

        AdsContextCallback adsContextCallback = new AdsContextCallback(application);
        AdDirectorUtils.application = application;
        AdDirectorUtils.contextCallback = adsContextCallback;
        // Setup stops here if an init callback was already set before this point.
        if (AdDirectorUtils.initCallback != null) {
            throw null;
        }
        // Remaining startup work runs off the main thread.
        AsyncTask.execute(new d0_2(2, application, null));
    }

    @Override
    public final void onSetupFinished() {
    }

    @Override
    public final void onRemoteConfigReady(Application application) {
        logger.debug("==> onRemoteConfigReady");
        Logger directorLogger = AdDirectorUtils.logger;
        directorLogger.debug("onRemoteConfigReady");
        // adsSetup makes this whole block run once; later configs go through
        // onRemoteConfigRefreshed instead.
        if (!AdDirectorUtils.adsSetup) {
            directorLogger.debug("doSetupAd");
            Application app = AdDirectorUtils.application;
            // The AdsManager singleton may already be initialized, in which case only the scene
            // lists and runtime are set below.
            if (!AdsManager.getInstance().initialized) {
                IntentFilter filter = new IntentFilter();
                filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                app.registerReceiver(new AdsNetworkChangeReceiver(), filter);
                AdDirectorListener directorListener = new AdDirectorListener(app);
                AdUnits adUnits = AdDirectorUtils.getAdUnits(app);
                String mediation = adUnits.mediation;
                // With no mediation in the ad units, AdMob is the default.
                if (mediation == null) {
                    mediation = "admob";
                }
                directorLogger.debug("Mediation: ".concat(mediation));
                // Stored so that a refresh can be applied only when its mediation matches this
                // one.
                AdDirectorUtils.initMediation = mediation;
                AdCreator adCreator;
                // Only "max", in any case, selects MAX; every other value falls back to AdMob.
                if (mediation.equalsIgnoreCase("max")) {
                    adCreator = new MaxProviderFactory();
                    directorLogger.debug("Set Max as mediation");
                } else {
                    adCreator = new AdmobProviderFactory();
                    directorLogger.debug("Set Admob as mediation");
                }
                directorLogger.debug("Init with ad units: " + adUnits);

                AdsManager logManager = AdsManager.getInstance();
                SharedPreferences adConfigPrefs = app.getSharedPreferences("ad_config", 0);
                boolean adLogEnabled;
                if (adConfigPrefs == null) {
                    adLogEnabled = false;
                } else {
                    adLogEnabled = adConfigPrefs.getBoolean("is_ad_log_enabled", false);
                }
                // Log and test flags are stored on the manager even before its SDK exists, then
                // pushed to the SDK if present.
                logManager.adLogEnabled = adLogEnabled;
                AdMediation logSdk = logManager.adSdk;
                if (logSdk != null) {
                    logSdk.setLogEnabled(adLogEnabled);
                }

                AdsManager testManager = AdsManager.getInstance();
                SharedPreferences testConfigPrefs = app.getSharedPreferences("ad_config", 0);
                boolean testAdsEnabled;
                if (testConfigPrefs == null) {
                    testAdsEnabled = false;
                } else {
                    testAdsEnabled = testConfigPrefs.getBoolean("is_test_ads_enabled", false);
                }
                testManager.testAdsEnabled = testAdsEnabled;
                AdMediation testSdk = testManager.adSdk;
                if (testSdk != null) {
                    testSdk.setTestMode(testAdsEnabled);
                }

                // Set up eCPM segments
                AdsConfig adsConfig = AdDirectorUtils.toAdsConfig(adUnits);
                AdSegmentsController segmentsController = AdSegmentsController.getInstance();
                AdsManager segmentManager = AdsManager.getInstance();
                AdDirectorUtils.SegmentCallback segmentCallback = new AdDirectorUtils.SegmentCallback(app);
                segmentsController.context = app.getApplicationContext();
                segmentsController.callback = segmentCallback;
                AdSegmentsController.InterstitialStats stats = new AdSegmentsController.InterstitialStats();
                SharedPreferences beginTimePrefs = app.getSharedPreferences("ad_segment_config", 0);
                // Interstitial stats are restored from "ad_segment_config", defaulting to zero
                // when nothing is stored.
                stats.beginTime = beginTimePrefs != null ? beginTimePrefs.getLong("interstitial_begin_time", 0L) : 0L;
                SharedPreferences impressionPrefs = app.getSharedPreferences("ad_segment_config", 0);
                stats.impressionCount = impressionPrefs == null ? 0 : impressionPrefs.getInt("interstitial_impression_count", 0);
                SharedPreferences revenuePrefs = app.getSharedPreferences("ad_segment_config", 0);
                double revenueSum = 0.0;
                if (revenuePrefs != null) {
                    String revenueString = revenuePrefs.getString("interstitial_revenue_sum", null);
                    if (revenueString != null) {
                        // The revenue sum is stored as a string; a malformed value throws here and
                        // aborts setup.
                        revenueSum = Double.parseDouble(revenueString);
                    }
                }
                stats.revenueSum = revenueSum;
                segmentsController.stats = stats;
                segmentsController.config = SegmentConfigLoader.load();
                String setupLog = "==> setup, EcpmSegmentConfig, mode: " + segmentsController.config.mode + ", mediation: "
                        + segmentsController.config.mediation + ", segments: "
                        + Collections.unmodifiableList(segmentsController.config.segments).size();
                AdSegmentsController.LOGGER.debug(setupLog);
                AdsManager.AdsCallback segmentAdsCallback = segmentsController.adsCallback;
                ArrayList segmentCallbacks = segmentManager.callbackRegistry.callbacks;
                // The contains check keeps the callback from being registered twice across calls.
                if (!segmentCallbacks.contains(segmentAdsCallback)) {
                    segmentCallbacks.add(segmentAdsCallback);
                }
                Segment segment;
                // With segments disabled, the saved segment name and stats are cleared so that no
                // stale segment is applied.
                if (segmentsController.config.isEnabled()) {
                    segment = segmentsController.selectSegment();
                } else {
                    segmentsController.currentSegment = null;
                    SharedPreferences segmentPrefs = segmentsController.context.getSharedPreferences("ad_segment_config", 0);
                    SharedPreferences.Editor editor;
                    if (segmentPrefs == null) {
                        editor = null;
                    } else {
                        editor = segmentPrefs.edit();
                    }
                    if (editor != null) {
                        editor.putString("segment_name", null);
                        editor.apply();
                    }
                    segmentsController.stats.reset(segmentsController.context);
                    segment = null;
                }

                // Set up the ads manager
                AdsManager adsManager = AdsManager.getInstance();
                // The segment, which may be null, adjusts the base config before it reaches the
                // manager.
                AdsConfig segmentAdsConfig = AdDirectorUtils.applySegment(adsConfig, segment);
                Logger managerLogger = AdsManager.logger;
                managerLogger.debug("==> setup, " + segmentAdsConfig);
                // setupCalled makes creating the SDK and ad formats happen only once per manager.
                if (!adsManager.setupCalled) {
                    adsManager.config = segmentAdsConfig;
                    adsManager.adSdk = adCreator.create(app, adsManager.callbackRegistry);
                    managerLogger.debug("Use mediation: " + adsManager.adSdk.getName());
                    adsManager.directorListener = directorListener;
                    adsManager.application = app;
                    adsManager.interstitialAd = adsManager.adSdk.createInterstitialAd();
                    adsManager.rewardedAd = adsManager.adSdk.createRewardedAd();
                    adsManager.nativeAd = adsManager.adSdk.createNativeAd();
                    adsManager.bannerAd = adsManager.adSdk.createBannerAd();
                    adsManager.appOpenAd = adsManager.adSdk.createAppOpenAd();
                    adsManager.rewardedInterstitialAd = adsManager.adSdk.createRewardedInterstitialAd();
                    BackToFrontAdController backToFrontController = BackToFrontAdController.getInstance();
                    Application managerApplication = adsManager.application;
                    managerApplication.registerActivityLifecycleCallbacks(backToFrontController);
                    AdsAppStateController.getInstance().observers.add(backToFrontController);
                    BackToFrontAdController.getInstance().listener = new AdsManagerCallback(adsManager, 1);
                    // The flag is set before startInit so that setup is not repeated if init calls
                    // back in.
                    adsManager.setupCalled = true;
                    adsManager.startInit();
                }

                // Set up ad event tracking
                if (AdEventTracker.instance == null) {
                    // Double-checked creation of the tracker singleton.
                    synchronized (AdEventTracker.class) {
                        if (AdEventTracker.instance == null) {
                            AdEventTracker.instance = new AdEventTracker();
                        }
                    }
                }
                AdEventTracker eventTracker = AdEventTracker.instance;
                AdsManager trackerManager = AdsManager.getInstance();
                eventTracker.context = app.getApplicationContext();
                eventTracker.listeners = new AdEventListeners();
                eventTracker.adsManager = trackerManager;
                AdsManager.AdsCallback trackerCallback = eventTracker.adsCallback;
                ArrayList trackerCallbacks = trackerManager.callbackRegistry.callbacks;
                if (!trackerCallbacks.contains(trackerCallback)) {
                    trackerCallbacks.add(trackerCallback);
                }

                AdsManager eventManager = AdsManager.getInstance();
                AdsEventCallback adsEventCallback = new AdsEventCallback(app);
                ArrayList eventCallbacks = eventManager.callbackRegistry.callbacks;
                if (!eventCallbacks.contains(adsEventCallback)) {
                    eventCallbacks.add(adsEventCallback);
                }
            }
            Application directorApplication = AdDirectorUtils.application;
            AdRuntime.current = new AdRuntimeImpl(directorApplication);
            AdsAppStateController controller = AdsAppStateController.getInstance();
            AppStateObserver appStateObserver = new AppStateObserver();
            // The observer is added on every successful setup, which the adsSetup flag limits to
            // one.
            controller.observers.add(appStateObserver);
            AdDirectorUtils.reloadConfig();
            String[] disabledSceneArray = RemoteConfigManager2.getInstance().getStringArray("DisabledScenes", null);
            HashSet disabledScenes = AdDirectorUtils.disabledScenes;
            // Scene sets are cleared first, so a missing remote array leaves them empty.
            disabledScenes.clear();
            if (disabledSceneArray != null) {
                disabledScenes.addAll(Arrays.asList(disabledSceneArray));
            }
            String[] excludeSceneArray = RemoteConfigManager2.getInstance().getStringArray("InterstitialIntervalExcludeScenes", null);
            HashSet excludeScenes = AdDirectorUtils.intervalExcludeScenes;
            excludeScenes.clear();
            if (excludeSceneArray != null) {
                excludeScenes.addAll(Arrays.asList(excludeSceneArray));
            }
            // Set last, so a throw during setup leaves the flag false and lets a later call retry.
            AdDirectorUtils.adsSetup = true;
        }
    }

    @Override
    public final void onRemoteConfigRefreshed(Application application) {
        logger.debug("==> onRemoteConfigRefreshed");
        Logger directorLogger = AdDirectorUtils.logger;
        directorLogger.debug("onRemoteConfigRefreshed");
        // A refresh before setup is ignored; setup itself reads the current config.
        if (!AdDirectorUtils.adsSetup) {
            directorLogger.debug("Ad not init, skip this refresh");
        } else {
            AdUnits adUnits = AdDirectorUtils.getAdUnits(application);
            String initMediation = AdDirectorUtils.initMediation;
            // Changing mediation needs a new SDK, so a mismatching refresh keeps the old ad config
            // and only reloads scenes.
            if (initMediation != null && initMediation.equalsIgnoreCase(adUnits.mediation)) {
                directorLogger.debug("Refresh ads config, new config: " + adUnits);
                AdSegmentsController segmentsController = AdSegmentsController.getInstance();
                segmentsController.config = SegmentConfigLoader.load();
                String refreshLog = "==> onRemoteConfigRefresh, EcpmSegmentConfig, mode: " + segmentsController.config.mode
                        + ", mediation: " + segmentsController.config.mediation
                        + ", segments: " + Collections.unmodifiableList(segmentsController.config.segments).size();
                AdSegmentsController.LOGGER.debug(refreshLog);
                Segment segment;
                if (segmentsController.config.isEnabled()) {
                    segment = segmentsController.selectSegment();
                } else {
                    segmentsController.currentSegment = null;
                    SharedPreferences sharedPreferences = segmentsController.context.getSharedPreferences("ad_segment_config", 0);
                    SharedPreferences.Editor editor;
                    if (sharedPreferences == null) {
                        editor = null;
                    } else {
                        editor = sharedPreferences.edit();
                    }
                    if (editor != null) {
                        editor.putString("segment_name", null);
                        editor.apply();
                    }
                    segmentsController.stats.reset(segmentsController.context);
                    segment = null;
                }
                AdsManager.getInstance().updateConfig(AdDirectorUtils.applySegment(AdDirectorUtils.toAdsConfig(adUnits), segment));
            } else {
                directorLogger.warn("Mediation not equals with initMediation, cancel refresh ad config", null);
            }
            AdDirectorUtils.reloadConfig();
            String[] disabledSceneArray = RemoteConfigManager2.getInstance().getStringArray("DisabledScenes", null);
            HashSet disabledScenes = AdDirectorUtils.disabledScenes;
            disabledScenes.clear();
            if (disabledSceneArray != null) {
                disabledScenes.addAll(Arrays.asList(disabledSceneArray));
            }
            directorLogger.debug("Disabled Scenes Count after remote config refresh:" + disabledScenes.size());
            String[] excludeSceneArray = RemoteConfigManager2.getInstance().getStringArray("InterstitialIntervalExcludeScenes", null);
            HashSet excludeScenes = AdDirectorUtils.intervalExcludeScenes;
            excludeScenes.clear();
            if (excludeSceneArray != null) {
                excludeScenes.addAll(Arrays.asList(excludeSceneArray));
            }
        }
    }

    /**
     * Runs on the main thread after a license change, loading ads only for non-pro users with a
     * live activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLicenseStatusChangedEvent(LicenseManager.LicenseChangedEvent event) {
        Application app = application;
        if (app != null && !LicenseManager.getInstance(app).isProOrTestDevice()) {
            AdsManager adsManager = AdsManager.getInstance();
            if (adsManager.initialized && ActivityHolder.getInstance().activity != null) {
                adsManager.loadAds();
            }
        }
    }
}
