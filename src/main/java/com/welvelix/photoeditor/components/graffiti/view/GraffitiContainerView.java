/*
 * Hosts child views and draws them through a pan-and-pinch matrix driven by two-finger gestures.
 * Multi-pointer touches are kept from the children and fed to a GestureDetector. Its scroll
 * listener scales the matrix about the finger midpoint, translates it, and reports the nine matrix
 * values and the current scale to a ControllerListener. Five reference points are kept both
 * untransformed and mapped through the matrix, and the scale and rotation are read from the mapped
 * ones. onMeasure resizes the points, and setMatrixValues restores a saved matrix.
 */
package com.welvelix.photoeditor.components.graffiti.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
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
 * 涂鸦控制View
 */
@SuppressLint("ViewConstructor")
public class GraffitiContainerView extends FrameLayout {
    static {
        String tag = Logger.TAG;
    }

    /**
     * The point arrays hold x,y pairs for the top-left, top-right, bottom-right and bottom-left
     * corners and the centre, at indices 0-9; mappedPoints is originalPoints passed through
     * matrix.
     */
    public float[] originalPoints;
    public float[] mappedPoints;
    public float[] scratchPoints;
    /**
     * A single reused 9-float buffer is handed to the listener, so its contents change on the next
     * gesture step.
     */
    public float[] matrixValues;
    public int width;
    public int height;
    public int offsetX;
    public int offsetY;
    public Matrix baseMatrix;
    public Matrix matrix;
    /**
     * These hold the finger positions at the last applied scale step; all four at zero means no
     * two-finger reference is recorded yet.
     */
    public float firstTouchY;
    public float firstTouchX;
    public float secondTouchX;
    public float secondTouchY;

    public float rotation;
    public GestureDetector gestureDetector;
    public ControllerListener controllerListener;

    public interface ControllerListener {
        void onMatrixChanged(float[] matrixValues, float scaleValue);

        void onGestureEnd();
    }

