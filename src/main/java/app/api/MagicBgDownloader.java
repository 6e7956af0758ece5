/*
 * Receives a magic background's network download. Progress and failure go straight to the material
 * listener. On success the listener is told first, then the archive is extracted into the item's
 * own folder on a background task. The outcome of the extraction reaches MagicBgUnzipListener,
 * which reports it to the download callback.
 */
package app.api;

import app.api.MaterialDownloader.MaterialDownloadListener;
import app.assets.PathHelper;
import app.layout.task.FileOperationTask;
import app.layout.task.FileOperationTask.FileOperationListener;

import com.welvelix.lib_network.okhttp.exception.OkHttpException;
import com.welvelix.photoeditor.components.effects.magicbg.data.MagicBgItemInfo;
import com.welvelix.photoeditor.main.model.AssetsDirDataType;

import app.net.DownloadCallback;

import java.io.File;

/**
 * Download callback for a magic background: forwards progress and failure, then extracts into the
 * background's data folder.
 */
public final class MagicBgDownloader implements DownloadCallback {
    public final MaterialDownloadListener listener;
    public final MagicBgItemInfo item;
    /**
     * Passed unchanged to FileOperationTask as its third argument.
     */
    public final int threadCount;
    public final FileOperationListener unzipListener;

    public MagicBgDownloader(MagicBgItemCallback listener, MagicBgItemInfo item, int threadCount, MagicBgUnzipListener unzipListener) {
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
        // The exception is dropped, because the listener's onFailure takes no details.
        listener.onFailure();
    }

    @Override
    public final void onSuccess(Object obj) {
        // The listener hears success before extraction starts, so here success means only that the
        // download finished.
        listener.onSuccess();
        // The download result must be a File; any other type throws ClassCastException.
        File src = (File) obj;
        String guid = item.guid;
        // Target is the magic-background data folder plus the item guid, one directory per item.
        File desFile = new File(PathHelper.getDataDir(AssetsDirDataType.MAGIC_BG), guid);
        // Extraction runs when the directory was newly created or already exists
        if (!desFile.mkdirs() && !desFile.isDirectory()) return;

        // This line is reached only when the folder exists; otherwise the method has returned
        // above and the unzip listener never hears a result.
        FileOperationTask task = new FileOperationTask(src.getAbsolutePath(), desFile.getAbsolutePath(), threadCount);
        // Wraps the listener so its onStart and onResult are passed on unchanged.
        task.listener = new FileOperationListener() {
            @Override
            public final void onResult(int resultCode, boolean isSuccess) {
                unzipListener.onResult(resultCode, isSuccess);
            }

            @Override
            public final void onStart() {
                unzipListener.onStart();
            }
        };
        // The extraction runs off the calling thread; its onStart and onResult reach the unzip
        // listener through the wrapper.
        app.task2.AsyncTaskRunner.execute(task, new Void[0]);
    }
}
