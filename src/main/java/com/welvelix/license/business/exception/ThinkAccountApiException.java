/*
 * Defines the checked exception that account API calls throw, carrying an optional numeric error
 * code next to the message and cause. Server-side codes sit in the 400xxx range and client-side
 * license and email checks in the 101xx range. Callers compare getErrorCode() against these
 * constants, and isUserTokenInvalidErrro groups the three codes that mean the user's key or token
 * can no longer be used.
 */
package com.welvelix.license.business.exception;

/**
 * Error returned by the think account api.
 */
public class ThinkAccountApiException extends Exception {
    private static final long serialVersionUID = 475022994858770424L;

    public static final int ERROR_EMAIL_BIND_TOO_MUCH = 400108;
    /**
     * The email has not been verified.
     */
    public static final int CLIENT_ERROR_EMALIL_NOT_VERIFIED = 10103;
    public static final int ERROR_EMAIL_VERIFY_CODE_INVALID = 400109;

    public static final int ERROR_PAY_ORDER_PRICE_INVALID = 400505;
    public static final int ERROR_PAY_STATUS_NOT_COMPLETED = 400506;
    public static final int ERROR_ORDER_CREATE_ALREADY_PURCHASED = 400507;

    /**
     * Token 无效
     */
    public static final int ERROR_USER_TOKEN_INVALID = 400102;

    /**
     * user key 被拒绝
     */
    public static final int ERROR_USER_KEY_REJECTED = 400101;

    /**
     * user key 无效
     */
    public static final int ERROR_USER_KEY_INVALID = 400100;

    /**
     * 密码不匹配
     */
    public static final int ERROR_USER_PASSWD_INVALID = 400103;

    public static final int ERROR_ALIPAY_PAY_ORDER_ID_INVALID = 400803;

    public static final int ERROR_LICENSE_PLAY_PRO_KEY_BIND_ACCOUNT_EXIST = 400903;
    public static final int ERROR_LICENSE_PLAY_PRO_KEY_NOT_BIND = 400904;
    public static final int ERROR_LICENSE_TRIAL_ALREADY_CREATED = 400905;
    public static final int ERROR_PLAY_PURCHASE_TOKEN_INVALID = 400906;

    /**
     * License signature is invalid.
     */
    public static final int CLIENT_ERROR_LICENSE_SIGNATURE_INVALID = 10101;

    /**
     * License format is invalid.
     */
    public static final int CLIENT_ERROR_LICENSE_FORMAT_INVALID = 10102;

    /**
     * Stays -1 when a constructor without an errorCode argument is used, so -1 means no code was
     * supplied; no constant here uses that value.
     */
    private int mErrorCode = -1;

    /**
     * Whether the error code means the user key or token is no longer valid.
     */
    public static boolean isUserTokenInvalidErrro(int errorCode) {
        // True only for 400100, 400101 and 400102; 400103 (password mismatch) returns false even
        // though it sits in the same range.
        return errorCode == ERROR_USER_KEY_INVALID
                || errorCode == ERROR_USER_KEY_REJECTED
                || errorCode == ERROR_USER_TOKEN_INVALID;
    }


    public ThinkAccountApiException(String detailMessage) {
        super(detailMessage);
    }

    /**
     * Wraps another exception as the cause; the error code stays -1.
     */
    public ThinkAccountApiException(Exception e) {
        super(e);
    }

    public ThinkAccountApiException(String detailMessage, int errorCode) {
        super(detailMessage);
        mErrorCode = errorCode;
    }

    public ThinkAccountApiException(String detailMessage, Exception e) {
        super(detailMessage, e);
    }

    public ThinkAccountApiException(String detailMessage, Exception e, int errorCode) {
        super(detailMessage, e);
        mErrorCode = errorCode;
    }

    public int getErrorCode() {
        return mErrorCode;
    }
}
