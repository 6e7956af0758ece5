/*
 * Runs a frame download. Progress and failure go straight to the FrameItemCallback. On success,
 * the downloaded archive is extracted by a FileOperationTask into the folder that
 * PathHelper.getFrameFile gives for the item's guid, and the FrameUnzipListener receives the
 * task's start and result. Neither listener is null-checked, so both must be supplied.
 */
package app.api;

import app.api.MaterialDownloader.MaterialDownloadListener;
import app.assets.PathHelper;
import app.layout.task.FileOperationTask;
import app.layout.task.FileOperationTask.FileOperationListener;
import app.task2.AsyncTaskRunner;

import com.welvelix.lib_network.okhttp.exception.OkHttpException;
import com.welvelix.photoeditor.components.frame.bean.FrameItemInfo;

import app.net.DownloadCallback;

import java.io.File;

public final class FrameDownloader implements DownloadCallback {
    public final MaterialDownloadListener listener;
    public final FrameItemInfo item;
    public final int threadCount;
    public final FileOperationListener unzipListener;

    public FrameDownloader(FrameItemCallback listener, FrameItemInfo item, int threadCount, FrameUnzipListener unzipListener) {
        this.listener = listener;
        this.item = item;
        this.threadCount = threadCount;
        this.unzipListener = unzipListener;
    }

    @Override
    public final void onProgress(int progress) {
        listener.onProgress(progress);
    }

    @Override
    public final void onFailure(OkHttpException exception) {
        listener.onFailure();
    }

    @Override
    public final void onSuccess(Object obj) {
        // Success is announced before extraction, and FrameItemCallback ignores it, so completion
        // reaches the caller only through unzipListener.
        listener.onSuccess();
        File src = (File) obj;
        // If the folder is missing and can't be created, the method returns silently and neither
        // listener hears any result.
        File desFile = PathHelper.getFrameFile(item.getGuid());
        // Extraction only runs when the directory exists or was newly created
        if (!desFile.mkdirs() && !desFile.isDirectory()){ return; }
        FileOperationTask task = new FileOperationTask(src.getAbsolutePath(), desFile.getAbsolutePath(), threadCount);
        task.listener = new FileOperationListener() {
            @Override
            public final void onResult(int resultCode, boolean isSuccess) {
                // Results are passed through unchanged, and the unguarded call needs unzipListener
                // to be non-null.
                unzipListener.onResult(resultCode, isSuccess);
            }

            @Override
            public final void onStart() {
                unzipListener.onStart();
            }
        };
        AsyncTaskRunner.execute(task, new Void[0]);
    }
}
