/*
 * Describes a hair color request tagged with provider "webui", holding an image path plus a
 * payload string stored as given.
 */
package ai.request;

import com.welvelix.photoeditor.ai.request.RequestFeatureType;

import ai.AiRequest;

public final class WebUiHairColorRequest extends AiRequest {
    public final String payload;

    public WebUiHairColorRequest(String imagePath, String payload) {
        super("webui", imagePath, RequestFeatureType.HAIR_COLOR);
        this.payload = payload;
    }
}
