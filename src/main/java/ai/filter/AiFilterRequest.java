/*
 * Builds the AI filter form of AiRequest from an image path and a style name. It adds code and
 * label fields that the base request lacks, and leaves reuseResult at its default of false.
 */
package ai.filter;

import com.welvelix.photoeditor.ai.request.RequestFeatureType;

import ai.AiRequest;

public final class AiFilterRequest extends AiRequest {
    public final String code;
    public final String label;

    public AiFilterRequest(String originalImagePath, String style) {
        // Passes null as the first argument; only the image path and feature type are supplied.
        super(null, originalImagePath, RequestFeatureType.AI_FILTER);
        // The code is fixed for every filter request; only the label varies with the chosen style.
        this.code = "4_5";
        this.label = style;
    }
}
