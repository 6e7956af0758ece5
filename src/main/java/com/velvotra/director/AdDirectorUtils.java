/*
 * Holds the shared static state and helpers behind ad decisions: the host, the mediation chosen at
 * init, per-scene rule sets and the last show times of interstitial and app-open ads. Unit ids
 * come from getUnitIds and become an AdsConfig through buildAdsConfig. A segment can then overlay
 * them through applySegment before the result goes to AdsManager; both refreshAdsConfig and
 * SegmentChangeListener follow this path. canShowAd combines the global vetoes with the scene sets
 * and the interval timers, which are read from these static fields. handleUmp starts the consent
 * flow, reading the advertising id first while no UMP state is known.
 */
package com.velvotra.director;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ads.ActivityHolder;
import ads.AdsConfig;

import com.velvotra.core.AdsManager;
import com.velvotra.core.model.AdType;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.welvelix.photoeditor.ads.InsideLandingActivity;
import com.welvelix.photoeditor.application.ApplicationDelegateManager;

import consent.UmpCallback;
import consent.UmpConsent;

import app.log2.Logger;

import app.purchase.ProStatusChecker;

import app.config2.ConfigObject;
import app.config2.RemoteConfigManager2;

import app.ui.segment.AdSegmentsController;
import app.ui.segment.Segment;

import app.startup.AdsContextCallback;


import tracking.EventTracker;

import app.tasks.AdsUnitIdsConfig;

import app.util.AppUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

import org.json.JSONArray;

public final class AdDirectorUtils {
    public static final Logger logger = new Logger("VelvoTraDirector");

    public static CountDownTimer adTimer;

    public static Application application;
    /**
     * canShowAd and AdDirector.canLoadAd cast this to AdsContextCallback to reach the application
     * for the pro-status check; while it is null those calls throw.
     */
    public static @Nullable AdDirectorHost host;

    /**
     * Mediation the ads were started with. refreshAdsConfig compares it to new unit ids ignoring
     * case and refuses a config for any other mediation, and refuses every config while this is
     * null.
     */
    public static String initMediation;

    public static volatile boolean ready;

    /**
     * Scenes in which canShowAd refuses every ad type, unless the is_all_scene_enabled preference
     * is on.
     */
    public static final HashSet<String> disabledScenes = new HashSet<>();
    /**
     * Interstitial scenes exempt from the global interstitial interval; their own per-scene
     * interval and the gap after an app-open ad still apply.
     */
    public static final HashSet<String> interstitialScenes = new HashSet<>();
    /**
     * Time on the SystemClock.elapsedRealtime clock, since canShowAd subtracts it from that clock;
     * zero or less means no show yet and turns the global interstitial interval check off.
     */
    public static long lastInterstitialTime;
    /**
     * Same clock as lastInterstitialTime; it drives both the global app-open interval and the gap
     * an interstitial must keep after an app-open ad.
     */
    public static long lastAppOpenTime;
    /**
     * Per-scene last show times on the elapsedRealtime clock; a scene with no entry skips its
     * per-scene interval check entirely.
     */
    public static final HashMap<String, Long> lastInterstitialTimeByScene = new HashMap<>();
    public static final HashMap<String, Long> lastAppOpenTimeByScene = new HashMap<>();

    /**
     * Filled by loadAppOpenLists; being sets, repeated loads add no duplicates, but entries since
     * dropped from remote config stay in them.
     */
    public static final HashSet<String> appOpenWhitelist = new HashSet<>();
    public static final HashSet<String> appOpenBlacklist = new HashSet<>();

