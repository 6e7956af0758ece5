package app.api;

import app.layout.task.FileOperationTask.FileOperationListener;

import download.ItemDownloadCallback;

/**
 * Passes a frame's extraction result to its callback: success with true, anything else as failure.
 */
public final class FrameUnzipListener implements FileOperationListener {
    public final ItemDownloadCallback callback;

    public FrameUnzipListener(ItemDownloadCallback callback) {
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
