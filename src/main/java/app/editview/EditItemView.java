/*
 * Shows one bitmap as an item that can be moved, scaled and rotated, and draws its frame, snap
 * guides and selection border. Ten-float point arrays (four corners, then the centre) are
 * recomputed from basePoints through srcMatrix, which draws the bitmap, and dstMatrix, which
 * drives the outline, the hit-test path and the frame. translate, rotate, scale and
 * setMatrixValues apply each change to both matrices. GestureListener.onDown hit-tests the outline
 * and picks a TouchTarget, onScroll routes moves to translate, zoom or handleMove, and the
 * touch-up in onTouchEvent resets the gesture state. setImage must run before drawing or touching,
 * because it fills the point arrays, the path and the angle baselines; onDraw also dereferences
 * the paints, matrices, path and gesture detector fields.
 */
package app.editview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.Region;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.activity.b_2;
import androidx.activity.i_2;
import androidx.activity.result.c_2;
import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SizeUtils;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.adjust.AdjustType;

import app.log2.Logger;

/**
 * Fields are public and shared with the static handleMove and the inner GestureListener, which
 * read and write them directly.
 */
@SuppressLint("ViewConstructor")
public final class EditItemView extends View {

    /**
     * Traces calls to translate, scale, restoreMatrices and setMatrixValues.
     */
    public static final Logger LOG = new Logger("EditItemView");

    /**
     * Drawn in onDraw through srcMatrix and replaced by setImage.
     */
    public Bitmap bitmap;

    /**
     * srcMatrix places the bitmap and dstMatrix places the outline; baseMatrix holds only the
     * centring translation, which restoreMatrices rebuilds from identity.
     */
    public Matrix srcMatrix, dstMatrix, baseMatrix;

    /**
     * Each array holds x,y pairs: 0-1 top-left, 2-3 top-right, 4-5 bottom-right, 6-7 bottom-left,
     * 8-9 centre. basePoints are in the image's own space, and the other two arrays are basePoints
     * mapped through srcMatrix and dstMatrix.
     */
    public float[] srcPoints, dstPoints, basePoints;

    /**
     * Image size in its own coordinate space, used to build basePoints; setImage swaps it with
     * height for quarter turns.
     */
    public int width;

    public int height;

    public Paint bitmapPaint, anglePaint, borderPaint, framePaint;

    public Path clipPath;

    /**
     * prevPinchAngle uses 1000, and the four prev positions use all zeros, as the not-yet-recorded
     * markers that a touch-up restores.
     */
    public float baseAngle, prevPinchAngle, prevRotateAngle, prevX0 = 0f, prevY0 = 0f, prevX1 = 0f, prevY1 = 0f,
            angleOffset, accumulatedRotation;

    /**
     * outside and using come from the last onDown hit test. touching is true from a handleMove
     * until the next touch-up and gates the snap guides.
     */
    public boolean outside, using, needDraw, enableTouch, hasFramePadding, borderWrap, snapping, touching,
            canEnterEditMode;

    /**
     * The quarter turn the rotation currently snaps to; written by handleMove and read by onDraw
     * to size the guide lines.
     */
    public AngleSnap angleSnap;

    public GestureDetector gestureDetector;

    /**
     * Set by onDown to IMAGE or OUT; onScroll, onDoubleTap and onSingleTapConfirmed switch on it.
     */
    public TouchTarget touchTarget;

    public EditCallback touchListener;

    public EditItemListener clickListener;

    /**
     * Offset that centerImage adds to baseMatrix.
     */
    public int translateX;

    public int translateY;

