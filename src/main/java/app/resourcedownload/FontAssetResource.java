/*
 * Refreshes the font list when onDue fires. It downloads the server's "fonts" listing into a
 * temporary tree file for AssetsDirDataType.FONT, and on success copies it to the permanent tree
 * file with DensityUtils.copyValidJson. Only a copy that returns true stores the current time
 * under last_update_font_source_time in the "main" preferences, and getLastRunTime reads that key
 * back. A failed download is logged and nothing else changes.
 */
package app.resourcedownload;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import com.welvelix.lib_network.okhttp.exception.OkHttpException;
import com.welvelix.photoeditor.main.model.AssetsDirDataType;

import java.io.File;

import app.api.ApiClient;
import app.assets.DensityUtils;
import app.assets.PathHelper;
import app.log2.Logger;
import app.net.DownloadCallback;
import app.task3.AssetResourceType;

public final class FontAssetResource
extends AssetResourceType {
    public static final Logger logger = Logger.getLogger(FontAssetResource.class);

    @Override
    public final void onDue() {
        logger.info("==> start download font resource");
        ApiClient apiClient = ApiClient.getInstance();
        // The download writes here first, so the permanent font list is only replaced through the
        // checked copy in onSuccess.
        String destFilePath = PathHelper.getTempTreeFile(AssetsDirDataType.FONT).getAbsolutePath();
        DownloadCallback callback = new DownloadCallback(){

            @Override
            public final void onProgress(int n) {
            }

            @Override
            public final void onFailure(OkHttpException e) {
                Logger logger = FontAssetResource.logger;
                StringBuilder sb = new StringBuilder("download font failed ==> ");
                sb.append(e);
                logger.info(sb.toString());
            }

            @Override
            public final void onSuccess(Object result) {
                Logger logger = FontAssetResource.logger;
                StringBuilder sb = new StringBuilder("download font success ==> ");
                sb.append(((File) result).getAbsolutePath());
                logger.info(sb.toString());
                AssetsDirDataType type = AssetsDirDataType.FONT;
                // If the copy returns false, the timestamp is not updated, so getLastRunTime keeps
                // reporting the last good refresh.
                if (DensityUtils.copyValidJson(PathHelper.getTempTreeFile(type), PathHelper.getTreeFile(type))) {
                    Context context = FontAssetResource.this.context;
                    long l = System.currentTimeMillis();
                    SharedPreferences sharedPreferences = context.getSharedPreferences("main", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences == null ? null : sharedPreferences.edit();
                    if (editor != null) {
                        editor.putLong("last_update_font_source_time", l);
                        editor.apply();
                    }
                }
            }

        };
        // appendEncodedPath adds "fonts" as a path segment after the static API base URL without
        // encoding it.
        Uri.Builder builder = Uri.parse(ApiClient.getStaticApiBaseUrl(apiClient.application)).buildUpon().appendEncodedPath("fonts");
        apiClient.appendCommonParams(builder);
        // This is added after the common parameters, so fonts_version=1 is the last entry in the
        // query.
        builder.appendQueryParameter("fonts_version", "1");
        ApiClient.enqueueDownload(callback, builder.build().toString(), destFilePath);
    }

    @Override
    public final long getLastRunTime() {
        SharedPreferences sharedPreferences = this.context.getSharedPreferences("main", Context.MODE_PRIVATE);
        // 0 means no font list has been copied successfully yet.
        return sharedPreferences != null ? sharedPreferences.getLong("last_update_font_source_time", 0L) : 0L;
    }
}
