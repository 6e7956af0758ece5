/*
 * Shows a drawable through an image matrix built from two parts: a base matrix that fits the
 * picture centred in the padded view, and a support matrix that holds the user's zoom and pan.
 * Touches feed a scale detector and a gesture detector. Their callbacks change the support matrix
 * and then call applyMatrix, which centres or clamps the picture and passes the product to
 * setImageMatrix. A new drawable or a changed frame rebuilds both matrices and drops any zoom;
 * onDraw adds an optional rounded clip and a selection frame.
 */
package com.welvelix.photoeditor.main.ui.view.zoom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view whose picture is fitted in the middle and, while unlocked, can be zoomed with two
 * fingers, moved with one and zoomed in or back with a double tap. It can round its corners and
 * draw a frame when selected.
 */
public class ZoomImageView extends AppCompatImageView {

    /**
     * Upper bound of the pinch zoom; a double tap goes only as far as 2.
     */
    public static final float MAX_SCALE = 5f;

    public final Matrix baseMatrix = new Matrix();
    /**
     * User zoom and pan, applied after baseMatrix; getScale reads its X scale as the zoom, which
     * holds because the code here only scales it uniformly and translates it.
     */
    public final Matrix suppMatrix = new Matrix();
    public final Matrix drawMatrix = new Matrix();
    public final RectF displayRect = new RectF();
    public final RectF viewRect = new RectF();
    public final Path clipPath = new Path();
    public final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final ScaleGestureDetector scaleDetector;
    public final GestureDetector gestureDetector;
    /**
     * When false, touches get the ImageView's default handling and the matrices stay as they are.
     */
    public boolean unLock = true;
    public boolean isSelected;
    /**
     * Corner radius in pixels for both the clip and the selection frame; 0 gives square corners
     * and no clip.
     */
    public int radius;

    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZoomImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // MATRIX is the scale type under which ImageView draws with setImageMatrix.
        super.setScaleType(ScaleType.MATRIX);
        float density = context.getResources().getDisplayMetrics().density;
        borderPaint.setStyle(Paint.Style.STROKE);
        // The frame is 2 dp wide; at a density of 3 that is a 6 px stroke.
        borderPaint.setStrokeWidth(2 * density);
        borderPaint.setColor(0xFF4A7DFF);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float current = getScale();
                float factor = detector.getScaleFactor();
                // The wanted scale is clamped to 1..MAX_SCALE and the factor is worked out again
                // from it, so the step lands exactly on the bound: at scale 4.5 a factor of 1.5
                // asks for 6.75, is cut to 5, and the applied factor is 5 / 4.5 ≈ 1.11.
                float target = Math.max(1f, Math.min(MAX_SCALE, current * factor));
                factor = target / current;
                suppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // A scroll during a pinch is ignored, so a two-finger gesture does not also pan.
                if (scaleDetector.isInProgress()) {
                    return false;
                }
                // distanceX and distanceY are the old position minus the new one, hence the
                // negation: a finger moving 10 px right gives -10 and moves the picture by +10.
                suppMatrix.postTranslate(-distanceX, -distanceY);
                applyMatrix();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float current = getScale();
                // Toggles between 2 and 1: any scale below 2, such as 1.5 from a pinch, goes to 2;
                // a scale of 2 or more, up to 5, goes back to the fitted size.
                float target = current < 2f ? 2f : 1f;
                suppMatrix.postScale(target / current, target / current, e.getX(), e.getY());
                applyMatrix();
                return true;
            }
        });
    }

    public void setUnLock(boolean unLock) {
        this.unLock = unLock;
    }

    public void setIsSelected(boolean selected) {
        isSelected = selected;
        invalidate();
    }

    public void setRadius(int radius) {
        this.radius = radius;
        invalidate();
    }

    /** The zoom on top of the fitted picture; 1 is the fitted size. */
    public float getScale() {
        float[] values = new float[9];
        suppMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The super constructor sets the src drawable before this class's fields exist.
        if (baseMatrix != null) {
            resetMatrix();
        }
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        // Only a real change of size or position resets, so a layout pass that keeps the frame
        // does not drop the user's zoom.
        if (changed) {
            resetMatrix();
        }
        return changed;
    }

    /** Fits the picture in the middle of the view and drops any zoom. */
    public void resetMatrix() {
        suppMatrix.reset();
        baseMatrix.reset();
        Drawable drawable = getDrawable();
        // The content size leaves out padding. Before layout, or with a drawable of no intrinsic
        // size, baseMatrix stays identity and applyMatrix still runs.
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (drawable != null && width > 0 && height > 0
                && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            RectF src = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            RectF dst = new RectF(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + width, getPaddingTop() + height);
            // CENTER keeps the aspect ratio: a 2000x1000 picture in a 1000x1000 area is scaled by
            // 0.5 to 1000x500 and placed 250 px down.
            baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    /** Keeps the picture covering the view where it is larger than the view, then shows it. */
    private void applyMatrix() {
        Drawable drawable = getDrawable();
        if (drawable != null) {
            drawMatrix.set(baseMatrix);
            drawMatrix.postConcat(suppMatrix);
            displayRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawMatrix.mapRect(displayRect);
            float width = getWidth();
            float height = getHeight();
            float dx = 0;
            float dy = 0;
            // An axis no larger than the view is centred: a picture 500 px tall in a 1000 px view
            // with its top at 100 gets dy = (1000 - 500) / 2 - 100 = 150.
            if (displayRect.width() <= width) {
                dx = (width - displayRect.width()) / 2 - displayRect.left;
            } else if (displayRect.left > 0) {
                dx = -displayRect.left;
            } else if (displayRect.right < width) {
                dx = width - displayRect.right;
            }
            if (displayRect.height() <= height) {
                dy = (height - displayRect.height()) / 2 - displayRect.top;
            } else if (displayRect.top > 0) {
                dy = -displayRect.top;
            } else if (displayRect.bottom < height) {
                dy = height - displayRect.bottom;
            }
            // The correction goes into suppMatrix, so the next gesture starts from the clamped
            // position; drawMatrix is then rebuilt to include it.
            suppMatrix.postTranslate(dx, dy);
            drawMatrix.set(baseMatrix);
            drawMatrix.postConcat(suppMatrix);
        } else {
            drawMatrix.reset();
        }
        setImageMatrix(drawMatrix);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A locked view, or one with no drawable, keeps the normal ImageView touch behaviour, such
        // as clicks.
        if (!unLock || getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Returning true claims the whole gesture, so both detectors receive the later move and up
        // events.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        viewRect.set(0, 0, getWidth(), getHeight());
        // The clip covers only the picture's drawing; the frame is drawn after restore and is not
        // clipped.
        if (radius > 0) {
            clipPath.reset();
            clipPath.addRoundRect(viewRect, radius, radius, Path.Direction.CW);
            canvas.save();
            canvas.clipPath(clipPath);
            super.onDraw(canvas);
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }
        if (isSelected) {
            // A stroke is centred on its path, so an inset of half the stroke keeps the whole line
            // inside the view; viewRect is set again at the start of the next draw.
            float inset = borderPaint.getStrokeWidth() / 2;
            viewRect.inset(inset, inset);
            canvas.drawRoundRect(viewRect, radius, radius, borderPaint);
        }
    }
}
