/*
 * Shows one bitmap as a movable overlay whose opacity, position, zoom and rotation the user
 * changes by touch. setBitmap derives the view height from the image's aspect ratio, scales the
 * bitmap to cover the view, rebuilds the transform matrices and records a reference angle. onDraw
 * then paints the bitmap through matrix at the current opacity. onTouchEvent feeds gestureDetector
 * and resets the per-gesture state when a finger lifts. GestureListener pans with one finger,
 * scales and rotates with two, and snaps rotation near quarter turns from the starting angle.
 * matrix and cornerMatrix are changed together, and after each change the mapped point arrays are
 * recomputed from basePoints.
 */
package app.doubleexpose;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.ironsource.bx_2;

import app.log2.Logger;

import app.ads.admob.CallbackBridge;

@SuppressLint("ViewConstructor")
public final class DoubleExposeView extends View {
    public static final  Logger             LOG       = new Logger("MelsaLioFloatItemView");
    public               Bitmap             bitmap;
    /**
     * Fraction from 0 to 1; onDraw multiplies it by 255 for the paint alpha, so 0.5 gives alpha
     * 127.
     */
    public               float              opacity;
    /**
     * Rebuilt on each draw as the closed outline of the four cornerPoints; it must be assigned
     * before the first onDraw, as must paint.
     */
    public               Path               clipPath;
    /**
     * Must be set before setBitmap, which derives viewHeight from it and the image aspect ratio.
     */
    public               int                viewWidth;
    public               int                viewHeight;
    public               Paint              paint;
    public               OnDoubleExposeItemListener listener;
    /**
     * Scale used whenever the image is reset by setBitmap(Bitmap) or a double tap.
     */
    public               float              originalScale;
    /**
     * Finger positions at the last applied two-finger scale step; all zero means none is recorded,
     * which onScroll tests through their sum.
     */
    public               float              firstStartX, firstStartY;
    public               float              secondStartX, secondStartY;
    /**
     * Ten floats each: the four corners clockwise from top-left as x,y pairs, then the centre at
     * indices 8 and 9. basePoints is the untransformed layout, and matrixPoints and cornerPoints
     * are that layout mapped through matrix and cornerMatrix.
     */
    public               float[]            basePoints, matrixPoints, cornerPoints;
    /**
     * Draws the bitmap; cornerMatrix receives the same scale, rotate and translate calls, so its
     * corners outline the drawn image.
     */
    public               Matrix             matrix;
    public               Matrix             baseMatrix;
    public               Matrix             cornerMatrix;
    public               int                offsetX, offsetY;
    /**
     * Receives every event from onTouchEvent, so it must be assigned before touches arrive.
     */
    public               GestureDetector    gestureDetector;
    /**
     * Set by onScroll and cleared by onDown or by the lift handling in onTouchEvent.
     */
    public               boolean            scrolling;
    public               bx_2               pendingRunnable;
    /**
     * Reference for one-finger rotation; on lift it is reset to the bottom-right corner's
     * direction from the centre.
     */
    public               float              angle;
    /**
     * Angle of the line between the two fingers at the previous scroll event, used to turn
     * absolute finger angles into per-event deltas.
     */
    public               float              lastTouchAngle;
    /**
     * Bottom-right-to-centre angle captured by setBitmap; snapping compares the current angle with
     * it minus 0, 90, 180 or 270.
     */
    public               float              baseAngle;
    /**
     * Correction stored on entering a snap band and applied once; a value near zero means no snap
     * is pending.
     */
    public               float              angleOffset;
    public               boolean            snapping;
    /**
     * Rotation deltas summed while the image is held at a snap angle; they are released as one
     * rotation once the total exceeds 5 degrees.
     */
    public               float              accumulatedRotation;
    public               RotationAngle      angleSnap;
    
    public DoubleExposeView(final Context context) {
        super(context);
    }
    