    /**
     * Direction of p1 as seen from p2, in degrees measured from screen-up (negative y) towards
     * positive x, from -180 to 180. Examples: p1 (10,0) from (0,0) gives asin(1) = 90; p1 (10,10)
     * gives asin(0.707) = 45, and the lower-right branch returns 180 - 45 = 135; p1 (0,10) returns
     * -180.
     */
    public static float angleBetween(Point p1, Point p2) {

        float diffX = p1.x - p2.x;
        float diffY = p1.y - p2.y;

        double hypotenuse = Math.sqrt(diffY * diffY + diffX * diffX);

        // asin only tells left from right, giving -90 to 90, so the quadrant tests below fold the
        // lower half into the rest of the circle. Coincident points give 0/0, a NaN angle, and so
        // 0.
        float angle = (float) (Math.asin(diffX / hypotenuse) * 180 / Math.PI);

        if (!Float.isNaN(angle)) {
            if ((diffX >= 0 && diffY <= 0) || (diffX <= 0 && diffY <= 0)) {
                return angle;
            } else if (diffX <= 0 && diffY >= 0) {
                return -180 - angle;
            } else if (diffX >= 0 && diffY >= 0) {
                return 180 - angle;
            } else {
                return 0;
            }
        } else {
            return 0;
        }
    }

    /**
     * Applies one move event's scale and rotation. zoom scales first. The rotation change since
     * the previous event is then applied as is, replaced by a snap to a quarter turn, or held back
     * while the image sticks at a snapped angle. For two-finger moves the caller must have
     * recorded the previous pointer positions.
     */
    public static void handleMove(EditItemView editItemView, MotionEvent motionEvent) {
        editItemView.zoom(motionEvent, editItemView.srcPoints, editItemView.srcMatrix);
        editItemView.touching = true;

        float angle;

        // Two fingers rotate by the change in the angle of the line between them; one finger
        // rotates by the change in its angle around the image centre.
        if (motionEvent.getPointerCount() == 2) {

            float xA = motionEvent.getX(0);
            float yA = motionEvent.getY(0);
            float xB = motionEvent.getX(1);
            float yB = motionEvent.getY(1);

            Point firstPoint;
            Point secondPoint;

            firstPoint = new Point((int) xA, (int) yA);
            secondPoint = new Point((int) xB, (int) yB);

            float pinchAngle = angleBetween(firstPoint, secondPoint);

            // 1000 marks that no pinch angle has been recorded since the last touch-up
            if (editItemView.prevPinchAngle == 1000f) {
                editItemView.prevPinchAngle = pinchAngle;
            }

            angle = pinchAngle - editItemView.prevPinchAngle;

            editItemView.prevPinchAngle = pinchAngle;

        } else {

            float xA = motionEvent.getX();
            float yA = motionEvent.getY();
            float xB = editItemView.srcPoints[8];
            float yB = editItemView.srcPoints[9];

            Point firstPoint;
            Point secondPoint;

            firstPoint = new Point((int) xA, (int) yA);
            secondPoint = new Point((int) xB, (int) yB);

            float rotateAngle = angleBetween(firstPoint, secondPoint);

            angle = rotateAngle - editItemView.prevRotateAngle;

            editItemView.prevRotateAngle = rotateAngle;
        }

        Point startPoint, endPoint;

        // Angle of the bottom-right corner around the centre. baseAngle is the same angle before
        // any rotation, so the two together show how far the image is turned.
        startPoint = new Point((int) editItemView.srcPoints[4], (int) editItemView.srcPoints[5]);
        endPoint = new Point((int) editItemView.srcPoints[8], (int) editItemView.srcPoints[9]);

        float finalAngle = angleBetween(startPoint, endPoint);

        // Snap the rotation to 0, 90, 180 or 270 degrees when it comes close to one of them
        float angle0 = c_2.c(editItemView.baseAngle, 0f, finalAngle);
        // An offset is computed only when none is pending, so one snap is not recomputed on every
        // move. Rotating by (baseAngle - target) - finalAngle brings the corner's angle to
        // baseAngle - target. For target 0, baseAngle 135 and finalAngle 132, the offset is 3,
        // which returns the image to its unrotated angle.
        if (angle0 < 5) {
            if (Math.abs(editItemView.angleOffset) <= 0.01f) {
                editItemView.snapping = true;
                editItemView.angleOffset = (editItemView.baseAngle - 0) - finalAngle;
            }
            editItemView.angleSnap = AngleSnap.ANGLE_0;
        } else {
            float angle90 = c_2.c(editItemView.baseAngle, 90f, finalAngle);

            if (angle90 < 5) {
                if (Math.abs(editItemView.angleOffset) <= 0.01f) {
                    editItemView.snapping = true;
                    editItemView.angleOffset = (editItemView.baseAngle - 90) - finalAngle;
                }
                editItemView.angleSnap = AngleSnap.ANGLE_90;
            } else {
                float angle180 = c_2.c(editItemView.baseAngle, 180f, finalAngle);
                if (angle180 < 5) {
                    if (Math.abs(editItemView.angleOffset) <= 0.01f) {
                        editItemView.snapping = true;
                        editItemView.angleOffset = (editItemView.baseAngle - 180) - finalAngle;
                    }
                    editItemView.angleSnap = AngleSnap.ANGLE_180;
                } else {
                    float angle270 = c_2.c(editItemView.baseAngle, 270f, finalAngle);
                    if (angle270 < 5) {
                        if (Math.abs(editItemView.angleOffset) <= 0.01f) {
                            editItemView.snapping = true;
                            editItemView.angleOffset = (editItemView.baseAngle - 270) - finalAngle;
                        }
                        editItemView.angleSnap = AngleSnap.ANGLE_270;
                    } else {
                        // Outside every snap zone the pending offset is dropped.
                        editItemView.angleOffset = 0;
                        editItemView.angleSnap = AngleSnap.ANGLE_NONE;

                    }
                }
            }
        }
        // Rotation is free when nothing snaps. On entering a zone the pending offset is applied
        // once. After that, move deltas build up in accumulatedRotation and are applied only when
        // they pass 5 degrees either way, so the image holds the snapped angle until the user
        // turns clearly away. Clearing the offset then lets a zone snap again.
        if (editItemView.angleSnap == AngleSnap.ANGLE_NONE) {
            editItemView.rotate(angle);
        } else if (editItemView.snapping && Math.abs(editItemView.angleOffset) > 0.01f) {
            editItemView.rotate(editItemView.angleOffset);
            editItemView.snapping = false;
        } else {
            editItemView.accumulatedRotation += angle;
            if (Math.abs(editItemView.accumulatedRotation) > 5.0f) {
                editItemView.rotate(editItemView.accumulatedRotation);
                editItemView.accumulatedRotation = 0;
                editItemView.angleOffset = 0;
            }
        }

        editItemView.postInvalidate();
    }

