/*
 * Handles the two buttons of a confirm dialog raised during neon cutout processing, reaching the
 * NeonEditFragment through FragmentProcessResultCallback. This is a separate top-level class from
 * the same-named nested error-dialog callback inside FragmentProcessResultCallback.
 */
package com.welvelix.photoeditor.components.effects.fragments;

import android.app.Activity;

import app.dialog3.ConfirmDialogFragment;

import com.welvelix.photoeditor.main.ui.activity.MakerEditActivity;

/**
 * Dialog callback for the neon fragment
 */
public final class FragmentDialogCallback implements ConfirmDialogFragment.Callback {
    public final FragmentProcessResultCallback callback;
    public final ConfirmDialogFragment dialog;

    public FragmentDialogCallback(FragmentProcessResultCallback processResultCallback, ConfirmDialogFragment dialog) {
        this.callback = processResultCallback;
        this.dialog = dialog;
    }

    @Override
    public final void onConfirm() {
        final Activity activity = callback.fragment.getActivity();
        // Confirm only finishes a MakerEditActivity host; under any other activity it does nothing
        // and the dialog stays open.
        if (activity instanceof MakerEditActivity) {
            activity.finish();
        }
    }

    @Override
    public final void onCancel() {
        // Cancel closes every layer in turn: the dialog, the progress fragment and the purchase
        // dialog; it then jumps to the target resource and finally dismisses the neon fragment.
        dialog.dismissAllowingStateLoss();
        NeonEditFragment.dismissProgressFragment(callback.fragment);
        callback.fragment.dismissPurchaseDialog();
        NeonEditFragment.jumpToTargetResource(callback.fragment);
        callback.fragment.dismissAllowingStateLoss();
    }
}
