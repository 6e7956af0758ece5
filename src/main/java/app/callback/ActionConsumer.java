/*
 * Turns one Consumer call into one of thirteen SDK actions, picked by the id fixed at
 * construction, so a single class can be handed out as many different consumers. accept casts the
 * incoming object to the type its branch expects. It then either passes the object to a static
 * helper or calls a method on it directly. The id is the only state, so an instance can be reused
 * for any number of calls.
 */
package app.callback;

import android.widget.ProgressBar;

import com.smaato.sdk.core.browser.BrowserModel;
import com.smaato.sdk.core.browser.DiBrowserLayer;
import com.smaato.sdk.core.browser.SmaatoSdkBrowserActivity;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.log.LogDomain;
import com.smaato.sdk.core.mvvm.injections.MvvmCommonInterface;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.Whatever;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.core.violationreporter.DiAdQualityViolationReporterLayer;
import com.smaato.sdk.interstitial.view.InterstitialAdBaseDelegate;
import com.smaato.sdk.richmedia.widget.RichMediaWebView;
import com.smaato.sdk.video.vast.tracking.macro.DiMacros;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayer;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;

/* Runs one of several SDK callbacks on the given object, selected by actionId. */
public final class ActionConsumer implements Consumer {
    /**
     * Ids 0 to 11 select explicit branches; every other value, negative or above 11, reaches the
     * default branch.
     */
    public final int actionId;

    public ActionConsumer(final int actionId) {
        this.actionId = actionId;
    }

    @Override
    public final void accept(final Object obj) {
        switch (actionId) {
            case 0:
                DiBrowserLayer.e((DiRegistry) obj);
                break;
            case 1:
                SmaatoSdkBrowserActivity.i((ProgressBar) obj);
                break;
            case 2:
                Objects.requireNonNull(((com.smaato.sdk.core.browser.a_2) obj).b.e).onPause();
                break;

            // Runs only when the presenter's f field is non-null. If the model's g field is null,
            // an error is logged and the later null check skips both the hand-off and the close.
            case 3: {
                com.smaato.sdk.core.browser.a_2 presenter = (com.smaato.sdk.core.browser.a_2) obj;
                if (presenter.f != null) {
                    BrowserModel model = presenter.b;
                    if (model.g == null) {
                        model.a.error(LogDomain.BROWSER, "Internal error: loadUrl() was not called");
                    }
                    String url = model.g;
                    // Hand the current URL off and close the browser
                    if (url != null) {
                        // The hand-off and closeBrowser are skipped together when the URL is null,
                        // so the browser closes only after a URL has been passed on.
                        presenter.d.handleUrlOnBackGround(url, null, null);
                        presenter.f.closeBrowser();
                    }
                }
                break;
            }

            case 4:
                MvvmCommonInterface.a((DiRegistry) obj);
                break;
            case 5:
                DiAdQualityViolationReporterLayer.b((DiRegistry) obj);
                break;
            case 6:
                ((InterstitialAdBaseDelegate) obj).onActivityResume();
                break;
            case 7:
                InterstitialAdBaseDelegate.i((Consumer) obj);
                break;

            case 8:
                ((Consumer) obj).accept(Whatever.INSTANCE);
                break;

            case 9:
                ((RichMediaWebView.Callback) obj).onError();
                break;

            case 10:
                DiMacros.c((DiRegistry) obj);
                break;
            case 11:
                ((VastVideoPlayer.EventListener) obj).onAdClick();
                break;

            // Reached by id 12 and by any unlisted id, so an unexpected id still tries to detach a
            // VastElementPresenter view and throws ClassCastException for any other object.
            default:
                ((VastElementPresenter) obj).detachView();
                break;
        }
    }
}
