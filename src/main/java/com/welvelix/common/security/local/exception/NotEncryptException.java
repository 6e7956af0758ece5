/*
 * An IOException for a file that is not encrypted, with the given path appended to its message.
 */
package com.welvelix.common.security.local.exception;

import android.support.v4.media.session.StringConcatHelper;

import java.io.IOException;

public class NotEncryptException extends IOException{
    public NotEncryptException(String filepath){
        super(StringConcatHelper.e("File is not encrypted. Path:", filepath));
    }
}
