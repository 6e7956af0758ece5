/*
 * Draws a photo as four stacked layers and lets the user move, scale and rotate the two neon
 * layers by touch. The original background and foreground draw through baseMatrix, and the neon
 * bitmaps through matrix, which the gestures change. originalPoints holds the neon layer's corners
 * and centre at its display size, and mappedPoints holds the same points after matrix. Every
 * change to matrix is followed by mapPoints, so clamping, the scale check and the rotation pivot
 * read current positions. setRealBitmapRect should come before setFgNeonBitmap, which sizes and
 * places the layer inside realBitmapRect and creates the gesture detector.
 */
package com.welvelix.photoeditor.components.effects.neon.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Point;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.activity.i_2;
import androidx.annotation.NonNull;

import app.assets.DensityUtils;

import app.log2.Logger;

@SuppressLint("ViewConstructor")
public final class NeonView extends View {

    public static final Logger logger = new Logger("NeonView");

    /**
     * The angle of the bottom-right corner seen from the centre, as given by calculateAngle; it is
     * set when the foreground neon bitmap is set and again at the end of each gesture.
     */
    public float initialRotation;

    // 1000 marks that no reference angle has been taken for the current rotate gesture
    public float lastRotation;

    public float offsetX;

    public float offsetY;

    public final RectF realBitmapRect = new RectF();

    public final RectF viewRect = new RectF();

    /**
     * Ten floats as x,y pairs: top-left at 0,1, top-right at 2,3, bottom-right at 4,5, bottom-left
     * at 6,7 and the centre at 8,9.
     */
    public float[] mappedPoints;

    public float[] originalPoints;

    /**
     * Matrix values captured just before the latest scale() call; a double tap restores them.
     */
    public float[] savedMatrixValues;

    public float viewWidth;

    public float viewHeight;

    /**
     * The foreground neon bitmap's size times its fit factor, the factor that already includes the
     * extra 0.3.
     */
    public float displayWidth;

    public float displayHeight;

    /**
     * Taken from the background bitmap in the constructor, and left at 0 if it is null or
     * recycled; MergeBitmapTask uses them as the output size.
     */
    public float bitmapWidth;

    public float bitmapHeight;

    public boolean isHideNeon = false;

    /**
     * Red, round-capped and 3dp wide. onDraw does not use it; MergeBitmapTask draws every layer
     * with it.
     */
    public final Paint strokePaint;

    public final Matrix baseMatrix;

    public final Matrix matrix;

    /**
     * The four touch fields hold the last positions of two fingers during a pinch. A sum of 0 for
     * all four means no baseline has been taken yet for the current gesture.
     */
    public float touchX1;

    public float touchX2;

    public float touchY1;

    public float touchY2;

    public final Context context;

    public GestureDetector gestureDetector;

    public Bitmap bgOriginalBitmap;

    public Bitmap fgOriginalBitmap;

    public Bitmap bgNeonBitmap;

    public Bitmap fgNeonBitmap;

    public NeonViewListener listener;

    public NeonView(Context context, Bitmap bitmap) {
        super(context);
        this.context = context;
        this.bgOriginalBitmap = bitmap;
        if (!(bitmap == null || bitmap.isRecycled())) {
            this.bitmapWidth = (float) this.bgOriginalBitmap.getWidth();
            this.bitmapHeight = (float) this.bgOriginalBitmap.getHeight();
        }
        this.strokePaint = new Paint();
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setStrokeJoin(Paint.Join.ROUND);
        this.strokePaint.setStrokeCap(Paint.Cap.ROUND);
        this.strokePaint.setStrokeWidth(DensityUtils.dpToPx(3.0f));
        this.strokePaint.setColor(Color.RED);
        this.strokePaint.setAntiAlias(true);
        this.strokePaint.setDither(true);
        this.strokePaint.setFilterBitmap(true);
        this.matrix = new Matrix();
        this.baseMatrix = new Matrix();
    }

