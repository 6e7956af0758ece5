/*
 * Displays one image item on an editing surface and lets the user drag it, pinch-scale it, rotate
 * it and mirror it, with rotation snapping to right angles. Two ten-float arrays (rotatePoints and
 * mirrorPoints) track the item's geometry: originPoints holds the untransformed corners and
 * centre, and after each transform displayMatrix and frameMatrix re-map it into them. onTouchEvent
 * feeds a GestureDetector whose listener picks a TouchMode in onDown and then routes scroll events
 * to translate, applyPinch or handleRotation. onDraw draws the bitmap through displayMatrix and,
 * while selected, the frame and handle icons at mirrorPoints. Selection is coordinated with
 * sibling items through the EditView reached from the listener, so any non-null listener must be
 * an EditViewItemListener.
 */
package com.welvelix.photoeditor.edit;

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

import app.photo.editor.edit.EditViewItemListener;
import app.photo.editor.edit.OnEditItemClickListener;
import app.photo.editor.main.ui.edit.tools.type.EditType;
import app.assets.DensityUtils;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import java.util.Map;

/**
 * EditItemView
 * show item's ContentView
 */
@SuppressLint("ViewConstructor")
public class EditItemView extends View {
    public static final int DEFAULT_INDEX = 0;

    /**
     * Lower limit for getScaleValue in applyPinch: once the item is below 0.3 of its original
     * size, pinches that would shrink it further are ignored, but growing still works.
     */
    private static final float MIN_SCALE = 0.3f;

    /**
     * Half-width in degrees of the snap zone around each right angle in handleRotation, and also
     * how much held-back rotation must build up before a snapped item turns again.
     */
    private static final float ROTATE_LIMIT = 5.0f;

    /**
     * Tolerance under which snapOffset counts as zero, meaning no snap correction is outstanding.
     */
    private static final float SNAP_TO = 0.01f;

    public boolean touchEnabled;
    /**
     * Untransformed geometry in item pixels: top-left (0,1), top-right (2,3), bottom-right (4,5),
     * bottom-left (6,7) and centre (8,9); rebuilt only by initPoints.
     */
    public float[] originPoints;
    /**
     * originPoints mapped through displayMatrix; supplies the rotation pivot, the scale reading
     * and the angle used for snapping.
     */
    public float[] rotatePoints;
    /**
     * originPoints mapped through frameMatrix; supplies the frame outline, the icon positions and
     * the corner hit-tests in onDown.
     */
    public float[] mirrorPoints;
    /**
     * Rebuilt from mirrorPoints on every onDraw and hit-tested in onDown, so it stays empty, and
     * nothing hits it, until the view has drawn once.
     */
    public Path framePath;
    public Paint framePaint;
    public Paint outlinePaint;
    public Paint dashPaint;
    public Paint bitmapPaint;
    public Bitmap originalBitmap;
    public Bitmap mirroredBitmap;
    /**
     * Bitmap actually drawn; always either originalBitmap or mirroredBitmap, swapped by a MIRROR
     * tap.
     */
    public Bitmap displayBitmap;
    public Bitmap iconMirror;
    public Bitmap iconDelete;
    public Bitmap iconScale;
    public Bitmap iconEdit;
    public Bitmap iconExtra;
    public Bitmap iconRotate;
    /**
     * Side of the square hit box used for every corner handle, taken from the mirror icon's width.
     */
    public int iconSize;
    /**
     * Set in onDown from where the finger landed, then read by onSingleTapConfirmed and onScroll
     * for the rest of that gesture.
     */
    public TouchMode touchMode;
    /**
     * Selected state; while true (and canEnterEditMode) onDraw adds the frame and handle icons.
     */
    public boolean using;
    public int viewWidth;
    public int viewHeight;
    public Matrix translateMatrix;
    public Matrix displayMatrix;
    public Matrix frameMatrix;
    /**
     * Last one-finger angle around the centre, in degrees as returned by angleBetween;
     * handleRotation turns by the change from it, and onTouchEvent resets it on finger up.
     */
    public float baseAngle;
    /**
     * Reference angle for snapping: the bottom-right corner's angle around the centre at
     * construction, before any rotation.
     */
    public float initialAngle;
    /**
     * 1000 marks that no two-finger angle has been seen yet in this gesture; handleRotation then
     * takes the first reading as the baseline, giving a zero first step.
     */
    public float lastRotateAngle;
    public GestureDetector gestureDetector;
    public OnEditItemClickListener listener;

