/*
 * Handles both buttons of a ConfirmDialog for the blur editor reached through BitmapCallback.
 * Cancel closes the dialog and the editor fragment. Confirm finishes the whole activity when it is
 * a MakerEditActivity and otherwise does the same as cancel.
 */
package app.blur;

import android.app.Activity;

import app.ui.dialog.ConfirmDialog;

import com.welvelix.photoeditor.main.ui.activity.MakerEditActivity;

public final class DialogCallback implements ConfirmDialog.ActionListener {
    public final BitmapCallback callback;
    public final ConfirmDialog dialog;

    public DialogCallback(BitmapCallback bitmapCallback, ConfirmDialog confirmDialog) {
        this.callback = bitmapCallback;
        this.dialog = confirmDialog;
    }

    @Override // app.ui.dialog.ConfirmDialog.ActionListener
    public final void onCancel() {
        this.dialog.dismissAllowingStateLoss();
        this.callback.fragment.dismissAllowingStateLoss();
    }

    @Override // app.ui.dialog.ConfirmDialog.ActionListener
    public final void onConfirm() {
        Activity activity = this.callback.fragment.getActivity();
        if (activity instanceof MakerEditActivity) {
            // Finishing the activity tears down the fragment and the dialog with it, so neither is
            // dismissed separately here.
            activity.finish();
        } else {
            this.dialog.dismissAllowingStateLoss();
            this.callback.fragment.dismissAllowingStateLoss();
        }
    }
}
