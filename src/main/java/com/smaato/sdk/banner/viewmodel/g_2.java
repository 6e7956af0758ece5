/*
 * Serves as a second multi-purpose Consumer, with one captured target and an action number that
 * fixes which operation accept performs. Branches cover banner and interstitial listeners,
 * lifecycle helpers, MRAID interactor and presenter calls, resize notifications and VAST model
 * builders. In some cases the captured value is the receiver and the accepted value is the
 * payload, and in others the roles are swapped. Casting happens at call time, so the captured
 * target must match the type the chosen case expects.
 */
package com.smaato.sdk.banner.viewmodel;

import android.graphics.Rect;
import android.os.Handler;

import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.lifecycle.ActivityLifecycle;
import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.lifecycle.LifecycleAdapter;
import com.smaato.sdk.core.lifecycle.ProcessLifecycleOwner;
import com.smaato.sdk.core.mvvm.model.AdResponse;
import com.smaato.sdk.core.mvvm.viewmodel.SmaatoSdkViewModel;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.interstitial.injections.InterstitialModuleInterface;
import com.smaato.sdk.interstitial.viewmodel.InterstitialAdBaseViewModel;
import com.smaato.sdk.rewarded.RewardedInterstitialAd;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;
import com.smaato.sdk.richmedia.widget.ResizeManager;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.video.vast.model.Creative;
import com.smaato.sdk.video.vast.model.Icon;
import com.smaato.sdk.video.vast.model.JavaScriptResource;
import com.smaato.sdk.video.vast.model.Tracking;
import com.smaato.sdk.video.vast.model.VastBeacon;
import com.smaato.sdk.video.vast.model.Wrapper;
import com.smaato.sdk.video.vast.tracking.VastEventTrackerCreator;

import java.util.LinkedList;

public final class g_2 implements Consumer {

    /**
     * Picks the branch: 0 through 19 are explicit, and any other value, such as 20, runs the
     * default Tracking branch.
     */
    public final int a;
    public final Object b;

    /**
     * Like the related consumers, the constructor takes the target before the kind, so argument
     * order at call sites decides which branch runs.
     */
    public g_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public final void accept(Object object) {
        switch (this.a) {
            case 0:
                ((BannerView.EventListener) this.b).onAdTTLExpired(
                        (BannerView) object);
                return;
            case 1:
                ActivityLifecycle.e(
                        (ActivityLifecycle) this.b, (Lifecycle.Observer) object);
                return;
            case 2:
                LifecycleAdapter.c(
                        (LifecycleAdapter) this.b, (Lifecycle.Observer) object);
                return;
            case 3:
                ProcessLifecycleOwner.c(
                        (ProcessLifecycleOwner) this.b, (Handler) object);
                return;
            case 4:
                // The roles here are swapped: the captured value is a Boolean and the accepted
                // value is the Consumer that the view-model helper receives.
                SmaatoSdkViewModel.e(
                        (Boolean) this.b, (Consumer) object);
                return;
            case 5:
                ((EventListener) object).onAdTTLExpired(
                        (InterstitialAd) this.b);
                return;
            case 6:
                InterstitialModuleInterface.a(
                        (InterstitialModuleInterface) this.b, (DiRegistry) object);
                return;
            case 7:
                ((EventListener) this.b).onAdClicked((InterstitialAd) object);
                return;
            case 8:
                ((InterstitialAdBaseViewModel) this.b).onAdLoadingSucceeded((AdResponse) object);
                return;
            case 9:
                ((com.smaato.sdk.rewarded.EventListener) this.b)
                        .onAdLoaded((RewardedInterstitialAd) object);
                return;
            case 10:
                // The captured Rect is applied to whichever interactor callback is passed in
                // through the static helper.
                MraidInteractor.g((Rect) this.b, (MraidInteractor.Callback) object);
                return;
            case 11:
                MraidPresenterImpl.e((MraidPresenterImpl) this.b,
                        (RichMediaAdContentView) object);
                return;
            case 12:
                ((MraidInteractor) this.b).handlePlayVideo((String) object);
                return;
            case 13:
                ResizeManager resizeManager = (ResizeManager) this.b;
                ((ResizeManager.Listener) object).onResized(resizeManager.d.getCloseButton());
                return;
            case 14:
                ((RichMediaAdContentView.Callback) this.b).onUseCustomClose((Boolean) object);
                return;
            case 15:
                ((Creative.Builder) this.b).setAdId((String) object);
                return;
            case 16:
                ((Icon.Builder) this.b).setYPosition((String) object);
                return;
            case 17:
                ((JavaScriptResource.Builder) this.b).setApiFramework((String) object);
                return;
            case 18:
                ((VastBeacon.Builder) this.b).setUri((String) object);
                return;
            case 19:
                ((Wrapper.Builder) this.b).setFollowAdditionalWrappers((Boolean) object);
                return;
            default:
                // The default branch handles every kind not listed above, passing the captured
                // Tracking and the accepted LinkedList to the tracker creator.
                VastEventTrackerCreator.b(
                        (Tracking) this.b, (LinkedList) object);
                return;
        }
    }
}
