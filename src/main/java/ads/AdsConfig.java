/*
 * Immutable bundle of ad settings: a unit id per ad format, an app-open fallback id and flag,
 * loading and retry options, mute, a banner scene-to-unit map and a mediation app id. The
 * constructor stores every argument exactly as given, with no validation and no copying, so null
 * ids and a map the caller still owns pass straight through. getAdUnitId turns an AdType into the
 * matching id and applies the app-open fallback rules. equals, hashCode and toString all cover the
 * same fifteen fields, so two configs are equal only when every field matches.
 */
package ads;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvotra.core.model.AdType;

import java.util.Map;
import java.util.Objects;

public final class AdsConfig {
    public final String interstitialAdUnitId;
    public final String rewardedAdUnitId;
    public final String nativeAdUnitId;
    public final String bannerAdUnitId;
    public final String appOpenAdUnitId;
    /**
     * Returned for AppOpen when appOpenAdmobAlwaysFallback is true, or when appOpenAdUnitId is
     * null or empty.
     */
    public final String appOpenAdUnitId_AdmobFallback;
    /**
     * When true, AppOpen always resolves to the fallback id, even if appOpenAdUnitId is set.
     */
    public final boolean appOpenAdmobAlwaysFallback;
    public final Class<? extends Activity> backToFontActivityClass;
    /**
     * getAdUnitId has no AdType case that reads this field, so it is only reachable directly.
     */
    public final String rewardedInterstitialAdUnitId;
    public final boolean backgroundLoading;
    public final long retryInterval;
    public final boolean mute;
    public final boolean disableBackupAdLoading;
    /**
     * Stored by reference, so later changes the caller makes to this map show through here and
     * change equals and hashCode.
     */
    public final Map<String, String> bannerAdSceneToAdUnit;
    public final String mediationAppId;

    public AdsConfig(String interstitialAdUnitId,
                     String rewardedAdUnitId,
                     String nativeAdUnitId,
                     String bannerAdUnitId,
                     String appOpenAdUnitId,
                     String appOpenAdUnitId_AdmobFallback,
                     boolean appOpenAdmobAlwaysFallback,
                     Class<? extends Activity> backToFontActivityClass,
                     String rewardedInterstitialAdUnitId,
                     boolean backgroundLoading,
                     long retryInterval,
                     boolean mute,
                     boolean disableBackupAdLoading,
                     Map<String, String> bannerAdSceneToAdUnit,
                     String mediationAppId) {
        this.interstitialAdUnitId = interstitialAdUnitId;
        this.rewardedAdUnitId = rewardedAdUnitId;
        this.nativeAdUnitId = nativeAdUnitId;
        this.bannerAdUnitId = bannerAdUnitId;
        this.appOpenAdUnitId = appOpenAdUnitId;
        this.appOpenAdUnitId_AdmobFallback = appOpenAdUnitId_AdmobFallback;
        this.appOpenAdmobAlwaysFallback = appOpenAdmobAlwaysFallback;
        this.backToFontActivityClass = backToFontActivityClass;
        this.rewardedInterstitialAdUnitId = rewardedInterstitialAdUnitId;
        this.backgroundLoading = backgroundLoading;
        this.retryInterval = retryInterval;
        this.mute = mute;
        this.disableBackupAdLoading = disableBackupAdLoading;
        this.bannerAdSceneToAdUnit = bannerAdSceneToAdUnit;
        this.mediationAppId = mediationAppId;
    }

    @Nullable
    public final String getAdUnitId(AdType adType) {
        // A null adType throws NullPointerException at the switch. Example for AppOpen: with the
        // flag false, appOpenAdUnitId "" and fallback "X", TextUtils.isEmpty is true and "X" is
        // returned; with appOpenAdUnitId "Y" the result is "Y". The other types return their field
        // as is, which may itself be null.
        switch (adType) {
            case Interstitial:
                return interstitialAdUnitId;
            case Rewarded:
                return rewardedAdUnitId;
            case Native:
                return nativeAdUnitId;
            case Banner:
                return bannerAdUnitId;
            case AppOpen:
                if (appOpenAdmobAlwaysFallback) {
                    return appOpenAdUnitId_AdmobFallback;
                }
                return TextUtils.isEmpty(appOpenAdUnitId) ? appOpenAdUnitId_AdmobFallback : appOpenAdUnitId;
        }
        // Reached for any AdType value that has no case above, so callers must handle a null
        // result.
        return null;
    }

