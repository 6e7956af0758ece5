/*
 * Passes server cutout events back to CutoutActivity: start and failure are posted to the UI
 * thread, progress is only logged, and success stores the ResultInfo on the activity and then
 * downloads its result image through DownloadCallback.
 */
package com.welvelix.photoeditor.main.ui.activity;

import com.welvelix.lib_network.okhttp.exception.OkHttpException;
import com.welvelix.photoeditor.ai.ResultInfo;

import ai.AiCallback;
import app.callbacks.TaskRunnable;
import image.ImageDownloader;
import permission.actions.ResultDispatcher;

public final class CutoutRequestListener extends AiCallback {
    public final CutoutActivity activity;

    public CutoutRequestListener(CutoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStart() {
        com.blankj.utilcode.util.ThreadUtils.runOnUiThread(new TaskRunnable(this, 18));
    }

    @Override
    public final void onFailure(final OkHttpException e) {
        com.blankj.utilcode.util.ThreadUtils.runOnUiThread(new ResultDispatcher(6, this, e));
    }

    @Override
    public final void onProgress(int i) {
        CutoutActivity.LOG.log("startRequest progress: " + i);
    }

    @Override
    public final void onSuccess2(final ResultInfo resultInfo) {
        // Stored before the download starts, so it is already set when the downloaded image is
        // handled.
        this.activity.resultInfo = resultInfo;

        ImageDownloader.getInstance().downloadImage(resultInfo.resultUrl, new DownloadCallback(this));
    }
}
