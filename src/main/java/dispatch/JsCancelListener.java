/*
 * A dialog button listener that holds one WebView JsResult and cancels it when clicked.
 */
package dispatch;

import android.content.DialogInterface;
import android.webkit.JsResult;

/** The cancel button of a page's JavaScript dialog: the page gets "cancelled" as the answer. */
public final class JsCancelListener implements DialogInterface.OnClickListener {
    public final JsResult result;
    public final int kind;

    public JsCancelListener(JsResult result, int kind) {
        this.result = result;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The page's script waits until its result is confirmed or cancelled, so this call ends
        // that wait.
        result.cancel();
    }
}
