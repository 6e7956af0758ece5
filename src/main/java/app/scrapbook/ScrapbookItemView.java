/*
 * Draws one movable photo in a scrapbook collage and turns touch gestures on it into move,
 * pinch-scale, rotate, mirror, delete and select actions. Geometry lives in srcPoints, the
 * untransformed corners plus centre, which srcMatrix maps into dstPoints for the image and
 * borderMatrix maps into borderPoints for the frame. Each transform posts to a matrix and then
 * remaps the points, and onDraw builds its outlines from those arrays. onTouchEvent feeds the
 * GestureDetector, whose GestureListener picks a TouchAction in onDown; the later scroll, tap and
 * long-press callbacks act on it. Selection, deletion and edit-state changes go through the
 * layout's click listener into the activity.
 */
package app.scrapbook;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Handler;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.i_2;

import com.welvelix.photoeditor.main.config.Photo;
import photo.select.PhotoSelector;
import com.welvelix.photoeditor.main.ui.activity.EditToolBarActivity;
import com.welvelix.photoeditor.main.ui.activity.MakerScrapbookActivity;
import com.welvelix.photoeditor.main.ui.activity.ViewActionRunnable;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.adjust.AdjustType;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import tracking.EventTracker;
import app.log2.Logger;
import app.filter.listener.FilterScrollRunnable;
import app.task2.AsyncTaskRunner;
import app.scrapbook.style.ScrapbookStyleToolBar;

/**
 * The constructor leaves every drawing and touch field at its Java default, so the paints, paths,
 * matrices, icons, gestureDetector and initial points have to be assigned before the view is drawn
 * or touched.
 */
@SuppressLint("ViewConstructor")
public final class ScrapbookItemView extends View {
    public static final Logger LOGGER = new Logger("ScrapbookItemView");
    public int rowId;
    public int columnId;
    public int imageWidth;
    public int imageHeight;
    /**
     * Untransformed size of the item: initPoints builds srcPoints from it, and adjustBitmap
     * rescales the bitmap to cover it.
     */
    public int baseWidth;
    public int baseHeight;
    /**
     * A shadowRadius of 0 turns the shadow off in updateShadow, and the other three shadow fields
     * are read only when it is non-zero.
     */
    public float shadowRadius;
    public float shadowDx;
    public float shadowDy;
    public int shadowColor;
    /**
     * Side in pixels of each corner icon, and also of the square hit box that onDown centres on
     * the touch point.
     */
    public int handleSize;
    /**
     * Selected state: onDraw shows the edit outline and handles only while both this and
     * canEnterEditMode are true, and setUsing(false) also hides the handles.
     */
    public boolean using;
    /**
     * When false, onTouchEvent skips the gesture detector and falls back to the default View
     * handling.
     */
    public boolean enableTouch;

    /**
     * originBitmap is the scaled, unmirrored image and currentBitmap is whichever of it or
     * mirroredBitmap gets drawn. mirroredBitmap is built on the first mirror tap and cached until
     * adjustBitmap clears it.
     */
    public Bitmap originBitmap;
    public Bitmap currentBitmap;
    public Bitmap mirroredBitmap;

    /**
     * outlinePath and borderPath are rebuilt from borderPoints in every onDraw that has a bitmap.
     * borderPath is also the shape onDown hit-tests, so taps follow the last drawn frame.
     */
    public Path outlinePath;
    public Paint shadowPaint;
    public Paint bitmapPaint;
    public Path borderPath;
    public Paint borderPaint;
    public Paint angleGuidePaint;
    public Paint rotateLinePaint;
    public Bitmap deleteIcon;
    public Bitmap scaleIcon;
    public Bitmap mirrorIcon;
    /**
     * srcMatrix places the image (srcPoints to dstPoints) and borderMatrix places the frame
     * (srcPoints to borderPoints). translate, rotate, scaleByPointers and setScaleValue post the
     * same change to both, so the two stay aligned.
     */
    public Matrix srcMatrix;

    public Matrix borderMatrix;
    public ScrapbookLayout.AnonymousItemClickListener clickListener;
    /**
     * Set in onDown from where the finger lands, then read by the scroll, tap and long-press
     * callbacks of the same gesture.
     */
    public TouchAction touchAction;
    /**
     * angleBetween result for the unrotated bottom-right corner and the centre, set in
     * adjustBitmap. The snap test measures the live corner angle against it.
     */
    public float rotationAngle;

    /**
     * Previous angle of the finger on the scale handle; single-finger rotation deltas are taken
     * from it.
     */
    public float lastRotation;

    /**
     * Previous two-finger angle. The value 1000 is a sentinel meaning none yet, so the first pinch
     * frame seeds it and rotates by 0.
     */
    public float lastPinchAngle;

    /**
     * Rotation gathered while a snap holds; it is applied only once its size passes 5 degrees.
     */
    public float accumulatedRotation;

    /**
     * True while a transform gesture runs; onDraw shows the snap guide lines only then.
     */
    public boolean rotating;

    /**
     * Correction that lands the item exactly on the snapped angle. Any magnitude of 0.01 or less
     * counts as zero.
     */
    public float angleOffset;

    public boolean angleSnapping;

    /**
     * Set when a touch starts outside the item, so onTouchEvent returns false and the gesture is
     * not kept.
     */
    public boolean ignoreTouch;

    public GestureDetector gestureDetector;

    public enum TouchAction {
        MIRROR,
        DELETE,
        SCALE,
        EDIT,
        IMAGE,
        OUT,
        SCALE_BORDER,
        MOVE_BORDER
    }