    public EditItemView(Context context) {
        super(context);
    }

    /**
     * Adds translateX and translateY to baseMatrix and makes both working matrices copies of it.
     * baseMatrix is not reset here; restoreMatrices resets it first, so the offset is added only
     * once there.
     */
    public final void centerImage() {
        this.baseMatrix.postTranslate(translateX, translateY);
        this.baseMatrix.mapPoints(this.srcPoints, this.basePoints);
        this.baseMatrix.mapPoints(this.dstPoints, this.basePoints);
        this.srcMatrix = new Matrix(this.baseMatrix);
        this.dstMatrix = new Matrix(this.baseMatrix);

    }

    /**
     * Rebuilds the corner and centre points from width and height. src and dst start as separate
     * copies because mapPoints writes into them, and they must not share storage with basePoints.
     */
    public final void resetPoints() {
        this.basePoints = new float[]{
                0, 0,
                width, 0,
                width, height,
                0, height, width / 2f, height / 2f
        };

        this.srcPoints = basePoints.clone();
        this.dstPoints = basePoints.clone();
    }

    /**
     * Moves both matrices by the same amount. The points are remapped from basePoints rather than
     * shifted, so they always match the matrices.
     */
    public final void translate(float dx, float dy) {
        LOG.debug("==> move:");
        this.srcMatrix.postTranslate(dx, dy);
        this.srcMatrix.mapPoints(this.srcPoints, this.basePoints);
        this.dstMatrix.postTranslate(dx, dy);
        this.dstMatrix.mapPoints(this.dstPoints, this.basePoints);
        postInvalidate();
    }

