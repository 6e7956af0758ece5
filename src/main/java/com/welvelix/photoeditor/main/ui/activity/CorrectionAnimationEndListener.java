/*
 * Wraps an optional animator listener. When an animation ends, the correction activity's loading
 * animation is cancelled and its loading container hidden, and only then does the wrapped
 * listener's end callback run.
 */
package com.welvelix.photoeditor.main.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

public final class CorrectionAnimationEndListener extends AnimatorListenerAdapter {
    public final CorrectionActivity activity;
    public final AnimatorListenerAdapter nextListener;

    public CorrectionAnimationEndListener(CorrectionActivity activity, AnimatorListenerAdapter listener) {

        this.activity = activity;
        this.nextListener = listener;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        LottieAnimationView lottieAnimationView = activity.loadingAnimation;
        if (lottieAnimationView != null) {
            lottieAnimationView.cancelAnimation();
        }
        View view = activity.loadingContainer;
        if (view != null) {
            // INVISIBLE keeps the container's layout space, unlike GONE.
            view.setVisibility(View.INVISIBLE);
        }
        AnimatorListenerAdapter animatorListenerAdapter = nextListener;
        // The wrapped listener may be null, in which case only the loading cleanup happens. The
        // cleanup always comes before the chained callback.
        if (animatorListenerAdapter != null) {
            animatorListenerAdapter.onAnimationEnd(animation);
        }
    }
}
