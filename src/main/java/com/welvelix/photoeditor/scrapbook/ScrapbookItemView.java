/*
 * Shows one scrapbook item, a bitmap placed by a translation and a rotation, with a frame, corner
 * icons and touch handling that follow the bitmap on screen. Ten-float point arrays (four corners
 * plus the center) are mapped through imageMatrix and borderMatrix after every transform, and
 * those mapped points drive drawing, hit tests, snapping and the scale floor. A down event picks a
 * TouchTarget from the corner icons or the framed area. Scrolls then move, scale or rotate the
 * item according to that target, and confirmed taps mirror it, delete it or ask to edit it.
 * Releasing a pointer resets the per-gesture state, so the next gesture measures from the current
 * pose.
 */
package com.welvelix.photoeditor.scrapbook;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.photo.editor.main.ui.view.layout.model.ScrapbookType;
import app.assets.DensityUtils;
import app.photo.editor.scrapbook.OnScrapbookItemClickListener;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

@SuppressLint("ViewConstructor")
public class ScrapbookItemView extends View {

    public static final int INITIAL_INDEX = 0;
    public OnScrapbookItemClickListener listener;

    /**
     * Selected state; the frame, icons and snap guides are drawn only while this and
     * canEnterEditMode are both true. onDown sets it on a hit inside the frame and clears it on a
     * miss.
     */
    public boolean using = false;
    /**
     * onTouchEvent returns its inverse, so while it is true this view does not consume the stream
     * and touches fall to views beneath; onDown clears it when the frame is hit.
     */
    public boolean passThrough = true;
    /**
     * When false, onTouchEvent hands events to View without running the gesture detector.
     */
    public boolean touchEnabled = true;
    /**
     * True means the next mirror tap switches to mirroredBitmap; each mirror tap flips it.
     */
    public boolean mirrored = true;
    public boolean canEnterEditMode = true;

    public enum TouchTarget{
        MIRROR, DELETE, SCALE, EDIT, IMAGE, OUT, SCALE_BORDER, MOVE_BORDER
    }

    public TouchTarget touchTarget = TouchTarget.IMAGE;

    public int viewWidth;
    public int viewHeight;

    /**
     * Untransformed geometry in view-box units: pairs 0-1, 2-3, 4-5 and 6-7 are the top-left,
     * top-right, bottom-right and bottom-left corners, and 8-9 the center. Every mapPoints call
     * reads from this array, never from a previous result.
     */
    public float[] basePoints;

    /**
     * basePoints mapped through imageMatrix and borderMatrix respectively; each transform remaps
     * them, so they hold the current on-screen corners and center.
     */
    public float[] imagePoints;
    public float[] borderPoints;

    /**
     * The bitmap onDraw paints; it refers to either normalBitmap or mirroredBitmap.
     */
    public Bitmap currentBitmap;
    public Bitmap normalBitmap;
    public Bitmap mirroredBitmap;

    public Paint bitmapPaint;
    public Paint framePaint;
    public Paint outlinePaint;
    public Paint dashedPaint;

    public int offsetX;
    public int offsetY;

    public Bitmap deleteIcon;
    public Bitmap mirrorIcon;
    public Bitmap scaleIcon;
    public Bitmap editIcon;

    public Bitmap moveIcon;
    public Bitmap rotateIcon;

    /**
     * Side length used to center every corner icon and to size the touch square in onDown, taken
     * from the delete icon's width.
     */
    public int iconSize;

    /**
     * baseMatrix holds only the initial translation; imageMatrix places the bitmap and
     * borderMatrix places the frame, and transforms are post-concatenated onto them.
     */
    public Matrix baseMatrix;
    public Matrix imageMatrix;
    public Matrix borderMatrix;

    /**
     * Rebuilt from borderPoints on each draw and read by onDown for the inside test, so hit
     * testing follows the frame as last drawn.
     */
    public Path borderPath;

    /**
     * True from the first handleTouchMove until a pointer-up; the snap guide lines are drawn only
     * while it is set.
     */
    public boolean isGesturing;
    public float lastAngle;
    public float initialAngle;
    /**
     * Previous angle of the line between two pointers; 1000 means none yet, a value angleBetween
     * never returns since its results stay within 180 in magnitude.
     */
    public float lastPinchDistance;
    /**
     * Previous positions of pointers 0 and 1 during a pinch; all four at zero is treated as unset,
     * so onScroll captures them afresh.
     */
    public float startX0;
    public float startY0;
    public float startX1;
    public float startY1;

