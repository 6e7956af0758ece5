/*
 * Shows four kinds of unlock dialog that put a rewarded video, and for some a Pro upgrade or
 * purchase, in front of a locked action, and logs an analytics event at nearly every step.
 * showNormalUnlockDialog and showUseUnlockDialog build a dialog with a "type" (and "guid")
 * argument when ProFeatureHelper reports Pro features available, and otherwise go straight to
 * showUnlockVideo. When a watch-video button is pressed and no video is loaded yet, the dialog
 * sets the activity's matching loading flag and starts a load. onRewardedVideoLoaded later finds
 * that flag, clears it and replays the same button handler, which now takes its ready branch. Each
 * dialog reaches the activity by casting the result of d() and does nothing when that is null.
 */
package com.welvelix.photoeditor.ads;

import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import com.minebex.editor.main.ui.ProLicenseUpgradeActivity;

import app.log2.Logger;
import base.kit.common.track.Analytics;
import app.presenter2.ActivityPresenter;
import app.util.AppUtils;
import base.kit.editor.ads.NormalUnlockTimer;
import base.kit.editor.ads.RewardedVideoHelper;
import base.kit.editor.ads.SaveUnlockTimer;
import base.kit.editor.ads.UnlockState;
import base.kit.editor.ads.UseUnlockTimer;
import base.kit.editor.config.ProFeatureHelper;
import base.kit.editor.license.business.IabPurchaseHelper;
import base.kit.editor.license.business.IabPurchaseTask;
import base.kit.license.business.model.BillingCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Adds the unlock dialogs and the wait-then-replay handshake on top of RewardedVideoActivity;
 * subclasses still supply getPlacement, onAdRewarded and onAdClosed2.
 */
public abstract class CommonRewardVideoActivity<P extends ActivityPresenter> extends RewardedVideoActivity<P> {
    public static final Logger LOG2 = Logger.create(CommonRewardVideoActivity.class);

    /**
     * Each field holds the most recent dialog of its kind. showNormalUnlockDialog and
     * showUseUnlockDialog overwrite their field on every call. onRewardedVideoLoaded reads all
     * four fields, so only the latest dialog of each kind can be resumed.
     */
    public NormalUnlockDialog normalUnlockDialog;
    public UseUnlockDialog useUnlockDialog;
    public SaveUnlockDialog saveUnlockDialog;
    public WatermarkUnlockDialog watermarkUnlockDialog;

    public UnlockState unlockState = UnlockState.NONE;

    /**
     * A flag is set by a dialog's watch-video handler when the video was not ready.
     * onRewardedVideoLoaded clears it when it resumes that dialog. The flag stays true if no load
     * arrives, or if H() is false when the load does arrive.
     */
    public boolean normalLoading;
    public boolean useLoading;
    public boolean saveLoading;
    public boolean watermarkLoading;


    @Override
    public void onRewardedVideoLoaded() {
        LOG2.d("==> onRewardedVideoLoaded");

        // Continue the unlock flow of any dialog that was waiting for the video to load
        if (useUnlockDialog != null
                && useUnlockDialog.H()
                && useLoading) {
            // The flag is cleared before the handler is replayed. onWatchVideoClicked sets it
            // again if the video still reports not ready, and clearing afterwards would wipe out
            // that new wait.
            useLoading = false;
            // Replaying the button handler reuses its ready branch: with the video loaded, it logs
            // the watch events and calls showUnlockVideo with the dialog's own type and guid.
            useUnlockDialog.onWatchVideoClicked();
            useUnlockDialog.I0(false, false);
        }
        if (saveUnlockDialog != null
                && saveUnlockDialog.H()
                && saveLoading) {
            saveLoading = false;
            saveUnlockDialog.onWatchVideoClicked();
            saveUnlockDialog.I0(false, false);
        }
        if (watermarkUnlockDialog != null
                && watermarkUnlockDialog.H()
                && watermarkLoading) {
            watermarkLoading = false;
            watermarkUnlockDialog.onWatchVideoClicked();
            watermarkUnlockDialog.I0(false, false);
        }
        // The four checks are independent, so one load can resume several waiting dialogs, in the
        // order use, save, watermark, normal.
        if (normalUnlockDialog != null
                && normalUnlockDialog.H()
                && normalLoading) {
            normalLoading = false;
            normalUnlockDialog.onWatchVideoClicked();
            normalUnlockDialog.I0(false, false);
        }
    }

