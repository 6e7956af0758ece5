/*
 * Animator update listener with two modes over a toolbar helper: mode 0 passes the Float value to
 * applyAnimatedValue, and any other mode uses it as one shared alpha for up to three views.
 */
package db;

import android.animation.ValueAnimator;
import android.view.View;

public final class OverlayAlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final ToolbarOverflowHelper owner;

    public OverlayAlphaUpdateListener(ToolbarOverflowHelper owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int currentMode = mode;
        ToolbarOverflowHelper helper = owner;
        switch (currentMode) {
            case 0:
                helper.getClass();
                helper.applyAnimatedValue((Float) valueAnimator.getAnimatedValue());
                break;
            default:
                helper.getClass();
                float alpha = (Float) valueAnimator.getAnimatedValue();
                // Each view is optional; null ones are skipped so the others still take the alpha.
                View view1 = helper.primaryView;
                if (view1 != null) {
                    view1.setAlpha(alpha);
                }

                View view2 = helper.secondaryView;
                if (view2 != null) {
                    view2.setAlpha(alpha);
                }

                View view3 = helper.extraView;
                if (view3 != null) {
                    view3.setAlpha(alpha);
                }
        }
    }
}
