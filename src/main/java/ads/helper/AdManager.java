/*
 * Static entry points for interstitial ads, all backed by the shared AdsManager singleton. Callers
 * check eligibility with canShowInterstitial and then call showWithLoading. Depending on a remote
 * config flag, that either shows a brief loading dialog and hands off after a delay to
 * InterstitialAfterLoadingRunnable, or goes straight to showDirect. showDirect wraps the caller's
 * tracker and AdCloseCallback in an InterstitialAdCallback, so the outcome of the show reaches
 * both the analytics tracker and the caller.
 */
package ads.helper;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.velvotra.core.AdsManager;
import com.velvotra.core.model.AdType;
import com.ironsource.InterstitialAfterLoadingRunnable;

import app.config2.RemoteConfigManager2;
import app.ui.fragment.LoadingDialogFragment;
import app.log2.Logger;
import app.purchase.ProStatusChecker;
import app.util.AppUtils;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class AdManager {

    public static final Logger logger = new Logger("AdsInterstitialHelper");

    /**
     * Only reports a scene trigger event for interstitials to AdsManager; it does not display an
     * ad itself.
     */
    public static void showInterstitial(String sceneTrigger) {
        AdsManager.getInstance().notifyAdEvent(AdType.Interstitial, sceneTrigger);
    }

    public static boolean isAdReady() {
        return AdsManager.getInstance().isInterstitialReady();
    }

    /**
     * All three checks must pass: the user has no active pro status, AdsManager allows
     * interstitials for this trigger, and an interstitial is loaded. For a pro user the result is
     * false without the other checks running.
     */
    public static boolean canShowInterstitial(Context context, String sceneTrigger) {
        return !ProStatusChecker.getInstance(context).isProActive()
            && AdsManager.getInstance().isAdAvailable(AdType.Interstitial, sceneTrigger)
            && AdsManager.getInstance().isInterstitialReady();
    }

    public static void showWithLoading(
        FragmentActivity activity,
        @Nullable PromotionAdManager tracker,
        AdCloseCallback listener,
        String sceneTrigger
    ) {
        // A finishing or destroyed activity cannot host the dialog or the ad, so the caller gets
        // onResult(false) at once and no ad flow starts.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            listener.onResult(false);
            return;
        }

        RemoteConfigManager2 remoteConfigManager = RemoteConfigManager2.getInstance();

        // Defaults to true when remote config has no value, so the loading step is on unless it is
        // turned off remotely.
        boolean showLoadingBeforeOpenInterstitialAd = remoteConfigManager
            .getBoolean("ShowLoadingBeforeOpenInterstitialAd", true);

        if (showLoadingBeforeOpenInterstitialAd) {
            logger.debug("bugs: showAds loading");

            LoadingDialogFragment loadingDialogFragment = null;
            // The dialog is shown only while the app is in the foreground; otherwise the runnable
            // receives a null dialog.
            if (AppUtils.isInForeground(false)) {
                String message = activity.getString(R.string.loading_sponsor_content);
                Bundle bundle = new Bundle();
                bundle.putString("dialog_message", message);
                loadingDialogFragment = new LoadingDialogFragment();
                loadingDialogFragment.setCancelable(false);
                loadingDialogFragment.setArguments(bundle);
                loadingDialogFragment.setCancelable(false);
                loadingDialogFragment.showSafely(activity, "LoadingAdsProgressDialogFragment");
            }

            int waitingLoadingDelay = 1000;
            // The no-argument Handler binds to the calling thread's Looper, so this method must
            // run on a thread that has one, normally the main thread. The runnable fires about one
            // second later.
            new Handler().postDelayed(
                (new InterstitialAfterLoadingRunnable(
                    activity,
                    listener,
                    loadingDialogFragment,
                    sceneTrigger,
                    tracker,
                    1)),
                waitingLoadingDelay);

        } else {
            showDirect(activity, tracker, listener, sceneTrigger);
        }
    }

    public static void showDirect(
        FragmentActivity activity,
        @Nullable PromotionAdManager tracker,
        AdCloseCallback listener,
        String sceneTrigger
    ) {
        AdsManager.getInstance().showInterstitial(activity, sceneTrigger,
            new InterstitialAdCallback(activity, tracker, listener, sceneTrigger));
    }

    /**
     * Result channel for the caller: InterstitialAdCallback passes true when the ad closes and
     * false when it fails to show. onAdShowed is optional and does nothing by default.
     */
    public static interface AdCloseCallback {

        public void onResult(boolean completedNormally);

        default void onAdShowed() {
        }

    }
}
