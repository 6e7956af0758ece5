/*
 * An immutable record of one segment. Every field is final and set by the one constructor, so a
 * changed config needs new instances. The threshold is a double, compared as such with the user's
 * average revenue.
 */
package app.ui.segment;

/**
 * One eCPM segment of the remote "EcpmSegments" config: users whose average interstitial revenue
 * exceeds ecpmThreshold get this segment's ad unit ids.
 */
public final class Segment {
    public final String name;
    public final double ecpmThreshold;
    public final String interstitialAdUnitId;
    public final String nativeAdUnitId;
    public final String bannerAdUnitId;
    public final String appOpenAdUnitId;
    /**
     * The ad unit ids and the fallback id are kept exactly as given; nothing here checks them for
     * null or empty.
     */
    public final String appOpenAdmobFallback;
    public final boolean appOpenAdmobAlwaysFallback;

    public Segment(String name, double ecpmThreshold, String interstitialAdUnitId, String nativeAdUnitId,
                   String bannerAdUnitId, String appOpenAdUnitId, String appOpenAdmobFallback,
                   boolean appOpenAdmobAlwaysFallback) {
        this.name = name;
        this.ecpmThreshold = ecpmThreshold;
        this.interstitialAdUnitId = interstitialAdUnitId;
        this.nativeAdUnitId = nativeAdUnitId;
        this.bannerAdUnitId = bannerAdUnitId;
        this.appOpenAdUnitId = appOpenAdUnitId;
        this.appOpenAdmobFallback = appOpenAdmobFallback;
        this.appOpenAdmobAlwaysFallback = appOpenAdmobAlwaysFallback;
    }
}
