/*
 * Banner ad object for the mediation: it stores the load callback it was built with and hands the
 * SDK its AdView through getView.
 */
package app.ads;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAd;
import com.google.android.gms.ads.mediation.MediationBannerAdCallback;
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration;

/**
 * Banner side of the mediation adapter; the configuration is accepted but not kept.
 */
public final class BannerAdWrapper implements MediationBannerAd {
    /**
     * Set once from the constructor; typed to deliver a MediationBannerAd and to receive its
     * MediationBannerAdCallback.
     */
    public final MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback> loadCallback;
    public AdView adView;
    /**
     * Set from the load callback's onSuccess and null until the banner has loaded.
     */
    public MediationBannerAdCallback callback;

    public BannerAdWrapper(@NonNull MediationBannerAdConfiguration configuration, @NonNull MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback> callback) {
        this.loadCallback = callback;
    }

    @NonNull
    @Override
    public final View getView() {
        return adView;
    }
}
