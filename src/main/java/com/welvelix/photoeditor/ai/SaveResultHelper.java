/*
 * Bundles what the save interstitial's close callback needs: the activity, whose
 * saveResultFragment receives the path, and a tracker for the ad's show event.
 */
package com.welvelix.photoeditor.ai;

import android.text.TextUtils;

import ads.helper.AdManager;
import ads.helper.PromotionAdManager;
import photo.saveresult.PhotoSaveResultFragment;

/**
 * The save-result callback of an AI feature: holds the feature activity and the saved image's
 * path, and tracks the "I_Save" interstitial shown before the result.
 */
public final class SaveResultHelper implements PhotoSaveResultFragment.ResultCallback {
    public final AIFeatureActivity activity;
    public final String imagePath;
    public final PromotionAdManager adTracker;

    public SaveResultHelper(AIFeatureActivity activity, String imagePath) {
        this.activity = activity;
        this.imagePath = imagePath;
        // Each helper builds its own tracker for "I_Save".
        this.adTracker = new PromotionAdManager(activity, "I_Save");
    }

    /**
     * Shows the saved result once the save interstitial has closed.
     */
    public static final class EnhanceAdCallback implements AdManager.AdCloseCallback {
        public final SaveResultHelper helper;

        public EnhanceAdCallback(SaveResultHelper helper) {
            this.helper = helper;
        }

        @Override
        public void onResult(boolean completedNormally) {
            // The fragment is read when the ad closes, not when the helper was made. With no
            // result fragment yet, or an empty path, nothing happens. completedNormally is never
            // read, so the result follows however the ad ended.
            PhotoSaveResultFragment fragment = helper.activity.saveResultFragment;
            if (fragment != null && !TextUtils.isEmpty(helper.imagePath)) {
                fragment.filePath = helper.imagePath;
                fragment.onFileSaved();
            }
        }

        @Override
        public void onAdShowed() {
            // Counts a successful show under the same "I_Save" name.
            helper.adTracker.trackShowSuccess("I_Save");
        }
    }
}
