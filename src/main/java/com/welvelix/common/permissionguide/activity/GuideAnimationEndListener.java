/*
 * Shows the owner fragment's image view again when an animation ends, then schedules the owner's
 * start-animation runnable, reading the owner's fields each time it fires.
 */
package com.welvelix.common.permissionguide.activity;

import android.view.View;
import android.view.animation.Animation;

public final class GuideAnimationEndListener implements Animation.AnimationListener {

    public final MiuiOldAndHuaweiNewAntiKilledGuideDialogActivity.MiuiOldAndHuaweiNewAntiKilledDialogFragment owner;

    public GuideAnimationEndListener(MiuiOldAndHuaweiNewAntiKilledGuideDialogActivity.MiuiOldAndHuaweiNewAntiKilledDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        owner.imageView.setVisibility(View.VISIBLE);
        // Posting through the content view runs the runnable on the UI thread after a 3000 ms
        // pause.
        owner.contentView.postDelayed(owner.startAnimationRunnable, 3000);
    }
}