    /**
     * initXY
     */
    public int initialX;
    /**
     * initXY
     */
    public int initialY;
    /**
     * pass touch event to bottom layer item
     */
    public boolean passTouch = true;
    /**
     * last two-finger touch points
     */
    public float touchX1;
    /**
     * A zero sum of the four coordinates counts as no stored pair: onTouchEvent zeroes them on
     * finger up, and the next two-finger scroll seeds them.
     */
    public float touchY1;
    public float touchX2;
    public float touchY2;

    /**
     * @param bitmap item image
     * @param initX item x position
     * @param initY item y position
     * @param initA initial angle
     */
    public EditItemView(Context context, Bitmap bitmap, int initX, int initY, float initA) {
        super(context);

        touchEnabled = true;
        // The item size is taken from the bitmap before scaleBitmap runs, so here the cover factor
        // works out to 1 and the item matches the bitmap's pixel size.
        viewWidth = bitmap.getWidth();
        viewHeight = bitmap.getHeight();
        displayBitmap = scaleBitmap(bitmap);
        originalBitmap = displayBitmap;

        // A horizontal flip (x scaled by -1) is prepared once, so a MIRROR tap only swaps bitmap
        // references instead of building a new bitmap.
        Matrix matrix = new Matrix();
        matrix.postScale(-1, 1);
        mirroredBitmap =
                Bitmap.createBitmap(
                        displayBitmap, 0, 0, displayBitmap.getWidth(), displayBitmap.getHeight(), matrix, true);

        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);
        bitmapPaint.setDither(true);
        bitmapPaint.setFilterBitmap(true);

        framePaint = new Paint();
        framePaint.setAntiAlias(true);
        framePaint.setStrokeWidth(DensityUtils.dpToPx(2f));
        framePaint.setColor(ContextCompat.getColor(getContext(), R.color.i2));

        outlinePaint = new Paint();
        outlinePaint.setAntiAlias(true);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setColor(Color.WHITE);
        outlinePaint.setStrokeWidth(0.01f);
        outlinePaint.setStrokeCap(Paint.Cap.SQUARE);

        dashPaint = new Paint();
        dashPaint.setAntiAlias(true);
        dashPaint.setStrokeWidth(DensityUtils.dpToPx(1.5f));
        // Dash pattern of 4dp drawn and 2dp gap, used for the guide cross shown while a rotation
        // is snapped.
        dashPaint.setPathEffect(new DashPathEffect(new float[] {DensityUtils.dpToPx(4), DensityUtils.dpToPx(2)}, 0));
        dashPaint.setColor(ContextCompat.getColor(getContext(), R.color.aq));

        using = false;
        initialX = initX;
        initialY = initY;

        iconMirror = DensityUtils.drawableToBitmap(R.drawable.le, getContext());
        iconDelete = DensityUtils.drawableToBitmap(R.drawable.lj, getContext());
        iconScale = DensityUtils.drawableToBitmap(R.drawable.lo, getContext());
        iconEdit = DensityUtils.drawableToBitmap(R.drawable.lf, getContext());
        iconExtra = DensityUtils.drawableToBitmap(R.drawable.lg, getContext());
        iconRotate = DensityUtils.drawableToBitmap(R.drawable.lk, getContext());
        iconSize = iconMirror.getWidth();

        // Must run before any mapPoints call, because it allocates the three point arrays that the
        // matrices write into.
        initPoints();

        translateMatrix = new Matrix();
        displayMatrix = new Matrix();
        frameMatrix = new Matrix();
        // Both tracked point sets start shifted by the initial position; the two matrices are then
        // made as separate copies so they can later be transformed independently.
        translateMatrix.postTranslate(initialX, initialY);
        translateMatrix.mapPoints(rotatePoints, originPoints);
        translateMatrix.mapPoints(mirrorPoints, originPoints);

        displayMatrix = new Matrix(translateMatrix);
        frameMatrix = new Matrix(translateMatrix);

        framePath = new Path();

        // Angle of the bottom-right corner around the centre in item space; for a 100x100 bitmap
        // dx = dy = 50, asin(50/70.7) = 45 degrees, and the lower-right branch of angleBetween
        // gives 180 - 45 = 135.
        baseAngle = angleBetween(new Point(viewWidth, viewHeight), new Point(viewWidth / 2, viewHeight / 2));
        initialAngle = baseAngle;
        lastRotateAngle = 1000.0f;

