/*
 * Callback for network requests: an untyped result on success, an OkHttpException on failure.
 */
package app.net;

import com.welvelix.lib_network.okhttp.exception.OkHttpException;

public interface RequestCallback {
    void onSuccess(Object data);

    void onFailure(OkHttpException failure);
}