    public GraffitiContainerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        init();
    }

    /**
     * When point is level with or above point2, returns asin(dx / distance) in degrees, which lies
     * within -90..90; when point is below, returns ±180 minus that value. Example: (100,100)
     * against (50,50) gives 45, then 180 - 45 = 135. Coincident points divide 0 by 0, giving NaN,
     * and return 0.
     */
    public static float angleBetween(Point point, Point point2) {
        float diffX = point.x - point2.x;
        float diffY = point.y - point2.y;
        float r = (float) ((Math.asin(diffX / Math.sqrt((diffX * diffX) + (diffY * diffY))) * 180.0d) / 3.141592653589793d);
        if (!Float.isNaN(r)) {
            if ((diffX >= 0.0f && diffY <= 0.0f) || (diffX <= 0.0f && diffY <= 0.0f)) {
                return r;
            }
            return (diffX > 0.0f ? 180 : -180) - r;
        }
        return 0.0f;
    }

    public final void init() {
        //启用绘制功能
        setWillNotDraw(false);
        gestureDetector = new GestureDetector(getContext(), new ScrollGestureListener());
        offsetX = 0;
        offsetY = 0;
        // Width and height are still 0 here, so every point is zero and the matrices start as
        // identity until onMeasure supplies a size.
        initPoints();

        //新建矩阵
        baseMatrix = new Matrix();
        this.matrix = new Matrix();
        baseMatrix.postTranslate(offsetX, offsetY);
        baseMatrix.mapPoints(mappedPoints, originalPoints);
        baseMatrix.mapPoints(scratchPoints, originalPoints);
        //给系数对象传入矩阵
        this.matrix = new Matrix(baseMatrix);

        updateSize(width, height);
        initPoints();
        float[] points = mappedPoints;
        this.matrix.postRotate(rotation - rotation, points[8], points[9]);
        this.matrix.mapPoints(points, originalPoints);
        //执行所有窗口变换后，更新界面
        postInvalidate();
    }

    /**
     * 获取控件四个顶点的位置
     */
    public final void initPoints() {
        this.originalPoints = new float[]{0.0f, 0.0f, width, 0.0f, width, height, 0.0f, height, width / 2.0f, height / 2.0f};
        this.mappedPoints = originalPoints.clone();
        this.scratchPoints = originalPoints.clone();
        this.matrixValues = new float[9];
    }

    /**
     * 更新容器大小
     * @param width 容器宽度
     * @param height 容器高度
     */
    public final void updateSize(int width, int height) {
        this.width = width;
        this.height = height;
        // Rotation is the angle of the bottom-right corner about the centre; for 200x100 this is
        // 180 - 63.4 = 116.6 degrees.
        this.rotation = angleBetween(new Point(this.width, this.height), new Point(this.width / 2, this.height / 2));
        float[] points = mappedPoints;
        Matrix matrix = this.matrix;
        matrix.postRotate(rotation - rotation, points[8], points[9]);
        matrix.mapPoints(points, originalPoints);
        postInvalidate();
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        if (motionEvent.getPointerCount() > 1) {
            //当两个手指在屏幕上才进行处理
            gestureDetector.onTouchEvent(motionEvent);
            // getAction keeps the pointer index bits. 1 is ACTION_UP, 6 is a pointer-up of index 0
            // and 262 is a pointer-up of index 1, so a third finger lifting does not end the
            // gesture here.
            if (1 == motionEvent.getAction() || 6 == motionEvent.getAction() || 6 == motionEvent.getAction() || 262 == motionEvent.getAction()) {
                //手指抬起时重置存储的触碰位置
                firstTouchX = 0.0f;
                firstTouchY = 0.0f;
                secondTouchX = 0.0f;
                secondTouchY = 0.0f;
                //根据当前顶点重新计算角度
                float x2 = mappedPoints[8];
                float y2 = mappedPoints[9];
                // Rotation is re-read from the mapped bottom-right corner and centre so that it
                // follows the current matrix.
                rotation = angleBetween(new Point((int) mappedPoints[4], (int) mappedPoints[5]), new Point((int) x2, (int) y2));
                postInvalidate();
                if (controllerListener != null) {
                    controllerListener.onGestureEnd();
                }
            }
            // Consuming every multi-pointer event keeps pinches from reaching the children;
            // single-finger events pass through to them.
            return true;
        } else {
            return super.dispatchTouchEvent(motionEvent);
        }
    }

    public float getScaleValue() {
        // This is a ratio of lengths: the mapped top-left-to-centre squared distance is divided by
        // the value c_2.d returns for the original points, then square-rooted.
        float originalSquared = c_2.d(originalPoints[9], originalPoints[1], originalPoints[9] - originalPoints[1], (originalPoints[8] - originalPoints[0]) * (originalPoints[8] - originalPoints[0]));
        return (float) Math.sqrt((double) ((((mappedPoints[9] - mappedPoints[1]) * (mappedPoints[9] - mappedPoints[1])) + ((mappedPoints[8] - mappedPoints[0]) * (mappedPoints[8] - mappedPoints[0]))) / originalSquared));
    }

    @Override
    public final void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        // A ViewGroup draws its children after onDraw, so setting the canvas matrix here renders
        // them through matrix.
        canvas.setMatrix(this.matrix);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        updateSize(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        // initPoints runs after updateSize and rebuilds the arrays for the new size, which leaves
        // mappedPoints untransformed until the matrix next changes.
        initPoints();
    }

    public void setControllerListener(ControllerListener l) {
        this.controllerListener = l;
    }

    /**
     * Restores a saved matrix, which must hold at least 9 values; null is ignored and the listener
     * is not notified.
     */
    public void setMatrixValues(float[] values) {
        if (values != null) {
            matrix.reset();
            matrix.setValues(values);
            matrix.mapPoints(mappedPoints, originalPoints);
            postInvalidate();
        }
    }

    public final class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public final boolean onScroll(@NonNull MotionEvent e1, @NonNull MotionEvent e2, float dx, float dy) {
            //当第一次触碰屏幕的时候开始进行记录手指点击的位置
            if (e2.getPointerCount() > 1) {
                float flX = firstTouchX + firstTouchY + secondTouchX + secondTouchY;
                // A sum of zero means no reference is recorded yet, so the current finger
                // positions become the reference.
                if (flX == 0.0f) {
                    //记录两指初始位置
                    int[] points1 = new int[]{(int) e2.getX(0), (int) e2.getY(0)};
                    int[] points2 = new int[]{(int) e2.getX(1), (int) e2.getY(1)};
                    float x1 = (float) points1[0];
                    float y1 = (float) points1[1];
                    float x2 = (float) points2[0];
                    float y2 = (float) points2[1];
                    firstTouchX = x1;
                    firstTouchY = y1;
                    secondTouchX = x2;
                    secondTouchY = y2;
                }

                //当已经触碰屏幕后，在移动过程中的绘制
                float[] points = mappedPoints;
                Matrix matrix = GraffitiContainerView.this.matrix;
                float e1X1 = e2.getX(0);
                float e1Y1 = e2.getY(0);
                float e1X2 = e2.getX(1);
                float e1Y2 = e2.getY(1);
                float x2 = secondTouchX;
                float y2 = secondTouchY;
                float x1 = firstTouchX;
                float y1 = firstTouchY;
                float originalDist = (float) Math.sqrt(i_2.b(y2, y1, (x2 - x1) * (x2 - x1)));
                // scale is the current finger spread divided by the spread at the reference
                // points; fingers 200px apart that move to 220px give 1.1.
                float scale = ((float) Math.sqrt(i_2.b(e1Y2, e1Y1, (e1X2 - e1X1) * (e1X2 - e1X1)))) / originalDist;
                float scaleValue = getScaleValue();
                // Shrinking applies only while the overall scale is above 0.5 and the step ratio
                // lies in (0.5, 1); growing applies only while it is below 3 and the ratio lies in
                // (1, 1.5). Rejected steps keep the old reference, so the ratio keeps building
                // against it.
                if ((scaleValue > 0.5f && scale < 1.0f && scale > 0.5f) || (scaleValue < 3.0f && scale > 1.0f && scale < 1.5f)) {
                    //缩放
                    matrix.postScale(scale, scale, (e1X1 + e1X2) / 2.0f, (e1Y1 + e1Y2) / 2.0f);
                    matrix.mapPoints(points, originalPoints);
                    firstTouchX = e1X1;
                    firstTouchY = e1Y1;
                    secondTouchX = e1X2;
                    secondTouchY = e1Y2;
                    GraffitiContainerView.this.matrix.getValues(matrixValues);

                    float scaleValue2 = getScaleValue();
                    if (controllerListener != null) {
                        controllerListener.onMatrixChanged(matrixValues, scaleValue2);
                    }
                    invalidate();
                }
                // Panning applies on every two-finger step, whether or not scaling did.
                // GestureDetector's distances are previous minus current, so negating them moves
                // the content with the fingers.
                GraffitiContainerView.this.matrix.postTranslate(-dx, -dy);
                GraffitiContainerView.this.matrix.mapPoints(mappedPoints, originalPoints);
                invalidate();
                GraffitiContainerView.this.matrix.getValues(matrixValues);
                float scaleValue3 = getScaleValue();
                if (controllerListener != null) {
                    controllerListener.onMatrixChanged(matrixValues, scaleValue3);
                }
                return true;
            }
            return false;
        }

    }

}
