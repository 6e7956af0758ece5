package app.api;

import app.layout.task.FileOperationTask.FileOperationListener;
import neon2.NeonDownloadCallback;

import download.ItemDownloadCallback;

/**
 * Passes a neon item's extraction result to its callback: success with true, anything else as
 * failure.
 */
public final class NeonUnzipListener implements FileOperationListener {
    public final ItemDownloadCallback callback;

    public NeonUnzipListener(NeonDownloadCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onResult(int resultCode, boolean isSuccess) {
        ItemDownloadCallback callback = this.callback;
        if (isSuccess) {
            callback.onSuccess(true);
        } else {
            callback.onFailure();
        }
    }
}
