/*
 * Requests the background-blur model through ApiClient.downloadBlurBackgroundModel, which receives
 * only the data type and a callback; where the file lands and how the URL is formed are left to
 * ApiClient. Unlike the list tasks, no JSON check or temp-to-live step runs here. Any onSuccess
 * writes the current time, and failures only log. getLastRunTime reads that same key back, giving
 * 0 before the first success.
 */
package app.resourcedownload;

import android.content.Context;
import android.content.SharedPreferences;

import com.welvelix.lib_network.okhttp.exception.OkHttpException;
import com.welvelix.photoeditor.main.model.AssetsDirDataType;

import java.io.File;

import app.api.ApiClient;
import app.log2.Logger;
import app.net.DownloadCallback;
import app.task3.AssetResourceType;

/**
 * Scheduled task that fetches the background-blur model (model.tflite in the blurred_background
 * data folder). Its last-run time is kept under last_update_blur_background_source_time.
 */
public final class BlurBackgroundAssetResource extends AssetResourceType {
    public static final Logger logger = Logger.getLogger(BlurBackgroundAssetResource.class);

    @Override
    public final void onDue() {
        logger.info("==> start download blur background model");
        ApiClient.downloadBlurBackgroundModel(AssetsDirDataType.BLUR_BACKGROUND, new DownloadCallback() {
            @Override
            public final void onProgress(int n) {
            }

            @Override
            public final void onFailure(OkHttpException e) {
                logger.info("download blur background model failed ==> " + e);
            }

            @Override
            public final void onSuccess(Object result) {
                logger.info("download blur background model success ==> " + ((File) result).getAbsolutePath());
                // The stamp is saved with apply(), which updates the in-memory preferences at once
                // and writes the file in the background, so getLastRunTime sees the new value
                // immediately.
                SharedPreferences sharedPreferences = context.getSharedPreferences("main", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences == null ? null : sharedPreferences.edit();
                if (editor != null) {
                    editor.putLong("last_update_blur_background_source_time", System.currentTimeMillis());
                    editor.apply();
                }
            }
        });
    }

    @Override
    public final long getLastRunTime() {
        SharedPreferences sharedPreferences = this.context.getSharedPreferences("main", Context.MODE_PRIVATE);
        return sharedPreferences != null ? sharedPreferences.getLong("last_update_blur_background_source_time", 0L) : 0L;
    }
}
