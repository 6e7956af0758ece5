package app.ai.request;

import task.BaseRequest;

import com.welvelix.photoeditor.ai.request.RequestFeatureType;

/**
 * Detect请求
 *
 */
public final class DetectRequest extends BaseRequest {
    public final String version;

    public DetectRequest(String sourcePath) {
        super("gsam", sourcePath, RequestFeatureType.DETECT);
        version = "0.3";
    }
}
