/*
 * Routes many single-argument callbacks through one Consumer type, with one captured target and an
 * action number chosen at construction. Accept switches on that number and sends the captured
 * target and the accepted value to a listener, a static helper, a model builder or an interactor
 * method. The accepted value's role depends on the case: in some cases it is the event payload,
 * and in others it is the object being acted on. The same instance can be invoked repeatedly, and
 * each call runs only the branch fixed by its number.
 */
package com.smaato.sdk.banner.viewmodel;

import android.os.Handler;

import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.browser.a_2;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.lifecycle.ActivityLifecycle;
import com.smaato.sdk.core.lifecycle.AndroidXLifecycle;
import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.lifecycle.ProcessLifecycleOwner;
import com.smaato.sdk.core.mvvm.viewmodel.SmaatoSdkViewModel;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.iahb.InAppBiddingException;
import com.smaato.sdk.iahb.SmaatoSdkInAppBidding;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications;
import com.smaato.sdk.nativead.view.NativeAdRendererImpl;
import com.smaato.sdk.rewarded.injections.RewardedAdsModuleInterface;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications;
import com.smaato.sdk.richmedia.injections.RichMediaLightModuleInterface;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidStateMachineFactory;
import com.smaato.sdk.richmedia.mraid.dataprovider.PlacementType;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.video.framework.VideoModuleInterface;
import com.smaato.sdk.video.vast.model.Companion;
import com.smaato.sdk.video.vast.model.CompanionAds;
import com.smaato.sdk.video.vast.model.Creative;
import com.smaato.sdk.video.vast.model.Icon;
import com.smaato.sdk.video.vast.model.InLine;
import com.smaato.sdk.video.vast.model.Tracking;
import com.smaato.sdk.video.vast.model.VastBeacon;
import com.smaato.sdk.video.vast.model.Verification;
import com.smaato.sdk.video.vast.tracking.VastEventTrackerCreator;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayer;
import com.smaato.sdk.video.vast.vastplayer.system.SystemMediaPlayer;

import java.util.LinkedList;
import java.util.concurrent.atomic.AtomicReference;

public final class f_2 implements Consumer {

    /**
     * Selects the branch in accept: 0 through 24 have explicit cases, and every other value, such
     * as 25, runs the SystemMediaPlayer default.
     */
    public final int a;
    public final Object b;

    /**
     * The parameter order is the target first and the kind second, which is the reverse of how the
     * fields are declared; callers must pass them in this order.
     */
    public f_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public final void accept(Object object) {
        switch (this.a) {
            // The captured value is the banner listener, and the banner passed to accept becomes
            // the argument of onAdLoaded.
            case 0:
                ((BannerView.EventListener) this.b).onAdLoaded((BannerView) object);
                return;
            case 1:
                a_2.a callback = (a_2.a) this.b;
                String str = (String) object;
                // Instead of acting directly, this case passes the owner's f field to
                // Objects.onNotNull along with a new consumer that carries the callback and the
                // accepted string, deferring the work to that consumer.
                Objects.onNotNull(callback.owner.f, new app.callback.DispatchingConsumer(0, callback, str));
                return;
            case 2:
                // Cases 2, 3 and 4 capture a lifecycle object and hand it, together with the
                // accepted observer or Handler, to that class's static helper.
                ActivityLifecycle.c(
                        (ActivityLifecycle) this.b, (Lifecycle.Observer) object);
                return;
            case 3:
                AndroidXLifecycle.d(
                        (AndroidXLifecycle) this.b, (Lifecycle.Observer) object);
                return;
            case 4:
                ProcessLifecycleOwner.b(
                        (ProcessLifecycleOwner) this.b, (Handler) object);
                return;
            case 5:
                SmaatoSdkViewModel.d((SmaatoSdkViewModel) this.b, (String) object);
                return;
            case 6:
                SmaatoSdkInAppBidding.b(
                        (AtomicReference) this.b, (InAppBiddingException) object);
                return;
            case 7:
                EventListenerNotifications.j(
                        (EventListenerNotifications) this.b, (EventListener) object);
                return;
            case 8:
                ((EventListener) this.b).onAdLoaded((InterstitialAd) object);
                return;
            case 9:
                NativeAdRendererImpl.b(
                        (NativeAdRendererImpl) this.b,
                        (RichMediaAdContentView) object);
                return;
            case 10:
                // Cases 10, 12 and 16 each pair a captured module interface with the DiRegistry
                // given to accept through that module's static method.
                RewardedAdsModuleInterface.a(
                        (RewardedAdsModuleInterface) this.b, (DiRegistry) object);
                return;
            case 11:
                RewardedAdEventListenerNotifications.c(
                        (RewardedAdEventListenerNotifications) this.b,
                        (com.smaato.sdk.rewarded.EventListener) object);
                return;
            case 12:
                RichMediaLightModuleInterface.a(
                        (RichMediaLightModuleInterface) this.b, (DiRegistry) object);
                return;
            case 13:
                // Cases 13 and 14 capture a state or placement value and apply it to whichever
                // interactor callback is passed in; case 15 instead captures the interactor
                // itself.
                MraidInteractor.z(
                        (MraidStateMachineFactory.State) this.b, (MraidInteractor.Callback) object);
                return;
            case 14:
                MraidInteractor.a(
                        (PlacementType) this.b, (MraidInteractor.Callback) object);
                return;
            case 15:
                ((MraidInteractor) this.b).handleExpand((String) object);
                return;
            case 16:
                VideoModuleInterface.u(
                        (VideoModuleInterface) this.b, (DiRegistry) object);
                return;
            case 17:
                ((CompanionAds.Builder) this.b).setRequired((CompanionAds.Required) object);
                return;
            case 18:
                ((Companion.Builder) this.b).setRenderingMode((String) object);
                return;
            case 19:
                ((Creative.Builder) this.b).setSequence((Integer) object);
                return;
            case 20:
                ((Icon.Builder) this.b).setXPosition((String) object);
                return;
            case 21:
                ((InLine.Builder) this.b).setAdTitle((String) object);
                return;
            case 22:
                ((VastBeacon.Builder) this.b).setId((String) object);
                return;
            case 23:
                ((Verification.Builder) this.b).setVendor((String) object);
                return;
            case 24:
                // The captured Tracking element and the accepted LinkedList are both handed to the
                // tracker creator's static helper.
                VastEventTrackerCreator.c(
                        (Tracking) this.b, (LinkedList) object);
                return;
            default:
                // The default branch runs for any kind not listed above, passing the captured
                // player and the accepted volume listener.
                SystemMediaPlayer.a(
                        (SystemMediaPlayer) this.b, (VideoPlayer.OnVolumeChangeListener) object);
                return;
        }
    }
}
