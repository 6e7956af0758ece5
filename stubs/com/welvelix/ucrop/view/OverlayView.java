// Stand-in for uCrop's view.OverlayView (the program's uCrop fork is not served): dims what lies
// outside the crop frame, draws the frame and its grid, and in free-style mode lets a corner be
// dragged to resize the frame.
package com.welvelix.ucrop.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Region;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class OverlayView extends View {
    private final RectF cropViewRect = new RectF();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path circlePath = new Path();
    private boolean freestyleCropEnabled;
    private int dimmedColor = 0x8c000000;
    private boolean circleDimmedLayer;
    private boolean showCropFrame = true;
    private boolean showCropGrid = true;
    private int gridRows = 2;
    private int gridColumns = 2;
    private float targetAspectRatio;
    private int touchedCorner = -1;
    private float touchSlop;
    private OverlayViewChangeListener callback;

    public OverlayView(Context context) {
        this(context, null);
    }

    public OverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setColor(0x80ffffff);
        gridPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        touchSlop = 30 * getResources().getDisplayMetrics().density;
    }

    public void setOverlayViewChangeListener(OverlayViewChangeListener callback) {
        this.callback = callback;
    }

    public RectF getCropViewRect() {
        return cropViewRect;
    }

    public void setFreestyleCropEnabled(boolean enabled) {
        freestyleCropEnabled = enabled;
    }

    public void setDimmedColor(int color) {
        dimmedColor = color;
        invalidate();
    }

    public void setCircleDimmedLayer(boolean circle) {
        circleDimmedLayer = circle;
        invalidate();
    }

    public void setShowCropFrame(boolean show) {
        showCropFrame = show;
        invalidate();
    }

    public void setCropFrameColor(int color) {
        framePaint.setColor(color);
        invalidate();
    }

    public void setCropFrameStrokeWidth(int width) {
        framePaint.setStrokeWidth(width);
        invalidate();
    }

    public void setShowCropGrid(boolean show) {
        showCropGrid = show;
        invalidate();
    }

    public void setCropGridRowCount(int rows) {
        gridRows = rows;
        invalidate();
    }

    public void setCropGridColumnCount(int columns) {
        gridColumns = columns;
        invalidate();
    }

    public void setCropGridColor(int color) {
        gridPaint.setColor(color);
        invalidate();
    }

    public void setCropGridStrokeWidth(int width) {
        gridPaint.setStrokeWidth(width);
        invalidate();
    }

    /** The frame takes the largest centred rectangle of this aspect and tells the picture. */
    public void setTargetAspectRatio(float aspect) {
        targetAspectRatio = aspect;
        if (getWidth() == 0 || aspect <= 0) {
            return;
        }
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float w = width;
        float h = width / aspect;
        if (h > height) {
            h = height;
            w = height * aspect;
        }
        float left = getPaddingLeft() + (width - w) / 2f;
        float top = getPaddingTop() + (height - h) / 2f;
        cropViewRect.set(left, top, left + w, top + h);
        notifyCropRect();
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed && targetAspectRatio > 0) {
            setTargetAspectRatio(targetAspectRatio);
        }
    }

    private void notifyCropRect() {
        if (callback != null) {
            callback.onCropRectUpdated(new RectF(cropViewRect));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (cropViewRect.isEmpty()) {
            return;
        }
        canvas.save();
        if (circleDimmedLayer) {
            circlePath.reset();
            circlePath.addCircle(cropViewRect.centerX(), cropViewRect.centerY(),
                    Math.min(cropViewRect.width(), cropViewRect.height()) / 2f, Path.Direction.CW);
            canvas.clipPath(circlePath, Region.Op.DIFFERENCE);
        } else {
            canvas.clipRect(cropViewRect, Region.Op.DIFFERENCE);
        }
        canvas.drawColor(dimmedColor);
        canvas.restore();
        if (showCropGrid) {
            for (int i = 1; i <= gridRows; i++) {
                float y = cropViewRect.top + cropViewRect.height() * i / (gridRows + 1);
                canvas.drawLine(cropViewRect.left, y, cropViewRect.right, y, gridPaint);
            }
            for (int i = 1; i <= gridColumns; i++) {
                float x = cropViewRect.left + cropViewRect.width() * i / (gridColumns + 1);
                canvas.drawLine(x, cropViewRect.top, x, cropViewRect.bottom, gridPaint);
            }
        }
        // No corner marks are drawn while free-style resizing is on, unlike uCrop, which draws
        // thicker corner lines over the frame in that mode.
        if (showCropFrame) {
            canvas.drawRect(cropViewRect, framePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!freestyleCropEnabled || cropViewRect.isEmpty()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Only the four corners take a touch, so a touch inside the frame is refused and
                // the frame cannot be dragged whole, unlike uCrop's free-style mode, which moves
                // the frame when the touch starts inside it.
                touchedCorner = cornerAt(x, y);
                return touchedCorner != -1;
            case MotionEvent.ACTION_MOVE:
                if (touchedCorner != -1) {
                    moveCorner(x, y);
                    invalidate();
                    return true;
                }
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (touchedCorner != -1) {
                    touchedCorner = -1;
                    notifyCropRect();
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    private int cornerAt(float x, float y) {
        float[][] corners = {{cropViewRect.left, cropViewRect.top}, {cropViewRect.right, cropViewRect.top},
                {cropViewRect.right, cropViewRect.bottom}, {cropViewRect.left, cropViewRect.bottom}};
        for (int i = 0; i < 4; i++) {
            if (Math.hypot(x - corners[i][0], y - corners[i][1]) <= touchSlop) {
                return i;
            }
        }
        return -1;
    }

    private void moveCorner(float x, float y) {
        float min = touchSlop * 2;
        x = Math.max(getPaddingLeft(), Math.min(x, getWidth() - getPaddingRight()));
        y = Math.max(getPaddingTop(), Math.min(y, getHeight() - getPaddingBottom()));
        switch (touchedCorner) {
            case 0:
                cropViewRect.left = Math.min(x, cropViewRect.right - min);
                cropViewRect.top = Math.min(y, cropViewRect.bottom - min);
                break;
            case 1:
                cropViewRect.right = Math.max(x, cropViewRect.left + min);
                cropViewRect.top = Math.min(y, cropViewRect.bottom - min);
                break;
            case 2:
                cropViewRect.right = Math.max(x, cropViewRect.left + min);
                cropViewRect.bottom = Math.max(y, cropViewRect.top + min);
                break;
            default:
                cropViewRect.left = Math.min(x, cropViewRect.right - min);
                cropViewRect.bottom = Math.max(y, cropViewRect.top + min);
                break;
        }
    }

    /** Tells the picture where the frame is. */
    public interface OverlayViewChangeListener {
        void onCropRectUpdated(RectF cropRect);
    }
}
