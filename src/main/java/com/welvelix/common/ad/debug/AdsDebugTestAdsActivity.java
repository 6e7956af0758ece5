/*
 * Debug screen that lets a tester load and show each kind of test ad placement by tapping rows of
 * a list. onCreate builds nine text rows with ids 10 to 18, and one shared click listener switches
 * on that id. Depending on the row, it creates, loads or shows an ad presenter, or starts another
 * activity. The four presenter fields keep their state across taps, so a show row only acts after
 * its matching load row has created a presenter. The lifecycle methods pass pause, resume and
 * destroy on to whichever presenters exist.
 */
package com.welvelix.common.ad.debug;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.applovin.mediation.adapters.facebook.R;
import com.welvelix.common.ad.FeedsAdActivity;
import com.welvelix.common.ad.FeedsVideoAdActivity;
import com.welvelix.common.ad.SplashAdActivity;
import com.welvelix.common.ui.activity.ThemedBaseActivity;
import com.welvelix.common.ui.thinklist.ThinkList;
import ui.thinklist.PushOperationItem;
import ui.thinklist.TextOperationItemView;
import com.welvelix.common.ui.view.TitleBar;

import app.log2.Logger;
import lib.common.core.ads.AdManager;
import lib.common.core.ads.model.AdRequest;
import app.tasks.ActionClickListener;
import lib.common.core.ads.presenter.AdType;
import lib.common.core.ads.presenter.InterstitialAdPresenter;
import lib.common.core.ads.presenter.NativeAndBannerAdPresenter;
import lib.common.core.ads.presenter.RewardedAd;
import lib.common.core.ads.presenter.callback.RewardedVideoAdCallback;
import lib.common.core.ads.provider.AdProvider;
import lib.common.core.ads.provider.NativeAndBannerAdProvider;
import ui.thinklist.ItemListAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

public class AdsDebugTestAdsActivity extends com.welvelix.common.ui.activity.ThemedBaseActivity {
    public static final Logger log = new Logger("AdsDebugTestAdsActivity");

