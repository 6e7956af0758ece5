/*
 * Maps one Consumer callback onto 22 actions chosen by a case number fixed at construction. Each
 * call combines the captured target with the value passed to accept. Depending on the case, it
 * forwards both to a static helper, calls a listener or builder setter, or runs a short sequence
 * inline. Nothing is mutated between calls, so an instance performs the same kind of action every
 * time it is invoked. Passing objects of other types than the case expects throws
 * ClassCastException at the cast.
 */
package com.smaato.sdk.banner.viewmodel;

import android.graphics.Rect;
import android.view.Surface;
import android.view.View;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.lifecycle.AndroidXLifecycle;
import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.lifecycle.LifecycleAdapter;
import com.smaato.sdk.core.mvvm.model.om.OMTrackingRemoteSource;
import com.smaato.sdk.core.mvvm.view.ViewVisibilityObserver;
import com.smaato.sdk.core.openmeasurement.ViewabilityTracker;
import com.smaato.sdk.core.util.Whatever;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.interstitial.view.InterstitialAdActivity;
import com.smaato.sdk.nativead.injections.NativeModuleInterface;
import com.smaato.sdk.rewarded.RewardedInterstitialAd;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications;
import com.smaato.sdk.richmedia.mraid.RepeatableActionScheduler.RescheduleTask;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;
import com.smaato.sdk.richmedia.util.RichMediaHtmlUtils;
import com.smaato.sdk.richmedia.widget.ResizeManager;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.video.framework.VideoModuleInterface;
import com.smaato.sdk.video.vast.model.Category;
import com.smaato.sdk.video.vast.model.JavaScriptResource;
import com.smaato.sdk.video.vast.model.Linear;
import com.smaato.sdk.video.vast.model.UniversalAdId;
import com.smaato.sdk.video.vast.model.Wrapper;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerEventSink;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;

public final class ViewModelBindConsumer implements Consumer {
    /**
     * Branch selector. Every value outside 0 to 20 reaches the default branch, so caseId 25 calls
     * VideoPlayerView.e.
     */
    public final int caseId;
    /**
     * Captured object whose role varies by case. It is the receiver for the builder cases 16 to 20
     * but a plain argument in cases 0, 3, 11, 12 and 13.
     */
    public final Object target;

    public ViewModelBindConsumer(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        int caseId = this.caseId;
        Object target = this.target;
        switch (caseId) {
            case 0:
                BannerViewModel.h((Boolean) target, (Consumer) value);
                return;
            case 1:
                AndroidXLifecycle.c((AndroidXLifecycle) target, (Lifecycle.Observer) value);
                return;
            case 2:
                LifecycleAdapter.f((LifecycleAdapter) target, (Lifecycle.Observer) value);
                return;
            case 3:
                OMTrackingRemoteSource.a((View) target, (ViewabilityTracker) value);
                return;
            case 4:
                ViewVisibilityObserver.b((ViewVisibilityObserver) target, (View) value);
                return;
            case 5:
                InterstitialAd interstitialAd = (InterstitialAd) target;
                ((EventListener) value).onAdImpression(interstitialAd);
                return;
            case 6:
                InterstitialAdActivity.b((InterstitialAdActivity) target, (Boolean) value);
                return;
            case 7:
                NativeModuleInterface.e((NativeModuleInterface) target, (DiRegistry) value);
                return;
            case 8:
                RewardedAdEventListenerNotifications.e((RewardedAdEventListenerNotifications) target, (com.smaato.sdk.rewarded.EventListener) value);
                return;
            case 9:
                ((com.smaato.sdk.rewarded.EventListener) target).onAdClicked((RewardedInterstitialAd) value);
                return;
            case 10:
                RescheduleTask rescheduleTask = (RescheduleTask) target;
                Runnable runnable = (Runnable) value;
                // Runs the action before rescheduling, so the next run is only queued after this
                // one returns. If run throws, schedule is never reached and repetition stops.
                runnable.run();
                rescheduleTask.outer.schedule();
                return;
            case 11:
                MraidInteractor.i((Rect) target, (MraidInteractor.Callback) value);
                return;
            case 12:
                MraidPresenterImpl.k((Whatever) target, (Consumer) value);
                return;
            case 13:
                // Argument order is swapped here: the incoming String is passed first and the
                // captured StringBuilder second.
                RichMediaHtmlUtils.a((String) value, (StringBuilder) target);
                return;
            case 14:
                RichMediaAdContentView.h((RichMediaAdContentView) target, (ResizeManager) value);
                return;
            case 15:
                VideoModuleInterface.E((VideoModuleInterface) target, (DiRegistry) value);
                return;
            case 16:
                ((Category.Builder) target).setAuthority((String) value);
                return;
            case 17:
                ((JavaScriptResource.Builder) target).setUri((String) value);
                return;
            case 18:
                ((Linear.Builder) target).setDuration((String) value);
                return;
            case 19:
                ((UniversalAdId.Builder) target).setIdValue((String) value);
                return;
            case 20:
                ((Wrapper.Builder) target).setFallbackOnNoAd((Boolean) value);
                return;
            default:
                // Default branch for all unmatched case numbers. The captured Surface and the
                // incoming event sink go to a static helper.
                VideoPlayerView.e((Surface) target, (VideoPlayerEventSink) value);
                return;
        }
    }
}
