/*
 * Runs one of two follow-up steps on the edit activity, chosen by the action code. Code 0 calls
 * onContentReady. Any other code refreshes the edit views and the toolbar and copies the root
 * view's background image drawable into the background state. It then schedules a delayed action
 * with code 1 after 300 ms and ends with a call on the default EventBus.
 */
package com.welvelix.photoeditor.main.ui.activity;

import android.graphics.drawable.Drawable;

import editstate.BackgroundDrawableState;
import org.greenrobot.eventbus.EventBus;
import app.log2.Logger;

public final class MakerEditRunnable implements Runnable {
    public final int action;
    public final MakerEditActivity activity;

    public MakerEditRunnable(MakerEditActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        Drawable bgBlurredDrawable;
        int i = action;
        MakerEditActivity makerEditActivity = activity;
        switch (i) {
            case 0:
                Logger logger = MakerEditActivity.LOG;
                makerEditActivity.onContentReady();
                return;
            default:
                Logger logger2 = MakerEditActivity.LOG;
                makerEditActivity.updateEditViews();
                // Both drawable fields get the same drawable, but only when the state and the
                // drawable are both non-null; otherwise the state keeps its old drawables.
                if (!(makerEditActivity.backgroundState == null || (bgBlurredDrawable = makerEditActivity.editRootView.getBackgroundImageDrawable()) == null)) {
                    BackgroundDrawableState backgroundDrawableState = makerEditActivity.backgroundState;
                    backgroundDrawableState.drawable = bgBlurredDrawable;
                    backgroundDrawableState.originalDrawable = bgBlurredDrawable;
                }
                makerEditActivity.refreshToolBar();
                makerEditActivity.mainHandler.postDelayed(new MakerEditDelayedAction(makerEditActivity, 1), 300);
                androidx.appcompat.widget.v0_2.f(EventBus.getDefault());
                return;
        }
    }
}
