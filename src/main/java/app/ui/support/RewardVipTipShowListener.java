/*
 * Makes the tip visible as its animation starts. 100 ms after the animation ends, it posts a
 * DelayedRunnable built from this listener and hideDelayMillis (8000).
 */
package app.ui.support;

import android.animation.Animator;
import android.os.Handler;
import android.view.View;

import bannerAd.DelayedRunnable;

import com.welvelix.photoeditor.main.ui.view.RewardVipTip;

public final class RewardVipTipShowListener implements Animator.AnimatorListener {
	final public RewardVipTip tip;
	final public int hideDelayMillis;

	public RewardVipTipShowListener(RewardVipTip tip) {
		this.tip = tip;
		this.hideDelayMillis = 8000;
	}


	@Override
	public void onAnimationCancel(Animator animation) {
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		// new Handler() binds to the current thread's Looper, so this must run on a thread that
		// has one, such as the main thread.
		new Handler().postDelayed(new DelayedRunnable(this, hideDelayMillis, 5), 100);
	}

	@Override
	public void onAnimationRepeat(Animator animation) {
	}

	@Override
	public void onAnimationStart(Animator animation) {
		tip.setVisibility(View.VISIBLE);
	}
}
