// Stand-in for Google datatransport's TransportRuntime under its shrunk name i9.w_2 (not on the build): its uploader
// keeps the upload requests, as nothing is sent from here.
package i9;

import java.util.ArrayList;
import java.util.List;

public final class w_2 {
    private static final w_2 INSTANCE = new w_2();

    public final Uploader d = new Uploader();

    public static w_2 a() {
        return INSTANCE;
    }

    public static final class Uploader {
        public final List<Object> requested = new ArrayList<>();

        public void a(Object context, int attempt) {
            requested.add(context);
        }
    }
}
