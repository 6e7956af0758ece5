package app.ai.request;

import ai.AiRequest;

import com.welvelix.photoeditor.ai.request.RequestFeatureType;

public final class RemoveRequest extends AiRequest {
    public final String sourcePath;

    public final String modelVersion;
    public final boolean hasMask;
    public final boolean useOriginalSize;
    public final String token;
    /** The area to remove: a PNG mask (opaque where to remove), Base64-encoded. */
    public final String mask;

    public RemoveRequest(String method, String sourcePath, String mask, String modelVersion,
                         String requestId, boolean useOriginalSize){
        // The photo is what gets uploaded; the mask travels with the request.
        super(method, sourcePath, RequestFeatureType.REMOVE);
        this.sourcePath = sourcePath;
        this.modelVersion = modelVersion;
        this.mask = mask;
        hasMask = mask != null && !mask.isEmpty();
        this.useOriginalSize = useOriginalSize;
        token = requestId;
    }

}
