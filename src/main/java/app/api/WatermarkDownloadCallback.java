/*
 * Finishes a text-watermark download after extraction. On success, the watermark is marked
 * DOWNLOADED, its guid is added to the sorted set stored under "watermark", and the optional
 * callback is told of completion. On failure, it is marked UN_DOWNLOAD and the callback hears
 * nothing.
 */
package app.api;

import app.assets.SortedSetPrefs;
import com.welvelix.photoeditor.main.model.DownloadState;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.text.TextWatermarkData;

import download.DownloadCallback;


import app.layout.task.FileOperationTask.FileOperationListener;

import java.util.TreeSet;

public final class WatermarkDownloadCallback implements FileOperationListener {
    public final TextWatermarkData watermark;
    public final DownloadCallback callback;

    public WatermarkDownloadCallback(TextWatermarkData watermark, DownloadCallback callback) {
        this.watermark = watermark;
        this.callback = callback;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onResult(int result, boolean success) {
        TextWatermarkData watermark = this.watermark;
        if (success) {
            watermark.setDownloadState(DownloadState.DOWNLOADED);
            String guid = watermark.getGuid();
            // The guid is saved by a read, add and write of the whole set; because it is a
            // TreeSet, a guid already present is not added twice.
            TreeSet<String> set = SortedSetPrefs.readSet("watermark");
            set.add(guid);
            SortedSetPrefs.writeSet("watermark", set);
            DownloadCallback callback = this.callback;
            if (callback != null) {
                callback.onDownloadComplete(true);
            }
        } else {
            // Failure leaves the stored set untouched and ignores the result code.
            watermark.setDownloadState(DownloadState.UN_DOWNLOAD);
        }
    }
}
