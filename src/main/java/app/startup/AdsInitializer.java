/*
 * Brings up the ad stack in stages tied to app startup. onAppCreate records the Application in
 * AdDirectorUtils, and onRemoteConfigReady later reads it from there to pick the mediation,
 * restore eCPM segment state from preferences, create the SDK and its ad formats once, and hook
 * segment, tracker and event listeners into the manager's shared listener list.
 * AdDirectorUtils.ready gates the work: the first config runs the full setup, and later ones go to
 * onRemoteConfigRefreshed, which only swaps the config and scene sets. The constructor's EventBus
 * registration lets a license change trigger ad loading.
 */
package app.startup;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import app.ads.admob.AdmobProviderFactory;
import app.adrevenue.AdEventListeners;
import app.adrevenue.AdEventTracker;
import app.billing.LicenseManager;
import app.log2.Logger;
import app.config2.RemoteConfigManager2;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.tasks.AdsUnitIdsConfig;
import app.ui.segment.AdSegmentsController;
import app.ui.segment.Segment;
import app.ui.segment.SegmentConfig;
import app.ui.segment.SegmentConfigLoader;

import ads.ActivityHolder;
import ads.AdCreator;
import ads.AdsConfig;

import com.velvotra.core.AdMediation;
import com.velvotra.core.AdsAppStateController;
import com.velvotra.core.AdsManager;
import com.velvotra.core.BackToFrontAdController;
import com.velvotra.director.AdDirector;
import com.velvotra.director.AdDirectorUtils;
import com.velvotra.director.AdsEventCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import org.greenrobot.eventbus.ThreadMode;

public final class AdsInitializer extends AppLifecycleAdapter {

    public static final Logger logger = Logger.create(AdsInitializer.class);

    /**
     * Set in onAppCreate; until then license events are ignored.
     */
    public Application application;

    public AdsInitializer() {
        // Registers with the default EventBus so LicenseChangedEvent posts reach
        // onLicenseStatusChangedEvent on the main thread.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onAppCreate(Application application) {
        this.application = application;

        AdsContextCallback adsContextCallback = new AdsContextCallback(application);
        AdDirectorUtils.application = application;
        AdDirectorUtils.host = adsContextCallback;
        // Remaining startup work (reading the advertising id) runs off the main thread.
        AdDirectorUtils.loadGaid(application, null);
    }

    @Override
    public final void onSetupFinished() {
    }

