/*
 * Binds a URL to one of three callback shapes and passes it on when a callback arrives, routed by
 * the int given at construction. 0 hands the URL and a BiConsumer to MraidJsMethods.g, 1 hands it
 * with a callback to MraidInteractor.e, and any other value calls onUrlClicked directly.
 */
package app.mraid.bridge;

import com.smaato.sdk.core.util.fi.BiConsumer;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.bridge.MraidJsMethods;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.widget.RichMediaWebView;

public final class UrlCallbackConsumer implements Consumer {
    /**
     * Chooses how accept treats its argument; only 0 and 1 have their own branches.
     */
    public final int switching_field;
    public final String url;

    public UrlCallbackConsumer(String url, int switchingField) {
        this.switching_field = switchingField;
        this.url = url;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object callback) {
        int index = this.switching_field;
        String url = this.url;
        switch (index) {
            case 0:
                MraidJsMethods.g(url, (BiConsumer) callback);
                return;
            case 1:
                MraidInteractor.e(url, (MraidInteractor.Callback) callback);
                return;
            // The callback passed in must match the shape for the index, or the cast throws
            // ClassCastException.
            default:
                ((RichMediaWebView.Callback) callback).onUrlClicked(url);
                return;
        }
    }
}
