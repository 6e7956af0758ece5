/*
 * Holds a request's prompt, feature type and callback in untyped fields. The first constructor
 * sets all three. The others store a RequestCallback in featureType and leave callback null; only
 * the String variant sets a prompt. featureType may therefore hold either a RequestFeatureType or
 * a RequestCallback, and readers must check which.
 */
package app.net;

import com.welvelix.photoeditor.ai.request.RequestFeatureType;

import app.network.NetworkCallback;

public final class AiRequest {

    public final Object callback;

    public final String prompt;

    public final Object featureType;

    public AiRequest(String prompt, RequestFeatureType type, NetworkCallback callback) {
        this.prompt = prompt;
        this.featureType = type;
        this.callback = callback;
    }

    public AiRequest(RequestCallback cus) {
        this.callback = null;
        this.prompt = null;
        this.featureType = cus;
    }

    public AiRequest(RequestCallback cus, int i) {
        this.prompt = null;
        this.featureType = cus;
        this.callback = null;
    }

    public AiRequest(RequestCallback cus, String prompt) {
        this.callback = null;
        this.featureType = cus;
        this.prompt = prompt;
    }
}
