// Stand-in for the Facebook SDK's com.facebook.internal.FeatureManager (not in the build): its callback is told whether
// a feature is on (a_2).
package com.facebook.internal;

public final class FeatureManager {

    public interface a_2 {
        void l(boolean enabled);
    }
}