    /**
     * Returns the direction from point2 to point1 in degrees, from -180 up to but not including
     * 180. asin of xDiff over the distance gives -90 to 90, and when yDiff is positive (point1
     * lower on screen) the value is mirrored into the other half. Example: xDiff 10 and yDiff 10
     * give asin 45, mirrored to 135; xDiff -10 and yDiff 10 give -135. The integer Point
     * coordinates drop sub-pixel precision.
     */
    public static float angleBetween(
        final android.graphics.Point point1,
        final android.graphics.Point point2
    ) {
        final float xDiff = point1.x - point2.x;
        final float yDiff = point1.y - point2.y;
        float angle = (float) (Math.asin(xDiff / Math.sqrt(xDiff * xDiff + yDiff * yDiff)) * 180.0D / 3.141592653589793D);
        // Identical points give 0/0, so asin returns NaN, which is mapped to 0 here.
        if (Float.isNaN(angle)) {
            angle = 0.0F;
        } else if ((xDiff < 0.0F || yDiff > 0.0F) && (xDiff > 0.0F || yDiff > 0.0F)) {
            angle = (xDiff <= 0.0F ? -180.0F : 180.0F) - angle;
        }
        
        return angle;
    }
    
    /**
     * Uses the larger of the two ratios so the result covers the view in both directions and
     * overhangs in one if the aspect ratios differ. Example: a 1080 by 1920 view and a 1000 by
     * 1000 bitmap give ratios 1.08 and 1.92, so the result is 1920 by 1920.
     */
    public final Bitmap scaleBitmap(final Bitmap origin) {
        final int bitmapWidth = origin.getWidth();
        final int bitmapHeight = origin.getHeight();
        final float sx = (float) this.viewWidth * 1.0F / (float) bitmapWidth;
        final float sy = (float) this.viewHeight * 1.0F / (float) bitmapHeight;
        final float scale = Math.max(sx, sy);
        final int swidth = (int) ((float) bitmapWidth * scale);
        final int sheight = (int) ((float) bitmapHeight * scale);
        return Bitmap.createScaledBitmap(origin, swidth, sheight, true);
    }
    
    /**
     * Replaces all three matrices with pure scales, discarding any earlier pan, zoom or rotation.
     */
    public final void applyScale(final float scale) {
        this.baseMatrix = new Matrix();
        this.baseMatrix.postScale(scale, scale);
        this.matrix = new Matrix();
        this.matrix.postScale(scale, scale);
        this.cornerMatrix = new Matrix();
        this.cornerMatrix.postScale(scale, scale);
        LOG.debug("scale " + scale);
    }
    
    /**
     * Must run after viewWidth and viewHeight are final, since the corners and centre come from
     * them; mapPoints overwrites the two clones afterwards.
     */
    public final void resetPoints() {
        this.basePoints = new float[]{
            0.0F,
            0.0F,
            (float) this.viewWidth,
            0.0F,
            (float) this.viewWidth,
            (float) this.viewHeight,
            0.0F,
            (float) this.viewHeight,
            (float) this.viewWidth / 2.0F,
            (float) this.viewHeight / 2.0F
        };
        this.matrixPoints = this.basePoints.clone();
        this.cornerPoints = this.basePoints.clone();
    }
    
    /**
     * Rotates each matrix about its own current mapped centre, then remaps the point arrays from
     * basePoints. The pivot is read before remapping, so the centre stays in place.
     */
    public final void rotate(final float degree) {
        this.matrix.postRotate(degree, matrixPoints[8], matrixPoints[9]);
        this.matrix.mapPoints(this.matrixPoints, this.basePoints);
        this.cornerMatrix.postRotate(
            degree,
            this.cornerPoints[8],
            this.cornerPoints[9]
        );
        this.cornerMatrix.mapPoints(
            this.cornerPoints,
            this.basePoints
        );
    }
    
    public void setUsing(final boolean isUsing) {
        this.postInvalidate();
    }
    
    public void setOnDoubleExposeItemListener(final OnDoubleExposeItemListener listener) {
        this.listener = listener;
    }
    
    /**
     * Reports on the 0 to 255 scale, while setOpacity takes the 0 to 1 fraction, so a value read
     * here must be divided by 255 before it is set back.
     */
    public float getOpacity() {
        return 255.0F * this.opacity;
    }
    
