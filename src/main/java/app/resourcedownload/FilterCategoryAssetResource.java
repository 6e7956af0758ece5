/*
 * Refreshes the AI filter category list when the base task calls onDue. It downloads the list from
 * the AI service into a temporary tree file. The success callback then copies it to the permanent
 * tree file with DensityUtils.copyValidJson. Only when that copy returns true is the current time
 * stored under last_update_ai_filter_source_time in the private "main" preferences, and
 * getLastRunTime reads that value back. A failed download is only logged, so the stored time keeps
 * its previous value.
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
import app.request.TaskUrlBuilder;
import app.task3.AssetResourceType;

public final class FilterCategoryAssetResource
extends AssetResourceType {
    public static final Logger logger = Logger.getLogger(FilterCategoryAssetResource.class);

    @Override
    public final void onDue() {
        logger.info("==> start download ai filter resource");
        ApiClient.getInstance();
        // The temporary file is resolved here only to give the download a target. onSuccess
        // resolves the same file again from the same type rather than reusing this string.
        String destFilePath = PathHelper.getTempTreeFile(AssetsDirDataType.FILTER_CATEGORY).getAbsolutePath();
        DownloadCallback callback = new DownloadCallback(){

            @Override
            public final void onProgress(int n) {
            }

            @Override
            public final void onFailure(OkHttpException e) {
                Logger logger = FilterCategoryAssetResource.logger;
                StringBuilder sb = new StringBuilder("download filter_category failed ==> ");
                sb.append(e);
                logger.info(sb.toString());
            }

            @Override
            public final void onSuccess(Object result) {
                Logger logger = FilterCategoryAssetResource.logger;
                StringBuilder sb = new StringBuilder("download filter_category success ==> ");
                sb.append(((File) result).getAbsolutePath());
                logger.info(sb.toString());
                AssetsDirDataType type = AssetsDirDataType.FILTER_CATEGORY;
                if (DensityUtils.copyValidJson(PathHelper.getTempTreeFile(type), PathHelper.getTreeFile(type))) {
                    Context context = FilterCategoryAssetResource.this.context;
                    // The time is taken after the copy succeeds, not when onDue started, so it
                    // marks when the new list reached the permanent file.
                    long l = System.currentTimeMillis();
                    SharedPreferences sharedPreferences = context.getSharedPreferences("main", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences == null ? null : sharedPreferences.edit();
                    if (editor != null) {
                        editor.putLong("last_update_ai_filter_source_time", l);
                        // apply updates the in-memory preferences at once and writes to disk in
                        // the background, so getLastRunTime sees the new time straight away.
                        editor.apply();
                    }
                }
            }

        };
        // Unlike the other resources, the base URL is the AI service's (AiServer) rather than
        // ApiClient.getBaseUrl.
        Uri.Builder builder = Uri.parse(app.request.AiServer.baseUrl())
                .buildUpon().appendEncodedPath("api/ai_filter/category/list");
        // Common parameters come from the static TaskUrlBuilder helper here, while the other
        // resources call appendCommonParams on the ApiClient instance.
        TaskUrlBuilder.appendCommonParams(builder);
        ApiClient.enqueueDownload(callback, builder.build().toString(), destFilePath);
    }

    @Override
    public final long getLastRunTime() {
        SharedPreferences sharedPreferences = this.context.getSharedPreferences("main", Context.MODE_PRIVATE);
        // Returns 0 until a successful copy has stored a time.
        return sharedPreferences != null ? sharedPreferences.getLong("last_update_ai_filter_source_time", 0L) : 0L;
    }
}
