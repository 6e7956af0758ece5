/*
 * Passes a list item tap in a built dialog to the builder's item listener, with the tapped
 * position, and then closes the dialog.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertDialog;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;

public final class DialogItemClickListener implements AdapterView.OnItemClickListener {
    public final ThinkDialogFragment.Builder fragment;
    public final Dialog dialog;

    public DialogItemClickListener(final ThinkDialogFragment.Builder fragment, final AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(final android.widget.AdapterView adapterView, final View view, final int n, final long n2) {
        // With no item listener set, the tap does nothing and the dialog stays open. The position
        // is passed as the which argument, so the third row gives 2.
        if (this.fragment.itemClickListener != null) {
            this.fragment.itemClickListener.onClick(this.dialog, n);
            this.dialog.dismiss();
        }
    }
}
