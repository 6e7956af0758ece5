// Stand-in for Vungle's tracking-pixel sender (the SDK is not served): no ad is ever shown, so
// there is no pixel to send and a send attempt does nothing.
package com.vungle.ads.internal.network;

public class TpatSender {
    public static void b(TpatSender sender, String url) {
    }
}
