/*
 * Handles the download of one sticker group's file and then processes it into the group's sticker
 * data directory. Each stage is posted as a DownloadProgressEvent on the default EventBus and also
 * forwarded to an optional MaterialDownloadListener, while the file task's start and result go to
 * an optional FileOperationListener. A finished download is not yet DOWNLOADED: that state is
 * posted only when the FileOperationTask reports success, and a failed task posts UN_DOWNLOAD with
 * progress 0.
 */
package app.api;

import app.api.MaterialDownloader.MaterialDownloadListener;
import app.assets.PathHelper;
import app.layout.task.FileOperationTask;
import app.layout.task.FileOperationTask.FileOperationListener;
import app.task2.AsyncTaskRunner;

import com.welvelix.lib_network.okhttp.exception.OkHttpException;
import com.welvelix.photoeditor.main.model.AssetsDirDataType;
import com.welvelix.photoeditor.main.model.DownloadState;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.sticker.StickerItemGroup;

import java.io.File;

import app.net.DownloadCallback;

import app.event.banner.DownloadProgressEvent;

public final class StickerDownloadCallback implements DownloadCallback {
    public final StickerItemGroup group;
    public final MaterialDownloadListener listener;
    /**
     * Passed unchanged to FileOperationTask as its third argument.
     */
    public final int threadCount;
    public final FileOperationListener unzipListener;

    public StickerDownloadCallback(StickerItemGroup group, MaterialDownloadListener listener, int threadCount, FileOperationListener unzipListener) {
        this.group = group;
        this.listener = listener;
        this.threadCount = threadCount;
        this.unzipListener = unzipListener;
    }

    @Override
    public final void onProgress(int progress) {
        org.greenrobot.eventbus.EventBus.getDefault().post(new DownloadProgressEvent(group, DownloadState.DOWNLOADING, progress));
        MaterialDownloadListener listener = this.listener;
        if (listener != null) {
            listener.onProgress(progress);
        }
    }

    @Override
    public final void onFailure(OkHttpException exception) {
        // Failure posts UN_DOWNLOAD with progress 0 so receivers drop any partial progress.
        org.greenrobot.eventbus.EventBus.getDefault().post(new DownloadProgressEvent(group, DownloadState.UN_DOWNLOAD, 0));
        MaterialDownloadListener listener = this.listener;
        if (listener != null) {
            listener.onFailure();
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        MaterialDownloadListener listener = this.listener;
        if (listener != null) {
            // Runs before the file task starts, so it signals only that the download finished.
            listener.onSuccess();
        }
        // Target is the sticker data directory plus the group's guid; mkdirs creates missing
        // parents and its result is not checked, so an existing directory is reused.
        File desFile = new File(PathHelper.getDataDir(AssetsDirDataType.STICKER), group.getGuid());
        desFile.mkdirs();
        // obj must be the downloaded File; any other type throws ClassCastException here.
        FileOperationTask task = new FileOperationTask(((File) obj).getAbsolutePath(), desFile.getAbsolutePath(), threadCount);
        // The listener is attached before AsyncTaskRunner.execute so it is in place when the task
        // runs.
        task.listener = new FileOperationListener() {
            @Override
            public final void onResult(int resultCode, boolean isSuccess) {
                if (isSuccess) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new DownloadProgressEvent(group, DownloadState.DOWNLOADED, 100));
                } else {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new DownloadProgressEvent(group, DownloadState.UN_DOWNLOAD, 0));
                }
                FileOperationListener listener2 = unzipListener;
                if (listener2 != null) {
                    listener2.onResult(resultCode, isSuccess);
                }
            }

            @Override
            public final void onStart() {
                FileOperationListener listener = unzipListener;
                if (listener != null) {
                    listener.onStart();
                }
            }
        };
        AsyncTaskRunner.execute(task, new Void[0]);
    }
}
