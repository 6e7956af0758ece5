// Stand-in for the Smaato SDK's com.smaato.sdk.core.network.interceptors.LoggingInterceptor (not served): writes a logged body on.
package com.smaato.sdk.core.network.interceptors;

import java.io.IOException;
import java.io.OutputStream;

public final class LoggingInterceptor {

    public static void a(OutputStream outputStream, byte[] body) {
        try {
            outputStream.write(body);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
