/*
 * A request for the AI cutout feature, tagged RequestFeatureType.CUTOUT, with a file path and URL.
 */
package photoeditor.ai.cutout;

import ai.AiRequest;

import com.welvelix.photoeditor.ai.request.RequestFeatureType;

/**
 * 抠图任务
 */
public final class CutoutRequest extends AiRequest {

    public CutoutRequest(String filePath, String url) {
        super(filePath, url, RequestFeatureType.CUTOUT);
    }
}
