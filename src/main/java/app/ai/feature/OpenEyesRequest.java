/*
 * Describes an open-eyes task with the fixed model name "open_eyes"; it declares no public fields,
 * so buildParams sends only the common values.
 */
package app.ai.feature;

import ai.AiRequest;

import com.welvelix.photoeditor.ai.request.RequestFeatureType;

/**
 * AI open-eyes request on the image at the given path.
 */
public final class OpenEyesRequest extends AiRequest {

    public OpenEyesRequest(String imagePath) {
        super("open_eyes", imagePath, RequestFeatureType.OPEN_EYES);
    }
}