    public enum RotateAngle {
        ANGLE_NONE,
        ANGLE_0,
        ANGLE_90,
        ANGLE_180,
        ANGLE_270
    }
    /**
     * Right angle currently snapped to, or ANGLE_NONE. It drives both the rotation rule and the
     * guide lines.
     */
    public RotateAngle snapAngle;

    /**
     * Last two pointer positions of a pinch. All zero means unset, and onTouchEvent zeroes them
     * whenever a finger lifts.
     */
    public float pinchX1;
    public float pinchY1;
    public float pinchX2;
    public float pinchY2;
    /**
     * True means the next mirror tap shows the flipped bitmap; false means it restores
     * originBitmap.
     */
    public boolean mirrored;
    /**
     * Gates the edit outline, the handles, the snap guides and the activity callbacks for
     * selection and scaling.
     */
    public boolean canEnterEditMode;
    /** Distance from the image corner to its centre when placed, the last pinch's, and the cap. */
    public float baseRadius;
    public float lastRadius;
    public float maxRadius;
    public int layoutWidth;
    public int layoutHeight;
    /**
     * Ten floats: the four corners as x,y pairs clockwise from top-left, then the centre at
     * indices 8 and 9. dstPoints and borderPoints use the same layout.
     */
    public float[] srcPoints;
    public float[] dstPoints;
    public float[] borderPoints;
    /**
     * Whether the corner icons are drawn and can be hit. A tap on the image sets it;
     * setUsing(false) or a touch outside clears it.
     */
    public boolean handlesVisible;

    /**
     * The value of using at the last onDown, put back on finger lift if the gesture scrolled.
     */
    public boolean wasUsing;
    public boolean hasScrolled;

    public Matrix tempMatrix;
    /**
     * Deferred selection change created in onDown. The next scroll, tap, long press or outside
     * touch runs it once and then drops it.
     */
    public SelectItemTask usingDelayTask;

    public ScrapbookItemView(Context context) {
        super(context);
    }

    /**
     * The frame stroke is half the padding, so a padding of 20 gives a 10 px line. The shadow
     * settings are then refreshed and the view redrawn.
     */
    public void setFramePadding(float padding) {
        this.borderPaint.setStrokeWidth(padding / 2.0F);
        this.updateShadow();
        this.invalidate();
    }

    public void setIfCanEnterEditMode(boolean canEnterEditMode) {
        this.canEnterEditMode = canEnterEditMode;
    }

