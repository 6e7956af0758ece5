/*
 * Handles the confirm dialog that the motion editor raises during cutout processing, reaching
 * EditMotionFragment through ProcessResultCallback. In a MakerEditActivity, confirm finishes the
 * activity; otherwise confirm and cancel take the same closing steps.
 */
package com.welvelix.photoeditor.components.effects.fragments;

import android.app.Activity;

import app.dialog3.ConfirmDialogFragment;

import com.welvelix.photoeditor.main.ui.activity.MakerEditActivity;

/**
 * Dialog callback for motion
 */
public final class MotionDialogCallback implements ConfirmDialogFragment.Callback {
    public final ProcessResultCallback processResultCallback;
    public final ConfirmDialogFragment dialog;

    public MotionDialogCallback(ProcessResultCallback processResultCallback, ConfirmDialogFragment dialog) {
        this.processResultCallback = processResultCallback;
        this.dialog = dialog;
    }

    @Override
    public final void onConfirm() {
        final Activity activity = processResultCallback.fragment.getActivity();
        if (activity instanceof MakerEditActivity) {
            activity.finish();
        } else {
            // Closes the confirm dialog and the progress dialog first, then runs
            // dismissRemoveDialog, which also advances any explore flow, and only then the
            // fragment.
            dialog.dismissAllowingStateLoss();
            processResultCallback.fragment.dismissProgressDialog();
            EditMotionFragment.dismissRemoveDialog(processResultCallback.fragment);
            processResultCallback.fragment.dismissAllowingStateLoss();
        }

    }

    @Override
    public final void onCancel() {
        dialog.dismissAllowingStateLoss();
        processResultCallback.fragment.dismissProgressDialog();
        // dismissRemoveDialog runs while the fragment is still showing, because it reads the
        // fragment's activity and dialog.
        EditMotionFragment.dismissRemoveDialog(processResultCallback.fragment);
        processResultCallback.fragment.dismissAllowingStateLoss();
    }
}