    /**
     * Returns the direction of point seen from point2 in degrees, with 0 pointing up (negative y)
     * and growing clockwise, in the range -180 up to just under 180. Examples: dx=10, dy=-10 gives
     * 45; dx=10, dy=10 gives 180-45 = 135; dx=-10, dy=10 gives -180+45 = -135; dx=-10, dy=-10
     * gives -45; straight down gives -180. Identical points give 0/0, which is NaN, so the result
     * is 0.
     */
    public static float calculateAngle(Point point, Point point2) {
        float dx = point.x - point2.x;
        float dy = point.y - point2.y;
        float asin = (float) ((Math.asin(dx / Math.sqrt(dy * dy + dx * dx)) * 180.0d) / 3.141592653589793d);
        if (!Float.isNaN(asin)) {
            if (dx >= 0.0f && dy <= 0.0f) {
                return asin;
            }
            if (dx > 0.0f || dy > 0.0f) {
                return (dx <= 0.0f ? -180.0f : 180.0f) - asin;
            }
            return asin;
        }
        return 0.0f;
    }

    // Moves the neon layer, keeping its center inside the view bounds
    public final void translate(float dx, float dy) {
        // The clamp acts on the centre, not the edges. For example, with a view 1000 wide, centre
        // x at 950 and dx 100, dx becomes 50 and the centre lands on 1000. mappedPoints must
        // already exist, which setFgNeonBitmap ensures.
        float[] points = this.mappedPoints;
        float centerX = points[8];
        if (centerX + dx < 0.0f) {
            dx = -centerX;
        } else if (centerX + dx > this.viewWidth) {
            dx = this.viewWidth - centerX;
        }
        float centerY = points[9];
        if (centerY + dy < 0.0f) {
            dy = -centerY;
        } else if (centerY + dy > this.viewHeight) {
            dy = this.viewHeight - centerY;
        }
        this.matrix.postTranslate(dx, dy);
        this.matrix.mapPoints(this.mappedPoints, this.originalPoints);
        postInvalidate();
    }

    /**
     * postScale here has no pivot, so the layer scales about the view origin and also moves;
     * callers translate it afterwards. Pinch gestures call matrix.postScale directly, so only this
     * method updates savedMatrixValues.
     */
    public final void scale(float scaleX, float scaleY) {
        this.savedMatrixValues = new float[9];
        this.matrix.getValues(this.savedMatrixValues);
        this.matrix.postScale(scaleX, scaleY);
        this.matrix.mapPoints(this.mappedPoints, this.originalPoints);
        postInvalidate();
    }

    /**
     * Compares the mapped centre-to-top-left distance with the same span in originalPoints, with
     * the original side computed through c_2.d. onScroll checks the result against 0.1 to decide
     * whether to keep shrinking.
     */
    public float getScaleValue() {
        float[] original = this.originalPoints;
        float originalCenterX = original[8];
        float originalLeft = original[0];
        float originalCenterY = original[9];
        float originalTop = original[1];
        float originalDistance = androidx.activity.result.c_2.d(originalCenterY, originalTop, originalCenterY - originalTop, (originalCenterX - originalLeft) * (originalCenterX - originalLeft));
        float[] mapped = this.mappedPoints;
        float mappedCenterX = mapped[8];
        float mappedLeft = mapped[0];
        float mappedCenterY = mapped[9];
        float mappedTop = mapped[1];
        return (float) Math.sqrt((((mappedCenterY - mappedTop) * (mappedCenterY - mappedTop)) + ((mappedCenterX - mappedLeft) * (mappedCenterX - mappedLeft))) / originalDistance);
    }

    public RectF getViewRect() {
        return this.viewRect;
    }

