/*
 * Handles a successful Play Core update check. It logs what the store reported, then finishes a
 * downloaded update or requests an immediate or flexible one through UpdateByGPController, and
 * otherwise opens the market page. mImmediate, fixed at construction, picks which update type is
 * tried, and the other type is never tried in its place. The activity comes from the controller's
 * activity reference and must still be live for any in-app path.
 */
package app.task;

import android.app.Activity;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.welvelix.common.appupdate.UpdateByGPController;
import com.welvelix.common.ui.MarketHost;

/**
 * 处理 GooglePlay 返回的更新信息
 */
public final class AppUpdateSuccessListener implements OnSuccessListener {

    public AppUpdateSuccessListener(final UpdateByGPController controller, boolean immediate, MarketFallbackCallback callback) {
        mController = controller;
        mImmediate = immediate;
        mCallback = callback;
    }

    @Override
    public void onSuccess(Object result) {
        // The cast assumes the task result is an AppUpdateInfo, and any other type throws
        // ClassCastException.
        AppUpdateInfo appUpdateInfo = (AppUpdateInfo) result;
        // 更新类型：1 = IMMEDIATE，0 = FLEXIBLE
        UpdateByGPController.LOGGER.debug("CheckAvailableUpdate onSuccess, " +
                "Immediate update allowed: " + appUpdateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(1)) + ", " +
                "Flexible update allowed: " + appUpdateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(0)) + ", " +
                "AvailableVersionCode: " + appUpdateInfo.availableVersionCode() + ", " +
                "Current Version Code:" + UpdateController.getInstance().config.index +  ", " +
                "UpdateAvailability:" + (appUpdateInfo.updateAvailability() == 2 ? "YES" : "NO"));

        final Activity activity = mController.activityRef.get();
        // Without a usable activity no in-app flow can start, so the check falls straight back to
        // the market.
        if (activity == null || activity.isFinishing()) {
            UpdateByGPController.LOGGER.error("Check update info fail: activity is null or isFinishing.", null);
            goToMarket();
            return;
        }

        // 已经下载好了就直接进行更新（11 = DOWNLOADED）
        if (appUpdateInfo.installStatus() == 11) {
            UpdateByGPController.LOGGER.debug("appUpdateInfo.installStatus() is DOWNLOADED, call onUpdateDownloaded");
            // A downloaded update is handled before availability is checked, so it wins even when
            // updateAvailability is not 2.
            mController.handleUpdateDownloaded(activity, mImmediate);
            onUpdateByGPStarted();
            return;
        }

        // 检查是否有可用更新
        if (appUpdateInfo.updateAvailability() == 2) {
            // 检查是否允许强制更新
            if (mImmediate) {
                // 允许强制更新
                if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(1))) {
                    UpdateByGPController.LOGGER.debug("Request immediate update");
                    // A false return from requestUpdate drops out of these branches to the market
                    // fallback below.
                    if (mController.requestUpdate(activity, appUpdateInfo, mImmediate)) {
                        onUpdateByGPStarted();
                        return;
                    }
                }
            } else {
                // 不允许强制更新 可应用后台更新
                if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(0))) {
                    UpdateByGPController.LOGGER.debug("Request flexible update");
                    if (mController.requestUpdate(activity, appUpdateInfo, mImmediate)) {
                        onUpdateByGPStarted();
                        return;
                    }
                }
            }
        } else {
            UpdateByGPController.LOGGER.debug("No app update available, installStatus:" + appUpdateInfo.installStatus());
        }

        // Reached when no update is available, the chosen type is not allowed, or the request
        // failed. For example, mImmediate true with only flexible allowed ends here.
        goToMarket();
    }

    /**
     * Only logs, and only when a callback was supplied, so no callback method is invoked.
     */
    private void onUpdateByGPStarted() {
        if (mCallback != null) {
            UpdateController.logger.debug("Update by GP successfully");
        }
    }

    private void goToMarket() {
        if (mCallback != null) {
            // 不满足 GooglePlay 直接升级的任何条件，跳转到应用市场
            MarketFallbackCallback fallback = (MarketFallbackCallback) mCallback;
            UpdateController.logger.debug("Update by GP unavailable, just go to the market");
            String packageName = fallback.controller.context.getPackageName();
            MarketHost.openMarket(fallback.host, packageName, "self", "update", null);
        }
    }

    public final UpdateByGPController mController;
    public final boolean mImmediate;
    public final UpdateCallback mCallback;
}
