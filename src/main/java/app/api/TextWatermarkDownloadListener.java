/*
 * Forwards download progress and failure for one text watermark to an optional DownloadCallback,
 * tagging progress with the watermark's guid.
 */
package app.api;

import android.content.Context;

import app.assets.UiUtils;
import com.welvelix.photoeditor.main.model.DownloadState;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.text.TextWatermarkData;
import download.DownloadCallback;
import editor.text.panel.TextWatermarkCallback;

public final class TextWatermarkDownloadListener implements MaterialDownloader.MaterialDownloadListener {

    /**
     * May be null; each use copies it to a local and checks it first.
     */
    public final DownloadCallback listener;
    public final TextWatermarkData watermarkData;
    public final Context context;

    public TextWatermarkDownloadListener(DownloadCallback textWatermarkCallback, TextWatermarkData textWatermarkData, Context context) {
        this.listener = textWatermarkCallback;
        this.watermarkData = textWatermarkData;
        this.context = context;
    }

    @Override
    public final void onProgress(int progress) {
        DownloadCallback downloadCallback = this.listener;
        if (downloadCallback != null) {
            downloadCallback.onDownloadProgress(progress, watermarkData.getGuid());
        }
    }

    @Override
    public final void onFailure() {
        // State is reset and the toast shown before the callback runs, so the callback already
        // sees UN_DOWNLOAD.
        watermarkData.setDownloadState(DownloadState.UN_DOWNLOAD);
        UiUtils.showDownloadFailedToast(context);
        DownloadCallback downloadCallback = this.listener;
        if (downloadCallback != null) {
            downloadCallback.onDownloadFailed();
        }
    }

    /**
     * Empty: on success the watermark's state is left as it was and the callback is not told.
     */
    @Override
    public final void onSuccess() {
    }
}
