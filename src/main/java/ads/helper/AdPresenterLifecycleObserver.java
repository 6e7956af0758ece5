/*
 * Ties the banner held by an AdPresenter to a lifecycle owner. Resume and pause are forwarded to
 * the banner, and on destroy the banner is destroyed and the reference cleared; any other
 * lifecycle event is ignored.
 */
package ads.helper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.velvotra.core.AdsManager;

public final class AdPresenterLifecycleObserver implements LifecycleEventObserver {

    public final AdPresenter presenter;

    public AdPresenterLifecycleObserver(AdPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        switch (event) {
            case ON_RESUME:
                AdPresenter.logger.debug("LifecycleOwner is resumed: AdPresenter.resume()");
                // The banner may be absent, either never created or already cleared by ON_DESTROY,
                // so each case checks for null.
                AdsManager.BannerAdPresenter iAdPresenter = presenter.bannerAdPresenter;
                if (iAdPresenter != null) {
                    iAdPresenter.resume();
                }
                break;
            case ON_PAUSE:
                AdPresenter.logger.debug("LifecycleOwner is paused: AdPresenter.pause()");
                iAdPresenter = presenter.bannerAdPresenter;
                if (iAdPresenter != null) {
                    iAdPresenter.pause();
                }
                break;
            case ON_DESTROY:
                AdPresenter.logger.debug("LifecycleOwner is destroyed: NativeAdHelper start destroyAd");
                AdPresenter.logger.debug("destroyAd");
                iAdPresenter = presenter.bannerAdPresenter;
                if (iAdPresenter != null) {
                    iAdPresenter.destroy();
                    // Clearing the field after destroy makes any later event skip the banner
                    // instead of calling into a destroyed one.
                    presenter.bannerAdPresenter = null;
                }
                break;
            default:
                break;
        }
    }
}
