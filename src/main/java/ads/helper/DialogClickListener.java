/*
 * Routes a dialog button click to one of two hosts, chosen by position. Position 0 confirms a pro
 * trial dialog, and any other value deletes an item from the scan activity's file list; the which
 * argument is not used.
 */
package ads.helper;

import android.content.DialogInterface;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.photoeditor.tools.elvifen.ui.activity.ScanElviFenActivity;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int position;
    public final ThinkDialogFragment.HostDialogFragment callback;

    public DialogClickListener(
        ThinkDialogFragment.HostDialogFragment callback,
        int position
    ) {
        this.position = position;
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (position) {
            case 0:
                ((ProTrialHost.ConfirmDialogFragment) callback).onConfirm();
                return;
            default:
                // Here the callback must be a ToggleDeleteDialogFragment attached to a
                // ScanElviFenActivity, or the casts throw ClassCastException. The row removed is
                // the fragment's adapterPosition.
                ScanElviFenActivity.ToggleDeleteDialogFragment fragment = (ScanElviFenActivity.ToggleDeleteDialogFragment) callback;
                ((ScanElviFenActivity) fragment.getActivity()).fileAdapter.deleteItem(fragment.adapterPosition);
                return;
        }
    }
}
