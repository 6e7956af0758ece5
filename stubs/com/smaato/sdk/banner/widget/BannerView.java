// Stand-in for the Smaato SDK's com.smaato.sdk.banner.widget.BannerView (not served): a banner; the stand-in never fills one.
package com.smaato.sdk.banner.widget;

public class BannerView {

    public interface EventListener {
        void onAdTTLExpired(BannerView bannerView);
    }
}
