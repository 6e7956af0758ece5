/*
 * Adapts many unrelated one-argument callbacks to the single Consumer interface. The constructor
 * fixes an int type, and each accept call casts its argument to the class that branch expects,
 * then either calls one method on it or passes it to a static helper. Values 0 through 14 each
 * select a branch, and any other value, including a negative one, falls to the default. A mismatch
 * between type and argument class surfaces as a ClassCastException at the cast, not at
 * construction.
 */
package com.smaato.sdk.core.lifecycle;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.locationaware.DiLocationAware;
import com.smaato.sdk.core.util.fi.BiConsumer;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.bridge.MraidJsMethods;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.widget.ClosableView;
import com.smaato.sdk.richmedia.widget.RichMediaWebView;
import com.smaato.sdk.richmedia.widget.RichMediaWebView$c;
import com.smaato.sdk.video.vast.parser.MediaFileParser;
import com.smaato.sdk.video.vast.parser.ParseError;
import com.smaato.sdk.video.vast.tracking.macro.DiMacros;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayer;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;

/**
 * Consumer that invokes one of several callbacks on the given object, selected by {@code type}.
 */
public final class CallbackDispatcher implements Consumer {
    /**
     * Final branch selector, so one instance performs the same action on every accept call it
     * receives.
     */
    public final int type;

    public CallbackDispatcher(int i) {
        this.type = i;
    }

    @Override
    public final void accept(Object obj) {
        // Each branch returns right after its single call, so exactly one action runs per accept.
        switch (this.type) {
            case 0:
                ((ProcessLifecycleOwner.Listener) obj).onFirstActivityStarted();
                return;
            case 1:
                DiLocationAware.d((DiRegistry) obj);
                return;
            case 2:
                ((Runnable) obj).run();
                return;
            case 3:
                MraidJsMethods.h((BiConsumer) obj);
                return;
            case 4:
                MraidInteractor.k((MraidInteractor.Callback) obj);
                return;
            case 5:
                ((MraidInteractor.Callback) obj).processCollapse();
                return;
            case 6:
                ((MraidInteractor.Callback) obj).processVisibilityParamsCheck();
                return;
            case 7:
                ((ClosableView.OnCloseClickListener) obj).onCloseClick();
                return;
            case 8:
                // The callback is cast before the static field of RichMediaWebView$c is read, so a
                // wrong argument class fails first.
                RichMediaWebView.Callback callback = (RichMediaWebView.Callback) obj;
                int ignoredValue = RichMediaWebView$c.b;
                callback.onAdViolation("JS_CONFIRM_DIALOG", "");
                return;
            case 9:
                MediaFileParser.e((ParseError) obj);
                return;
            case 10:
                DiMacros.o((DiRegistry) obj);
                return;
            case 11:
                ((Runnable) obj).run();
                return;
            case 12:
                ((VastVideoPlayer.EventListener) obj).onCompanionShown();
                return;
            case 13:
                ((VastVideoPlayer.EventListener) obj).onResumed();
                return;
            case 14:
                ((com.smaato.sdk.video.vast.vastplayer.b_2.a_2) obj).onVideoPaused();
                return;
            // Every type outside 0–14 lands here, so an unexpected type still casts the argument
            // to VastElementPresenter.Listener rather than being ignored.
            default:
                ((VastElementPresenter.Listener) obj).onVastElementRendered();
                return;
        }
    }
}
