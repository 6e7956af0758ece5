/*
 * Links a watermark download to its unzip step. Progress and failure go to the material listener,
 * and a finished download is unpacked on a background task into the watermark data folder, under
 * the item's guid.
 */
package app.api;

import com.welvelix.lib_network.okhttp.exception.OkHttpException;
import com.welvelix.photoeditor.main.model.AssetsDirDataType;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.text.TextWatermarkData;

import java.io.File;

import app.assets.PathHelper;
import app.layout.task.FileOperationTask;
import app.task2.AsyncTaskRunner;

import app.net.DownloadCallback;

/**
 * Bridges a network download to the material listener, then unzips the downloaded archive into a
 * per-item watermark folder.
 */
public final class TextWatermarkDownloadCallback implements DownloadCallback {
    public final MaterialDownloader.MaterialDownloadListener listener;
    public final FileOperationTask.FileOperationListener unzipListener;
    public final TextWatermarkData watermarkData;
    /**
     * Passed unchanged to FileOperationTask as its third argument, as MagicBgDownloader passes its
     * threadCount.
     */
    public final int style;

    /**
     * The constructor takes the concrete listener classes, but the fields keep only their
     * interfaces.
     */
    public TextWatermarkDownloadCallback(TextWatermarkDownloadListener downloadListener, TextWatermarkData data, int styleValue, WatermarkDownloadCallback fileListener)
    {
        listener=downloadListener;
        watermarkData=data;
        style=styleValue;
        unzipListener=fileListener;
    }

    @Override
    public void onProgress(int progress) {
        // With no listener the progress value is dropped.
        if (listener != null) {
            listener.onProgress(progress);
        }
    }

    @Override
    public void onFailure(OkHttpException e) {
        // The exception is dropped, because the listener's onFailure takes no details.
        if (listener != null) {
            listener.onFailure();
        }
    }

    /**
     * The listener hears success before the unzip starts, so success here means only that the
     * download finished; unzip results reach unzipListener.
     */
    @Override
    public void onSuccess(Object o) {
        if (listener != null) {
            listener.onSuccess();
        }

        // Assumes the download result is a File; any other type throws ClassCastException here.
        File downloadFile = (File) o;
        // For guid "abc" the archive goes into the "abc" subfolder of the watermark data folder.
        File outDir = new File(PathHelper.getDataDir(AssetsDirDataType.WATERMARK), watermarkData.getGuid());
        // The result of mkdirs is ignored; an existing folder is reused and its files may be
        // overwritten by the unzip.
        outDir.mkdirs();
        FileOperationTask unzipTask = new FileOperationTask(downloadFile.getAbsolutePath(), outDir.getAbsolutePath(), style);
        // The listener is set before execute so that it can hear onStart.
        unzipTask.listener = unzipListener;
        AsyncTaskRunner.execute(unzipTask, new Void[0]);
    }
}
