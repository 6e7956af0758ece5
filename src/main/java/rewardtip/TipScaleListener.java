/*
 * An animator end listener that returns a RewardVipTip to a reusable state.
 */
package rewardtip;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.welvelix.photoeditor.main.ui.view.RewardVipTip;

/**
 * After the reward tip has shrunk away it is hidden and given back its full size, ready to show
 * again.
 */
public final class TipScaleListener extends AnimatorListenerAdapter {
    public final RewardVipTip tip;

    public TipScaleListener(RewardVipTip tip) {
        this.tip = tip;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Hidden first, so resetting the scale to 1 never flashes a full-size tip on screen.
        tip.setVisibility(View.GONE);
        // Scale goes back to 1 so the next show starts at full size instead of at the shrunk end
        // value.
        tip.setScaleX(1f);
        tip.setScaleY(1f);
    }
}
