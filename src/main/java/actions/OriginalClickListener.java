/*
 * Click handler that switches the change-background screen to its default checkerboard background.
 * It first keeps the current background as the original, so that background is not lost. A click
 * while the default is already showing does nothing.
 */
package actions;

import android.view.View;

import com.welvelix.photoeditor.main.ui.activity.ChangeBackgroundActivity;

/**
 * Kind 19: the "original" category of the change-background screen. The cut-out goes back to no
 * background (the checkerboard); the background it had is kept as the original, as a newly loaded
 * background does.
 */
public final class OriginalClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public OriginalClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ChangeBackgroundActivity activity = (ChangeBackgroundActivity) target;
        // The drawables are compared by reference. Without this early return, a second click would
        // store the checkerboard as the original and lose the real one.
        if (activity.presentBackgroundImageDrawable == activity.defaultBackgroundDrawable) {
            return;
        }
        activity.originalBackgroundImageDrawable = activity.presentBackgroundImageDrawable;
        activity.presentBackgroundImageDrawable = activity.defaultBackgroundDrawable;
        activity.bgColor = "original";
        activity.showBackgroundTip(activity.defaultBackgroundDrawable);
    }
}
