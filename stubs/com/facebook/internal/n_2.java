// Stand-in for the Facebook SDK's fetched app settings com.facebook.internal.n_2 (not in the build).
package com.facebook.internal;

public final class n_2 {
    public String o;
}
