/*
 * Passes a stored int, together with the consumed view, to one of two static browser-activity
 * helpers chosen by operation.
 */
package app.callback;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.smaato.sdk.core.browser.SmaatoSdkBrowserActivity;
import com.smaato.sdk.core.util.fi.Consumer;

/* Passes a fixed int to the browser activity's progress bar or text view handler. */
public final class ProgressTextConsumer implements Consumer {
    public final int intArg;
    /**
     * 0 sends intArg with a ProgressBar, and any other value sends it with a TextView. The
     * consumed object must match the branch, or the cast throws ClassCastException.
     */
    public final int operation;

    public ProgressTextConsumer(final int intArg, final int operation) {
        this.operation = operation;
        this.intArg = intArg;
    }

    @Override
    public final void accept(final Object obj) {
        switch (operation) {
            case 0:
                SmaatoSdkBrowserActivity.a(intArg, (ProgressBar) obj);
                break;
            default:
                SmaatoSdkBrowserActivity.e(intArg, (TextView) obj);
                break;
        }
    }
}
