// Stand-in for Firebase's thread factory under its shrunk name cd.a_2 (Firebase is not on the build): the priority and
// the optional strict-mode policy its threads run with.
package cd;

import android.os.StrictMode;

public final class a_2 {
    public final int d;
    public final StrictMode.ThreadPolicy f;

    public a_2(int priority, StrictMode.ThreadPolicy policy) {
        this.d = priority;
        this.f = policy;
    }
}
