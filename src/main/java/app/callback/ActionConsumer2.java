/*
 * Runs one action on its argument, chosen by the kind code fixed at construction. accept casts the
 * argument to the type that kind expects, then does one thing with it: copies the browser's
 * recorded URL to the clipboard, forwards a lifecycle, viewability or player event to a listener,
 * or passes a DI registry or consumer to a static module method. The caller must pass an object of
 * the matching type, or the cast throws ClassCastException.
 */
package app.callback;

import com.smaato.sdk.core.util.fi.Consumer;

public final class ActionConsumer2 implements Consumer {
    /**
     * Selects the branch in accept. Because it is final, one instance always performs the same
     * action.
     */
    public final int kind;

    public ActionConsumer2(final int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(final java.lang.Object object) {
        switch (kind) {
            case 0:
                final com.smaato.sdk.core.browser.a_2 browserTracker = (com.smaato.sdk.core.browser.a_2) object;
                final com.smaato.sdk.core.browser.BrowserModel browserModel = browserTracker.b;
                // This check only logs when no URL has been recorded. The copy below runs either
                // way.
                if (browserModel.g == null) {
                    browserModel.a.error(com.smaato.sdk.core.log.LogDomain.BROWSER, "Internal error: loadUrl() was not called", new java.lang.Object[0]);
                }
                // newPlainText with a null label places the stored URL on the system clipboard.
                // The debug log then records that the copy happened.
                browserTracker.e.setPrimaryClip(android.content.ClipData.newPlainText(null, browserModel.g));
                browserTracker.a.debug(com.smaato.sdk.core.log.LogDomain.BROWSER, "Link copied", new java.lang.Object[0]);
                return;
            case 1:
                ((com.smaato.sdk.core.lifecycle.ProcessLifecycleOwner.Listener) object).onLastActivityStopped();
                return;
            case 2:
                ((com.smaato.sdk.core.openmeasurement.ViewabilityTracker) object).stopTracking();
                return;
            case 3:
                com.smaato.sdk.core.mvvm.viewmodel.SmaatoSdkViewModel.f((com.smaato.sdk.core.util.fi.Consumer) object);
                return;
            case 4:
                com.smaato.sdk.iahb.IahbModuleInterface.b((com.smaato.sdk.core.di.DiRegistry) object);
                return;
            case 5:
                com.smaato.sdk.interstitial.view.InterstitialAdBaseDelegate.g((com.smaato.sdk.core.util.fi.Consumer) object);
                return;
            case 6:
                ((com.smaato.sdk.core.util.fi.Consumer) object).accept(java.lang.Boolean.TRUE);
                return;
            case 7:
                com.smaato.sdk.richmedia.injections.RichMediaLightModuleInterface.l((com.smaato.sdk.core.di.DiRegistry) object);
                return;
            case 8:
                com.smaato.sdk.richmedia.mraid.bridge.MraidJsMethods.m((com.smaato.sdk.core.util.fi.BiConsumer) object);
                return;
            case 9:
                ((com.smaato.sdk.richmedia.widget.RichMediaWebView.Callback) object).onAdViolation("JS_ALERT_DIALOG", "");
                return;
            case 10:
                com.smaato.sdk.video.framework.VideoModuleInterface.U((com.smaato.sdk.core.di.DiRegistry) object);
                return;
            case 11:
                final com.smaato.sdk.video.vast.parser.ParseError error = (com.smaato.sdk.video.vast.parser.ParseError) object;
                return;
            case 12:
                ((java.lang.Runnable) object).run();
                return;
            case 13:
                ((com.smaato.sdk.video.vast.vastplayer.VastVideoPlayer.EventListener) object).onClose();
                return;
            case 14:
                ((com.smaato.sdk.video.vast.vastplayer.VastVideoPlayer.EventListener) object).onUnmute();
                return;
            case 15:
                final com.smaato.sdk.video.vast.vastplayer.b_2 videoPlayerEventSink = (com.smaato.sdk.video.vast.vastplayer.b_2) object;
                // Teardown order: if field e is non-null, it is handed to ModuleCallbackConsumer
                // kind 10, which calls onVideoSkipped on it. Then collection g is cleared, and
                // player a is stopped before it is released.
                com.smaato.sdk.core.util.Objects.onNotNull(videoPlayerEventSink.e, new ModuleCallbackConsumer(10));
                videoPlayerEventSink.g.clear();
                videoPlayerEventSink.a.stop();
                videoPlayerEventSink.a.release();
                return;
            default:
                ((java.lang.Runnable) object).run();
                return;
        }
    }
}
