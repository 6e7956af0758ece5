/*
 * Brackets a crop animation on a CropView: the view is flagged as animating when the animator
 * starts, and at the end it receives the final target rectangle, is redrawn and has the flag
 * cleared.
 */
package app.crop.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.RectF;

import com.welvelix.photoeditor.ucrop.CropView;

public final class CropAnimatorListener extends AnimatorListenerAdapter {
    public final CropView cropView;
    public final RectF targetRect;

    public CropAnimatorListener(CropView cropView, RectF targetRect) {
        super();
        this.cropView = cropView;
        this.targetRect = targetRect;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);

        // Assigning the target itself makes the end state exact, whatever the last interpolated
        // frame produced.
        this.cropView.cropRect = this.targetRect;
        this.cropView.invalidate();
        this.cropView.isAnimating = false;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        this.cropView.isAnimating = true;
    }
}
