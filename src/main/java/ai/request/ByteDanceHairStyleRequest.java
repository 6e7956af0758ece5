/*
 * Describes a hair style request tagged with provider "byte_dance", holding an image path plus a
 * payload string stored as given.
 */
package ai.request;

import com.welvelix.photoeditor.ai.request.RequestFeatureType;

import ai.AiRequest;

public final class ByteDanceHairStyleRequest extends AiRequest {
    public final String payload;

    public ByteDanceHairStyleRequest(String imagePath, String payload) {
        super("byte_dance", imagePath, RequestFeatureType.HAIR_STYLE);
        this.payload = payload;
    }
}
