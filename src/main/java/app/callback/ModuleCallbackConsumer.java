/*
 * Runs one action on its argument, in the same style as ActionConsumer2, chosen by the kind code
 * set at construction. The actions cover browser cookie sync, web view render loss, interstitial
 * pause, MRAID orientation restore, progress display, and VAST player events. ActionConsumer2 kind
 * 15 builds kind 10 of this class to report a skip during player teardown.
 */
package app.callback;

import com.smaato.sdk.core.util.fi.Consumer;

public final class ModuleCallbackConsumer implements Consumer {
    public final int kind;

    public ModuleCallbackConsumer(final int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(final java.lang.Object object) {
        switch (kind) {
            case 0:
                final com.smaato.sdk.core.browser.a_2 browserTracker = (com.smaato.sdk.core.browser.a_2) object;
                final com.smaato.sdk.core.browser.SmaatoCookieManager smaatoCookieManager = browserTracker.b.d;
                // Periodic sync is stopped first, then one forced sync runs immediately.
                smaatoCookieManager.stopSync();
                smaatoCookieManager.forceCookieSync();
                return;
            case 1:
                com.smaato.sdk.core.dns.DiDns.a((com.smaato.sdk.core.di.DiRegistry) object);
                return;
            case 2:
                ((com.smaato.sdk.core.webview.BaseWebViewClient.WebViewClientCallback) object).onRenderProcessGone();
                return;
            case 3:
                ((com.smaato.sdk.interstitial.view.InterstitialAdBaseDelegate) object).onActivityPause();
                return;
            case 4:
                ((com.smaato.sdk.core.util.fi.Consumer) object).accept(java.lang.Boolean.TRUE);
                return;
            case 5:
                ((com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor.Callback) object).processRestoreOriginalOrientation();
                return;
            case 6:
                com.smaato.sdk.video.framework.VideoModuleInterface.N((com.smaato.sdk.core.di.DiRegistry) object);
                return;
            case 7:
                ((com.smaato.sdk.video.vast.vastplayer.VastVideoPlayer.EventListener) object).onAdError();
                return;
            case 8:
                ((com.smaato.sdk.video.vast.vastplayer.VastVideoPlayer.EventListener) object).onPaused();
                return;
            case 9:
                ((com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView) object).showProgressIndicator(true);
                return;
            case 10:
                ((com.smaato.sdk.video.vast.vastplayer.b_2.a_2) object).onVideoSkipped();
                return;
            default:
                ((com.smaato.sdk.video.vast.vastplayer.b_2.a_2) object).onVideoError();
                return;
        }
    }
}
