/*
 * Holds the edge-length bounds and base64 size cap for images sent to the AI server.
 */
package com.welvelix.photoeditor.ai.remove.utils;

public enum ImageSizeLimit {

    //向服务器上传的最大图片边长
    AI_SUPPORT_MAX_IMAGE_SIZE(64, 2048, 8*1024*1024);

    private final int minSize;
    private final int maxSize;
    private final int base64Size;
    ImageSizeLimit(int minSize, int maxSize, int base64Size) {
        this.minSize = minSize;
        this.maxSize = maxSize;
        this.base64Size = base64Size;
    }

    public int getBase64Size() {
        return base64Size;
    }

    public int getMaxSize() {
        return maxSize;
    }

    public int getMinSize() {
        return minSize;
    }
}
