// Stand-in for HyBid's net.pubnative.lite.sdk.models.NativeAd (the SDK is not served): no native ad is
// ever loaded (no fill), so a click has no ad whose target it would open.
package net.pubnative.lite.sdk.models;

import android.view.View;

public class NativeAd {
    public void onNativeClick(View view) {
    }
}
