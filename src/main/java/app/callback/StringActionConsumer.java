/*
 * Pairs a string fixed at construction with the consumed object and passes both to one of three
 * static helpers, chosen by operation.
 */
package app.callback;

import com.smaato.sdk.core.browser.SmaatoSdkBrowserActivity;
import com.smaato.sdk.core.util.fi.BiConsumer;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.bridge.MraidJsMethods;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;
import com.smaato.sdk.video.vast.widget.element.VastElementView;

/* Passes a fixed string together with the given object to one of several handlers. */
public final class StringActionConsumer implements Consumer {
    public final String stringArg;
    /**
     * 0 targets the browser activity with the browser presenter object and 1 targets the MRAID JS
     * methods with a BiConsumer. Any other value, including negatives, targets VastElementView
     * with a VastElementPresenter.
     */
    public final int operation;

    public StringActionConsumer(final String stringArg, final int operation) {
        this.operation = operation;
        this.stringArg = stringArg;
    }

    @Override
    public final void accept(final Object obj) {
        switch (operation) {
            case 0:
                // The string goes first, then the cast object. A mismatched object type throws
                // ClassCastException before the helper runs.
                SmaatoSdkBrowserActivity.c(stringArg, (com.smaato.sdk.core.browser.a_2) obj);
                break;
            case 1:
                MraidJsMethods.f(stringArg, (BiConsumer) obj);
                break;
            default:
                VastElementView.f(stringArg, (VastElementPresenter) obj);
                break;
        }
    }
}
