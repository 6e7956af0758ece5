// Stand-in for HyBid's bitmap downloader (the SDK is not served): no ad image is ever requested, so a
// delivered bitmap has no listener.
package net.pubnative.lite.sdk.utils;

import android.graphics.Bitmap;

public final class PNBitmapDownloader {
    public static void a(PNBitmapDownloader downloader, Bitmap bitmap) {
    }

    public static void b(PNBitmapDownloader downloader, Exception error) {
    }
}