    public void setOpacity(final float opacity) {
        this.opacity = opacity;
        this.invalidate();
    }
    
    public void setBitmap(final Bitmap bitmap) {
        this.setBitmap(bitmap, this.originalScale);
    }
    
    /**
     * Takes effect only at the next setBitmap or double tap; the current matrices are left
     * unchanged.
     */
    public void setOriginalScale(final float scale) {
        this.originalScale = scale;
        this.postInvalidate();
    }
    
    /**
     * A null bitmap is ignored. viewWidth must be set, since the height is derived from it.
     */
    public final void setBitmap(final Bitmap bitmap, final float scale) {
        if (bitmap == null) {
            Log.e("ScrapbookItemView", "setBitmap: bitmap == null");
            return;
        }
        this.applyScale(scale);
        this.baseMatrix.postTranslate(this.offsetX, this.offsetY);
        // Example: a 2000 by 1000 image with viewWidth 1080 gives a factor of 0.5 and a viewHeight
        // of 540.
        final float sizeFactor = 1.0F * (float) bitmap.getHeight() * 1.0F / (float) bitmap.getWidth();
        this.viewHeight = (int) (sizeFactor * (float) this.viewWidth);
        LOG.debug("setBitmap  == mViewWidth =" + this.viewWidth + "; mViewHeight =" + this.viewHeight);
        this.resetPoints();
        // Points are mapped with the new pure-scale matrices, so they follow the reset image.
        this.matrix.mapPoints(this.matrixPoints, this.basePoints);
        this.cornerMatrix.mapPoints(this.cornerPoints, this.basePoints);
        // Called after viewHeight is updated, so both ratios nearly match and the bitmap becomes
        // about viewWidth by viewHeight, which is 1080 by 540 in the example above.
        this.bitmap = scaleBitmap(bitmap);
        final android.graphics.Point point1 = new android.graphics.Point(this.viewWidth, this.viewHeight);
        final android.graphics.Point point2 = new android.graphics.Point(
            this.viewWidth / 2,
            this.viewHeight / 2
        );
        // Direction from the bottom-right corner to the centre. For 1080 by 540, xDiff 540 and
        // yDiff 270 give asin 63.43, mirrored to 116.57 degrees. baseAngle keeps this as the
        // zero-rotation reference for snapping.
        this.angle = angleBetween(point1, point2);
        this.baseAngle = this.angle;
        this.invalidate();
    }
    
    /**
     * Ratio of the current top-left-to-centre distance to the untransformed one, so rotation and
     * panning don't change it. Example: after the zoom doubles, both offsets double and the result
     * is 2.
     */
    public float getScaleValue() {
        final float beforeWidth = this.basePoints[8] - this.basePoints[0];
        final float beforeHeight = this.basePoints[9] - this.basePoints[1];
        final float beforeDiagonalSquared = beforeHeight * beforeHeight + beforeWidth * beforeWidth;
        return (float) Math.sqrt(((matrixPoints[9] - matrixPoints[1]) * (matrixPoints[9] - matrixPoints[1]) + (this.matrixPoints[8] - matrixPoints[0]) * (matrixPoints[8] - matrixPoints[0])) / beforeDiagonalSquared);
    }
    
    @SuppressLint("DrawAllocation")
    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        // Alpha is reapplied on every draw, so setOpacity only needs to invalidate.
        this.paint.setAlpha((int) (this.opacity * 255.0F));
        
