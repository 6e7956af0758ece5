/*
 * Set on AdPresenter as adPresenterListener; it receives the load results and the clicks and
 * closes forwarded from the provider callback.
 */
package lib.common.core.ads.presenter;

/** What the screen hosting a presenter hears about its ad. */
public interface PresenterListener {
    /** An ad of the named provider is loaded and may be shown now. */
    void showAd(String provider);

    void onAdFailed();

    void onAdClicked();

    void onAdClosed();
}
