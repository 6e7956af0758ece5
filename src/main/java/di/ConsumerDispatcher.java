/*
 * A single Consumer type that stands in for many different callbacks. The kind fixed at
 * construction picks which one accept performs. Each case casts both the stored target and the
 * accepted value to the types that case expects and then runs one call or setter. Most cases hand
 * both values to a static helper; some set one field on a VAST model builder; the default case
 * wires a video player view to its presenter. An instance has no state beyond kind and target, so
 * it can be called any number of times.
 */
package di;

import android.view.View;

import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.lifecycle.LifecycleAdapter;
import com.smaato.sdk.core.mvvm.model.AdResponse;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.InterstitialRequestError;
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications;
import com.smaato.sdk.richmedia.mraid.bridge.MraidJsProperties;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.vast.model.Companion;
import com.smaato.sdk.video.vast.model.Creative;
import com.smaato.sdk.video.vast.model.Extension;
import com.smaato.sdk.video.vast.model.JavaScriptResource;
import com.smaato.sdk.video.vast.model.UniversalAdId;
import com.smaato.sdk.video.vast.model.VastTree;
import com.smaato.sdk.video.vast.model.Wrapper;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;
import com.smaato.sdk.video.vast.vastplayer.b_2;

import app.callback.CallbackDispatcher;

import java.lang.ref.WeakReference;

public final class ConsumerDispatcher implements com.smaato.sdk.core.util.fi.Consumer {
    /**
     * Selects the case in accept; 0 to 22 have their own case and any other value runs the
     * default.
     */
    public final int kind;

    /**
     * Its role changes by kind: a module, view model, lifecycle, builder, error, string or
     * presenter.
     */
    public final Object target;

    public ConsumerDispatcher(Object obj, int kind) {
        this.kind = kind;
        target = obj;
    }

    /**
     * A target or value of the wrong type for the kind throws ClassCastException at the cast,
     * before any call is made.
     */
    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                com.smaato.sdk.banner.injections.BannerModuleInterface.a((com.smaato.sdk.banner.injections.BannerModuleInterface) target, (com.smaato.sdk.core.di.DiRegistry) obj);
                return;
            case 1:
                com.smaato.sdk.banner.viewmodel.BannerViewModel.i((com.smaato.sdk.banner.viewmodel.BannerViewModel) target, (Throwable) obj);
                return;
            case 2:
                com.smaato.sdk.core.lifecycle.ActivityLifecycle.b((com.smaato.sdk.core.lifecycle.ActivityLifecycle) target, (Lifecycle.Observer) obj);
                return;
            case 3:
                LifecycleAdapter.b((com.smaato.sdk.core.lifecycle.LifecycleAdapter) target, (Lifecycle.Observer) obj);
                return;
            case 4:
                com.smaato.sdk.core.lifecycle.ViewLifecycle.b((com.smaato.sdk.core.lifecycle.ViewLifecycle) target, (Lifecycle.Observer) obj);
                return;
            case 5:
                com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository.k((Consumer) target, (AdResponse) obj);
                return;
            case 6:
                com.smaato.sdk.core.mvvm.view.ViewVisibilityObserver.a((com.smaato.sdk.core.mvvm.view.ViewVisibilityObserver) target, (View) obj);
                return;
            // Here the roles are reversed: target holds the error and the accepted value is the
            // listener that receives it.
            case 7: {
                InterstitialRequestError error = (InterstitialRequestError) target;
                ((com.smaato.sdk.interstitial.EventListener) obj).onAdFailedToLoad(error);
                return;
            }
            case 8:
                EventListenerNotifications.b((com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications) target, (com.smaato.sdk.interstitial.EventListener) obj);
                return;
            case 9:
                com.smaato.sdk.nativead.viewmodel.NativeAdViewModel.g((com.smaato.sdk.nativead.viewmodel.NativeAdViewModel) target, (Throwable) obj);
                return;
            case 10:
                RewardedAdEventListenerNotifications.a((com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications) target, (com.smaato.sdk.rewarded.EventListener) obj);
                return;
            case 11:
                MraidJsProperties.d((com.smaato.sdk.richmedia.mraid.exception.MraidException) target, (com.smaato.sdk.richmedia.mraid.bridge.ErrorListener) obj);
                return;
            case 12:
                // Target is a plain String in this case, passed with the callback to the static
                // helper.
                MraidInteractor.p((String) target, (com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor.Callback) obj);
                return;
            case 13:
                MraidInteractor.f((com.smaato.sdk.richmedia.mraid.dataprovider.MraidOrientationProperties) target, (com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor.Callback) obj);
                return;
            case 14:
                com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor.F((com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor) target, (com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor.Callback) obj);
                return;
            case 15:
                com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl.b((com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl) target, (Boolean) obj);
                return;
            // Cases 16 to 22 each pass the accepted value to a single setter on the builder held
            // as target.
            case 16: {
                Companion.Builder builder = (Companion.Builder) target;
                String apiFramework = (String) obj;
                builder.setApiFramework(apiFramework);
                return;
            }
            case 17: {
                Creative.Builder builder = (Creative.Builder) target;
                String apiFramework = (String) obj;
                builder.setApiFramework(apiFramework);
                return;
            }
            case 18: {
                Extension.Builder builder = (Extension.Builder) target;
                String type = (String) obj;
                builder.setType(type);
                return;
            }
            case 19: {
                JavaScriptResource.Builder builder = (JavaScriptResource.Builder) target;
                String browserOptional = (String) obj;
                builder.setBrowserOptional(browserOptional);
                return;
            }
            case 20: {
                UniversalAdId.Builder builder = (UniversalAdId.Builder) target;
                String idRegistry = (String) obj;
                builder.setIdRegistry(idRegistry);
                return;
            }
            case 21: {
                VastTree.Builder builder = (VastTree.Builder) target;
                String version = (String) obj;
                builder.setVersion(version);
                return;
            }
            case 22: {
                Wrapper.Builder builder = (Wrapper.Builder) target;
                Boolean allowMultipleAds = (Boolean) obj;
                builder.setAllowMultipleAds(allowMultipleAds);
                return;
            }
            // Default: target is the presenter and the accepted value is the player view to
            // attach.
            default: {
                b_2 presenter = (b_2) target;
                VideoPlayerView playerView = (VideoPlayerView) obj;
                // getClass() throws NullPointerException here if target is null, before any field
                // is touched.
                presenter.getClass();
                // The presenter holds the view weakly.
                presenter.g = new WeakReference<>(playerView);
                playerView.setVideoPlayerPresenter(presenter);
                // The mute icon shows muted only when the current volume is exactly 0.
                playerView.changeMuteIcon(presenter.a.getCurrentVolume() == 0.0F);
                CallbackDispatcher callback = new CallbackDispatcher(playerView, 20);
                // Passes presenter.i together with a kind-20 CallbackDispatcher wrapping the view
                // to Objects.onNotNull.
                Objects.onNotNull(presenter.i, callback);
                return;
            }
        }
    }
}
