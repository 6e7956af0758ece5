// Stand-in for a Facebook SDK internal g7.j_2 (not in the build): a feature that is switched on once; the stand-in
// only keeps that it was.
package g7;

import java.util.concurrent.atomic.AtomicBoolean;

public final class j_2 {
    public static final AtomicBoolean b = new AtomicBoolean(false);

    public static void a() {
    }
}
