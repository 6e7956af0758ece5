/*
 * Fixes the feature type to ENHANCE and passes the model name through as method, adding no fields
 * of its own.
 */
package ai.request;

import ai.AiRequest;

import com.welvelix.photoeditor.ai.request.RequestFeatureType;

/**
 * Enhance request: the chosen enhance model works on the image at the given path or url.
 */
public final class EnhanceRequest extends AiRequest {

    public EnhanceRequest(String modelName, String imagePath) {
        super(modelName, imagePath, RequestFeatureType.ENHANCE);
    }
}
