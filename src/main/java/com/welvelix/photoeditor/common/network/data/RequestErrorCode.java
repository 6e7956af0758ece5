/*
 * A single constant pairs a numeric code with a short English tip; both are fixed at declaration
 * and read back through getters.
 */
package com.welvelix.photoeditor.common.network.data;

/**
 * Error codes the app reports for requests that got no answer from a server.
 */
public enum RequestErrorCode {

    /**
     * The image upload failed before the storage server answered.
     */
    ERROR_CODE_400405(400405, "upload image failed");

    private final int errorCode;
    private final String errorCodeTip;

    RequestErrorCode(int errorCode, String errorCodeTip) {
        this.errorCode = errorCode;
        this.errorCodeTip = errorCodeTip;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorCodeTip() {
        return errorCodeTip;
    }
}