    /**
     * Scales the image to fit inside size (width, height), then moves it by offsets from b_2.a.
     * Width comes from the top edge and height from the left edge, which matches the box only
     * while the image is unrotated. Example: a 200 x 100 box in a 400 x 400 canvas gives min(2, 4)
     * = 2, so it becomes 400 x 200.
     */
    public final void fitToSize(int[] size) {
        float photoWidth = dstPoints[2] - dstPoints[0];
        float photoHeight = dstPoints[7] - dstPoints[1];
        int canvasWidth = size[0];
        int canvasHeight = size[1];

        float ratio = Math.min(canvasWidth / photoWidth, canvasHeight / photoHeight);
        // scale works about the view origin, so the corners move, and the offsets below are
        // computed from the scaled points.
        scale(ratio, ratio);

        float offsetX = b_2.a(canvasWidth, (dstPoints[2] - dstPoints[0]), 2f, -dstPoints[0]);
        float offsetY = b_2.a(canvasHeight, (dstPoints[7] - dstPoints[1]), 2f, -dstPoints[1]);

        translate(offsetX, offsetY);
        invalidate();
    }

    /**
     * Closed outline through the four dstPoints corners. onDown hit-tests against it, so it must
     * be rebuilt after dstPoints change; onDraw and setImage do this.
     */
    public final void updatePath() {
        this.clipPath.reset();
        this.clipPath.moveTo(dstPoints[0], dstPoints[1]);
        this.clipPath.lineTo(dstPoints[2], dstPoints[3]);
        this.clipPath.lineTo(dstPoints[4], dstPoints[5]);
        this.clipPath.lineTo(dstPoints[6], dstPoints[7]);
        this.clipPath.lineTo(dstPoints[0], dstPoints[1]);
    }

    /**
     * Divides the squared centre-to-top-left distance in srcPoints by a value that c_2.d derives
     * from basePoints and returns the square root. zoom uses the result as a lower limit, and
     * onDraw uses it to size the guide lines.
     */
    public float getScaleValue() {
        float rawDiagonal = c_2.d(basePoints[9], basePoints[1], basePoints[9] - basePoints[1],
                (basePoints[8] - basePoints[0]) * (basePoints[8] - basePoints[0]));
        float srcDiffX = srcPoints[8] - srcPoints[0];
        float srcDiffY = srcPoints[9] - srcPoints[1];
        return (float) Math.sqrt((srcDiffY * srcDiffY + srcDiffX * srcDiffX) / rawDiagonal);
    }

    public Matrix getSrcMatrix() {
        return this.srcMatrix;
    }

    /**
     * Returns to the unrotated, unscaled image at the base offset. The points are rebuilt, all
     * three matrices start from identity so centerImage adds the offset once, and both working
     * matrices become copies of baseMatrix.
     */
    public final void restoreMatrices() {
        LOG.debug("==> restore");
        resetPoints();
        this.srcMatrix = new Matrix();
        this.dstMatrix = new Matrix();
        this.baseMatrix = new Matrix();
        centerImage();
        this.srcMatrix = new Matrix(this.baseMatrix);
        this.dstMatrix = new Matrix(this.baseMatrix);
        invalidate();
    }

    /**
     * Each matrix turns about its own centre point, which is read before remapping; the caller
     * must invalidate.
     */
    public final void rotate(float angle) {
        this.srcMatrix.postRotate(angle, srcPoints[8], srcPoints[9]);
        this.srcMatrix.mapPoints(this.srcPoints, this.basePoints);
        this.dstMatrix.postRotate(angle, dstPoints[8], dstPoints[9]);
        this.dstMatrix.mapPoints(this.dstPoints, this.basePoints);
    }

    /**
     * Scales about the view origin, not the image centre.
     */
    public final void scale(float scaleX, float scaleY) {
        LOG.debug("==> scale:");
        this.srcMatrix.postScale(scaleX, scaleY);
        this.srcMatrix.mapPoints(srcPoints, basePoints);
        this.dstMatrix.postScale(scaleX, scaleY);
        this.dstMatrix.mapPoints(dstPoints, basePoints);
        postInvalidate();
    }

