/*
 * Chains two animations for the owner fragment: the image view is hidden while the first animation
 * plays, and the end of that animation starts the owner's slide-up animation on the content view.
 */
package com.welvelix.common.permissionguide.activity;

import android.view.View;
import android.view.animation.Animation;

public final class GuideAnimationStartListener implements Animation.AnimationListener {

    public final MiuiOldAndHuaweiNewAntiKilledGuideDialogActivity.MiuiOldAndHuaweiNewAntiKilledDialogFragment owner;

    public GuideAnimationStartListener(MiuiOldAndHuaweiNewAntiKilledGuideDialogActivity.MiuiOldAndHuaweiNewAntiKilledDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        owner.imageView.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Starting from onAnimationEnd means the slide-up never overlaps the first animation.
        owner.contentView.startAnimation(owner.slideUpAnimation);
    }
}
