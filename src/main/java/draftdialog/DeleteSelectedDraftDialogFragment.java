/*
 * Builds a confirmation dialog with ThinkDialogFragment.Builder: a message, a delete button that
 * calls listener.onConfirm and a cancel button that calls listener.onCancel. The listener is a
 * public nullable field that is read at click time, so it can be set after the dialog is built.
 * When no listener is set, neither button calls anything.
 */
package draftdialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * Asks whether to delete the chosen drafts; the answer goes to the listener (the draft list's or
 * the draft preview's delete listener).
 */
public class DeleteSelectedDraftDialogFragment extends ThinkDialogFragment {

    public interface Callback {
        void onConfirm();

        void onCancel();
    }

    @Nullable
    public Callback listener;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(getActivity());
        builder.setMessage(R.string.msg_delete_selected_draft);
        builder.setPositiveButton(R.string.delete, (dialog, which) -> {
            if (listener != null) {
                listener.onConfirm();
            }
        });
        builder.setNegativeButton(R.string.cancel, (dialog, which) -> {
            if (listener != null) {
                listener.onCancel();
            }
        });
        return builder.create();
    }
}
