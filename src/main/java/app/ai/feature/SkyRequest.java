/*
 * Describes a sky task with the fixed model name "sky"; the chosen sky travels as its one extra
 * field.
 */
package app.ai.feature;

import ai.AiRequest;

import com.welvelix.photoeditor.ai.request.RequestFeatureType;

/**
 * AI sky request: the sky of the image is replaced by the chosen sky model.
 */
public final class SkyRequest extends AiRequest {
    /**
     * buildParams sends this under the key "skyId"; a null value leaves the key out.
     */
    public final String skyId;

    public SkyRequest(String imagePath, String skyId) {
        super("sky", imagePath, RequestFeatureType.AI_SKY);
        this.skyId = skyId;
    }
}
