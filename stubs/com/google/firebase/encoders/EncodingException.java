// Stand-in for Firebase's com.google.firebase.encoders.EncodingException (firebase-encoders is not on the build).
package com.google.firebase.encoders;

public final class EncodingException extends RuntimeException {
    public EncodingException(String message) {
        super(message);
    }
}
