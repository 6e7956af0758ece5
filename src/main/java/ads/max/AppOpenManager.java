/*
 * Manages app-open ads through two interchangeable loaders behind AppOpenAdLoader: AppOpenSlot
 * uses the Google AdMob SDK and MaxAppOpenAdLoader uses AppLovin MAX. loadAd resets retry state
 * and runs doLoadAd. doLoadAd passes a series of gates, picks one loader from config and
 * initialization state, stamps lastLoadTime and hands that loader an AppOpenLoadListener.
 * onNativeAdRequested picks whichever loader is ready, checking AdMob first. It attaches an
 * AppOpenPaidHandler built with a fresh impression id and shows through an AppOpenShowListener
 * carrying the same id. lastLoadTime is shared by resumeLoading and doLoadAd as a 60-second
 * in-flight guard.
 */
package ads.max;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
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
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAppOpenAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;

import ads.ActivityHolder;
import ads.AdRetryHelper;
import ads.AdsConfig;
import ads.AdsUtils;
import app.log2.Logger;
import app.ads.admob.CloseActionListener;
import app.tasks.NativeAdEventListener;
import app.tasks.BaseAppOpenLandingActivity;

public final class AppOpenManager implements AdsManager.NativeAdRequester {
    public static final Logger LOG = new Logger("MaxAppOpenAdProvider");
    @NonNull
    public final AdRetryHelper retryHelper;
    /**
     * Preferred for showing; also used for loading when MAX is not initialized, has no unit id, or
     * config forces the AdMob fallback.
     */
    public final AppOpenSlot admobLoader;
    public final MaxAppOpenAdLoader maxLoader;
    public final ListenerRegistry registry;
    public final Context context;
    public final AdsManager adsController;
    /**
     * Reference time passed to AdsUtils.isWithinFourHours in isAdReady, so an ad counts as ready
     * only while that check holds.
     */
    public long loadStartTime;
    /**
     * elapsedRealtime stamp of the last issued load request, 0 before any. Within 60,000 ms of it
     * a load is treated as in flight: stamped at 100,000 and checked at 130,000, the 30,000 ms gap
     * skips loading.
     */
    public long lastLoadTime;

    public AppOpenManager(Application application, ListenerRegistry adConfig) {
        context = application.getApplicationContext();
        this.registry = adConfig;
        adsController = AdsManager.getInstance();
        retryHelper = new AdRetryHelper();
        maxLoader = new MaxAppOpenAdLoader(application);
        admobLoader = new AppOpenSlot(application);
    }

    @Override
    public boolean isAdReady() {
        // Either loader being ready is enough; the time check below applies to both.
        boolean ready = admobLoader.isReady() || maxLoader.isReady();
        return ready && AdsUtils.isWithinFourHours(loadStartTime);
    }

    @Override
    public void onNativeAdRequested(@NonNull BaseAppOpenLandingActivity activity, @NonNull String scene, @Nullable NativeAdEventListener listener) {
        LOG.debug("==> showAd, activity: " + activity + ", scene: " + scene);
        // The director can veto this scene; the optional listener is still told the show failed.
        if (!AdDirectorUtils.canShowAd(((AdDirector) adsController.director).application, AdType.AppOpen, scene)) {
            LOG.debug("Skip showAd, should not show");
            if (listener != null) listener.onAdFailedToShow();
            return;
        }
        // One id per display, shared by the paid handler and the show listener so that revenue and
        // show events of this display can be matched.
        String impressionId = UUID.randomUUID().toString();

        AppOpenAdLoader loader = null;
        // AdMob wins when both are ready, leaving the cached MAX ad for a later show.
        if (admobLoader.isReady()) {
            LOG.debug("Show with Admob");
            loader = admobLoader;
            // The per-display handler is stored on the slot before show, carrying this manager,
            // the scene and the impression id.
            admobLoader.tag = new AppOpenPaidHandler(this, scene, impressionId);
        } else if (maxLoader.isReady()) {
            LOG.debug("Show with Max");
            loader = maxLoader;
            maxLoader.fallbackLoader = new AppOpenPaidHandler(this, scene, impressionId);
        }
        if (loader == null) {
            LOG.error("AppOpen Ad is not ready, fail to show", null);
            if (listener != null) listener.onAdFailedToShow();
            return;
        }
        // Only the chosen loader is shown; the other keeps its ad.
        loader.show(activity, scene, impressionId, new AppOpenShowListener(this, scene, listener, impressionId));
    }

