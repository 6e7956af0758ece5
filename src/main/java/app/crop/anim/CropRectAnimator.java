/*
 * Per-frame update for a crop animation: each edge of the CropView's crop rectangle moves from
 * startRect by its delta scaled by the animator's current value, and the view is redrawn.
 */
package app.crop.anim;

import android.animation.ValueAnimator;
import android.graphics.RectF;

import com.welvelix.photoeditor.ucrop.CropView;

public final class CropRectAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final CropView cropView;
    public final RectF startRect;
    public final float dLeft;
    public final float dTop;
    public final float dRight;
    public final float dBottom;

    public CropRectAnimator(CropView cropView, RectF startRect, float dLeft, float dTop, float dRight, float dBottom) {
        this.cropView = cropView;
        this.startRect = startRect;
        this.dLeft = dLeft;
        this.dTop = dTop;
        this.dRight = dRight;
        this.dBottom = dBottom;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        CropView cropView = this.cropView;

        // The animator must yield Float values; at 0 the rect equals startRect and at 1 each edge
        // is offset by its full delta, e.g. left 10 with dLeft 20 gives 20 at 0.5.
        float value = (float) animation.getAnimatedValue();

        RectF start = this.startRect;
        float left = start.left + (this.dLeft * value);
        float top = start.top + (this.dTop * value);
        float right = start.right + (this.dRight * value);
        float bottom = start.bottom + (this.dBottom * value);

        // A fresh RectF per frame leaves startRect unchanged for later frames.
        RectF targetRect = new RectF(left, top, right, bottom);

        cropView.cropRect = targetRect;
        cropView.invalidate();
    }
}
