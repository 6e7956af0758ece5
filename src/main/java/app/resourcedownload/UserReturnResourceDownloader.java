/*
 * Downloads the user return message resource set from the static API into a temporary directory.
 * After a successful download it moves the set over the live user-return directory and stores the
 * time under "last_update_user_return_message_source_time". onDue builds the URL and enqueues it
 * with the callback, and getLastRunTime returns the stored time so callers can tell when the live
 * set last changed.
 */
package app.resourcedownload;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import com.welvelix.lib_network.okhttp.exception.OkHttpException;
import com.welvelix.photoeditor.main.model.AssetsDirDataType;

import java.io.File;

import app.net.DownloadCallback;
import app.assets.DensityUtils;
import app.assets.PathHelper;
import app.log2.Logger;
import app.task3.AssetResourceType;
import app.api.ApiClient;

public final class UserReturnResourceDownloader extends AssetResourceType {

    public static final Logger LOG = Logger.create(UserReturnResourceDownloader.class);

    @Override
    public void onDue() {
        LOG.log("==> start download user return resource");
        ApiClient apiClient = ApiClient.getInstance();
        // Only this temporary tree receives the download; the live user-return tree is replaced
        // only by the move in onSuccess.
        String absolutePath = PathHelper.getTempTreeFile(AssetsDirDataType.USER_RETURN).getAbsolutePath();
        DownloadCallback callback = new DownloadCallback() {
            @Override
            public void onProgress(int i) {

            }

            @Override
            public void onFailure(OkHttpException exception) {
                // The failure path writes no time and moves nothing, so the previously installed
                // messages and run time stay.
                androidx.compose.material.ripple.h_2.o(exception, new StringBuilder("download user return failed ==> "), LOG);
            }

            @Override
            public void onSuccess(Object responseObj) {
                StringBuilder builder = new StringBuilder("download user return success ==> ");
                android.support.v4.media.a_2.q((File) responseObj, builder, LOG);
                AssetsDirDataType type = AssetsDirDataType.USER_RETURN;
                // The update time is only recorded once the downloaded files are moved into place
                if (DensityUtils.moveDirectory(PathHelper.getTempTreeFile(type), PathHelper.getTreeFile(type))) {
                    // Getting here requires a successful move, so the stored time always refers to
                    // files that are in the live tree.
                    Context context = UserReturnResourceDownloader.this.context;
                    long currentTimeMillis = System.currentTimeMillis();
                    SharedPreferences sharedPreferences = context.getSharedPreferences("main", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor;
                    if (sharedPreferences == null) {
                        editor = null;
                    } else {
                        editor = sharedPreferences.edit();
                    }
                    if (editor != null) {
                        editor.putLong("last_update_user_return_message_source_time", currentTimeMillis);
                        editor.apply();
                    }
                }
            }
        };
        // The user_return_messages segment is added already encoded, and no version parameter
        // follows the common parameters.
        Uri.Builder builder = Uri.parse(ApiClient.getStaticApiBaseUrl(apiClient.application)).buildUpon().appendEncodedPath("user_return_messages");
        apiClient.appendCommonParams(builder);
        ApiClient.enqueueDownload(callback, builder.build().toString(), absolutePath);
    }

    @Override
    public long getLastRunTime() {
        SharedPreferences sharedPreferences = context.getSharedPreferences("main", Context.MODE_PRIVATE);
        // This key must match the one written in onSuccess exactly, or this method keeps returning
        // 0.
        return sharedPreferences != null ? sharedPreferences.getLong("last_update_user_return_message_source_time", 0L)
                : 0L;
    }
}
