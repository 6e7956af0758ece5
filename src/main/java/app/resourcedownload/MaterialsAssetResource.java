/*
 * Refreshes the popular materials list when onDue fires. It builds a static API URL with the
 * build's version and app id and downloads into the temporary tree file for
 * AssetsDirDataType.MATERIALS. On success it copies that file to the permanent tree file with
 * DensityUtils.copyValidJson. Only when the copy returns true is the current time written under
 * last_update_popular_materials_source_time in the "main" preferences, which getLastRunTime
 * returns. A failed download is only logged.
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
import app.global.TimeFormatHelper;
import settings.EditorOptions;
import app.log2.Logger;
import app.net.DownloadCallback;
import app.task3.AssetResourceType;

public final class MaterialsAssetResource extends AssetResourceType {
    public static final Logger logger = Logger.getLogger(MaterialsAssetResource.class);

    @Override
    public final void onDue() {
        logger.info("==> start download popular materials resource");
        ApiClient apiClient = ApiClient.getInstance();
        // The download lands in the temporary file first; the permanent file changes only through
        // the checked copy in onSuccess.
        String destFilePath = PathHelper.getTempTreeFile(AssetsDirDataType.MATERIALS).getAbsolutePath();
        DownloadCallback callback = new DownloadCallback(){

            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onFailure(OkHttpException e) {
                logger.info("download popular materials failed ==> " + e);
            }

            @Override
            public void onSuccess(Object result) {
                logger.info("download popular materials success ==> " + ((File) result).getAbsolutePath());

                // If the copy returns false, the timestamp is not written, so the previous value,
                // or 0, stays.
                boolean writeSuccess = DensityUtils.copyValidJson(PathHelper.getTempTreeFile(AssetsDirDataType.MATERIALS), PathHelper.getTreeFile(AssetsDirDataType.MATERIALS));
                if (writeSuccess) {
                    Context context = MaterialsAssetResource.this.context;
                    long currentTimeMillis = System.currentTimeMillis();
                    SharedPreferences sharedPreferences = context.getSharedPreferences("main", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences == null ? null : sharedPreferences.edit();
                    if (editor != null) {
                        editor.putLong("last_update_popular_materials_source_time", currentTimeMillis);
                        editor.apply();
                    }
                }
            }
        };
        // The "popular_materials" segment is added without encoding after the static API base URL.
        Uri.Builder builder = Uri.parse(ApiClient.getStaticApiBaseUrl(apiClient.application)).buildUpon().appendEncodedPath("popular_materials");
        EditorOptions buildInfo = TimeFormatHelper.appInfo;
        // version is the build's version code and app_id its package name. Both are added before the
        // common params.
        Uri.Builder paramsBuilder = builder.appendQueryParameter("version", String.valueOf(buildInfo.count))
                .appendQueryParameter("app_id", buildInfo.name);
        // appendQueryParameter returns the same Uri.Builder, so paramsBuilder and builder are one
        // object, and the common parameters follow version and app_id.
        apiClient.appendCommonParams(paramsBuilder);
        ApiClient.enqueueDownload(callback, paramsBuilder.build().toString(), destFilePath);
    }

    @Override
    public final long getLastRunTime() {
        SharedPreferences sharedPreferences = this.context.getSharedPreferences("main", Context.MODE_PRIVATE);
        // Returns the time of the last successful copy, or 0 if none.
        return sharedPreferences != null ? sharedPreferences.getLong("last_update_popular_materials_source_time", 0L) : 0L;
    }
}
