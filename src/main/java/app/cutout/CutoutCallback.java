/*
 * Turns the outcome of an AI request into a cutout result for a CutoutListener. Failures are
 * logged and reported through listener.onFailed(), and progress is only logged. On success, the
 * image at resultInfo.resultUrl is downloaded through the ImageDownloader singleton. The
 * downloaded file is then passed, with the input bitmap and listener, to an su_2 task on the
 * shared background executor. A failed download also ends in listener.onFailed().
 */
package app.cutout;

import android.graphics.Bitmap;

import androidx.compose.material.ripple.h_2;

import app.task2.AsyncTaskRunner;

import com.applovin.impl.su_2;
import com.welvelix.lib_network.okhttp.exception.OkHttpException;
import com.welvelix.photoeditor.ai.ResultInfo;

import ai.AiCallback;

import app.net.DownloadCallback;

import image.ImageDownloader;

public final class CutoutCallback extends AiCallback {


    /**
     * Input image, kept only so it can be handed to the post-download task together with the file.
     */
    public final Bitmap bitmap;
    public final CutoutListener listener;

    public CutoutCallback(Bitmap bitmap, CutoutListener listener) {


        this.bitmap = bitmap;
        this.listener = listener;
    }

    @Override
    public final void onStart() {

    }

    @Override
    public final void onFailure(OkHttpException okHttpException) {
        CutoutLogs.logger.log("onFailure code = "
                + okHttpException.getErrorCode() + " message = "
                + okHttpException.toString());

        listener.onFailed();
    }

    @Override
    public final void onProgress(int progress) {
        h_2.q("onProgress progress = ", progress, CutoutLogs.logger);
    }

    @Override
    public final void onSuccess2(ResultInfo resultInfo) {
        ImageDownloader imageDownloader = ImageDownloader.getInstance();


        DownloadCallback downloadCallback = new DownloadCallback() {
            @Override
            public final void onProgress(int progress) {

            }

            @Override
            public final void onFailure(OkHttpException okHttpException) {
                listener.onFailed();
            }

            @Override
            public final void onSuccess(Object file) {
                AsyncTaskRunner.EXECUTOR
                        .execute(new su_2(file, 11, bitmap, listener));
            }
        };

        // The download callback's progress updates are ignored, so only its success or failure
        // reaches the listener.
        imageDownloader.downloadImage(resultInfo.resultUrl, downloadCallback);
    }

}
