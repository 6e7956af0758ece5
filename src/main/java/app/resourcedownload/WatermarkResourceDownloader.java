/*
 * Downloads one resource set for each WatermarkType constant, each into its own named temporary
 * directory. Each success moves that set over its matching live directory and records the time.
 * onDue issues all the requests in one loop, each with its own callback. Every type writes the
 * same "last_update_watermark_source_time" key, so getLastRunTime reports the latest successful
 * move of any single type, not of all of them.
 */
package app.resourcedownload;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import com.welvelix.lib_network.okhttp.exception.OkHttpException;
import com.welvelix.photoeditor.main.model.AssetsDirDataType;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.text.WatermarkType;

import java.io.File;

import app.net.DownloadCallback;
import app.assets.DensityUtils;
import app.assets.PathHelper;
import app.log2.Logger;
import app.task3.AssetResourceType;
import app.api.ApiClient;

public final class WatermarkResourceDownloader extends AssetResourceType {

    public static final Logger LOG = Logger.create(WatermarkResourceDownloader.class);

    @Override
    public void onDue() {
        LOG.log("==> start download watermark resource");
        for (final WatermarkType item : WatermarkType.values()) {
            // The lower-cased constant name serves as both the directory name and the last URL
            // segment. For example, a constant named SAMPLE would use directory sample and path
            // watermark/sample.
            final String itemName = item.name().toLowerCase();
            ApiClient apiClient = ApiClient.getInstance();
            String absolutePath = PathHelper.getTempNamedTreeFile(AssetsDirDataType.WATERMARK, itemName).getAbsolutePath();
            // Each callback captures its own itemName, so it moves only the directory belonging to
            // its own request.
            DownloadCallback callback = new DownloadCallback() {
                @Override
                public void onProgress(int i) {

                }

                @Override
                public void onFailure(OkHttpException exception) {
                    // A failure for one type does not stop or undo the others; their moves and
                    // time writes go ahead on their own.
                    androidx.compose.material.ripple.h_2.o(exception, new StringBuilder("download watermark failed ==> "), LOG);
                }

                @Override
                public void onSuccess(Object responseObj) {
                    StringBuilder successBuilder = new StringBuilder("download watermark success ==> ");
                    android.support.v4.media.a_2.q((File) responseObj, successBuilder, LOG);
                    AssetsDirDataType type = AssetsDirDataType.WATERMARK;
                    // The update time is only recorded once the downloaded files are moved into place
                    if (DensityUtils.moveDirectory(PathHelper.getTempNamedTreeFile(type, itemName),
                            PathHelper.getNamedTreeFile(type, itemName))) {
                        Context context = WatermarkResourceDownloader.this.context;
                        long currentTimeMillis = System.currentTimeMillis();
                        SharedPreferences sharedPreferences = context.getSharedPreferences("main", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor;
                        if (sharedPreferences == null) {
                            editor = null;
                        } else {
                            editor = sharedPreferences.edit();
                        }
                        if (editor != null) {
                            editor.putLong("last_update_watermark_source_time", currentTimeMillis);
                            editor.apply();
                        }
                    }
                }
            };
            // appendPath encodes each segment, so the path is watermark/ plus the item name,
            // followed by the common parameters.
            Uri.Builder builder = Uri.parse(ApiClient.getStaticApiBaseUrl(apiClient.application)).buildUpon().appendPath("watermark").appendPath(itemName);
            apiClient.appendCommonParams(builder);
            ApiClient.enqueueDownload(callback, builder.build().toString(), absolutePath);
        }
    }

    @Override
    public long getLastRunTime() {
        SharedPreferences sharedPreferences = context.getSharedPreferences("main", Context.MODE_PRIVATE);
        // Returns 0 until at least one watermark type has been moved into place.
        return sharedPreferences != null ? sharedPreferences.getLong("last_update_watermark_source_time", 0L) : 0L;
    }
}
