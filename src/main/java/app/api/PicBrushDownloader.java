/*
 * Runs a picture-brush download. Progress and failure go straight to the PicBrushItemCallback. On
 * success, the downloaded archive is extracted by a FileOperationTask into <graffiti data
 * dir>/<guid>, and the BrushUnzipListener receives the task's start and result. Neither listener
 * is null-checked, so both must be supplied.
 */
package app.api;

import app.api.MaterialDownloader.MaterialDownloadListener;
import app.assets.PathHelper;
import app.layout.task.FileOperationTask;
import app.layout.task.FileOperationTask.FileOperationListener;

import com.welvelix.lib_network.okhttp.exception.OkHttpException;
import com.welvelix.photoeditor.components.graffiti.data.PicBrushItemInfo;
import com.welvelix.photoeditor.main.model.AssetsDirDataType;

import app.net.DownloadCallback;

import java.io.File;

public final class PicBrushDownloader implements DownloadCallback {
    /**
     * Declared as the interface type, but the constructor only ever assigns a PicBrushItemCallback
     * here.
     */
    public final MaterialDownloadListener listener;
    public final PicBrushItemInfo item;
    public final int threadCount;
    public final FileOperationListener unzipListener;

    public PicBrushDownloader(PicBrushItemCallback listener, PicBrushItemInfo item, int threadCount, BrushUnzipListener unzipListener) {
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
        // Success is announced before extraction, and PicBrushItemCallback ignores it, so
        // completion is reported only after unpacking, through unzipListener.
        this.listener.onSuccess();
        File src = (File) obj;
        String guid = item.guid;
        // If this folder is missing and mkdirs fails, the method returns and no listener hears any
        // result.
        File desFile = new File(PathHelper.getDataDir(AssetsDirDataType.GRAFFITI), guid);
        // Extraction runs when the directory exists already or could be created
        if (!desFile.isDirectory() && !desFile.mkdirs()){ return; }
        FileOperationTask task = new FileOperationTask(src.getAbsolutePath(), desFile.getAbsolutePath(), threadCount);
        task.listener = new FileOperationListener() {
            @Override
            public final void onResult(int resultCode, boolean isSuccess) {
                // Passes the result through unchanged; unzipListener must not be null.
                unzipListener.onResult(resultCode, isSuccess);
            }

            @Override
            public final void onStart() {
                unzipListener.onStart();
            }
        };
        // The task reports through the wrapper above, which passes both events on.
        app.task2.AsyncTaskRunner.execute(task, new Void[0]);
    }
}
