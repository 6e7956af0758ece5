/*
 * Checked exception that carries an int code and an untyped payload, both readable back through
 * the getters.
 */
package com.welvelix.lib_network.okhttp.exception;

/**
 * A failed request of the network layer: an error code (negative for local failures such as -1
 * no response, -2 no data, -3 bad JSON, -4 cancelled; else the server's or SDK's code) and the
 * message or the cause that came with it.
 */
public class OkHttpException extends Exception {

    private static final long serialVersionUID = 1L;

    private final int errorCode;
    private final Object errorMsg;

    public OkHttpException(int errorCode, Object errorMsg) {
        // A Throwable payload also becomes the cause. Any other payload, including null, only
        // supplies the message through String.valueOf: for example, (-3, null) gives the message
        // "null" and no cause.
        super(String.valueOf(errorMsg), errorMsg instanceof Throwable ? (Throwable) errorMsg : null);
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public Object getErrorMsg() {
        return errorMsg;
    }

    @Override
    public String toString() {
        return "OkHttpException{errorCode=" + errorCode + ", errorMsg=" + errorMsg + '}';
    }
}
