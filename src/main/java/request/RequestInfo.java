/*
 * Bundles the three values an AI task request needs. The references are final, so each instance
 * always points to the same endpoint, parameter object and feature type.
 */
package request;

import app.network.RequestParams;

import com.welvelix.photoeditor.ai.request.RequestFeatureType;

/**
 * The task request of one AI request: where it is posted, its parameters (the uploaded image's uri
 * is added once the upload is done) and its feature type.
 */
public final class RequestInfo {

    public final String endpoint;
    /**
     * This is app.network.RequestParams, which is imported explicitly. The explicit import shadows
     * the RequestParams class of this package.
     */
    public final RequestParams params;
    public final RequestFeatureType featureType;

    public RequestInfo(String endpoint, RequestParams params, RequestFeatureType featureType) {
        this.endpoint = endpoint;
        this.params = params;
        this.featureType = featureType;
    }
}
