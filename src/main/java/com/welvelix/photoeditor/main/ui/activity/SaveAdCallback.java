/*
 * After the save interstitial closes, the result page is shown whether or not the ad succeeded; a
 * shown ad is tracked under the I_Save placement.
 */
package com.welvelix.photoeditor.main.ui.activity;

import ads.helper.AdManager;

public final class SaveAdCallback implements AdManager.AdCloseCallback {
    public final EditToolBarActivity activity;

    public SaveAdCallback(EditToolBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(boolean success) {
        activity.showResultPage();
    }

    @Override
    public final void onAdShowed() {
        activity.adTracker.trackShowSuccess("I_Save");
    }
}
