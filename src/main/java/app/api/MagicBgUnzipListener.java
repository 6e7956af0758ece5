/*
 * Final step of a magic background download, called by the extraction task that MagicBgDownloader
 * starts.
 */
package app.api;

import app.layout.task.FileOperationTask.FileOperationListener;

import download.DownloadCallback;

/**
 * Passes a magic background's extraction result to its callback: success with true, anything else
 * as failure.
 */
public final class MagicBgUnzipListener implements FileOperationListener {
    public final DownloadCallback callback;

    public MagicBgUnzipListener(DownloadCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onResult(int resultCode, boolean isSuccess) {
        DownloadCallback callback = this.callback;
        if (isSuccess) {
            // onDownloadComplete only ever gets true here, because failures go to onDownloadFailed
            // instead.
            callback.onDownloadComplete(true);
        } else {
            callback.onDownloadFailed();
        }
    }
}
