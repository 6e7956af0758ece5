/*
 * Builds request URLs for the app's resource server and starts GET requests and file downloads
 * through NetworkClientHolder's plain client. The server root is chosen in a fixed order: a
 * store_server_url override first, then the use_staging_server flag in the "main" preferences, and
 * for getStaticApiBaseUrl also a remote-config flag. Resource URLs get a shared set of query
 * parameters from appendCommonParams, which needs the Application held by the singleton, so
 * downloadPushResource is called on getInstance(). The static download helpers resolve a target
 * file and then hand off to enqueueDownload, which gives the save path and callback to a
 * FileDownloadCallback for the response.
 */
package app.api;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.welvelix.photoeditor.application.ApplicationDelegateManager;
import com.welvelix.photoeditor.main.model.AssetsDirDataType;

import java.io.File;

import app.assets.PathHelper;
import app.log2.AppContextHolder;
import app.log2.Logger;
import app.config2.RemoteConfigManager2;
import app.global.TimeFormatHelper;
import app.net.DownloadCallback;
import app.net.RequestCallback;
import app.network.response.FileDownloadCallback;
import request.RequestParams;
import app.network2.NetworkClientHolder;
import app.network.RequestFactory;
import settings.EditorOptions;
import app.util.LocaleUtils;
import app.util.StringUtils;

public final class ApiClient {

    /**
     * Double-checked locking: volatile makes a fully constructed instance visible to other threads
     * once it is published, so the unsynchronized first check is enough after creation.
     */
    public static volatile ApiClient instance;
    /**
     * Captured once from AppContextHolder when the singleton is built; later changes to
     * AppContextHolder.application do not reach this field.
     */
    public final Application application;

    public static ApiClient getInstance() {
        if (instance == null) {
            synchronized (ApiClient.class) {
                // The second null check inside the lock stops two threads that both passed the
                // first check from creating two instances.
                if (instance == null) {
                    ApiClient apiClient = new ApiClient();

                    instance = apiClient;
                }
            }
        }
        return instance;
    }

    public ApiClient() {
        Application application = AppContextHolder.application;

        this.application = application;
    }

    /**
     * Sends a GET for url through plainClient.enqueue and routes the outcome to callback via
     * RequestParams with a null class, whereas enqueueDownload passes a save path and enqueues on
     * the OkHttpClient directly.
     */
    public static void requestJson(String url, RequestCallback callback) {
        NetworkClientHolder client = NetworkClientHolder.getInstance(false);
        okhttp3.Request request = RequestFactory.buildGetRequest(url, null);
        RequestParams responseHandler = new RequestParams(callback, (Class<?>) null);
        client.plainClient.enqueue(request, responseHandler);
    }

    public final static void downloadTempImage(String url, String fileName, String path, DownloadCallback callback) {
        String urlPath = buildUrl(url, path);
        // The file goes in PathHelper's temp directory, under the name that i_2.j builds from
        // fileName and ".png".
        File fileWithName = new File(PathHelper.getTempDir(), androidx.activity.i_2.j(fileName, ".png"));
        enqueueDownload(callback, urlPath, fileWithName.getAbsolutePath());

    }

    public final void downloadPushResource(DownloadCallback callback, String filePath) {
        SharedPreferences prefs = application.getSharedPreferences("main", Context.MODE_PRIVATE);
        boolean useStagingServer = true;
        // The staging flag stays true only when the "main" preferences exist and hold
        // use_staging_server = true; a null preferences object selects the non-staging host.
        if (prefs == null || !prefs.getBoolean("use_staging_server", false)) {
            useStagingServer = false;
        }
        String storeServerUrl = getStoreServerUrl(application);
        // A store_server_url override wins; otherwise the staging flag picks the test host or the
        // CDN host, with no remote-config check here, unlike getStaticApiBaseUrl.
        String baseUrl = storeServerUrl != null ? storeServerUrl : useStagingServer ? "https://api-test.photoapp.example/api/v2" : "https://api-cdn.photoapp.example/api/v2";

        // The request path is the base plus one "push" segment, then the common query parameters,
        // e.g. a base ending in /api/v2 becomes .../api/v2/push?region=...
        Uri.Builder builder = Uri.parse(baseUrl).buildUpon().appendPath("push");
        appendCommonParams(builder);
        Uri uri = builder.build();
        String url = uri.toString();

        enqueueDownload(callback, url, filePath);
    }


    public final static String buildUrl(String baseUrl, String path) {
        Uri.Builder uriBuilder = Uri.parse(baseUrl).buildUpon();
        // appendEncodedPath takes path as already encoded, so "a/b/c.tflite" adds three segments
        // after the base's own path instead of one segment with escaped slashes.
        uriBuilder.appendEncodedPath(path);
        Uri uri = uriBuilder.build();
        return uri.toString();
    }

    /**
     * The "store_server_url" setting (system property, or the "main" preference of that name)
     * points the resource requests at another server, e.g. the local stand-in of
     * stubs/storeserver; null when unset.
     */
    public static String getStoreServerUrl(Application application) {
        // The system property is only the default; a stored preference of the same name replaces
        // it.
        String url = System.getProperty("store_server_url");
        SharedPreferences prefs = application.getSharedPreferences("main", Context.MODE_PRIVATE);
        if (prefs != null) {
            // Example: with the property set but the preference stored as "", getString returns ""
            // and the method returns null, so an empty preference turns the override off.
            url = prefs.getString("store_server_url", url);
        }
        // Both null and "" mean no override, so callers need only a null check.
        return url == null || url.isEmpty() ? null : url;
    }

