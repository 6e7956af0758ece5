/* Stand-in for Google's User Messaging Platform (com.google.android.ump:user-messaging-platform), which the Maven
 * registry does not serve. Its consent server cannot be reached here: every request answers with an error, the
 * consent status stays unknown and no form is available. */
package com.google.android.ump;

import androidx.annotation.NonNull;

public final class FormError {
    public static final class ErrorCode {
        public static final int INTERNAL_ERROR = 1;
        public static final int INTERNET_ERROR = 2;
        public static final int INVALID_OPERATION = 3;
        public static final int TIME_OUT = 4;

        private ErrorCode() {
        }
    }

    private final int errorCode;
    private final String message;

    public FormError(int errorCode, @NonNull String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    @NonNull
    public String getMessage() {
        return message;
    }
}
