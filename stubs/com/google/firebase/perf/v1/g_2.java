// Stand-in for Firebase Performance's metric proto under its shrunk name com.google.firebase.perf.v1.g_2 (not in the
// build): the stand-in records no metrics, so it serializes to no bytes.
package com.google.firebase.perf.v1;

public final class g_2 {

    public byte[] toByteArray() {
        return new byte[0];
    }
}
