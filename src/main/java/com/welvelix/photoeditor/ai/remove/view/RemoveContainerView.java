/*
 * Zoomable, pannable container: two-finger gestures edit imageMatrix, which onDraw installs on the
 * canvas so child views are drawn through it, and a double tap resets it. Five points (four
 * corners, then the center) are kept as ten floats twice: sourcePoints for the unzoomed view and
 * displayPoints for their positions mapped by imageMatrix. getScaleValue compares the two to get
 * the zoom, and the listener receives the matrix values plus that zoom after each change.
 * Construction sees a zero size, so the points only get real dimensions once onMeasure calls
 * setViewSize and then initPoints.
 */
package com.welvelix.photoeditor.ai.remove.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.activity.i_2;
import androidx.activity.result.c_2;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.log2.Logger;

/**
 * 处理用户缩放，展示的视图
 */
@SuppressLint("ViewConstructor")
public class RemoveContainerView extends FrameLayout {
    public final static Logger LOGGER = new Logger(RemoveContainerView.class.getSimpleName());
    /**
     * Last measured size; both are zero until onMeasure calls setViewSize, so points built before
     * then all sit at the origin.
     */
    public int viewWidth, viewHeight;
    public Matrix imageMatrix;
    public Matrix matrix;
    public int offsetX, offsetY;
    /**
     * sourcePoints holds x,y pairs for top-left, top-right, bottom-right, bottom-left and center
     * of the unzoomed view, with the center at indices 8 and 9; matrixValues is the 9-element
     * buffer handed to the listener.
     */
    public float[] sourcePoints, displayPoints, pathPoints, matrixValues;
    /**
     * Finger anchors from the last applied pinch step; all four at zero means no anchor yet, which
     * onScroll tests by their sum and dispatchTouchEvent restores when a finger lifts.
     */
    public float touchX1, touchY1, touchX2, touchY2, rotation;
    public float scale = 1f;
    public Path path;
    public GestureDetector gestureDetector;
    public ControllerListener controllerListener;

