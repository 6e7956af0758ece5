// Stand-in for the Facebook SDK's com.facebook.internal.f0_2 (not served): only what the program's merged dispatchers call;
// it does nothing (ads: no fill).
package com.facebook.internal;

public class f0_2 {
    /** The SDK's dialog: nothing is shown, so cancelling does nothing. */
    public void cancel() {}
}
