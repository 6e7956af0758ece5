/*
 * Keeps three normalised points for each channel and draws only the selected channel, as a
 * quadratic curve in that channel's colour over a 4×4 grid. Down, move and up touches put the
 * selected channel's middle point under the finger, clamped to the view, then redraw and notify
 * the listener. Setters copy values into the stored points and getters return fresh copies, so
 * callers never share the arrays. setCurvesColorType chooses which channel is both drawn and
 * edited.
 */
package com.welvelix.photoeditor.main.ui.view.edittoolbar.filter.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welvelix.photoeditor.main.ui.view.edittoolbar.filter.CurvesColorType;

/**
 * Tone curve editor. Each channel (RGB, red, green, blue) has a curve from (0, 0) to (1, 1)
 * through one middle control point that the user drags; the point is reported in 0..1, with y
 * growing upwards.
 */
public class CurvesAdjustView extends View {

    /**
     * Called on every handled touch with the clamped point, where x and y are in 0..1 and y is 0
     * at the bottom.
     */
    public interface OnCurveChangeListener {
        void onCurveChanged(float x, float y);
    }

    /**
     * Touch moves only index 1, but the setters can overwrite all three points.
     */
    private final PointF[] rgbPoints = defaultPoints();
    private final PointF[] redPoints = defaultPoints();
    private final PointF[] greenPoints = defaultPoints();
    private final PointF[] bluePoints = defaultPoints();
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint curvePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private CurvesColorType curvesColorType = CurvesColorType.RGB;
    @Nullable
    private OnCurveChangeListener listener;

    public CurvesAdjustView(Context context) {
        this(context, null);
    }

    public CurvesAdjustView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CurvesAdjustView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(density);
        gridPaint.setColor(0x33FFFFFF);
        curvePaint.setStyle(Paint.Style.STROKE);
        curvePaint.setStrokeWidth(2 * density);
        pointPaint.setStyle(Paint.Style.FILL);
    }

    private static PointF[] defaultPoints() {
        return new PointF[]{new PointF(0f, 0f), new PointF(0.5f, 0.5f), new PointF(1f, 1f)};
    }

    public void setCurvesColorType(CurvesColorType type) {
        curvesColorType = type;
        invalidate();
    }

    /** Puts the middle point of every channel back at the centre (the identity curve). */
    public void resetPoints() {
        for (PointF[] points : new PointF[][]{rgbPoints, redPoints, greenPoints, bluePoints}) {
            // The end points are left alone, and the listener is not notified of the reset.
            points[1].set(0.5f, 0.5f);
        }
        invalidate();
    }

    public void setCalculateControlPointsListener(@Nullable OnCurveChangeListener listener) {
        this.listener = listener;
    }

    /** Restores a channel's control points (as saved by the matching get...CurvesInfo). */
    public void setRgbCurvesInfo(PointF[] points) {
        setPoints(rgbPoints, points);
    }

    public void setRedCurvesInfo(PointF[] points) {
        setPoints(redPoints, points);
    }

    public void setGreenCurvesInfo(PointF[] points) {
        setPoints(greenPoints, points);
    }

    public void setBlueCurvesInfo(PointF[] points) {
        setPoints(bluePoints, points);
    }

    /**
     * Null input is ignored, and only the overlapping indices are copied: a two-element source
     * replaces the start and middle points and keeps the end. Values are copied with set, so the
     * caller's PointF objects are never kept.
     */
    private void setPoints(PointF[] target, @Nullable PointF[] source) {
        if (source == null) {
            return;
        }
        for (int i = 0; i < target.length && i < source.length; i++) {
            target[i].set(source[i]);
        }
        invalidate();
    }

    public PointF[] getRgbCurvesInfo() {
        return copy(rgbPoints);
    }

    public PointF[] getRedCurvesInfo() {
        return copy(redPoints);
    }

    public PointF[] getGreenCurvesInfo() {
        return copy(greenPoints);
    }

    public PointF[] getBlueCurvesInfo() {
        return copy(bluePoints);
    }

    /**
     * Deep copy, so changes to the returned points do not reach the view.
     */
    private static PointF[] copy(PointF[] points) {
        PointF[] copy = new PointF[points.length];
        for (int i = 0; i < points.length; i++) {
            copy[i] = new PointF(points[i].x, points[i].y);
        }
        return copy;
    }

    private PointF[] currentPoints() {
        switch (curvesColorType) {
            case RED:
                return redPoints;
            case GREEN:
                return greenPoints;
            case BLUE:
                return bluePoints;
            // RGB and any other type fall back to the RGB points.
            default:
                return rgbPoints;
        }
    }

    private int currentColor() {
        switch (curvesColorType) {
            case RED:
                return Color.RED;
            case GREEN:
                return Color.GREEN;
            case BLUE:
                return Color.BLUE;
            default:
                return Color.WHITE;
        }
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        // Three lines each way, at quarters of the width and height.
        for (int i = 1; i < 4; i++) {
            canvas.drawLine(width * i / 4f, 0f, width * i / 4f, height, gridPaint);
            canvas.drawLine(0f, height * i / 4f, width, height * i / 4f, gridPaint);
        }
        PointF[] points = currentPoints();
        PointF start = points[0];
        PointF middle = points[1];
        PointF end = points[2];
        // The quadratic's control point is placed so that the curve passes through the middle
        // point at its halfway mark.
        float controlX = 2f * middle.x - (start.x + end.x) / 2f;
        // Example: start (0, 0), end (1, 1) and middle (0.5, 0.8) give the control point (0.5,
        // 1.1); at t = 0.5 the curve is 0.5·1.1 + 0.25·1 = 0.8, which is the middle point.
        float controlY = 2f * middle.y - (start.y + end.y) / 2f;
        path.reset();
        // y is flipped because canvas y grows downwards while curve y grows upwards.
        path.moveTo(start.x * width, (1f - start.y) * height);
        path.quadTo(controlX * width, (1f - controlY) * height, end.x * width, (1f - end.y) * height);
        int color = currentColor();
        curvePaint.setColor(color);
        pointPaint.setColor(color);
        canvas.drawPath(path, curvePaint);
        // The handle's radius is four stroke widths, which is 8 dp.
        canvas.drawCircle(middle.x * width, (1f - middle.y) * height, curvePaint.getStrokeWidth() * 4f, pointPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        // Other actions, such as cancel or extra pointers, go to the default handling.
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE && action != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(event);
        }
        if (getWidth() == 0 || getHeight() == 0) {
            // A view with no size consumes the event without moving the point, which also avoids
            // dividing by zero.
            return true;
        }
        // Example: width 400 and a touch at x = 500 give 1.25, which is clamped to 1.
        float x = Math.max(0f, Math.min(1f, event.getX() / getWidth()));
        // Example: height 300 and a touch at y = 75 give 1 - 0.25 = 0.75.
        float y = Math.max(0f, Math.min(1f, 1f - event.getY() / getHeight()));
        currentPoints()[1].set(x, y);
        invalidate();
        if (listener != null) {
            listener.onCurveChanged(x, y);
        }
        // Returning true on down is what makes the later move and up events arrive.
        return true;
    }
}
