/*
 * Fetches the face-swap home data from the AI server into a temporary directory. Once that
 * download succeeds, it moves the directory over the live face-swap directory and stores the
 * current time in the shared "main" preferences. onDue builds the request URL and passes it with
 * an anonymous callback to ApiClient.enqueueDownload, which later calls onSuccess or onFailure.
 * getLastRunTime reads back the same "last_update_swap_source_time" key, so that value only
 * advances after both the download and the move have worked.
 */
package app.resourcedownload;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;

import com.welvelix.lib_network.okhttp.exception.OkHttpException;
import com.welvelix.photoeditor.main.model.AssetsDirDataType;

import java.io.File;

import app.request.TaskUrlBuilder;
import app.net.DownloadCallback;
import app.assets.DensityUtils;
import app.assets.PathHelper;
import app.log2.Logger;
import app.util.LocaleUtils;
import app.util.StringUtils;
import app.task3.AssetResourceType;
import app.api.ApiClient;

public final class FaceSwapResourceDownloader extends AssetResourceType {

    public static final Logger LOG = Logger.create(FaceSwapResourceDownloader.class);

    @Override
    public void onDue() {
        ApiClient.getInstance();
        // The download writes to the temporary tree, not the live one. The live face-swap
        // directory therefore changes only through the move in onSuccess.
        String absolutePath = PathHelper.getTempTreeFile(AssetsDirDataType.SWAP_FACE).getAbsolutePath();
        DownloadCallback callback = new DownloadCallback() {
            @Override
            public void onProgress(int i) {

            }

            // No time is written on failure, so getLastRunTime keeps returning the previous
            // success time.
            @Override
            public void onFailure(OkHttpException exception) {
                androidx.compose.material.ripple.h_2.o(exception, new StringBuilder("download face swap failed ==> "), LOG);
            }

            @Override
            public void onSuccess(Object responseObj) {
                StringBuilder builder = new StringBuilder("download face swap success ==> ");
                android.support.v4.media.a_2.q((File) responseObj, builder, LOG);
                AssetsDirDataType type = AssetsDirDataType.SWAP_FACE;
                // The update time is only recorded once the downloaded files are moved into place
                if (DensityUtils.moveDirectory(PathHelper.getTempTreeFile(type), PathHelper.getTreeFile(type))) {
                    Context context = FaceSwapResourceDownloader.this.context;
                    long currentTimeMillis = System.currentTimeMillis();
                    SharedPreferences sharedPreferences = context.getSharedPreferences("main", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor;
                    if (sharedPreferences == null) {
                        editor = null;
                    } else {
                        editor = sharedPreferences.edit();
                    }
                    if (editor != null) {
                        editor.putLong("last_update_swap_source_time", currentTimeMillis);
                        editor.apply();
                    }
                }
            }
        };
        // Unlike the other downloaders in this package, this request goes to the AI server base
        // URL rather than the static API base URL.
        Uri.Builder builder = Uri.parse(app.request.AiServer.baseUrl())
                .buildUpon().appendEncodedPath("api/face_show/home");
        // An empty locale language becomes "" through defaultIfEmpty. With language "en" the query
        // so far is language=en&show_all=false, and appendCommonParams adds its parameters after
        // these two.
        builder.appendQueryParameter("language", StringUtils.defaultIfEmpty(LocaleUtils.getLocale().getLanguage(), ""))
                .appendQueryParameter("show_all", String.valueOf(false));
        TaskUrlBuilder.appendCommonParams(builder);
        Log.d("RequestApis", "getFaceShowMainUrl: " + builder.build().toString());
        String url = builder.build().toString();
        String message = android.support.v4.media.session.StringConcatHelper.e("downloadFaceSwap Url:", url);
        ApiClient.logger.log(message);
        ApiClient.enqueueDownload(callback, url, absolutePath);
    }

    @Override
    public long getLastRunTime() {
        SharedPreferences sharedPreferences = context.getSharedPreferences("main", Context.MODE_PRIVATE);
        // Returns 0 when the preferences object is null or the key has never been written, that
        // is, before the first successful download and move.
        return sharedPreferences != null ? sharedPreferences.getLong("last_update_swap_source_time", 0L) : 0L;
    }
}
