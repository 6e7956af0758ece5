/*
 * Animator listener whose only override, onAnimationRepeat, does nothing; the other callbacks keep
 * the adapter's empty defaults.
 */
package app.progress;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class EmptyAnimatorListener extends AnimatorListenerAdapter {
	@Override
	public final void onAnimationRepeat(Animator animation) {
	}
}
