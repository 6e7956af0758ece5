// Stand-in for AppLovin's shaded ExoPlayer value com.applovin.impl.sd_2 (not served): its part f_2, rebuilt from a Bundle.
package com.applovin.impl;

import android.os.Bundle;

public final class sd_2 {

    public static final class f_2 {

        public static o2_2 b(Bundle bundle) {
            return new o2_2.FromBundle(bundle);
        }
    }
}