    /**
     * Rotation collected while snapped, applied only once it exceeds 5 degrees in magnitude.
     */
    public float rotationAccum;

    /**
     * Set on entering a snap zone so the offset to the exact angle is applied once.
     */
    public boolean snapPending = true;

    public static enum AngleSnap {
        ANGLE_NONE, ANGLE_0, ANGLE_90, ANGLE_180, ANGLE_270
    }


    /**
     * Which right-angle step the item currently sits near, and the rotation that would land it
     * exactly there.
     */
    public AngleSnap angleSnap = AngleSnap.ANGLE_NONE;
    public float snapOffset;

    public GestureDetector gestureDetector;


    /**
     * The view box takes the bitmap's own size, so scaleBitmapToView scales by 1 here. positionX
     * and positionY offset the box, and angle rotates it in degrees about its center, clockwise on
     * screen as Matrix rotation is.
     */
    public ScrapbookItemView(Context context, Bitmap bitmap, int positionX, int positionY, float angle) {
        super(context);
        viewWidth = bitmap.getWidth();
        viewHeight = bitmap.getHeight();
        normalBitmap = currentBitmap = scaleBitmapToView(bitmap);
        Matrix matrix = new Matrix();
        // Horizontal flip used to build the mirror image once up front, so mirror taps only swap
        // references.
        matrix.postScale(-1, 1);

        mirroredBitmap = Bitmap.createBitmap(currentBitmap, 0, 0, currentBitmap.getWidth(), currentBitmap.getHeight(),
                matrix, true);

        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);
        bitmapPaint.setDither(true);
        bitmapPaint.setFilterBitmap(true);

        framePaint = new Paint();
        framePaint.setAntiAlias(true);
        framePaint.setStrokeWidth(DensityUtils.dpToPx(2));
        framePaint.setColor(ContextCompat.getColor(getContext(), R.color.i2));
        outlinePaint = new Paint();
        outlinePaint.setAntiAlias(true);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setColor(Color.WHITE);
        // Outline width until setFramePadding changes it.
        outlinePaint.setStrokeWidth(0.01f);
        outlinePaint.setStrokeCap(Paint.Cap.SQUARE);

        dashedPaint = new Paint();
        dashedPaint.setAntiAlias(true);
        dashedPaint.setStrokeWidth(DensityUtils.dpToPx(1.5f));
        dashedPaint.setPathEffect(new DashPathEffect(new float[]{DensityUtils.dpToPx(4), DensityUtils.dpToPx(2)}, 0));
        dashedPaint.setColor(ContextCompat.getColor(getContext(), R.color.aq));

        this.offsetX = positionX;
        this.offsetY = positionY;

        deleteIcon = DensityUtils.drawableToBitmap(R.drawable.le, getContext());
        mirrorIcon = DensityUtils.drawableToBitmap(R.drawable.lj, getContext());
        scaleIcon = DensityUtils.drawableToBitmap(R.drawable.lo, getContext());
        editIcon = DensityUtils.drawableToBitmap(R.drawable.lf, getContext());
        moveIcon = DensityUtils.drawableToBitmap(R.drawable.lg, getContext());
        rotateIcon = DensityUtils.drawableToBitmap(R.drawable.lk, getContext());
        iconSize = deleteIcon.getWidth();

        initPoints();

        baseMatrix = new Matrix();
        imageMatrix = new Matrix();
        borderMatrix = new Matrix();

        baseMatrix.postTranslate(offsetX, offsetY);

        baseMatrix.mapPoints(imagePoints, basePoints);
        baseMatrix.mapPoints(borderPoints, basePoints);

        // Both start as independent copies of the translation, so image and frame coincide; from
        // here on they are changed separately.
        imageMatrix = new Matrix(baseMatrix);
        borderMatrix = new Matrix(baseMatrix);

        borderPath = new Path();

        // For a square box dx and dy are equal and positive, so this yields 180 - 45 = 135
        // degrees.
        initialAngle = lastAngle = angleBetween(new Point(viewWidth, viewHeight), new Point(viewWidth / 2, viewHeight / 2));
        lastPinchDistance = 1000;

        gestureDetector = new GestureDetector(context, new TouchGestureListener());

        // The lastAngle terms cancel, so this rotates by angle about the mapped center, which is
        // why the points are mapped before the rotation.
        imageMatrix.postRotate(angle + lastAngle - lastAngle, imagePoints[8], imagePoints[9]);
        imageMatrix.mapPoints(imagePoints, basePoints);

