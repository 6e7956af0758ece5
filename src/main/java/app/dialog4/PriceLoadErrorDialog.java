/*
 * Abstract dialog reporting that prices failed to load, with a title, a message and a confirm
 * button that has no listener of its own. Closing it by any means runs the parent's onDismiss
 * first and then onPriceErrorDismissed, where a subclass can retry or leave the screen.
 */
package app.dialog4;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public abstract class PriceLoadErrorDialog extends ThinkDialogFragment {

    public abstract void onPriceErrorDismissed();

    @NonNull
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(getActivity());
        builder.setTitle(R.string.dialog_title_load_price_error);
        builder.setMessage(R.string.msg_price_load_error);
        builder.setPositiveButton(com.elvalia.croppylib.R.string.got_it, null);
        return builder.create();
    }

    @Override
    public final void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        onPriceErrorDismissed();
    }
}
