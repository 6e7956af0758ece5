/*
 * Abstract dialog saying that store billing is unavailable, with a title, a message and one
 * confirm button that has no listener of its own. onDismiss runs the parent's handling first and
 * then onBillingDismissed, so a subclass reacts in one place, whether the button or some other
 * action closed the dialog.
 */
package app.dialog4;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public abstract class BillingUnavailableDialog extends ThinkDialogFragment {

    public abstract void onBillingDismissed();

    @NonNull
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(getActivity());
        builder.setTitle(R.string.dialog_title_gp_billing_unavailable);
        builder.setMessage(R.string.dialog_message_gp_billing_unavailable);
        builder.setPositiveButton(com.elvalia.croppylib.R.string.got_it, null);
        return builder.create();
    }

    @Override
    public final void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        onBillingDismissed();
    }
}
