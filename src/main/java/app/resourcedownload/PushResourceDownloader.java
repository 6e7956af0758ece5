/*
 * Fetches the push resource into the PUSH temp tree path and, on success, moves it over the live
 * PUSH tree with DensityUtils.moveDirectory instead of a JSON check.
 * ApiClient.downloadPushResource receives the callback and the temp path. Only a true result from
 * moveDirectory stores the current time under last_update_push_source_time, which getLastRunTime
 * reads from the same "main" preferences.
 */
package app.resourcedownload;

import android.content.Context;
import android.content.SharedPreferences;

import com.welvelix.lib_network.okhttp.exception.OkHttpException;
import com.welvelix.photoeditor.main.model.AssetsDirDataType;

import java.io.File;

import app.net.DownloadCallback;
import app.assets.DensityUtils;
import app.assets.PathHelper;
import app.log2.Logger;
import app.task3.AssetResourceType;
import app.api.ApiClient;

/**
 * Same flow as the other downloaders, but the URL is built inside ApiClient.downloadPushResource
 * rather than here.
 */
public final class PushResourceDownloader extends AssetResourceType {

    public static final Logger LOG = Logger.create(PushResourceDownloader.class);

    @Override
    public void onDue() {
        LOG.log("==> start download push resource");
        // The instance is needed because downloadPushResource is called on it, unlike the static
        // enqueueDownload used by the list tasks.
        ApiClient apiClient = ApiClient.getInstance();
        // The temp tree path is the download target; the live tree is only replaced after a
        // complete download.
        String absolutePath = PathHelper.getTempTreeFile(AssetsDirDataType.PUSH).getAbsolutePath();
        // The callback comes first and the temp path last, the reverse of the enqueueDownload
        // argument order used elsewhere in this package.
        apiClient.downloadPushResource(new DownloadCallback() {
            @Override
            public void onProgress(int i) {

            }

            @Override
            public void onFailure(OkHttpException exception) {
                androidx.compose.material.ripple.h_2.o(exception, new StringBuilder("download push failed ==> "), LOG);
            }

            @Override
            public void onSuccess(Object responseObj) {
                StringBuilder builder = new StringBuilder("download push success ==> ");
                android.support.v4.media.a_2.q((File) responseObj, builder, LOG);
                // Both paths are resolved again from PathHelper for PUSH; the temp one comes from
                // the same call that produced absolutePath.
                AssetsDirDataType type = AssetsDirDataType.PUSH;
                // The update time is only recorded once the downloaded files are moved into place
                if (DensityUtils.moveDirectory(PathHelper.getTempTreeFile(type), PathHelper.getTreeFile(type))) {
                    // If moveDirectory returns false, this block is skipped and getLastRunTime
                    // keeps returning the older time.
                    Context context = PushResourceDownloader.this.context;
                    long currentTimeMillis = System.currentTimeMillis();
                    SharedPreferences sharedPreferences = context.getSharedPreferences("main", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor;
                    if (sharedPreferences == null) {
                        editor = null;
                    } else {
                        editor = sharedPreferences.edit();
                    }
                    if (editor != null) {
                        // This key must match the one read in getLastUpdateTime, or the last
                        // update always reads as 0.
                        editor.putLong("last_update_push_source_time", currentTimeMillis);
                        editor.apply();
                    }
                }
            }
        }, absolutePath);
    }

    @Override
    public long getLastRunTime() {
        // Yields 0 when nothing has been stored yet.
        SharedPreferences sharedPreferences = context.getSharedPreferences("main", Context.MODE_PRIVATE);
        // The read and the write both use the inherited context and the "main" file, so the value
        // written by onSuccess is what this returns.
        return sharedPreferences != null ? sharedPreferences.getLong("last_update_push_source_time", 0L) : 0L;
    }
}
