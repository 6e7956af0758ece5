/*
 * An IOException for a file that is already encrypted, with the given path at the end of its
 * message.
 */
package com.welvelix.common.security.local.exception;

import android.support.v4.media.session.StringConcatHelper;

import java.io.IOException;

public class AlreadyEncryptException extends IOException {
    public AlreadyEncryptException(String filepath) {
        super(StringConcatHelper.e("File is already encrypted. Path:", filepath));
    }
}
