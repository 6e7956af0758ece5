/*
 * Builds AdMob banner presenters for a named scene. create picks an ad unit id from the config's
 * per-scene map, falling back to the default banner unit id. It then asks the director whether a
 * banner may be loaded and shown, and any refusal calls the listener's onAdFailedToShow and
 * returns null. On success it wraps a new AdView in AdmobBannerHandle and posts a BannerLoadTask
 * to the container. The requestId field is shared with AdmobBannerListener, which renews it on
 * each load and tags impressions and clicks with it.
 */
package app.ads.admob;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.velvotra.core.AdsManager;
import com.velvotra.core.ListenerRegistry;
import com.velvotra.core.model.AdType;
import com.velvotra.director.AdDirector;
import com.velvotra.director.AdDirectorUtils;
import com.google.android.gms.ads.AdView;

import ads.AdsConfig;
import app.log2.Logger;

import java.util.Map;
import java.util.UUID;

public final class AdmobBannerAdProvider implements AdsManager.BannerAdFactory {

    public static final Logger logger = new Logger("AdmobBannerAdProvider");

    public final Context context;
    public final AdsManager adCore;
    public final ListenerRegistry listenerHolder;
    /**
     * Mutable and shared by every banner this provider creates; AdmobBannerListener replaces it
     * with a fresh UUID on each load, so it names the most recently loaded ad.
     */
    public String requestId = UUID.randomUUID().toString();

    public AdmobBannerAdProvider(Application application, ListenerRegistry listenerHolder) {
        this.context = application.getApplicationContext();
        this.listenerHolder = listenerHolder;
        this.adCore = AdsManager.getInstance();
    }

    @Override
    public AdsManager.BannerAdPresenter create(Activity activity, ViewGroup adContainer, String scene, @Nullable final AdsManager.BannerAdListener listener) {
        String bannerAdUnitId;
        // Config is read on every call, so a config set after construction is still used; with no
        // config the request fails at once.
        AdsConfig config = adCore.config;
        if (config != null) {
            Map<String, String> sceneToAdUnitId = config.bannerAdSceneToAdUnit;
            // A scene missing from the map, or mapped to null or an empty id, falls back to
            // config.bannerAdUnitId.
            if (sceneToAdUnitId != null && sceneToAdUnitId.containsKey(scene)) {
                bannerAdUnitId = sceneToAdUnitId.get(scene);
            } else {
                bannerAdUnitId = null;
            }

            if (TextUtils.isEmpty(bannerAdUnitId)) {
                bannerAdUnitId = config.bannerAdUnitId;
            }
        } else {
            if (listener != null) {
                listener.onAdFailedToShow();
            }
            return null;
        }
        if (TextUtils.isEmpty(bannerAdUnitId)) {
            logger.debug("BannerAdUnitId is empty, do not load");
            if (listener != null) {
                listener.onAdFailedToShow();
            }
            return null;
        }

        // The load gate is checked before the show gate; either refusal ends with one
        // onAdFailedToShow call and a null presenter, so callers must handle null.
        if (!((AdDirector) adCore.director).canLoadAd(AdType.Banner)) {
            logger.debug("Skip showAd, should not load");
            if (listener != null) {
                listener.onAdFailedToShow();
            }
            return null;
        }

        if (!AdDirectorUtils.canShowAd(((AdDirector) adCore.director).application, AdType.Banner, scene)) {
            logger.debug("Skip showAd, should not show");
            if (listener != null) {
                listener.onAdFailedToShow();
            }
            return null;
        }

        AdView adView = new AdView(activity);
        AdmobBannerHandle adPresenter = new AdmobBannerHandle(scene, adView);
        // Load the banner once the container has been laid out
        adContainer.post(new BannerLoadTask(this, adView, bannerAdUnitId, adContainer, scene, listener));

        // The handle is returned before the posted load runs, so resume, pause or destroy may
        // reach the AdView before it has loaded.
        return adPresenter;
    }

    /**
     * Forwards lifecycle calls straight to the AdView, logging the scene each time; it keeps no
     * state beyond the view and scene.
     */
    public static final class AdmobBannerHandle implements AdsManager.BannerAdPresenter {

        public final AdView adView;
        public final String scene;

        public AdmobBannerHandle(String scene, AdView adView) {
            this.scene = scene;
            this.adView = adView;
        }

        @Override
        public void resume() {
            logger.debug(new StringBuilder("==> resume, scene: ").append(scene).toString());
            adView.resume();
        }

        @Override
        public void pause() {
            logger.debug(new StringBuilder("==> pause, scene: ").append(scene).toString());
            adView.pause();
        }

        @Override
        public void destroy() {
            logger.debug(new StringBuilder("==> destroy, scene: ").append(scene).toString());
            adView.destroy();
        }
    }
}
