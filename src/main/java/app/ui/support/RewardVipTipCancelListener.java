/*
 * When the observed animation starts, stops the tip's countdown and cancels the tip's animator set
 * if it has one. The other callbacks do nothing.
 */
package app.ui.support;

import android.animation.Animator;

import com.welvelix.photoeditor.main.ui.view.RewardVipTip;

public final class RewardVipTipCancelListener implements Animator.AnimatorListener {
	final public RewardVipTip tip;


	public RewardVipTipCancelListener(RewardVipTip tip) {
		this.tip = tip;
	}


	@Override
	public void onAnimationCancel(Animator animation) {
	}

	@Override
	public void onAnimationEnd(Animator animation) {
	}

	@Override
	public void onAnimationRepeat(Animator animation) {
	}

	@Override
	public void onAnimationStart(Animator animation) {
		tip.countdown.stop();

		if (tip.animatorSet != null) {
			tip.animatorSet.cancel();
		}
	}
}
