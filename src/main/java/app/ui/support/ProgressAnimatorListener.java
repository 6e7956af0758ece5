/*
 * Keeps a ProgressButton's progress in step with an animation. On start, progress is lowered to
 * startProgress if it is higher. On end, the button is marked done only when progress equals
 * maxProgress.
 */
package app.ui.support;

import android.animation.Animator;

import com.welvelix.photoeditor.main.ui.view.ProgressButton;

final public class ProgressAnimatorListener implements Animator.AnimatorListener {
	final public ProgressButton button;

	public ProgressAnimatorListener(ProgressButton button) {
		this.button = button;
	}


	@Override
	final public void onAnimationCancel(Animator animation) {
	}

	@Override
	final public void onAnimationEnd(Animator animation) {
		if (button.progress == button.maxProgress) {
			ProgressButton.markDone(button);
		}
	}

	@Override
	final public void onAnimationRepeat(Animator animation) {
	}

	@Override
	final public void onAnimationStart(Animator animation) {
		// startProgress 20 with progress 50 gives 20, while progress 10 stays 10.
		button.progress = button.startProgress < button.progress ? button.startProgress : button.progress;
	}
}
