/*
 * Builds MAX banner views on request after a series of gate checks, and returns a presenter that
 * lets the caller pause, resume and destroy that view. When any check fails, the callback, if
 * present, hears onAdFailedToShow and create returns null. After the checks pass, the view is
 * built with the application context and the rest of the setup is posted to the container's
 * message queue. The provider also holds the current impression id, which AdViewListener instances
 * rewrite on each load and read on clicks.
 */
package ads.max;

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
import com.applovin.mediation.ads.MaxAdView;

import java.util.UUID;

import app.log2.Logger;

public final class MaxBannerProvider implements AdsManager.BannerAdFactory {
    public static final Logger LOG = new Logger("MaxBannerAdProvider");
    public final Context context;
    public final ListenerRegistry adConfig;
    /**
     * Starts as a random id so click reports have a non-null value even before any banner has
     * loaded.
     */
    public String impressionId = UUID.randomUUID().toString();
    public final AdsManager adManager;

    public MaxBannerProvider(Application application, ListenerRegistry attachedListener) {
        context = application.getApplicationContext();
        adConfig = attachedListener;
        adManager = AdsManager.getInstance();
    }

    @Override
    public AdsManager.BannerAdPresenter create(Activity host, ViewGroup container, String adTag, @Nullable AdsManager.BannerAdListener callback) {
        // The checks run in a fixed order: a config must exist, it must hold a non-empty banner
        // unit id, and the director must allow both loading and showing a banner for this tag.
        AdsManager adSource = this.adManager;
        if (adSource.config == null) {
            if (callback != null) {
                callback.onAdFailedToShow();
            }
            return null;
        }
        String bannerAdUnitId = adSource.config.bannerAdUnitId;
        if (TextUtils.isEmpty(bannerAdUnitId)) {
            LOG.debug("BannerAdUnitId is empty, do not load");
            if (callback != null) {
                callback.onAdFailedToShow();
            }
            return null;
        }
        // The director is cast to AdDirector, so any other director type throws ClassCastException
        // here.
        if (!((AdDirector)adSource.director).canLoadAd(AdType.Banner)) {
            LOG.debug("Skip showAd, should not load");
            if (callback != null) {
                callback.onAdFailedToShow();
            }
            return null;
        }
        if (!AdDirectorUtils.canShowAd(((AdDirector)adSource.director).application, AdType.Banner, adTag)) {
            LOG.debug("Skip showAd, should not show");
            if (callback != null) {
                callback.onAdFailedToShow();
            }
            return null;
        }
        // The view gets the application context, not the host activity, which is only handed on to
        // the posted runnable.
        final MaxAdView adView = new MaxAdView(bannerAdUnitId, context);
        AdsManager.BannerAdPresenter presenter = new MaxBannerAdPresenter(adTag, adView);
        // post queues the runnable on the container's thread, so the presenter is returned before
        // that runnable has run.
        container.post(new BannerAdRunnable(this, adView, adTag, callback, container, host));
        return presenter;
    }

    public static final class MaxBannerAdPresenter implements AdsManager.BannerAdPresenter {
        public final String scene;
        public final MaxAdView view;

        public MaxBannerAdPresenter(String scene, MaxAdView view) {
            this.scene = scene;
            this.view = view;
        }

        @Override
        public void destroy() {
            LOG.debug("==> destroy, scene: " + this.scene);
            this.view.destroy();
        }

        @Override
        public void pause() {
            LOG.debug("==> pause, scene: " + this.scene);
            // The extra parameter is set before stopAutoRefresh so it is already on the view when
            // refresh is stopped.
            this.view.setExtraParameter("allow_pause_auto_refresh_immediately", "true");
            this.view.stopAutoRefresh();
        }

        @Override
        public void resume() {
            LOG.debug("==> resume, scene: " + this.scene);
            this.view.startAutoRefresh();
        }
    }


}
