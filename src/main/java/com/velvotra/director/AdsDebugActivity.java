/*
 * Debug screen that shows the UMP consent status in its title and keeps the last test banner and
 * test native presenters so both can be released. Its nested c puts the status back in the title
 * when the UMP flow ends, while d and e only log the lifecycle of the test interstitial and
 * rewarded ads.
 */
package com.velvotra.director;

import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.velvotra.core.AdsManager;

import app.log2.Logger;
import consent.UmpCallback;
import consent.UmpConsent;

/**
 * The ads debug screen of the ad director: its test items (banner, native, interstitial, rewarded,
 * UMP) are handled by inputmethod.OuterLayerCenterListener.onItemClick. It keeps the test banner
 * (o) and the test native ad (n) so that a new request first releases the old one.
 */
public class AdsDebugActivity extends AppCompatActivity {
    /**
     * One logger is shared by the activity and the static nested listeners d and e, which hold no
     * activity reference.
     */
    public static final Logger t = Logger.create(AdsDebugActivity.class);

    public AdsManager.BannerAdPresenter o;
    public AdsManager.NativeAdPresenter2 n;

    /**
     * Shows the current UMP consent status in the title.
     */
    public void Y() {
        // Reads the status afresh on each call, so the title reflects the latest value UmpConsent
        // returns.
        String status = UmpConsent.getConsentStatus(this).getName();
        t.debug("UMP consent status: " + status);
        setTitle("UMP: " + status);
    }

    @Override
    public void onDestroy() {
        // Each presenter is destroyed and then nulled, so nothing is released twice and the
        // activity holds no ad after teardown.
        if (o != null) {
            o.destroy();
            o = null;
        }
        if (n != null) {
            n.destroy();
            n = null;
        }
        // super.onDestroy runs last, after both ads are released.
        super.onDestroy();
    }

    /** The UMP flow of the debug screen has finished: the status is shown again. */
    public static final class c implements UmpCallback {
        public final AdsDebugActivity activity;

        public c(AdsDebugActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onComplete() {
            // A finishing activity gets neither the title refresh nor the toast, since the flow
            // may end after the screen has started closing.
            if (!activity.isFinishing()) {
                activity.Y();
                Toast.makeText(activity, "UMP flow completed", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /** Logs how the test interstitial went. */
    public static final class d implements AdsManager.InterstitialAdListener {
        @Override
        public void onAdShowed() {
            t.debug("I_Test showed");
        }

        @Override
        public void onAdFailedToShow(String errorMsg) {
            t.debug("I_Test failed to show: " + errorMsg);
        }

        @Override
        public void onAdClosed() {
            t.debug("I_Test closed");
        }
    }

    /** Logs how the test rewarded ad went. */
    public static final class e implements AdsManager.RewardedAdListener {
        @Override
        public void onAdShowed() {
            t.debug("R_Test showed");
        }

        @Override
        public void onAdFailedToShow() {
            t.debug("R_Test failed to show");
        }

        @Override
        public void onUserEarnedReward() {
            t.debug("R_Test reward earned");
        }

        @Override
        public void onAdClosed() {
            t.debug("R_Test closed");
        }
    }
}
