// Stand-in for the AppLovin SDK's com.applovin.adview.AppLovinAdView (not served): only what the program's merged dispatchers call;
// it does nothing (ads: no fill).
package com.applovin.adview;

public class AppLovinAdView extends android.widget.FrameLayout {
    public AppLovinAdView(android.content.Context context) { super(context); }
}
