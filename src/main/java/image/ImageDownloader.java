/*
 * Starts an asynchronous image download into a new file in the app's temp directory, named after
 * the current time in milliseconds with a ".png" suffix. The request goes through the plain client
 * of NetworkClientHolder, and FileDownloadCallback receives the response with the caller's
 * callback and the target path. downloadImage is static, so the singleton from getInstance holds
 * no state and is not needed to call it.
 */
package image;

import app.net.DownloadCallback;
import request.RequestParams;

import java.io.File;

import app.assets.PathHelper;
import app.network.RequestFactory;
import app.network.response.FileDownloadCallback;

import app.network2.NetworkClientHolder;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * 图片下载工具
 */
public final class ImageDownloader {

    public static void downloadImage(String resultImageUrl, DownloadCallback callback) {
        String filePath = new File(PathHelper.getTempDir(), System.currentTimeMillis() + ".png").getAbsolutePath();
        NetworkClientHolder okHttpManager = NetworkClientHolder.getInstance(false);
        Request request = RequestFactory.buildGetRequest(resultImageUrl, null);
        RequestParams downloadRequest = new RequestParams(callback, filePath);
        OkHttpClient client = okHttpManager.plainClient.okHttpClient;
        // Nothing is downloaded while the client is not set up
        if (client != null) {
            client.newCall(request).enqueue(new FileDownloadCallback(downloadRequest));
        }
    }

    public static volatile ImageDownloader instance = null;

    /**
     * Double-checked locking over a volatile field, like the other singletons here.
     */
    public static ImageDownloader getInstance() {
        if (instance == null) {
            synchronized (ImageDownloader.class) {
                if (instance == null) {
                    instance = new ImageDownloader();
                }
            }
        }
        return instance;
    }

}