    /**
     * Turns the current UMP consent state into event parameters: whether ads may be requested, the
     * consent status name, whether a form is available and the privacy options requirement. That
     * requirement is mapped to NotRequired or Required, and any other status becomes Unknown.
     */
    public static HashMap<String, Object> buildConsentInfo(Activity activity) {
        HashMap<String, Object> consentInfo = new HashMap<>();
        consentInfo.put("can_request_ads", UserMessagingPlatform.getConsentInformation(activity).canRequestAds());
        consentInfo.put("consent_status", UmpConsent.getConsentStatus(activity).getName());
        consentInfo.put("is_form_available", UserMessagingPlatform.getConsentInformation(activity).isConsentFormAvailable());
        ConsentInformation.PrivacyOptionsRequirementStatus privacyOptionsRequirementStatus = UserMessagingPlatform.getConsentInformation(activity).getPrivacyOptionsRequirementStatus();
        String privacyOptionStatus;
        if (privacyOptionsRequirementStatus == ConsentInformation.PrivacyOptionsRequirementStatus.NOT_REQUIRED) {
            privacyOptionStatus = "NotRequired";
        } else if (privacyOptionsRequirementStatus == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED) {
            privacyOptionStatus = "Required";
        } else {
            privacyOptionStatus = "Unknown";
        }
        consentInfo.put("privacy_option_status", privacyOptionStatus);
        return consentInfo;
    }

    /**
     * While this stays null, handleUmp reads the advertising id before starting the consent flow;
     * once set, the flow starts at once.
     */
    public static @Nullable String umpState;
    /** The device's advertising id, once read. */
    public static volatile String gaid;
    /**
     * Set by UmpFlowListener when a first-time or update consent flow starts, so that onComplete
     * sends the matching completion event once and then clears the flag.
     */
    public static volatile boolean firstUmpHandling;
    public static volatile boolean updateUmpHandling;

    /**
     * Rebuilds the config from new unit ids and installs it in AdsManager only when the mediation
     * matches the one chosen at init and the new AdsConfig differs from the current one, so an
     * equal config causes no reload.
     */
    public static void refreshAdsConfig(AdsUnitIdsConfig unitIds) {
        if (initMediation == null || !initMediation.equalsIgnoreCase(unitIds.mediation)) {
            logger.error("Mediation not equals with initMediation, cancel refresh ad config", null);
            return;
        }

        AdsConfig newAdsConfig = buildAdsConfig(unitIds);
        if (newAdsConfig.equals(AdsManager.getInstance().config)) {
            logger.debug("New ads config equals with the old one, no need to refresh");
            return;
        }

        AdsManager.getInstance().setConfig(newAdsConfig);
        logger.debug("Refresh ads config, new config: " + newAdsConfig);
    }

    /**
     * Copies the unit ids into an AdsConfig and adds the remote retry interval and the mute and
     * backup-loading flags. Background loading is always false here, and the landing activity is
     * always InsideLandingActivity.
     */
    public static AdsConfig buildAdsConfig(AdsUnitIdsConfig unitIds) {
        String mediationAppId = unitIds.mediationAppId;
        String interstitialAdUnitId = unitIds.interstitial;
        String nativeAdUnitId = unitIds.nativeAd;
        String bannerAdUnitId = unitIds.banner;
        String rewardedAdUnitId = unitIds.rewarded;
        String rewardedInterstitialAdUnitId = unitIds.rewardedInterstitial;
        HashMap<String, String> bannerAdSceneToAdUnit = unitIds.bannerOfScene;

        String appOpenAdUnitId = unitIds.appOpen;

        // The AdMob fallback ids travel as one JSON array string: ids a and b become ["a","b"],
        // while a null or empty array leaves the value null.
        String appOpenAdmobFallback = null;
        if (unitIds.appOpenAdmobFallback != null
                && unitIds.appOpenAdmobFallback.length > 0) {
            JSONArray jsonArray = new JSONArray();
            for (String id : unitIds.appOpenAdmobFallback) {
                jsonArray.put(id);
            }
            appOpenAdmobFallback = jsonArray.toString();
        }
        boolean appOpenAdmobAlwaysFallback = unitIds.appOpenAdmobAlwaysFallback;

        // The retry interval defaults to 500 when the key is absent, and a configured zero or
        // negative value is replaced by 500 as well.
        long retryInterval = RemoteConfigManager2.getInstance().getLongWithPrefix(500, "ads", "RetryInterval");
        if (retryInterval <= 0) {
            retryInterval = 500;
        }
        boolean mute = RemoteConfigManager2.getInstance().getBoolean("IsMuteEnabled", false);
        boolean disableBackupAdLoading = RemoteConfigManager2.getInstance().getBoolean("DisableBackupAdLoading", false);
        return new AdsConfig(
                interstitialAdUnitId,
                rewardedAdUnitId,
                nativeAdUnitId,
                bannerAdUnitId,
                appOpenAdUnitId,
                appOpenAdmobFallback,
                appOpenAdmobAlwaysFallback,
                InsideLandingActivity.class,
                rewardedInterstitialAdUnitId,
                false,
                retryInterval,
                mute,
                disableBackupAdLoading,
                bannerAdSceneToAdUnit,
                mediationAppId
        );
    }

