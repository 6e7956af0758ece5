/*
 * Request callback for material tracking posts: success only writes a debug line to
 * MaterialTracker's logger, and failure is ignored.
 */
package app.api;

import com.welvelix.lib_network.okhttp.exception.OkHttpException;

import app.net.RequestCallback;

public final class MaterialTrackCallback implements RequestCallback {
    @Override
    public final void onSuccess(Object retObj) {
        MaterialTracker.logger.debug("postMaterialTrackRequest onSuccess ");
    }

    @Override
    public final void onFailure(OkHttpException exception) {
    }
}
