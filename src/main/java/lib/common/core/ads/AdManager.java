/*
 * Keeps one process-wide registry of ad network factories and turns a placement into a presenter.
 * Callers register factories with registerProviderFactory, then call one of the create methods.
 * Each create method goes through createProviders, which first asks isAdEnabled and then
 * getAdProviders, so a presenter is built only when at least one factory returns a provider. The
 * map's registration order sets the order of the provider array, and AdPresenter tries the
 * providers in that order.
 */
package lib.common.core.ads;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.log2.Logger;
import lib.common.core.ads.model.AdRequest;
import lib.common.core.ads.presenter.AdType;
import lib.common.core.ads.presenter.InterstitialAdPresenter;
import lib.common.core.ads.presenter.NativeAndBannerAdPresenter;
import lib.common.core.ads.presenter.RewardedAd;
import lib.common.core.ads.provider.AdProvider;

/**
 * The ad library's entry: the ad networks registered (by name) and the providers they make for a placement.
 * A placement is enabled only when some network is registered.
 */
public final class AdManager {
    public static final Logger logger = new Logger("AdManager");
    /**
     * Volatile so that the double-checked lock in getInstance gives every thread a fully built
     * instance.
     */
    private static volatile AdManager instance;

    /**
     * Insertion-ordered, so the first network registered is the first provider tried. Registering
     * a name again swaps its factory but keeps its first position.
     */
    public final Map<String, AdProviderFactory> providerFactoryMap = new LinkedHashMap<>();
    /** Set when the ad SDK wants its listener before the first request, so hosts request at once. */
    public boolean requireListener;

    private AdManager() {
    }

    public static AdManager getInstance() {
        if (instance == null) {
            synchronized (AdManager.class) {
                if (instance == null) {
                    instance = new AdManager();
                }
            }
        }
        return instance;
    }

    public void registerProviderFactory(String name, AdProviderFactory factory) {
        providerFactoryMap.put(name, factory);
    }

    /**
     * Any non-empty placement passes once one factory is registered; the placement name is not
     * checked against the factories here.
     */
    public boolean isAdEnabled(String placement) {
        if (TextUtils.isEmpty(placement)) {
            return false;
        }
        if (providerFactoryMap.isEmpty()) {
            logger.debug("No ad provider factory, ad disabled: " + placement);
            return false;
        }
        return true;
    }

    /** The interstitial presenter of the placement, or null when it is disabled or no network serves it. */
    public InterstitialAdPresenter createInterstitialAdPresenter(Context context, AdRequest request) {
        AdProvider[] providers = createProviders(context, request);
        // The presenter keeps the application context, not the caller's, so an activity passed in
        // is not held by it. Unlike the other two create methods, this one lets the caller's
        // request choose the ad type.
        return providers == null ? null : new InterstitialAdPresenter(context.getApplicationContext(), request, providers);
    }

    /** The rewarded video presenter of the placement, or null when it is disabled or no network serves it. */
    public RewardedAd createRewardedVideoAdPresenter(Context context, String placement) {
        AdRequest request = new AdRequest(placement, AdType.RewardedVideo);
        AdProvider[] providers = createProviders(context, request);
        return providers == null ? null : new RewardedAd(context.getApplicationContext(), request, providers);
    }

    /** The native or banner presenter of the placement, or null when it is disabled or no network serves it. */
    public NativeAndBannerAdPresenter createNativeAndBannerAdPresenter(Context context, String placement) {
        AdRequest request = new AdRequest(placement, AdType.NativeAndBanner);
        AdProvider[] providers = createProviders(context, request);
        return providers == null ? null : new NativeAndBannerAdPresenter(context.getApplicationContext(), request, providers);
    }

    private AdProvider[] createProviders(Context context, AdRequest request) {
        if (!isAdEnabled(request.placement)) {
            return null;
        }
        AdProvider[] providers = getAdProviders(context, request);
        // Every factory returned null: this is logged as an error, and the caller gets a null
        // presenter rather than one with nothing to try.
        if (providers.length == 0) {
            logger.error("Failed to get or create adProviders of Presenter: " + request, null);
            return null;
        }
        return providers;
    }

    /**
     * Asks every factory in registration order and drops null answers, so it never returns null.
     * With factories a and b registered and b returning null, the array holds only a's provider.
     */
    public AdProvider[] getAdProviders(Context context, AdRequest request) {
        List<AdProvider> providers = new ArrayList<>();
        for (Map.Entry<String, AdProviderFactory> entry : providerFactoryMap.entrySet()) {
            AdProvider provider = entry.getValue().createAdProvider(context, request);
            if (provider != null) {
                providers.add(provider);
            } else {
                logger.debug(entry.getKey() + " serves no provider for " + request);
            }
        }
        return providers.toArray(new AdProvider[0]);
    }
}
