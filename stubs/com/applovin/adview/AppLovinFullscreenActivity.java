// Stand-in for the AppLovin SDK's com.applovin.adview.AppLovinFullscreenActivity (not served): only what the program's merged dispatchers call;
// it does nothing (ads: no fill).
package com.applovin.adview;

public class AppLovinFullscreenActivity extends android.app.Activity {
    public static void a(AppLovinFullscreenActivity activity, Long delayMillis) {}
}