    @Override
    public final void onRemoteConfigReady(Application application) {
        logger.debug("==> onRemoteConfigReady");
        Logger directorLogger = AdDirectorUtils.logger;
        directorLogger.debug("onRemoteConfigReady");
        // ready makes this whole block run once; later configs go through
        // onRemoteConfigRefreshed instead.
        if (!AdDirectorUtils.ready) {
            directorLogger.debug("doSetupAd");
            // Uses the application saved by onAppCreate rather than this method's argument, so
            // onAppCreate has to run first.
            Application app = AdDirectorUtils.application;
            // If the manager has already initialized, the whole SDK setup below is skipped and
            // only the app-open lists and scene sets further down are loaded.
            if (!AdsManager.getInstance().initialized) {
                // The manager watches the network itself once it initializes.
                AdDirector director = new AdDirector(app);
                AdsUnitIdsConfig adUnits = AdDirectorUtils.getUnitIds(app);
                String mediation = adUnits.mediation;
                // A missing mediation falls back to "admob"; the result is kept in initMediation,
                // which onRemoteConfigRefreshed compares later configs against.
                if (mediation == null) {
                    mediation = "admob";
                }
                directorLogger.debug("Mediation: ".concat(mediation));
                AdDirectorUtils.initMediation = mediation;
                AdCreator adCreator;
                // Both branches build the same AdMob factory; only the log line differs.
                if (mediation.equalsIgnoreCase("max")) {
                    // The MAX mediation (ads/max) is not in this build, as the AppLovin SDK is not
                    // served; AdMob serves the ads instead.
                    adCreator = new AdmobProviderFactory();
                    directorLogger.warn("Max mediation is not in this build, set Admob as mediation", null);
                } else {
                    adCreator = new AdmobProviderFactory();
                    directorLogger.debug("Set Admob as mediation");
                }
                directorLogger.debug("Init with ad units: " + adUnits);

                AdsManager logManager = AdsManager.getInstance();
                // Both debug switches come from the "ad_config" preferences and default to false.
                // The manager keeps each value, and the SDK is told directly only if adSdk is
                // already set.
                SharedPreferences adConfigPrefs = app.getSharedPreferences("ad_config", Context.MODE_PRIVATE);
                boolean adLogEnabled;
                if (adConfigPrefs == null) {
                    adLogEnabled = false;
                } else {
                    adLogEnabled = adConfigPrefs.getBoolean("is_ad_log_enabled", false);
                }
                logManager.adLogEnabled = adLogEnabled;
                AdMediation logSdk = logManager.adSdk;
                if (logSdk != null) {
                    logSdk.setLogEnabled(adLogEnabled);
                }

                AdsManager testManager = AdsManager.getInstance();
                SharedPreferences testConfigPrefs = app.getSharedPreferences("ad_config", Context.MODE_PRIVATE);
                boolean testAdsEnabled;
                if (testConfigPrefs == null) {
                    testAdsEnabled = false;
                } else {
                    testAdsEnabled = testConfigPrefs.getBoolean("is_test_ads_enabled", false);
                }
                testManager.testAds = testAdsEnabled;
                AdMediation testSdk = testManager.adSdk;
                if (testSdk != null) {
                    testSdk.setTestAds(testAdsEnabled);
                }

                // Set up eCPM segments
                AdsConfig adsConfig = AdDirectorUtils.buildAdsConfig(adUnits);
                AdSegmentsController segmentsController = AdSegmentsController.getInstance();
                AdsManager segmentManager = AdsManager.getInstance();
                AdDirectorUtils.SegmentChangeListener segmentCallback = new AdDirectorUtils.SegmentChangeListener(app);
                // The controller gets the app context and a SegmentChangeListener before its saved
                // state is loaded.
                segmentsController.context = app.getApplicationContext();
                segmentsController.listener = segmentCallback;
                AdSegmentsController.SegmentState stats = new AdSegmentsController.SegmentState();
                SharedPreferences beginTimePrefs = app.getSharedPreferences("ad_segment_config", Context.MODE_PRIVATE);
                // Interstitial stats are restored from "ad_segment_config"; missing preferences or
                // keys give 0.
                stats.beginTime = beginTimePrefs != null ? beginTimePrefs.getLong("interstitial_begin_time", 0L) : 0L;
                SharedPreferences impressionPrefs = app.getSharedPreferences("ad_segment_config", Context.MODE_PRIVATE);
                stats.impressionCount = impressionPrefs == null ? 0 : impressionPrefs.getInt("interstitial_impression_count", 0);
                SharedPreferences revenuePrefs = app.getSharedPreferences("ad_segment_config", Context.MODE_PRIVATE);
                double revenueSum = 0.0;
                if (revenuePrefs != null) {
                    // The revenue sum is stored as a string, e.g. "0.42" restores 0.42; a missing
                    // key leaves 0.0.
                    String revenueString = revenuePrefs.getString("interstitial_revenue_sum", null);
                    if (revenueString != null) {
                        revenueSum = Double.parseDouble(revenueString);
                    }
                }
                stats.revenueSum = revenueSum;
                segmentsController.state = stats;
                segmentsController.config = SegmentConfigLoader.loadConfig();
                String setupLog = "==> setup, EcpmSegmentConfig, mode: " + segmentsController.config.mode + ", mediation: "
                        + segmentsController.config.mediation + ", segments: "
                        + Collections.unmodifiableList(segmentsController.config.segments).size();
                AdSegmentsController.LOGGER.debug(setupLog);
                AdsManager.AdEventListener segmentAdsCallback = segmentsController.impressionListener;
                ArrayList segmentCallbacks = segmentManager.listenerRegistry.listeners;
                // The segment controller, the event tracker and AdsEventCallback share this
                // listener list. Each add checks contains first, so a listener is not registered
                // twice.
                if (!segmentCallbacks.contains(segmentAdsCallback)) {
                    segmentCallbacks.add(segmentAdsCallback);
                }
                Segment segment;
                // With a valid config, the saved segment is looked up. Otherwise the segment is
                // cleared in memory and in preferences, the stats are reset, and setup continues
                // with no segment. onRemoteConfigRefreshed repeats this branch, so change the two
                // together.
                if (segmentsController.config.isValid()) {
                    segment = segmentsController.findSavedSegment();
                } else {
                    segmentsController.currentSegment = null;
                    SharedPreferences segmentPrefs = segmentsController.context.getSharedPreferences("ad_segment_config", Context.MODE_PRIVATE);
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
                    segmentsController.state.reset(segmentsController.context);
                    segment = null;
                }

                // Set up the ads manager
                AdsManager adsManager = AdsManager.getInstance();
                // applySegment merges the chosen segment, possibly null, into the config built
                // from the ad units; the manager starts with this merged config.
                AdsConfig segmentAdsConfig = AdDirectorUtils.applySegment(adsConfig, segment);
                Logger managerLogger = AdsManager.logger;
                managerLogger.debug("==> setup, " + segmentAdsConfig);
                // configReady makes creating the SDK and ad formats happen only once per manager.
                if (!adsManager.configReady) {
                    adsManager.config = segmentAdsConfig;
                    // The SDK is created with the manager's listener registry, and each ad format
                    // controller is then built from that SDK.
                    adsManager.adSdk = adCreator.createAd(app, adsManager.listenerRegistry);
                    managerLogger.debug("Use mediation: " + adsManager.adSdk.getName());
                    adsManager.director = director;
                    adsManager.application = app;
                    adsManager.interstitialController = adsManager.adSdk.createInterstitialAd();
                    adsManager.rewardedController = adsManager.adSdk.createRewardedAd();
                    adsManager.nativeController = adsManager.adSdk.createNativeAd();
                    adsManager.bannerFactory = adsManager.adSdk.createBannerAd();
                    adsManager.nativeLoader = adsManager.adSdk.createAppOpenAd();
                    adsManager.appOpenController = adsManager.adSdk.createRewardedInterstitialAd();
                    BackToFrontAdController backToFrontController = BackToFrontAdController.getInstance();
                    Application managerApplication = adsManager.application;
                    // Through these two registrations, BackToFrontAdController follows both
                    // activity lifecycles and the app's foreground and background state.
                    managerApplication.registerActivityLifecycleCallbacks(backToFrontController);
                    AdsAppStateController.getInstance().listeners.add(backToFrontController);
                    // The flag is set before initializing so that setup is not repeated if init
                    // calls back in; the SDK starts once the consent flow has started loading too.
                    adsManager.configReady = true;
                    adsManager.initializeIfNeeded();
                }

                // Set up ad event tracking
                if (AdEventTracker.instance == null) {
                    synchronized (AdEventTracker.class) {
                        if (AdEventTracker.instance == null) {
                            AdEventTracker.instance = new AdEventTracker();
                        }
                    }
                }
                AdEventTracker eventTracker = AdEventTracker.instance;
                AdsManager trackerManager = AdsManager.getInstance();
                // These assignments replace the tracker's context, listeners and manager each time
                // they run; the ready flag limits that to one pass.
                eventTracker.context = app.getApplicationContext();
                eventTracker.listeners = new AdEventListeners();
                eventTracker.adManager = trackerManager;
                AdsManager.AdEventListener trackerCallback = eventTracker.adListener;
                ArrayList trackerCallbacks = trackerManager.listenerRegistry.listeners;
                if (!trackerCallbacks.contains(trackerCallback)) {
                    trackerCallbacks.add(trackerCallback);
                }

                AdsManager eventManager = AdsManager.getInstance();
                // A new AdsEventCallback is made here and is added unless the list already
                // contains an equal one.
                AdsEventCallback adsEventCallback = new AdsEventCallback(app);
                ArrayList eventCallbacks = eventManager.listenerRegistry.listeners;
                if (!eventCallbacks.contains(adsEventCallback)) {
                    eventCallbacks.add(adsEventCallback);
                }
            }
            // Runs even when the manager was already initialized.
            AdDirectorUtils.loadAppOpenLists();
            String[] disabledSceneArray = RemoteConfigManager2.getInstance().getStrings("DisabledScenes", null);
            HashSet disabledScenes = AdDirectorUtils.disabledScenes;
            // Clearing before adding means a missing remote key leaves the set empty instead of
            // keeping the old entries.
            disabledScenes.clear();
            if (disabledSceneArray != null) {
                disabledScenes.addAll(Arrays.asList(disabledSceneArray));
            }
            String[] excludeSceneArray = RemoteConfigManager2.getInstance().getStrings("InterstitialIntervalExcludeScenes", null);
            HashSet excludeScenes = AdDirectorUtils.interstitialScenes;
            excludeScenes.clear();
            if (excludeSceneArray != null) {
                excludeScenes.addAll(Arrays.asList(excludeSceneArray));
            }
            // Set only after everything above has finished, so an exception earlier leaves ready
            // false and the next onRemoteConfigReady call repeats the setup.
            AdDirectorUtils.ready = true;
        }
    }

