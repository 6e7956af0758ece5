/*
 * Receives an OkHttp download, writes the body to the path given in the request parameters, and
 * reports back on the main thread. onResponse runs on OkHttp's thread, streams the body to the
 * file in 8 KB reads and sends a progress message after each read; the main-looper handler turns
 * these into onProgress calls. The final result is posted to the same handler, so progress,
 * success and failure all reach the listener on the main thread, and a null listener is ignored.
 */
package app.network.response;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.welvelix.lib_network.okhttp.exception.OkHttpException;

import app.net.DownloadCallback;
import request.RequestParams;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;


/**
 * 文件下载的处理响应的回调
 */
public final class FileDownloadCallback implements Callback {

    public final DownloadCallback listener; // 获取到请求结果的监听器
    public final String filePath; // 设置要保存的文件名
    public final Handler handler; // 切换线程

    public FileDownloadCallback(RequestParams requestParams) {
        this.listener = (DownloadCallback) requestParams.callback;
        this.filePath = requestParams.filePath;
        // Only message code 1 is handled; it carries the progress percent as an Integer in obj.
        this.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        if (listener != null) {
                            listener.onProgress((Integer) msg.obj);
                        }
                        break;
                }
            }
        };
    }

    @Override
    public void onFailure(@NonNull Call call, @NonNull IOException e) {
        // Network failures are reported with code -1 and the original exception.
        this.handler.post(() -> {
            if (listener != null) {
                listener.onFailure(new OkHttpException(-1, e));
            }
        });
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
        File file = null;
        FileOutputStream fos = null;
        InputStream is = null;
        byte[] buf = new byte[8192];
        try {
            // This is thrown inside the try, so a non-2xx status is caught below and ends as a
            // failure callback rather than leaving onResponse.
            if (!response.isSuccessful()) {
                response.close();
                throw new IOException("HTTP " + response.code());
            }
            // Creates the parent directories and an empty file first, so the stream opens on an
            // existing path.
            ensureFileExists(this.filePath);
            file = new File(this.filePath);
            fos = new FileOutputStream(file);

            ResponseBody responseBody = response.body();
            if (responseBody != null) {
                // Kept as a double so sum / contentLength is not integer division; OkHttp returns
                // -1 when the length is unknown.
                double contentLength = responseBody.contentLength(); // 文件的总长度
                is = responseBody.byteStream();
                long sum = 0L;
                int len;
                while ((len = is.read(buf)) != -1) {
                    fos.write(buf, 0, len);
                    sum += len;
                    int progress;
                    // Example: with 20000 bytes and a first read of 8192, progress is 8192 / 20000
                    // * 100 = 40.96, cast down to 40. An unknown length reports a fixed 4 after
                    // each read.
                    if (contentLength < 0) {
                        progress = 4;
                    } else {
                        progress = (int) (((double) sum / contentLength) * 100);
                    }
                    handler.obtainMessage(1, progress)
                            .sendToTarget();
                }
                fos.flush();
                // For an unknown length, a final 100 is sent once the stream is drained.
                if (contentLength < 0) { // -1：表示数据流已经读完，但总大小不知道，
                    handler.obtainMessage(1, 100).sendToTarget();
                }
            }
        } catch (Exception e) {
            // Any error in the try, including the HTTP status check, clears the result, so the
            // listener gets onFailure with code -1.
            file = null;
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        final File result = file;
        this.handler.post(() -> {
            if (listener == null) {
                return;
            }
            if (result != null) {
                listener.onSuccess(result);
            } else {
                listener.onFailure(new OkHttpException(-1, ""));
            }
        });
    }

    /**
     * 检查文件是否存在，不存在则创建。
     */
    public static void ensureFileExists(String filePath) {
        // Takes everything up to and including the last '/' as the directory to create.
        File tempFile = new File(filePath.substring(0, filePath.lastIndexOf("/") + 1));
        File file = new File(filePath);
        if (!tempFile.exists()) {
            tempFile.mkdirs();
        }
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
