/*
 * Abstract dialog saying that the store services the app relies on are unavailable, with a title,
 * a message and a confirm button that has no listener. onDismiss calls onGpServiceDismissed after
 * the parent's handling, so a close by the button or by any other means reaches the subclass hook.
 */
package app.dialog4;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public abstract class GpServiceUnavailableDialog extends ThinkDialogFragment {

    public abstract void onGpServiceDismissed();

    @NonNull
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(getActivity());
        builder.setTitle(R.string.dialog_title_unavailable_gp_service);
        builder.setMessage(R.string.dialog_message_unavailable_gp_service);
        builder.setPositiveButton(com.elvalia.croppylib.R.string.got_it, null);
        return builder.create();
    }

    @Override
    public final void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        onGpServiceDismissed();
    }
}