    /**
     * Shared handler for every row. The id passed in is the weight given to the row in onCreate,
     * so case 10 is the first row and case 18 the ninth.
     */
    public PushOperationItem.OnItemClickListener itemClickListener = new PushOperationItem.OnItemClickListener() {

        @Override
        public void onItemClick(int position, int id) {
            AdsDebugTestAdsActivity activity = AdsDebugTestAdsActivity.this;
            switch (id) {
                case 10: {
                    activity.showMessage("loading rewardedVideo...");
                    // Each tap replaces the previous rewarded presenter without destroying it. A
                    // null result means the R_TEST placement is not enabled, so the field stays
                    // null and the show row (11) does nothing.
                    activity.rewardedVideoPresenter = AdManager.getInstance().createRewardedVideoAdPresenter(activity, "R_TEST");
                    RewardedAd presenter = activity.rewardedVideoPresenter;
                    if (presenter == null) {
                        activity.showMessage("R_TEST is not enabled.");
                        break;
                    }

                    // The callback is attached before loadAd so the load outcome reaches the
                    // toasts in RewardedAdListener.
                    presenter.callback = activity.new RewardedAdListener();
                    activity.rewardedVideoPresenter.loadAd(activity);
                    break;
                }
                case 11: {
                    // A null presenter is ignored without any message. This happens when row 10
                    // was never tapped or returned nothing.
                    if (activity.rewardedVideoPresenter != null) {
                        log.debug("Rewarded Video isLoading State " + activity.rewardedVideoPresenter.isLoading);
                        // The ad is shown only when isAdLoaded is true, so a tap before loading
                        // finishes just shows a toast.
                        if (activity.rewardedVideoPresenter.isAdLoaded()) {
                            activity.rewardedVideoPresenter.showAd(activity, "Test");
                        } else {
                            Toast.makeText(activity, "Rewarded Video is not loaded", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                }

                case 12: {
                    activity.showMessage("loading interstitial");
                    // Unlike the rewarded row, an existing interstitial presenter is reused rather
                    // than replaced. A tap is skipped while it is loading or already holds an ad.
                    // A presenter in neither state is destroyed before the steps below.
                    InterstitialAdPresenter presenter = activity.interstitialPresenter;
                    if (presenter == null) {
                        // This creates the presenter from an AdRequest for I_TEST of type
                        // Interstitial, and it may return null.
                        activity.interstitialPresenter = AdManager.getInstance().createInterstitialAdPresenter(activity, new AdRequest("I_TEST", AdType.Interstitial));
                    } else {
                        if (presenter.isLoading) {
                            activity.showMessage("Is loading, pass");
                            break;
                        } else if (activity.interstitialPresenter.isAdLoaded()) {

                            activity.showMessage("Is loaded, pass");
                            break;
                        } else {
                            activity.interstitialPresenter.destroy(activity);
                        }
                    }
                    // The field is read again because the branch above may have just assigned a
                    // newly created presenter. A null here means I_TEST is not enabled.
                    presenter = activity.interstitialPresenter;
                    if (presenter == null) {
                        activity.showMessage("I_TEST is not enabled.");
                        break;
                    }

                    presenter.callback = new InterstitialAdTestCallback(activity);

                    activity.interstitialPresenter.loadAd(activity);
                    break;
                }
                case 13: {
                    if (activity.interstitialPresenter != null) {
                        log.debug("Interstitial isLoading State " + activity.interstitialPresenter.isLoading);
                        if (activity.interstitialPresenter.isAdLoaded()) {
                            activity.interstitialPresenter.showAd(activity, "Test");
                        } else {
                            Toast.makeText(activity, "Interstitial is not loaded", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                }
                case 14: //N
                {
                    activity.showMessage("loading native....");
                    // The previous native presenter is destroyed before a new one is created, so
                    // at most one native presenter is held at a time.
                    if (activity.nativeAdPresenter != null) {
                        activity.nativeAdPresenter.destroy(activity);
                    }

                    activity.nativeAdPresenter = AdManager.getInstance().createNativeAndBannerAdPresenter(activity, "N_TEST");
                    if (activity.nativeAdPresenter == null) {
                        activity.showMessage("N_TEST is not enabled.");
                        break;
                    }
                    // The native and banner rows share one container, and removeAllViews clears
                    // whichever ad was placed there last. The width is read at tap time, after the
                    // layout has been measured.
                    ViewGroup adContainer = (ViewGroup) activity.findViewById(R.id.ad_container);
                    adContainer.removeAllViews();
                    activity.nativeAdPresenter.containerWidth = adContainer.getWidth();

                    activity.nativeAdPresenter.callback = new NativeAdTestCallback(activity, adContainer);
                    activity.nativeAdPresenter.loadAd(activity);

                    break;
                }
                case 15://B

                {
                    activity.showMessage("loading banner....");

                    if (activity.bannerAdPresenter != null) {
                        activity.bannerAdPresenter.destroy(activity);
                    }
                    activity.bannerAdPresenter = AdManager.getInstance().createNativeAndBannerAdPresenter(activity, "B_TEST");
                    if (activity.bannerAdPresenter == null) {
                        // A null presenter means B_TEST is not enabled. In that case the message
                        // goes to the log and a long toast separately, not through showMessage.
                        log.debug("Failed to create AdPresenter: B_Test");
                        Toast.makeText(activity, "B_TEST is not enabled.", Toast.LENGTH_LONG).show();
                        break;
                    }

                    ViewGroup adContainer = (ViewGroup) activity.findViewById(R.id.ad_container);
                    adContainer.removeAllViews();

                    // The banner presenter is handed the container directly. The native path
                    // passes the container only to its callback.
                    activity.bannerAdPresenter.adContainer = adContainer;
                    activity.bannerAdPresenter.containerWidth = adContainer.getWidth();

                    activity.bannerAdPresenter.callback = new BannerAdTestCallback(activity, adContainer);
                    activity.bannerAdPresenter.loadAd(activity);

                    break;
                }
                case 16://S
                {

                    // The splash activity receives the S_TEST placement name, a logo resource id
                    // of 0 and a one-element permission list through extras.
                    // overridePendingTransition(0, 0) turns off the switch animation.
                    ArrayList<String> requestPermissions = new ArrayList<>(Collections.singletonList(Manifest.permission.READ_PHONE_STATE));
                    Intent intent = new Intent(activity, SplashAdActivity.class);
                    intent.putExtra("bottom_logo_res_id", 0);
                    intent.putExtra("ad_presenter_str", "S_TEST");
                    intent.putStringArrayListExtra("request_permissions", requestPermissions);
                    activity.startActivity(intent);
                    activity.overridePendingTransition(0, 0);

                    break;
                }
                case 17: {
                    // Rows 17 and 18 only open separate feed screens and hold no presenter state
                    // here.
                    activity.startActivity(new Intent(activity, FeedsVideoAdActivity.class));
                    break;
                }
                case 18: {
                    activity.startActivity(new Intent(activity, FeedsAdActivity.class));
                    break;
                }

            }
        }
    };
    /**
     * Presenters kept between taps. Each stays null until its load row creates one, and every use
     * checks for null first.
     */
    public RewardedAd rewardedVideoPresenter;
    public InterstitialAdPresenter interstitialPresenter;
    public NativeAndBannerAdPresenter nativeAdPresenter;
    public NativeAndBannerAdPresenter bannerAdPresenter;

    /**
     * Sends the same text to the debug log and a short toast.
     */
    public final void showMessage(String message) {
        log.debug(message);
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(photoeditor.photocut.background.eraser.collagemaker.cutout.R.layout.activity_ads_debug_test_ads);

        TitleBar titleBar = (TitleBar) findViewById(photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.title_bar);
        TitleBar.TitleBarConfigure titleBarConfigure = titleBar.getConfigure();
        titleBarConfigure.setTitle(TitleBar.TitleMode.View, "Test Ads");

        titleBarConfigure.setLeftButton(new ActionClickListener(this, 4));
        titleBar.applyMode();

        ThinkList thinkList = findViewById(photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.think_list);

        ArrayList<PushOperationItem> thinkListItems = new ArrayList<PushOperationItem>();
        // Each row's weight also serves as the id that onItemClick switches on, so rows and switch
        // cases must stay in step. Base 10 plus offsets 0 to 8 gives ids 10 to 18, matching cases
        // 10 to 18.
        int WEIGHT_BASE = 10;
        PushOperationItem thinkItem = new TextOperationItemView(this, WEIGHT_BASE + 0, "Load Reward Video");
        thinkItem.setThinkItemClickListener(itemClickListener);
        thinkListItems.add(thinkItem);

        thinkItem = new TextOperationItemView(this, WEIGHT_BASE + 1, "Show Reward Video");
        thinkItem.setThinkItemClickListener(itemClickListener);
        thinkListItems.add(thinkItem);

        thinkItem = new TextOperationItemView(this, WEIGHT_BASE + 2, "Load Interstitial Ad");
        thinkItem.setThinkItemClickListener(itemClickListener);
        thinkListItems.add(thinkItem);


        thinkItem = new TextOperationItemView(this, WEIGHT_BASE + 3, "Show Interstitial Ad");
        thinkItem.setThinkItemClickListener(itemClickListener);
        thinkListItems.add(thinkItem);

        thinkItem = new TextOperationItemView(this, WEIGHT_BASE + 4, "Show Native Ad");
        thinkItem.setThinkItemClickListener(itemClickListener);
        thinkListItems.add(thinkItem);

        thinkItem = new TextOperationItemView(this, WEIGHT_BASE + 5, "Show Banner Ad");
        thinkItem.setThinkItemClickListener(itemClickListener);
        thinkListItems.add(thinkItem);

        thinkItem = new TextOperationItemView(this, WEIGHT_BASE + 6, "Show Splash Ad");
        thinkItem.setThinkItemClickListener(itemClickListener);
        thinkListItems.add(thinkItem);

        thinkItem = new TextOperationItemView(this, WEIGHT_BASE + 7, "Show Feeds Video Ad");
        thinkItem.setThinkItemClickListener(itemClickListener);
        thinkListItems.add(thinkItem);

        thinkItem = new TextOperationItemView(this, WEIGHT_BASE + 8, "Show Feeds Ad");
        thinkItem.setThinkItemClickListener(itemClickListener);
        thinkListItems.add(thinkItem);

        // The adapter takes the rows in the order they were added.
        ItemListAdapter adapter = new ItemListAdapter(thinkListItems);
        thinkList.setAdapter(adapter);

    }


    @Override
    public void onDestroy() {
        // Every presenter that was created is destroyed before the activity itself is torn down.
        if (rewardedVideoPresenter != null) {
            rewardedVideoPresenter.destroy(this);
        }

        if (interstitialPresenter != null) {
            interstitialPresenter.destroy(this);
        }

        if (nativeAdPresenter != null) {
            nativeAdPresenter.destroy(this);
        }

        if (bannerAdPresenter != null) {
            bannerAdPresenter.destroy(this);
        }

        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Only the rewarded presenter is paused and resumed. The interstitial, native and banner
        // presenters get no pause or resume calls.
        if (rewardedVideoPresenter != null) {
            rewardedVideoPresenter.pause(this);
        }

        super.onPause();
    }

    @Override
    public void onResume() {
        if (rewardedVideoPresenter != null) {
            rewardedVideoPresenter.resume(this);
        }


        // For native and banner, the loaded provider is only type-checked and null-checked here;
        // nothing else is done with it.
        if (nativeAdPresenter != null) {
            AdProvider ad = nativeAdPresenter.getLoadedProvider();
            if (ad instanceof NativeAndBannerAdProvider) {
                Objects.requireNonNull((NativeAndBannerAdProvider) ad);
            }
        }

        if (bannerAdPresenter != null) {
            AdProvider ad = bannerAdPresenter.getLoadedProvider();
            if (ad instanceof NativeAndBannerAdProvider) {
                Objects.requireNonNull((NativeAndBannerAdProvider) ad);
            }
        }
        super.onResume();

    }


    /**
     * Rewarded callback that reports reward, load and load failure through the log and a toast. As
     * an inner class, it can use the activity as the toast context.
     */
    public class RewardedAdListener extends RewardedVideoAdCallback {

        @Override
        public void onRewarded() {
            log.debug("onRewarded");
            Toast.makeText(AdsDebugTestAdsActivity.this, "Rewarded", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onAdLoaded(String adProvider) {
            log.debug("onRewardedVideoAdLoaded");
            Toast.makeText(AdsDebugTestAdsActivity.this, "onRewardedVideoAdLoaded", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onAdFailedToLoad() {
            log.debug("onRewardedVideoAdFailedToLoad");
            Toast.makeText(AdsDebugTestAdsActivity.this, "onRewardedVideoAdFailedToLoad", Toast.LENGTH_SHORT).show();
        }

    }
}
