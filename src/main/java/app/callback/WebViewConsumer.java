/*
 * Turns one Consumer call into one of fifteen SDK actions, mostly web view, MRAID and player
 * teardown or lifecycle steps, picked by the id fixed at construction. There is no case 0. Each
 * branch casts the object to its own type, so the object must match the id chosen.
 */
package app.callback;

import android.webkit.WebView;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository;
import com.smaato.sdk.core.ub.UbCommonInterface;
import com.smaato.sdk.core.ui.AdContentView;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.core.webview.DiWebViewLayer;
import com.smaato.sdk.core.webview.WebViewHelperUtil;
import com.smaato.sdk.interstitial.view.InterstitialAdBaseDelegate;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.widget.RichMediaWebView;
import com.smaato.sdk.video.vast.vastplayer.DiPlayerLayer;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayer;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;

/* Runs one of several SDK callbacks on the given object, selected by actionId. */
public final class WebViewConsumer implements Consumer {
    /**
     * Ids 1 to 13 select explicit branches. 0 and every other unlisted value reach the default
     * branch.
     */
    public final int actionId;

    public WebViewConsumer(final int actionId) {
        this.actionId = actionId;
    }

    @Override
    public final void accept(final Object obj) {
        switch (actionId) {
            case 1:
                WebViewHelperUtil.resetAndDestroyWebViewSafely((WebView) obj);
                break;
            case 2:
                // Back navigation on the e field. VisibilityActionConsumer branch 2 is the
                // goForward counterpart on the same object.
                Objects.requireNonNull(((com.smaato.sdk.core.browser.a_2) obj).b.e).goBack();
                break;
            case 3:
                SmaatoSdkRepository.p((Consumer) obj);
                break;
            case 4:
                ((AdContentView) obj).destroy();
                break;
            case 5:
                UbCommonInterface.d((DiRegistry) obj);
                break;
            case 6:
                DiWebViewLayer.b((DiRegistry) obj);
                break;
            case 7:
                ((InterstitialAdBaseDelegate) obj).onActivityFinishing();
                break;
            case 8:
                ((MraidInteractor.Callback) obj).processVisibilityParamsCheck();
                break;
            case 9:
                ((MraidInteractor.Callback) obj).processCollapse();
                break;
            case 10:
                ((RichMediaWebView.Callback) obj).onRenderProcessGone();
                break;
            case 11:
                DiPlayerLayer.y((DiRegistry) obj);
                break;
            case 12:
                ((VastVideoPlayer.EventListener) obj).onSkipped();
                break;
            case 13:
                ((com.smaato.sdk.video.vast.vastplayer.b_2.a_2) obj).a();
                break;

            // Serves 0, 14 and every unlisted id by calling onConfigurationChanged. Any object
            // that is not a VastElementPresenter throws ClassCastException.
            default:
                ((VastElementPresenter) obj).onConfigurationChanged();
                break;
        }
    }
}
