/*
 * Dispatches a single accepted value to one of 23 actions, picked by a case number that is fixed
 * when the instance is constructed. Each branch casts the captured target and the value, then does
 * one of three things: calls a listener, calls a static helper on a view model, lifecycle or
 * presenter, or calls one setter on a VAST model builder. Unmatched case numbers run the default
 * branch. Since both fields are final, repeated calls always repeat the same kind of action with
 * the same target. Wrong argument types cause ClassCastException at the cast.
 */
package com.smaato.sdk.banner.viewmodel;

import android.view.View;

import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.lifecycle.ActivityLifecycle;
import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.lifecycle.LifecycleAdapter;
import com.smaato.sdk.core.lifecycle.ViewLifecycle;
import com.smaato.sdk.core.mvvm.model.AdResponse;
import com.smaato.sdk.core.mvvm.model.imagead.ImageAdContentView;
import com.smaato.sdk.core.mvvm.view.ViewDelegateStorage;
import com.smaato.sdk.core.util.Whatever;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.interstitial.view.InterstitialAdActivity;
import com.smaato.sdk.interstitial.viewmodel.InterstitialAdBaseViewModel;
import com.smaato.sdk.nativead.viewmodel.NativeAdViewModel;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;
import com.smaato.sdk.richmedia.widget.ResizeManager;
import com.smaato.sdk.video.vast.model.Ad;
import com.smaato.sdk.video.vast.model.AdSystem;
import com.smaato.sdk.video.vast.model.Icon;
import com.smaato.sdk.video.vast.model.IconClicks;
import com.smaato.sdk.video.vast.model.InLine;
import com.smaato.sdk.video.vast.model.MediaFile;
import com.smaato.sdk.video.vast.model.StaticResource;
import com.smaato.sdk.video.vast.vastplayer.SkipButtonVisibilityManager;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;
import com.smaato.sdk.video.vast.widget.element.VastElementView;

public final class ViewModelDispatchConsumer implements Consumer {
    /**
     * Branch selector. Values other than 0 to 21, negatives included, fall through to the default
     * branch, so caseId 30 behaves like 22 would.
     */
    public final int caseId;
    /**
     * Captured object used with the value. It is usually the receiver, but in cases 5 and 10 it is
     * a View or Boolean argument, and in case 13 a message string.
     */
    public final Object target;

    public ViewModelDispatchConsumer(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        int caseId = this.caseId;
        Object target = this.target;
        switch (caseId) {
            case 0:
                ((BannerView.EventListener) target).onAdClicked((BannerView) value);
                return;
            case 1:
                BannerViewModel.l((BannerViewModel) target, (AdResponse) value);
                return;
            case 2:
                ActivityLifecycle.d((ActivityLifecycle) target, (Lifecycle.Observer) value);
                return;
            case 3:
                LifecycleAdapter.d((LifecycleAdapter) target, (Lifecycle.Observer) value);
                return;
            case 4:
                ViewLifecycle.c((ViewLifecycle) target, (Lifecycle.Observer) value);
                return;
            case 5:
                ImageAdContentView.a((View) target, (View.OnClickListener) value);
                return;
            case 6:
                InterstitialAd interstitialAd = (InterstitialAd) target;
                ((EventListener) value).onAdClosed(interstitialAd);
                return;
            case 7:
                InterstitialAdActivity.e((InterstitialAdActivity) target, (ViewDelegateStorage) value);
                return;
            case 8:
                InterstitialAdBaseViewModel.g((InterstitialAdBaseViewModel) target, (Throwable) value);
                return;
            case 9:
                NativeAdViewModel.h((NativeAdViewModel) target, (AdResponse) value);
                return;
            case 10:
                MraidInteractor.b((Boolean) target, (MraidInteractor.Callback) value);
                return;
            case 11:
                MraidInteractor.x((MraidInteractor) target, (MraidInteractor.Callback) value);
                return;
            case 12:
                MraidPresenterImpl.g((MraidPresenterImpl) target, (Whatever) value);
                return;
            case 13:
                ((ResizeManager.Listener) value).onResizeFailed((String) target);
                return;
            case 14:
                ((Ad.Builder) target).setConditionalAd((Boolean) value);
                return;
            case 15:
                ((AdSystem.Builder) target).setVersion((String) value);
                return;
            case 16:
                ((IconClicks.Builder) target).setIconClickThrough((String) value);
                return;
            case 17:
                ((Icon.Builder) target).setPxRatio((Float) value);
                return;
            case 18:
                ((InLine.Builder) target).setDescription((String) value);
                return;
            case 19:
                ((MediaFile.Builder) target).setMaintainAspectRatio((Boolean) value);
                return;
            case 20:
                ((StaticResource.Builder) target).setCreativeType((StaticResource.CreativeType) value);
                return;
            case 21:
                ((SkipButtonVisibilityManager) target).onVideoComplete((VideoPlayerView) value);
                return;
            default:
                // Default for all unmatched case numbers. The captured element view and the
                // incoming presenter are passed to a static helper.
                VastElementView.e((VastElementView) target, (VastElementPresenter) value);
                return;
        }
    }
}
