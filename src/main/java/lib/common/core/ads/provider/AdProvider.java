/*
 * Base type that every network provider extends: it carries the unit it loads and a callback
 * through which it reports load results, clicks and closes to its presenter.
 */
package lib.common.core.ads.provider;

import android.content.Context;

import lib.common.core.ads.model.AdProviderEntity;

/**
 * One ad network's unit for one placement. A provider loads its ad and reports to the callback its presenter
 * sets; the ad networks are stand-ins here, so a load ends in onAdFailedToLoad (no fill).
 */
public abstract class AdProvider {

    public interface LoadCallback {
        void onAdLoaded();

        void onAdFailedToLoad(String error);

        void onAdClicked();

        void onAdClosed();
    }

    public final AdProviderEntity adProviderEntity;
    /**
     * AdPresenter sets this just before loadAd and sets it to null in its destroy.
     */
    public LoadCallback callback;

    public AdProvider(AdProviderEntity adProviderEntity) {
        this.adProviderEntity = adProviderEntity;
    }

    public AdProviderEntity getAdProviderEntity() {
        return adProviderEntity;
    }

    public abstract void loadAd(Context context);

    /**
     * AdPresenter.getLoadedProvider reads this before every show.
     */
    public abstract boolean isLoaded();

    public abstract void destroy();

    @Override
    public String toString() {
        // String.valueOf prints null for a null entity instead of throwing.
        return String.valueOf(adProviderEntity);
    }
}
