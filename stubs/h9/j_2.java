// Stand-in for Firebase datatransport's LogResponse under its shrunk name h9.j_2 (not on the build): the server's
// "nextRequestWaitMillis" (a).
package h9;

import android.util.JsonReader;

import java.io.IOException;
import java.io.Reader;

public final class j_2 {
    public final long a;

    public j_2(long nextRequestWaitMillis) {
        this.a = nextRequestWaitMillis;
    }

    /** Reads the response object; a missing field means no wait. */
    public static j_2 a(Reader reader) throws IOException {
        JsonReader json = new JsonReader(reader);
        try {
            json.beginObject();
            while (json.hasNext()) {
                if ("nextRequestWaitMillis".equals(json.nextName())) {
                    return new j_2(json.nextLong());
                }
                json.skipValue();
            }
            // A missing field gives a zero wait here; the library's LogResponse throws IOException
            // instead.
            return new j_2(0L);
        } finally {
            json.close();
        }
    }
}
