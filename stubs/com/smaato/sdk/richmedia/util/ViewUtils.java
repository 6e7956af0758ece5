// Stand-in for the Smaato SDK's com.smaato.sdk.richmedia.util.ViewUtils (not served): takes a view
// out of its parent.
package com.smaato.sdk.richmedia.util;

import android.view.View;
import android.view.ViewGroup;

public final class ViewUtils {
    public static void removeFromParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
