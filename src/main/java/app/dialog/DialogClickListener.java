/*
 * Dialog button listener whose kind selects the action. Kind 0 takes no action on the progress
 * dialog. Every other kind treats the stored object as a JavaScript dialog result and confirms it.
 */
package app.dialog;

import android.content.DialogInterface;

import com.welvelix.common.ui.dialog.ProgressDialogFragment;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final java.lang.Object dialog;

    public DialogClickListener(final java.lang.Object dialog, final int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        switch (kind) {
            case 0:
                // The progress dialog's button has no further action.
                final ProgressDialogFragment progressDialogFragment = (ProgressDialogFragment) dialog;
                return;
            default:
                final android.webkit.JsResult jsResult = (android.webkit.JsResult) dialog;
                // Confirming resolves the pending JavaScript dialog, so the WebView stops waiting
                // on a result and the page script continues.
                jsResult.confirm();
                return;
        }
    }
}
