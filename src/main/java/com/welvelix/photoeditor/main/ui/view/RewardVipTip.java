/*
 * Shows a small white label in the top-end corner of the tip, where the inner Countdown writes the
 * remaining whole seconds. When the count ends, hide() shrinks the view to nothing around its
 * centre, then sets it GONE and puts its scale back to 1. The timer and the animator are both
 * cancelled when the view leaves the window. A countdown begins only when Countdown.start is
 * called, and calling it again restarts it.
 */
package com.welvelix.photoeditor.main.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The tip telling that a rewarded pro item is in use. It counts down the seconds it stays up in a
 * small label over its content, then shrinks away; the countdown and the running animation stop
 * when the tip is dismissed or leaves the window.
 */
public class RewardVipTip extends FrameLayout {

    /**
     * Length of the shrink animation in milliseconds.
     */
    public static final int ANIMATION_DURATION = 500;

    public final TextView countdownText;
    public final Countdown countdown = new Countdown();
    /**
     * Holds the latest shrink animation so that a new hide() or detaching can cancel it; it is not
     * cleared when the animation ends.
     */
    public AnimatorSet animatorSet;

    public RewardVipTip(Context context) {
        this(context, null);
    }

    public RewardVipTip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RewardVipTip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        countdownText = new TextView(context);
        countdownText.setTextSize(10);
        countdownText.setTextColor(0xFFFFFFFF);
        // Converts 4 dp to pixels, truncated; for example, density 2.75 gives 11 px.
        int padding = (int) (4 * context.getResources().getDisplayMetrics().density);
        countdownText.setPadding(padding, 0, padding, 0);
        addView(countdownText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.END));
    }

    /** Shrinks the tip to nothing and hides it. */
    public void hide() {
        // Cancelling an Animator also fires its end callback, so an earlier shrink sets the view
        // GONE and restores the scale before the new one starts.
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        // The pivot uses the measured size, so before the first measure pass it sits at the
        // top-left corner.
        setPivotX(getMeasuredWidth() / 2f);
        setPivotY(getMeasuredHeight() / 2f);
        AnimatorSet set = new AnimatorSet();
        set.setDuration(ANIMATION_DURATION);
        set.setInterpolator(new AccelerateInterpolator());
        set.playTogether(ObjectAnimator.ofFloat(this, "scaleX", 1f, 0f),
                ObjectAnimator.ofFloat(this, "scaleY", 1f, 0f));
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setVisibility(View.GONE);
                // The scale is restored after hiding so that the tip is full size when it is made
                // visible again.
                setScaleX(1f);
                setScaleY(1f);
            }
        });
        animatorSet = set;
        set.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopping the timer here keeps onFinish from calling hide() on a view that is no longer
        // attached.
        countdown.stop();
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        super.onDetachedFromWindow();
    }

    /** Counts the tip's remaining seconds in its label and hides the tip when time is up. */
    public final class Countdown {
        /**
         * Null while no countdown is running.
         */
        public CountDownTimer timer;

        public void start(long millis) {
            // Stops any running timer first, so only one timer ever updates the label.
            stop();
            timer = new CountDownTimer(millis, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Rounds up to whole seconds: 4300 ms gives (4300 + 999) / 1000 = 5, so the
                    // label shows "5s", while 4000 ms gives "4s".
                    countdownText.setText((millisUntilFinished + 999) / 1000 + "s");
                }

                @Override
                public void onFinish() {
                    // The field is cleared before hide() so that a later stop() does not cancel a
                    // timer that has already finished.
                    timer = null;
                    countdownText.setText("");
                    hide();
                }
            };
            timer.start();
        }

        public void stop() {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            // The label is cleared even when no timer was running.
            countdownText.setText("");
        }
    }
}
