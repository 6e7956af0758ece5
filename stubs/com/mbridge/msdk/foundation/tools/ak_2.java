// Stand-in for Mintegral's screen helper com.mbridge.msdk.foundation.tools.ak_2 (not served): dp to px.
package com.mbridge.msdk.foundation.tools;

import android.content.Context;

public final class ak_2 {
    public static int a(Context context, float dp) {
        if (context == null) {
            return (int) dp;
        }
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
