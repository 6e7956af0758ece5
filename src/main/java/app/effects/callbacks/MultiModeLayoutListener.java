/*
 * Waits through layout passes until both the background and the icon report a height. It then sets
 * the icon's y once and unregisters, so later layouts leave it alone.
 */
package app.effects.callbacks;

import android.view.ViewTreeObserver;

import com.welvelix.photoeditor.main.ui.activity.GetStartActivity;

/**
 * Layout pass listener of the get-start page (mode 1): once the background has its size, the
 * icon is centred in the upper half of it, and the listener stops observing.
 */
public final class MultiModeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final GetStartActivity activity;
    public final int mode;

    public MultiModeLayoutListener(GetStartActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onGlobalLayout() {
        int height = activity.backgroundLayout.getHeight();
        if (height == 0 || activity.iconView.getHeight() == 0) {
            return;
        }
        // Example: a 1000 px background and a 100 px icon give (500 - 100) / 2 = 200, centring the
        // icon in the top 500 px.
        activity.iconView.setY((height / 2f - activity.iconView.getHeight()) / 2f);
        activity.backgroundLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
