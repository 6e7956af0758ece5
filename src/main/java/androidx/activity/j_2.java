/*
 * The request code b maps to a key through registry.a, and an unknown code ends the run with no
 * effect. The key then decides between direct delivery and storage in registry.f.
 */
package androidx.activity;

import contract.ResultContract;

// Delivers an immediate activity result to its registered callback, or keeps it as a pending result.
public final class j_2 implements Runnable {
    public final ComponentActivity$a d;
    public final int b;
    public final ResultContract.ImmediateResult c;

    public j_2(ComponentActivity$a componentActivity$a, int i, ResultContract.ImmediateResult immediateResult) {
        this.d = componentActivity$a;
        this.b = i;
        this.c = immediateResult;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object obj = this.c.value;
        androidx.activity.result.f_2 registry = this.d;
        String str = (String) registry.a.get(this.b);
        if (str != null) {
            androidx.activity.result.f_2.a_2 registryWrapper = (androidx.activity.result.f_2.a_2) registry.e.get(str);
            if (registryWrapper != null) {
                androidx.activity.result.a_2 callback = registryWrapper.a;
                if (callback != null) {
                    // Delivery happens only while the key is still in registry.d. Removing the key
                    // there means a later run for the same key delivers nothing instead of
                    // delivering twice.
                    if (registry.d.remove(str)) {
                        callback.b(obj);
                    }
                    return;
                }
            }
            // Reached when the key has no wrapper or the wrapper has no callback: the value is
            // parked in f under the key, and the key is removed from g.
            registry.g.remove(str);
            registry.f.put(str, obj);
        }
    }
}
