// Stand-in for the Verve (PubNative) SDK's MRAIDNativeFeatureProvider (not served): no MRAID ad runs, so a native
// feature asked for by an ad has nothing to act on.
package net.pubnative.lite.sdk.mraid.nativefeature;

public final class MRAIDNativeFeatureProvider {
    public static void a(MRAIDNativeFeatureProvider provider, String url) {
    }
}
