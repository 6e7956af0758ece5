/*
 * On every repeat of the progress animator, moves the fragment's stepIndex forward and shows the
 * matching step text.
 */
package app.editdialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class ProgressTextAnimatorListener extends AnimatorListenerAdapter {

    public final PermissionFragment fragment;

    public ProgressTextAnimatorListener(PermissionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
        PermissionFragment f = this.fragment;
        // The index wraps with modulo: starting from -1, it goes 0, 1, ..., 5 and then back to 0
        // for the six texts.
        f.stepIndex = (f.stepIndex + 1) % f.progressTexts.length;
        f.contextText.setText(f.getString(f.progressTexts[f.stepIndex]));
    }

}