    /**
     * type is both the dialog argument and the analytics key. Only "result_page_reward" and
     * "main_page_reward" log a gift event, and any other value passes through the switch silently.
     */
    public void showNormalUnlockDialog(String type) {
        // Without Pro features the dialog has nothing to offer but the video, so the else branch
        // calls showUnlockVideo directly with a null guid, which becomes "NA" there.
        boolean usePro = ProFeatureHelper.isProFeatureAvailable();
        if (usePro) {
            //result page show gift
            switch (type) {
                case "result_page_reward":
                    Analytics.getInstance().logEvent("show_normal_gift", null);
                    break;
                case "main_page_reward":
                    Analytics.getInstance().logEvent("show_main_gift",null);
                    break;
            }

            // The local variable shadows the field; the assignment below stores it in the field so
            // that onRewardedVideoLoaded can find it later.
            final NormalUnlockDialog normalUnlockDialog = new NormalUnlockDialog();

            Bundle arguments = new Bundle();
            arguments.putString("type", type);

            normalUnlockDialog.w0(arguments);
            normalUnlockDialog.L0(false);
            this.normalUnlockDialog = normalUnlockDialog;

            Bundle bundle = new Bundle();
            bundle.putString("type", type);

            normalUnlockDialog.w0(bundle);
            // The normal and use dialogs are both shown under the same tag string.
            normalUnlockDialog.showDialog(this, "AskUserToViewRewardVideoDialogFragment");

            Map<String, String> params = new HashMap<>();
            params.put("type", type);
            Analytics.getInstance().logEvent("show_unlock_for_normal", params);

        } else {
            showUnlockVideo(type, null);
        }
    }

    /**
     * isAdFree only chooses the dialog's visibility field: true gives View.VISIBLE and false gives
     * View.GONE. The click event is logged before the Pro check, so it fires on both paths. The
     * show events fire only when the dialog is actually shown.
     */
    public void showUseUnlockDialog(final String type, final String guid, boolean isAdFree) {
        Map<String, String> clickParams = new HashMap<>();
        clickParams.put("type", type);
        clickParams.put("guid", guid);
        Analytics.getInstance().logEvent("click_edit_pro_feature_4_use", clickParams);

        boolean usePro = ProFeatureHelper.isProFeatureAvailable();
        if (usePro) {
            final UseUnlockDialog useUnlockDialog = new UseUnlockDialog();
            Bundle arguments = new Bundle();
            arguments.putString("type", type);
            arguments.putString("guid", guid);
            useUnlockDialog.w0(arguments);
            useUnlockDialog.L0(false);
            this.useUnlockDialog = useUnlockDialog;
            useUnlockDialog.visibility = isAdFree ? View.VISIBLE : View.GONE;
            Bundle bundle = new Bundle();
            bundle.putString("type", type);
            bundle.putString("guid", guid);
            useUnlockDialog.w0(bundle);
            useUnlockDialog.showDialog(this, "AskUserToViewRewardVideoDialogFragment");

            Map<String, String> showParams = new HashMap<>();
            showParams.put("type", type);
            showParams.put("guid", guid);
            Analytics.getInstance().logEvent("show_unlock_for_use", showParams);
            // Two show events with different names carry the same type and guid.
            Map<String, String> showParams4 = new HashMap<>();
            showParams4.put("type", type);
            showParams4.put("guid", guid);
            Analytics.getInstance().logEvent("show_unlock_4_use", showParams4);

        } else {
            showUnlockVideo(type, guid);
        }
    }


    /**
     * This dialog reads no arguments. Its events, its upgrade source and its video all use the
     * fixed type "remove_watermark" with no guid.
     */
    public static class WatermarkUnlockDialog extends RewardedVideoHelper.WatermarkUnlockBase<CommonRewardVideoActivity> {
        @Override
        public void onProClicked() {
            Analytics.getInstance().logEvent("remove_edit_watermark_pro", null);
            CommonRewardVideoActivity activity = (CommonRewardVideoActivity) d();
            if (activity != null) {
                // Opens the upgrade screen with source "remove_watermark", then calls I0(false,
                // false), as the ready-video branches do.
                ProLicenseUpgradeActivity.start(activity, "remove_watermark");
                I0(false, false);
            }
        }

        @Override
        public void onCloseClicked() {
            Analytics.getInstance().logEvent("close_edit_remove_watermark", null);
        }

