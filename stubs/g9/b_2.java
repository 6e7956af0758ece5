// Stand-in for Firebase datatransport's CctTransportBackend under its shrunk name g9.b_2 (Firebase is not on the
// build): the JSON encoder (a) and read timeout (g) that its upload step uses, its request (a_2) and response (b_3).
package g9;

import java.net.URL;

public final class b_2 {
    public final vd.d_2 a = new vd.d_2();
    public final int g;

    public b_2(int readTimeout) {
        this.g = readTimeout;
    }

    /** One upload: where to (a), the batched log request (b) and the API key (c, may be null). */
    public static final class a_2 {
        public final URL a;
        public final h9.g_2 b;
        public final String c;

        public a_2(URL url, h9.g_2 body, String apiKey) {
            this.a = url;
            this.b = body;
            this.c = apiKey;
        }
    }

    /** The upload's answer: HTTP status, the redirect target, and the delay the server asks before the next upload. */
    public static final class b_3 {
        public final int a;
        public final URL b;
        public final long c;

        public b_3(int status, URL redirect, long nextRequestMillis) {
            this.a = status;
            this.b = redirect;
            this.c = nextRequestMillis;
        }
    }
}
