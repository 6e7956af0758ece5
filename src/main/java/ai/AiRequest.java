/*
 * Holds the inputs shared by every AI request, and subclasses fix the feature type. The three
 * final fields are set once in the constructor, and reuseResult is the only mutable field. It is
 * false unless a caller sets it after construction.
 */
package ai;

import com.welvelix.photoeditor.ai.request.RequestFeatureType;

/**
 * One request to the AI service: the method (model or provider name), the image it works on (a
 * local path, or the url of an earlier result when reuseResult is set) and its feature type.
 */
public class AiRequest {

    public final String method;
    public final String imagePath;
    public final RequestFeatureType featureType;
    public boolean reuseResult;

    public AiRequest(String method, String imagePath, RequestFeatureType featureType) {
        this.method = method;
        this.imagePath = imagePath;
        this.featureType = featureType;
    }
}
