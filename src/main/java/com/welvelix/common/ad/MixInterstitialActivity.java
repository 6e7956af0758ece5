/*
 * Full-screen host that renders an ad already loaded by a MixAdPresenter handed over through the
 * static tempViewData reference. onCreate picks a layout from intent extras, takes and clears that
 * reference, then builds the ad view by the loaded provider's type (native or banner). It adds
 * that view to a container through the matching AdPlacement and reports it as shown; any failure
 * on the way finishes the activity. Once set up it listens on the default EventBus for a close
 * event. onDestroy tells the provider's event listener, if one is set, that the ad closed before
 * dropping the presenter.
 */
package com.welvelix.common.ad;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.welvelix.common.ui.activity.ThemedBaseActivity;

import app.log2.Logger;
import lib.common.core.ads.CloseClickListener;
import lib.common.core.ads.model.AdConfig;
import lib.common.core.ads.placement.AdPlacement;
import lib.common.core.ads.presenter.MixAdPresenter;
import lib.common.core.ads.provider.AdProvider;
import lib.common.core.ads.provider.BannerAdProvider;
import lib.common.core.ads.provider.InterstitialAdProvider;
import lib.common.core.ads.provider.NativeAdProvider;
import lib.common.core.ads.provider.data.NativeAdData;
import lib.common.core.ads.provider.listener.BannerAdEventListener;
import lib.common.core.ads.provider.listener.InterstitialAdEventListener;
import lib.common.core.ads.provider.listener.NativeAdEventListener;
import lib.common.core.config.AdProperties;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public class MixInterstitialActivity extends ThemedBaseActivity {

    public static final Logger logger = new Logger(MixInterstitialActivity.class.getSimpleName());

    /**
     * Presenter handed over before the activity starts; it is taken and cleared in onCreate
     */
    public static WeakReference<MixAdPresenter> tempViewData;

    /**
     * Taken from tempViewData in onCreate and set to null in onDestroy.
     */
    public MixAdPresenter adPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout depends on intent extras through getLayoutResId, which subclasses may
        // override.
        setContentView(getLayoutResId());
        // Passing 0, 0 turns off the opening animation; finish does the same for closing.
        overridePendingTransition(0, 0);

        // Only from API 22 up, since the check is strictly greater than Lollipop.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(0xFF888888);
        }

        ImageView viewResIdClose = (ImageView) findViewById(R.id.e2);
        // The close button is wired before any early return, so it is set even when onCreate
        // finishes at once.
        viewResIdClose.setOnClickListener(new CloseClickListener(MixInterstitialActivity.this));

        // The reference is read once and nulled right after, so a second start without a new
        // handover finishes immediately.
        if (MixInterstitialActivity.tempViewData == null) {
            logger.error("sTempViewData is null", null);
            finish();
            return;
        }

        adPresenter = MixInterstitialActivity.tempViewData.get();
        MixInterstitialActivity.tempViewData = null;

        // The WeakReference may already have been cleared by garbage collection, giving null.
        if (adPresenter == null) {
            logger.error("mAdPresenter is null", null);
            finish();
            return;
        }

        // ret records whether an ad view was produced and decides whether the activity stays open.
        boolean ret = false;
        AdProvider adProvider = adPresenter.getLoadedProvider();
        if (adProvider == null) {
            MixAdPresenter.logger.error("Failed to get loaded provider", null);
        } else if (adProvider instanceof NativeAdProvider) {
            NativeAdProvider nativeAdProvider = (NativeAdProvider) adProvider;
            adPresenter.nativeAdPlacement.listener = nativeAdProvider.placementListener;

            // Stays false when there is no native ad data to render
            boolean viewRequested = true;
            // A custom-view provider builds its view with no reserve view; otherwise the native
            // data is prepared and bound into the placement, and the placement's view is passed as
            // the reserve view.
            if (nativeAdProvider.isCustomView()) {
                adPresenter.adView = nativeAdProvider.createAdView(this, null);
            } else {
                NativeAdData nativeAdData = nativeAdProvider.nativeAdData;
                if (nativeAdData == null) {
                    MixAdPresenter.logger.error("Native ad data is null, cancel show ad", null);
                    viewRequested = false;
                } else {
                    AdPlacement nativeAdPlacement = adPresenter.nativeAdPlacement;
                    nativeAdPlacement.prepare(this, null);
                    nativeAdPlacement.bind(this, nativeAdData);
                    ViewGroup reserveView = nativeAdPlacement.getAdView();
                    adPresenter.adView = nativeAdProvider.createAdView(this, reserveView);
                }
            }

            // A null adView counts as failure only when a view was requested; with missing native
            // data ret simply stays false.
            if (viewRequested) {
                if (adPresenter.adView == null) {
                    MixAdPresenter.logger.error("The view return by processViews is null. ", null);
                } else {
                    ret = true;
                }
            }
        } else if (adProvider instanceof BannerAdProvider) {
            BannerAdProvider bannerAdProvider = (BannerAdProvider) adProvider;
            adPresenter.bannerAdPlacement.listener = bannerAdProvider.placementListener;

            adPresenter.adView = bannerAdProvider.createAdView(this);
            if (adPresenter.adView == null) {
                MixAdPresenter.logger.error("adView of bannerAdProvider is null, cancel show ad", null);
                ret = false;
            } else {
                ret = true;
            }
        } else {
            // For any other provider type no view is built here, so the activity continues only if
            // the presenter already holds an adView, which the next check tests.
            ret = true;
        }

        if (!ret) {
            logger.error("Failed to render ad view", null);
            finish();
            return;
        }

        // Catches the case where ret is true but no view exists on the presenter.
        if (adPresenter.adView == null) {
            logger.error("Failed to get adView from sTempAdPresenter", null);
            finish();
            return;
        }

        ViewGroup adContainer = (ViewGroup) findViewById(R.id.jd);

        // Put the ad view into its placement
        AdProvider loadedProvider = adPresenter.getLoadedProvider();
        // The provider is fetched again; a null provider, a missing placement or an unknown type
        // only logs a warning and does not finish.
        if (loadedProvider == null) {
            MixAdPresenter.logger.warn("Loaded Provider is null");
        } else {
            if (adPresenter.adView == null) {
                MixAdPresenter.logger.warn("mAdView is null");
            }
            if (loadedProvider instanceof NativeAdProvider) {
                AdPlacement nativeAdPlacement = adPresenter.nativeAdPlacement;
                if (nativeAdPlacement == null) {
                    MixAdPresenter.logger.warn("mNativeAdPlacement is null");
                } else {
                    nativeAdPlacement.addAdView(this, adPresenter.adView, adContainer);
                }
            } else if (loadedProvider instanceof BannerAdProvider) {
                AdPlacement bannerAdPlacement = adPresenter.bannerAdPlacement;
                if (bannerAdPlacement == null) {
                    MixAdPresenter.logger.warn("mBannerAdPlacement is null");
                } else {
                    bannerAdPlacement.addAdView(this, adPresenter.adView, adContainer);
                }
            } else {
                MixAdPresenter.logger.warn("Unknown provider type: " + loadedProvider);
            }
        }

        // Report the shown ad view
        loadedProvider = adPresenter.getLoadedProvider();
        // Native ads report through the placement's onAdViewShown, while banners call the
        // provider's onAdShown directly.
        if (loadedProvider == null) {
            MixAdPresenter.logger.warn("Loaded Provider is null");
        } else if (loadedProvider instanceof NativeAdProvider) {
            if (adPresenter.nativeAdPlacement == null) {
                MixAdPresenter.logger.warn("mNativeAdPlacement is null");
            } else {
                View adView = adPresenter.adView;
                if (adView != null) {
                    adPresenter.nativeAdPlacement.onAdViewShown(this, adView);
                }
            }
        } else if (loadedProvider instanceof BannerAdProvider) {
            ((BannerAdProvider) loadedProvider).onAdShown();
        } else {
            MixAdPresenter.logger.warn("Unknown provider type: " + loadedProvider);
        }

        // Registration comes last, so none of the early finishes above registers and the close
        // subscriber is reached only after a full setup.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onBackPressed() {
        // Back is ignored only when the provider config sets FinishByBackKey to false; a missing
        // provider, config or properties, or an absent key (default true) keeps normal back
        // behaviour.
        AdProvider adProvider = adPresenter.getLoadedProvider();

        AdProperties adProperties = null;
        if (adProvider != null) {
            AdConfig adConfig = adProvider.getConfig();
            adProperties = adConfig != null ? adConfig.properties : null;
        }

        if (adProperties != null && !adProperties.getBoolean("FinishByBackKey", true)) {
            return;
        }

        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Delivered on the main thread; any CloseEvent posted to the default bus finishes this
     * activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdCloseEventReceived(MixAdPresenter.CloseEvent event) {
        finish();
    }

    @Override
    public void finish() {
        // The transition override follows super.finish, so closing also has no animation.
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onDestroy() {
        // Each provider kind keeps its own listener type, so the close callback is dispatched by
        // type; a null listener is skipped.
        if (adPresenter != null) {
            AdProvider adProvider = adPresenter.getLoadedProvider();
            if (adProvider instanceof InterstitialAdProvider) {
                InterstitialAdEventListener eventListener = ((InterstitialAdProvider) adProvider).eventListener;
                if (eventListener != null) {
                    eventListener.onAdClosed();
                }
            } else if (adProvider instanceof NativeAdProvider) {
                NativeAdEventListener eventListener = ((NativeAdProvider) adProvider).eventListener;
                if (eventListener != null) {
                    eventListener.onAdClosed();
                }
            } else if (adProvider instanceof BannerAdProvider) {
                BannerAdEventListener eventListener = ((BannerAdProvider) adProvider).eventListener;
                if (eventListener != null) {
                    eventListener.onAdClosed();
                }
            }
        }
        adPresenter = null;

        // Unregisters from the bus before the superclass teardown.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public int getLayoutResId() {
        // Without an intent the base layout is used.
        if (getIntent() == null) {
            return R.layout.ao;
        }

        // container_layout_type wins when non-empty: for example "Container_3" gives R.layout.aq,
        // and an unknown value gives R.layout.ao without looking at native_layout_type.
        String template = getIntent().getStringExtra("container_layout_type");
        if (!TextUtils.isEmpty(template)) {
            switch (template) {
                case "Container_2":
                    return R.layout.ap;
                case "Container_3":
                    return R.layout.aq;
                case "Container_4":
                    return R.layout.ar;
                default:
                    return R.layout.ao;
            }
        }

        // Read only when the container extra is null or empty: "Native_6" gives R.layout.aq,
        // "Native_4" gives R.layout.ap, anything else keeps R.layout.ao.
        template = getIntent().getStringExtra("native_layout_type");
        int layoutResId = R.layout.ao;
        if (!TextUtils.isEmpty(template)) {
            switch (template) {
                case "Native_6":
                    layoutResId = R.layout.aq;
                    break;
                case "Native_4":
                    layoutResId = R.layout.ap;
                    break;
            }
        }

        return layoutResId;
    }
}
