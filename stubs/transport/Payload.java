// Stand-in for Firebase transport's EncodedPayload (not in the build), under the name that the program's merged
// dispatcher uses: an event's bytes and their encoding.
package transport;

import encoding.Encoding;

public final class Payload {
    public final Encoding encoding;
    public final byte[] bytes;

    public Payload(Encoding encoding, byte[] bytes) {
        // No null check here, unlike EncodedPayload, which throws NullPointerException on null.
        this.encoding = encoding;
        this.bytes = bytes;
    }
}
