/*
 * Dialog button handler for a JsResult: kind 0 passes it and the click to wa_2.b, and any other
 * kind confirms it directly.
 */
package app.dispatch2;

import android.content.DialogInterface;
import android.webkit.JsResult;

import com.inmobi.media.wa_2;
import com.welvelix.common.ui.view.ThWebView;

public final class JsConfirmListener implements DialogInterface.OnClickListener {

    public final JsResult result;
    public final int kind;

    public JsConfirmListener(JsResult result, int kind) {
        this.kind = kind;
        this.result = result;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int kind = this.kind;
        JsResult result = this.result;
        switch (kind) {
            case 0:
                wa_2.b(result, dialog, which);
                return;
            default:
                int flag = 0;
                // confirm() answers the page's pending JavaScript dialog as accepted.
                result.confirm();
        }
    }

}
