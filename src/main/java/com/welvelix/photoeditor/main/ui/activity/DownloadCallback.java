/*
 * Receives the downloaded cutout image for a CutoutRequestListener: failures go to the UI thread,
 * progress is only logged, and the downloaded object is processed on the background executor.
 */
package com.welvelix.photoeditor.main.ui.activity;

import com.welvelix.lib_network.okhttp.exception.OkHttpException;

import app.task2.AsyncTaskRunner;
import app.billing.TaskRunnable2;

public final class DownloadCallback implements app.net.DownloadCallback {
    public final CutoutRequestListener requestListener;

    public DownloadCallback(CutoutRequestListener requestListener) {
        this.requestListener = requestListener;
    }

    @Override
    public final void onProgress(int i) {
        CutoutActivity.LOG.log("downloadCutoutImage onProgress: " + i);
    }

    @Override
    public final void onFailure(final OkHttpException e) {
        com.blankj.utilcode.util.ThreadUtils.runOnUiThread(new TaskRunnable2(4, this, e));
    }

    @Override
    public final void onSuccess(Object obj) {

        // Kept off the UI thread; the raw download result is passed on as received.
        AsyncTaskRunner.EXECUTOR.execute(new androidx.room.q_2(22, this, obj));
    }


}
