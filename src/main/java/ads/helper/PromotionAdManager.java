/*
 * Sends interstitial analytics events for one scene to EventTracker, each tagged with the scene, a
 * session id, the ad format and seconds from elapsedSeconds. onEnterScene takes effect once per
 * instance: it renews sessionId, records the entry and notifies AdsManager, and later calls only
 * log. tryShowAds displays nothing; it picks the failure or skip reason that applies and records
 * it. trackShowSuccess is called from InterstitialAdCallback when an ad closes. Failure and skip
 * events are also reported to AdsManager as ad errors for the scene.
 */
package ads.helper;

import android.content.Context;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.velvotra.core.AdsManager;
import com.velvotra.core.model.AdType;

import app.log2.Logger;
import app.purchase.ProStatusChecker;
import tracking.EventTracker;

import java.util.HashMap;
import java.util.UUID;

// Tracks interstitial ad events of one scene
public final class PromotionAdManager {

    public static final Logger logger = Logger.create(PromotionAdManager.class);
    /**
     * Shared by all instances; while it is 0, elapsed time counts from device boot.
     */
    public static long sessionStartTime = 0;
    public final Context context;
    public final String scene;
    /**
     * Guards onEnterScene so that the enter event and the AdsManager notification happen once per
     * instance.
     */
    public boolean entered = false;

    /**
     * Set in the constructor and replaced on the first onEnterScene, so events sent before entry
     * carry a different id from those sent after.
     */
    public String sessionId;

    public PromotionAdManager(Context context, String scene) {
        this.context = context;
        this.scene = scene;
        this.sessionId = UUID.randomUUID().toString();
    }

    /**
     * Whole seconds since sessionStartTime, truncated by integer division; for example, 3725400 ms
     * elapsed with a start of 0 gives 3725.
     */
    public static long elapsedSeconds() {
        return (SystemClock.elapsedRealtime() - sessionStartTime) / 1000L;
    }

    public final void trackShowFailed(@NonNull String sceneTrigger, String reason) {
        logger.debug("==> onShowAdsFailed, sceneTrigger:" + sceneTrigger + " , AdsShowFailedReason:" + reason);
        // Each map is an anonymous HashMap subclass filled in its initializer, so it holds a
        // reference to this instance.
        EventTracker.getInstance().trackEvent("th_ad_track_show_failed",
            new HashMap<String, Object>() {
                {
                    put("scene", scene);
                    put("trigger", sceneTrigger);
                    put("session_id", sessionId);
                    put("ad_format", AdType.Interstitial.getName());
                    put("reason", reason);
                    put("time", elapsedSeconds());
                }
            });
        // The error is reported with the scene name, not the trigger.
        AdsManager.getInstance().notifyAdError(AdType.Interstitial, scene, reason);
    }

    public final void trackSkipShow(@NonNull String sceneTrigger, String reason) {
        logger.debug("==> onSkipShowAds, sceneTrigger:" + sceneTrigger + " , AdsSkipShowReason:" + reason);
        EventTracker.getInstance().trackEvent("th_ad_track_skip_show",
            new HashMap<String, Object>() {
                {
                    put("scene", scene);
                    put("trigger", sceneTrigger);
                    put("ad_format", AdType.Interstitial.getName());
                    put("session_id", sessionId);
                    put("reason", reason);
                    put("time", elapsedSeconds());
                }
            });
        AdsManager.getInstance().notifyAdError(AdType.Interstitial, scene, reason);
    }

    public final void onEnterScene() {
        if (!entered) {
            sessionId = UUID.randomUUID().toString();
            logger.debug("==> onEnterScene, sceneSessionId:" + sessionId + " ,Scene: " + scene);
            EventTracker.getInstance().trackEvent("th_ad_track_enter_scene",
                new HashMap<String, Object>() {
                    {
                        put("scene", scene);
                        put("session_id", sessionId);
                        put("ad_ready", AdManager.isAdReady());
                        put("ad_format", AdType.Interstitial.getName());
                        put("time", elapsedSeconds());
                    }
                });
            entered = true;
            AdsManager.getInstance().notifyAdEvent(AdType.Interstitial, scene);
        } else {
            logger.debug("==> onSceneAlreadyEntered, sceneSessionId:" + sessionId);
        }
    }

    /**
     * Records a reason without showing anything. A paused scene gives skip scene_pause_show. An
     * eligible user and trigger give failure not_loaded when no ad is ready, or not_init when one
     * is. Any other case gives skip should_not_show; for example, a pro user with isPause false
     * records should_not_show.
     */
    public final void tryShowAds(@NonNull String sceneTrigger, boolean isPause) {
        if (isPause) {
            trackSkipShow(sceneTrigger, "scene_pause_show");
        } else if (!ProStatusChecker.getInstance(context).isProActive()
            && AdsManager.getInstance().isAdAvailable(AdType.Interstitial, sceneTrigger)) {
            if (!AdManager.isAdReady()) {
                trackShowFailed(sceneTrigger, "not_loaded");
            } else {
                trackShowFailed(sceneTrigger, "not_init");
            }
        } else {
            trackSkipShow(sceneTrigger, "should_not_show");
        }
    }

    /**
     * Unlike the failure and skip methods, success is only recorded and is not sent to AdsManager.
     */
    public final void trackShowSuccess(@NonNull String sceneTrigger) {
        logger.debug("==> onShowAdsSuccess, sceneTrigger:" + sceneTrigger);
        EventTracker.getInstance().trackEvent("th_ad_track_show_success",
            new HashMap<String, Object>() {
                {
                    put("scene", scene);
                    put("trigger", sceneTrigger);
                    put("ad_format", AdType.Interstitial.getName());
                    put("session_id", sessionId);
                    put("time", elapsedSeconds());
                }
            });
    }

    public final void trackTriggerAds(@NonNull String sceneTrigger) {
        logger.debug("==> onTriggerAds, sceneTrigger:" + sceneTrigger + " , ad_ready:" + AdManager.isAdReady());
        EventTracker.getInstance().trackEvent("th_ad_track_trigger_ads",
            new HashMap<String, Object>() {
                {
                    put("scene", scene);
                    put("trigger", sceneTrigger);
                    put("session_id", sessionId);
                    put("ad_format", AdType.Interstitial.getName());
                    // Readiness is queried again here, separately from the log line above, so the
                    // two values come from different calls.
                    put("ad_ready", AdManager.isAdReady());
                    put("time", elapsedSeconds());
                }
            });
    }
}
