/*
 * Animation listener that zooms a layout item from startScale to endScale while sliding it by
 * translateX and translateY. Each frame rebuilds the item's matrix from previousMatrix, so frames
 * never stack, and then invalidates the view so it redraws.
 */
package floatimage;

import android.animation.ValueAnimator;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.View;

import com.welvelix.photoeditor.layout.PhotoLayoutItemBase;

public final class MatrixScaleUpdater implements ValueAnimator.AnimatorUpdateListener {
    public MatrixScaleUpdater(PhotoLayoutItemBase layoutItemBase, float startScale,
                              float endScale, float translateX, float translateY,
                              PointF pivotPoint, View view) {
        this.layout = layoutItemBase;
        this.startScale = startScale;
        this.endScale = endScale;
        this.translateX = translateX;
        this.translateY = translateY;
        this.pivot = pivotPoint;
        this.view = view;
    }

    public final PhotoLayoutItemBase layout;
    public final float startScale, endScale;
    public final float translateX, translateY;
    public final PointF pivot;
    public final View view;

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        PhotoLayoutItemBase layoutItemBase = this.layout;
        // Throws NullPointerException at once if layout is null.
        layoutItemBase.getClass();
        // The animator must produce Float values, as ValueAnimator.ofFloat does; any other value
        // type fails this cast.
        float fraction = ((Float) animator.getAnimatedValue()).floatValue();
        float re_startScale = this.startScale;
        float scale = re_startScale + (this.endScale - re_startScale) * fraction;
        // The scale is taken relative to startScale, which must be non-zero. Going from 2 to 3 at
        // fraction 0.5 gives scale 2.5 and extraScale 1.25 on top of previousMatrix.
        float extraScale = scale / this.startScale;

        float mtransX = this.translateX * fraction;
        float mtransY = this.translateY * fraction;
        Matrix matrix = layoutItemBase.matrix;
        matrix.set(layoutItemBase.previousMatrix);
        matrix.postScale(extraScale, extraScale, this.pivot.x, this.pivot.y);
        // The translation is applied after the scale, so it is not itself scaled about the pivot.
        matrix.postTranslate(mtransX, mtransY);
        this.view.invalidate();
    }
}
