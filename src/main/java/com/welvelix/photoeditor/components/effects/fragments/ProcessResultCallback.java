package com.welvelix.photoeditor.components.effects.fragments;

import app.dialog3.CutoutErrorDialog;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import app.cutout.CutoutListener;

import com.blankj.utilcode.util.ThreadUtils;

import dispatch.DelayedAction;

import app.task2.AsyncTaskRunner;

import android.graphics.RectF;
import android.util.Pair;

import app.bitmap.BitmapAnalyzer;
import app.cutout.ImageMasker;

/**
 * The callback of process result
 */
public final class ProcessResultCallback implements CutoutListener {
    /**
     * Held so results can be posted back to this fragment.
     */
    public final EditMotionFragment fragment;
    /**
     * The original bitmap, passed with the cutout result to the processing task.
     */
    public final Bitmap bitmap;

    public ProcessResultCallback(EditMotionFragment fragment, Bitmap bitmap) {
        this.fragment = fragment;
        this.bitmap = bitmap;
    }

    @Override
    public final void onFailed() {
        // Failure handling is handed to ThreadUtils.d rather than run in this callback.
        ThreadUtils.runOnUiThread(new DelayedAction(this, 6));
    }

    @Override
    public final void onResult(@NonNull final Bitmap resultBitmap) {
        EditMotionFragment.logger.debug("==> continueProcessingServerResultBitmap");
        // The cutout result is post-processed on a background executor, away from the caller's
        // thread.
        // The subject is cut from the photo and trimmed to its opaque box, which the motion view
        // places over the photo; an empty box tells the screen that nothing was found.
        AsyncTaskRunner.EXECUTOR.execute(() -> {
            if (bitmap == null || bitmap.isRecycled()) {
                return;
            }
            Bitmap mask = resultBitmap.getWidth() == bitmap.getWidth() && resultBitmap.getHeight() == bitmap.getHeight()
                    ? resultBitmap : Bitmap.createScaledBitmap(resultBitmap, bitmap.getWidth(), bitmap.getHeight(), true);
            Pair<int[], Bitmap> trimmed = BitmapAnalyzer.trimTransparent(ImageMasker.maskBitmap(bitmap, mask));
            int[] box = trimmed.first;
            RectF rect = box[1] > box[0] || box[3] > box[2]
                    ? new RectF(box[0], box[2], box[1] + 1, box[3] + 1) : new RectF();
            ThreadUtils.runOnUiThread(() -> {
                if (fragment.getContext() != null) {
                    // The motion view draws the subject unscaled where it lies in the photo as
                    // shown, so both take the photo's shown scale.
                    RectF shown = fragment.binding.motionView.getViewRect();
                    float scale = shown == null || shown.isEmpty() || rect.isEmpty() ? 1F : shown.width() / bitmap.getWidth();
                    Bitmap subject = scale == 1F ? trimmed.second : Bitmap.createScaledBitmap(trimmed.second,
                            Math.max(1, Math.round(rect.width() * scale)), Math.max(1, Math.round(rect.height() * scale)), true);
                    fragment.showResultBitmap(subject, new RectF(rect.left * scale, rect.top * scale, rect.right * scale, rect.bottom * scale));
                }
            });
        });
    }
    /**
     * Answers the cutout error dialog: both choices close it and the progress dialog; retry runs
     * the cutout again on the same bitmap, close leaves the motion editor.
     */
    public static final class MotionDialogCallback implements CutoutErrorDialog.ErrorCallback {
        public final ProcessResultCallback resultCallback;
        public final CutoutErrorDialog dialog;

        public MotionDialogCallback(ProcessResultCallback resultCallback, CutoutErrorDialog dialog) {
            this.resultCallback = resultCallback;
            this.dialog = dialog;
        }

        @Override
        public final void onClose() {
            EditMotionFragment fragment = resultCallback.fragment;
            dialog.dismissSafely(fragment.getActivity());
            fragment.dismissProgressDialog();
            fragment.dismissAllowingStateLoss();
        }

        @Override
        public final void onRetry() {
            EditMotionFragment fragment = resultCallback.fragment;
            dialog.dismissSafely(fragment.getActivity());
            fragment.dismissProgressDialog();
            fragment.processOnServer(resultCallback.bitmap);
        }
    }
}
