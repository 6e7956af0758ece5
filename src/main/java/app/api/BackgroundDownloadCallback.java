/*
 * Handles the network callbacks for one background group download. Progress and failure are posted
 * as a BackgroundStateEvent on the default EventBus and passed on to the optional material
 * listener. Success hands the downloaded archive to a FileOperationTask that extracts it into the
 * group's folder under the background data directory. The final DOWNLOADED or UN_DOWNLOAD event is
 * posted only when that task reports back, and the optional unzip listener then gets the same
 * result. Either listener may be null, and every call to one is guarded.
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
import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.BackgroundItemGroup;

import java.io.File;

import app.net.DownloadCallback;

import app.event.banner.BackgroundStateEvent;

public final class BackgroundDownloadCallback implements DownloadCallback {
    /**
     * Its guid names the extraction folder, and every state event posted here carries this group.
     */
    public final BackgroundItemGroup group;
    public final MaterialDownloadListener listener;
    /**
     * Passed through unchanged to FileOperationTask, which decides what it means.
     */
    public final int threadCount;
    public final FileOperationListener unzipListener;

    public BackgroundDownloadCallback(BackgroundItemGroup backgroundItemGroup, final MaterialDownloadListener materialDownloadListener, final int threadCount, final FileOperationListener fileOperationListener) {
        this.group = backgroundItemGroup;
        this.listener = materialDownloadListener;
        this.threadCount = threadCount;
        this.unzipListener = fileOperationListener;
    }

    @Override
    public final void onProgress(int progress) {
        // The event is posted before the listener check, so subscribers see the percentage even
        // when no listener was given.
        org.greenrobot.eventbus.EventBus.getDefault().post(new BackgroundStateEvent(this.group, DownloadState.DOWNLOADING, progress));
        MaterialDownloadListener materialDownloadListener = this.listener;
        if (materialDownloadListener != null) {
            materialDownloadListener.onProgress(progress);
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        // The listener hears success as soon as the file has arrived, before extraction starts, so
        // it can't tell whether the unzip worked; only unzipListener learns that.
        MaterialDownloadListener materialDownloadListener = this.listener;
        if (materialDownloadListener != null) {
            materialDownloadListener.onSuccess();
        }
        // The target is <background data dir>/<guid>; the result of mkdirs is not checked, so an
        // existing folder is reused.
        File desFile = new File(PathHelper.getDataDir(AssetsDirDataType.BACKGROUND), this.group.getGuid());
        desFile.mkdirs();
        // obj is expected to be the downloaded File; any other type throws ClassCastException on
        // this cast.
        FileOperationTask task = new FileOperationTask(((File) obj).getAbsolutePath(), desFile.getAbsolutePath(), this.threadCount);
        task.listener = new FileOperationListener() {
            @Override
            public final void onResult(int resultCode, boolean isSuccess) {
                if (isSuccess) {
                    // A successful extraction marks the group DOWNLOADED at 100, while any failure
                    // resets it to UN_DOWNLOAD at 0.
                    org.greenrobot.eventbus.EventBus.getDefault().post(new BackgroundStateEvent(BackgroundDownloadCallback.this.group, DownloadState.DOWNLOADED, 100));
                } else {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new BackgroundStateEvent(BackgroundDownloadCallback.this.group, DownloadState.UN_DOWNLOAD, 0));
                }
                // The state event is posted before the unzip listener is called, so subscribers
                // already see the new state when it runs.
                FileOperationListener fileOperationListener2 = BackgroundDownloadCallback.this.unzipListener;
                if (fileOperationListener2 != null) {
                    fileOperationListener2.onResult(resultCode, isSuccess);
                }
            }

            @Override
            public final void onStart() {
                FileOperationListener fileOperationListener2 = BackgroundDownloadCallback.this.unzipListener;
                if (fileOperationListener2 != null) {
                    fileOperationListener2.onStart();
                }
            }
        };
        // Hands the task to AsyncTaskRunner; the listener above receives onStart and onResult from
        // the task.
        AsyncTaskRunner.execute(task, new Void[0]);
    }

    @Override
    public final void onFailure(OkHttpException okHttpException) {
        // A network failure posts UN_DOWNLOAD with progress 0, the same state that a failed
        // extraction posts.
        org.greenrobot.eventbus.EventBus.getDefault().post(new BackgroundStateEvent(this.group, DownloadState.UN_DOWNLOAD, 0));
        MaterialDownloadListener materialDownloadListener = this.listener;
        if (materialDownloadListener != null) {
            materialDownloadListener.onFailure();
        }
    }
}
