/*
 * Geometry helpers for placing a drawable in a layout cell: a centre-crop matrix, the rotation and
 * uniform scale read back out of a Matrix, and the smallest scale at which the drawable covers its
 * cell once rotation is undone. getFitScale chains getRotationAngle, rectToPoints and
 * getBoundsOfPoints.
 */
package floatimage;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.welvelix.photoeditor.layout.PhotoLayoutItemBase;

public final class MatrixUtils {
    /**
     * These scratch buffers are shared by every call of getRotationAngle, getScale and
     * getFitScale, so those calls must not run on two threads at once.
     */
    public static final float[] tempValues = new float[9];
    public static final Matrix tempMatrix = new Matrix();

    public static Matrix fitDrawableToBounds(PhotoLayoutItem item, Drawable drawable) {
        // The drawable must report a positive intrinsic size; Drawable returns -1 when it has
        // none, which gives a negative scale, and 0 gives an infinite one.
        int drawableWidth = drawable.getIntrinsicWidth(), drawableHeight = drawable.getIntrinsicHeight();
        RectF bounds = item.getBounds();

        Matrix matrix = new Matrix();
        float centerX = bounds.centerX(), centerY = bounds.centerY();

        // Translate the centre point of the drawable to the centre point of the layout item
        float translateX = centerX - ((float) drawableWidth / 2), translateY = centerY - ((float) drawableHeight / 2);

        matrix.postTranslate(translateX, translateY);

        // Scale the drawable to fill the layout item's bounds
        float scale;
        // Picks the cover scale: when the bounds are relatively taller than the drawable, height
        // is matched and width overflows. For example, 100x200 bounds and a 100x100 drawable give
        // 200*100 > 100*100, so the scale is 2 and a 200x200 image covers the cell.
        if (bounds.height() * drawableWidth > bounds.width() * drawableHeight) {
            scale = (0 + bounds.height()) / (float) drawableHeight;
        } else {
            scale = (0 + bounds.width()) / (float) drawableWidth;
        }
        // Scaling about the bounds centre after the centring translation keeps the drawable
        // centred.
        matrix.postScale(scale, scale, bounds.centerX(), bounds.centerY());
        return matrix;
    }

    public static float[] rectToPoints(RectF rect) {
        // Corners are stored as x,y pairs in the order top-left, top-right, bottom-right,
        // bottom-left.
        float[] points = new float[8];
        points[0] = rect.left;
        points[1] = rect.top;
        points[2] = rect.right;
        points[3] = rect.top;
        points[4] = rect.right;
        points[5] = rect.bottom;
        points[6] = rect.left;
        points[7] = rect.bottom;
        return points;
    }

    public static float getRotationAngle(Matrix matrix) {
        final float[] fArr = tempValues;
        matrix.getValues(fArr);
        matrix.getValues(fArr);
        // With rotation θ and scale s, values 0 and 1 hold s·cosθ and -s·sinθ, so negating atan2
        // of them returns θ, converted to degrees. For example, a matrix from setRotate(90) holds
        // 0 and -1 there, which gives 90.
        return (float) (-(Math.atan2((double) fArr[1], (double) fArr[0]) * 57.29577951308232d));
    }

    public static float getScale(Matrix matrix) {
        float[] fArr = MatrixUtils.tempValues;
        matrix.getValues(fArr);
        double hypot = Math.pow(fArr[0], 2.0d);
        matrix.getValues(fArr);
        // This is the length of the first column (values 0 and 3), which equals s for a uniform
        // scale at any rotation. Scale 2 rotated 90 degrees holds 0 and 2, giving 2; with skew or
        // unequal axis scales it gives only the x-axis scale.
        return (float) Math.sqrt(hypot + Math.pow(fArr[3], 2.0d));
    }

    public static float getFitScale(PhotoLayoutItemBase layoutItemBase) {
        if (layoutItemBase != null) {
            Matrix tmpMat = MatrixUtils.tempMatrix;
            tmpMat.reset();
            // Rotates the cell's corners back by the item's rotation, so the box measured next is
            // in the drawable's unrotated frame. The rotation is about the origin, but only the
            // box's size is used, and that does not depend on the pivot.
            tmpMat.setRotate(-getRotationAngle(layoutItemBase.matrix));
            float[] bounds = rectToPoints(layoutItemBase.area.getBounds());
            tmpMat.mapPoints(bounds);
            RectF boundsOfPoints = getBoundsOfPoints(bounds);
            // Takes the larger ratio so the drawable covers the box on both axes: a 100x50 box and
            // a 200x200 drawable give max(0.5, 0.25) = 0.5.
            return Math.max(boundsOfPoints.width() / layoutItemBase.drawable.getIntrinsicWidth(), boundsOfPoints.height() / layoutItemBase.drawable.getIntrinsicHeight());
        }
        return 1.0f;
    }

    public static RectF getBoundsOfPoints(float[] bounds) {
        // The edges start inverted at the infinities so the first point sets every one of them.
        RectF rectF = new RectF(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
        for (int i = 1; i < bounds.length; i += 2) {
            // Coordinates are rounded to one decimal first, so 99.99998 left by a rotation becomes
            // 100.0 and 12.34 becomes 12.3.
            float f = ((float) Math.round(bounds[i - 1] * 10.0f)) / 10.0f;
            float f2 = ((float) Math.round(bounds[i] * 10.0f)) / 10.0f;

            rectF.left = Math.min(f, rectF.left);
            rectF.top = Math.min(f2, rectF.top);
            rectF.right = Math.max(f, rectF.right);
            rectF.bottom = Math.max(f2, rectF.bottom);
        }
        // With no points the edges stay infinite and sort() swaps them, giving left and top of
        // negative infinity and right and bottom of positive infinity.
        rectF.sort();
        return rectF;
    }
}