    public RemoveContainerView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        init();
    }

    /**
     * Rebuilds both matrices from scratch, so any zoom and pan is discarded; onDoubleTap relies on
     * this for its reset. setWillNotDraw(false) is needed because a FrameLayout otherwise skips
     * onDraw, where imageMatrix is applied.
     */
    public final void init() {
        setWillNotDraw(false);
        path = new Path();
        gestureDetector = new GestureDetector(getContext(), new GestureListener());
        offsetX = 0;
        offsetY = 0;
        initPoints();
        matrix = new Matrix();
        imageMatrix = new Matrix();
        // offsetX and offsetY are zero here, so the matrix stays identity and the mapped points
        // equal the source points.
        matrix.postTranslate(offsetX, offsetY);

        matrix.mapPoints(displayPoints, sourcePoints);
        matrix.mapPoints(pathPoints, sourcePoints);
        imageMatrix = new Matrix(matrix);
        path.reset();
        path.moveTo(pathPoints[0], pathPoints[1]);
        path.lineTo(pathPoints[2], pathPoints[3]);
        path.lineTo(pathPoints[4], pathPoints[5]);
        path.lineTo(pathPoints[6], pathPoints[7]);
        path.lineTo(pathPoints[0], pathPoints[1]);

        // Reapplies the stored size and rebuilds the points from it: zero at construction, the
        // last measured size after a double tap.
        setViewSize(viewWidth, viewHeight);
        initPoints();
        // Passing rotation as both angles makes the rotation step zero, so this only remaps
        // displayPoints through the fresh imageMatrix.
        rotateMatrix(displayPoints, sourcePoints, imageMatrix, rotation, rotation);
        postInvalidate();
    }

    /**
     * Example for a 1080x1920 view: corners (0,0), (1080,0), (1080,1920), (0,1920) and center
     * (540,960). displayPoints is reset to these unmapped values, not remapped through
     * imageMatrix.
     */
    public final void initPoints() {
        sourcePoints = new float[]{0, 0, viewWidth, 0, viewWidth, viewHeight, 0, viewHeight,
                viewWidth / 2.0f, viewHeight / 2.0f};
        displayPoints = sourcePoints.clone();
        pathPoints = sourcePoints.clone();
        matrixValues = new float[9];
    }

    public final void setViewSize(int viewWidth, int viewHeight) {
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        Point topPoint = new Point(this.viewWidth, this.viewHeight);
        Point centerPoint = new Point(this.viewWidth / 2, this.viewHeight / 2);
        // Angle of the bottom-right corner seen from the center; for 1080x1920, a=540 and b=960,
        // asin gives about 29.4 degrees, and since both are positive it becomes 180-29.4, about
        // 150.6.
        float angle = angleBetween(topPoint, centerPoint);
        rotateMatrix(displayPoints, sourcePoints, imageMatrix, angle, angle);
        rotation = angle;
        postInvalidate();
    }

    private void rotateMatrix(final float[] result, final float[] sPoints, Matrix matrix, float newRotation, float oldRotation) {
        // Rotates by the difference of the two angles around the center stored in result, then
        // refreshes result by mapping sPoints; equal angles leave the matrix unchanged.
        matrix.postRotate(newRotation - oldRotation, result[8], result[9]);
        matrix.mapPoints(result, sPoints);
    }

    /**
     * Heading in degrees of point1 relative to point2: asin of the x offset over the distance,
     * replaced by ±180 minus itself when point1 lies below point2 (positive y). Identical points
     * give 0/0, which is NaN, and return 0.
     */
    public static float angleBetween(Point point1, Point point2) {
        float a = point1.x - point2.x;
        float b = point1.y - point2.y;
        double c = Math.sqrt(a * a + b * b);

        float angle = (float) (Math.asin(a / c) * 180 / Math.PI);
        if (Float.isNaN(angle)) {
            return 0.0f;
        } else {
            if ((a >= 0 && b <= 0) || (a <= 0 && b <= 0)) {
                //顺时针
            } else {
                angle = (a > 0 ? 180 : -180) - angle;
            }
            return angle;
        }
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        // With two or more pointers the event is always consumed here and never reaches children;
        // only a single-pointer event that the detector does not claim is passed on through super.
        if (event.getPointerCount() > 1) {
            LOGGER.debug("touch debug ------ dispatchTouchEvent ----------- point > 1");
            gestureDetector.onTouchEvent(event);
            if (MotionEvent.ACTION_UP == (event.getAction())
                    || MotionEvent.ACTION_POINTER_UP == (event.getAction())
                    || MotionEvent.ACTION_POINTER_UP == (event.getAction())
                    || 0x106 == (event.getAction())) {
                LOGGER.debug("touch debug ------ dispatchTouchEvent ----------- ACTION_UP");
                // Zeroing the anchors makes the next pinch reseed them instead of measuring
                // against old finger positions.
                touchX1 = 0;
                touchY1 = 0;
                touchX2 = 0;
                touchY2 = 0;
                rotation = RemoveContainerView.angleBetween(
                        new Point((int) displayPoints[4], (int) displayPoints[5]),
                        new Point((int) displayPoints[8], (int) displayPoints[9]));
                postInvalidate();

                if (controllerListener != null) {
                    controllerListener.onTouchEnd();
                }
            }
            return true;
        } else {
            if (gestureDetector.onTouchEvent(event)) {
                return true;
            }
        }
        return super.dispatchTouchEvent(event);
    }

    public float getScaleValue() {
        // 中心点到左上角的距离平方：原始点与当前显示点
        float sPoints = c_2.d(sourcePoints[9], sourcePoints[1], sourcePoints[9] - sourcePoints[1],
                (sourcePoints[8] - sourcePoints[0]) * (sourcePoints[8] - sourcePoints[0]));

        // Squared distance from the mapped center to the mapped top-left corner; a uniform zoom of
        // 2 makes it four times its unzoomed value.
        float dPoints = (displayPoints[9] - displayPoints[1]) * (displayPoints[9] - displayPoints[1])
                + (displayPoints[8] - displayPoints[0]) * (displayPoints[8] - displayPoints[0]);

        return (float) Math.sqrt(dPoints / sPoints);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Set after super.onDraw and before FrameLayout draws its children in dispatchDraw, so the
        // children, not this view's background, are painted through imageMatrix.
        canvas.setMatrix(imageMatrix);
    }

    public final class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public final boolean onScroll(@NonNull MotionEvent motionEvent1, @NonNull MotionEvent motionEvent2, float distanceX, float distanceY) {
            // Single-finger scrolls return false, so panning happens only while two or more
            // fingers are down.
            if (motionEvent2.getPointerCount() > 1) {
                // First event of a pinch: seed the anchors from the first two pointers.
                if (touchX1 + touchY1 + touchX2 + touchY2 == 0) {
                    int[] xy1 = new int[2];
                    int[] xy2 = new int[2];

                    xy1[0] = (int) motionEvent2.getX(0);
                    xy1[1] = (int) motionEvent2.getY(0);
                    xy2[0] = (int) motionEvent2.getX(1);
                    xy2[1] = (int) motionEvent2.getY(1);
                    touchX1 = xy1[0];
                    touchY1 = xy1[1];
                    touchX2 = xy2[0];
                    touchY2 = xy2[1];
                }

                // 当前两指距离与上一次两指距离之比
                float oldDistance = (float) Math.sqrt(i_2.b(touchY2, touchY1, (touchX2 - touchX1) * (touchX2 - touchX1)));
                float scaleValue = (float) Math.sqrt(i_2.b(motionEvent2.getY(1), motionEvent2.getY(0),
                        (motionEvent2.getX(1) - motionEvent2.getX(0)) * (motionEvent2.getX(1) - motionEvent2.getX(0)))) / oldDistance;
                scale = getScaleValue();
                // Applies the step only inside the zoom band: shrinking while scale is above 0.5
                // by a factor between 0.5 and 1, or enlarging while below 3 by a factor between 1
                // and 1.5. The bound is checked before the step, so scale 2.9 with factor 1.4
                // passes and lands near 4.06. An infinite or NaN factor fails every comparison and
                // only the pan below runs.
                if ((scale > 0.5f && scaleValue < 1 && scaleValue > 0.5f)
                        || (scale < 3f && scaleValue > 1 && scaleValue < 1.5f)) {
                    imageMatrix.postScale(scaleValue, scaleValue, (motionEvent2.getX(0) + motionEvent2.getX(1)) / 2.0f,
                            (motionEvent2.getY(0) + motionEvent2.getY(1)) / 2.0f);
                    imageMatrix.mapPoints(displayPoints, sourcePoints);
                    // Anchors move only when a step is applied, so a rejected factor keeps being
                    // measured against the older finger positions.
                    touchX1 = motionEvent2.getX(0);
                    touchY1 = motionEvent2.getY(0);
                    touchX2 = motionEvent2.getX(1);
                    touchY2 = motionEvent2.getY(1);
                    // matrixValues is the same array on every call until initPoints replaces it,
                    // so a listener that keeps it sees later changes overwrite it.
                    imageMatrix.getValues(matrixValues);
                    scale = getScaleValue();
                    if (controllerListener != null) {
                        controllerListener.onMatrixChanged(matrixValues, scale);
                    }
                    invalidate();
                    LOGGER.debug("touch debug ------ used getScaleValue = " + scale + " -- scaleValue = " + scaleValue);
                } else {
                    LOGGER.debug("touch debug ----- unused getScaleValue = " + scale + " -- scaleValue = " + scaleValue);
                }
                // The pan runs whether or not the zoom step did, and the listener is notified
                // again; distanceX and distanceY are previous minus current position, hence the
                // negation so the content follows the fingers.
                imageMatrix.postTranslate(-distanceX, -distanceY);
                imageMatrix.mapPoints(displayPoints, sourcePoints);
                invalidate();
                imageMatrix.getValues(matrixValues);
                scale = getScaleValue();
                if (controllerListener != null) {
                    controllerListener.onMatrixChanged(matrixValues, scale);
                }
                return true;
            }
            return false;
        }

        @Override
        public final boolean onDoubleTap(@NonNull MotionEvent e) {
            // Restores the identity matrix and reports scale 1; the scale field is reset only when
            // a listener is set.
            init();
            imageMatrix.getValues(matrixValues);
            if (controllerListener != null) {
                scale = 1;
                controllerListener.onMatrixChanged(matrixValues, 1f);
            }
            return true;
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Spec sizes are used whatever the measure mode; initPoints then rebuilds the points for
        // the new size, replacing the displayPoints that setViewSize just mapped.
        setViewSize(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        initPoints();
    }

    public void setControllerListener(ControllerListener controllerListener) {
        this.controllerListener = controllerListener;
    }

    /**
     * onMatrixChanged gets imageMatrix's nine values and the zoom from getScaleValue; onTouchEnd
     * fires when a finger lifts during a multi-pointer gesture.
     */
    public interface ControllerListener {
        void onMatrixChanged(float[] matrixValue, float scale);

        void onTouchEnd();
    }
}
