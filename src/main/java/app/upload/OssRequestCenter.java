/*
 * A process-wide request center for OSS uploads, created lazily by getInstance and shared by all
 * callers. It holds the current OSS info, client and upload task. It also holds a main-looper
 * handler whose queue the upload callbacks clear when a result arrives, and a helper that deletes
 * uploaded files only from the cache temp folder.
 */
package app.upload;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import base.BaseRequestCenter;

import app.log2.AppContextHolder;
import app.log2.Logger;

import java.io.File;

import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

public final class OssRequestCenter extends BaseRequestCenter {

    public static final Logger LOGGER = new Logger("OssRequestCenter");

    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a partly
     * built instance.
     */
    public static volatile OssRequestCenter instance;

    public volatile OssInfo ossInfo;

    public volatile OSSClient ossClient;

    public OSSAsyncTask<PutObjectResult> uploadTask;

    public final Handler handler = new Handler(Looper.getMainLooper());

    public OssRequestCenter() {
        super(2);
    }

    /**
     * Deletes the file only when it lies inside the cache "temp" folder.
     */
    public static void deleteTempFile(OssRequestCenter ossRequestCenter, File file) {
        ossRequestCenter.getClass();
        String absolutePath = new File(AppContextHolder.context.getCacheDir(), "temp").getAbsolutePath();
        // Files outside cacheDir/temp are kept: cache/temp/up.jpg is deleted but files/up.jpg is
        // not, and a missing file is skipped.
        if (!file.exists() || !file.getAbsolutePath().startsWith(absolutePath)) {
            return;
        }
        LOGGER.debug("==> delete file path:" + file.getAbsolutePath());
        file.delete();
    }

    @NonNull
    public static OssRequestCenter getInstance() {
        if (instance == null) {
            synchronized (OssRequestCenter.class) {
                if (instance == null) {
                    instance = new OssRequestCenter();
                }
            }
        }
        return instance;
    }

    public final void clearHandlerMessages() {
        Logger logger = LOGGER;
        logger.debug("clear handler message");
        Handler handler = this.handler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }
}
