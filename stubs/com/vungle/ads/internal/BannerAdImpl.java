// Stand-in for the Vungle SDK's com.vungle.ads.internal.BannerAdImpl (the SDK is not served);
// no banner is ever loaded (no fill).
package com.vungle.ads.internal;

public final class BannerAdImpl {
}