    /**
     * Scales matrix and dstMatrix about the centre in pointArray by the ratio of an end value to a
     * start value, each from i_2.b. With two fingers the start is the previous pair of pointer
     * positions and the end is the current pair. With one finger the start pairs the bottom-right
     * corner with the top-left corner, and the end pairs the touch point with the top-left corner.
     */
    public final void zoom(MotionEvent motionEvent, float[] pointArray, Matrix matrix) {

        float startX0, startY0, startX1, startY1;
        float endX0, endY0, endX1, endY1;

        if (motionEvent.getPointerCount() == 2) {

            startX0 = prevX1;
            startY0 = prevY1;
            startX1 = prevX0;
            startY1 = prevY0;

            endX0 = motionEvent.getX(1);
            endY0 = motionEvent.getY(1);
            endX1 = motionEvent.getX(0);
            endY1 = motionEvent.getY(0);

        } else {
            startX0 = pointArray[4];
            startY0 = pointArray[5];
            startX1 = pointArray[0];
            startY1 = pointArray[1];

            endX0 = motionEvent.getX();
            endY0 = motionEvent.getY();
            endX1 = startX1;
            endY1 = startY1;
        }

        float diffXStart = startX0 - startX1;
        float rawDiagonalStart = (float) Math.sqrt(i_2.b(startY0, startY1, diffXStart * diffXStart));
        float diffXEnd = endX0 - endX1;
        float rawDiagonalEnd = (float) Math.sqrt(i_2.b(endY0, endY1, diffXEnd * diffXEnd));

        float ratio = rawDiagonalEnd / rawDiagonalStart;

        float scaleValue = getScaleValue();

        // Shrinking stops once getScaleValue falls below 0.15, but growing is still allowed. The
        // previous positions are then left as they were, so the next event measures from them.
        if (scaleValue < 0.15f && ratio < 1) {
            return;
        }

        // matrix is scaled about the pivot in pointArray and remapped, and dstMatrix is then
        // scaled about that updated pivot.
        matrix.postScale(ratio, ratio, pointArray[8], pointArray[9]);
        matrix.mapPoints(pointArray, this.basePoints);

        dstMatrix.postScale(ratio, ratio, pointArray[8], pointArray[9]);
        dstMatrix.mapPoints(dstPoints, basePoints);
        postInvalidate();

        // Only two-finger moves record their positions, which become the start of the next event's
        // measurement.
        if (motionEvent.getPointerCount() == 2) {
            prevX0 = endX1;
            prevY0 = endY1;
            prevX1 = endX0;
            prevY1 = endY0;
        }
    }

    /**
     * REPLACE, CUTOUT and CROP take the bitmap's size and keep its aspect ratio; the matrices are
     * scaled so that the new bitmap fits the box that the old one had on screen, centred in it: the
     * same photo at another size in pixels keeps its place and size. ROTATE_LEFT and
     * ROTATE_RIGHT only swap the stored sizes and ignore the bitmap's own dimensions. Any other
     * type leaves the size unchanged.
     */
    public final void setImage(Bitmap bitmap, AdjustType adjustType) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        switch (adjustType) {
            case REPLACE:
            case CUTOUT:
            case CROP:
                // keep is the largest scale at which the new bitmap fits in the old box. An old
                // 1000 x 500 box and a new 500 x 500 bitmap give min(2, 1) = 1 and a
                // pre-translation of (250, 0), which centres it.
                float keep = Math.min((float) this.width / width, (float) this.height / height);
                // Pre-operations act in bitmap space before the existing transform, so the old
                // box's placement on screen carries over to the new bitmap.
                this.srcMatrix.preTranslate((this.width - width * keep) / 2, (this.height - height * keep) / 2);
                this.dstMatrix.preTranslate((this.width - width * keep) / 2, (this.height - height * keep) / 2);
                this.srcMatrix.preScale(keep, keep);
                this.dstMatrix.preScale(keep, keep);
                this.width = width;
                this.height = (int) ((1.0f * height / width) * this.width);
                break;
            case ROTATE_LEFT:
            case ROTATE_RIGHT:
                int temp = this.width;
                this.width = this.height;
                this.height = temp;
                break;
        }

