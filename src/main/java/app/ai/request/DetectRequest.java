/*
 * Request for the DETECT feature on one source path, sent with a fixed method name and version
 * string.
 */
package app.ai.request;

import ai.AiRequest;

import com.welvelix.photoeditor.ai.request.RequestFeatureType;

/**
 * Detect请求
 *
 */
public final class DetectRequest extends AiRequest {
    public final String version;

    public DetectRequest(String sourcePath) {
        super("gsam", sourcePath, RequestFeatureType.DETECT);
        version = "0.3";
    }
}
