// Stand-in for AppLovin's shaded ExoPlayer Bundleable under its shrunk name com.applovin.impl.o2_2 (not served): a
// value rebuilt from a Bundle by its creator (a_2).
package com.applovin.impl;

import android.os.Bundle;

public interface o2_2 {

    interface a_2 {
        o2_2 a(Bundle bundle);
    }

    /** A value that the stand-in rebuilds: it keeps the bundle that it came from. */
    final class FromBundle implements o2_2 {
        public final Bundle bundle;

        public FromBundle(Bundle bundle) {
            this.bundle = bundle;
        }
    }
}
