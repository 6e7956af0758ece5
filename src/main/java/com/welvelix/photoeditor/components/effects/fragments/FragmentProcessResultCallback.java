/*
 * Receives the outcome of a neon cutout for NeonEditFragment. A failure is moved onto the UI
 * thread, and a success is handed to the background executor together with the original bitmap.
 * The nested error-dialog callback works from the same fragment and bitmap, so a retry reuses the
 * photo that was first submitted.
 */
package com.welvelix.photoeditor.components.effects.fragments;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import app.cutout.CutoutListener;
import app.dialog3.CutoutErrorDialog;

import com.blankj.utilcode.util.ThreadUtils;

import app.callbacks.TaskRunnable;

import app.task2.AsyncTaskRunner;

import androidx.emoji2.text.g_2;

/**
 * Callback of the cutout result for the neon fragment
 */
public final class FragmentProcessResultCallback implements CutoutListener {
    /**
     * The editor that started the cutout and that the nested error-dialog callback closes or
     * retries.
     */
    public final NeonEditFragment fragment;
    /**
     * The photo sent to the cutout, kept so that onRetry can submit it again.
     */
    public final Bitmap bitmap;

    public FragmentProcessResultCallback(NeonEditFragment fragment, Bitmap bitmap) {
        this.fragment = fragment;
        this.bitmap = bitmap;
    }

    @Override
    public final void onFailed() {
        // The failure work is posted to the UI thread, since the listener may be called from
        // another thread.
        ThreadUtils.runOnUiThread(new TaskRunnable(this, 11));
    }

    @Override
    public final void onResult(@NonNull final Bitmap resultBitmap) {
        NeonEditFragment.LOG.debug("==> continueProcessingServerResultBitmap");
        // The result and the original bitmap go to the executor together, so that post-processing
        // does not run on the caller's thread.
        AsyncTaskRunner.EXECUTOR.execute(new g_2(this, 12, resultBitmap, bitmap));
    }

    /**
     * Answers the cutout error dialog: both choices close it and the progress dialog; retry runs
     * the cutout again on the same bitmap, close leaves the neon editor.
     */
    public static final class FragmentDialogCallback implements CutoutErrorDialog.ErrorCallback {
        public final FragmentProcessResultCallback resultCallback;
        public final CutoutErrorDialog dialog;

        public FragmentDialogCallback(FragmentProcessResultCallback resultCallback, CutoutErrorDialog dialog) {
            this.resultCallback = resultCallback;
            this.dialog = dialog;
        }

        @Override
        public final void onClose() {
            NeonEditFragment fragment = resultCallback.fragment;
            // The error dialog is dismissed through the fragment's activity before the progress
            // dialog and the fragment itself are closed.
            dialog.dismissSafely(fragment.getActivity());
            NeonEditFragment.dismissProgressFragment(fragment);
            fragment.dismissAllowingStateLoss();
        }

        @Override
        public final void onRetry() {
            NeonEditFragment fragment = resultCallback.fragment;
            dialog.dismissSafely(fragment.getActivity());
            NeonEditFragment.dismissProgressFragment(fragment);
            // The retry restarts through showProgressFragment with the bitmap kept in the result
            // callback.
            fragment.showProgressFragment(resultCallback.bitmap);
        }
    }
}
