package com.welvelix.photoeditor.components.effects.fragments;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import app.cutout.CutoutListener;

import com.blankj.utilcode.util.ThreadUtils;

import ri.DelayedAction;

import app.task2.AsyncTaskRunner;

import x2.ProcessBitmapTask;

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
        AsyncTaskRunner.EXECUTOR.execute(new ProcessBitmapTask(this, 7, resultBitmap, bitmap));
    }
}
