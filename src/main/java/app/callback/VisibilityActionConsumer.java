/*
 * Turns one Consumer call into one of fifteen SDK actions, picked by the id fixed at construction.
 * There is no case 0. Branches cast the object to the expected type, then call a helper or a
 * method on it. Some branches change state that other consumers in this package read.
 */
package app.callback;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository;
import com.smaato.sdk.core.mvvm.view.ViewVisibilityObserver;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.core.util.fi.FunctionUtils;
import com.smaato.sdk.interstitial.view.InterstitialAdBaseDelegate;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.widget.RichMediaWebView;
import com.smaato.sdk.video.framework.VideoModuleInterface;
import com.smaato.sdk.video.vast.parser.MediaFileParser;
import com.smaato.sdk.video.vast.parser.ParseError;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayer;
import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;

/* Runs one of several SDK callbacks on the given object, selected by actionId. */
public final class VisibilityActionConsumer implements Consumer {
    /**
     * With no case 0, ids 0, 15 and every other unlisted value all end in the default branch that
     * calls onContentLoaded.
     */
    public final int actionId;

    public VisibilityActionConsumer(final int actionId) {
        this.actionId = actionId;
    }

    @Override
    public final void accept(final Object obj) {
        switch (actionId) {
            // Clears the presenter's f field. After this, ActionConsumer branch 3 sees null, so it
            // skips both the URL hand-off and closeBrowser.
            case 1:
                ((com.smaato.sdk.core.browser.a_2) obj).f = null;
                break;
            case 2:
                // Forward navigation on the e field. WebViewConsumer branch 2 is the goBack
                // counterpart, and ActionConsumer branch 2 pauses the same object.
                Objects.requireNonNull(((com.smaato.sdk.core.browser.a_2) obj).b.e).goForward();
                break;
            case 3:
                SmaatoSdkRepository.i((Consumer) obj);
                break;
            case 4:
                ((ViewVisibilityObserver) obj).finishObserving();
                break;
            case 5:
                FunctionUtils.a(obj);
                break;
            case 6:
                InterstitialAdBaseDelegate.j((Consumer) obj);
                break;
            case 7:
                MraidInteractor.o((MraidInteractor.Callback) obj);
                break;
            case 8:
                ((RichMediaWebView) obj).destroy();
                break;
            // Same call as ActionConsumer branch 9.
            case 9:
                ((RichMediaWebView.Callback) obj).onError();
                break;

            case 10:
                VideoModuleInterface.O((DiRegistry) obj);
                break;
            case 11:
                MediaFileParser.d((ParseError) obj);
                break;
            // Same call as ActionConsumer branch 11.
            case 12:
                ((VastVideoPlayer.EventListener) obj).onAdClick();
                break;
            case 13:
                ((VastVideoPlayer.EventListener) obj).onVideoImpression();
                break;

            // Shows the indicator. RenderActionConsumer branch 12 hides it with false.
            case 14:
                ((VastVideoAdPlayerView) obj).showProgressIndicator(true);
                break;

            default:
                ((VastElementPresenter) obj).onContentLoaded();
                break;
        }
    }
}