    @Override
    public final boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AdsConfig adsConfig = (AdsConfig) o;
        // Compares the primitive fields with == first, then the reference fields through
        // Objects.equals, which treats two nulls as equal.
        return appOpenAdmobAlwaysFallback == adsConfig.appOpenAdmobAlwaysFallback &&
                backgroundLoading == adsConfig.backgroundLoading &&
                retryInterval == adsConfig.retryInterval &&
                mute == adsConfig.mute &&
                disableBackupAdLoading == adsConfig.disableBackupAdLoading &&
                Objects.equals(interstitialAdUnitId, adsConfig.interstitialAdUnitId) &&
                Objects.equals(rewardedAdUnitId, adsConfig.rewardedAdUnitId) &&
                Objects.equals(nativeAdUnitId, adsConfig.nativeAdUnitId) &&
                Objects.equals(bannerAdUnitId, adsConfig.bannerAdUnitId) &&
                Objects.equals(appOpenAdUnitId, adsConfig.appOpenAdUnitId) &&
                Objects.equals(appOpenAdUnitId_AdmobFallback, adsConfig.appOpenAdUnitId_AdmobFallback) &&
                Objects.equals(backToFontActivityClass, adsConfig.backToFontActivityClass) &&
                Objects.equals(rewardedInterstitialAdUnitId, adsConfig.rewardedInterstitialAdUnitId) &&
                Objects.equals(bannerAdSceneToAdUnit, adsConfig.bannerAdSceneToAdUnit) &&
                Objects.equals(mediationAppId, adsConfig.mediationAppId);
    }

    @Override
    public final int hashCode() {
        // Hashes the same fields that equals compares, so equal configs always give equal hash
        // codes.
        return Objects.hash(interstitialAdUnitId, rewardedAdUnitId, nativeAdUnitId, bannerAdUnitId, appOpenAdUnitId, appOpenAdUnitId_AdmobFallback, appOpenAdmobAlwaysFallback, backToFontActivityClass, rewardedInterstitialAdUnitId, backgroundLoading, retryInterval, mute, disableBackupAdLoading, bannerAdSceneToAdUnit, mediationAppId);
    }

    @NonNull
    @Override
    public final String toString() {
        // Ids are wrapped in single quotes; a null id prints as null inside them.
        return "AdsConfig{" +
                "interstitialAdUnitId='" + interstitialAdUnitId + '\'' +
                ", rewardedAdUnitId='" + rewardedAdUnitId + '\'' +
                ", nativeAdUnitId='" + nativeAdUnitId + '\'' +
                ", bannerAdUnitId='" + bannerAdUnitId + '\'' +
                ", appOpenAdUnitId='" + appOpenAdUnitId + '\'' +
                ", appOpenAdUnitId_AdmobFallback='" + appOpenAdUnitId_AdmobFallback + '\'' +
                ", appOpenAdmobAlwaysFallback=" + appOpenAdmobAlwaysFallback +
                ", backToFontActivityClass=" + backToFontActivityClass +
                ", rewardedInterstitialAdUnitId='" + rewardedInterstitialAdUnitId + '\'' +
                ", backgroundLoading=" + backgroundLoading +
                ", retryInterval=" + retryInterval +
                ", mute=" + mute +
                ", disableBackupAdLoading=" + disableBackupAdLoading +
                ", bannerAdSceneToAdUnit=" + bannerAdSceneToAdUnit +
                ", mediationAppId='" + mediationAppId + '\'' +
                '}';
    }
}
