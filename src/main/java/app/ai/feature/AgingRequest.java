/*
 * Describes an aging task for ImageProcessCenter: the caller picks the model name and passes the
 * age step as a string.
 */
package app.ai.feature;

import ai.AiRequest;

import com.welvelix.photoeditor.ai.request.RequestFeatureType;

/**
 * AI age request: the model makes the face in the image older or younger by the given step.
 */
public final class AgingRequest extends AiRequest {
    /**
     * buildParams sends this public field under the key "parameter" exactly as given; a null value
     * leaves the key out.
     */
    public final String parameter;

    public AgingRequest(String modelName, String imagePath, String parameter) {
        super(modelName, imagePath, RequestFeatureType.AI_AGING);
        this.parameter = parameter;
    }
}
