/*
 * Decides whether an ad of a given type may be loaded by running vetoes in a fixed order: the
 * local is_ads_enabled preference, the global remote switch, the VPN rule, the region block list
 * and, for interstitials only, FrequencyLimiter. The first veto that applies logs and returns
 * false. Past them, only an active pro status can still refuse. The pro check casts
 * AdDirectorUtils.host to AdsContextCallback, so that host must be set to one before the first
 * call, or the call throws.
 */
package com.velvotra.director;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import ads.AdDirectorProvider;

import com.velvotra.core.model.AdType;

import app.purchase.ProStatusChecker;

import app.config2.RemoteConfigManager2;

import app.startup.AdsContextCallback;

import app.util.AppUtils;

public final class AdDirector implements AdDirectorProvider {
    public final Application application;

    public AdDirector(Application application) {
        this.application = application;
    }

    @Override
    public final boolean canLoadAd(@NonNull AdType adType) {
        // A missing key counts as enabled, because is_ads_enabled defaults to true, so only an
        // explicit false stored in the preference blocks loading.
        final SharedPreferences sharedPref = application.getSharedPreferences("ad_config", Context.MODE_PRIVATE);
        if (sharedPref != null && !sharedPref.getBoolean("is_ads_enabled", true)) {
            AdDirectorUtils.logger.debug("Ad is not enabled by config host, should not load");
            return false;
        }

        // Remote Config disable ads globally
        if (!RemoteConfigManager2.getInstance().getBoolean("IsAdEnabled", true)) {
            AdDirectorUtils.logger.debug("Ad is not enabled by remote config globally, should not load");
            return false;
        }

        // The VPN rule needs both the VpnDisableAds remote flag and a true result from
        // AppUtils.isMobileConnected; either alone lets loading continue.
        if (RemoteConfigManager2.getInstance().getBoolean("VpnDisableAds", false)
                && AppUtils.isMobileConnected(application)) {
            AdDirectorUtils.logger.debug("Is vpn, should not load ad");
            return false;
        }

        String region = AppUtils.getRegion(application);
        if (AdDirectorUtils.isAdsDisabledForRegion(region)) {
            AdDirectorUtils.logger.debug("Is vpn, should not load ad");
            return false;
        }

        // Only interstitials pass through FrequencyLimiter here; every other ad type skips this
        // check.
        if (adType == AdType.Interstitial && !FrequencyLimiter.isFrequencyOk()) {
            AdDirectorUtils.logger.debug("Interstitial frequency exceed, should not load");
            return false;
        }

        // The preference test repeats the first check, which has already returned false when it is
        // off, so at this point only the pro status can still refuse.
        return !ProStatusChecker.getInstance(((AdsContextCallback) AdDirectorUtils.host).application).isProActive()
                && (sharedPref == null || sharedPref.getBoolean("is_ads_enabled", true));
    }
}
