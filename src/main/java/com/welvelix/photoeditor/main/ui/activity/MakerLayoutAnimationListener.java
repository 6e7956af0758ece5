/*
 * Sets the layout activity's isAnimationEnabled flag to true once the animator ends; on Android
 * this also runs after a cancel, since a cancel ends the animation.
 */
package com.welvelix.photoeditor.main.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class MakerLayoutAnimationListener extends AnimatorListenerAdapter {
    public final MakerLayoutActivity activity;

    public MakerLayoutAnimationListener(MakerLayoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        this.activity.isAnimationEnabled = true;
    }
}
