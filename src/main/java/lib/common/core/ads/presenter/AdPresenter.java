/*
 * Runs a placement's load as a chain. loadAd marks the presenter as loading, arms the optional
 * timeout on the main thread and calls loadProvider for index 0. Each provider's failure callback
 * calls loadProvider for the next index, and the first success records loadedIndex and tells the
 * callback and the listener. Every step checks the isLoading and isDestroyed flags, so results
 * that arrive after a success, a timeout or destroy are dropped. Subclasses read getLoadedProvider
 * to show the ad and call beforeShowAd first.
 */
package lib.common.core.ads.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import app.log2.Logger;
import lib.common.core.ads.model.AdRequest;
import lib.common.core.ads.provider.AdProvider;

/**
 * Loads one placement's ad: tries its providers in order until one loads, within loadTimeout, then tells the
 * listener which provider has an ad to show.
 */
public abstract class AdPresenter {
    public static final Logger logger = new Logger("AdPresenter");

    /** The app's callback that also hears when the ad is shown. */
    public interface AdCallback extends AdPresenterCallback {
        void onAdShown();
    }

    public final Context context;
    public final AdRequest adPresenterEntity;
    public final AdProvider[] adProviders;
    /**
     * Set by the host before a show; subclasses that draw into it refuse to show while it is null.
     */
    public ViewGroup adContainer;
    /**
     * In milliseconds. A value of 0 or less arms no timeout, so the chain waits on every provider.
     */
    public long loadTimeout;
    public PresenterListener adPresenterListener;
    public AdPresenterCallback callback;
    public boolean isDestroyed;
    public boolean isLoading;
    public boolean isAdShown;
    /**
     * Index of the provider that loaded, or -1 while none has; each loadAd resets it.
     */
    public int loadedIndex = -1;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Runs on the main looper. The isLoading check turns a run that races a success into a no-op.
     */
    private final Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            if (isLoading) {
                logger.warn("Load timeout, " + adPresenterEntity);
                onLoadFailed();
            }
        }
    };

    public AdPresenter(Context context, AdRequest adPresenterEntity, AdProvider[] adProviders) {
        this.context = context;
        this.adPresenterEntity = adPresenterEntity;
        this.adProviders = adProviders;
    }

    /** Starts loading; a host that attaches its container loads at once. */
    public void attach(Context context) {
        loadAd(context);
    }

    public void loadAd(Context context) {
        if (isDestroyed) {
            logger.warn("Presenter is destroyed, cancel loadAd: " + adPresenterEntity);
            return;
        }
        if (isLoading) {
            logger.debug("Already loading: " + adPresenterEntity);
            return;
        }
        isLoading = true;
        // Clears the previous result, so getLoadedProvider returns null until this load succeeds.
        loadedIndex = -1;
        if (loadTimeout > 0) {
            handler.postDelayed(timeoutRunnable, loadTimeout);
        }
        loadProvider(context, 0);
    }

    private void loadProvider(final Context context, final int index) {
        if (!isLoading || isDestroyed) {
            return;
        }
        // An index past the end means every provider failed: with three providers, failures at 0,
        // 1 and 2 lead here at index 3.
        if (index >= adProviders.length) {
            onLoadFailed();
            return;
        }
        final AdProvider provider = adProviders[index];
        // Replaces any earlier callback, so only this load's chain hears the provider.
        provider.callback = new AdProvider.LoadCallback() {
            @Override
            public void onAdLoaded() {
                // A provider that answers after a timeout or destroy is ignored, and loadedIndex
                // stays -1.
                if (!isLoading || isDestroyed) {
                    return;
                }
                isLoading = false;
                loadedIndex = index;
                handler.removeCallbacks(timeoutRunnable);
                String providerName = provider.getAdProviderEntity().providerName;
                logger.debug("Ad loaded, provider: " + provider);
                if (callback != null) {
                    callback.onAdLoaded(providerName);
                }
                if (adPresenterListener != null) {
                    adPresenterListener.showAd(providerName);
                }
            }

            @Override
            public void onAdFailedToLoad(String error) {
                logger.debug("Failed to load " + provider + ": " + error);
                // There is no isLoading check here; the check at the top of loadProvider stops the
                // chain once loading has ended.
                loadProvider(context, index + 1);
            }

            @Override
            public void onAdClicked() {
                if (adPresenterListener != null) {
                    adPresenterListener.onAdClicked();
                }
            }

            @Override
            public void onAdClosed() {
                if (adPresenterListener != null) {
                    adPresenterListener.onAdClosed();
                }
            }
        };
        logger.debug("Load ad, provider: " + provider);
        provider.loadAd(context);
    }

    private void onLoadFailed() {
        isLoading = false;
        handler.removeCallbacks(timeoutRunnable);
        if (callback != null) {
            callback.onAdError();
        }
        if (adPresenterListener != null) {
            adPresenterListener.onAdFailed();
        }
    }

    /**
     * Needs both a recorded index and the provider's own isLoaded, so an ad the provider no longer
     * holds yields null.
     */
    public AdProvider getLoadedProvider() {
        if (loadedIndex < 0 || loadedIndex >= adProviders.length) {
            return null;
        }
        AdProvider provider = adProviders[loadedIndex];
        return provider.isLoaded() ? provider : null;
    }

    public void beforeShowAd(AdProvider adProvider, String scene) {
        isAdShown = true;
        logger.debug("Show ad of " + adProvider + (scene == null ? "" : ", scene: " + scene));
    }

    public void destroy(Context context) {
        isDestroyed = true;
        isLoading = false;
        // Passing null removes every pending message, the timeout included.
        handler.removeCallbacksAndMessages(null);
        for (AdProvider provider : adProviders) {
            // Callbacks are cleared before destroy so that nothing the providers report reaches
            // this presenter. isDestroyed is never reset, so loadAd refuses from now on.
            provider.callback = null;
            provider.destroy();
        }
        adPresenterListener = null;
        callback = null;
    }

    public void release(Context context) {
        destroy(context);
    }
}
