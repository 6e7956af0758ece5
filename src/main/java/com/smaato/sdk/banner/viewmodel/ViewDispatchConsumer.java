/*
 * Adapts a single-argument Consumer to 23 different actions: one captured target plus the value
 * passed to accept, combined according to a fixed case number. Cases 0 to 21 each cast both
 * objects and either call a static helper, invoke a listener or builder method, or do a few lines
 * of view or player work inline. Any other case number runs the default branch. The constructor
 * takes target before caseId, the reverse of the field order, so callers must pass the arguments
 * in that order. A value or target of the wrong type for the chosen case throws ClassCastException
 * at the cast.
 */
package com.smaato.sdk.banner.viewmodel;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.TextView;

import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.browser.BrowserViewAction;
import com.smaato.sdk.core.browser.SmaatoSdkBrowserActivity;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.lifecycle.AndroidXLifecycle;
import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.openmeasurement.DiOMLayer;
import com.smaato.sdk.core.openmeasurement.ViewabilityPlugin;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.view.InterstitialAdActivity;
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications;
import com.smaato.sdk.rewarded.RewardedInterstitialAd;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl.OrientationRestorer;
import com.smaato.sdk.richmedia.util.RichMediaHtmlUtils;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.video.utils.AnimationHelper;
import com.smaato.sdk.video.vast.model.Category;
import com.smaato.sdk.video.vast.model.Creative;
import com.smaato.sdk.video.vast.model.Icon;
import com.smaato.sdk.video.vast.model.UniversalAdId;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerPresenter;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayer;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerEventSink;
import com.smaato.sdk.video.vast.widget.VastSurfaceHolder;
import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;
import com.smaato.sdk.video.vast.widget.element.VastElementException;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenterImpl;
import com.smaato.sdk.video.vast.widget.element.VastElementView;

import touch.TouchPoint;

public final class ViewDispatchConsumer implements Consumer {
    /**
     * Fixed branch selector. Values other than 0 to 21 all reach the default branch, so for
     * example 40 calls showWithAnim.
     */
    public final int caseId;
    /**
     * Captured receiver or first argument. In most cases this is the object acted on, but in cases
     * 4, 9, 12 and 19 it is instead a Boolean, Rect, StringBuilder or MotionEvent passed as data.
     */
    public final Object target;

    public ViewDispatchConsumer(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        int caseId = this.caseId;
        Object target = this.target;
        switch (caseId) {
            case 0:
                ((BannerView.EventListener) target).onAdImpression((BannerView) value);
                return;
            case 1:
                SmaatoSdkBrowserActivity.b((SmaatoSdkBrowserActivity) target, (BrowserViewAction) value);
                return;
            case 2:
                AndroidXLifecycle.e((AndroidXLifecycle) target, (Lifecycle.Observer) value);
                return;
            case 3:
                DiOMLayer.b((DiRegistry) target, (ViewabilityPlugin) value);
                return;
            case 4:
                // Here the captured object is the Boolean and the TextView is the incoming value,
                // the opposite of case 5, where the activity is captured and the Boolean arrives.
                InterstitialAdActivity.f((Boolean) target, (TextView) value);
                return;
            case 5:
                InterstitialAdActivity.h((InterstitialAdActivity) target, (Boolean) value);
                return;
            case 6:
                EventListenerNotifications.c((EventListenerNotifications) target, (EventListener) value);
                return;
            case 7:
                RewardedAdEventListenerNotifications.g((RewardedAdEventListenerNotifications) target, (com.smaato.sdk.rewarded.EventListener) value);
                return;
            case 8:
                ((com.smaato.sdk.rewarded.EventListener) target).onAdClosed((RewardedInterstitialAd) value);
                return;
            case 9:
                MraidInteractor.m((Rect) target, (MraidInteractor.Callback) value);
                return;
            case 10:
                ((MraidInteractor) target).handleUrlOpen((String) value);
                return;
            case 11:
                OrientationRestorer callback = (OrientationRestorer) target;
                View view = (RichMediaAdContentView) value;
                // Uses the content view only to get a Context, and the restorer's enclosing
                // presenter supplies the orientation manager that restores the orientation.
                callback.outer.orientationManager.restoreOriginalOrientation(view.getContext());
                return;
            case 12:
                RichMediaHtmlUtils.b((StringBuilder) target, (Integer) value);
                return;
            case 13:
                ((Category.Builder) target).setCategoryCode((String) value);
                return;
            case 14:
                ((Creative.Builder) target).setId((String) value);
                return;
            case 15:
                ((Icon.Builder) target).setHeight((Float) value);
                return;
            case 16:
                ((UniversalAdId.Builder) target).setValue((String) value);
                return;
            case 17:
                VastVideoPlayerPresenter.b((VastVideoPlayerPresenter) target, (VastVideoAdPlayerView) value);
                return;
            case 18:
                VideoPlayer videoPlayer = (VideoPlayer) target;
                ((com.smaato.sdk.video.vast.vastplayer.VideoPlayerEventSink.PlayerProgressListener) value).onDurationAndVolume(videoPlayer.getDuration(), videoPlayer.getCurrentVolume());
                return;
            case 19:
                MotionEvent motionEvent = (MotionEvent) target;
                VideoPlayerEventSink videoPlayerEventSink = (VideoPlayerEventSink) value;
                // Copies the captured event's coordinates into a new TouchPoint. Then it hands the
                // sink's touchListener and that point to Objects.onNotNull.
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                Objects.onNotNull(videoPlayerEventSink.touchListener, new TouchPoint(x, y));
                return;
            case 20:
                SurfaceHolder surfaceHolder = (SurfaceHolder) target;
                VastSurfaceHolder.OnSurfaceAvailableListener onSurfaceAvailableListener = (VastSurfaceHolder.OnSurfaceAvailableListener) value;
                // getSurface can return null before the surface exists. In that case the listener
                // is not called at all. Otherwise the frame's size is reported with it, e.g. a
                // 1280 by 720 frame gives width 1280 and height 720.
                Surface surface = surfaceHolder.getSurface();
                if (surface != null) {
                    Rect surfaceFrame = surfaceHolder.getSurfaceFrame();
                    onSurfaceAvailableListener.onSurfaceAvailable(surface, surfaceFrame.width(), surfaceFrame.height());
                    return;
                }
                return;
            case 21:
                ((VastElementPresenterImpl) target).onError((VastElementException) value);
                return;
            default:
                ((AnimationHelper) target).showWithAnim((VastElementView) value);
                return;
        }
    }
}