    @Override
    public void pauseLoading() {
        LOG.debug("==> pauseLoadAd");
        // Only clears retry state; a request already handed to a loader is not cancelled.
        retryHelper.reset();
    }

    @Override
    public void resumeLoading() {
        LOG.debug("==> resumeLoadAd");
        // Same ready and in-flight checks as doLoadAd, done first so that a skipped call leaves
        // retry state untouched instead of resetting it through loadAd.
        if (isAdReady() || (lastLoadTime > 0 && SystemClock.elapsedRealtime() - lastLoadTime < 60_000L)) {
            LOG.debug("Is ready or loading, no need to load ad");
            return;
        }
        loadAd();
    }

    public void doLoadAd() {
        final int retriedTimes = retryHelper.retryCount;
        LOG.debug("==> doLoadAd, retriedTimes: " + retriedTimes);
        final AdsConfig config = adsController.config;
        // No config means no unit ids, so nothing is loaded and nothing is logged.
        if (config == null) {
            return;
        }

        if (isAdReady()) {
            LOG.debug("Skip loading, already loaded");
            return;
        }

        if (lastLoadTime > 0 && SystemClock.elapsedRealtime() - lastLoadTime < 60_000L) {
            LOG.debug("Skip loading, already loading");
            return;
        }

        AppOpenAdLoader loader;
        String appOpenAdUnitId;
        // AdMob is used when the manager is not initialized, the MAX unit id is empty, or config
        // always forces the fallback; each path reads its own unit id.
        if (!adsController.initialized || TextUtils.isEmpty(config.appOpenAdUnitId) || config.appOpenAdmobAlwaysFallback) {
            LOG.debug("Load with Admob");
            loader = admobLoader;
            appOpenAdUnitId = config.appOpenAdUnitId_AdmobFallback;
        } else {
            LOG.debug("Load with Max");
            loader = maxLoader;
            appOpenAdUnitId = config.appOpenAdUnitId;
        }
        // An empty chosen id stops here without stamping lastLoadTime, so the next call is not
        // blocked.
        if (TextUtils.isEmpty(appOpenAdUnitId)) {
            LOG.debug("AppOpenAdUnitId is empty, do not load");
            return;
        }

        // Background loading is allowed only when config enables it.
        if (!config.backgroundLoading && !AdsAppStateController.isAppInForeground()) {
            LOG.debug("Skip loading, not foreground");
            return;
        }
        if (!((AdDirector) adsController.director).canLoadAd(AdType.AppOpen)) {
            LOG.debug("Skip loading, should not load");
            return;
        }

        // Stamped only after every gate passed, so the 60-second guard starts only for real
        // requests.
        lastLoadTime = SystemClock.elapsedRealtime();
        loader.load(appOpenAdUnitId, new AppOpenLoadListener(this));
    }

    @Override
    public void loadAd() {
        // Public entry point: clears retry state before a fresh attempt, whereas doLoadAd alone
        // keeps the current retry count.
        retryHelper.reset();
        doLoadAd();
    }

    /**
     * AdMob loader holding at most one AppOpenAd together with its load time and the screen
     * orientation it was loaded for.
     */
    public static final class AppOpenSlot implements AppOpenAdLoader {
        public static final Logger LOG = new Logger("AdmobAppOpenAdLoader");
        public final Context appContext;
        public AppOpenAd appOpenAd;
        /**
         * Starts undefined, so the first load always records the real orientation.
         */
        public int orientation = Configuration.ORIENTATION_UNDEFINED;
        /**
         * Set by the manager before each show.
         */
        public Tag tag;
        /**
         * elapsedRealtime of the loaded ad, compared by isReady against the four-hour limit; 0
         * until set.
         */
        public long loadTime = 0;

        public AppOpenSlot(Application application) {
            appContext = application.getApplicationContext();
        }

