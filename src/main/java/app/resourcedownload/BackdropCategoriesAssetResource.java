/*
 * onDue fetches the category list into the temporary tree file, using a URL built from the static
 * API base, the endpoint path and the client's common parameters. The callback promotes the
 * payload to the live tree only when it is valid JSON, and stamps the time only after that copy
 * succeeds. getLastRunTime returns that stamp, so a failed download or an invalid payload leaves
 * the previous time in place and the old tree in use.
 */
package app.resourcedownload;

import android.content.Context;
import android.content.SharedPreferences;

import com.welvelix.lib_network.okhttp.exception.OkHttpException;
import com.welvelix.photoeditor.main.model.AssetsDirDataType;

import java.io.File;

import android.net.Uri;

import app.api.ApiClient;
import app.assets.DensityUtils;
import app.assets.PathHelper;
import app.log2.Logger;
import app.net.DownloadCallback;
import app.task3.AssetResourceType;

/**
 * Scheduled task that refreshes the backdrop category list from the "backdrop_categories" endpoint into the BACKDROP_CATEGORIES tree
 * file. Its last-run time is kept under last_update_backdrop_categories_source_time in the "main" preferences.
 */
public final class BackdropCategoriesAssetResource extends AssetResourceType {
    public static final Logger logger = Logger.getLogger(BackdropCategoriesAssetResource.class);

    @Override
    public final void onDue() {
        logger.info("==> start download backdrop category resource");
        ApiClient apiClient = ApiClient.getInstance();
        // The temp file keeps the live tree intact while the transfer runs or if it fails.
        String destFilePath = PathHelper.getTempTreeFile(AssetsDirDataType.BACKDROP_CATEGORIES).getAbsolutePath();
        DownloadCallback callback = new DownloadCallback() {
            @Override
            public final void onProgress(int n) {
            }

            @Override
            public final void onFailure(OkHttpException e) {
                logger.info("download backdrop category failed ==> " + e);
            }

            @Override
            public final void onSuccess(Object result) {
                logger.info("download backdrop category success ==> " + ((File) result).getAbsolutePath());
                AssetsDirDataType type = AssetsDirDataType.BACKDROP_CATEGORIES;
                // Only a valid JSON payload replaces the live tree and stamps the time.
                if (DensityUtils.copyValidJson(PathHelper.getTempTreeFile(type), PathHelper.getTreeFile(type))) {
                    SharedPreferences sharedPreferences = context.getSharedPreferences("main", Context.MODE_PRIVATE);
                    // The null checks mean a missing preferences object skips the stamp instead of
                    // throwing.
                    SharedPreferences.Editor editor = sharedPreferences == null ? null : sharedPreferences.edit();
                    if (editor != null) {
                        editor.putLong("last_update_backdrop_categories_source_time", System.currentTimeMillis());
                        // apply writes asynchronously, so the stamp may reach disk shortly after
                        // this returns.
                        editor.apply();
                    }
                }
            }
        };
        // The endpoint sits directly under the base path; appendEncodedPath adds it without
        // escaping.
        Uri.Builder builder = Uri.parse(ApiClient.getStaticApiBaseUrl(apiClient.application)).buildUpon().appendEncodedPath("backdrop_categories");
        apiClient.appendCommonParams(builder);
        ApiClient.enqueueDownload(callback, builder.build().toString(), destFilePath);
    }

    @Override
    public final long getLastRunTime() {
        SharedPreferences sharedPreferences = this.context.getSharedPreferences("main", Context.MODE_PRIVATE);
        // Returns 0 when no download has ever been copied successfully.
        return sharedPreferences != null ? sharedPreferences.getLong("last_update_backdrop_categories_source_time", 0L) : 0L;
    }
}
