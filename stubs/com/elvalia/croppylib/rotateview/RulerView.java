// Stand-in for the Croppy library's rotateview.RulerView (com.elvalia.croppylib is not served): a
// horizontal degree ruler for straightening a picture. Dragging it moves the value between -180
// and 180 whole degrees and tells the listener; setValue moves it without telling.
package com.elvalia.croppylib.rotateview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RulerView extends View {
    public static final float MIN_VALUE = -180f;
    public static final float MAX_VALUE = 180f;
    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float pixelsPerDegree;
    private float value;
    private float lastX;
    private OnRulerValueChangeListener listener;

    public RulerView(Context context) {
        this(context, null);
    }

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        pixelsPerDegree = 8 * density;
        tickPaint.setColor(Color.GRAY);
        tickPaint.setStrokeWidth(density);
        centerPaint.setColor(Color.WHITE);
        centerPaint.setStrokeWidth(2 * density);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(12 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnRulerValueChangeListener(OnRulerValueChangeListener listener) {
        this.listener = listener;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = Math.max(MIN_VALUE, Math.min(MAX_VALUE, value));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        float height = getHeight();
        int first = (int) Math.floor(value - centerX / pixelsPerDegree);
        int last = (int) Math.ceil(value + centerX / pixelsPerDegree);
        for (int degree = Math.max(first, (int) MIN_VALUE); degree <= Math.min(last, (int) MAX_VALUE); degree++) {
            float x = centerX + (degree - value) * pixelsPerDegree;
            float tick = degree % 10 == 0 ? height / 2f : height / 4f;
            canvas.drawLine(x, height - tick, x, height, tickPaint);
        }
        canvas.drawLine(centerX, 0, centerX, height, centerPaint);
        canvas.drawText(String.valueOf(Math.round(value)), centerX, textPaint.getTextSize(), textPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE: {
                float old = Math.round(value);
                setValue(value - (event.getX() - lastX) / pixelsPerDegree);
                lastX = event.getX();
                if (listener != null && Math.round(value) != old) {
                    listener.onValueChange(Math.round(value));
                }
                return true;
            }
            default:
                return true;
        }
    }

    /** Told each whole degree the ruler is dragged to. */
    public interface OnRulerValueChangeListener {
        void onValueChange(float value);
    }
}
