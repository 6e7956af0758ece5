// Stand-in for the Smaato SDK's com.smaato.sdk.nativead.repository.NativeAdRepository (not served): only what the program's merged dispatchers call;
// it does nothing (ads: no fill).
package com.smaato.sdk.nativead.repository;

public final class NativeAdRepository {
    public static void s(android.widget.ImageView view, android.graphics.Bitmap bitmap) {}
}
