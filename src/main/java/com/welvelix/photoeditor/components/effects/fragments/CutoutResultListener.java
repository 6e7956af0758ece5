/*
 * Receives the outcome of a cutout request for DoubleExposeFragment: a failure is posted to the UI
 * thread and a result bitmap is handed to the shared background executor, each wrapped in a task
 * object that carries this listener.
 */
package com.welvelix.photoeditor.components.effects.fragments;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ThreadUtils;

import app.cutout.CutoutListener;
import dispatch.DelayedAction;
import app.task2.AsyncTaskRunner;
import app.billing.TaskRunnable;

//抠图的返回后的回调
public final class CutoutResultListener implements CutoutListener {
    public final DoubleExposeFragment editListener;

    public CutoutResultListener(DoubleExposeFragment editListener) {
        this.editListener = editListener;
    }

    @Override
    public void onFailed() {
        // Posted to the UI thread whatever thread reports the failure.
        ThreadUtils.runOnUiThread(new DelayedAction(this, 4));
    }

    @Override
    public void onResult(@NonNull Bitmap bitmap) {
        DoubleExposeFragment.LOG.debug("==> continueProcessingServerResultBitmap");
        // The result bitmap is processed on the shared executor, off the calling thread.
        AsyncTaskRunner.EXECUTOR.execute(new TaskRunnable(2, this, bitmap));
    }
}
