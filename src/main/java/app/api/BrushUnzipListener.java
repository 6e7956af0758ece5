/*
 * Turns the extraction result of a picture-brush download into the download callback: success
 * reports completion with true, failure reports a failed download, and onStart does nothing.
 */
package app.api;

import app.layout.task.FileOperationTask.FileOperationListener;

import download.DownloadCallback;


public final class BrushUnzipListener implements FileOperationListener {
    public final DownloadCallback callback;

    public BrushUnzipListener(DownloadCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onResult(int resultCode, boolean isSuccess) {
        // Only the boolean decides the outcome; resultCode is ignored, and callback must not be
        // null.
        DownloadCallback callback = this.callback;
        if (isSuccess) {
            callback.onDownloadComplete(true);
        } else {
            callback.onDownloadFailed();
        }
    }
}
