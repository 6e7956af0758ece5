/*
 * Sets the maker edit activity's animationFinished flag to true when the watched animation ends.
 * Nothing here resets it.
 */
package com.welvelix.photoeditor.main.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class EditAnimationEndListener extends AnimatorListenerAdapter {
    public final MakerEditActivity activity;

    public EditAnimationEndListener(MakerEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        activity.animationFinished = true;
    }
}
