/*
 * Chosen per AdRequest and AdProviderEntity; these names appear in their log strings.
 */
package lib.common.core.ads.presenter;

/** The kinds of ad a placement can show. */
public enum AdType {
    Splash,
    Interstitial,
    RewardedVideo,
    NativeAndBanner,
    Feeds,
    FeedsVideo
}
