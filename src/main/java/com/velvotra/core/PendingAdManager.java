/*
 * Keeps placeholder native and banner presenters that AdsManager hands out before the ads are
 * initialized, so that callers get an object they can hold at once. Each placeholder records its
 * request data and forwards show, pause, resume, isReady and destroy to a real presenter only
 * after one has been put in its public field; until then these calls do nothing, and isReady
 * returns false. Destroying a placeholder destroys the real presenter if there is one and takes
 * the placeholder out of its manager's list.
 */
package com.velvotra.core;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import ads.AdPlacement;
import app.log2.Logger;

/**
 * Holds placeholder presenters for native and banner ads requested before the
 * ads are initialized.
 */
public final class PendingAdManager {

    public static final Logger logger = Logger.forClass(PendingAdManager.class);

    /**
     * AdsManager.createNativeAd and createBannerAd add each new placeholder here while the ads are
     * not initialized.
     */
    public final ArrayList<PendingNativeAdPresenter> pendingNativeAds = new ArrayList<>();
    public final ArrayList<PendingBannerAdPresenter> pendingBannerAds = new ArrayList<>();

    /** Placeholder native presenter that forwards calls to the real presenter once it is set. */
    public static final class PendingNativeAdPresenter implements AdsManager.NativeAdPresenter2 {
        public final PendingAdManager manager;
        public final AdsManager.NativeAdLoadListener nativeCallback;
        /**
         * Null until a real presenter is assigned from outside; show is silently dropped while it
         * is null.
         */
        public AdsManager.NativeAdPresenter2 nativePresenter;

        public PendingNativeAdPresenter(PendingAdManager manager, AdsManager.NativeAdLoadListener nativeCallback) {
            this.manager = manager;
            this.nativeCallback = nativeCallback;
        }

        @Override
        public void show(@NonNull ViewGroup container, @NonNull AdPlacement adPlacement, @NonNull String scene, AdsManager.AdShowListener showListener) {
            if (nativePresenter != null) {
                nativePresenter.show(container, adPlacement, scene, showListener);
            }
        }

        @Override
        public boolean isReady() {
            return nativePresenter != null && nativePresenter.isReady();
        }

        @Override
        public void destroy() {
            if (nativePresenter != null) {
                nativePresenter.destroy();
            }
            // Removal uses equals, which here is identity, so only this placeholder leaves the
            // list, and a duplicate entry would lose only one copy.
            manager.pendingNativeAds.remove(this);
        }
    }

    /** Placeholder banner presenter that forwards calls to the real presenter once it is set. */
    public static final class PendingBannerAdPresenter implements AdsManager.BannerAdPresenter {
        public final PendingAdManager manager;
        public final Activity activity;
        public final ViewGroup container;
        public final String placement;
        public final AdsManager.BannerAdListener bannerListener;
        /**
         * Real banner presenter, null until assigned; pause, resume and destroy only reach it once
         * it is set.
         */
        public AdsManager.BannerAdPresenter presenter;

        /**
         * Stores the same activity, container, placement and listener that BannerAdFactory.create
         * takes, so that a real banner can be built from them later.
         */
        public PendingBannerAdPresenter(PendingAdManager manager, Activity activity, ViewGroup container, String placement, AdsManager.BannerAdListener bannerListener) {
            this.manager = manager;
            this.activity = activity;
            this.container = container;
            this.placement = placement;
            this.bannerListener = bannerListener;
        }

        @Override
        public void pause() {
            if (presenter != null) {
                presenter.pause();
            }
        }

        @Override
        public void resume() {
            if (presenter != null) {
                presenter.resume();
            }
        }

        @Override
        public void destroy() {
            if (presenter != null) {
                presenter.destroy();
            }
            manager.pendingBannerAds.remove(this);
        }
    }
}
