// Stand-in for the InMobi SDK's com.inmobi.media.v3_2 (not served): insets are not tracked.
package com.inmobi.media;

import android.content.Context;
import android.view.WindowInsets;

public final class v3_2 {

    public static void b(WindowInsets insets, Context context) {
    }
}
