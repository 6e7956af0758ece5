/*
 * Wires the ads manager singleton by hand with the controllers that AdmobProviderFactory makes and
 * an AdsConfig of AdMob test units, starts loading on a Robolectric activity, and drains the main
 * looper so that every load has been answered. Each full-screen and native placement is then
 * checked for exactly one scheduled retry and no ready ad. A banner is attached to a container
 * that gets laid out, and its listener must hear the failure. The manager singleton and the static
 * fields of AdDirectorUtils are state shared with the ad code, so both are set before anything
 * loads.
 */
package com.velvotra.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.FrameLayout;

import com.velvotra.director.AdDirector;
import com.velvotra.director.AdDirectorUtils;
import com.welvelix.photoeditor.ads.InsideLandingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

import ads.AdsConfig;
import app.ads.admob.AdmobAppOpenAdProvider;
import app.ads.admob.AdmobInterstitialProvider;
import app.ads.admob.AdmobProviderFactory;
import app.ads.admob.AdmobRewardedAdProvider;
import app.ads.admob.AdmobRewardedInterstitialProvider;
import app.ads.admob.MaxNativeAdHolder;
import app.startup.AdsContextCallback;

/** Every placement loads through the program's AdMob controllers and takes the no-fill path. */
@RunWith(RobolectricTestRunner.class)
public class AdsNoFillTest {

    @Test
    public void eachPlacementLoadsAndTakesItsNoFillPath() {
        // The ad code receives only Robolectric's application and a fully set-up plain Activity;
        // the same activity later hosts the banner container.
        Application app = RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // AdDirectorUtils keeps these in static fields, so they are assigned before the director
        // and any controller below are built.
        AdDirectorUtils.application = app;
        AdDirectorUtils.host = new AdsContextCallback(app);

        // What AdsInitializer sets up once the remote config is ready, with AdMob's test units.
        AdsManager manager = AdsManager.getInstance();
        manager.application = app;
        manager.director = new AdDirector(app);
        manager.config = new AdsConfig("ca-app-pub-3940256099942544/1033173712", "ca-app-pub-3940256099942544/5224354917",
                "ca-app-pub-3940256099942544/2247696110", "ca-app-pub-3940256099942544/2014213617",
                "ca-app-pub-3940256099942544/9257395921", null, false, InsideLandingActivity.class,
                "ca-app-pub-3940256099942544/5354046379", true, 500, false, false, new HashMap<>(), null);
        // Every controller below comes from this one adSdk, which is handed the manager's
        // listenerRegistry.
        manager.adSdk = new AdmobProviderFactory().createAd(app, manager.listenerRegistry);
        manager.interstitialController = manager.adSdk.createInterstitialAd();
        manager.rewardedController = manager.adSdk.createRewardedAd();
        manager.nativeController = manager.adSdk.createNativeAd();
        manager.bannerFactory = manager.adSdk.createBannerAd();
        // The app-open ad is stored in nativeLoader and the rewarded interstitial in
        // appOpenController; the casts in the assertions follow these assignments, not the field
        // names.
        manager.nativeLoader = manager.adSdk.createAppOpenAd();
        manager.appOpenController = manager.adSdk.createRewardedInterstitialAd();
        // Set only once every field above is assigned, just before startLoading runs.
        manager.configReady = true;
        manager.startLoading(activity);
        // Idling runs every piece of main-looper work that loading posted, so the no-fill answers
        // and their retry scheduling are in place before anything is checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(manager.initialized);
        // Each load was answered "no fill": nothing is ready and one retry waits.
        assertNoFill(((AdmobInterstitialProvider) manager.interstitialController).retryPolicy.retryCount, manager.isInterstitialReady());
        assertNoFill(((AdmobRewardedAdProvider) manager.rewardedController).retryPolicy.retryCount, manager.isRewardedReady());
        assertNoFill(((MaxNativeAdHolder) manager.nativeController).retryPolicy.retryCount, manager.isNativeReady());
        assertNoFill(((AdmobAppOpenAdProvider) manager.nativeLoader).retryScheduler.retryCount, manager.nativeLoader.isAdReady());
        assertNoFill(((AdmobRewardedInterstitialProvider) manager.appOpenController).retryState.retryCount, manager.appOpenController.isAdReady());

        // A banner placement loads when its container is laid out and tells its listener it failed.
        boolean[] bannerFailed = {false};
        FrameLayout container = new FrameLayout(activity);
        // Putting the container in the activity's content lets it be laid out the next time the
        // looper runs; the banner load waits for that layout.
        activity.setContentView(container);
        manager.createBannerAd(activity, container, "B_Test", new AdsManager.BannerAdListener() {
            @Override
            public void onAdFailedToShow() {
                bannerFailed[0] = true;
            }
        });
        // Runs the layout, the banner load and the failure callback, in that order.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(bannerFailed[0]);
    }

    /**
     * One placement's no-fill check: the count must be exactly 1, so a count of 0 or 2 fails, and
     * the placement must report no ad ready.
     */
    private static void assertNoFill(int retryCount, boolean ready) {
        assertEquals(1, retryCount);
        assertFalse(ready);
    }
}