    @Override
    public final void onRemoteConfigRefreshed(Application application) {
        logger.debug("==> onRemoteConfigRefreshed");
        Logger directorLogger = AdDirectorUtils.logger;
        directorLogger.debug("onRemoteConfigRefreshed");
        // Refreshes that arrive before the first setup are dropped, not queued.
        if (!AdDirectorUtils.ready) {
            directorLogger.debug("Ad not init, skip this refresh");
        } else {
            AdsUnitIdsConfig adUnits = AdDirectorUtils.getUnitIds(application);
            String initMediation = AdDirectorUtils.initMediation;
            // A null mediation again counts as "admob". E.g. with init "admob", a new "ADMOB"
            // matches and the config is swapped, while a new "max" does not and the old config
            // stays.
            if (initMediation != null && initMediation.equalsIgnoreCase(adUnits.mediation != null ? adUnits.mediation : "admob")) {
                directorLogger.debug("Refresh ads config, new config: " + adUnits);
                AdSegmentsController segmentsController = AdSegmentsController.getInstance();
                segmentsController.config = SegmentConfigLoader.loadConfig();
                String refreshLog = "==> onRemoteConfigRefresh, EcpmSegmentConfig, mode: " + segmentsController.config.mode
                        + ", mediation: " + segmentsController.config.mediation
                        + ", segments: " + Collections.unmodifiableList(segmentsController.config.segments).size();
                AdSegmentsController.LOGGER.debug(refreshLog);
                Segment segment;
                if (segmentsController.config.isValid()) {
                    segment = segmentsController.findSavedSegment();
                } else {
                    segmentsController.currentSegment = null;
                    SharedPreferences sharedPreferences = segmentsController.context.getSharedPreferences("ad_segment_config", Context.MODE_PRIVATE);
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
                    segmentsController.state.reset(segmentsController.context);
                    segment = null;
                }
                // Unlike the first setup, the running manager takes the new config through
                // setConfig, with the segment chosen above.
                AdsManager.getInstance().setConfig(AdDirectorUtils.applySegment(AdDirectorUtils.buildAdsConfig(adUnits), segment));
            } else {
                directorLogger.warn("Mediation not equals with initMediation, cancel refresh ad config", null);
            }
            // App-open lists and scene sets are reloaded even when the mediation check failed.
            AdDirectorUtils.loadAppOpenLists();
            String[] disabledSceneArray = RemoteConfigManager2.getInstance().getStrings("DisabledScenes", null);
            HashSet disabledScenes = AdDirectorUtils.disabledScenes;
            disabledScenes.clear();
            if (disabledSceneArray != null) {
                disabledScenes.addAll(Arrays.asList(disabledSceneArray));
            }
            directorLogger.debug("Disabled Scenes Count after remote config refresh:" + disabledScenes.size());
            String[] excludeSceneArray = RemoteConfigManager2.getInstance().getStrings("InterstitialIntervalExcludeScenes", null);
            HashSet excludeScenes = AdDirectorUtils.interstitialScenes;
            excludeScenes.clear();
            if (excludeSceneArray != null) {
                excludeScenes.addAll(Arrays.asList(excludeSceneArray));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLicenseStatusChangedEvent(LicenseManager.LicenseChangedEvent event) {
        Application app = application;
        // Pro users and test devices load nothing here; others load ads only when the manager is
        // initialized and an activity is held.
        if (app != null && !LicenseManager.getInstance(app).isProOrTestDevice()) {
            AdsManager adsManager = AdsManager.getInstance();
            if (adsManager.initialized && ActivityHolder.getInstance().activity != null) {
                adsManager.loadAds();
            }
        }
    }
}
