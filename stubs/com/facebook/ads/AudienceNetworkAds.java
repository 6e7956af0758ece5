/* Stand-in for Meta Audience Network (com.facebook.android:audience-network-sdk). The registry serves 5.x, but its
 * classes.jar only loads the SDK from assets/audience_network.dex, which cannot run on the JVM; so nothing is
 * started here, and the mediation gets no fill from this network. */
package com.facebook.ads;

import android.content.Context;

import androidx.annotation.NonNull;

public final class AudienceNetworkAds {
    private AudienceNetworkAds() {
    }

    public static void initialize(@NonNull Context context) {
    }

    public static boolean isInitialized(@NonNull Context context) {
        return false;
    }
}
