/*
 * Downloads the sticker resource set from the static API into a temporary directory. A successful
 * download is moved over the live sticker directory, and the time is stored under
 * "last_update_sticker_source_time" in the "main" preferences. onDue builds the URL and enqueues
 * the request with its callback, and getLastRunTime reads that stored time back.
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

public final class StickerResourceDownloader extends AssetResourceType {

    public static final Logger LOG = Logger.create(StickerResourceDownloader.class);

    @Override
    public void onDue() {
        LOG.log("==> start download sticker resource");
        ApiClient apiClient = ApiClient.getInstance();
        // The request writes only into this temporary path, leaving the live sticker tree alone
        // until the move.
        String absolutePath = PathHelper.getTempTreeFile(AssetsDirDataType.STICKER).getAbsolutePath();
        DownloadCallback callback = new DownloadCallback() {
            @Override
            public void onProgress(int i) {

            }

            // No move or time write happens here, so the previous sticker files and the previous
            // run time remain in effect.
            @Override
            public void onFailure(OkHttpException exception) {
                androidx.compose.material.ripple.h_2.o(exception, new StringBuilder("download sticker failed ==> "), LOG);
            }

            @Override
            public void onSuccess(Object responseObj) {
                StringBuilder builder = new StringBuilder("download sticker success ==> ");
                android.support.v4.media.a_2.q((File) responseObj, builder, LOG);
                AssetsDirDataType type = AssetsDirDataType.STICKER;
                // The update time is only recorded once the downloaded files are moved into place
                if (DensityUtils.moveDirectory(PathHelper.getTempTreeFile(type), PathHelper.getTreeFile(type))) {
                    // Reaching this point means the live sticker tree now holds the new files. The
                    // key written below must match the one getLastRunTime reads.
                    Context context = StickerResourceDownloader.this.context;
                    long currentTimeMillis = System.currentTimeMillis();
                    SharedPreferences sharedPreferences = context.getSharedPreferences("main", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor;
                    if (sharedPreferences == null) {
                        editor = null;
                    } else {
                        editor = sharedPreferences.edit();
                    }
                    if (editor != null) {
                        editor.putLong("last_update_sticker_source_time", currentTimeMillis);
                        editor.apply();
                    }
                }
            }
        };
        Uri.Builder builder = Uri.parse(ApiClient.getStaticApiBaseUrl(apiClient.application)).buildUpon().appendEncodedPath("stickers");
        apiClient.appendCommonParams(builder);
        // stickers_version=1 follows the common parameters. Changing this value changes the
        // request sent, but not the local directory or the preference key.
        builder.appendQueryParameter("stickers_version", "1");
        ApiClient.enqueueDownload(callback, builder.build().toString(), absolutePath);
    }

    @Override
    public long getLastRunTime() {
        SharedPreferences sharedPreferences = context.getSharedPreferences("main", Context.MODE_PRIVATE);
        // Returns 0 if no successful move has been recorded yet.
        return sharedPreferences != null ? sharedPreferences.getLong("last_update_sticker_source_time", 0L) : 0L;
    }
}
