// Stand-in for the Smaato SDK's com.smaato.sdk.core.linkhandler.IntentLauncher (not served): only what the program's merged dispatchers call;
// it does nothing (ads: no fill).
package com.smaato.sdk.core.linkhandler;

public final class IntentLauncher {
    public static void a(IntentLauncher launcher, android.content.Intent intent) {}
}
