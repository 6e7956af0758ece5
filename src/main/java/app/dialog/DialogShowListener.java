/*
 * Finishes button setup once the alert dialog is shown, because AlertDialog.getButton returns the
 * buttons only after the dialog has been created.
 */
package app.dialog;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final ThinkDialogFragment.Builder fragment;
    public final AlertDialog alertDialog;

    public DialogShowListener(final ThinkDialogFragment.Builder fragment, final AlertDialog alertDialog) {
        this.fragment = fragment;
        this.alertDialog = alertDialog;
    }

    @Override
    public final void onShow(final DialogInterface dialogInterface) {
        final ThinkDialogFragment.Builder fragment = this.fragment;
        final AlertDialog alertDialog = this.alertDialog;
        // -1, -2 and -3 are DialogInterface's positive, negative and neutral button constants. All
        // three have all-caps styling turned off.
        alertDialog.getButton(-1).setAllCaps(false);
        // When positiveSet is false, the positive button's click handler is replaced with
        // ViewClickListener kind 0. That handler calls the builder's positive listener in place of
        // AlertDialog's own handler, which would dismiss.
        if (!fragment.positiveSet) {
            alertDialog.getButton(-1).setOnClickListener(new ViewClickListener(0, fragment, dialogInterface));
        }
        alertDialog.getButton(-3).setAllCaps(false);
        alertDialog.getButton(-2).setAllCaps(false);
        // The negative button takes the builder's messageColor as its text color.
        alertDialog.getButton(-2).setTextColor(fragment.messageColor);
    }
}