    /**
     * Same order as getStaticApiBaseUrl, but the non-staging case always returns the direct API
     * host.
     */
    public static String getApiBaseUrl(Application application) {
        String storeServerUrl = getStoreServerUrl(application);
        if (storeServerUrl != null) {
            return storeServerUrl;
        }
        SharedPreferences prefs = application.getSharedPreferences("main", Context.MODE_PRIVATE);
        if (prefs == null || !prefs.getBoolean("use_staging_server", false)) {
            return "https://api.photoapp.example/api/v2";
        }
        return "https://api-test.photoapp.example/api/v2";
    }

    public static String getStaticApiBaseUrl(Application application) {
        String storeServerUrl = getStoreServerUrl(application);
        if (storeServerUrl != null) {
            return storeServerUrl;
        }
        SharedPreferences prefs = application.getSharedPreferences("main", Context.MODE_PRIVATE);
        if (prefs == null || !prefs.getBoolean("use_staging_server", false)) {
            // The remote flag defaults to true, so without remote config the CDN host is used;
            // false selects the direct API host. The override and staging cases never reach this
            // check.
            if (RemoteConfigManager2.getInstance().getBoolean("app_useServerStaticApiBaseUrl", true)) {
                return "https://api-cdn.photoapp.example/api/v2";
            }
            return "https://api.photoapp.example/api/v2";
        }
        return "https://api-test.photoapp.example/api/v2";
    }

    /**
     * Uri.Builder appends parameters in call order, so calling this twice on one builder adds
     * every parameter twice rather than replacing them.
     */
    public final void appendCommonParams(@NonNull Uri.Builder builder) {
        // The developer's pro-test switch, kept in the "main" preferences like the unpublished one.
        SharedPreferences mainPrefs = this.application.getSharedPreferences("main", 0);
        // A missing preferences object counts as pro-test off.
        boolean isProTest = mainPrefs != null && mainPrefs.getBoolean("is_pro_test_enabled", false);

        // Region and language go through defaultIfEmpty with "" as the fallback; country is
        // appended as the locale returns it.
        String region = StringUtils.defaultIfEmpty(TimeFormatHelper.getRegion(this.application), "");
        builder.appendQueryParameter("region", region);
        builder.appendQueryParameter("country", LocaleUtils.getLocale().getCountry());
        String language = StringUtils.defaultIfEmpty(LocaleUtils.getLocale().getLanguage(), "");
        builder.appendQueryParameter("language", language);
        Application application = this.application;
        SharedPreferences prefs = application.getSharedPreferences("main", Context.MODE_PRIVATE);
        // A missing preferences object sends include_unpublished=false.
        boolean includeUnpublished = prefs != null ? prefs.getBoolean("is_include_unpublished_enabled", false) : false;

        builder.appendQueryParameter("include_unpublished", String.valueOf(includeUnpublished));
        // TimeFormatHelper.appInfo must be non-null here; its count becomes app_version_code and
        // its name package_name.
        EditorOptions appInfo = TimeFormatHelper.appInfo;
        int count = appInfo.count;
        String versionCode = String.valueOf(count);
        builder.appendQueryParameter("app_version_code", versionCode);
        String packageName = appInfo.name;
        builder.appendQueryParameter("package_name", packageName);
        String proTestValue = isProTest ? "true" : "false";
        builder.appendQueryParameter("is_pro_test", proTestValue);
        // material_data_version is always the constant "2".
        builder.appendQueryParameter("material_data_version", "2");
    }

    /**
     * The model has a fixed remote path (on the store_server_url host when that is set). It is
     * saved as model.tflite in the data directory of dataType.
     */
    public final static void downloadBlurBackgroundModel(AssetsDirDataType dataType, DownloadCallback callback) {
        // Reads AppContextHolder.application directly rather than the singleton's field, so this
        // static path works without getInstance().
        String storeServerUrl = getStoreServerUrl(AppContextHolder.application);
        String url = buildUrl(storeServerUrl != null ? storeServerUrl : "https://resource.photoapp.example", "photoart/ai_models/blur_background/model.tflite");
        File dataDir = PathHelper.getDataDir(dataType);
        File modelFile = new File(dataDir, "model.tflite");
        enqueueDownload(callback, url, modelFile.getAbsolutePath());

    }

    public final static void enqueueDownload(RequestCallback requestCallback, String downloadUrl, String savePath) {
        NetworkClientHolder client = NetworkClientHolder.getInstance(false);
        okhttp3.Request request = RequestFactory.buildGetRequest(downloadUrl, null);
        // RequestParams carries both the save path and the callback into the FileDownloadCallback
        // built below.
        RequestParams responseHandler = new RequestParams(requestCallback, savePath);
        okhttp3.OkHttpClient okHttpClient = client.plainClient.okHttpClient;
        // With no OkHttpClient on plainClient nothing is sent and requestCallback is never called,
        // so the caller receives neither success nor failure.
        if (okHttpClient != null) {
            FileDownloadCallback fileResponseCallback = new FileDownloadCallback(responseHandler);
            okHttpClient.newCall(request).enqueue(fileResponseCallback);
        }
    }

    /**
     * Logger tagged with this class.
     */
    public static final Logger logger = Logger.create(ApiClient.class);
}
