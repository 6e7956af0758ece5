/*
 * Forwards AdMob paid events to revenue reporting and also serves as a callback taking a
 * MaxDebuggerAdUnitDetailActivity, carrying four untyped slots whose meaning depends on role and
 * kind. In onPaidEvent, kind 0 expects an AdmobInterstitialProvider, an InterstitialAd, a scene
 * and a request id and passes them to FilterLoader.reportAdRevenue. Every other kind expects a
 * RewardedInterstitialProvider, a RewardedInterstitialAd, a scene and a request id for
 * IlrdReportHelper.reportAdmobIlrd. Slots of the wrong type fail their cast with
 * ClassCastException.
 */
package app.ads.admob;

import android.app.Activity;

import com.velvotra.core.model.AdType;
import com.applovin.impl.cc_2;
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

import ads.max.IlrdReportHelper;
import ads.max.RewardedInterstitialProvider;
import app.log2.Logger;

public final class PaidEventCallback implements com.applovin.impl.r_2.b_2, OnPaidEventListener {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * kind comes last, after the four slots; the slots must follow the order the chosen role
     * expects.
     */
    public PaidEventCallback(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public void a(Activity activity) {
        // Ignores kind; every slot and the activity are cast to the types x_2.b takes.
        com.applovin.impl.x_2.b((cc_2) first, (com.applovin.impl.z_2) second, (com.applovin.impl.a0_2) third, (com.applovin.impl.sdk.j_2) fourth, (MaxDebuggerAdUnitDetailActivity) activity);
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        switch (this.kind) {
            case 0: {
                AdmobInterstitialProvider provider = (AdmobInterstitialProvider) first;
                InterstitialAd interstitialAd = (InterstitialAd) second;
                String scene = (String) third;
                String requestId = (String) fourth;
                FilterLoader.reportAdRevenue(provider.context,
                        AdType.Interstitial,
                        interstitialAd.getAdUnitId(),
                        interstitialAd.getResponseInfo(), adValue,
                        scene,
                        requestId,
                        provider.adsListener);
                break;
            }
            default: {
                RewardedInterstitialProvider provider = (RewardedInterstitialProvider) first;
                RewardedInterstitialAd rewardedInterstitialad = (RewardedInterstitialAd) second;
                String scene = (String) third;
                String requestId = (String) fourth;
                int precisionType = adValue.getPrecisionType();
                Logger logger = IlrdReportHelper.LOG;

                // Micros are divided by a million, e.g. 1500000 becomes 1.5; precision type 1 maps
                // to estimated, 2 to publisher_defined, 3 to exact and any other value to
                // undefined.
                IlrdReportHelper.reportAdmobIlrd(provider.context,
                        AdType.RewardedInterstitial, "rewarded_interstitial_unit",
                        rewardedInterstitialad.getAdUnitId(),
                        (adValue.getValueMicros() * 1.0) / 1000000,
                        precisionType != 1
                                ? precisionType != 2 ? precisionType != 3 ? "undefined" : "exact" : "publisher_defined"
                                : "estimated",
                        scene,
                        requestId, provider.callback);
                break;
            }
        }
    }
}