        @Override
        public void onWatchVideoClicked() {
            Analytics.getInstance().logEvent("remove_edit_watermark_reward", null);
            CommonRewardVideoActivity activity = (CommonRewardVideoActivity) d();
            if (activity != null) {
                if (activity.isVideoReady()) {
                    Analytics.getInstance().logEvent("watch_video_unlock_4_watermark", null);
                    activity.showUnlockVideo("remove_watermark", null);
                    I0(false, false);
                } else {
                    Analytics.getInstance().logEvent("loading_video_unlock_4_watermark", null);
                    activity.showUnlockVideo("remove_watermark", null);
                    activity.watermarkLoading = true;
                }
            }
        }
    }


    /**
     * type and guid are read from the g_4 bundle on each click. A missing key gives null, which
     * only reaches the event map and showUnlockVideo, where it becomes "NA".
     */
    public static class SaveUnlockDialog extends RewardedVideoHelper.SaveUnlockBase<CommonRewardVideoActivity> {
        @Override
        public void onWatchVideoClicked() {
            final Bundle arguments = this.g_4;
            final String type = arguments.getString("type");
            final String guid = arguments.getString("guid");

            Map<String, String> params = new HashMap<>();
            params.put("type", type);
            params.put("guid", guid);
            Analytics.getInstance().logEvent("click_video_unlock_4_save", params);

            CommonRewardVideoActivity activity = (CommonRewardVideoActivity) d();
            if (activity != null) {
                if (activity.isVideoReady()) {
                    Analytics.getInstance().logEvent("watch_video_unlock_4_save", null);
                    activity.showUnlockVideo(type, guid);
                    I0(false, false);
                } else {
                    Analytics.getInstance().logEvent("loading_video_unlock_4_save", null);
                    // Waiting uses requestRewardedVideo, which requests only if AdManager allows
                    // the placement. If it does not, the flag is still set but no load callback
                    // follows from this call.
                    activity.requestRewardedVideo();
                    activity.saveLoading = true;

                    // The progress bar's max of 10000 matches the timer's 10000 ms length. The
                    // timer gets this dialog and a 100 ms interval, giving 10000 / 100 = 100
                    // intervals over the wait.
                    loadingLayout.setVisibility(View.VISIBLE);
                    loadingProgress.setMax(10000);
                    new SaveUnlockTimer(this, 10000L, 100L).start();
                }
            }
        }

        /**
         * A purchase starts only when the network is available and billingCallback is non-null.
         * Otherwise the method at most writes a debug log. A null purchaseCallback only suppresses
         * those debug lines; it is still handed to the task.
         */
        @Override
        public void onPurchaseClicked(BillingCallback billingCallback) {
            final Bundle arguments = this.g_4;
            final String type = arguments.getString("type");
            final String guid = arguments.getString("guid");

            Map<String, String> params = new HashMap<>();
            params.put("type", type);
            params.put("guid", guid);
            Analytics.getInstance().logEvent("click_pro_unlock_4_save", params);

            CommonRewardVideoActivity activity = (CommonRewardVideoActivity) d();
            if (activity != null) {
                IabPurchaseHelper purchaseHelper = IabPurchaseHelper.getInstance(activity);
                IabPurchaseHelper.PurchaseCallback callback = purchaseCallback;
                if (!AppUtils.isNetworkAvailable(purchaseHelper.context)) {
                    if (callback != null) {
                        Log.d("test_price", "showNoNetworkMessage: ");
                    }
                } else {
                    Analytics.getInstance().logEvent("click_upgrade_button",
                            Analytics.EventParams.ofValue("start_purchase_iab_pro"));
                    if (billingCallback != null) {
                        if (callback != null) {
                            Log.d("test_price", "showLoadingForIabPurchase: ");
                        }
                        // The monotonic clock reading is taken just before the query and passed to
                        // IabPurchaseTask together with both callbacks and the activity.
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        purchaseHelper.iabClient.query(new IabPurchaseTask(purchaseHelper, elapsedRealtime, callback, billingCallback, activity));
                    }
                }
            }
        }
    }


