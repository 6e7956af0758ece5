// Stand-in for AppLovin's shaded ExoPlayer value com.applovin.impl.ph_2 (not served): rebuilt from a Bundle.
package com.applovin.impl;

import android.os.Bundle;

public final class ph_2 {

    public static o2_2 b(Bundle bundle) {
        return new o2_2.FromBundle(bundle);
    }
}
