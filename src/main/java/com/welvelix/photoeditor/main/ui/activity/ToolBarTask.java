/*
 * Runnable posted for the toolbar activity: action 0 runs its pending task, and any other action
 * hides the reload view and sets the loading text.
 */
package com.welvelix.photoeditor.main.ui.activity;

import android.view.View;

import net.pubnative.lite.sdk.R;

public final class ToolBarTask implements Runnable {
    public final int action;

    public final EditToolBarActivity activity;

    public ToolBarTask(EditToolBarActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                this.activity.runPendingTask();
                return;
            default:
                this.activity.reloadView.setVisibility(View.GONE);
                this.activity.loadingTextView.setText(R.string.loading);
                return;
        }
    }
}
