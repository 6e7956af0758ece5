// Stand-in for Firebase Crashlytics' CrashlyticsNativeComponentDeferredProxy under its shrunk name ed.c_2 (not on the
// build): holds the native component once it is available.
package ed;

import java.util.concurrent.atomic.AtomicReference;

public final class c_2 {
    public final AtomicReference<a_2> b = new AtomicReference<>(null);
}