    public void setOnScrapbookItemClickListener(ScrapbookLayout.AnonymousItemClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Only records the change. The gesture callbacks run it later, so the kind of gesture decides
     * when selection flips.
     */
    public void setUsingDelay(boolean using) {
        this.usingDelayTask = new SelectItemTask(this, using);
    }


    /**
     * Must run whenever baseWidth or baseHeight changes. For example, 200 by 100 gives corners
     * (0,0), (200,0), (200,100), (0,100) and centre (100,50). The copies are untransformed, so
     * callers remap them through the matrices afterwards.
     */
    public final void initPoints() {
        this.srcPoints = new float[]{
                (float)0, (float)0,
                (float)this.baseWidth, (float)0,
                (float)this.baseWidth, (float)this.baseHeight,
                (float)0, (float)this.baseHeight,
                (float)this.baseWidth / 2, (float)this.baseHeight / 2
        };
        this.dstPoints = this.srcPoints.clone();
        this.borderPoints = this.srcPoints.clone();
    }

    /**
     * Post-translation keeps the earlier rotation and scale. Both arrays are remapped from
     * srcPoints rather than moved in place, so they always equal srcPoints under the current
     * matrices.
     */
    public final void translate(float dx, float dy) {
        LOGGER.debug("==> move:");
        this.srcMatrix.postTranslate(dx, dy);
        this.srcMatrix.mapPoints(this.dstPoints, this.srcPoints);
        this.borderMatrix.postTranslate(dx, dy);
        this.borderMatrix.mapPoints(this.borderPoints, this.srcPoints);
        this.postInvalidate();
    }

    /**
     * Each matrix rotates about its own current centre (indices 8 and 9), so the item spins in
     * place. No invalidate happens here; callers such as handleTouchTransform post it.
     */
    public final void rotate(float degrees) {
        LOGGER.debug("==> rotate:");
        this.srcMatrix.postRotate(degrees, this.dstPoints[8], this.dstPoints[9]);
        this.srcMatrix.mapPoints(this.dstPoints, this.srcPoints);
        this.borderMatrix.postRotate(degrees, this.borderPoints[8], this.borderPoints[9]);
        this.borderMatrix.mapPoints(this.borderPoints, this.srcPoints);
    }

    /**
     * Scales matrix about the centre stored in p by the ratio of a current span to a reference
     * span, and scales borderMatrix the same way. With two pointers, the reference is the stored
     * pinch pair and the current span is the two live pointers. With one pointer (the scale
     * handle), the reference runs from the bottom-right corner of p to the top-left corner, and
     * the current span runs from the touch to that top-left corner.
     */
    public final void scaleByPointers(MotionEvent event, float[] p, Matrix matrix) {
        float x3;
        float y3;
        float x2;
        float y2;
        float x1;
        float y1;
        float x0;
        float y0;
        if (event.getPointerCount() == 2) {
            x0 = this.pinchX2;
            y0 = this.pinchY2;
            x1 = this.pinchX1;
            y1 = this.pinchY1;
            x2 = event.getX(1);
            y2 = event.getY(1);
            x3 = event.getX(0);
            y3 = event.getY(0);
        } else {
            x0 = p[4];
            y0 = p[5];
            x1 = p[0];
            y1 = p[1];
            x2 = event.getX();
            y2 = event.getY();
            x3 = x1;
            y3 = y1;
        }

        // scale is currentDistance / d0: a d0 of 200 and a currentDistance of 300 give 1.5, and
        // values under 1 shrink.
        float d1 = x0 - x1;
        float d0 = (float) Math.sqrt(i_2.b(y0, y1, d1 * d1));
        d1 = x2 - x3;
        float currentDistance = (float) Math.sqrt(i_2.b(y2, y3, d1 * d1));
        float scale = currentDistance / d0;
        // Shrinking is refused once getScaleValue is below 0.2, but enlarging is still allowed.
        if (this.getScaleValue() < 0.2F && scale < 1.0F) {
            ;
        } else {
            // p is remapped straight away, so later frames pivot on the new centre.
            matrix.postScale(scale, scale, p[8], p[9]);
            matrix.mapPoints(p, this.srcPoints);
            this.borderMatrix.postScale(scale, scale, p[8], p[9]);
            this.borderMatrix.mapPoints(this.borderPoints, this.srcPoints);
            // Marks the item as current and unsaved in the activity when the listener has an
            // index; -1 means none.
            if (this.canEnterEditMode && this.clickListener != null) {
                ScrapbookLayout.AnonymousItemClickListener listener = this.clickListener;
                ScrapbookLayout.OnScrapbookItemSelectedListener selListener = listener.scrapbookLayout.selectedListener;
                if (selListener != null) {
                    int index = listener.index;
                    MakerScrapbookActivity.ScrapbookSelectionImpl selectionImpl = (MakerScrapbookActivity.ScrapbookSelectionImpl) selListener;
                    if (index != -1) {
                        selectionImpl.activity.currentIndex = index;
                        selectionImpl.activity.needSave = true;
                    }
                }
            }

            this.postInvalidate();
            // Only the two-pointer case stores the new pair as the next reference. When a shrink
            // is refused, the old pair stays, so the spread is measured against it again.
            if (event.getPointerCount() == 2) {
                this.pinchX1 = x3;
                this.pinchY1 = y3;
                this.pinchX2 = x2;
                this.pinchY2 = y2;
            }

        }
    }

    /**
     * Angle in degrees of the vector from p2 to p1, measured clockwise from straight up on screen,
     * from -180 to 180. asin alone only covers -90 to 90, so the quadrant checks mirror the lower
     * half. Note that y holds the x difference and x holds the y difference.
     */
    public static float angleBetween(Point p1, Point p2) {
        float y = p1.x - p2.x;
        float x = p1.y - p2.y;
        float base;
        // Example: p1 (10,0) and p2 (0,10) give y 10 and x -10; asin of 0.707 is 45, and since x
        // is not positive, 45 is returned. With p1 at (10,20), x is 10, so the result is 180 - 45
        // = 135.
        float angle = (float)(Math.asin(y / Math.sqrt(x * x + y * y)) * 180.0D / Math.PI);
        // Identical points divide 0 by 0, giving NaN, which returns 0.
        if (!Float.isNaN(angle)) {
            if (y >= 0.0F && x <= 0.0F || y <= 0.0F && x <= 0.0F) {
                return angle;
            }
            if (y <= 0.0F && x >= 0.0F) {
                base = -180.0F;
            } else {
                if (!(y >= 0.0F) || !(x >= 0.0F)) {
                    return 0.0F;
                }
                base = 180.0F;
            }
            return base - angle;
        } else {
            return 0.0F;
        }
    }

    /**
     * A radius of 0 hides the shadow by making the paint transparent. Otherwise the filled outline
     * both casts a shadow layer and is blurred, with the same radius and colour.
     */
    public final void updateShadow() {
        if (this.shadowRadius == 0.0F) {
            this.shadowPaint.setColor(Color.TRANSPARENT);
            this.shadowPaint.clearShadowLayer();
        } else {
            this.shadowPaint.setColor(this.shadowColor);
            this.shadowPaint.setShadowLayer(this.shadowRadius, this.shadowDx, this.shadowDy, this.shadowColor);
            this.shadowPaint.setMaskFilter(new BlurMaskFilter(this.shadowRadius, BlurMaskFilter.Blur.NORMAL));
        }
    }

    /**
     * Draws back to front: shadow outline, bitmap through srcMatrix, frame, then in edit mode the
     * snap guides, edit outline and handles. A missing or recycled currentBitmap draws nothing and
     * leaves borderPath as it was for onDown's hit test.
     */
    @Override
    @SuppressLint("DrawAllocation")
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.currentBitmap != null && !this.currentBitmap.isRecycled()) {
            this.outlinePath.reset();
            this.outlinePath.moveTo(this.borderPoints[0], this.borderPoints[1]);
            this.outlinePath.lineTo(this.borderPoints[2], this.borderPoints[3]);
            this.outlinePath.lineTo(this.borderPoints[4], this.borderPoints[5]);
            this.outlinePath.lineTo(this.borderPoints[6], this.borderPoints[7]);
            this.outlinePath.lineTo(this.borderPoints[0], this.borderPoints[1]);
            this.outlinePath.close();
            canvas.drawPath(this.outlinePath, this.shadowPaint);
            canvas.drawBitmap(this.currentBitmap, this.srcMatrix, this.bitmapPaint);
            // borderPath is only built here, never drawn; onDown turns it into a Region for
            // hit-testing.
            this.borderPath.reset();
            this.borderPath.moveTo(this.borderPoints[0], this.borderPoints[1]);
            this.borderPath.lineTo(this.borderPoints[2], this.borderPoints[3]);
            this.borderPath.lineTo(this.borderPoints[4], this.borderPoints[5]);
            this.borderPath.lineTo(this.borderPoints[6], this.borderPoints[7]);
            this.borderPath.lineTo(this.borderPoints[0], this.borderPoints[1]);

            // Visits corners 0 to 3 (i = 0, 2, 4, 6) and joins each one to the next; the last
            // joins back to corner 0.
            for (int i = 0; i < 7; i += 2) {
                if (i == 6) {
                    canvas.drawLine(this.borderPoints[i], this.borderPoints[i + 1], this.borderPoints[0], this.borderPoints[1], this.borderPaint);
                    break;
                }

                canvas.drawLine(this.borderPoints[i], this.borderPoints[i + 1], this.borderPoints[i + 2], this.borderPoints[i + 3], this.borderPaint);
            }

            if (this.using && this.canEnterEditMode) {
                // The guide lines cross at the centre and reach 60 px past half the scaled side.
                // At 90 or 270 the item lies on its side, so width and height swap roles. For
                // example, at scale 1 with a baseWidth of 200, the ANGLE_0 horizontal line is 200
                // + 120 = 320 px long.
                if (this.snapAngle != RotateAngle.ANGLE_NONE && this.rotating) {
                    switch (this.snapAngle) {
                        case ANGLE_90:
                        case ANGLE_270:
                            canvas.drawLine(this.dstPoints[8] - this.getScaleValue() * (float) this.baseHeight / 2.0F - 60.0F, this.dstPoints[9], this.dstPoints[8] + this.getScaleValue() * (float) this.baseHeight / 2.0F + 60.0F, this.dstPoints[9], this.angleGuidePaint);
                            canvas.drawLine(this.dstPoints[8], this.dstPoints[9] - this.getScaleValue() * (float) this.baseWidth / 2.0F - 60.0F, this.dstPoints[8], this.dstPoints[9] + this.getScaleValue() * (float) this.baseWidth / 2.0F + 60.0F, this.angleGuidePaint);
                            break;
                        case ANGLE_0:
                        case ANGLE_180:
                            canvas.drawLine(this.dstPoints[8] - this.getScaleValue() * (float) this.baseWidth / 2.0F - 60.0F, this.dstPoints[9], this.dstPoints[8] + this.getScaleValue() * (float) this.baseWidth / 2.0F + 60.0F, this.dstPoints[9], this.angleGuidePaint);
                            canvas.drawLine(this.dstPoints[8], this.dstPoints[9] - this.getScaleValue() * (float) this.baseHeight / 2.0F - 60.0F, this.dstPoints[8], this.dstPoints[9] + this.getScaleValue() * (float) this.baseHeight / 2.0F + 60.0F, this.angleGuidePaint);
                            break;
                    }
                }

                for (int i = 0; i < 7; i += 2) {
                    if (i == 6) {
                        canvas.drawLine(this.borderPoints[i], this.borderPoints[i + 1], this.borderPoints[0], this.borderPoints[1], this.rotateLinePaint);
                        break;
                    }

                    canvas.drawLine(this.borderPoints[i], this.borderPoints[i + 1], this.borderPoints[i + 2], this.borderPoints[i + 3], this.rotateLinePaint);
                }

                // Icons sit centred on corners 0, 1 and 2 (mirror, delete, scale), matching the
                // hit boxes that onDown checks.
                if (!this.handlesVisible) {
                    return;
                }
                canvas.drawBitmap(this.mirrorIcon, this.borderPoints[0] - (float) this.handleSize / 2.0F, this.borderPoints[1] - (float) this.handleSize / 2.0F, this.bitmapPaint);
                canvas.drawBitmap(this.deleteIcon, this.borderPoints[2] - (float) this.handleSize / 2.0F, this.borderPoints[3] - (float) this.handleSize / 2.0F, this.bitmapPaint);
                canvas.drawBitmap(this.scaleIcon, this.borderPoints[4] - (float) this.handleSize / 2.0F, this.borderPoints[5] - (float) this.handleSize / 2.0F, this.bitmapPaint);
            }

        }
    }

    /**
     * Per-move step for a pinch or a scale-handle drag. It scales first, then works out this
     * frame's rotation delta, checks for a right-angle snap, and rotates.
     */
    public static void handleTouchTransform(ScrapbookItemView thiz, MotionEvent event) {
        thiz.scaleByPointers(event, thiz.dstPoints, thiz.srcMatrix);
        float angleDelta;
        thiz.rotating = true;
        if (event.getPointerCount() == 2) {
            // Two fingers: the delta is the change since the last frame in the angle of the line
            // between the pointers.
            float pinchAngle = angleBetween(new Point((int)event.getX(0), (int)event.getY(0)), new Point((int)event.getX(1), (int)event.getY(1)));
            if (thiz.lastPinchAngle == 1000.0F) {
                thiz.lastPinchAngle = pinchAngle;
            }

            angleDelta = pinchAngle - thiz.lastPinchAngle;
            thiz.lastPinchAngle = pinchAngle;
        } else {
            // One finger on the scale handle: the delta comes from the touch's angle around the
            // top-right corner, compared with lastRotation. onDown seeded lastRotation from the
            // top-right to bottom-right corners.
            float touchAngle = angleBetween(new Point((int)thiz.dstPoints[2], (int)thiz.dstPoints[3]), new Point((int)event.getX(), (int)event.getY()));
            angleDelta = touchAngle - thiz.lastRotation;
            thiz.lastRotation = touchAngle;
        }

        // Bottom-right corner around the centre, the same pair adjustBitmap used for
        // rotationAngle, so it follows how far the item has turned. A 200 by 100 item starts at
        // about 116.57.
        float currentAngle = angleBetween(
                new Point((int)thiz.dstPoints[4], (int)thiz.dstPoints[5]),
                new Point((int)thiz.dstPoints[8], (int)thiz.dstPoints[9])
        );
        // Snap to a right angle when the rotation comes within 5 degrees of it
        if (androidx.activity.result.c_2.c(thiz.rotationAngle, 0.0F, currentAngle) < 5.0F) {
            // The first right angle in range wins, so the order of these tests matters.
            // angleOffset is set only while it is zero, so the jump onto the snap angle is
            // computed once each time a snap is entered.
            if (Math.abs(thiz.angleOffset) <= 0.01F) {
                thiz.angleSnapping = true;
                thiz.angleOffset = thiz.rotationAngle - 0.0F - currentAngle;
            }
            thiz.snapAngle = RotateAngle.ANGLE_0;
        } else if (androidx.activity.result.c_2.c(thiz.rotationAngle, 90.0F, currentAngle) < 5.0F) {
            if (Math.abs(thiz.angleOffset) <= 0.01F) {
                thiz.angleSnapping = true;
                thiz.angleOffset = thiz.rotationAngle - 90.0F - currentAngle;
            }
            thiz.snapAngle = RotateAngle.ANGLE_90;
        } else if (androidx.activity.result.c_2.c(thiz.rotationAngle, 180.0F, currentAngle) < 5.0F) {
            if (Math.abs(thiz.angleOffset) <= 0.01F) {
                thiz.angleSnapping = true;
                thiz.angleOffset = thiz.rotationAngle - 180.0F - currentAngle;
            }
            thiz.snapAngle = RotateAngle.ANGLE_180;
        } else if (androidx.activity.result.c_2.c(thiz.rotationAngle, 270.0F, currentAngle) < 5.0F) {
            if (Math.abs(thiz.angleOffset) <= 0.01F) {
                thiz.angleSnapping = true;
                thiz.angleOffset = thiz.rotationAngle - 270.0F - currentAngle;
            }
            thiz.snapAngle = RotateAngle.ANGLE_270;
        } else {
            // Leaving every snap zone clears the offset, so the next snap computes a fresh one.
            thiz.angleOffset = 0.0F;
            thiz.snapAngle = RotateAngle.ANGLE_NONE;
        }

        // Free rotation applies the delta directly. On entering a snap, the offset is applied
        // once. While the snap holds, deltas build up and only a total over 5 degrees is applied,
        // which lets a firm turn break out of the snap.
        if (thiz.snapAngle == RotateAngle.ANGLE_NONE) {
            thiz.rotate(angleDelta);
        } else if (thiz.angleSnapping && Math.abs(thiz.angleOffset) > 0.01F) {
            thiz.rotate(thiz.angleOffset);
            thiz.angleSnapping = false;
        } else if (Math.abs(thiz.accumulatedRotation += angleDelta) > 5.0F) {
            thiz.rotate(thiz.accumulatedRotation);
            thiz.accumulatedRotation = 0.0F;
            thiz.angleOffset = 0.0F;
        }

        thiz.postInvalidate();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (!this.enableTouch) {
            return super.onTouchEvent(event);
        } else {
            gestureDetector.onTouchEvent(event);
            // In MotionEvent, the getAction values 1, 6 and 262 are ACTION_UP, ACTION_POINTER_UP,
            // and ACTION_POINTER_UP for pointer index 1. On any of them the gesture state resets.
            if (1 == event.getAction() || 6 == event.getAction() || 6 == event.getAction() || 262 == event.getAction()) {
                this.rotateLinePaint.setPathEffect(null);
                this.rotating = false;
                // A drag may have run the deferred selection change, so the state captured at
                // onDown is put back.
                if (hasScrolled)
                    setUsing(wasUsing);
                this.pinchX1 = 0.0F;
                this.pinchY1 = 0.0F;
                this.pinchX2 = 0.0F;
                this.pinchY2 = 0.0F;
                // 1000 re-arms seeding of the pinch angle, and lastRotation is reset from the
                // bottom-right corner and the centre.
                this.lastPinchAngle = 1000.0F;
                this.lastRotation = angleBetween(
                        new Point((int)this.dstPoints[4], (int)this.dstPoints[5]),
                        new Point((int)this.dstPoints[8], (int)this.dstPoints[9])
                );
                this.postInvalidate();
            }
            // gestureDetector has already run onDown. A touch that started outside the item
            // therefore returns false here, and after a false ACTION_DOWN the view gets no more
            // events of that gesture.
            return !ignoreTouch;
        }
    }

    /**
     * Resizes the base box for the new bitmap according to type, then rebuilds the points through
     * the current matrices so position, rotation and scale stay. Finally it scales the bitmap to
     * cover the box. A null bitmap only logs an error and changes nothing.
     */
    public final void adjustBitmap(Bitmap bitmap, AdjustType type) {
        if (bitmap == null) {
            Log.e("ScrapbookItemView", "setBitmap: bitmap == null");
        } else {
            switch (type) {
                // Rotating swaps the box sides, so 200 by 100 becomes 100 by 200. Types not listed
                // keep the box as it is.
                case ROTATE_LEFT:
                case ROTATE_RIGHT: {
                    int temp = this.baseHeight;
                    this.baseHeight = this.baseWidth;
                    this.baseWidth = temp;
                    break;
                }
                // Width is kept and height follows the new aspect: a baseWidth of 300 with a 400
                // by 600 bitmap gives 300 * 1.5 = 450.
                case REPLACE: {
                    float width = 1.0F * (float) this.baseWidth;
                    float ratio = 1.0F * (float) bitmap.getHeight() / (float) bitmap.getWidth();
                    this.baseHeight = (int) (width * ratio);
                    break;
                }
                // Crop takes the bitmap's own size, so the scale computed below comes out as 1.
                case CROP: {
                    this.baseWidth = bitmap.getWidth();
                    this.baseHeight = bitmap.getHeight();
                }
            }
            this.initPoints();
            this.srcMatrix.mapPoints(this.dstPoints, this.srcPoints);
            this.borderMatrix.mapPoints(this.borderPoints, this.srcPoints);
            int bitmapWidth = bitmap.getWidth();
            int bitmapHeight = bitmap.getHeight();
            float targetWidth = 1.0F * (float) this.baseWidth;
            float targetHeight = 1.0F * (float) this.baseHeight;
            // The larger ratio makes the bitmap cover the box. A 400 by 300 bitmap for a 300 by
            // 300 box gives max(0.75, 1) = 1, so it stays 400 by 300 and overflows in width.
            float scale = Math.max(targetWidth / (float) bitmapWidth, targetHeight / (float) bitmapHeight);
            int scaledWidth = (int) ((float) bitmapWidth * scale);
            int scaledHeight = (int) ((float) bitmapHeight * scale);
            this.originBitmap = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true);
            this.currentBitmap = this.originBitmap;
            // The new bitmap is the unmirrored image again: true makes the next tap mirror it, as
            // ScrapbookLayout sets for a new item.
            this.mirroredBitmap = null;
            this.mirrored = true;
            // The snap reference is taken from the unrotated box, and lastRotation starts from it
            // too.
            this.rotationAngle = angleBetween(
                    new Point(this.baseWidth, this.baseHeight),
                    new Point(this.baseWidth / 2, this.baseHeight / 2)
            );
            this.lastRotation = this.rotationAngle;
            this.postInvalidate();
        }
    }

    public Bitmap getBitmap() {
        return this.originBitmap;
    }

    public Matrix getBorderMatrix() {
        return this.borderMatrix;
    }

    public int getColumnId() {
        return this.columnId;
    }

    public float[] getDstPs() {
        return this.dstPoints;
    }

    public int getImageHeight() {
        return this.imageHeight;
    }

    public int getImageWidth() {
        return this.imageWidth;
    }

    public int getRowId() {
        return this.rowId;
    }

    /**
     * Length from the top-left corner to the centre in dstPoints, over the square root of
     * srcDistanceSq. Both use the same corner, so only scaling changes the ratio. The 0.2 shrink
     * limit and setScaleValue rely on it.
     */
    public float getScaleValue() {
        float srcDx = this.srcPoints[8] - this.srcPoints[0];
        float srcDistanceSq = androidx.activity.result.c_2.d(this.srcPoints[9], this.srcPoints[1], this.srcPoints[9] - this.srcPoints[1], srcDx * srcDx);
        float dstDx = this.dstPoints[8] - this.dstPoints[0];
        float dstDy = this.dstPoints[9] - this.dstPoints[1];
        return (float)Math.sqrt((dstDy * dstDy + dstDx * dstDx) / srcDistanceSq);
    }

    public Matrix getSrcMatrix() {
        return this.srcMatrix;
    }

    public void setEnableTouch(boolean enable) {
        this.enableTouch = enable;
        this.postInvalidate();
    }

    /**
     * Post-scales by value over the current scale, so the item ends at value. The pivot is the
     * view origin, not the item centre, so the item also slides toward or away from the view's
     * top-left. For example, a current scale of 2 with value 1 gives a factor of 0.5.
     */
    public void setScaleValue(float value) {
        float srcDx = this.srcPoints[8] - this.srcPoints[0];
        float srcDistanceSq = androidx.activity.result.c_2.d(this.srcPoints[9], this.srcPoints[1], this.srcPoints[9] - this.srcPoints[1], srcDx * srcDx);
        float dstDx = this.dstPoints[8] - this.dstPoints[0];
        float dstDy = this.dstPoints[9] - this.dstPoints[1];
        float scale = value / (float)Math.sqrt((dstDy * dstDy + dstDx * dstDx) / srcDistanceSq);
        LOGGER.debug("==> scale:");
        this.srcMatrix.postScale(scale, scale);
        this.srcMatrix.mapPoints(this.dstPoints, this.srcPoints);
        this.borderMatrix.postScale(scale, scale);
        this.borderMatrix.mapPoints(this.borderPoints, this.srcPoints);
        this.postInvalidate();
    }

    /**
     * Dropping selection also hides the handles. Selecting does not show them; a tap on the image
     * does.
     */
    public void setUsing(boolean using) {
        this.using = using;
        if (!this.using) {
            this.handlesVisible = false;
        }

        this.postInvalidate();
    }

    /**
     * onDown decides what a gesture touches, and the later callbacks act on that choice.
     * onDoubleTap consumes only touches on the image.
     */
    public final class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onDown(MotionEvent event) {
            hasScrolled = false;
            wasUsing = using;
            int x = (int) event.getX();
            int y = (int) event.getY();

            // A handle-sized box centred on the touch. A corner inside it counts as a hit on that
            // handle, checked in corner order 0 to 3.
            RectF handleRect = new RectF(x - handleSize / 2.0f, y - handleSize / 2.0f,
                    x + handleSize / 2.0f, y + handleSize / 2.0f);
            // The handles are hit only while onDraw draws them.
            if (!using || !canEnterEditMode || !handlesVisible) {
                handleRect.setEmpty();
            }

            if (handleRect.contains(borderPoints[0], borderPoints[1])) {
                touchAction = TouchAction.MIRROR;
            } else if (handleRect.contains(borderPoints[2], borderPoints[3])) {
                touchAction = TouchAction.DELETE;
            } else if (handleRect.contains(borderPoints[4], borderPoints[5])) {
                touchAction = TouchAction.SCALE;
                // Seeds the rotation reference from the handle's own corner, so the first drag
                // frame rotates by about zero.
                lastPinchAngle = 1000.0f;
                lastRotation = angleBetween(
                        new Point((int) dstPoints[2], (int) dstPoints[3]),
                        new Point((int) dstPoints[4], (int) dstPoints[5])
                );
            } else if (handleRect.contains(borderPoints[6], borderPoints[7])) {
                touchAction = TouchAction.EDIT;
            } else {
                // No handle was hit, so the frame quad itself is hit-tested, clipped to its
                // bounding box. A touch counts only if it lies inside the rotated shape, not
                // merely inside its box.
                RectF boundsRect = new RectF();
                borderPath.computeBounds(boundsRect, true);
                Region region = new Region();
                region.setPath(borderPath, new Region(
                        (int) boundsRect.left, (int) boundsRect.top, (int) boundsRect.right, (int) boundsRect.bottom));
                // Inside: the touch is kept, and a delayed selection is queued if the item is not
                // yet selected. Outside: a delayed deselection is queued if it was selected, and
                // ignoreTouch lets the touch fall through.
                if (region.contains(x, y)) {
                    if (ignoreTouch) ignoreTouch = false;
                    if (!using) setUsingDelay(true);
                    touchAction = TouchAction.IMAGE;
                } else {
                    if (using) setUsingDelay(false);
                    if (!ignoreTouch) ignoreTouch = true;
                    touchAction = TouchAction.OUT;
                }
            }

            // A touched item is raised above its siblings in the parent.
            if (touchAction == TouchAction.IMAGE || touchAction == TouchAction.SCALE_BORDER ||
                    touchAction == TouchAction.MOVE_BORDER) {
                bringToFront();
                invalidate();
            } else if (touchAction == TouchAction.OUT) {
                handlesVisible = false;
                if (usingDelayTask != null) {
                    usingDelayTask.run();
                    usingDelayTask = null;
                }
                if (clickListener != null) {
                    ScrapbookLayout.AnonymousItemClickListener l = clickListener;
                    ScrapbookLayout.AnonymousItemClickListener listener = l;
                    Iterator<Map.Entry<Integer, ScrapbookItemView>> it = listener.scrapbookLayout.itemsById.entrySet().iterator();
                    while (it.hasNext()) {
                        if (it.next().getValue().using) {
                            return true;
                        }
                    }
                    if (listener.scrapbookLayout.selectedListener != null) {
                        listener.scrapbookLayout.handler.postDelayed(new ViewActionRunnable(listener, 7), 100);
                    }
                }
            }
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            // A long press on the image selects the item in the activity, as a tap does, but
            // leaves the handles hidden.
            if (touchAction == TouchAction.IMAGE) {
                if (usingDelayTask != null) {
                    usingDelayTask.run();
                    usingDelayTask = null;
                }
                if (canEnterEditMode && clickListener != null) {
                    ScrapbookLayout.AnonymousItemClickListener itemClickListener = clickListener;
                    ScrapbookLayout.AnonymousItemClickListener clickListener = itemClickListener;
                    ScrapbookLayout.OnScrapbookItemSelectedListener selectedListener = clickListener.scrapbookLayout.selectedListener;
                    if (selectedListener != null) {
                        int index = clickListener.index;
                        MakerScrapbookActivity activity = ((MakerScrapbookActivity.ScrapbookSelectionImpl) selectedListener).activity;
                        activity.selectScrapbookItem(index);
                        if (index >= 0) {
                            ImageView imageView = activity.randomLayoutView;
                            if (imageView != null) {
                                imageView.setVisibility(View.GONE);
                            }
                        }
                        EventTracker.getInstance().trackEvent("click_photo_scrapbook", null);
                    }

                }
            }
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            return touchAction == TouchAction.IMAGE;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Any drag commits the deferred selection change first.
            hasScrolled = true;
            if (usingDelayTask != null) {
                usingDelayTask.run();
                usingDelayTask = null;
            }
            switch (touchAction) {
                case IMAGE:
                    if (clickListener != null) {
                        ScrapbookLayout.AnonymousItemClickListener scrapbookItemClickImpl = clickListener;
                        ScrapbookLayout.OnScrapbookItemSelectedListener selectedListener = scrapbookItemClickImpl.scrapbookLayout.selectedListener;
                        if (selectedListener != null) {
                            int index = scrapbookItemClickImpl.index;
                            MakerScrapbookActivity.ScrapbookSelectionImpl selectionImpl = (MakerScrapbookActivity.ScrapbookSelectionImpl) selectedListener;
                            if (index != -1) {
                                selectionImpl.activity.currentIndex = index;
                                selectionImpl.activity.needSave = true;
                            }
                        }
                    }
                    // Two fingers on the image: the pinch pair is seeded if onTouchEvent cleared
                    // it, then the item is scaled and rotated. One finger moves the item.
                    if (e2.getPointerCount() == 2) {
                        if (pinchX1 + pinchY1 + pinchX2 + pinchY2 == 0.0f) {
                            float event1x = e2.getX(0);
                            float event1y = e2.getY(0);
                            float event0x = e2.getX(1);
                            float event0y = e2.getY(1);
                            pinchX1 = event1x;
                            pinchY1 = event1y;
                            pinchX2 = event0x;
                            pinchY2 = event0y;
                        }
                        handleTouchTransform(ScrapbookItemView.this, e2);
                        break;

                    } else if (e2.getPointerCount() == 1) {
                        // GestureDetector gives distances as the previous position minus the
                        // current one, hence the negation to follow the finger.
                        translate(-distanceX, -distanceY);
                    }
                    break;
                case SCALE:
                    // The scale handle works with one finger only; a second finger pauses it.
                    if (e2.getPointerCount() > 1) {
                        break;
                    }
                    handleTouchTransform(ScrapbookItemView.this, e2);
                    break;
                case SCALE_BORDER:
                    scaleByPointers(e2, dstPoints, srcMatrix);
                    scaleByPointers(e2, borderPoints, borderMatrix);
                    break;
                case MOVE_BORDER:
                    translate(-distanceX, -distanceY);
                    borderMatrix.postTranslate(-distanceX, -distanceY);
                    borderMatrix.mapPoints(borderPoints, srcPoints);
                    postInvalidate();
                    break;
            }
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (usingDelayTask != null) {
                usingDelayTask.run();
                usingDelayTask = null;
            }
            switch (touchAction) {
                case MIRROR:
                    // mirroredBitmap is flipped horizontally from currentBitmap, which is the
                    // unmirrored image whenever mirrored is true. It is then kept for later taps.
                    if (mirrored) {
                        if (mirroredBitmap == null) {
                            Matrix matrix = new Matrix();
                            matrix.postScale(-1.0f, 1.0f);
                            mirroredBitmap = Bitmap.createBitmap(currentBitmap, 0, 0,
                                    currentBitmap.getWidth(), currentBitmap.getHeight(), matrix, true);
                        }
                        currentBitmap = mirroredBitmap;
                    } else {
                        currentBitmap = originBitmap;
                    }

                    mirrored = !mirrored;
                    // Only the points are remapped; the matrix is unchanged, so the item stays
                    // where it is.
                    srcMatrix.mapPoints(dstPoints, srcPoints);
                    postInvalidate();
                    if (clickListener != null) {
                        Bitmap bitmap = currentBitmap;
                        ScrapbookLayout.AnonymousItemClickListener itemClickImpl = clickListener;
                        ScrapbookLayout.OnScrapbookItemSelectedListener listener = itemClickImpl.scrapbookLayout.selectedListener;
                        if (listener != null) {
                            MakerScrapbookActivity.ScrapbookSelectionImpl selectionImpl = (MakerScrapbookActivity.ScrapbookSelectionImpl) listener;
                            // The shown bitmap replaces the stored one in both activity state
                            // lists, but only when currentIndex is valid for both.
                            int min = Math.min(selectionImpl.activity.filterStates.size(), selectionImpl.activity.bitmapStates.size());
                            if (selectionImpl.activity.currentIndex != -1 && selectionImpl.activity.currentIndex < min) {
                                selectionImpl.activity.filterStates.get(selectionImpl.activity.currentIndex).bitmap = bitmap;
                                selectionImpl.activity.bitmapStates.get(selectionImpl.activity.currentIndex).bitmap = bitmap;
                            }
                        }
                    }
                    break;
                // Hides the item and removes it from the layout's list, map and container. It then
                // unselects its photo, updates the style bar count on the executor, and refreshes
                // the editor.
                case DELETE:
                    setVisibility(View.GONE);
                    if (clickListener != null) {
                        ScrapbookLayout.AnonymousItemClickListener l = clickListener;
                        ScrapbookLayout.AnonymousItemClickListener listener = l;
                        listener.scrapbookLayout.scrapbookItems.remove(listener.newItem);
                        listener.scrapbookLayout.itemsById.remove(listener.index);
                        listener.scrapbookLayout.container.removeView(listener.newItem);
                        if (listener.scrapbookLayout.selectedListener != null) {
                            MakerScrapbookActivity.ScrapbookSelectionImpl selectionImpl = (MakerScrapbookActivity.ScrapbookSelectionImpl) listener.scrapbookLayout.selectedListener;
                            int index = listener.index;

                            EditToolBarActivity activity = selectionImpl.activity;
                            if (activity.photos != null && !activity.photos.isEmpty()) {
                                // The listener's index is used as the position in photos.
                                Photo photo = (Photo) activity.photos.get(index);
                                if (photo != null) {
                                    photo.selectedOriginal = false;
                                    photo.selected = false;
                                    PhotoSelector.selectedPhotos.remove(photo);
                                }
                                List<ScrapbookItemView> itemViews = activity.scrapbookLayout.getScrapbookItemViewList();
                                if (!itemViews.isEmpty()) {
                                    int count = itemViews.size();
                                    ScrapbookStyleToolBar bar = activity.styleToolBar;
                                    if (bar != null) {
                                        AsyncTaskRunner.EXECUTOR.execute(new FilterScrollRunnable(bar, count, 1));
                                    }
                                }

                                activity.refreshEditView();
                                (new Handler()).post(new com.smaato.sdk.core.openmeasurement.c_2(selectionImpl, 23));

                            }
                        }

                    }
                    break;
                case EDIT:
                    break;
                // A tap on the image shows the handles and selects the item in the activity,
                // hiding randomLayoutView when the index is not negative.
                case IMAGE:
                    handlesVisible = true;
                    if (canEnterEditMode && clickListener != null) {
                        ScrapbookLayout.AnonymousItemClickListener listener = clickListener;
                        ScrapbookLayout.OnScrapbookItemSelectedListener selectedListener = listener.scrapbookLayout.selectedListener;
                        if (selectedListener != null) {
                            int index = listener.index;
                            MakerScrapbookActivity activity = ((MakerScrapbookActivity.ScrapbookSelectionImpl) selectedListener).activity;
                            activity.selectScrapbookItem(index);
                            if (index >= 0) {
                                ImageView adjustIcon = activity.randomLayoutView;
                                if (adjustIcon != null) {
                                    adjustIcon.setVisibility(View.GONE);
                                }
                            }
                            EventTracker.getInstance().trackEvent("click_photo_scrapbook", null);
                        }

                    }
                    break;
            }
            return true;
        }
    }

    /**
     * Straight-line distance in pixels; for example, (0,0) to (3,4) is 5.
     */
    public static float distance(Point a, Point b) {
        return (float) Math.hypot(a.x - b.x, a.y - b.y);
    }
}