        borderMatrix.postRotate(angle + lastAngle - lastAngle, borderPoints[8], borderPoints[9]);
        borderMatrix.mapPoints(borderPoints, basePoints);

        postInvalidate();
    }

    /**
     * Returns the direction from q to p in degrees, clockwise from straight up in screen
     * coordinates, within -180 to 180. asin of dx over the distance gives -90 to 90, and the
     * branches below fold points under q (dy > 0) into the lower half; for example dx = 3, dy = 4
     * gives asin(0.6) = 36.87, then 180 - 36.87 = 143.13.
     */
    public float angleBetween(Point p, Point q) {
        float dx = (float) (p.x - q.x);
        float dy = (float) (p.y - q.y);

        float sin = (float) (Math.asin(dx / Math.sqrt(dx * dx + dy * dy)) * 180 / Math.PI);
        // Coincident points make 0 / 0 = NaN, and that case falls through to 0.
        if (!Float.isNaN(sin)) {

            if ((dx >= 0 && dy <= 0) || (dx <= 0 && dy <= 0))
                return (float) sin;
            // A point straight below (dx = 0, dy > 0) reaches this branch and gives -180.
            if (dx <= 0 && dy >= 0)
                return -180 - (float) sin;
            if (dx >= 0 && dy >= 0)
                return (180 - (float) sin);
        }

        return 0.0f;
    }

    /**
     * Scales uniformly by the larger of the two box/bitmap ratios, so the result covers the whole
     * view box and may overrun one side; a 400x400 bitmap for a 200x100 box uses max(0.5, 0.25) =
     * 0.5 and becomes 200x200.
     */
    public Bitmap scaleBitmapToView(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        float scaleW = (float) viewWidth * 1.0f / width;
        float scaleH = (float) viewHeight * 1.0f / height;

        float scale = Math.max(scaleW, scaleH);

        return Bitmap.createScaledBitmap(bitmap, (int) (width * scale), (int) (height * scale), true);
    }

    /**
     * Rebuilds basePoints from the current viewWidth and viewHeight and resets the mapped arrays
     * to untransformed copies; callers remap them through the matrices afterward.
     */
    public void initPoints() {
        basePoints = new float[10];

        basePoints[0] = 0;
        basePoints[1] = 0;

        basePoints[2] = viewWidth;
        basePoints[3] = 0;

        basePoints[4] = viewWidth;
        basePoints[5] = viewHeight;

        basePoints[6] = 0;
        basePoints[7] = viewHeight;

        basePoints[8] = (float) (viewWidth / 2.0f);
        basePoints[9] = (float) (viewHeight / 2.0f);

        imagePoints = basePoints.clone();
        borderPoints = basePoints.clone();
    }

    /**
     * Post-applies the shift to both matrices, so frame and image move together, then remaps both
     * from basePoints.
     */
    public final void translate(float distanceX, float distanceY) {

        imageMatrix.postTranslate(distanceX, distanceY);
        imageMatrix.mapPoints(imagePoints, basePoints);

        borderMatrix.postTranslate(distanceX, distanceY);
        borderMatrix.mapPoints(borderPoints, basePoints);

        postInvalidate();
    }

    /**
     * Rotates each matrix about its own mapped center; no redraw is posted, so callers must post
     * one.
     */
    public final void rotate(float angle) {
        imageMatrix.postRotate(angle, imagePoints[8], imagePoints[9]);
        imageMatrix.mapPoints(imagePoints, basePoints);

        borderMatrix.postRotate(angle, borderPoints[8], borderPoints[9]);
        borderMatrix.mapPoints(borderPoints, basePoints);
    }

    /**
     * Scales matrix uniformly about the center held in points, by the ratio of a new distance to
     * an old one. With two pointers it compares the saved pinch positions with the current ones.
     * With one it compares the top-left-to-bottom-right diagonal with the distance from the
     * top-left corner to the finger, so dragging the corner icon from a diagonal of 100 out to 150
     * gives 1.5.
     */
    public final void scale(MotionEvent event, float[] points, Matrix matrix) {

        float oldScalePoint0X;
        float oldScalePoint0Y;
        float oldScalePoint1X;
        float oldScalePoint1Y;

        float newScalePoint0X;
        float newScalePoint0Y;
        float newScalePoint1X;
        float newScalePoint1Y;

        // Pointer order is swapped the same way in the old and new pairs, so the distances are
        // unaffected.
        if (event.getPointerCount() == 2) {
            oldScalePoint0X = startX1;
            oldScalePoint0Y = startY1;
            oldScalePoint1X = startX0;
            oldScalePoint1Y = startY0;

            newScalePoint0X = event.getX(1);
            newScalePoint0Y = event.getY(1);
            newScalePoint1X = event.getX(0);
            newScalePoint1Y = event.getY(0);
        } else {
            oldScalePoint0X = points[4];
            oldScalePoint0Y = points[5];
            oldScalePoint1X = points[0];
            oldScalePoint1Y = points[1];

            newScalePoint0X = event.getX();
            newScalePoint0Y = event.getY();
            // The top-left corner stays the fixed end of the single-pointer measure.
            newScalePoint1X = oldScalePoint1X;
            newScalePoint1Y = oldScalePoint1Y;
        }

        float oldScaleDistance = (float) Math.sqrt((oldScalePoint0X - oldScalePoint1X) * (oldScalePoint0X - oldScalePoint1X)
                + (oldScalePoint0Y - oldScalePoint1Y) * (oldScalePoint0Y - oldScalePoint1Y));
        float newScaleDistance = (float) Math.sqrt((newScalePoint0X - newScalePoint1X) * (newScalePoint0X - newScalePoint1X)
                + (newScalePoint0Y - newScalePoint1Y) * (newScalePoint0Y - newScalePoint1Y));

        float scaleFactor = newScaleDistance / oldScaleDistance;

        // do not shrink any further below the minimum scale
        if (getScaleValue() < 0.3f) {
            // Below the 0.3 floor, growth is still allowed; only shrinking factors are dropped.
            if (scaleFactor < 1) {
                return;
            }
        }

        // Scaling about the mapped center leaves that center in place, so borderMatrix below can
        // use the remapped points[8], points[9] as the same pivot.
        matrix.postScale(scaleFactor, scaleFactor, points[8], points[9]);

        matrix.mapPoints(points, basePoints);
        borderMatrix.postScale(scaleFactor, scaleFactor, points[8], points[9]);

        borderMatrix.mapPoints(borderPoints, basePoints);

        postInvalidate();

        // Stores the current pointers as the next baseline, so each event scales by the change
        // since the previous event rather than since the pinch began.
        if (event.getPointerCount() == 2) {
            saveTouchPoints(newScalePoint1X, newScalePoint1Y, newScalePoint0X, newScalePoint0Y);
        }
    }

    /**
     * Uniform scale of the image, as the ratio of the center-to-top-left distances in imagePoints
     * and basePoints; rotation and translation keep that distance, so only scaling changes it. For
     * a 200x100 box the base half-diagonal is about 111.8, and an image half-diagonal of 223.6
     * gives 2.0.
     */
    public float getScaleValue() {
        float value = (float) Math.sqrt(((imagePoints[8] - imagePoints[0]) * (imagePoints[8] - imagePoints[0])
                + (imagePoints[9] - imagePoints[1]) * (imagePoints[9] - imagePoints[1])) /
                ((basePoints[8] - basePoints[0]) * (basePoints[8] - basePoints[0])
                        + (basePoints[9] - basePoints[1]) * (basePoints[9] - basePoints[1])));

        return value;
    }

    /**
     * Swaps in a new bitmap while keeping the current placement; depending on type, the box may
     * change shape first.
     */
    public void setBitmap(Bitmap bitmap, ScrapbookType type) {

        if (bitmap == null) {
            Log.e("ScrapbookItemView", "setBitmap: bitmap == null");
            return;
        }
        Log.e("ScrapbookItemView", "setBitmap: view[" + viewWidth + "," + viewHeight + "],srcBitmap[" +
                currentBitmap.getWidth() + "," + currentBitmap.getHeight() + "],current[" + bitmap.getWidth() + "," + bitmap.getHeight() + "]");
        // some types follow the new bitmap's aspect ratio, others swap the frame's sides
        switch (type.ordinal()) {
            // Cases go by enum ordinal, so reordering ScrapbookType changes which types land here.
            // Ordinals 2 and 5 keep the width and take the new bitmap's aspect ratio: width 300
            // with a 400x200 bitmap gives height 0.5 * 300 = 150.
            case 2:
            case 5:
                viewHeight = (int) ((float) bitmap.getHeight() * 1.0f / bitmap.getWidth() * viewWidth);
                break;
            default:
                break;
            // Ordinals 8 and 9 swap the box's sides; as the last group, they need no break.
            case 8:
            case 9:
                int temp = viewHeight;
                viewHeight = viewWidth;
                viewWidth = temp;
        }
        // The new base points are remapped through the unchanged matrices, so position, rotation
        // and scale carry over to the resized box.
        initPoints();

        imageMatrix.mapPoints(imagePoints, basePoints);
        borderMatrix.mapPoints(borderPoints, basePoints);

        // Scaled against the new box, then the flipped copy is rebuilt to match; normalBitmap is
        // set last, so both references describe the new image.
        currentBitmap = scaleBitmapToView(bitmap);
        Matrix matrix = new Matrix();
        matrix.postScale(-1, 1);
        mirroredBitmap = Bitmap.createBitmap(currentBitmap, 0, 0, currentBitmap.getWidth(), currentBitmap.getHeight(),
                matrix, true);
        normalBitmap = currentBitmap;

        postInvalidate();
    }

    /**
     * Stored in order as pointer 0's x and y, then pointer 1's x and y; passing all zeros marks
     * the baseline as unset for onScroll.
     */
    public final void saveTouchPoints(float oldScalePoint0X, float oldScalePoint0Y, float oldScalePoint1X, float oldScalePoint1Y) {

        startX0 = oldScalePoint0X;
        startY0 = oldScalePoint0Y;
        startX1 = oldScalePoint1X;
        startY1 = oldScalePoint1Y;
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The draw filter is allocated on each frame and forces antialiasing and bitmap filtering
        // on every paint.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        canvas.drawBitmap(currentBitmap, imageMatrix, bitmapPaint);

        // The path is kept for onDown's region test and is not drawn here.
        borderPath.reset();

        borderPath.moveTo(borderPoints[0], borderPoints[1]);

        borderPath.lineTo(borderPoints[2], borderPoints[3]);

        borderPath.lineTo(borderPoints[4], borderPoints[5]);

        borderPath.lineTo(borderPoints[6], borderPoints[7]);

        borderPath.lineTo(borderPoints[0], borderPoints[1]);

        // Steps through corner pairs 0, 2 and 4, drawing to the next corner, and at 6 closes back
        // to corner 0; the center pair at 8 is never reached.
        int i = 0;
        while (i < 7) {
            if (i == 6) {
                canvas.drawLine(borderPoints[i], borderPoints[i + 1], borderPoints[0], borderPoints[1], outlinePaint);
                break;
            }
            canvas.drawLine(borderPoints[i], borderPoints[i + 1], borderPoints[i + 2], borderPoints[i + 3], outlinePaint);
            i += 2;
        }

        if (using && canEnterEditMode) {

            // guide lines through the center while the rotation is snapped
            if (angleSnap != AngleSnap.ANGLE_NONE && isGesturing) {
                switch (angleSnap) {
                    case ANGLE_90:
                    case ANGLE_270:
                        // At 90 or 270 degrees the box's height lies horizontally, so the
                        // horizontal guide spans viewHeight and the vertical one viewWidth. Each
                        // guide reaches half the scaled side plus 60 pixels on both sides of the
                        // center: a side of 200 at scale 1.5 gives 150 + 60 = 210.
                        canvas.drawLine(imagePoints[8] - (viewHeight * getScaleValue() / 2.0f) - 60, imagePoints[9],
                                imagePoints[8] + (viewHeight * getScaleValue() / 2.0f) + 60, imagePoints[9], dashedPaint);
                        canvas.drawLine(imagePoints[8], imagePoints[9] - (viewWidth * getScaleValue() / 2.0f) - 60,
                                imagePoints[8], imagePoints[9] + (viewWidth * getScaleValue() / 2.0f) + 60, dashedPaint);
                        break;
                    case ANGLE_0:
                    case ANGLE_180:
                        canvas.drawLine(imagePoints[8] - (viewWidth * getScaleValue() / 2.0f) - 60, imagePoints[9],
                                imagePoints[8] + (viewWidth * getScaleValue() / 2.0f) + 60, imagePoints[9], dashedPaint);
                        canvas.drawLine(imagePoints[8], imagePoints[9] - (viewHeight * getScaleValue() / 2.0f) - 60,
                                imagePoints[8], imagePoints[9] + (viewHeight * getScaleValue() / 2.0f) + 60, dashedPaint);
                        break;
                }
            }

            i = 0;
            while (i < 7) {
                if (i == 6) {
                    canvas.drawLine(borderPoints[i], borderPoints[i + 1], borderPoints[0], borderPoints[1], framePaint);
                    break;
                }
                canvas.drawLine(borderPoints[i], borderPoints[i + 1], borderPoints[i + 2], borderPoints[i + 3], framePaint);

                i += 2;
            }
            // Icons are centered on corners 0, 1 and 2 (mirror, delete, scale), matching the hit
            // squares onDown tests; corner 3 gets no icon.
            canvas.drawBitmap(mirrorIcon, borderPoints[0] - iconSize / 2.0f, borderPoints[1] - iconSize / 2.0f, bitmapPaint);

            canvas.drawBitmap(deleteIcon, borderPoints[2] - iconSize / 2.0f, borderPoints[3] - iconSize / 2.0f, bitmapPaint);

            canvas.drawBitmap(scaleIcon, borderPoints[4] - iconSize / 2.0f, borderPoints[5] - iconSize / 2.0f, bitmapPaint);

        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector runs first and its onDown sets passThrough at once, so the return value
        // reflects this event's hit test; returning false on a down that missed lets it reach
        // views beneath, and the rest of that gesture is not delivered here.
        if (!touchEnabled) {
            return super.onTouchEvent(event);
        }
        gestureDetector.onTouchEvent(event);
        // getAction() is compared whole against these values, without masking.
        if (MotionEvent.ACTION_UP == event.getAction() ||
                MotionEvent.ACTION_POINTER_UP == event.getAction() ||
                6 == event.getAction() ||
                262 == event.getAction()) {
            // Ending the gesture hides the snap guides and clears the pinch baseline and the
            // pinch-angle sentinel, so the next pinch starts fresh.
            isGesturing = false;
            saveTouchPoints(0, 0, 0, 0);

            lastPinchDistance = 1000;

            // Resets the single-finger reference to the bottom-right corner, where the scale icon
            // sits, so a drag starting on that icon begins with a rotation delta near zero.
            lastAngle = angleBetween(new Point((int) imagePoints[4], (int) imagePoints[5]),
                    new Point((int) imagePoints[8], (int) imagePoints[9]));
        }
        return !passThrough;
    }

    /**
     * Redraws at once, although onDraw itself does not read the flag.
     */
    public void setEnableTouch(boolean b) {
        touchEnabled = b;
        postInvalidate();
    }

    /**
     * Maps detector callbacks onto the item: onDown classifies the touch, onScroll transforms the
     * item according to that class, and onSingleTapConfirmed runs the tap actions.
     */
    public class TouchGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            int x = (int) e.getX();
            int y = (int) e.getY();

            // A square of iconSize centered on the touch; a corner inside it counts as a hit on
            // that corner's icon, tested in the order mirror, delete, scale, edit, so overlaps go
            // to the first.
            RectF operationRect = new RectF(
                x - iconSize / 2.0f, y - iconSize / 2.0f, x + iconSize / 2.0f, y + iconSize / 2.0f);
            // No icon is drawn while edit mode is off, so no corner is hit then.
            if (!canEnterEditMode) {
                operationRect.setEmpty();
            }

            if (operationRect.contains(borderPoints[0], borderPoints[1])) {
                touchTarget = TouchTarget.MIRROR;
            } else if (operationRect.contains(borderPoints[2], borderPoints[3])) {
                touchTarget = TouchTarget.DELETE;
            } else if (operationRect.contains(borderPoints[4], borderPoints[5])) {
                touchTarget = TouchTarget.SCALE;
            } else if (operationRect.contains(borderPoints[6], borderPoints[7])) {
                touchTarget = TouchTarget.EDIT;
            } else {

                // Region.setPath needs a clip, here the path's bounds truncated to ints, to turn
                // the quadrilateral into a testable area; this handles rotated frames, which a
                // plain rectangle test would not.
                RectF bounds = new RectF();
                borderPath.computeBounds(bounds, true);
                Region region = new Region();

                region.setPath(borderPath, new Region((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom));
                // A hit inside selects the item and makes this view consume touches; onSelect
                // fires only on the change from unselected.
                if (region.contains(x, y)) {
                    if (passThrough) {
                        passThrough = false;
                    }
                    if (!using) {
                        using = true;

                        if (listener != null) {
                            listener.onSelect();
                        }
                        postInvalidate();
                    }
                    touchTarget = TouchTarget.IMAGE;
                } else {
                    // A miss deselects the item and lets touches pass through; corner hits above
                    // leave both flags unchanged.
                    if (using) {

                        using = false;
                        postInvalidate();
                    }
                    if (!passThrough) {
                        passThrough = true;
                    }

                    touchTarget = TouchTarget.OUT;
                }
            }

            // Presses on the item move this view to the top of its siblings' drawing order.
            if (touchTarget == TouchTarget.IMAGE || touchTarget == TouchTarget.SCALE_BORDER || touchTarget == TouchTarget.MOVE_BORDER) {
                bringToFront();
                invalidate();
                if (listener != null) {
                    listener.onPress(e);
                }
            } else if (touchTarget == TouchTarget.OUT){
                if (listener != null) {
                    listener.onDismiss();
                }
            }
            // Returning true from onDown is what lets the detector go on to report scrolls and
            // taps.
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

            // distanceX and distanceY are the previous position minus the current one, hence the
            // negation before translating.
            switch (touchTarget) {
                case MIRROR:

                    break;
                case DELETE:

                    break;
                case SCALE:
                    // Dragging the scale icon with one finger both scales and rotates the item
                    // through handleTouchMove.
                    if (e2.getPointerCount() <= 1) {
                        handleTouchMove(ScrapbookItemView.this, e2);
                    }
                    break;
                case EDIT:
                    break;
                case IMAGE:
                    if (e2.getPointerCount() == 2) {
                        // All-zero start points mean there has been no baseline since the last
                        // pointer-up, so the current pointers become the baseline and the first
                        // pinch step scales by 1.
                        if ((startX0 + startY0 + startX1 + startY1) == 0) {

                            float newScalePoint0X = e2.getX(0);
                            float newScalePoint0Y = e2.getY(0);
                            float newScalePoint1X = e2.getX(1);
                            float newScalePoint1Y = e2.getY(1);

                            saveTouchPoints(newScalePoint0X, newScalePoint0Y, newScalePoint1X, newScalePoint1Y);
                        }

                        handleTouchMove(ScrapbookItemView.this, e2);
                    } else if (e2.getPointerCount() == 1) {
                        translate(-distanceX, -distanceY);
                    }
                    break;
                case OUT:
                    break;
                case SCALE_BORDER:
                    scale(e2, imagePoints, imageMatrix);
                    scale(e2, borderPoints, borderMatrix);
                    break;
                case MOVE_BORDER:
                    translate(-distanceX, -distanceY);
                    borderMatrix.postTranslate(-distanceX, -distanceY);
                    borderMatrix.mapPoints(borderPoints, basePoints);
                    postInvalidate();
                    break;
            }
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {

            // Acts on the touchTarget chosen by the preceding onDown, once the detector has ruled
            // out a double tap.
            switch (touchTarget) {
                case MIRROR:

                    // Only the bitmap reference changes; the matrix and frame stay put, so the
                    // flipped image occupies the same box, and the listener receives the bitmap
                    // now shown.
                    if (mirrored) {
                        currentBitmap = mirroredBitmap;
                    } else {
                        currentBitmap = normalBitmap;
                    }
                    mirrored = !mirrored;

                    imageMatrix.mapPoints(imagePoints, basePoints);
                    postInvalidate();

                    if (listener != null) {
                        listener.onMirrorChanged(currentBitmap);
                    }
                    break;
                case DELETE:
                    // Hidden with GONE; this code does not detach the view from its parent.
                    setVisibility(GONE);

                    if (listener != null) {
                        listener.onDelete();
                    }
                    break;
                case SCALE:
                case EDIT:
                    break;
                case IMAGE:
                    // Edit requests are suppressed while edit mode is off.
                    if(canEnterEditMode && listener != null) {
                        listener.onEdit();
                    }
                    break;
                case OUT:
                    break;
            }
            return true;
        }
    }

    /**
     * Scales and then rotates item from one move event. Scaling goes through scale on imagePoints,
     * which also scales the frame. Rotation comes from the change in angle of the two-pointer line
     * or, with one pointer, of the finger around the center, and then passes through a snapping
     * stage near right-angle steps of the initial orientation.
     */
    public static void handleTouchMove(ScrapbookItemView item, MotionEvent touch) {

        item.scale(touch, item.imagePoints, item.imageMatrix);

        item.isGesturing = true;

        float delta = 0;
        if (touch.getPointerCount() == 2) {
            float currentDistance = item.angleBetween(
                    new Point((int) touch.getX(0), (int) touch.getY(0)),
                    new Point((int) touch.getX(1), (int) touch.getY(1)));
            // The first two-pointer event only records the angle, giving a delta of 0; both
            // variables hold angles of the line from pointer 0 to pointer 1.
            if (item.lastPinchDistance == 1000) {
                item.lastPinchDistance = currentDistance;
            }
            delta = currentDistance - item.lastPinchDistance;
            item.lastPinchDistance = currentDistance;
        } else {
            float angle = item.angleBetween(
                    new Point((int) touch.getX(), (int) touch.getY()),
                    new Point((int) item.imagePoints[8], (int) item.imagePoints[9]));
            delta = angle - item.lastAngle;
            item.lastAngle = angle;
        }

        // Current orientation, measured as initialAngle was: the bottom-right corner seen from the
        // center.
        float angle = item.angleBetween(
                new Point((int) item.imagePoints[4], (int) item.imagePoints[5]),
                new Point((int) item.imagePoints[8], (int) item.imagePoints[9]));

        final float POSITION_SNAP = 5.0f;

        // snap to a right angle of the initial orientation when close enough
        if (Math.abs(item.initialAngle - 0 - angle) < POSITION_SNAP) {
            // The offset is recorded only while none is held, so staying in the zone does not
            // recompute it on every event, and snapPending arms a single correction.
            if (Math.abs(item.snapOffset) <= 0.01f) {
                item.snapPending = true;
                item.snapOffset = item.initialAngle - 0 - angle;
            }
            item.angleSnap = AngleSnap.ANGLE_0;
        } else if (Math.abs(item.initialAngle - 90 - angle) < POSITION_SNAP) {
            if (Math.abs(item.snapOffset) <= 0.01f) {
                item.snapPending = true;
                item.snapOffset = item.initialAngle - 90 - angle;
            }
            item.angleSnap = AngleSnap.ANGLE_90;
        } else if (Math.abs(item.initialAngle - 180 - angle) < POSITION_SNAP) {
            if (Math.abs(item.snapOffset) <= 0.01f) {
                item.snapPending = true;
                item.snapOffset = item.initialAngle - 180 - angle;
            }
            item.angleSnap = AngleSnap.ANGLE_180;
        } else if (Math.abs(item.initialAngle - 270 - angle) < POSITION_SNAP) {
            if (Math.abs(item.snapOffset) <= 0.01f) {
                item.snapPending = true;
                item.snapOffset = item.initialAngle - 270 - angle;
            }
            item.angleSnap = AngleSnap.ANGLE_270;
        } else {
            // Outside every zone the offset is cleared, so the next entry records a new one.
            item.angleSnap = AngleSnap.ANGLE_NONE;
            item.snapOffset = 0.0f;
        }

        if (item.angleSnap == AngleSnap.ANGLE_NONE) {
            item.rotate(delta);
        } else {
            // Entering a zone rotates once by the offset and lands exactly on the step: -2 degrees
            // turns the corner from 47 to 45.
            if (item.snapPending && Math.abs(item.snapOffset) > 0.01f) {
                item.rotate(item.snapOffset);
                item.snapPending = false;
            } else {

                // While snapped, small deltas are held back, which gives a detent: at 1.5 degrees
                // per event nothing turns until the fourth event brings the total to 6, which is
                // applied at once. Clearing snapOffset lets the next event record a fresh offset
                // and snap again if still within 5 degrees.
                item.rotationAccum += delta;
                if (Math.abs(item.rotationAccum) > 5.0f) {
                    item.rotate(item.rotationAccum);
                    item.rotationAccum = 0.0f;
                    item.snapOffset = 0.0f;
                }
            }
        }

        // scale already posts a redraw, but rotate does not, so this covers the rotation.
        item.postInvalidate();
    }
    /**
     * Whatever the name says, only the outline's stroke width changes.
     */
    public void setFramePadding(float padding){

        outlinePaint.setStrokeWidth(padding);

        invalidate();
    }

    /**
     * Takes effect at the next draw or down event; no redraw is posted here.
     */
    public void setIfCanEnterEditMode(boolean ifCanEnterEditMode) {
        this.canEnterEditMode = ifCanEnterEditMode;
    }

    public void setOnScrapbookItemClickListener(OnScrapbookItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Changes selection without calling onSelect, unlike a tap inside the frame.
     */
    public void setUsing(boolean using) {
        this.using = using;
        postInvalidate();
    }

}
