/*
 * Builds a non-cancelable AlertDialog with a failure message and two buttons, each forwarding to
 * the matching method of callback. The callback is a public field that the caller must set before
 * the user taps; otherwise a tap only closes the dialog.
 */
package app.dialog3;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.photoeditor.components.effects.fragments.EditMagicBgFragment;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * Tells that an image could not be processed: retry runs the work again, cancel closes the tool
 * (both through the callback).
 */
public final class ProcessingDialog extends ThinkDialogFragment {
    public EditMagicBgFragment.MagicBgProcessCallback.ProcessDialogCallback callback;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Back presses and outside taps do not dismiss it, so the user has to choose retry or
        // cancel.
        setCancelable(false);
        return new AlertDialog.Builder(requireContext())
                .setMessage(R.string.ai_request_failed)
                .setPositiveButton(R.string.retry, (dialog, which) -> {
                    if (callback != null) {
                        callback.onRetry();
                    }
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> {
                    if (callback != null) {
                        callback.onClose();
                    }
                })
                .create();
    }
}
