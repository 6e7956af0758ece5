/*
 * Describes a lipstick request tagged with provider "tencent", holding an image path plus a
 * payload string stored as given.
 */
package ai.request;

import com.welvelix.photoeditor.ai.request.RequestFeatureType;

import ai.AiRequest;

public final class TencentLipstickRequest extends AiRequest {
    public final String payload;

    public TencentLipstickRequest(String imagePath, String payload) {
        super("tencent", imagePath, RequestFeatureType.LIPSTICK);
        this.payload = payload;
    }
}
