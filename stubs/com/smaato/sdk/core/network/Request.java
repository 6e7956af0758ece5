// Stand-in for the Smaato SDK's com.smaato.sdk.core.network.Request (not served): a request body writes itself to a stream.
package com.smaato.sdk.core.network;

import java.io.IOException;
import java.io.OutputStream;

public interface Request {

    /** Writes a byte body to the request's stream. */
    static void a(OutputStream outputStream, byte[] bytes) throws IOException {
        outputStream.write(bytes);
    }

    interface Body {
        void writeTo(OutputStream outputStream) throws IOException;
    }
}