    @Override
    @SuppressLint("DrawAllocation")
    public final void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        // Nothing outside viewRect is drawn; the clip is set before saveLayer, so the offscreen
        // layer inherits it.
        canvas.clipRect(this.viewRect);
        // All four layers go into one offscreen layer that restoreToCount merges back at the end.
        int saveLayer = canvas.saveLayer(0.0f, 0.0f, (float) getWidth(), (float) getHeight(), null, Canvas.ALL_SAVE_FLAG);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, 3));
        // From bottom to top: background original, background neon, foreground original,
        // foreground neon. isHideNeon hides only the two neon layers, and a null or recycled
        // bitmap is skipped.
        Bitmap bgOriginal = this.bgOriginalBitmap;
        if (!(bgOriginal == null || bgOriginal.isRecycled())) {
            canvas.drawBitmap(this.bgOriginalBitmap, this.baseMatrix, null);
        }
        Bitmap bgNeon = this.bgNeonBitmap;
        if (!(bgNeon == null || bgNeon.isRecycled() || this.isHideNeon)) {
            canvas.drawBitmap(this.bgNeonBitmap, this.matrix, null);
        }
        Bitmap fgOriginal = this.fgOriginalBitmap;
        if (!(fgOriginal == null || fgOriginal.isRecycled())) {
            canvas.drawBitmap(this.fgOriginalBitmap, this.baseMatrix, null);
        }
        Bitmap fgNeon = this.fgNeonBitmap;
        if (!(fgNeon == null || fgNeon.isRecycled() || this.isHideNeon)) {
            canvas.drawBitmap(this.fgNeonBitmap, this.matrix, null);
        }
        canvas.restoreToCount(saveLayer);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // Returning false while either neon bitmap is missing lets the touch pass on, and it keeps
        // the gesture detector from being used before setFgNeonBitmap creates it.
        if (this.fgNeonBitmap == null || this.bgNeonBitmap == null) {
            return false;
        }
        this.gestureDetector.onTouchEvent(motionEvent);
        // Actions 1, 6 and 3 are MotionEvent ACTION_UP, ACTION_POINTER_UP and ACTION_CANCEL.
        // Zeroing the finger positions and setting lastRotation to 1000 make the next pinch take
        // fresh baselines.
        if (1 == motionEvent.getActionMasked() || 6 == motionEvent.getActionMasked() || 3 == motionEvent.getActionMasked()) {
            this.touchX1 = 0.0f;
            this.touchY1 = 0.0f;
            this.touchX2 = 0.0f;
            this.touchY2 = 0.0f;
            this.lastRotation = 1000.0f;
            float[] points = this.mappedPoints;
            // Re-measured from the bottom-right corner (points 4,5) to the centre, so it reflects
            // any rotation the gesture applied.
            this.initialRotation = calculateAngle(new Point((int) points[4], (int) points[5]), new Point((int) points[8], (int) points[9]));
            postInvalidate();
        }
        return true;
    }

    public void setBgNeonBitmap(Bitmap bitmap) {
        this.bgNeonBitmap = bitmap;
        invalidate();
    }

    public void setBgOriginalBitmap(Bitmap bitmap) {
        this.bgOriginalBitmap = bitmap;
        invalidate();
    }

    /**
     * Example: with a 400x400 bitmap and an 800x600 realBitmapRect at (100,200), min is min(2,
     * 1.5) + 0.3 = 1.8 and the display size is 720x720. translateX is 100 - (720-800)/2 = 140 and
     * translateY is 200 - (720-600)/2 = 140. The layer's top-left moves to (140,140), so the drawn
     * 720x720 bitmap centres on the rectangle's centre at (500,500) and overflows it vertically.
     */
    public void setFgNeonBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            this.fgNeonBitmap = bitmap;
            this.matrix.reset();
            RectF rectF = this.realBitmapRect;
            // The 0.3 makes the layer a little larger than a plain fit.
            float min = Math.min(rectF.width() / ((float) this.fgNeonBitmap.getWidth()), rectF.height() / ((float) this.fgNeonBitmap.getHeight())) + 0.3f;
            this.displayHeight = min * ((float) this.fgNeonBitmap.getHeight());
            this.displayWidth = min * ((float) this.fgNeonBitmap.getWidth());
            float width = this.displayWidth;
            this.initialRotation = calculateAngle(new Point((int) width, (int) this.displayHeight), new Point((int) (width / 2.0f), (int) (this.displayHeight / 2.0f)));
            this.lastRotation = 1000.0f;
            // The detector is created only here, which is why onTouchEvent first requires both
            // neon bitmaps.
            this.gestureDetector = new GestureDetector(this.context, this.gestureListener);
            float height = this.displayHeight;
            // Four corners followed by the center point
            this.originalPoints = new float[]{0.0f, 0.0f, width, 0.0f, width, height, 0.0f, height, width / 2.0f, height / 2.0f};
            float[] original = this.originalPoints;
            this.mappedPoints = original.clone();
            this.matrix.mapPoints(this.mappedPoints, original);
            float[] mapped = this.mappedPoints;
            this.matrix.postRotate(this.initialRotation - this.initialRotation, mapped[8], mapped[9]);
            this.matrix.mapPoints(this.mappedPoints, this.originalPoints);
            postInvalidate();
            scale(min, min);
            // The offset is chosen so the layer's centre coincides with the rectangle's centre, as
            // the worked example above shows.
            float translateX = rectF.left - (this.displayWidth - rectF.width()) / 2.0f;
            float translateY = rectF.top - (this.displayHeight - rectF.height()) / 2.0f;
            float[] scaledPoints = this.mappedPoints;
            float offsetLeft = scaledPoints[0] - translateX;
            float offsetTop = scaledPoints[1] - translateY;
            translate(-offsetLeft, -offsetTop);
            logger.debug("==> translateX:" + translateX + ",translateY:" + translateY);
        } else {
            // Clearing the layer leaves matrix, the points and the detector as they were.
            this.fgNeonBitmap = null;
        }
        invalidate();
    }

    public void setFgOriginalBitmap(Bitmap bitmap) {
        this.fgOriginalBitmap = bitmap;
        invalidate();
    }

    public void setIsHideNeon(boolean z) {
        this.isHideNeon = z;
        invalidate();
    }

    public void setOnNeonListener(NeonViewListener neonViewListener) {
        this.listener = neonViewListener;
    }

    /**
     * The given rectangle is shifted by offsetX and offsetY. For example, with offsets (20,30),
     * (0,0,400,300) becomes (20,30,420,330).
     */
    public void setRealBitmapRect(RectF rectF) {
        // A rectangle with zero width or height drops the foreground original layer and uses the
        // whole view inset by the offsets, e.g. (20,30,980,770) for a 1000x800 view.
        if (rectF.width() == 0.0f || rectF.height() == 0.0f) {
            this.fgOriginalBitmap = null;
            float left = this.offsetX;
            float top = this.offsetY;
            this.realBitmapRect.set(left, top, this.viewWidth - left, this.viewHeight - top);
            return;
        }
        RectF rect = this.realBitmapRect;
        float left = rectF.left;
        float dx = this.offsetX;
        float top = rectF.top;
        float dy = this.offsetY;
        rect.set(left + dx, top + dy, rectF.right + dx, rectF.bottom + dy);
    }

    public interface NeonViewListener {
    }

    /**
     * Double tap resets the layer. Scroll moves it with one finger; with two fingers it
     * pinch-scales and rotates about the layer's centre and then moves with the scroll.
     */
    public final GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public final boolean onDoubleTap(@NonNull MotionEvent motionEvent) {
            if (NeonView.this.fgNeonBitmap == null || NeonView.this.fgNeonBitmap.isRecycled()) {
                return true;
            }
            // Gestures never call scale(), so the saved values are still the identity matrix
            // captured in setFgNeonBitmap. Restoring them and repeating the same scale and
            // translate returns the layer to its initial fitted, centred placement.
            if (NeonView.this.savedMatrixValues != null) {
                NeonView.this.matrix.reset();
                NeonView.this.matrix.setValues(NeonView.this.savedMatrixValues);
                NeonView.this.matrix.mapPoints(NeonView.this.mappedPoints, NeonView.this.originalPoints);
            }
            NeonView.this.postInvalidate();
            RectF rect = NeonView.this.realBitmapRect;
            // Recomputed from the current realBitmapRect, so a rectangle changed since
            // setFgNeonBitmap gives a different fit than the first one.
            float min = Math.min(rect.width() / ((float) NeonView.this.fgNeonBitmap.getWidth()), rect.height() / ((float) NeonView.this.fgNeonBitmap.getHeight())) + 0.3f;
            NeonView.this.scale(min, min);
            float translateX = rect.left - (NeonView.this.displayWidth - rect.width()) / 2.0f;
            float translateY = rect.top - (NeonView.this.displayHeight - rect.height()) / 2.0f;
            float[] points = NeonView.this.mappedPoints;
            NeonView.this.translate(-(points[0] - translateX), -(points[1] - translateY));
            return true;
        }

        @Override
        public final boolean onScroll(@NonNull MotionEvent motionEvent, @NonNull MotionEvent motionEvent2, float distanceX, float distanceY) {
            // Only events with exactly two pointers scale and rotate; one pointer only translates,
            // and any other count does nothing.
            int pointerCount = motionEvent2.getPointerCount();
            NeonView neonView = NeonView.this;
            if (pointerCount == 2) {
                // The first two-finger event of a gesture stores both finger positions as the
                // baseline, so its scale ratio is 1.
                if (neonView.touchX1 + neonView.touchY1 + neonView.touchX2 + neonView.touchY2 == 0.0f) {
                    int[] first = {(int) motionEvent2.getX(0), (int) motionEvent2.getY(0)};
                    int[] second = {(int) motionEvent2.getX(1), (int) motionEvent2.getY(1)};
                    neonView.touchX1 = first[0];
                    neonView.touchY1 = first[1];
                    neonView.touchX2 = second[0];
                    neonView.touchY2 = second[1];
                }
                float[] points = neonView.mappedPoints;
                Matrix matrix = neonView.matrix;
                float startX2;
                float startY2;
                float startX1;
                float startY1;
                float currentX1;
                float currentY1;
                float currentX2;
                float currentY2;
                if (motionEvent2.getPointerCount() == 2) {
                    startX2 = neonView.touchX2;
                    startY2 = neonView.touchY2;
                    startX1 = neonView.touchX1;
                    startY1 = neonView.touchY1;
                    int[] first = {(int) motionEvent2.getX(0), (int) motionEvent2.getY(0)};
                    currentX1 = first[0];
                    currentY1 = first[1];
                    int[] second = {(int) motionEvent2.getX(1), (int) motionEvent2.getY(1)};
                    currentX2 = second[0];
                    currentY2 = second[1];
                } else {
                    startX2 = points[4];
                    startY2 = points[5];
                    startX1 = points[0];
                    startY1 = points[1];
                    int[] current = {(int) motionEvent2.getX(), (int) motionEvent2.getY()};
                    currentX2 = current[0];
                    currentY2 = current[1];
                    currentX1 = startX1;
                    currentY1 = startY1;
                }
                float startDx = startX2 - startX1;
                float startDistance = (float) Math.sqrt(i_2.b(startY2, startY1, startDx * startDx));
                float currentDx = currentX2 - currentX1;
                // The ratio is the current finger distance over the previous one; fingers 100 px
                // apart that move to 120 px give a scale of 1.2 about the layer's centre.
                float scale = (float) Math.sqrt(i_2.b(currentY2, currentY1, currentDx * currentDx)) / startDistance;
                // Stop shrinking once the layer is already very small
                if (!(neonView.getScaleValue() < 0.1f) || !(scale < 1.0f)) {
                    matrix.postScale(scale, scale, points[8], points[9]);
                    matrix.mapPoints(points, neonView.originalPoints);
                    neonView.postInvalidate();
                    // The baseline advances only when scaling is applied. While shrinking is
                    // blocked, the ratio is still measured from where it stopped, and the layer
                    // grows again only once the fingers spread past that point.
                    if (motionEvent2.getPointerCount() == 2) {
                        neonView.touchX1 = currentX1;
                        neonView.touchY1 = currentY1;
                        neonView.touchX2 = currentX2;
                        neonView.touchY2 = currentY2;
                    }
                }
                if (motionEvent2.getPointerCount() == 2) {
                    int[] first = {(int) motionEvent2.getX(0), (int) motionEvent2.getY(0)};
                    int[] second = {(int) motionEvent2.getX(1), (int) motionEvent2.getY(1)};
                    float angle = NeonView.calculateAngle(new Point(first[0], first[1]), new Point(second[0], second[1]));
                    // The first two-finger event only records its angle and rotates by 0. Later
                    // events rotate by the change, so 30 then 35 degrees turns the layer 5
                    // degrees. A jump from -179 to 179 gives 358, which turns the layer the same
                    // as -2.
                    if (neonView.lastRotation == 1000.0f) {
                        neonView.lastRotation = angle;
                    }
                    float rotation = angle - neonView.lastRotation;
                    neonView.lastRotation = angle;
                    neonView.matrix.postRotate(rotation, neonView.mappedPoints[8], neonView.mappedPoints[9]);
                    neonView.matrix.mapPoints(neonView.mappedPoints, neonView.originalPoints);
                    neonView.postInvalidate();
                }
                // GestureDetector reports the previous position minus the current one, so negating
                // it moves the layer with the finger, still clamped by its centre.
                neonView.translate(-distanceX, -distanceY);
            } else if (motionEvent2.getPointerCount() == 1) {
                neonView.translate(-distanceX, -distanceY);
            }
            return true;
        }
    };
}
