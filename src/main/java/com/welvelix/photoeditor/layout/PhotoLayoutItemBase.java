/*
 * Holds one collage photo and the matrix that maps the drawable's intrinsic-size rectangle into
 * view space. Gesture code calls applyMatrix when a gesture starts and scaleAndRotate while it
 * runs, each frame rebuilding from originMatrix; scale and rotate instead add onto the current
 * matrix. draw concatenates the matrix after clipping to the area. fitToView computes a target
 * scale and shift and hands them to a MatrixScaleUpdater on the shared animator, with
 * previousMatrix as the starting point.
 */
package com.welvelix.photoeditor.layout;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import floatimage.MatrixScaleUpdater;
import floatimage.MatrixUtils;
import floatimage.PhotoLayoutItem;

/**
 * One photo of a collage: its drawable, the area it is shown in and the matrix that places the
 * drawable over the area. originMatrix is the matrix at the start of a gesture (applyMatrix), so
 * that gestures rebuild the matrix from it instead of adding up.
 */
public class PhotoLayoutItemBase {

    public Drawable drawable;
    public PhotoLayoutItem area;
    /**
     * The caller's Matrix instance is kept, not copied, so changes made here are seen by anyone
     * else holding that instance.
     */
    public final Matrix matrix;
    public final Matrix originMatrix = new Matrix();
    /** The matrix an animation (fitToView) starts from. */
    public final Matrix previousMatrix = new Matrix();
    /**
     * No method in this class changes the state, so it stays CENTER_CROP unless outside code sets
     * it.
     */
    public PieceState pieceState = PieceState.CENTER_CROP;
    public float lastX;
    public float lastY;
    /**
     * One animator per piece, reused: fitToView cancels it and drops its old listeners before each
     * run, so only one updater ever drives it.
     */
    public final ValueAnimator animator;
    /** Draws the guide lines across a piece that is being turned. */
    public final Paint paint;
    /** The drawable's corners, clockwise from the left top, and the same mapped by the matrix. */
    public final float[] sourcePoints = new float[8];
    public final float[] mappedPoints = new float[8];
    /** The pivot of a flip: the area's centre at the time of the flip. */
    public final PointF centerPoint = new PointF();
    /**
     * In milliseconds; fitToView reads it when it starts an animation, so a change affects only
     * later runs.
     */
    private int animateDuration = 300;

    public PhotoLayoutItemBase(Drawable drawable, PhotoLayoutItem area, Matrix matrix) {
        this.drawable = drawable;
        this.area = area;
        this.matrix = matrix;
        this.originMatrix.set(matrix);
        updateSourcePoints();
        animator = ValueAnimator.ofFloat(0f, 1f);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(3f);
    }

    private void updateSourcePoints() {
        // Drawables without an intrinsic size report -1, which makes these corners negative;
        // fitToView returns early on such sizes.
        float width = drawable.getIntrinsicWidth();
        float height = drawable.getIntrinsicHeight();
        sourcePoints[0] = 0;
        sourcePoints[1] = 0;
        sourcePoints[2] = width;
        sourcePoints[3] = 0;
        sourcePoints[4] = width;
        sourcePoints[5] = height;
        sourcePoints[6] = 0;
        sourcePoints[7] = height;
    }

    /**
     * The matrix is kept, so a replacement drawable of another size is placed by the old matrix
     * until a new fit matrix is set.
     */
    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
        updateSourcePoints();
    }

    /** Places the drawable by the matrix and makes it the start of the next gesture. */
    public void setFitMatrix(Matrix fitMatrix) {
        matrix.set(fitMatrix);
        originMatrix.set(fitMatrix);
    }

    /** Remembers the current matrix as the start of a gesture. */
    public void applyMatrix() {
        originMatrix.set(matrix);
    }

    /** Scales and turns the drawable about pivot, from the matrix at the start of the gesture. */
    public void scaleAndRotate(float scaleX, float scaleY, float angle, PointF pivot) {
        // Starting from originMatrix each frame makes the arguments totals since the gesture
        // began; frames with scale 1.2 and then 1.5 end at 1.5, not 1.8.
        matrix.set(originMatrix);
        matrix.postScale(scaleX, scaleY, pivot.x, pivot.y);
        matrix.postRotate(angle, pivot.x, pivot.y);
    }

    public void scale(float scale, float pivotX, float pivotY) {
        // Unlike scaleAndRotate, this and rotate post onto the current matrix, so repeated calls
        // add up; calling applyMatrix afterwards makes the result the new gesture start.
        matrix.postScale(scale, scale, pivotX, pivotY);
    }

    public void rotate(float angle, PointF pivot) {
        matrix.postRotate(angle, pivot.x, pivot.y);
    }

    /** Where the drawable lies in the view, as the matrix places it. */
    public RectF getBounds() {
        RectF bounds = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        matrix.mapRect(bounds);
        return bounds;
    }

    /** Draws the drawable through the matrix, cut to the area's outline when needClip. */
    public void draw(Canvas canvas, int alpha, boolean needClip) {
        // restoreToCount removes the clip and the matrix together, so the next piece draws on an
        // untouched canvas.
        int save = canvas.save();
        if (needClip) {
            canvas.clipPath(area.getOutlinePath());
        }
        canvas.concat(matrix);
        // Bounds are the intrinsic size, so the matrix alone decides where the drawable lands and
        // how large it is.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.setAlpha(alpha);
        drawable.draw(canvas);
        canvas.restoreToCount(save);
    }

    public void setAnimateDuration(int duration) {
        this.animateDuration = duration;
    }

    /**
     * Brings the photo back over its whole area, animated: scales it up about the area's centre
     * when it got smaller than the area, then slides it so that no edge of the area shows.
     */
    public void fitToView(View view) {
        if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        float startScale = MatrixUtils.getScale(matrix);
        float fitScale = MatrixUtils.getFitScale(this);
        // The photo is never shrunk here; for startScale 0.8 and fitScale 1.0 the target is 1.0, a
        // factor of 1.25 about the area's centre.
        float endScale = Math.max(startScale, fitScale);
        PointF pivot = new PointF(area.getCenter().x, area.getCenter().y);

        Matrix target = new Matrix(matrix);
        target.postScale(endScale / startScale, endScale / startScale, pivot.x, pivot.y);
        RectF photo = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        target.mapRect(photo);
        RectF bounds = area.getBounds();
        float translateX = 0;
        float translateY = 0;
        // Each axis is pulled toward one edge only; for an area left edge of 100 and a scaled
        // photo left edge of 120, translateX becomes -20.
        if (photo.left > bounds.left) {
            translateX = bounds.left - photo.left;
        } else if (photo.right < bounds.right) {
            translateX = bounds.right - photo.right;
        }
        if (photo.top > bounds.top) {
            translateY = bounds.top - photo.top;
        } else if (photo.bottom < bounds.bottom) {
            translateY = bounds.bottom - photo.bottom;
        }
        // When nothing needs to change the animator is left alone, so an animation already running
        // is not cancelled.
        if (endScale == startScale && translateX == 0 && translateY == 0) {
            return;
        }
        // previousMatrix captures the matrix at this moment, as the fixed start of the animation.
        previousMatrix.set(matrix);
        animator.cancel();
        animator.removeAllUpdateListeners();
        // The updater receives both scales, the shift, the pivot and the view to redraw.
        animator.addUpdateListener(new MatrixScaleUpdater(this, startScale, endScale, translateX, translateY, pivot, view));
        animator.setDuration(animateDuration);
        animator.start();
    }
}
