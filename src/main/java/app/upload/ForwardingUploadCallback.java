/*
 * Passes upload results on to the OssUploadTask given at construction, which is held as a
 * ResultCallback. Both onFailure and onSuccess do nothing when that delegate is null.
 */
package app.upload;

import app.ai.polling.OssUploadTask;

import app.callback2.ResultCallback;

import com.welvelix.lib_network.okhttp.exception.OkHttpException;

public final class ForwardingUploadCallback implements ResultCallback {

    public final ResultCallback delegate;

    public ForwardingUploadCallback(OssUploadTask ossUploadTask) {
        this.delegate = ossUploadTask;
    }

    @Override
    public final void onFailure() {
        ResultCallback callback = this.delegate;
        if (callback != null) {
            new OkHttpException(17, "get oss info failed");
            callback.onFailure();
        }
    }

    @Override
    public final void onSuccess() {
        ResultCallback callback = this.delegate;
        if (callback != null) {
            // Success is forwarded with no data attached.
            callback.onSuccess();
        }
    }
}
