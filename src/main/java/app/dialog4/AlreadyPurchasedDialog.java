/*
 * Abstract dialog telling the user the in-app license is already purchased, with a confirm button
 * that only closes it and a contact button that calls onContactUsClicked, which each subclass
 * supplies. onCreateDialog is final, so subclasses cannot change the text or the buttons, and
 * onDismiss only passes the dismissal on to the parent.
 */
package app.dialog4;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public abstract class AlreadyPurchasedDialog extends ThinkDialogFragment {

    public abstract void onContactUsClicked();

    @NonNull
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(getContext());
        builder.setMessage(R.string.dialog_message_already_purchase_iab_license);
        builder.setPositiveButton(com.elvalia.croppylib.R.string.got_it, null);
        builder.setNegativeButton(com.elvalia.croppylib.R.string.contact_us, (dialogInterface, i) -> onContactUsClicked());
        return builder.create();
    }

    @Override
    public final void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }
}