        @Override
        public void show(@NonNull BaseAppOpenLandingActivity activity, @NonNull String scene, @NonNull String impressionId, @Nullable AppOpenShowListener listener) {
            LOG.debug("==> showAd, activity: " + activity + ", scene: " + scene);
            if (!isReady()) {
                LOG.error("AppOpen Ad is not ready, fail to show", null);
                listener.onAdFailedToShow();
                return;
            }

            // Local copy used for the callbacks and the show call below.
            final AppOpenAd ad = appOpenAd;
            if (ad == null) {
                LOG.error("mAppOpenAd is null, should not be here", null);
                listener.onAdFailedToShow();
                return;
            }

            // Callbacks are attached per show, so each display reports to its own listener and
            // paid-event dispatcher.
            ad.setFullScreenContentCallback(new AppOpenFullScreenCallback(this, listener, ad));
            ad.setOnPaidEventListener(new TaggedDispatcher(0, this, ad));
            ad.show(activity);
        }

        @Override
        public void load(String appOpenAdUnitId, @NonNull AppOpenLoadListener listener) {
            LOG.debug("==> loadAd");
            // A usable cached ad counts as an immediate success with no new request.
            if (isReady()) {
                LOG.debug("Skip loading, already loaded");
                listener.onLoaded();
                return;
            }

            // The unit id is either a plain id or a JSON array of ids
            String[] adUnitIds;
            // Without a bracket the whole string is one id; "[\"id1\",\"id2\"]" parses to two ids,
            // of which only the first is requested below.
            if (!appOpenAdUnitId.contains("[")) {
                adUnitIds = new String[]{appOpenAdUnitId};
            } else {
                try {
                    JSONArray jsonArray = new JSONArray(appOpenAdUnitId);
                    adUnitIds = new String[jsonArray.length()];
                    for (int i = 0; i < adUnitIds.length; i++) {
                        adUnitIds[i] = jsonArray.getString(i);
                    }
                } catch (JSONException e) {
                    LOG.error(null, e);
                    adUnitIds = null;
                }
            }

            // "[]" parses to zero ids and is reported as a failure like bad JSON.
            if (adUnitIds == null || adUnitIds.length == 0) {
                LOG.debug("Unexpected AppOpenAdUnitId format, do not load, appOpenAdUnitId: " + appOpenAdUnitId);
                listener.onLoadFailed();
                return;
            }

            int currentOrientation = appContext.getResources().getConfiguration().orientation;
            // A rotation since the last load discards the cached ad, because it was sized for the
            // old orientation.
            if (currentOrientation != orientation) {
                appOpenAd = null;
            }
            orientation = currentOrientation;
            // Only portrait maps to the portrait ad; landscape, undefined and any other value
            // request landscape.
            int adOrientation = (orientation == Configuration.ORIENTATION_PORTRAIT) ? AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT : AppOpenAd.APP_OPEN_AD_ORIENTATION_LANDSCAPE;
            AppOpenAd.load(appContext, adUnitIds[0], new AdRequest.Builder().build(), adOrientation, new AppOpenLoadCallback(this, listener));
        }

        // A loaded ad expires after four hours or when the orientation changes
        public boolean isReady() {
            // 4 * 60 * 60 * 1000L is 14,400,000 ms. All three conditions must hold, so a present
            // ad is still unusable after rotation.
            return appOpenAd != null
                    && SystemClock.elapsedRealtime() - loadTime < 4 * 60 * 60 * 1000L
                    && orientation == appContext.getResources().getConfiguration().orientation;
        }

        /**
         * Marker type for the tag field; it declares no methods.
         */
        public interface Tag {
        }
    }

    /**
     * Contract both loaders follow: load reports through AppOpenLoadListener, and show reports
     * through AppOpenShowListener.
     */
    public interface AppOpenAdLoader {
        void show(@NonNull BaseAppOpenLandingActivity activity, @NonNull String scene, @NonNull String impressionId, AppOpenShowListener listener);

        void load(String appOpenAdUnitId, @NonNull AppOpenLoadListener listener);
    }

    /**
     * Completion contract for a load; MaxLoadCallback holds one and casts it to
     * AppOpenLoadListener.
     */
    public interface LoadListener {
        void onLoaded();

        void onLoadFailed();
    }

