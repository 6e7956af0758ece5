/*
 * Refreshes the NEON list when onDue fires. It downloads from the static API's "neon/list" path
 * into the temporary tree file for AssetsDirDataType.NEON, and on success copies it to the
 * permanent tree file with DensityUtils.copyValidJson. A copy that returns true stores the current
 * time in the "main" preferences under last_update_effect_source_time, and getLastRunTime reads
 * the same key. Failures are only logged.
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

public final class NeonAssetResource extends AssetResourceType {
    public static final Logger logger = Logger.getLogger(NeonAssetResource.class);

    @Override
    public final void onDue() {
        logger.info("==> start download NEON resource");
        ApiClient apiClient = ApiClient.getInstance();
        // The temporary path keeps a partial or failed download away from the permanent NEON file.
        String destFilePath = PathHelper.getTempTreeFile(AssetsDirDataType.NEON).getAbsolutePath();
        DownloadCallback callback = new DownloadCallback() {

            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onFailure(OkHttpException e) {
                logger.info("download NEON failed ==> " + e);
            }

            @Override
            public void onSuccess(Object result) {
                logger.info("download NEON success ==> " + ((File) result).getAbsolutePath());

                // false from the copy leaves the stored time unchanged.
                boolean writeSuccess = DensityUtils.copyValidJson(PathHelper.getTempTreeFile(AssetsDirDataType.NEON), PathHelper.getTreeFile(AssetsDirDataType.NEON));
                if (writeSuccess) {
                    Context context = NeonAssetResource.this.context;
                    long currentTimeMillis = System.currentTimeMillis();
                    SharedPreferences sharedPreferences = context.getSharedPreferences("main", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences == null ? null : sharedPreferences.edit();
                    if (editor != null) {
                        // The key name does not mention NEON; getLastRunTime must read this exact
                        // key to see the update.
                        editor.putLong("last_update_effect_source_time", currentTimeMillis);
                        editor.apply();
                    }
                }
            }
        };
        // appendEncodedPath keeps the slash, so "neon/list" becomes two path segments; appendPath
        // would have encoded it as %2F.
        Uri.Builder builder = Uri.parse(ApiClient.getStaticApiBaseUrl(apiClient.application)).buildUpon().appendEncodedPath("neon/list");
        apiClient.appendCommonParams(builder);
        ApiClient.enqueueDownload(callback, builder.build().toString(), destFilePath);
    }

    @Override
    public final long getLastRunTime() {
        SharedPreferences sharedPreferences = this.context.getSharedPreferences("main", Context.MODE_PRIVATE);
        // 0 until a successful copy has stored a time.
        return sharedPreferences != null ? sharedPreferences.getLong("last_update_effect_source_time", 0L) : 0L;
    }

}