    /**
     * Picks unit ids in priority order. First comes the VPN-specific config, used only when
     * enabled and AppUtils.isMobileConnected is true. Then region, build channel, the "UnitIds"
     * remote config and the app's default config. The last resort is an empty AdsUnitIdsConfig, so the
     * result is never null.
     */
    public static AdsUnitIdsConfig getUnitIds(Context context) {
        AdsUnitIdsConfig unitIds = null;
        boolean vpnRemoteConfigEnabled = RemoteConfigManager2.getInstance().getBoolean("VpnUserSpecificUnitIdsEnabled", false);
        if (vpnRemoteConfigEnabled && AppUtils.isMobileConnected(context)) {
            logger.debug("Use vpn remote config");
            ConfigObject remoteConfigValue = RemoteConfigManager2.getInstance().getConfigObject("VpnUserUnitIds");
            if (remoteConfigValue != null)
                unitIds = AdsUnitIdsConfig.fromConfig(remoteConfigValue);
        }
        // Each later source is tried only when every earlier one gave null, so the VPN config,
        // once found, shadows all others.
        if (unitIds == null) {
            String region = AppUtils.getRegion(context);
            // Region lookup goes through getUnitIdsOfKey, which upper-cases the region; an empty
            // region makes it return null and moves the search on.
            unitIds = getUnitIdsOfKey("RegionUnitIds", region);
            if (unitIds != null) {
                logger.debug("Get unit ids by the region:" + region);
            } else {
                // Passing null as the value makes getUnitIdsOfKey return null at once, so the
                // search goes on to the UnitIds remote config.
                unitIds = getUnitIdsOfKey("BuildChannelUnitIds", null);
                if (unitIds != null) {
                    logger.debug("Get unit ids by the build channel:null");
                } else {
                    ConfigObject remoteConfigValue = RemoteConfigManager2.getInstance().getConfigObject(
                            "UnitIds");
                    if (remoteConfigValue != null) {
                        unitIds = AdsUnitIdsConfig.fromConfig(remoteConfigValue);
                    }
                    if (unitIds == null) {
                        unitIds = ApplicationDelegateManager.instance.appConfig.unitIds;
                    }
                    if (unitIds == null) {
                        unitIds = new AdsUnitIdsConfig();
                    }
                }
            }
        }
        // Test ids are written into the resolved object itself, only for AdMob mediation with
        // is_test_ads_enabled on; when that object is the app's default config, the shared
        // instance is changed too.
        SharedPreferences sharedPref = context.getSharedPreferences("ad_config", Context.MODE_PRIVATE);
        if (sharedPref != null && sharedPref.getBoolean("is_test_ads_enabled", false)
                && Objects.equals(unitIds.mediation, "admob")) {
            // Force to use AdMob test ad unit ids, overwrite unit ids configured by config host
            logger.debug("Use test admob unit ids");
            // Native and interstitial test ids are each drawn at random from two choices on every
            // call, so two calls can yield different configs and defeat refreshAdsConfig's
            // equality check. The app-open id is written as a JSON array string.
            unitIds.nativeAd = new Random().nextBoolean() ? "ca-app-pub-3940256099942544/1044960115" : "ca-app-pub-3940256099942544/2247696110";
            unitIds.interstitial = new Random().nextBoolean() ? "ca-app-pub-3940256099942544/1033173712" : "ca-app-pub-3940256099942544/8691691433";
            unitIds.rewarded = "ca-app-pub-3940256099942544/5224354917";
            unitIds.rewardedInterstitial = "ca-app-pub-3940256099942544/5354046379";
            unitIds.banner = "ca-app-pub-3940256099942544/2014213617";
            unitIds.appOpen = "[\"ca-app-pub-3940256099942544/9257395921\"]";
        } else {
            // For MAX mediation with no app id, the id is borrowed from the default config when
            // that is also MAX and has one; otherwise it stays empty. This also writes into the
            // resolved object.
            if (Objects.equals(unitIds.mediation, "max")) {
                if (TextUtils.isEmpty(unitIds.mediationAppId)) {
                    // Find mediationAppId from the default unit ids
                    AdsUnitIdsConfig defaultUnitIds = ApplicationDelegateManager.instance.appConfig.unitIds;
                    if (defaultUnitIds != null && Objects.equals(defaultUnitIds.mediation, "max")
                            && !TextUtils.isEmpty(defaultUnitIds.mediationAppId)) {
                        unitIds.mediationAppId = defaultUnitIds.mediationAppId;
                    }
                }
            }
        }
        return unitIds;
    }