    /**
     * AppLovin MAX loader that keeps one MaxAppOpenAd and the time it finished loading.
     */
    public static final class MaxAppOpenAdLoader implements AppOpenAdLoader {
        public static final Logger LOG = new Logger("MaxAppOpenAdLoader");
        public final Context appContext;
        /**
         * Set by MaxLoadCallback.onAdLoaded; isReady measures the four-hour window from it.
         */
        public long loadTime = 0;
        public MaxAppOpenAd maxAppOpenAd;
        /**
         * The manager stores a per-display AppOpenPaidHandler here before show.
         */
        public MaxShowCallback fallbackLoader;

        public MaxAppOpenAdLoader(Application application) {
            appContext = application;
        }

        @Override
        public void show(@NonNull BaseAppOpenLandingActivity activity, @NonNull String scene, @NonNull String impressionId, @NonNull AppOpenShowListener listener) {
            LOG.debug("==> showAd, activity: " + activity + ", scene: " + scene);
            if (!isReady()) {
                LOG.error("AppOpen Ad is not ready, fail to show", null);
                listener.onAdFailedToShow();
                return;
            }

            final MaxAppOpenAd maxAppOpenAd = this.maxAppOpenAd;
            if (maxAppOpenAd == null) {
                LOG.error("mMaxAppOpenAd is null, should not be here", null);
                listener.onAdFailedToShow();
                return;
            }

            // Replaces the load-phase MaxLoadCallback, so from now on the ad reports show events
            // to MaxShowListener.
            maxAppOpenAd.setListener(new MaxShowListener(this, scene, listener));
            // Scene and impression id travel with the ad as local extras for this display.
            maxAppOpenAd.setLocalExtraParameter("scene", scene);
            maxAppOpenAd.setLocalExtraParameter("impression_id", impressionId);
            maxAppOpenAd.setRevenueListener(new CloseActionListener(this, 1));
            maxAppOpenAd.showAd();
        }

        @Override
        public void load(String appOpenAdUnitId, @NonNull AppOpenLoadListener listener) {
            if (isReady()) {
                LOG.debug("Skip loading, already loaded");
                listener.onLoaded();
                return;
            }
            // The held activity is preferred for creating the ad; the application context is the
            // fallback.
            Context context = ActivityHolder.getInstance().activity;
            if (context == null) {
                LOG.debug("HeldActivity is empty, use app context as context to create MaxAppOpenAd");
                context = appContext;
            }
            // Each load builds a new MaxAppOpenAd that replaces any previous one.
            MaxAppOpenAd maxAppOpenAd = new MaxAppOpenAd(appOpenAdUnitId, context);
            this.maxAppOpenAd = maxAppOpenAd;
            maxAppOpenAd.setListener(new MaxLoadCallback(this, listener));
            maxAppOpenAd.loadAd();
        }

        public boolean isReady() {
            // Needs the SDK's own readiness plus the same 14,400,000 ms age limit that AppOpenSlot
            // uses.
            return maxAppOpenAd != null && maxAppOpenAd.isReady() && SystemClock.elapsedRealtime() - loadTime < 4 * 60 * 60 * 1000L;
        }

        public interface MaxShowCallback {
        }
    }

    /**
     * Makes the display callbacks empty and final, so a subclass such as MaxLoadCallback
     * implements only the load callbacks.
     */
    public static abstract class MaxDisplayListenerAdapter implements MaxAdListener {

        @Override
        public final void onAdDisplayed(@NonNull MaxAd ad) {
        }

        @Override
        public final void onAdHidden(@NonNull MaxAd ad) {
        }

        @Override
        public final void onAdClicked(@NonNull MaxAd ad) {
        }

        @Override
        public final void onAdDisplayFailed(@NonNull MaxAd ad, @NonNull MaxError error) {
        }
    }

    /**
     * Makes the load callbacks empty and final, so MaxShowListener implements only the display
     * callbacks.
     */
    public static abstract class MaxLoadListenerAdapter implements MaxAdListener {

        @Override
        public final void onAdLoaded(@NonNull MaxAd ad) {
        }

        @Override
        public final void onAdLoadFailed(@NonNull String adUnitId, @NonNull MaxError error) {
        }
    }
}
