/*
 * A TextView that scales up to pressedScale while pressed and back to 1 on release, with 5 ms
 * scale animations. pressState is 1 after a grow and 2 after a shrink, so only the first release
 * after a press animates. It starts at 1, so a release that comes with no press before it still
 * animates from pressedScale down to 1.
 */
package com.welvelix.photoeditor.photopicker.ui.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class PressedTextView extends AppCompatTextView {
    public PressedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Multiplier reached while pressed. A change applies from the next press onward.
     */
    public float pressedScale = 1.1f;
    public AnimatorSet animatorSet;
    public int pressState = 1;

    /**
     * Scales the text up while pressed and back down on release. Each start replaces the
     * AnimatorSet with a new one holding only that animation.
     */
    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        ObjectAnimator scaleX;
        ObjectAnimator scaleY;
        // Reads the state that super just stored instead of the argument.
        if (isPressed()) {
            pressState = 1;
            // Cancels a running animation so two sets don't write scaleX and scaleY at the same
            // time.
            if (animatorSet != null && animatorSet.isRunning()) {
                animatorSet.cancel();
            }
            scaleX = ObjectAnimator.ofFloat(this, "scaleX", 1.0f, pressedScale);
            scaleY = ObjectAnimator.ofFloat(this, "scaleY", 1.0f, pressedScale);
            animatorSet = new AnimatorSet();
            animatorSet.setDuration(5);
            animatorSet.play(scaleX).with(scaleY);
            animatorSet.start();
        } else {
            // Repeated unpressed calls return here once the shrink has started.
            if (pressState != 1) {
                return;
            }
            pressState = 2;
            if (animatorSet != null && animatorSet.isRunning()) {
                animatorSet.cancel();
            }
            scaleX = ObjectAnimator.ofFloat(this, "scaleX", pressedScale, 1.0f);
            scaleY = ObjectAnimator.ofFloat(this, "scaleY", pressedScale, 1.0f);
            animatorSet = new AnimatorSet();
            animatorSet.setDuration(5);
            animatorSet.play(scaleX).with(scaleY);
            animatorSet.start();
        }
    }

    public void setPressedScale(float pressedScale) {
        this.pressedScale = pressedScale;
    }
}