    /**
     * Reacts to ad-segment switches by rebuilding the config from current unit ids, overlaying the
     * new segment, installing it in AdsManager and then tracking the enter or exit.
     */
    public static final class SegmentChangeListener implements AdSegmentsController.SegmentListener {

        public final Context context;

        public SegmentChangeListener(Application application) {
            context = application;
        }

        @Override
        public final void onSegmentChanged(@Nullable Segment from, @Nullable Segment to) {
            logger.debug("==> onSegmentChanged, " + (from != null ? from.name : "Null") + " -> "
                    + (to != null ? to.name : "Null"));

            // The config starts from fresh unit ids rather than AdsManager's current one, so
            // leaving a segment (to is null) restores the plain unit-id config.
            AdsConfig newAdsConfig = buildAdsConfig(getUnitIds(context));
            newAdsConfig = applySegment(newAdsConfig, to);

            AdsManager.getInstance().setConfig(newAdsConfig);
            if (to != null) {
                // The enter event carries the new segment's name and the previous one, with Null
                // standing for no segment.
                EventTracker.getInstance().trackEvent(
                        "th_ad_segment_enter",
                        new HashMap<String, Object>() {{
                            put("name", to.name);
                            put("from", from != null ? from.name : "Null");
                        }}
                );
                final SharedPreferences sharedPref = context.getSharedPreferences("ad_config",
                        Context.MODE_PRIVATE);
                // A debug toast shows only when the is_show_toast_ad_info_enabled preference is
                // on; the exit branch below follows the same rule.
                if (sharedPref != null && sharedPref.getBoolean("is_show_toast_ad_info_enabled", false)) {
                    Toast.makeText(context, "Into AdSegment: " + to.name, Toast.LENGTH_SHORT).show();
                }
            } else {
                EventTracker.getInstance().trackEvent(
                        "th_ad_segment_exit",
                        new HashMap<String, Object>() {{
                            put("from", from != null ? from.name : "Null");
                        }}
                );
                final SharedPreferences sharedPref = context.getSharedPreferences("ad_config",
                        Context.MODE_PRIVATE);
                if (sharedPref != null && sharedPref.getBoolean("is_show_toast_ad_info_enabled", false)) {
                    Toast.makeText(context, "Exit AdSegment", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Records the activity in ActivityHolder, then runs UmpConsent.handleUmp with a
     * UmpFlowListener that forwards to the listener, tracks consent events and starts ad loading
     * when the flow completes.
     */
    public static void handleUmp(Activity activity, final UmpCallback listener) {
        logger.debug("handleUmp, activity:" + activity.getClass().getSimpleName());
        ActivityHolder.getInstance().activity = activity;
        Runnable umpTask = () -> UmpConsent.handleUmp(activity, new UmpFlowListener(listener, activity, true));
        // Run at once when the UMP state is known, otherwise on a background thread
        if (umpState != null) {
            umpTask.run();
        } else {
            loadGaid(activity, umpTask);
        }
        logger.debug("handleUmp");
    }

    /**
     * Reads the advertising id off the main thread into gaid, then runs the task (if any) on the
     * main thread.
     */
    public static void loadGaid(Context context, @Nullable Runnable task) {
        AsyncTask.execute(() -> {
            try {
                AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);
                gaid = info.getId();
                logger.debug("Gaid: " + gaid);
            } catch (Exception e) {
                logger.error("Fail to get the advertising id", e);
            }
            if (task != null) {
                // Posting to the main looper makes the task run on the main thread, just like the
                // direct call in handleUmp.
                new Handler(Looper.getMainLooper()).post(task);
            }
        });
    }

    /**
     * Returns base unchanged for a null segment. Otherwise the segment supplies the interstitial,
     * native, banner and app-open ids plus the AdMob fallback settings, replacing base values even
     * when they are null. Rewarded ids, mediation app id, background loading, retry, mute, backup
     * flag and banner scene map come from base, and a non-positive retry becomes 500 as in
     * buildAdsConfig.
     */
    @Nullable
    public static AdsConfig applySegment(@NonNull AdsConfig base, @Nullable Segment segment) {
        if (segment == null) {
            return base;
        }

        String mediationAppId = base.mediationAppId;
        String rewardedAdUnitId = base.rewardedAdUnitId;
        String rewardedInterstitialAdUnitId = base.rewardedInterstitialAdUnitId;
        boolean backgroundLoading = base.backgroundLoading;
        long retryInterval = base.retryInterval;
        if (retryInterval <= 0) {
            retryInterval = 500;
        }
        boolean mute = base.mute;
        boolean disableBackup = base.disableBackupAdLoading;
        Map<String, String> bannerAdSceneToAdUnit = base.bannerAdSceneToAdUnit;

        String interstitialAdUnitId = segment.interstitialAdUnitId;
        String nativeAdUnitId = segment.nativeAdUnitId;
        String bannerAdUnitId = segment.bannerAdUnitId;

        String appOpenAdUnitId = segment.appOpenAdUnitId;
        String appOpenAdmobFallback = segment.appOpenAdmobFallback;
        boolean appOpenAdmobAlwaysFallback = segment.appOpenAdmobAlwaysFallback;

        return new AdsConfig(
                interstitialAdUnitId,
                rewardedAdUnitId,
                nativeAdUnitId,
                bannerAdUnitId,
                appOpenAdUnitId,
                appOpenAdmobFallback,
                appOpenAdmobAlwaysFallback,
                InsideLandingActivity.class,
                rewardedInterstitialAdUnitId,
                backgroundLoading,
                retryInterval,
                mute,
                disableBackup,
                bannerAdSceneToAdUnit,
                mediationAppId
        );
    }

    /**
     * The message joins both values as Network Name: x, Credential: y, exactly as passed.
     */
    public static final class NetworkCredentialException extends Exception {

        public NetworkCredentialException(String networkName, String credential) {
            super("Network Name: " + networkName + ", Credential: " + credential);
        }
    }

    /**
     * Adds the remote whitelist and blacklist to their sets; a key that is absent leaves its set
     * as it was.
     */
    public static void loadAppOpenLists() {
        String[] whitelist = RemoteConfigManager2.getInstance().getStrings("AppOpenAdWhitelist", /* defaultValue= */ null);
        if (whitelist != null) {
            appOpenWhitelist.addAll(Arrays.asList(whitelist));
        }
        String[] blacklist = RemoteConfigManager2.getInstance().getStrings("AppOpenAdBlacklist", /* defaultValue= */ null);
        if (blacklist != null) {
            appOpenBlacklist.addAll(Arrays.asList(blacklist));
        }
    }

    /**
     * Checks run in a fixed order and the first that fails returns false: local switch, remote
     * switch, VPN rule, region block, pro status and disabled scene. Next comes the
     * is_always_show_ads_enabled override, then frequency and interval limits by ad type. Because
     * the override sits after the scene check but before the limits, it bypasses only the timing
     * rules.
     */
    public static boolean canShowAd(Context context, AdType adType, @Nullable String scene) {
        final SharedPreferences sharedPref = context.getSharedPreferences("ad_config", Context.MODE_PRIVATE);
        if (sharedPref != null && !sharedPref.getBoolean("is_ads_enabled", true)) {
            return false;
        }

        if (!RemoteConfigManager2.getInstance().getBoolean("IsAdEnabled", true)) {
            logger.debug("Ad is not enabled by remote config globally, should not show");
            return false;
        }

        if (RemoteConfigManager2.getInstance().getBoolean("VpnDisableAds", false)
                && AppUtils.isMobileConnected(context)) {
            logger.debug("Is vpn, should not show ad");
            return false;
        }

        String region = AppUtils.getRegion(context);
        if (isAdsDisabledForRegion(region)) {
            logger.debug("The ads is disable for the region, should not show ad. Region: " + region);
            return false;
        }

        if (ProStatusChecker.getInstance(((AdsContextCallback) host).application).isProActive()) {
            return false;
        }

        // A null scene skips the scene block, and is_all_scene_enabled lifts it for every scene.
        if (scene != null) {
            if (sharedPref == null || !sharedPref.getBoolean("is_all_scene_enabled", false)) {
                if (disabledScenes.contains(scene)) {
                    return false;
                }
            }
        }
        if (sharedPref != null && sharedPref.getBoolean("is_always_show_ads_enabled", false)) {
            return true;
        }
        if (adType == AdType.Interstitial && !FrequencyLimiter.isFrequencyOk()) {
            logger.debug("Interstitial frequency exceed, should not show");
            return false;
        }

        // Example for the global interval: with InterstitialInterval 30000 and the last
        // interstitial 10000 ago, period 10000 is below 30000, so the ad is refused; from 30000 on
        // it passes. Scenes in interstitialScenes skip this step.
        if (adType == AdType.Interstitial) {
            if (scene == null || !interstitialScenes.contains(scene)) {
                if (lastInterstitialTime > 0) {
                    long globalInterstitialInterval = RemoteConfigManager2.getInstance().getLongWithPrefix(/* defaultValue= */0, "ads", "InterstitialInterval");
                    if (globalInterstitialInterval > 0) {
                        long period = SystemClock.elapsedRealtime() - lastInterstitialTime;
                        // A zero or negative period, as when the stored time is ahead of the
                        // clock, counts as outside the interval and does not refuse.
                        if (period > 0 && period < globalInterstitialInterval) {
                            logger.debug("In global interstitial interval, should not show. Interval: "
                                    + globalInterstitialInterval + ", Period: " + period);
                            return false;
                        }
                    }
                }
            }
            // The per-scene interval is read from the InterstitialIntervalByScene object under the
            // scene name; a missing object or key gives 0, which turns the check off.
            if (scene != null && lastInterstitialTimeByScene.get(scene) != null) {
                long lastInterstitialTimeOfScene = lastInterstitialTimeByScene.get(scene);
                if (lastInterstitialTimeOfScene > 0) {
                    ConfigObject intervalConfig = RemoteConfigManager2.getInstance().getConfigObject("InterstitialIntervalByScene");
                    long intervalOfScene = intervalConfig == null ? 0 : intervalConfig.getLong(scene, /* defaultValue= */0);
                    if (intervalOfScene > 0) {
                        long period = SystemClock.elapsedRealtime() - lastInterstitialTimeOfScene;
                        if (period > 0 && period < intervalOfScene) {
                            logger.debug("In scene interstitial interval. Scene Interval: " + intervalOfScene
                                    + ", Period: " + period + ", Scene: " + scene);
                            return false;
                        }
                    }
                }
            }
            // Every interstitial, in any scene, must also keep InterstitialIntervalBetweenAppOpen
            // after the last app-open ad.
            if (lastAppOpenTime > 0) {
                long interstitialAndAppOpenInterval = RemoteConfigManager2.getInstance().getLongWithPrefix(/* defaultValue= */0, "ads", "InterstitialIntervalBetweenAppOpen");
                if (interstitialAndAppOpenInterval > 0) {
                    long period = SystemClock.elapsedRealtime() - lastAppOpenTime;
                    if (period > 0 && period < interstitialAndAppOpenInterval) {
                        logger.debug("In interstitial and AppOpen interval. Interval: "
                                + interstitialAndAppOpenInterval + ", Period: " + period);
                        return false;
                    }
                }
            }
        } else if (adType == AdType.AppOpen) {
            // App-open ads check their own per-scene object, then the global AppOpenInterval; ad
            // types other than interstitial and app-open reach none of these interval checks.
            if (scene != null && lastAppOpenTimeByScene.get(scene) != null) {
                long lastAppOpenTimeOfScene = lastAppOpenTimeByScene.get(scene);
                if (lastAppOpenTimeOfScene > 0) {
                    ConfigObject intervalConfig = RemoteConfigManager2.getInstance().getConfigObject("AppOpenIntervalByScene");
                    long intervalOfScene = intervalConfig == null ? 0 : intervalConfig.getLong(scene, /* defaultValue= */0);
                    if (intervalOfScene > 0) {
                        long period = SystemClock.elapsedRealtime() - lastAppOpenTimeOfScene;
                        if (period > 0 && period < intervalOfScene) {
                            logger.debug("In scene app open interval. Scene Interval: " + intervalOfScene
                                    + ", Period: " + period + ", Scene: " + scene);
                            return false;
                        }
                    }
                }
            }

            if (lastAppOpenTime > 0) {
                long appOpenInterval = RemoteConfigManager2.getInstance().getLongWithPrefix(/* defaultValue= */0, "ads", "AppOpenInterval");
                if (appOpenInterval > 0) {
                    long period = SystemClock.elapsedRealtime() - lastAppOpenTime;
                    if (period > 0 && period < appOpenInterval) {
                        logger.debug("In app open interval, should not show. Interval: "
                                + appOpenInterval + ", Period: " + period);
                        return false;
                    }
                }
            }
        }
        // Reached only when every check that applies has passed, which for other ad types means
        // just the common vetoes.
        return true;
    }

    /**
     * The unit ids that the remote config object of this key gives for value (a region or a build
     * channel); null when there is no value, no such object or no entry for it.
     */
    @Nullable
    public static AdsUnitIdsConfig getUnitIdsOfKey(String key, @Nullable String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        ConfigObject unitIdsOfValues = RemoteConfigManager2.getInstance().getConfigObject(key);
        if (unitIdsOfValues == null) {
            return null;
        }
        // Entries are keyed by the upper-cased value, so a region of us finds the key US.
        ConfigObject unitIdsObject = unitIdsOfValues.getObject(value.toUpperCase());
        return unitIdsObject == null ? null : AdsUnitIdsConfig.fromConfig(unitIdsObject);
    }

    /** True when the remote config lists the region among those that get no ads. */
    public static boolean isAdsDisabledForRegion(@Nullable String region) {
        if (TextUtils.isEmpty(region)) {
            return false;
        }
        String[] disabledRegions = RemoteConfigManager2.getInstance().getStrings("AdsDisabledRegions", null);
        if (disabledRegions == null) {
            return false;
        }
        for (String disabledRegion : disabledRegions) {
            // Matching ignores case, so US in the list blocks a region of us.
            if (region.equalsIgnoreCase(disabledRegion)) {
                return true;
            }
        }
        return false;
    }

    /** What the director needs of the program: AdsContextCallback, which holds the application. */
    public interface AdDirectorHost {
    }

}