        gestureDetector = new GestureDetector(context, new GestureListener());
        touchMode = TouchMode.IMAGE;
        // The baseAngle terms cancel, so the item is turned by exactly initA degrees about its
        // translated centre, and the frame is turned by the same amount.
        displayMatrix.postRotate(initA + baseAngle - baseAngle, rotatePoints[8], rotatePoints[9]);
        displayMatrix.mapPoints(rotatePoints, originPoints);
        frameMatrix.postRotate(initA + baseAngle - baseAngle, mirrorPoints[8], mirrorPoints[9]);
        frameMatrix.mapPoints(mirrorPoints, originPoints);
        postInvalidate();
    }

    /**
     * Which part of the item a gesture started on; onDown picks it from the touch-down point.
     */
    public enum TouchMode {
        MIRROR,
        DELETE,
        SCALE,
        EDIT,
        IMAGE,
        OUT,
        SCALE_BORDER,
        MOVE_BORDER
    }

    /**
     * angle state
     */
    public enum AngleState {
        ANGLE_NONE,
        ANGLE_0,
        ANGLE_90,
        ANGLE_180,
        ANGLE_270
    }

    /**
     * True while handleRotation is being driven by a scroll; cleared on finger up so the guide
     * cross disappears.
     */
    public boolean touching;
    /**
     * Rotation held back while snapped; it is applied as one step once its size exceeds
     * ROTATE_LIMIT, which lets the user pull out of a snap.
     */
    public float accumulatedRotation;
    public AngleState angleState = AngleState.ANGLE_NONE;
    public boolean canEnterEditMode = true;
    /**
     * snapPending allows the one-time correcting turn onto a snap angle, and snapOffset is that
     * correction in degrees.
     */
    public boolean snapPending = true;
    /**
     * True while the unflipped bitmap is shown, so the next MIRROR tap switches to the flipped
     * one.
     */
    public boolean mirrored = true;
    public float snapOffset;

    /**
     * Angle of p1 seen from p2 in degrees, with 0 straight up on screen and values growing
     * clockwise: right gives 90, up-left gives -90 to 0, down-left -180 to -90, down-right 90 to
     * 180. Coincident points give 0/0, hence NaN, and return 0. A point straight below hits the
     * down-left branch and returns -180.
     */
    public float angleBetween(Point p1, Point p2) {
        float dx = p1.x - p2.x;
        float dy = p1.y - p2.y;

        float result = (float) (Math.asin(dx / Math.sqrt(dx * dx + dy * dy)) * 180 / Math.PI);
        if (Float.isNaN(result)) {
            return 0.0f;
        }
        if ((dx >= 0 && dy <= 0) || (dx <= 0 && dy <= 0)) {
            return result;
        } else if ((dx <= 0 && dy >= 0)) {
            return -180 - result;
        } else if ((dx >= 0 && dy >= 0)) {
            return 180 - result;
        } else {
            return 0;
        }
    }

    /**
     * Scales to cover viewWidth by viewHeight while keeping the aspect ratio by using the larger
     * of the two factors; for a 200x100 item and a 100x100 bitmap, sx = 2 and sy = 1, giving
     * 200x200, with sizes truncated to int.
     */
    public Bitmap scaleBitmap(Bitmap bitmap) {
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        float sx = (1.0f) * viewWidth / bitmapWidth;
        float sy = (1.0f) * viewHeight / bitmapHeight;
        sx = Math.max(sx, sy);
        sy = sx;
        return Bitmap.createScaledBitmap(bitmap, (int) (bitmapWidth * sx), (int) (bitmapHeight * sy), true);
    }

    /**
     * Rebuilds all three arrays from the current viewWidth and viewHeight; rotatePoints and
     * mirrorPoints come back untransformed, so callers must map them again through the matrices.
     */
    public void initPoints() {
        originPoints = new float[10];

        originPoints[0] = 0;
        originPoints[1] = 0;
        originPoints[2] = viewWidth;
        originPoints[3] = 0;
        originPoints[4] = viewWidth;
        originPoints[5] = viewHeight;
        originPoints[6] = 0;
        originPoints[7] = viewHeight;
        originPoints[8] = viewWidth / 2f;
        originPoints[9] = viewHeight / 2f;

        rotatePoints = originPoints.clone();
        mirrorPoints = originPoints.clone();
    }

    /**
     * Dragging moves both the image and the frame, keeping their points in step; distances are in
     * screen pixels.
     */
    public final void translate(float x, float y) {
        displayMatrix.postTranslate(x, y);
        displayMatrix.mapPoints(rotatePoints, originPoints);

        frameMatrix.postTranslate(x, y);
        frameMatrix.mapPoints(mirrorPoints, originPoints);

        postInvalidate();
    }

    /**
     * Each matrix turns about its own current centre; no redraw is requested here because
     * handleRotation requests one after deciding on the turn.
     */
    public final void rotate(float a) {
        displayMatrix.postRotate(a, rotatePoints[8], rotatePoints[9]);
        displayMatrix.mapPoints(rotatePoints, originPoints);

        frameMatrix.postRotate(a, mirrorPoints[8], mirrorPoints[9]);
        frameMatrix.mapPoints(mirrorPoints, originPoints);
    }

    /**
     * With no pivot, postScale scales about the view origin (0,0), so the item also moves towards
     * or away from that origin.
     */
    public final void scale(float x, float y) {
        displayMatrix.postScale(x, y);
        displayMatrix.mapPoints(rotatePoints, originPoints);

        frameMatrix.postScale(x, y);
        frameMatrix.mapPoints(mirrorPoints, originPoints);
        postInvalidate();
    }

    /**
     * @return Zoom proportion
     */
    public float getScaleValue() {
        // Ratio of the current centre-to-top-left distance to the untransformed one; rotation and
        // translation keep that distance, so only scaling changes it. For a 100x100 item the
        // original distance is 70.7, and a mapped distance of 141.4 returns 2.
        float result;
        float or = (originPoints[9] - originPoints[1]) * (originPoints[9] - originPoints[1])
                + (originPoints[8] - originPoints[0]) * (originPoints[8] - originPoints[0]);
        float dis = (rotatePoints[9] - rotatePoints[1]) * (rotatePoints[9] - rotatePoints[1])
                + (rotatePoints[8] - rotatePoints[0]) * (rotatePoints[8] - rotatePoints[0]);
        result = (float) Math.sqrt(dis / or);
        return result;
    }

    /**
     * Translates detector callbacks into TouchMode choices and transforms on the enclosing item.
     */
    public class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            int x = (int) e.getX();
            int y = (int) e.getY();

            // A box of iconSize centred on the finger contains a corner exactly when the finger
            // lies within half an icon of that corner.
            RectF mirrorRect = new RectF(x - iconSize / 2f, y - iconSize / 2f, x + iconSize / 2f, y + iconSize / 2f);
            if (mirrorRect.contains(mirrorPoints[0], mirrorPoints[1])) {
                touchMode = TouchMode.MIRROR;
            } else if (mirrorRect.contains(mirrorPoints[4], mirrorPoints[5])) {
                touchMode = TouchMode.SCALE;
            } else if (mirrorRect.contains(mirrorPoints[6], mirrorPoints[7])) {
                touchMode = TouchMode.EDIT;
            } else {
                RectF bounds = new RectF();
                framePath.computeBounds(bounds, true);
                // Region.setPath needs a clip region, so the path's own bounds are used, making
                // the region cover just the quadrilateral.
                Region clip = new Region(
                        (int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom);
                Region rRegion = new Region();
                rRegion.setPath(framePath, clip);
                if (rRegion.contains(x, y)) {
                    touchMode = TouchMode.IMAGE;
                    // Clearing passTouch makes onTouchEvent consume the rest of this gesture
                    // instead of leaving it to items below.
                    if (passTouch) {
                        passTouch = false;
                    }
                    // On the first touch that selects this item, the EditView's current item
                    // becomes its latestItem and every other item in itemViews is deselected.
                    if (!using) {
                        using = true;
                        if (listener != null) {
                            EditViewItemListener listener1 = (EditViewItemListener) listener;
                            EditView editView = listener1.editView;
                            editView.currentItem = editView.latestItem;
                            // only the chosen item stays selected
                            for (EditItemView itemView : editView.itemViews) {
                                if (itemView != listener1.editView.latestItem) {
                                    itemView.setUsing(false);
                                }
                            }
                        }
                        postInvalidate();
                    }
                } else {
                    // A touch outside the frame deselects this item and lets the gesture fall
                    // through to whatever lies underneath.
                    touchMode = TouchMode.OUT;
                    if (using) {
                        using = false;
                        postInvalidate();
                    }
                    if (!passTouch) {
                        passTouch = true;
                    }
                }
            }
            // Each branch returns true, so the detector keeps receiving the gesture; whether the
            // event reaches lower views is decided by passTouch in onTouchEvent.
            if (touchMode == TouchMode.IMAGE || touchMode == TouchMode.SCALE_BORDER || touchMode == TouchMode.MOVE_BORDER) {
                bringToFront();
                invalidate();
                if (listener != null) {
                    EditViewItemListener listener1 = (EditViewItemListener) listener;
                }
                return true;
            } else if (touchMode == TouchMode.OUT) {
                // If no item in itemViewMap is still selected after this one cleared its flag,
                // selectedListener is told -1, meaning nothing is selected.
                if (listener != null) {
                    EditViewItemListener listener1 = (EditViewItemListener) listener;
                    boolean found = false;
                    for (Map.Entry<Integer, EditItemView> entry : listener1.editView.itemViewMap.entrySet()) {
                        if (entry.getValue().using) {
                            found = true;
                            break;
                        }
                    }
                    if (!found) {
                        if (listener1.editView.selectedListener != null) {
                            listener1.editView.selectedListener.onItemSelected(-1);
                        }
                    }
                    return true;
                }
            }
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            switch (touchMode) {
                case IMAGE:
                    // Tapping the body reports index 0 to selectedListener, but only while edit
                    // mode is allowed.
                    if (canEnterEditMode && listener != null) {
                        EditViewItemListener listener1 = (EditViewItemListener) listener;
                        if (listener1.editView.selectedListener != null) {
                            listener1.editView.selectedListener.onItemSelected(0);
                        }
                    }
                    break;
                case DELETE:
                    // The view is hidden, then the EditView's latestItem is removed from the list
                    // and key 0 from the map.
                    setVisibility(GONE);
                    if (listener != null) {
                        EditViewItemListener listener1 = (EditViewItemListener) listener;
                        listener1.editView.itemViews.remove(listener1.editView.latestItem);
                        listener1.editView.itemViewMap.remove(Integer.valueOf(0));
                    }
                    break;
                case MIRROR:
                    // Only the bitmap reference changes; displayMatrix stays the same, so the
                    // flipped image is drawn in the same place and the new bitmap is reported
                    // through onBitmapChanged.
                    if (mirrored) {
                        displayBitmap = mirroredBitmap;
                    } else {
                        displayBitmap = originalBitmap;
                    }
                    mirrored = !mirrored;
                    displayMatrix.mapPoints(rotatePoints, originPoints);
                    postInvalidate();
                    if (listener != null) {
                        Bitmap bitmap = displayBitmap;
                        EditViewItemListener listener1 = (EditViewItemListener) listener;
                        if (listener1.editView.selectedListener != null) {
                            listener1.editView.selectedListener.onBitmapChanged(bitmap);
                        }
                    }
                    break;
                case EDIT:
                    if (listener != null) {
                        EditViewItemListener listener1 = (EditViewItemListener) listener;
                    }
                    break;
                default:
                    break;
            }
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            switch (touchMode) {
                case IMAGE:
                    // The first two-finger scroll seeds the stored pair, so applyPinch inside
                    // handleRotation measures against a real previous span; a single finger just
                    // drags.
                    if (e2.getPointerCount() == 2) {
                        if (touchX1 + touchY1 + touchX2 + touchY2 == 0f) {
                            float x1 = e2.getX(0);
                            float y1 = e2.getY(0);
                            float x2 = e2.getX(1);
                            float y2 = e2.getY(1);
                            saveTouchPoints(x1, y1, x2, y2);
                        }
                        handleRotation(EditItemView.this, e2);
                    } else if (e2.getPointerCount() == 1) {
                        translate(-distanceX, -distanceY);
                    }
                    break;
                case MOVE_BORDER:
                    translate(-distanceX, -distanceY);
                    frameMatrix.postTranslate(-distanceX, -distanceY);
                    frameMatrix.mapPoints(mirrorPoints, originPoints);
                    postInvalidate();
                    break;
                case SCALE:
                    // Dragging the bottom-right handle with one finger scales and rotates the item
                    // around its centre through handleRotation.
                    if (e2.getPointerCount() <= 1) {
                        handleRotation(EditItemView.this, e2);
                    }
                    break;
                case SCALE_BORDER:
                    applyPinch(e2, rotatePoints, displayMatrix);
                    applyPinch(e2, mirrorPoints, frameMatrix);
                    break;
                default:
                    break;
            }
            return true;
        }
    }

    /**
     * The scale factor is current span divided by previous span. With two fingers, the previous
     * span is the stored touch pair and the current span is the two pointers. With one finger, the
     * previous span is the top-left to bottom-right diagonal of the given points and the current
     * span is top-left to finger, so a 141px diagonal with the finger 169px from the corner gives
     * 1.2. The parameters hide the fields of the same name; this.originPoints is the untransformed
     * source.
     */
    public final void applyPinch(MotionEvent event, float[] originPoints, Matrix displayMatrix) {
        float mes1x, mes1y, mes2x, mes2y;
        float mesdistance, temdistance;
        float mesx, imesy;
        if (event.getPointerCount() == 2) {
            mes1x = touchX2;
            mes1y = touchY2;
            mes2x = touchX1;
            mes2y = touchY1;
            temdistance = event.getX(1);
            mesdistance = event.getY(1);
            mesx = event.getX(0);
            imesy = event.getY(0);
        } else {
            mes2x = originPoints[0];
            mes2y = originPoints[1];
            mes1x = originPoints[4];
            mes1y = originPoints[5];
            temdistance = event.getX();
            mesdistance = event.getY();
            mesx = mes2x;
            imesy = mes2y;
        }
        float distance = (float) Math.sqrt((mes1y - mes2y) * (mes1y - mes2y) + (mes1x - mes2x) * (mes1x - mes2x));
        float tem = (float) Math.sqrt((mesdistance - imesy) * (mesdistance - imesy) + (temdistance - mesx) * (temdistance - mesx));
        float scale = tem / distance;
        // Example: at a scale of 0.29, a factor of 0.9 is dropped and a factor of 1.1 is applied.
        if (getScaleValue() < MIN_SCALE && scale < 1.0f) {
            return;
        }
        // Scales about the given points' centre, so the item grows in place; frameMatrix is scaled
        // about the same pivot to keep the frame matched.
        displayMatrix.postScale(scale, scale, originPoints[8], originPoints[9]);
        displayMatrix.mapPoints(originPoints, this.originPoints);
        frameMatrix.postScale(scale, scale, originPoints[8], originPoints[9]);
        frameMatrix.mapPoints(mirrorPoints, this.originPoints);
        postInvalidate();
        // Storing the current pointers makes the next call measure only the change since this
        // event, so factors multiply step by step instead of compounding from the gesture start.
        if (event.getPointerCount() == 2) {
            saveTouchPoints(mesx, imesy, temdistance, mesdistance);
        }
    }

    public final void saveTouchPoints(float x1, float y1, float x2, float y2) {
        touchX1 = x1;
        touchY1 = y1;
        touchX2 = x2;
        touchY2 = y2;
    }

    /**
     * @param newBitmap the temporary display image
     * @param editType current edit type
     */
    public void setBitmap(Bitmap newBitmap, EditType editType) {
        Log.e("EditItemView",
                "setBitmap: view["
                        + viewWidth
                        + ","
                        + viewHeight
                        + "],srcBitmap["
                        + displayBitmap.getWidth()
                        + ","
                        + displayBitmap.getHeight()
                        + "],current["
                        + newBitmap.getWidth()
                        + ","
                        + newBitmap.getHeight()
                        + "]");

        switch (editType.ordinal()) {
            case 2:
            case 5:
                int dr = viewWidth;
                float h = (newBitmap.getHeight() * (1.0f)) / newBitmap.getWidth();
                viewHeight = (int) (h * dr);
                break;
            case 8:
            case 9:
                int temp = viewHeight;
                viewHeight = viewWidth;
                viewWidth = temp;
                break;
            default:
                break;
        }

        // The size must be final before initPoints rebuilds the corners; mapping them through the
        // unchanged matrices keeps the item where it was.
        initPoints();
        displayMatrix.mapPoints(rotatePoints, originPoints);
        frameMatrix.mapPoints(mirrorPoints, originPoints);

        displayBitmap = scaleBitmap(newBitmap);
        Matrix matrix = new Matrix();
        matrix.postScale(-1, 1);
        mirroredBitmap = Bitmap.createBitmap(
                displayBitmap, 0, 0, displayBitmap.getWidth(), displayBitmap.getHeight(), matrix, true);
        originalBitmap = displayBitmap;
        postInvalidate();
    }

    @Override
    @SuppressLint("DrawAllocation")
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The filter clears no flags and adds anti-aliasing and bitmap filtering to every paint,
        // smoothing the image when it is rotated or scaled.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

        canvas.drawBitmap(displayBitmap, displayMatrix, bitmapPaint);

        framePath.reset();
        framePath.moveTo(mirrorPoints[0], mirrorPoints[1]);
        framePath.lineTo(mirrorPoints[2], mirrorPoints[3]);
        framePath.lineTo(mirrorPoints[4], mirrorPoints[5]);
        framePath.lineTo(mirrorPoints[6], mirrorPoints[7]);
        framePath.lineTo(mirrorPoints[0], mirrorPoints[1]);

        // i runs 0, 2, 4, 6: the first three steps draw top edge, right edge and bottom edge, and
        // i == 6 closes the quadrilateral from bottom-left back to top-left.
        for (int i = 0; i < 7; i += 2) {
            if (i == 6) {
                canvas.drawLine(mirrorPoints[i], mirrorPoints[i + 1], mirrorPoints[0], mirrorPoints[1], outlinePaint);
                break;
            }
            canvas.drawLine(mirrorPoints[i], mirrorPoints[i + 1], mirrorPoints[i + 2], mirrorPoints[i + 3], outlinePaint);
        }
        if (using && canEnterEditMode) {
            // The guide cross runs through the centre; each arm spans half the scaled size plus
            // 60px, so a 200px-wide item at scale 1 gets a horizontal line from the centre minus
            // 160 to the centre plus 160.
            if (angleState != AngleState.ANGLE_NONE && touching) {
                switch (angleState) {
                    case ANGLE_0:
                    case ANGLE_180:

                        canvas.drawLine(
                                rotatePoints[8] - getScaleValue() * viewWidth / 2 - 60,
                                rotatePoints[9],
                                rotatePoints[8] + getScaleValue() * viewWidth / 2 + 60,
                                rotatePoints[9],
                                dashPaint);

                        canvas.drawLine(
                                rotatePoints[8],
                                rotatePoints[9] - getScaleValue() * viewHeight / 2 - 60,
                                rotatePoints[8],
                                rotatePoints[9] + getScaleValue() * viewHeight / 2 + 60,
                                dashPaint);
                        break;
                    // At 90 and 270 degrees the item lies on its side, so width and height swap
                    // roles in the arm lengths.
                    case ANGLE_90:
                    case ANGLE_270:

                        canvas.drawLine(
                                rotatePoints[8] - getScaleValue() * viewHeight / 2 - 60,
                                rotatePoints[9],
                                rotatePoints[8] + getScaleValue() * viewHeight / 2 + 60,
                                rotatePoints[9],
                                dashPaint);

                        canvas.drawLine(
                                rotatePoints[8],
                                rotatePoints[9] - getScaleValue() * viewWidth / 2 - 60,
                                rotatePoints[8],
                                rotatePoints[9] + getScaleValue() * viewWidth / 2 + 60,
                                dashPaint);
                        break;
                    default:
                }
            }

            for (int i = 0; i < 7; i += 2) {
                if (i == 6) {
                    canvas.drawLine(mirrorPoints[i], mirrorPoints[i + 1], mirrorPoints[0], mirrorPoints[1], framePaint);
                    break;
                }
                canvas.drawLine(mirrorPoints[i], mirrorPoints[i + 1], mirrorPoints[i + 2], mirrorPoints[i + 3], framePaint);
            }

            // Mirror is drawn on the top-left corner, where a tap is handled as MIRROR in
            // onDown.
            canvas.drawBitmap(iconMirror,
                    mirrorPoints[0] - iconSize / 2f, mirrorPoints[1] - iconSize / 2f, bitmapPaint);
            // The scale icon sits on the bottom-right corner, the same corner onDown treats as
            // SCALE.
            canvas.drawBitmap(iconScale,
                    mirrorPoints[4] - iconSize / 2f, mirrorPoints[5] - iconSize / 2f, bitmapPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled) {
            return super.onTouchEvent(event);
        }
        gestureDetector.onTouchEvent(event);
        // On any finger-up, the gesture state is reset: the touch pair is zeroed so the next
        // two-finger scroll reseeds it, the two-finger angle goes back to its 1000 sentinel, and
        // baseAngle becomes the bottom-right corner's current angle.
        if (MotionEvent.ACTION_UP == event.getAction() || MotionEvent.ACTION_POINTER_UP == event.getAction() ||
                MotionEvent.ACTION_POINTER_1_UP == event.getAction() ||
                MotionEvent.ACTION_POINTER_2_UP == event.getAction()) {
            touching = false;
            saveTouchPoints(0, 0, 0, 0);
            lastRotateAngle = 1000.0f;
            baseAngle = angleBetween(
                    new Point((int) rotatePoints[4], (int) rotatePoints[5]),
                    new Point((int) rotatePoints[8], (int) rotatePoints[9]));
        }
        // Returning false while passTouch is set tells the parent this view did not consume the
        // event, so views below can receive it.
        if (passTouch) {
            return false;
        } else {
            return true;
        }
    }

    public void setEnableTouch(boolean touchEnabled) {
        this.touchEnabled = touchEnabled;
        postInvalidate();
    }

    public void setFramePadding(float padding) {
        // The frame padding is expressed as the stroke width of the always-drawn white outline.
        outlinePaint.setStrokeWidth(padding);
        invalidate();
    }

    public void setIfCanEnterEditMode(boolean can) {
        this.canEnterEditMode = can;
    }

    public void setOnEditItemClickListener(OnEditItemClickListener l) {
        this.listener = l;
    }

    /**
     * Redraws so the frame and icons appear or disappear right away.
     */
    public void setUsing(boolean u) {
        this.using = u;
        postInvalidate();
    }

    /**
     * Scales first through applyPinch on the display points, then finds the turn dA. With two
     * fingers, dA is the change in angle of pointer 0 seen from pointer 1 since the last event.
     * With one finger, dA is the change in the finger's angle around the centre since baseAngle.
     */
    public static void handleRotation(EditItemView onEditListener, MotionEvent event) {
        onEditListener.applyPinch(event, onEditListener.rotatePoints, onEditListener.displayMatrix);
        onEditListener.touching = true;
        float dA = 0;
        if (event.getPointerCount() == 2) {
            float currentA = onEditListener.angleBetween(new Point((int) event.getX(0), (int) event.getY(0)),
                    new Point((int) event.getX(1), (int) event.getY(1)));
            if (onEditListener.lastRotateAngle == 1000) {
                onEditListener.lastRotateAngle = currentA;
            }
            dA = currentA - onEditListener.lastRotateAngle;
            onEditListener.lastRotateAngle = currentA;
        } else {
            float currentA = onEditListener.angleBetween(new Point((int) event.getX(), (int) event.getY()),
                    new Point((int) onEditListener.rotatePoints[8], (int) onEditListener.rotatePoints[9]));
            dA = currentA - onEditListener.baseAngle;
            onEditListener.baseAngle = currentA;
        }
        // Current angle of the bottom-right corner around the centre; comparing it with
        // initialAngle minus 0, 90, 180 or 270 shows how close the item is to each right angle.
        float midA = onEditListener.angleBetween(new Point((int) onEditListener.rotatePoints[4],
                        (int) onEditListener.rotatePoints[5]),
                new Point((int) onEditListener.rotatePoints[8],
                        (int) onEditListener.rotatePoints[9]));

        // snap to a right angle when the rotation comes within ROTATE_LIMIT degrees of it
        if (Math.abs(onEditListener.initialAngle - 0.0f - midA) < ROTATE_LIMIT) {
            // When no correction is outstanding, a new one is computed to land exactly on the
            // target; with initialAngle 135 and midA 132 the gap is 3, under 5, so the offset is
            // 3.
            if (Math.abs(onEditListener.snapOffset) <= SNAP_TO) {
                onEditListener.snapPending = true;
                onEditListener.snapOffset = (onEditListener.initialAngle - 0) - midA;
            }
            onEditListener.angleState = AngleState.ANGLE_0;
        } else if (Math.abs(onEditListener.initialAngle - 90.0f - midA) < ROTATE_LIMIT) {
            if (Math.abs(onEditListener.snapOffset) <= SNAP_TO) {
                onEditListener.snapPending = true;
                onEditListener.snapOffset = (onEditListener.initialAngle - 90) - midA;
            }
            onEditListener.angleState = AngleState.ANGLE_90;
        } else if (Math.abs(onEditListener.initialAngle - 180.0f - midA) < ROTATE_LIMIT) {
            if (Math.abs(onEditListener.snapOffset) <= SNAP_TO) {
                onEditListener.snapPending = true;
                onEditListener.snapOffset = (onEditListener.initialAngle - 180) - midA;
            }
            onEditListener.angleState = AngleState.ANGLE_180;
        } else if (Math.abs(onEditListener.initialAngle - 270.0f - midA) < ROTATE_LIMIT) {
            if (Math.abs(onEditListener.snapOffset) <= SNAP_TO) {
                onEditListener.snapPending = true;
                onEditListener.snapOffset = (onEditListener.initialAngle - 270) - midA;
            }
            onEditListener.angleState = AngleState.ANGLE_270;
        } else {
            // Outside every snap zone, any outstanding correction is dropped and rotation follows
            // the finger freely.
            onEditListener.snapOffset = 0.0f;
            onEditListener.angleState = AngleState.ANGLE_NONE;
        }
        if (onEditListener.angleState == AngleState.ANGLE_NONE) {
            onEditListener.rotate(dA);
        } else {
            // On entering a zone, the item turns once by the offset to sit exactly on the angle.
            // After that, turns are held back until they total more than 5 degrees: three steps of
            // 2 degrees reach 6 and then rotate together.
            if (onEditListener.snapPending && Math.abs(onEditListener.snapOffset) > SNAP_TO) {
                onEditListener.rotate(onEditListener.snapOffset);
                onEditListener.snapPending = false;
            } else {
                onEditListener.accumulatedRotation += dA;
                if (Math.abs(onEditListener.accumulatedRotation) > ROTATE_LIMIT) {
                    onEditListener.rotate(onEditListener.accumulatedRotation);
                    onEditListener.accumulatedRotation = 0.0f;
                    onEditListener.snapOffset = 0.0f;
                }
            }
        }
        onEditListener.postInvalidate();
    }
}