    /**
     * onProClicked opens the upgrade screen with source "join_dialog" rather than the type.
     * onWatchVideoClicked follows the same ready-or-wait split as the save dialog, using
     * useLoading and UseUnlockTimer.
     */
    public static class UseUnlockDialog extends RewardedVideoHelper.UseUnlockBase<CommonRewardVideoActivity> {
        @Override
        public void onProClicked() {
            final Bundle arguments = this.g_4;
            final String type = arguments.getString("type");
            final String guid = arguments.getString("guid");
            Map<String, String> params = new HashMap<>();
            params.put("type", type);
            params.put("guid", guid);
            Analytics.getInstance().logEvent("click_pro_unlock_4_use", params);
            CommonRewardVideoActivity activity = (CommonRewardVideoActivity) d();
            if (activity != null) {
                ProLicenseUpgradeActivity.start(activity, "join_dialog");
                I0(false, false);
            }
        }

        @Override
        public void onWatchVideoClicked() {
            final Bundle arguments = this.g_4;
            final String type = arguments.getString("type");
            final String guid = arguments.getString("guid");
            Map<String, String> params = new HashMap<>();
            params.put("type", type);
            params.put("guid", guid);
            Analytics.getInstance().logEvent("click_video_unlock_4_use", params);

            final CommonRewardVideoActivity activity = (CommonRewardVideoActivity) d();
            if (activity != null) {
                if (activity.isVideoReady()) {
                    Analytics.getInstance().logEvent("watch_video_unlock_4_use", null);
                    activity.showUnlockVideo(type, guid);
                    I0(false, false);
                } else {
                    Analytics.getInstance().logEvent("loading_video_unlock_4_use", null);
                    activity.requestRewardedVideo();
                    activity.useLoading = true;

                    loadingLayout.setVisibility(View.VISIBLE);
                    loadingProgress.setMax(10000);
                    new UseUnlockTimer(this, 10000L, 100L).start();
                }
            }
        }

    }

    /**
     * This dialog reads only "type" from its arguments, so every video it starts passes a null
     * guid. Among the dialogs here, it is the only one that also overrides onViewVideoClicked.
     */
    public static class NormalUnlockDialog extends RewardedVideoHelper.NormalUnlockBase<CommonRewardVideoActivity> {
        @Override
        public void onCloseClicked() {
            String type = g_4.getString("type");
            // Types other than the two gift types fall through the switch without logging an
            // event.
            switch (type) {
                case "result_page_reward":
                    Analytics.getInstance().logEvent("close_gift_normal_save", null);
                    break;
                case "main_page_reward":
                    Analytics.getInstance().logEvent("close_main_gift", null);
                    break;
            }
        }

        @Override
        public void onViewVideoClicked() {
            String type = g_4.getString("type");
            switch (type) {
                case "result_page_reward":
                    Analytics.getInstance().logEvent("click_view_video_normal_save", null);
                    break;
                case "main_page_reward":
                    Analytics.getInstance().logEvent("click_view_video_main_gift", null);
                    break;
            }
        }

        @Override
        public void onWatchVideoClicked() {
            Bundle arguments = this.g_4;
            String type = arguments.getString("type");

            Map<String, String> params = new HashMap<>();
            params.put("type", type);
            Analytics.getInstance().logEvent("click_video_unlock_4_normal", params);

            CommonRewardVideoActivity activity = (CommonRewardVideoActivity) d();
            if (activity != null) {
                if (activity.isVideoReady()) {
                    Analytics.getInstance().logEvent("watch_video_unlock_4_normal", null);
                    // Beyond the generic watch event, each gift type logs its own event, and other
                    // types log nothing extra.
                    switch (type) {
                        case "result_page_reward":
                            Analytics.getInstance().logEvent("watch_video_normal_save", null);
                            break;
                        case "main_page_reward":
                            Analytics.getInstance().logEvent("watch_video_main_gift", null);
                            break;
                    }
                    activity.showUnlockVideo(type, null);
                    I0(false, false);
                } else {
                    Analytics.getInstance().logEvent("loading_video_unlock_4_normal", null);
                    switch (type) {
                        case "result_page_reward":
                            Analytics.getInstance().logEvent("load_video_normal_save", null);
                            break;
                        case "main_page_reward":
                            Analytics.getInstance().logEvent("load_video_main_gift",null);
                            break;
                    }

                    // This is the same wait path as the save and use dialogs: request a video, set
                    // normalLoading so the load callback replays this method, then show progress
                    // with a 10000 ms timer that ticks every 100 ms.
                    activity.requestRewardedVideo();
                    activity.normalLoading = true;
                    loadingLayout.setVisibility(View.VISIBLE);
                    loadingProgress.setMax(10000);
                    new NormalUnlockTimer(this, 10000L, 100L).start();
                }
            }
        }
    }

}
