/*
 * Update listener that moves the fragment container's top margin between zero and maxMargin as an
 * animator runs. It reassigns the layout params on every frame so each new margin is laid out.
 */
package app.photopicker.listeners;

import android.animation.ValueAnimator;
import android.widget.RelativeLayout;

import com.welvelix.photoeditor.photopicker.ui.PhotosSelectorActivity;

public final class SelectorToolbarAnimator implements ValueAnimator.AnimatorUpdateListener {

    public final PhotosSelectorActivity activity;
    public final boolean expanding;
    public final ValueAnimator animator;
    public final float maxMargin;

    public SelectorToolbarAnimator(PhotosSelectorActivity activity, boolean expanding, ValueAnimator animator, float maxMargin) {
        this.activity = activity;
        this.expanding = expanding;
        this.animator = animator;
        this.maxMargin = maxMargin;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        PhotosSelectorActivity activity = this.activity;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) activity.fragmentContainer.getLayoutParams();
        // The fraction is read from the stored animator, not from the parameter. When collapsing
        // with maxMargin 200, a fraction of 0.25 gives 200 × 0.75 = 150, whereas expanding gives
        // 50; the int cast truncates.
        if (!expanding) {
            layoutParams.topMargin = (int) (maxMargin * (0.0f - animator.getAnimatedFraction() + 1.0f));
        } else {
            layoutParams.topMargin = (int) (maxMargin * animator.getAnimatedFraction());
        }
        activity.fragmentContainer.setLayoutParams(layoutParams);
    }
}
