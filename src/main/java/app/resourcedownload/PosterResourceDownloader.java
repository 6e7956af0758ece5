/*
 * Downloads the poster resource set from the static API into a temporary directory. On success it
 * moves that directory over the live poster directory and records the time under
 * "last_update_poster_source_time". onDue assembles the URL and enqueues the download with an
 * anonymous DownloadCallback, and getLastRunTime reads the recorded time back.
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

public final class PosterResourceDownloader extends AssetResourceType {

    public static final Logger LOG = Logger.create(PosterResourceDownloader.class);

    @Override
    public void onDue() {
        LOG.log("==> start download poster resource");
        ApiClient apiClient = ApiClient.getInstance();
        // Only the temporary tree is written by the download; the live poster tree changes only
        // through the move in onSuccess.
        String absolutePath = PathHelper.getTempTreeFile(AssetsDirDataType.POSTER).getAbsolutePath();
        DownloadCallback callback = new DownloadCallback() {
            @Override
            public void onProgress(int i) {

            }

            // Failure writes no time and performs no move, so the live poster tree and
            // getLastRunTime stay as they were.
            @Override
            public void onFailure(OkHttpException exception) {
                androidx.compose.material.ripple.h_2.o(exception, new StringBuilder("load poster failed ==> "), LOG);
            }

            @Override
            public void onSuccess(Object responseObj) {
                StringBuilder builder = new StringBuilder("load poster success ==> ");
                android.support.v4.media.a_2.q((File) responseObj, builder, LOG);
                AssetsDirDataType type = AssetsDirDataType.POSTER;
                // The update time is only recorded once the downloaded files are moved into place
                if (DensityUtils.moveDirectory(PathHelper.getTempTreeFile(type), PathHelper.getTreeFile(type))) {
                    Context context = PosterResourceDownloader.this.context;
                    long currentTimeMillis = System.currentTimeMillis();
                    // The "main" file is shared by every
                    // downloader here, so each must keep its own key.
                    SharedPreferences sharedPreferences = context.getSharedPreferences("main", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor;
                    // If no preferences object is available, the time is not written even though
                    // the move has already happened.
                    if (sharedPreferences == null) {
                        editor = null;
                    } else {
                        editor = sharedPreferences.edit();
                    }
                    if (editor != null) {
                        editor.putLong("last_update_poster_source_time", currentTimeMillis);
                        editor.apply();
                    }
                }
            }
        };
        Uri.Builder builder = Uri.parse(ApiClient.getStaticApiBaseUrl(apiClient.application)).buildUpon().appendEncodedPath("posters");
        apiClient.appendCommonParams(builder);
        // posters_version is appended after the common parameters, so the finished URL ends in
        // posters_version=2, because Uri.Builder adds query parameters in call order.
        builder.appendQueryParameter("posters_version", "2");
        ApiClient.enqueueDownload(callback, builder.build().toString(), absolutePath);
    }

    @Override
    public long getLastRunTime() {
        SharedPreferences sharedPreferences = context.getSharedPreferences("main", Context.MODE_PRIVATE);
        // Returns 0 until a download has succeeded and been moved into place at least once.
        return sharedPreferences != null ? sharedPreferences.getLong("last_update_poster_source_time", 0L) : 0L;
    }
}
