package app.ai.request;

import ai.AiRequest;

import com.welvelix.photoeditor.ai.request.RequestFeatureType;

public final class RemoveRequest extends AiRequest {
    public final String sourcePath;

    public final String modelVersion;
    public final boolean hasMask;
    public final boolean useOriginalSize;
    public final String token;

    public RemoveRequest(String method, String sourcePath, String maskPath, String modelVersion,
                         String requestId, boolean useOriginalSize){
        super(method, maskPath, RequestFeatureType.REMOVE);
        this.sourcePath = sourcePath;
        this.modelVersion = modelVersion;
        hasMask = false;
        this.useOriginalSize = useOriginalSize;
        token = requestId;
    }

}
