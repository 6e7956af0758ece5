/*
 * Downloads the tag resource set into a temporary directory, moves it over the live tags directory
 * on success, records the time under "last_update_tags_source_time" and asks TagLoader to load
 * tags. Unlike the other downloaders here, TagLoader.loadTags(null) is also called on failure. Tag
 * loading therefore runs after every attempt except one where the download works but the move
 * fails. getLastRunTime reads the recorded time back.
 */
package app.resourcedownload;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import com.welvelix.lib_network.okhttp.exception.OkHttpException;
import com.welvelix.photoeditor.main.model.AssetsDirDataType;

import java.io.File;

import app.net.DownloadCallback;
import tag.TagLoader;
import app.assets.DensityUtils;
import app.assets.PathHelper;
import app.log2.Logger;
import app.task3.AssetResourceType;
import app.api.ApiClient;

public final class TagsResourceDownloader extends AssetResourceType {

    public static final Logger LOG = Logger.create(TagsResourceDownloader.class);

    @Override
    public void onDue() {
        LOG.log("==> start download tags resource");
        ApiClient apiClient = ApiClient.getInstance();
        String absolutePath = PathHelper.getTempTreeFile(AssetsDirDataType.TAGS).getAbsolutePath();
        DownloadCallback callback = new DownloadCallback() {
            @Override
            public void onProgress(int i) {

            }

            @Override
            public void onFailure(OkHttpException exception) {
                LOG.log("download tags failed ==> " + exception.getErrorMsg());
                // Called even though nothing new was downloaded or moved.
                TagLoader.getInstance().loadTags(null);
            }

            @Override
            public void onSuccess(Object responseObj) {
                StringBuilder builder = new StringBuilder("download tags success ==> ");
                android.support.v4.media.a_2.q((File) responseObj, builder, LOG);
                AssetsDirDataType type = AssetsDirDataType.TAGS;
                // The update time is only recorded once the downloaded files are moved into place
                if (DensityUtils.moveDirectory(PathHelper.getTempTreeFile(type), PathHelper.getTreeFile(type))) {
                    Context context = TagsResourceDownloader.this.context;
                    long currentTimeMillis = System.currentTimeMillis();
                    SharedPreferences sharedPreferences = context.getSharedPreferences("main", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor;
                    if (sharedPreferences == null) {
                        editor = null;
                    } else {
                        editor = sharedPreferences.edit();
                    }
                    if (editor != null) {
                        editor.putLong("last_update_tags_source_time", currentTimeMillis);
                        editor.apply();
                    }
                    // Runs after the time is stored and only when the move succeeded; a failed
                    // move skips both the time write and this load.
                    TagLoader.getInstance().loadTags(null);
                }
            }
        };
        // appendPath encodes its segment, whereas the other downloaders use appendEncodedPath. For
        // "tags" both produce the same URL.
        Uri.Builder builder = Uri.parse(ApiClient.getStaticApiBaseUrl(apiClient.application)).buildUpon().appendPath("tags");
        apiClient.appendCommonParams(builder);
        // No version parameter is added, so the URL is the base plus /tags followed by the common
        // parameters.
        ApiClient.enqueueDownload(callback, builder.build().toString(), absolutePath);
    }

    @Override
    public long getLastRunTime() {
        SharedPreferences sharedPreferences = context.getSharedPreferences("main", Context.MODE_PRIVATE);
        // Returns 0 when the preferences object is null or the tags key was never written.
        return sharedPreferences != null ? sharedPreferences.getLong("last_update_tags_source_time", 0L) : 0L;
    }
}
