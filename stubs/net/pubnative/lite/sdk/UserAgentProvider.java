// Stand-in for the HyBid SDK's net.pubnative.lite.sdk.UserAgentProvider (not served): only what the program's merged dispatchers call;
// it does nothing (ads: no fill).
package net.pubnative.lite.sdk;

public final class UserAgentProvider {
    public static void a(UserAgentProvider provider, android.content.Context context, android.content.SharedPreferences preferences) {}
}