        // Drawing goes into an offscreen layer covering the view, which restoreToCount merges
        // back.
        final int sc = canvas.saveLayer(
            0.0F,
            0.0F,
            (float) this.getWidth(),
            (float) this.getHeight(),
            null,
            31
        );
        if (this.bitmap != null && !this.bitmap.isRecycled()) {
            // Enables bitmap filtering and anti-aliasing so rotated or scaled pixels are smoothed.
            canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
            canvas.drawBitmap(this.bitmap, this.matrix, this.paint);
        }
        this.paint.setXfermode(
            new PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        );
        this.paint.setXfermode(null);
        canvas.restoreToCount(sc);
        // The outline follows cornerPoints in order top-left, top-right, bottom-right, bottom-left
        // and back, tracing the transformed view rectangle.
        this.clipPath.reset();
        this.clipPath.moveTo(
            this.cornerPoints[0],
            this.cornerPoints[1]
        );
        this.clipPath.lineTo(
            this.cornerPoints[2],
            this.cornerPoints[3]
        );
        this.clipPath.lineTo(
            this.cornerPoints[4],
            this.cornerPoints[5]
        );
        this.clipPath.lineTo(
            this.cornerPoints[6],
            this.cornerPoints[7]
        );
        this.clipPath.lineTo(
            this.cornerPoints[0],
            this.cornerPoints[1]
        );
    }
    
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouchEvent(final MotionEvent event) {
        // The detector sees every event first, so onScroll and the tap callbacks run before the
        // lift handling below.
        this.gestureDetector.onTouchEvent(event);
        // 1 is MotionEvent.ACTION_UP and 6 is ACTION_POINTER_UP; 262 is ACTION_POINTER_UP with
        // pointer index 1 in the index bits.
        if (1 == event.getAction() || 6 == event.getAction() || 6 == event.getAction() || 262 == event.getAction()) {
            // A gesture that scrolled gets a fresh pendingRunnable built from this view, which is
            // run at once and then cleared.
            if (this.scrolling) {
                this.scrolling = false;
                this.pendingRunnable = new bx_2(this, 19);
                this.pendingRunnable.run();
                this.pendingRunnable = null;
            }
            
            // Zeroing the start points makes the next two-finger scroll take new start positions.
            this.firstStartX = 0.0F;
            this.firstStartY = 0.0F;
            this.secondStartX = 0.0F;
            this.secondStartY = 0.0F;
            // 1000 marks that no two-finger angle has been recorded yet
            this.lastTouchAngle = 1000.0F;
            // Re-anchors the one-finger rotation reference to the bottom-right corner's direction
            // from the centre once the gesture ends.
            this.angle = angleBetween(
                new android.graphics.Point(
                    (int) this.matrixPoints[4],
                    (int) this.matrixPoints[5]
                ),
                new android.graphics.Point(
                    (int) this.matrixPoints[8],
                    (int) this.matrixPoints[9]
                )
            );
            this.postInvalidate();
        }
        
        // Consuming every event keeps the rest of the gesture coming to this view.
        return true;
    }
    
    /**
     * Names the quarter-turn snap band that the current rotation is in; ANGLE_NONE means it is not
     * within 5 degrees of any band.
     */
    public enum RotationAngle {
        ANGLE_NONE,
        ANGLE_0,
        ANGLE_90,
        ANGLE_180,
        ANGLE_270
    }
    
    public interface OnDoubleExposeItemListener {
    }
    
    /**
     * Updates the outer view's matrices and touch state directly, applying each scroll step
     * relative to the previous one.
     */
    public final class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(final MotionEvent e) {
            // Each gesture starts as not scrolling, so a plain tap skips the pending-runnable step
            // in onTouchEvent on lift.
            scrolling = false;
            return true;
        }
        
        @Override
        public boolean onScroll(
            final MotionEvent e1,
            final MotionEvent e2,
            final float distanceX,
            final float distanceY
        ) {
            scrolling = true;
            // Any pending runnable runs once, before this step's transform.
            if (pendingRunnable != null) {
                pendingRunnable.run();
                pendingRunnable = null;
            }
            
            if (e2.getPointerCount() == 2) {
                // All four being zero means the start positions were cleared on the last lift, so
                // the current fingers become the reference.
                if (firstStartX + firstStartY + secondStartX + secondStartY == 0.0F) {
                    final float firstTouchX = e2.getX(0);
                    final float firstTouchY = e2.getY(0);
                    final float secondTouchX = e2.getX(1);
                    final float secondTouchY = e2.getY(1);
                    firstStartX = firstTouchX;
                    firstStartY = firstTouchY;
                    secondStartX = secondTouchX;
                    secondStartY = secondTouchY;
                }
                
                final float[] pnts = matrixPoints;
                final Matrix matrix = DoubleExposeView.this.matrix;
                final float startSecondX;
                final float startSecondY;
                final float startFirstX;
                final float startFirstY;
                final float curSecondX;
                final float curSecondY;
                final float curFirstX;
                final float curFirstY;
                if (e2.getPointerCount() == 2) {
                    startSecondX = secondStartX;
                    startSecondY = secondStartY;
                    startFirstX = firstStartX;
                    startFirstY = firstStartY;
                    curSecondX = e2.getX(1);
                    curSecondY = e2.getY(1);
                    curFirstX = e2.getX(0);
                    curFirstY = e2.getY(0);
                } else {
                    startSecondX = pnts[4];
                    startSecondY = pnts[5];
                    startFirstX = pnts[0];
                    startFirstY = pnts[1];
                    curSecondX = e2.getX();
                    curSecondY = e2.getY();
                    curFirstX = startFirstX;
                    curFirstY = startFirstY;
                }
                
                // The scale is the ratio of finger spreads: 200 pixels at the reference and 220
                // now give 1.1, applied about the mapped centre.
                final float baseDistance = (float) Math.sqrt((startSecondY - startFirstY) * (startSecondY - startFirstY) + (startSecondX - startFirstX) * (startSecondX - startFirstX));
                final float curDistance = (float) Math.sqrt((curSecondY - curFirstY) * (curSecondY - curFirstY) + (curSecondX - curFirstX) * (curSecondX - curFirstX));
                final float scale = curDistance / baseDistance;
                // Zooming out stops once the image is below 0.3 of its reset size, but zooming in
                // is still allowed.
                if (getScaleValue() < 0.3F && scale < 1.0F) {
                    // when scale is too small, we don't scale any more.
                } else {
                    matrix.postScale(scale, scale, pnts[8], pnts[9]);
                    matrix.mapPoints(pnts, basePoints);
                    cornerMatrix.postScale(
                        scale,
                        scale,
                        pnts[8],
                        pnts[9]
                    );
                    cornerMatrix.mapPoints(
                        cornerPoints,
                        basePoints
                    );
                    postInvalidate();
                    // Updating the reference makes the next event's ratio incremental. When
                    // shrinking is blocked the reference is kept, so the ratio keeps measuring
                    // from the last applied spread.
                    if (e2.getPointerCount() == 2) {
                        firstStartX = curFirstX;
                        firstStartY = curFirstY;
                        secondStartX = curSecondX;
                        secondStartY = curSecondY;
                    }
                }
                
                final float rotationDelta;
                // Two-finger rotation is the change in the angle of the line between the fingers
                // since the previous event; after a lift, the marker makes the first delta 0.
                if (e2.getPointerCount() == 2) {
                    final float curTouchAngle = angleBetween(
                        new android.graphics.Point((int) e2.getX(0), (int) e2.getY(0)),
                        new android.graphics.Point((int) e2.getX(1), (int) e2.getY(1))
                    );
                    if (lastTouchAngle == 1000.0F) {
                        lastTouchAngle = curTouchAngle;
                    }

                    rotationDelta = curTouchAngle - lastTouchAngle;
                    lastTouchAngle = curTouchAngle;
                } else {
                    @SuppressLint("DrawAllocation") final android.graphics.Point point1 = new android.graphics.Point(
                        (int) matrixPoints[2],
                        (int) matrixPoints[3]
                    );
                    @SuppressLint("DrawAllocation") final android.graphics.Point point2 = new android.graphics.Point((int) e2.getX(), (int) e2.getY());
                    final float rotation = angleBetween(point1, point2);
                    rotationDelta = rotation - angle;
                    angle = rotation;
                }
                
                @SuppressLint("DrawAllocation") final android.graphics.Point point1 = new android.graphics.Point(
                    (int) matrixPoints[4],
                    (int) matrixPoints[5]
                );
                @SuppressLint("DrawAllocation") final android.graphics.Point point2 = new android.graphics.Point(
                    (int) matrixPoints[8],
                    (int) matrixPoints[9]
                );
                // Current direction from the bottom-right corner to the centre, compared with
                // baseAngle to measure how far the image has turned.
                final float rotateAngle = angleBetween(point1, point2);
                // Within 5 degrees of a quarter-turn band, the offset needed to reach it is stored
                // only if none is pending, so entering a band records one correction.
                if (Math.abs(baseAngle - 0.0F - rotateAngle) < 5.0F) {
                    if (Math.abs(angleOffset) <= 0.01F) {
                        snapping = true;
                        angleOffset = baseAngle - 0.0F - rotateAngle;
                    }
                    
                    angleSnap = RotationAngle.ANGLE_0;
                } else if (Math.abs(baseAngle - 90.0F - rotateAngle) < 5.0F) {
                    if (Math.abs(angleOffset) <= 0.01F) {
                        snapping = true;
                        angleOffset = baseAngle - 90.0F - rotateAngle;
                    }
                    
                    angleSnap = RotationAngle.ANGLE_90;
                } else if (Math.abs(baseAngle - 180.0F - rotateAngle) < 5.0F) {
                    if (Math.abs(angleOffset) <= 0.01F) {
                        snapping = true;
                        angleOffset = baseAngle - 180.0F - rotateAngle;
                    }
                    
                    angleSnap = RotationAngle.ANGLE_180;
                } else if (Math.abs(baseAngle - 270.0F - rotateAngle) < 5.0F) {
                    if (Math.abs(angleOffset) <= 0.01F) {
                        snapping = true;
                        angleOffset = baseAngle - 270.0F - rotateAngle;
                    }
                    
                    angleSnap = RotationAngle.ANGLE_270;
                } else {
                    // Leaving every band clears the offset so the next entry can snap again.
                    angleOffset = 0.0F;
                    angleSnap = RotationAngle.ANGLE_NONE;
                }
                
                // Outside a band the delta applies directly, and on entering one the stored offset
                // is applied once. While the image is held in a band, deltas accumulate and only a
                // total above 5 degrees moves it: steps of 2, 2 and 2 release 6 degrees on the
                // third. That release also clears angleOffset, which allows a new snap.
                if (angleSnap == RotationAngle.ANGLE_NONE) {
                    rotate(rotationDelta);
                } else if (snapping && Math.abs(angleOffset) > 0.01F) {
                    rotate(angleOffset);
                    snapping = false;
                } else if (Math.abs(accumulatedRotation += rotationDelta) > 5.0F) {
                    rotate(accumulatedRotation);
                    accumulatedRotation = 0.0F;
                    angleOffset = 0.0F;
                }
                
                postInvalidate();
            } else if (e2.getPointerCount() == 1) {
                // GestureDetector distances are the previous position minus the current one, so
                // negating them moves the image with the finger.
                final Matrix m = matrix;
                m.postTranslate(-distanceX, -distanceY);
                m.mapPoints(matrixPoints, basePoints);
                cornerMatrix.postTranslate(
                    -distanceX,
                    -distanceY
                );
                cornerMatrix.mapPoints(
                    cornerPoints,
                    basePoints
                );
                postInvalidate();
            }
            
            // The listener is cast to CallbackBridge, so any listener set must be of that type;
            // applyFilter runs after every scroll step.
            if (listener != null) {
                ((CallbackBridge) listener).applyFilter();
            }
            
            return true;
        }
        
        @Override
        public void onLongPress(MotionEvent e) {
        }
        
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // A confirmed single tap runs and clears any pending runnable.
            if (pendingRunnable != null) {
                pendingRunnable.run();
                pendingRunnable = null;
            }
            
            return true;
        }
        
        @Override
        public boolean onSingleTapUp(final MotionEvent e) {
            return true;
        }
        
        @Override
        public boolean onDoubleTap(final MotionEvent e) {
            // Resets zoom, pan and rotation by rerunning setBitmap with the current bitmap and
            // originalScale; the stored bitmap is already scaled, so its size stays about the
            // same.
            setBitmap(bitmap, originalScale);
            if (listener != null) {
                ((CallbackBridge) listener).applyFilter();
            }
            
            return true;
        }
    }
}
