/*
 * Runs after the interstitial before using a downloaded background and applies that background
 * through the preview activity.
 */
package com.welvelix.photoeditor.main.ui.activity;

import com.welvelix.photoeditor.main.model.StoreUseType;

import ads.helper.AdManager;

/**
 * After the interstitial before using a downloaded background, uses it whether or not the ad
 * showed.
 */
public final class UseBackgroundAdCallback implements AdManager.AdCloseCallback {
    public final StoreCenterPreviewActivity activity;

    public UseBackgroundAdCallback(StoreCenterPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean completedNormally) {
        // completedNormally is not read. The guid is taken from the activity's background item
        // when the ad closes, not when the callback was created.
        activity.onUseResource(StoreUseType.BACKGROUND, activity.mBackgroundItem.getGuid());
    }
}
