/*
 * Turns one Consumer call into one of sixteen rendering-related SDK actions, picked by the id
 * fixed at construction. accept casts the object to its branch's type. It then calls a static
 * helper, calls a method on the object, or hands the object a fixed value. The id is the only
 * state, so instances are reusable.
 */
package app.callback;

import android.widget.ProgressBar;

import com.smaato.sdk.core.browser.SmaatoSdkBrowserActivity;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.openmeasurement.OMViewabilityPlugin;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.view.InterstitialAdBaseDelegate;
import com.smaato.sdk.interstitial.view.InterstitialAdBaseDelegate$b;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.widget.OrientationChangeWatcher;
import com.smaato.sdk.richmedia.widget.RichMediaWebView;
import com.smaato.sdk.richmedia.widget.RichMediaWebView$c;
import com.smaato.sdk.video.vast.parser.AdParser;
import com.smaato.sdk.video.vast.parser.ParseError;
import com.smaato.sdk.video.vast.vastplayer.DiPlayerLayer;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerPresenter;
import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;

/* Runs one of several SDK callbacks on the given object, selected by actionId. */
public final class RenderActionConsumer implements Consumer {
    /**
     * Ids 0 to 14 select explicit branches; any other value reaches the default branch.
     */
    public final int actionId;

    public RenderActionConsumer(final int actionId) {
        this.actionId = actionId;
    }

    @Override
    public final void accept(final Object obj) {
        switch (actionId) {
            case 0:
                SmaatoSdkBrowserActivity.h((ProgressBar) obj);
                break;
            case 1:
                ((com.smaato.sdk.core.browser.a_2) obj).b.d.startSync();
                break;
            case 2:
                OMViewabilityPlugin.d((DiRegistry) obj);
                break;
            case 3:
                InterstitialAdBaseDelegate.f((Consumer) obj);
                break;
            // Reading the static field initializes InterstitialAdBaseDelegate$b if it has not been
            // initialized yet. Its value is discarded, and the consumer always receives
            // Boolean.FALSE.
            case 4: {
                Consumer consumer = (Consumer) obj;
                int ignored = InterstitialAdBaseDelegate$b.b;
                consumer.accept(Boolean.FALSE);
                break;
            }
            case 5:
                ((MraidInteractor.Callback) obj).processVisibilityParamsCheck();
                break;
            case 6:
                MraidInteractor.H((MraidInteractor.Callback) obj);
                break;
            case 7:
                ((OrientationChangeWatcher.Listener) obj).onOrientationChange();
                break;
            // The static read likewise initializes RichMediaWebView$c first. The callback then
            // gets the fixed violation name with an empty second argument.
            case 8: {
                RichMediaWebView.Callback callback = (RichMediaWebView.Callback) obj;
                int ignored = RichMediaWebView$c.b;
                callback.onAdViolation("JS_PROMPT_DIALOG", "");
                break;
            }
            case 9:
                AdParser.b((ParseError) obj);
                break;
            case 10:
                DiPlayerLayer.s((DiRegistry) obj);
                break;
            case 11:
                VastVideoPlayerPresenter.c((VastVideoAdPlayerView) obj);
                break;
            // Hides the indicator. VisibilityActionConsumer branch 14 makes the same call with
            // true to show it.
            case 12:
                ((VastVideoAdPlayerView) obj).showProgressIndicator(false);
                break;
            case 13:
                ((com.smaato.sdk.video.vast.vastplayer.b_2) obj).g.clear();
                break;
            // The Runnable runs right away on the calling thread, not posted elsewhere.
            case 14:
                ((Runnable) obj).run();
                break;

            // Reached by id 15 and by any unlisted id, so unexpected ids still call
            // onRenderProcessGone and need a VastElementPresenter.
            default:
                ((VastElementPresenter) obj).onRenderProcessGone();
                break;
        }
    }
}
