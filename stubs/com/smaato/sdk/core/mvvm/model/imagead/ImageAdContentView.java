// Stand-in for the Smaato SDK's image ad view (the SDK is not served): no image ad is ever shown
// (no fill), so there is no click to pass on.
package com.smaato.sdk.core.mvvm.model.imagead;

import android.view.View;

public final class ImageAdContentView {
    public static void b(ImageAdContentView adView, View.OnClickListener listener, View view) {
    }
}
