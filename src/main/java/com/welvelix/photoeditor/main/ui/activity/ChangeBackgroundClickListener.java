/*
 * Dispatches clicks on the change-background screen: mode 0 runs the activity's back handling, and
 * any other mode opens the ratio panel.
 */
package com.welvelix.photoeditor.main.ui.activity;

import android.view.View;

import app.log2.Logger;

public final class ChangeBackgroundClickListener implements View.OnClickListener {

    public final int mode;
    public final ChangeBackgroundActivity activity;

    public ChangeBackgroundClickListener(ChangeBackgroundActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                Logger logger = ChangeBackgroundActivity.LOG;
                // Going through onBackPressed sends this button down the same path as the system
                // back key.
                activity.onBackPressed();
                break;
            }
            default: {
                Logger logger = ChangeBackgroundActivity.LOG;
                activity.showRatioPanel();
                break;
            }
        }
    }
}
