/*
 * Uses a string fixed at construction either as text handed to a browser-activity helper or as the
 * message of a logged loading error, depending on operation.
 */
package app.callback;

import android.widget.TextView;

import com.smaato.sdk.core.browser.SmaatoSdkBrowserActivity;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.widget.element.VastElementLoadingException;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;

/* Passes a fixed string to a text view handler or reports it as a loading error. */
public final class StringErrorConsumer implements Consumer {
    public final String stringArg;
    /**
     * 0 picks the TextView helper; any other value picks the error-logging branch.
     */
    public final int operation;

    public StringErrorConsumer(final String stringArg, final int operation) {
        this.operation = operation;
        this.stringArg = stringArg;
    }

    @Override
    public final void accept(final Object obj) {
        switch (operation) {
            case 0:
                SmaatoSdkBrowserActivity.j(stringArg, (TextView) obj);
                break;
            // Wraps stringArg in a new VastElementLoadingException and passes it to the
            // presenter's logError. The exception is created only for logging and is not thrown
            // here.
            default:
                ((VastElementPresenter) obj).logError(new VastElementLoadingException(stringArg));
                break;
        }
    }
}
