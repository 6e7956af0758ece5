/*
 * Does for text watermarks what BackgroundDownloadListener does for backgrounds, but shows its own
 * toast and accepts a null context as well as a null callback.
 */
package app.api;

import android.content.Context;
import android.widget.Toast;

import com.welvelix.photoeditor.main.model.DownloadState;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.text.TextWatermarkData;

import download.DownloadCallback;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * Progress of one text watermark's download, passed on to the text panel's callback. A failed
 * download puts the watermark back to not downloaded and tells the user; success is reported once
 * the archive is unpacked, by the unzip listener.
 */
public final class DownloadCallback2 implements MaterialDownloader.MaterialDownloadListener {
    public final DownloadCallback callback;
    public final TextWatermarkData data;
    public final Context context;

    public DownloadCallback2(DownloadCallback callback, TextWatermarkData data, Context context) {
        this.callback = callback;
        this.data = data;
        this.context = context;
    }

    @Override
    public final void onFailure() {
        // The state is reset first, whatever else is null, so the watermark can always be
        // downloaded again.
        data.setDownloadState(DownloadState.UN_DOWNLOAD);
        if (callback != null) {
            callback.onDownloadFailed();
        }
        if (context != null) {
            // Without a context the user sees no toast; the callback has already been told.
            Toast.makeText(context, R.string.dialogs_download_failed, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onProgress(int progress) {
        if (callback != null) {
            // Progress is tagged with the watermark's guid; with no callback it is dropped.
            callback.onDownloadProgress(progress, data.getGuid());
        }
    }

    @Override
    public final void onSuccess() {
    }
}
