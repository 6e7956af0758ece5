// Stand-in for AppLovin's shaded ExoPlayer value com.applovin.impl.l6_2 (not served): its part d_2, rebuilt from a Bundle.
package com.applovin.impl;

import android.os.Bundle;

public final class l6_2 {

    public static final class d_2 {

        public static o2_2 d(Bundle bundle) {
            return new o2_2.FromBundle(bundle);
        }
    }
}
