/*
 * Implemented by the app; AdPresenter calls at most one of these per load.
 */
package lib.common.core.ads.presenter;

/** The app's callback on a presenter's load. */
public interface AdPresenterCallback {
    void onAdLoaded(String provider);

    void onAdError();
}