        // Points are rebuilt for the new size and then mapped through the adjusted matrices.
        resetPoints();
        updatePath();
        this.srcMatrix.mapPoints(srcPoints, basePoints);
        this.dstMatrix.mapPoints(dstPoints, basePoints);
        // Unrotated corner angle, the reference for snapping. A 200 x 100 image gives diffX 100
        // and diffY 50, then asin(0.894) = 63.4 and 180 - 63.4 = 116.6 degrees.
        this.baseAngle = angleBetween(new Point(this.width, this.height), new Point(this.width / 2, this.height / 2));
        this.prevRotateAngle = baseAngle;
        // No pinch angle is recorded yet.
        this.prevPinchAngle = 1000f;
        this.bitmap = bitmap;
        postInvalidate();
    }

    /**
     * Draws nothing while needDraw is false. Otherwise it draws in order: the bitmap through
     * srcMatrix, the frame along the dst outline, the snap guides, then the selection border only
     * while the item is in use and can enter edit mode.
     */
    @Override
    @SuppressLint("DrawAllocation")
    public final void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);

        if (!needDraw) return;

        // Turns on bitmap filtering and anti-aliasing for the matrix-transformed bitmap.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG));
        canvas.drawBitmap(bitmap, srcMatrix, bitmapPaint);
        updatePath();

        if (hasFramePadding) {
            // i steps by two (i++ plus i += 1). i = 0, 2 and 4 draw the top, right and bottom
            // edges, and i = 6 closes the outline from bottom-left back to top-left.
            for (int i = 0; i < 7; i++) {
                if (i == 6) {
                    canvas.drawLine(dstPoints[i], dstPoints[i + 1], dstPoints[0], dstPoints[1], framePaint);
                    break;
                }
                canvas.drawLine(dstPoints[i], dstPoints[i + 1], dstPoints[i + 2], dstPoints[i + 3], framePaint);
                i += 1;
            }
        }


        // Each guide is a line through the image centre that extends 60 px past the scaled side at
        // both ends.
        if (using && canEnterEditMode && angleSnap != AngleSnap.ANGLE_NONE && touching) {
            switch (angleSnap) {
                case ANGLE_0:
                case ANGLE_180:
                    canvas.drawLine(
                            srcPoints[8] - ((getScaleValue() * width) / 2f) - 60, srcPoints[9],
                            srcPoints[8] + ((getScaleValue() * width) / 2f) + 60, srcPoints[9],
                            anglePaint);
                    canvas.drawLine(
                            srcPoints[8], srcPoints[9] - ((getScaleValue() * height) / 2f) - 60,
                            srcPoints[8], srcPoints[9] + ((getScaleValue() * height) / 2f) + 60,
                            anglePaint);
                    break;
                // At a quarter turn the horizontal extent on screen is the image height, so width
                // and height swap.
                case ANGLE_90:
                case ANGLE_270:
                    canvas.drawLine(
                            srcPoints[8] - ((getScaleValue() * height) / 2f) - 60, srcPoints[9],
                            srcPoints[8] + ((getScaleValue() * height) / 2f) + 60, srcPoints[9],
                            anglePaint);
                    canvas.drawLine(
                            srcPoints[8], srcPoints[9] - ((getScaleValue() * width) / 2f) - 60,
                            srcPoints[8], srcPoints[9] + ((getScaleValue() * width) / 2f) + 60,
                            anglePaint);
                    break;
            }
        }

        if (!using || !canEnterEditMode) return;

        if (borderWrap) {
            for (int i = 0; i < 7; i++) {
                if (i == 6) {
                    canvas.drawLine(dstPoints[i], dstPoints[i + 1], dstPoints[0], dstPoints[1], borderPaint);
                    return;
                }
                canvas.drawLine(dstPoints[i], dstPoints[i + 1], dstPoints[i + 2], dstPoints[i + 3], borderPaint);
                i += 1;
            }
        } else {
            // Insetting by half the stroke keeps the whole stroke inside the view bounds.
            float stroke = borderPaint.getStrokeWidth() / 2;
            canvas.drawLine(stroke, stroke, getMeasuredWidth() - stroke, stroke, borderPaint); //t
            canvas.drawLine(getMeasuredWidth() - stroke, stroke, getMeasuredWidth() - stroke, getMeasuredHeight() - stroke, borderPaint); //r
            canvas.drawLine(getMeasuredWidth() - stroke, getMeasuredHeight() - stroke, stroke, getMeasuredHeight() - stroke, borderPaint); //b
            canvas.drawLine(stroke, getMeasuredHeight() - stroke, stroke, stroke, borderPaint); //l
        }
    }

    /**
     * When touch is enabled, every event goes to the gesture detector. It returns true only when
     * the last down landed inside the outline.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {

        if (!enableTouch) {
            return super.onTouchEvent(motionEvent);
        }

        gestureDetector.onTouchEvent(motionEvent);

        // Action 1 is ACTION_UP. The gesture ends, so the selection drops, the pointer positions
        // and pinch angle return to their markers, and prevRotateAngle is seeded with the
        // bottom-right corner's angle around the centre.
        if (1 == motionEvent.getAction()) {
            touching = false;
            setUsing(false);
            prevX0 = prevY0 = prevX1 = prevY1 = 0;
            prevPinchAngle = 1000f;
            prevRotateAngle = angleBetween(new Point((int) srcPoints[4], (int) srcPoints[5]),
                    new Point((int) srcPoints[8], (int) srcPoints[9]));
        }

        return !this.outside;
    }

    /**
     * A wrapped border is a solid line along the image outline. Otherwise the border is a dashed
     * rectangle around the view, with 4 dp dashes and gaps of 4 dp plus half the 1.5 dp stroke,
     * all converted to pixels.
     */
    public void setBorderWrapPhoto(boolean borderWrap) {
        this.borderWrap = borderWrap;

        int dashLen = SizeUtils.dp2px(4f);
        int borderStrokeWidth = SizeUtils.dp2px(1.5f);
        borderPaint.setPathEffect(borderWrap ? null : new DashPathEffect(new float[]{dashLen, (borderStrokeWidth / 2f) + dashLen}, 0));
        borderPaint.setStrokeWidth(borderStrokeWidth);
    }

    public void setEnableTouch(boolean enableTouch) {
        this.enableTouch = enableTouch;
        postInvalidate();
    }

    /**
     * The padding also sets the frame's stroke width; zero or less hides the frame.
     */
    public void setFramePadding(float framePadding) {
        hasFramePadding = framePadding > 0;
        framePaint.setStrokeWidth(framePadding);
        invalidate();
    }

    public void setIfCanEnterEditMode(boolean canEnterEditMode) {
        this.canEnterEditMode = canEnterEditMode;
    }

    /**
     * Gives both matrices the same nine values and remaps the points; null is ignored.
     */
    public void setMatrixValues(float[] matrixValues) {
        LOG.debug("==> setMatrixValues:");
        if (matrixValues == null) {
            return;
        }

        srcMatrix.reset();
        srcMatrix.setValues(matrixValues);
        srcMatrix.mapPoints(srcPoints, basePoints);

        dstMatrix.reset();
        dstMatrix.setValues(matrixValues);
        dstMatrix.mapPoints(dstPoints, basePoints);

        postInvalidate();
    }

    public void setNeedDraw(boolean needDraw) {
        this.needDraw = needDraw;
        postInvalidate();
    }

    public void setOnEditItemClickListener(EditItemListener l) {
        clickListener = l;
    }

    public void setOnEditItemTouchListener(EditCallback editCallback) {
        touchListener = editCallback;
    }

    public void setUsing(boolean isUsing) {
        this.using = isUsing;
        postInvalidate();
    }

    /**
     * Receives the detector callbacks; onDown decides the touch target that the later callbacks
     * switch on.
     */
    public final class GestureListener extends GestureDetector.SimpleOnGestureListener {

        /**
         * Hit-tests against the clipPath outline. Region.setPath needs a clip, so the path's
         * bounds, truncated to ints, are used. A hit inside selects the item and notifies
         * clickListener only when it was not already selected. A touch outside deselects the item
         * and asks the listener to clear all selections.
         */
        @Override
        public final boolean onDown(@NonNull MotionEvent motionEvent) {

            int x = (int) motionEvent.getX();
            int y = (int) motionEvent.getY();

            final RectF rectF = new RectF();
            clipPath.computeBounds(rectF, true);
            Region region = new Region();
            region.setPath(clipPath, new Region((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom));

            if (region.contains(x, y)) {
                if (outside)
                    outside = false;
                if (!using) {
                    using = true;
                    if (clickListener != null) {
                        clickListener.setCurrentUsing();
                    }
                    postInvalidate();
                }
                touchTarget = TouchTarget.IMAGE;
            } else {
                if (using) {
                    using = false;
                    postInvalidate();
                }

                if (!outside)
                    outside = true;

                touchTarget = TouchTarget.OUT;
            }

            // A touched item is moved to the top of its parent's drawing order.
            switch (touchTarget) {
                case IMAGE:
                case SCALE_BORDER:
                case MOVE_BORDER:
                    bringToFront();
                    invalidate();
                    if (clickListener != null) {
                        clickListener.onStart();
                    }
                    break;
                case OUT:
                    if (clickListener != null) {
                        clickListener.checkAllUnselected();
                    }
                    break;
            }

            return true;
        }

        @Override
        public final boolean onDoubleTap(@NonNull MotionEvent e) {
            if (touchTarget == TouchTarget.IMAGE && touchListener != null) {
                touchListener.onAction();
            }
            return true;
        }

        /**
         * For IMAGE, two fingers scale, rotate and move, while one finger only moves. For SCALE,
         * one finger scales and rotates. Scroll distances are previous minus current, hence the
         * negation. onCancel follows each scale or image move.
         */
        @Override
        public final boolean onScroll(MotionEvent e1, @NonNull MotionEvent e2, float distanceX, float distanceY) {

            switch (touchTarget) {
                case IMAGE:

                    if (e2.getPointerCount() == 2) {

                        // All zeros means no positions are recorded since the last touch-up.
                        // Seeding them with the current pointers makes the first zoom ratio 1.
                        if ((prevX0 + prevY0 + prevX1 + prevY1) == 0) {
                            float x0, y0, x1, y1;

                            x0 = e2.getX(0);
                            y0 = e2.getY(0);
                            x1 = e2.getX(1);
                            y1 = e2.getY(1);

                            prevX0 = x0;
                            prevY0 = y0;
                            prevX1 = x1;
                            prevY1 = y1;
                        }

                        handleMove(EditItemView.this, e2);
                        translate(-distanceX, -distanceY);
                    } else if (e2.getPointerCount() == 1) {
                        translate(-distanceX, -distanceY);
                    }
                    break;

                case SCALE:
                    if (e2.getPointerCount() > 1) {
                        break;
                    }
                    handleMove(EditItemView.this, e2);
                    break;
                case SCALE_BORDER:
                    zoom(e2, srcPoints, srcMatrix);
                    zoom(e2, dstPoints, dstMatrix);
                    break;
                case MOVE_BORDER:
                    translate(-distanceX, -distanceY);
                    dstMatrix.postTranslate(-distanceX, -distanceY);
                    dstMatrix.mapPoints(dstPoints, basePoints);
                    postInvalidate();
                    break;
            }

            if (touchTarget == TouchTarget.SCALE
                    || touchTarget == TouchTarget.SCALE_BORDER
                    || touchTarget == TouchTarget.IMAGE) {
                if (touchListener != null) {
                    touchListener.onCancel();
                }
            }

            return true;
        }

        /**
         * A confirmed single tap on the image asks for the fallback item only when edit mode is
         * allowed; a tap on EDIT always asks for it.
         */
        @Override
        public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {

            switch (touchTarget) {
                case IMAGE:
                    if (!canEnterEditMode) {
                        break;
                    }
                    if (clickListener != null) {
                        clickListener.selectFallbackItem();
                    }
                    break;
                case EDIT:
                    if (clickListener != null) {
                        clickListener.selectFallbackItem();
                    }
                    break;
            }
            return true;
        }

        @Override
        public final boolean onSingleTapUp(@NonNull MotionEvent e) {
            return true;
        }
    }

    /**
     * Written by handleMove; ANGLE_NONE means no snap zone is near.
     */
    public enum AngleSnap {
        ANGLE_NONE,
        ANGLE_0,
        ANGLE_90,
        ANGLE_180,
        ANGLE_270
    }

    public enum TouchTarget {
        MIRROR, DELETE, SCALE, EDIT, IMAGE, OUT, SCALE_BORDER, MOVE_BORDER
    }
}
