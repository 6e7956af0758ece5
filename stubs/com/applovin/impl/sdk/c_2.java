// Stand-in for the AppLovin SDK's internal com.applovin.impl.sdk.c_2 (not served): its listener types only.
package com.applovin.impl.sdk;

public final class c_2 {

    /** A listener the SDK registers; the stand-in never calls it. */
    public static class a_2 {
    }

    public interface b_2 {
        void a(a_2 listener);
    }
}
