/*
 * Draws one bitmap through a transform matrix and lets the user drag it and pinch-scale it. The
 * bitmap's four corners and center are kept as basePoints in bitmap space. displayMatrix and
 * mirrorMatrix each map them into displayPoints and mirrorPoints, and every move or scale updates
 * both matrices and remaps both arrays so they stay in step. The paints, clipPath, matrices and
 * locationSize are not created in the constructor; they must be assigned before drawing, as
 * CutoutLayout does, and initPoints must run before resetMatrices or any transform. Touches feed a
 * GestureDetector whose listener pans with one finger, scales and pans with two, and resets on a
 * double tap.
 */
package cutout2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.Arrays;

public final class CutoutItemView
        extends View {

    public enum RotationAngle {
        ANGLE_NONE,
        ANGLE_0,
        ANGLE_90,
        ANGLE_180,
        ANGLE_270
    }

    public Paint bitmapPaint;
    public Path clipPath;
    public Paint dashPaint;
    /**
     * Flat x,y pairs in bitmap space. Indices 0-7 are the four corners, clockwise from top-left,
     * and 8-9 are the center.
     */
    public float[] basePoints;
    /**
     * basePoints mapped through displayMatrix, which gives where the bitmap is drawn.
     */
    public float[] displayPoints;
    /**
     * basePoints mapped through mirrorMatrix. moveToCenter and the clip path use these.
     */
    public float[] mirrorPoints;
    /**
     * Starting transform built from translateX and translateY. displayMatrix and mirrorMatrix are
     * copied from it on each reset.
     */
    public Matrix baseMatrix;
    public Matrix displayMatrix;
    public Matrix mirrorMatrix;
    
    /**
     * Index 0 is read as the left edge and index 2 as the top, matching the left, right, top,
     * bottom order of the layout's cropBounds.
     */
    public int[] locationSize;
    
    public int bitmapWidth;
    public int bitmapHeight;
    public float offsetWidth;
    public float offsetHeight;

    /**
     * Positions of the two fingers at the previous two-finger scroll step. All four at zero means
     * no baseline has been recorded yet.
     */
    public float pointer0X;
    public float pointer0Y;
    public float pointer1X;
    public float pointer1Y;
    
    public Paint strokePaint;
    /**
     * Offset that resetMatrices adds to baseMatrix.
     */
    public int translateX;
    public int translateY;
    public Paint hintPaint;

    public Bitmap bitmap;

    /**
     * When true, resetTransform adds the scaled locationSize offset and a double tap skips
     * moveToCenter.
     */
    public boolean original;
    /**
     * Multiplies locationSize in resetTransform.
     */
    public float scale;

    private final GestureDetector gestureDetector;

    public CutoutItemView(Context context) {
        super(context);
        gestureDetector = new GestureDetector(context, new GestureListener());
    }

    public void setLocationSize(int[] locationSize) {
        this.locationSize = locationSize;
        invalidate();
    }

    public void setWidth(int width) {
    }

    /**
     * Recomputes the points from the new bitmap's full size. clipPath, displayMatrix and
     * mirrorMatrix must already exist, because they are used here.
     */
    public void setBitmap(Bitmap bmp) {
        bitmapHeight = (int) (bmp.getHeight() * 1.0f / bmp.getWidth() * bitmapWidth);
        bitmapWidth = bmp.getWidth();
        bitmapHeight = bmp.getHeight();
        bitmap = bmp;
        initPoints();
        updateClipPath();
        // The fresh basePoints are remapped through the current matrices, so an existing transform
        // carries over to the new bitmap.
        displayMatrix.mapPoints(displayPoints, basePoints);
        mirrorMatrix.mapPoints(mirrorPoints, basePoints);
        Matrix matrix = new Matrix();
        matrix.postScale(-1.0f, 1.0f);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        postInvalidate();
    }

    public void setOffsetWidth(float offsetWidth) {
        this.offsetWidth = offsetWidth;
    }

    public void setOffsetHeight(float offsetHeight) {
        this.offsetHeight = offsetHeight;
    }
    /**
     * For a 400x300 bitmap this gives corners (0,0), (400,0), (400,300), (0,300) and center
     * (200,150). The clones start displayPoints and mirrorPoints equal to basePoints until a
     * matrix maps them.
     */
    public void initPoints() {
        basePoints = new float[]{
                0, 0, bitmapWidth, 0, bitmapWidth, bitmapHeight, 0, bitmapHeight,
                (float) bitmapWidth / 2, (float) bitmapHeight / 2};
        displayPoints = basePoints.clone();
        mirrorPoints = basePoints.clone();
    }

    /**
     * Moves both matrices by the same amount and remaps both arrays from basePoints, so the arrays
     * always reflect the matrices. postInvalidate allows this to be called off the UI thread.
     */
    public void translate(float dx, float dy) {
        displayMatrix.postTranslate(dx, dy);
        displayMatrix.mapPoints(displayPoints, basePoints);
        mirrorMatrix.postTranslate(dx, dy);
        mirrorMatrix.mapPoints(mirrorPoints, basePoints);
        postInvalidate();
    }
    public void setOriginal(boolean original) {
        this.original = original;
    }

    public void moveToCenter(int[] size) {
        // Width, height and size are only logged. The move below depends only on locationSize, the
        // offsets and mirrorPoints.
        float width = this.mirrorPoints[2] - this.mirrorPoints[0];
        float height = this.mirrorPoints[7] - this.mirrorPoints[1];
        int sizeWidth = size[0];
        int sizeHeight = size[1];
        StringBuilder sb = new StringBuilder();
        sb.append("moveToCenter: ");
        sb.append(width);
        String str = " ";
        sb.append(str);
        sb.append(height);
        sb.append(str);
        sb.append(sizeWidth);
        sb.append(str);
        sb.append(sizeHeight);
        sb.append(str);
        sb.append(getWidth());
        sb.append(str);
        sb.append(getHeight());
        Log.d( "CutoutItemView", sb.toString());
        StringBuilder sb2 = new StringBuilder();
        sb2.append("moveToCenter: mLocationSize");
        sb2.append(Arrays.toString(this.locationSize));
        Log.d( "CutoutItemView", sb2.toString());
        // Moves the mirrored top-left corner to (locationSize[0] - offsetWidth, locationSize[2] -
        // offsetHeight). For example, left 100, offsetWidth 20 and corner x 50 give dx = 100 - 20
        // - 50 = 30. locationSize must be set and hold at least three entries.
        translate((((float) this.locationSize[0]) - offsetWidth) - this.mirrorPoints[0], (((float) this.locationSize[2]) - this.offsetHeight) - this.mirrorPoints[1]);
        invalidate();
    }

    /**
     * Compares the center-to-top-left distance now with the same distance in bitmap space, which
     * gives the uniform scale of displayMatrix. A 400x300 bitmap has a base distance of 250, so a
     * displayed distance of 125 gives 0.5. A zero-size bitmap makes the base length zero and the
     * result not finite.
     */
    public float getScaleValue() {
        float[] base = this.basePoints;
        float baseDx = base[8] - base[0];
        float baseDy = base[9] - base[1];
        float baseLength = (float) Math.sqrt((double) ((baseDx * baseDx) + (baseDy * baseDy)));
        float[] current = this.displayPoints;
        float currentDx = current[8] - current[0];
        float currentDy = current[9] - current[1];
        return ((float) Math.sqrt((double) ((currentDx * currentDx) + (currentDy * currentDy)))) / baseLength;
    }

    /**
     * Maps both arrays through baseMatrix, then copies it into the two working matrices so later
     * gestures start from the base. Each call adds the translation to baseMatrix again, so it
     * expects a fresh matrix, as resetTransform and CutoutLayout provide.
     */
    public void resetMatrices() {
        this.baseMatrix.postTranslate((float) this.translateX, (float) this.translateY);
        this.baseMatrix.mapPoints(this.displayPoints, this.basePoints);
        this.baseMatrix.mapPoints(this.mirrorPoints, this.basePoints);
        this.displayMatrix = new Matrix(this.baseMatrix);
        this.mirrorMatrix = new Matrix(this.baseMatrix);
    }


    /**
     * Rebuilds the transform from scratch: fresh points and matrices, then the translateX and
     * translateY offset through resetMatrices.
     */
    public void resetTransform() {
        initPoints();
        this.baseMatrix = new Matrix();
        this.displayMatrix = new Matrix();
        this.mirrorMatrix = new Matrix();
        resetMatrices();
        if (this.original) {
            // For an original item, baseMatrix also moves by locationSize times scale, truncated
            // to int, minus translateX and translateY. With left 100, scale 1 and translateX 100
            // this adds 0, so the base stays at the crop's top-left.
            this.baseMatrix.postTranslate((float) ((int) (((float) this.locationSize[0]) * this.scale) - this.translateX), (float) ((int) (((float) this.locationSize[2]) * this.scale) - this.translateY));
        }
        // The points and both working matrices are taken from baseMatrix again so they include the
        // offset just added.
        this.baseMatrix.mapPoints(this.displayPoints, this.basePoints);
        this.baseMatrix.mapPoints(this.mirrorPoints, this.basePoints);
        Matrix matrix = new Matrix(this.baseMatrix);
        this.displayMatrix = matrix;
        this.mirrorMatrix = new Matrix(matrix);
        invalidate();
    }


    /**
     * Traces the outline of the mirrored corners and returns to the first one. clipPath must not
     * be null. onDraw calls this after drawing, so the path follows the latest mirrorPoints.
     */
    public void updateClipPath() {
        Path path = this.clipPath;
        path.reset();
        path.moveTo(this.mirrorPoints[0], this.mirrorPoints[1]);
        path.lineTo(mirrorPoints[2], mirrorPoints[3]);
        path.lineTo(mirrorPoints[4], mirrorPoints[5]);
        path.lineTo(mirrorPoints[6], mirrorPoints[7]);
        path.lineTo(mirrorPoints[0], mirrorPoints[1]);
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The draw filter turns on antialiasing and bitmap filtering for every draw on this
        // canvas, so a scaled bitmap is smoothed.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        // bitmap and bitmapPaint must be set before the first draw. The matrix places the bitmap
        // at displayPoints.
        canvas.drawBitmap(this.bitmap, this.displayMatrix, this.bitmapPaint);
        updateClipPath();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // A new finger going down starts a new pinch, so the next two-finger scroll records a
        // fresh baseline.
        int action = motionEvent.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN) {
            pointer0X = 0.0f;
            pointer0Y = 0.0f;
            pointer1X = 0.0f;
            pointer1Y = 0.0f;
        }
        gestureDetector.onTouchEvent(motionEvent);
        // Always claims the event, so the later moves of the same gesture keep arriving here.
        return true;
    }

    public final class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDoubleTap(@NonNull MotionEvent e) {
            // Resets the transform. For a non-original item it then calls moveToCenter, whose size
            // equals the view's own size when bitmapWidth and bitmapHeight match the bitmap.
            int[] size = new int[2];
            resetTransform();
            int width = CutoutItemView.this.getWidth() - CutoutItemView.this.bitmap.getWidth();
            int height = CutoutItemView.this.getHeight() - CutoutItemView.this.bitmap.getHeight();
            size[0] = width + CutoutItemView.this.bitmapWidth;
            size[1] = height + CutoutItemView.this.bitmapHeight;
            if (!CutoutItemView.this.original) {
                CutoutItemView.this.moveToCenter(size);
            }
            return true;
        }

        @Override
        public boolean onScroll(@NonNull MotionEvent motionEvent1, @NonNull MotionEvent motionEvent2, float distanceX, float distanceY) {
            // Two-finger scrolls scale about the center and then pan. One-finger scrolls only pan
            // by the detector's distance.
            if (motionEvent2.getPointerCount() == 2) {
                // onTouchEvent zeroes the four stored values on every down, so the first
                // two-finger step after a down stores the current finger positions and gets a
                // scale factor of 1.
                if ((CutoutItemView.this.pointer0X + CutoutItemView.this.pointer0Y + CutoutItemView.this.pointer1X +
                                CutoutItemView.this.pointer1Y) == 0.0f) {
                    CutoutItemView.this.pointer0X = motionEvent2.getX(0);
                    CutoutItemView.this.pointer0Y = motionEvent2.getY(0);
                    CutoutItemView.this.pointer1X = motionEvent2.getX(1);
                    CutoutItemView.this.pointer1Y = motionEvent2.getY(1);
                }
                float[] points = CutoutItemView.this.displayPoints;
                Matrix matrix = CutoutItemView.this.displayMatrix;
                float startX1;
                float startY1;
                float startX0;
                float startY0;
                float currentX1;
                float currentY1;
                float currentX0;
                float currentY0;
                if (motionEvent2.getPointerCount() == 2) {
                    startX1 = CutoutItemView.this.pointer1X;
                    startY1 = CutoutItemView.this.pointer1Y;
                    startX0 = CutoutItemView.this.pointer0X;
                    startY0 = CutoutItemView.this.pointer0Y;
                    currentX1 = motionEvent2.getX(1);
                    currentY1 = motionEvent2.getY(1);
                    currentX0 = motionEvent2.getX(0);
                    currentY0 = motionEvent2.getY(0);
                } else {
                    startX1 = points[4];
                    startY1 = points[5];
                    startX0 = points[0];
                    startY0 = points[1];
                    currentX1 = motionEvent2.getX();
                    currentY1 = motionEvent2.getY();
                    currentX0 = startX0;
                    currentY0 = startY0;
                }
                // The factor is the current finger spread over the spread at the previous step:
                // fingers 200 apart that move to 220 apart give 1.1. Fingers that started at the
                // same spot give a zero startDistance and a factor that is not finite.
                float startDistance = (float) Math.sqrt((double) ((startY1 - startY0) * (startY1 - startY0) + (startX1 - startX0) * (startX1 - startX0)));
                float scaleFactor = ((float) Math.sqrt((double) ((currentY1 - currentY0) * (currentY1 - currentY0) + (currentX1 - currentX0) * (currentX1 - currentX0)))) / startDistance;
                // Stop shrinking once the view is below 30% of its original size
                if (!(CutoutItemView.this.getScaleValue() < 0.3f && scaleFactor < 1.0f)) {
                    // Both matrices scale about the displayed center. points is remapped before
                    // mirrorMatrix uses it, and scaling about that point leaves it where it was,
                    // so both matrices share one pivot.
                    matrix.postScale(scaleFactor, scaleFactor, points[8], points[9]);
                    matrix.mapPoints(points, CutoutItemView.this.basePoints);
                    CutoutItemView.this.mirrorMatrix.postScale(scaleFactor, scaleFactor, points[8], points[9]);
                    CutoutItemView.this.mirrorMatrix.mapPoints(CutoutItemView.this.mirrorPoints, CutoutItemView.this.basePoints);
                    CutoutItemView.this.postInvalidate();
                    // The baseline moves forward only when scaling is applied, so while shrinking
                    // is blocked the factor keeps comparing against the older spread.
                    if (motionEvent2.getPointerCount() == 2) {
                        CutoutItemView.this.pointer0X = currentX0;
                        CutoutItemView.this.pointer0Y = currentY0;
                        CutoutItemView.this.pointer1X = currentX1;
                        CutoutItemView.this.pointer1Y = currentY1;
                    }
                }
                // The pan runs after any scaling, even when the scale step was skipped.
                CutoutItemView.this.translate(-distanceX, -distanceY);
            } else if (motionEvent2.getPointerCount() == 1) {
                CutoutItemView.this.translate(-distanceX, -distanceY);
            }
            return true;
        }
    }
}
