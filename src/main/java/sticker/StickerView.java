/*
 * Shows one bitmap sticker that the user can drag, pinch, rotate, mirror and select, with an
 * optional decorative outline path drawn beneath it. Touch events go through onTouchEvent to a
 * GestureDetector whose listener picks a TouchMode on each down, from the corner handles or the
 * sticker outline. Scrolls are then routed to moveImage, movePath, applyScale and rotateBy. The
 * bitmap, its handle frame and the decorative paths each have a point array and a matrix. Image
 * and frame move together, while linePath and bgPath are transformed in place step by step and
 * rebuilt from the BorderItem by replaying the current move, rotation and scale. onDraw paints the
 * outline paths, then the bitmap, then the handles or pressed outline and the alignment guides,
 * and an EditItemListener, when set, is told of selection, deletion and bitmap changes.
 */
package sticker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Region;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.activity.i_2;
import androidx.activity.result.c_2;
import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SizeUtils;

import app.assets.DensityUtils;

import app.log2.Logger;

import app.editview.EditItemListener;

import border.BorderItem;

import app.bitmap.BitmapAnalyzer;

import androidx.core.content.ContextCompat;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class StickerView extends View {

    public static final Logger log = Logger.create(StickerView.class);

    /**
     * Receives every event that onTouchEvent passes on while touch is enabled; its GestureListener
     * holds the gesture handling.
     */
    public final GestureDetector gestureDetector;

    /**
     * Subtracted from the BitmapAnalyzer.bounds target in centerPath and centerImage, so corner 0
     * lands this far left of that x value; set through setOffsetWidth.
     */
    public float offsetWidth;

    public float offsetHeight;

    /**
     * Starting translation that syncMatrices gives the base matrix, so the sticker's top-left
     * corner first appears at (offsetX, offsetY) in view coordinates.
     */
    public final int offsetX;
    public final int offsetY;

    /**
     * The width of deleteIcon sets iconSize; mirrorIcon and scaleIcon are drawn centred on border
     * corners 0 and 2.
     */
    public final Bitmap deleteIcon;
    public final Bitmap mirrorIcon;
    public final Bitmap scaleIcon;
    /**
     * Bitmap drawn by onDraw; toggleBitmap swaps it between originalBitmap and mirroredBitmap,
     * which share one size, so the matrices and points stay valid across the swap.
     */
    public Bitmap displayBitmap;
    public Bitmap originalBitmap;
    public Bitmap mirroredBitmap;

    /**
     * Side of the square hit box centred on the touch point in onDown, and the offset used to
     * centre each icon on its corner when drawing.
     */
    public final int iconSize;


    /**
     * Closed outline through the four border corners, rebuilt from borderPoints at each onDraw;
     * onDown hit-tests against it, so hits follow the frame as last drawn.
     */
    public final Path selectionPath;

    public final Paint bitmapPaint;
    public final Paint borderPaint;
    /**
     * Paints a blurred stroke under linePath when the line style asks for glow; its stroke width,
     * mask filter and shadow are set again before each such draw.
     */
    public final Paint shadowPaint;

    /**
     * Angle, in angleBetween's convention, of corner 2 about the centre of the unrotated image;
     * the snap targets in applyGesture are this value minus 0, 90, 180 and 270.
     */
    public final float baseAngle;
    /**
     * Previous two-finger angle from applyGesture; 1000 is used as a marker for no sample yet, set
     * here and after each finger lift, so the first two-finger step turns by zero.
     */
    public float lastPinchDistance;

    /**
     * Previous one-finger angle about the image centre; onTouchEvent resets it on lift to corner
     * 2's angle, so a drag that starts on the scale handle begins with almost no rotation.
     */
    public float startAngle;
    /**
     * Correction that lands the sticker exactly on the snap angle it entered; captured only while
     * near zero, cleared on leaving the snap zone and after a held rotation is released.
     */
    public float snapOffset;


    /**
     * Returns the direction of p1 as seen from p2 in degrees, with screen y growing downward: 0
     * straight above, 90 to the right, -90 to the left, reaching -180 straight below. The arcsine
     * alone only covers -90 to 90, so points below p2 are folded into the lower half. Coincident
     * points give NaN and return 0. Example: p1 10 px right of and 10 px below p2 gives an arcsine
     * of 45, folded to 180 - 45 = 135.
     */
    public static float angleBetween(Point p1, Point p2) {
        float tran_x = p1.x - p2.x;
        float tran_y = p1.y - p2.y;
        float angle = (float) (Math.asin(tran_x / Math.sqrt(tran_y * tran_y + tran_x * tran_x)) * 180 / Math.PI);
        if (Float.isNaN(angle)) {
            return 0;
        }
        // below the reference point the arcsine is mirrored into the lower half
        if (!(tran_x >= 0 && tran_y <= 0) && !(tran_x <= 0 && tran_y <= 0)) {
            // The guarding test reduces to tran_y > 0 whatever the sign of tran_x; the sign of
            // tran_x then picks 180 or -180 so the left and right halves stay apart.
            angle = (tran_x <= 0 ? -180 : 180) - angle;
        }
        return angle;
    }

    /**
     * Each array holds the four corners in order top-left, top-right, bottom-right, bottom-left,
     * then the centre at indices 8 and 9; basePoints is the unmoved image frame and the others are
     * it mapped through the matching matrix.
     */
    public float[] basePoints;
    public float[] imagePoints;
    public float[] pathPoints;
    public float[] borderPoints;
    /**
     * imageMatrix places the bitmap and borderMatrix the handle frame, and both take every move,
     * scale and rotation together; pathMatrix is reset before most uses and then holds one step
     * that is applied in place to linePath and bgPath.
     */
    public Matrix baseMatrix;
    public Matrix imageMatrix;
    public Matrix pathMatrix;
    public Matrix borderMatrix;

    /**
     * Decorative outline paths in view coordinates, copied from the BorderItem styles and then
     * moved, scaled, rotated and mirrored in place along with the sticker.
     */
    public Path bgPath = new Path();
    public Path linePath = new Path();
    public int bgWidth = 0;
    public int lineWidth = 0;

    public final RectF bounds = new RectF();

    /**
     * True while linePath and bgPath are flipped by applyMirror, so rebuilding them from the
     * BorderItem can flip the fresh copy again.
     */
    public boolean mirrorPending = false;

    /**
     * Total translation given to the paths by movePath, replayed when setImageBorderItem rebuilds
     * them; resetLayout sets it back to zero.
     */
    public float moveDistanceX = 0;
    public float moveDistanceY = 0;
    /**
     * Factor of the most recent applyScale step, not a running product; resetLayout sets both back
     * to 1.
     */
    public float scaleX = 1;
    public float scaleY = 1;
    /**
     * Running sum of the rotation steps computed in applyGesture, including steps held back by
     * snapping; zeroed in resetLayout.
     */
    public float rotationDelta = 0;
    public int imageWidth, imageHeight;


    public final Paint linePaint;
    /**
     * True while the unmirrored bitmap is shown; toggleBitmap flips it on each swap.
     */
    public boolean mirrored = true;
    /**
     * When true, resetLayout places the sticker's top-left corner at the BitmapAnalyzer.bounds
     * position instead of at (offsetX, offsetY).
     */
    public boolean original = true;

    public EditItemListener editListener;

    /**
     * Set on each down; when false, a tap on the sticker or on the mirror handle is ignored and
     * the handles are not drawn.
     */
    public boolean canEnterEditMode = false;
    /**
     * Value handed to setUsing when a touch that scrolled ends; onDown sets it to true, so a drag
     * leaves the sticker selected.
     */
    public boolean usingBeforeTouch = false;
    /**
     * Marks that the correction in snapOffset has yet to be applied; applyGesture clears it after
     * the one jump.
     */
    public boolean angleSnapped = true;

    public float rotationAccum = 0f; // 累积角度变化（控制频率）

    /**
     * Chosen in onDown from where the finger lands, then read by the tap and scroll callbacks.
     */
    public enum TouchMode {
        MIRROR, DELETE, SCALE, EDIT, IMAGE, OUT, SCALE_BORDER, MOVE_BORDER
    }

    public TouchMode touchMode = TouchMode.IMAGE;

    /**
     * Which of the four snap targets the sticker is within 5 degrees of, or none; onDraw draws
     * guide lines while a snapped state holds during a gesture.
     */
    public enum RotationAngle {
        ANGLE_NONE,
        ANGLE_0,
        ANGLE_90,
        ANGLE_180,
        ANGLE_270
    }
    public RotationAngle angleState = RotationAngle.ANGLE_NONE;

    /**
     * Solid outline drawn around the border corners while a scale or rotate gesture is in
     * progress.
     */
    public final Paint pressPaint;

    /**
     * Builds the paints, loads the handle icons and makes a horizontally flipped copy of the
     * bitmap. Points and matrices are set up so the sticker sits with its top-left corner at
     * (offsetX, offsetY), and the one-finger angle tracker starts from baseAngle.
     */
    public StickerView(Context context, Bitmap originalBitmap, int offsetX, int offsetY) {
        super(context);
        this.imageWidth = originalBitmap.getWidth();
        this.imageHeight = originalBitmap.getHeight();
        this.displayBitmap = originalBitmap;
        this.originalBitmap = originalBitmap;
        //创建镜像矩阵
        Matrix matrix = new Matrix();
        //值为-1时会产生水平镜像的效果
        matrix.postScale(-1, 1);
        //利用镜像矩阵生成左右镜像图片
        mirroredBitmap = Bitmap.createBitmap(displayBitmap, 0, 0, displayBitmap.getWidth(), displayBitmap.getHeight(), matrix, true);

        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);
        bitmapPaint.setDither(true);
        bitmapPaint.setFilterBitmap(true);

        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        // Dashes of 4 dp on and 2 dp off for the handle frame; anglePaint uses the same pattern
        // for the guide lines.
        borderPaint.setPathEffect(new DashPathEffect(new float[]{DensityUtils.dpToPx(4), DensityUtils.dpToPx(2)}, 0));
        borderPaint.setStrokeWidth(SizeUtils.dp2px(1.5f));
        borderPaint.setColor(getResources().getColor(R.color.main_color, null));

        linePaint = new Paint();
        linePaint.setColor(Color.parseColor("#FF07E6"));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeWidth(DensityUtils.dpToPx(4));
        linePaint.setAntiAlias(true);
        linePaint.setDither(true);
        linePaint.setFilterBitmap(true);

        shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shadowPaint.setDither(true);
        shadowPaint.setColor(Color.parseColor("#FFB0F7"));
        shadowPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        shadowPaint.setStyle(Paint.Style.STROKE);
        shadowPaint.setStrokeJoin(Paint.Join.ROUND);
        shadowPaint.setStrokeCap(Paint.Cap.ROUND);
        shadowPaint.setStrokeWidth(DensityUtils.dpToPx(3));
        // OUTER blur paints only the glow outside the stroke, so the line drawn on top of it stays
        // crisp.
        shadowPaint.setMaskFilter(new BlurMaskFilter((float) 30, BlurMaskFilter.Blur.OUTER));
        shadowPaint.setShadowLayer((float) 30, 0.0f, 0.0f, Color.parseColor("#EE88D3"));

        pressPaint = new Paint();
        pressPaint.setAntiAlias(true);
        pressPaint.setColor(getResources().getColor(R.color.main_color, null));
        pressPaint.setStrokeWidth(SizeUtils.dp2px(1.5f));

        anglePaint = new Paint();
        anglePaint.setAntiAlias(true);
        anglePaint.setStrokeWidth(DensityUtils.dpToPx(1.5f));
        anglePaint.setPathEffect(new DashPathEffect(new float[]{DensityUtils.dpToPx(4), DensityUtils.dpToPx(2)}, 0));
        anglePaint.setColor(ContextCompat.getColor(getContext(), com.ironsource.sdk.mediation.R.color.white));

        this.offsetX = offsetX;
        this.offsetY = offsetY;

        deleteIcon = DensityUtils.drawableToBitmap(R.drawable.ic_vector_poster_delete, getContext());
        mirrorIcon = DensityUtils.drawableToBitmap(R.drawable.ic_vector_poster_mirror, getContext());
        scaleIcon = DensityUtils.drawableToBitmap(R.drawable.ic_vector_poster_scale, getContext());
        DensityUtils.drawableToBitmap(R.drawable.ic_vector_poster_edit, getContext());
        DensityUtils.drawableToBitmap(R.drawable.ic_vector_poster_enlarge, getContext());
        DensityUtils.drawableToBitmap(R.drawable.ic_vector_poster_move, getContext());
        // Only the width is read; it serves both axes of the hit box and of icon placement.
        iconSize = deleteIcon.getWidth();

        // initMatrices must come before syncMatrices, which post-translates baseMatrix and then
        // copies it into the other three.
        initPoints();
        initMatrices();
        syncMatrices();
        selectionPath = new Path();

        // Angle of the bottom-right corner about the centre in image coordinates. Both offsets are
        // positive, so it lies between 90 and 180, for example 135 for a square, and each snap
        // target stays inside angleBetween's range.
        Point startLeft = new Point(imageWidth, imageHeight);
        Point startRight = new Point(imageWidth / 2, imageHeight / 2);
        baseAngle = angleBetween(startLeft, startRight);


        startAngle = baseAngle;

        lastPinchDistance = 1000f;

        gestureDetector = new GestureDetector(context, new GestureListener());

        float cur = 0 + startAngle;
        imageMatrix.postRotate(cur - startAngle, imagePoints[8], imagePoints[9]);
        imageMatrix.mapPoints(imagePoints, basePoints);

        borderMatrix.postRotate(cur - startAngle, borderPoints[8], borderPoints[9]);
        borderMatrix.mapPoints(borderPoints, basePoints);

        pathMatrix.reset();
        pathMatrix.postRotate(cur - startAngle, pathPoints[8], pathPoints[9]);
        pathMatrix.mapPoints(pathPoints, basePoints);

        postInvalidate();
    }

    /**
     * Turns GestureDetector callbacks into sticker actions based on touchMode, which onDown sets
     * first for every gesture.
     */
    public final class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public final boolean onDown(MotionEvent e) {
            // Each press starts out allowed to tap into edit mode and with no scroll seen yet.
            canEnterEditMode = true;
            usingBeforeTouch = true;
            scrolled = false;
            int ex = (int) e.getX();
            int ey = (int) e.getY();

            // Rather than testing the touch against each icon, a square of iconSize around the
            // touch is tested for each corner point, which gives the same result for square icons
            // centred on those corners.
            RectF deleteRect = new RectF(ex - iconSize / 2f, ey - iconSize / 2f, ex + iconSize / 2f, ey + iconSize / 2f);
            // Corners are checked in order top-left, bottom-right, bottom-left, so on a sticker
            // small enough for the boxes to overlap, the earlier corner wins. A hit on a corner
            // leaves the selection unchanged.
            if (deleteRect.contains(borderPoints[0], borderPoints[1])) {
                touchMode = TouchMode.MIRROR;
            } else if (deleteRect.contains(borderPoints[4], borderPoints[5])) {
                touchMode = TouchMode.SCALE;
            } else if (deleteRect.contains(borderPoints[6], borderPoints[7])) {
                touchMode = TouchMode.EDIT;
            } else {
                // Region.setPath needs a clip region; the outline's own bounds are used, so the
                // region is the filled quadrilateral.
                RectF rectF = new RectF();
                selectionPath.computeBounds(rectF, true);
                Region region = new Region();
                region.setPath(selectionPath, new Region((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom));
                if (region.contains(ex, ey)) {
                    if (selectable) {
                        selectable = false;
                    }
                    if (!using) {
                        using = true;
                        if (editListener != null) {
                            editListener.setCurrentUsing();
                        }
                        postInvalidate();
                    }
                    touchMode = TouchMode.IMAGE;
                } else {
                    if (using) {
                        using = false;
                        postInvalidate();
                    }
                    if (!selectable) {
                        selectable = true;
                    }
                    touchMode = TouchMode.OUT;
                }


            }
            // Touching the sticker body raises it above its siblings with bringToFront and calls
            // onStart; a touch outside calls checkAllUnselected instead.
            if (touchMode == TouchMode.IMAGE || touchMode == TouchMode.SCALE_BORDER || touchMode == TouchMode.MOVE_BORDER) {
                bringToFront();
                invalidate();
                if (editListener != null) {
                    editListener.onStart();
                }
            } else if (touchMode == TouchMode.OUT) {
                if (editListener != null) {
                    editListener.checkAllUnselected();
                }
            }
            return true;
        }

        /**
         * Runs once the detector has ruled out a double tap, so a double tap does not also mirror
         * or select.
         */
        @Override
        public final boolean onSingleTapConfirmed(@NonNull MotionEvent e) {
            switch (touchMode) {
                case MIRROR:
                    if (canEnterEditMode) {
                        // The bitmap swap and the path flip go together so the outline stays
                        // aligned with the mirrored picture.
                        toggleBitmap();
                        applyMirror();
                    }
                    break;
                case DELETE:
                    setVisibility(GONE);
                    if (editListener != null) {
                        editListener.removeCurrentItem();
                    }
                    break;
                case EDIT:
                    if (editListener != null) {
                        editListener.selectFallbackItem();
                    }
                    break;
                case IMAGE:
                    // A tap on the sticker body does nothing if setIfCanEnterEditMode turned edit
                    // entry off after the press began.
                    if (!canEnterEditMode) {
                        return true;
                    }
                    if (editListener != null) {
                        editListener.selectFallbackItem();
                    }
                    break;
            }
            return true;
        }

        /**
         * Clears the pressed state as soon as a tap's finger lifts, before the tap is confirmed.
         */
        @Override
        public final boolean onSingleTapUp(@NonNull MotionEvent event) {
            touching = false;
            return true;
        }

        /**
         * distanceX and distanceY are the previous position minus the current one, so their
         * negatives are the finger's movement. scrolled records that a drag happened, which
         * onTouchEvent reads on lift.
         */
        @Override
        public final boolean onScroll(@NonNull MotionEvent e1, @NonNull MotionEvent e2, float distanceX, float distanceY) {
            scrolled = true;
            switch (touchMode) {
                case IMAGE:
                    if (e2.getPointerCount() == 2) {

                        // The baseline coordinates are zeroed on every lift, so a zero sum means
                        // no two-finger baseline yet; the current finger positions become the
                        // baseline and the first step scales by 1.
                        if ((firstX + firstY + secondX + secondY) == 0) {
                            float x0 = e2.getX(0);
                            float y0 = e2.getY(0);
                            float x1 = e2.getX(1);
                            float y1 = e2.getY(1);

                            firstX = x0;
                            firstY = y0;
                            secondX = x1;
                            secondY = y1;
                        }
                        applyGesture(StickerView.this, e2);
                    } else if (e2.getPointerCount() == 1) {
                        // One finger moves the bitmap, handles and decorative paths by the same
                        // amount.
                        moveImage(-distanceX, -distanceY);
                        movePath(-distanceX, -distanceY);
                    }

                    break;
                case SCALE:
                    // The scale handle is a one-finger control; a second finger during it is
                    // ignored.
                    if (e2.getPointerCount() > 1) {
                        return true;
                    }
                    // With one pointer, applyGesture scales by the finger's span from corner 0
                    // against corner 2's span, and rotates by the finger's turn about the centre.
                    applyGesture(StickerView.this, e2);
                    break;
                case SCALE_BORDER:
                    applyScale(e2, imagePoints, imageMatrix);
                    applyScale(e2, borderPoints, borderMatrix);
                    break;
                case MOVE_BORDER:
                    float dx = -distanceX;
                    float dy = -distanceY;
                    moveImage(dx, dy);
                    borderMatrix.postTranslate(dx, dy);
                    borderMatrix.mapPoints(borderPoints, basePoints);
                    postInvalidate();
                    movePath(dx, dy);
                    break;
            }
            return true;
        }

        /**
         * Resets the sticker to its starting layout, then moves both the paths and the bitmap so
         * corner 0 sits at the BitmapAnalyzer.bounds position less the offsets.
         */
        @Override
        public final boolean onDoubleTap(@NonNull MotionEvent event) {
            int[] position = new int[2];
            resetLayout();
            int currentWidth = getWidth();
            int currentHeight = getHeight();
            int mIDPLeft = currentWidth - displayBitmap.getWidth();
            int mIDPTop = currentHeight - displayBitmap.getHeight();
            position[0] = imageWidth + mIDPLeft;
            position[1] = imageHeight + mIDPTop;
            // centerPath must run before centerImage: both measure the move from borderPoints[0]
            // and [1], and only centerImage changes those points, so the other order would give
            // the paths a zero move.
            centerPath(position);
            centerImage(position);
            return true;
        }
    }

    /**
     * Set false when a down lands on the sticker and true when it lands outside.
     */
    public boolean selectable = true;
    /**
     * When false, onTouchEvent hands events to View's default handling and no gesture runs.
     */
    public boolean enableTouch = true;
    /**
     * True during a scale or rotate gesture; onDraw then shows the pressed outline and the guides
     * instead of the handles.
     */
    public boolean touching;

    public void setEnableTouch(boolean enable) {
        enableTouch = enable;
        postInvalidate();
    }

    /**
     * Fresh identity matrices; callers follow with syncMatrices to add the starting offset.
     */
    public final void initMatrices() {
        baseMatrix = new Matrix();
        imageMatrix = new Matrix();
        borderMatrix = new Matrix();
        pathMatrix = new Matrix();
    }

    /**
     * Rebuilds the point arrays from the current imageWidth and imageHeight; the mapped arrays
     * start as copies until a matrix maps into them.
     */
    public final void initPoints() {
        float w = imageWidth;
        float h = imageHeight;
        basePoints = new float[]{0, 0, w, 0, w, h, 0, h, w / 2f, h / 2f};
        imagePoints = basePoints.clone();
        borderPoints = basePoints.clone();
        pathPoints = basePoints.clone();
    }

    /**
     * Post-translates baseMatrix, so it must start from identity: calling it twice without
     * initMatrices would double the offset. The three working matrices become copies of the
     * result.
     */
    public final void syncMatrices() {
        baseMatrix.postTranslate(offsetX, offsetY);
        baseMatrix.mapPoints(imagePoints, basePoints);
        baseMatrix.mapPoints(borderPoints, basePoints);
        baseMatrix.mapPoints(pathPoints, basePoints);
        imageMatrix = new Matrix(baseMatrix);
        borderMatrix = new Matrix(baseMatrix);
        pathMatrix = new Matrix(baseMatrix);
    }

    /**
     * Swaps the displayed bitmap without touching imageMatrix; both bitmaps share one size, so the
     * flipped picture fills the same frame. It also marks the sticker selected and passes the new
     * bitmap to the listener.
     */
    public final void toggleBitmap() {
        if (mirrored) {
            displayBitmap = mirroredBitmap;
        } else {
            displayBitmap = originalBitmap;
        }
        mirrored = !mirrored;
        imageMatrix.mapPoints(imagePoints, basePoints);
        setUsing(true);
        if (editListener != null) {
            editListener.updateBitmap(displayBitmap);
        }
        postInvalidate();
    }

    /**
     * Reads the rotation from imageMatrix: for a scale s and angle t, MSKEW_Y is s times sin t and
     * MSCALE_Y is s times cos t, so atan2 yields t. A negative scale on either axis adds 180, and
     * the sum is wrapped into 0 to 360. Example: at 180 degrees both scales are negative, atan2
     * gives 180, the two additions make 540 and wrapping returns 180; an atan2 result of -30
     * becomes 330.
     */
    private float getRotationAngle() {
        float[] values = new float[9];
        imageMatrix.getValues(values);
        float scaleX = values[Matrix.MSCALE_X];
        float scaleY = values[Matrix.MSCALE_Y];
        float skewY = values[Matrix.MSKEW_Y];
        double rotationRadians = Math.atan2(skewY, scaleY);
        float rotationDegrees = (float) Math.toDegrees(rotationRadians);
        if (scaleX < 0) {
            rotationDegrees += 180;
        }
        if (scaleY < 0) {
            rotationDegrees += 180;
        }
        rotationDegrees = (rotationDegrees + 360) % 360;
        String angle = "The angle is: " + rotationDegrees;
        log.debug(angle);
        return rotationDegrees;
    }

    /**
     * Flips linePath and bgPath across the sticker's own vertical axis: scaling x by -1 about the
     * box centre reflects across the screen vertical, and turning by twice the sticker's angle
     * makes that a reflection across the vertical axis turned by that angle. At 0 degrees this is
     * a plain left-right flip; at 90 degrees the 180 degree turn makes it a top-bottom flip,
     * matching the bitmap's flip in its turned frame.
     */
    public final void applyMirror() {
        pathMatrix.reset();
        // The midpoint of corners 0 and 2 is the box centre under any rotation, since they are
        // opposite corners.
        final float px = (borderPoints[0] + borderPoints[4]) / 2f;
        final float py = (borderPoints[1] + borderPoints[5]) / 2f;
        final float[] center = {px, py};
        pathMatrix.postScale(-1, 1, px, py);
        float rotationAngle = getRotationAngle();
        pathMatrix.postRotate(rotationAngle * 2, center[0], center[1]);
        // Toggled rather than set, so a second mirror returns the flag to false along with the
        // paths.
        mirrorPending = !mirrorPending;
        String ss = "mirrorPath = " + mirrorPending;
        log.debug(ss);
        linePath.transform(pathMatrix, linePath);
        bgPath.transform(pathMatrix, bgPath);
        postInvalidate();
    }

    /**
     * Covers the whole view, not the sticker's transformed bounds.
     */
    public RectF getImageRect() {
        return new RectF(0, 0, getWidth(), getHeight());
    }

    /**
     * Square root of the current squared distance from corner 0 to the centre over the value c_2.d
     * returns from the base coordinates. Rotation and translation leave the current distance
     * unchanged, so only scaling moves the result; applyScale and the guide-line lengths read it.
     */
    public float getScaleValue() {
        float a = (basePoints[8] - basePoints[0]);
        float distanceBaseSquared = c_2.d(basePoints[9], basePoints[1], basePoints[9] - basePoints[1], a * a);
        float b = (imagePoints[8] - imagePoints[0]);
        float distanceNowSquared = (imagePoints[9] - imagePoints[1]) * (imagePoints[9] - imagePoints[1]) + b * b;
        return (float) Math.sqrt(distanceNowSquared / distanceBaseSquared);
    }

    /**
     * Image and frame move by the same step so the handles stay on the bitmap; the paths are moved
     * separately by movePath.
     */
    public final void moveImage(float distanceX, float distanceY) {
        imageMatrix.postTranslate(distanceX, distanceY);
        imageMatrix.mapPoints(imagePoints, basePoints);

        borderMatrix.postTranslate(distanceX, distanceY);
        borderMatrix.mapPoints(borderPoints, basePoints);
        postInvalidate();
    }

    /**
     * pathMatrix is reset to hold just this step, which is applied in place to both paths;
     * moveDistanceX and moveDistanceY keep the running total so a rebuilt path can be put back
     * where it was.
     */
    public final void movePath(float distanceX, float distanceY) {
        pathMatrix.reset();
        pathMatrix.postTranslate(distanceX, distanceY);
        pathMatrix.mapPoints(pathPoints, basePoints);
        moveDistanceX = moveDistanceX + distanceX;
        moveDistanceY = moveDistanceY + distanceY;
        linePath.transform(pathMatrix, linePath);
        bgPath.transform(pathMatrix, bgPath);
        String ss = "mPathMoveDistanceX = " + moveDistanceX + ", mPathMoveDistanceY = " + moveDistanceY;
        log.info(ss, null);
    }

    /**
     * Shifts the paths by the move that would put border corner 0 at bounds[0] minus offsetWidth
     * across and bounds[2] minus offsetHeight down. borderPoints is read but not changed, so
     * centerImage can measure from the same corner afterwards.
     */
    public final void centerPath(int[] point) {
        float p = borderPoints[2] - borderPoints[0];
        float q = borderPoints[7] - borderPoints[1];
        int x = point[0];
        int y = point[1];
        String ss = "moveToCenter: " + p + " " + q + " " + x + " " + y + " " + getWidth() + " " + getHeight();
        log.debug(ss);
        int midX = BitmapAnalyzer.bounds[0];
        int midY = BitmapAnalyzer.bounds[2];
        float dx = midX - offsetWidth;
        float dy = midY - offsetHeight;
        movePath(dx - borderPoints[0], dy - borderPoints[1]);
        invalidate();
    }

    /**
     * Same target as centerPath, but moves the bitmap and handle frame, so afterwards corner 0
     * sits on the target. Example: bounds[0] of 120, offsetWidth of 20 and corner 0 at x 40 give a
     * move of 60 to the right.
     */
    public final void centerImage(int[] point) {
        float p = borderPoints[2] - borderPoints[0];
        float q = borderPoints[7] - borderPoints[1];
        int x = point[0];
        int y = point[1];
        String ss = "moveToCenter: " + p + " " + q + " " + x + " " + y + " " + getWidth() + " " + getHeight();
        log.debug(ss);
        int centerX = BitmapAnalyzer.bounds[0];
        int centerY = BitmapAnalyzer.bounds[2];
        float dx = centerX - offsetWidth;
        float dy = centerY - offsetHeight;
        moveImage(dx - borderPoints[0], dy - borderPoints[1]);
        invalidate();
    }

    /**
     * Uses the border corners in drawing order, so the closed shape follows the rotated handle
     * frame rather than an axis-aligned box.
     */
    public final void updateSelectionPath() {
        selectionPath.reset();
        selectionPath.moveTo(borderPoints[0], borderPoints[1]);
        selectionPath.lineTo(borderPoints[2], borderPoints[3]);
        selectionPath.lineTo(borderPoints[4], borderPoints[5]);
        selectionPath.lineTo(borderPoints[6], borderPoints[7]);
        selectionPath.lineTo(borderPoints[0], borderPoints[1]);
    }

    /**
     * Installs a decorative outline, or clears both paths for null. The style paths are copied, so
     * transforms here leave the BorderItem's own paths as they are, then the copies are placed
     * over the sticker: a background style is shifted left by its offset, then the accumulated
     * path move, the image rotation about the box centre and the image scale about the same centre
     * are applied. Example: after a (40, -10) move, a 30 degree turn and scale 1.5, the copy is
     * shifted by (40, -10), turned 30 degrees and scaled 1.5.
     */
    public void setImageBorderItem(BorderItem imageBorderItem) {
        borderItem = imageBorderItem;
        if (borderItem != null) {
            switch (borderItem.type) {
                case BG:
                    bgPath = new Path(borderItem.bgStyle.path);
                    bgWidth = borderItem.bgStyle.width;
                    break;
                case LINE:
                    linePath = new Path(borderItem.lineStyle.path);
                    lineWidth = borderItem.lineStyle.width;
                    break;
                case ALL:
                    linePath = new Path(borderItem.lineStyle.path);
                    lineWidth = borderItem.lineStyle.width;
                    bgPath = new Path(borderItem.bgStyle.path);
                    bgWidth = borderItem.bgStyle.width;
                    break;
            }
            if (borderItem != null) {
                pathMatrix.reset();
                float ax = borderPoints[0];
                float ay = borderPoints[1];
                // Centre of the frame as the midpoint of border corners 0 and 2, measured before
                // the path is moved.
                float[] center = {((ax + borderPoints[4]) / 2f), (ay + borderPoints[5]) / 2f};
                switch (borderItem.type) {
                    case BG:
                        bgPath = new Path(borderItem.bgStyle.path);
                        bgWidth = borderItem.bgStyle.width;
                        pathMatrix.postTranslate(-borderItem.bgStyle.offset, 0);
                        break;
                    case LINE:
                        linePath = new Path(borderItem.lineStyle.path);
                        lineWidth = borderItem.lineStyle.width;
                        break;
                    case ALL:
                        linePath = new Path(borderItem.lineStyle.path);
                        lineWidth = borderItem.lineStyle.width;
                        bgPath = new Path(borderItem.bgStyle.path);
                        bgWidth = borderItem.bgStyle.width;
                        pathMatrix.postTranslate(-borderItem.bgStyle.offset, 0);
                        break;
                }
                // Rotation and scale come from imageMatrix, so the path follows the bitmap's
                // current pose rather than the per-step fields.
                float angle = getRotationAngle();
                float scale = getScaleValue();
                pathMatrix.postTranslate(moveDistanceX, moveDistanceY);
                pathMatrix.postRotate(angle, center[0], center[1]);
                pathMatrix.postScale(scale, scale, center[0], center[1]);
                pathMatrix.mapPoints(pathPoints, basePoints);
                linePath.transform(pathMatrix, linePath);
                bgPath.transform(pathMatrix, bgPath);
                // If the old path was mirrored, the flag is cleared and applyMirror flips the new
                // copy and sets the flag again, so the mirrored state survives a style change.
                if (mirrorPending) {
                    mirrorPending = false;
                    applyMirror();
                }
                postInvalidate();
            }
        } else {
            linePath.reset();
            bgPath.reset();
            postInvalidate();
        }
    }

    /**
     * Returns the sticker to its starting pose: points and matrices are rebuilt in the same order
     * as in the constructor, the accumulated move, rotation and scale are zeroed, and the
     * decorative paths are rebuilt with only the style offset. If original is set, the base
     * position becomes the BitmapAnalyzer.bounds position.
     */
    public final void resetLayout() {
        initPoints();
        initMatrices();
        syncMatrices();

        float scaleX = BitmapAnalyzer.bounds[0] * 1.0f;
        float scaleY = BitmapAnalyzer.bounds[2] * 1.0f;

        // syncMatrices already translated by (offsetX, offsetY), so adding bounds minus offset
        // leaves a total translation of (bounds[0], bounds[2]); with offsets 100 and 50 and bounds
        // values 20 and 30, the top-left lands at (20, 30).
        if (original) {
            baseMatrix.postTranslate(scaleX - offsetX, scaleY - offsetY);
        }

        moveDistanceX = 0f;
        moveDistanceY = 0f;
        rotationDelta = 0f;
        this.scaleX = 1f;
        this.scaleY = 1f;
        baseMatrix.mapPoints(imagePoints, basePoints);
        baseMatrix.mapPoints(borderPoints, basePoints);
        baseMatrix.mapPoints(pathPoints, basePoints);

        imageMatrix = new Matrix(baseMatrix);
        borderMatrix = new Matrix(baseMatrix);
        pathMatrix = new Matrix(baseMatrix);
        // The copied base placement is dropped: the paths are rebuilt in their style coordinates,
        // and with the accumulators just zeroed only the style offset moves them.
        pathMatrix.reset();

        if (borderItem != null) {
            switch (borderItem.type) {
                case BG:
                    bgPath = new Path(borderItem.bgStyle.path);
                    bgWidth = borderItem.bgStyle.width;
                    // setTranslate replaces the matrix contents, where setImageBorderItem uses
                    // postTranslate.
                    pathMatrix.setTranslate(-borderItem.bgStyle.offset, 0);
                    break;
                case LINE:
                    linePath = new Path(borderItem.lineStyle.path);
                    lineWidth = borderItem.lineStyle.width;
                    break;
                case ALL:
                    linePath = new Path(borderItem.lineStyle.path);
                    lineWidth = borderItem.lineStyle.width;
                    bgPath = new Path(borderItem.bgStyle.path);
                    bgWidth = borderItem.bgStyle.width;
                    pathMatrix.setTranslate(-borderItem.bgStyle.offset, 0);
                    break;
            }
            pathMatrix.postTranslate(moveDistanceX, moveDistanceY);
            pathMatrix.postScale(this.scaleX, this.scaleY);
            pathMatrix.postRotate(this.rotationDelta, pathPoints[8], pathPoints[9]);
            pathMatrix.mapPoints(pathPoints, basePoints);
            linePath.transform(pathMatrix, linePath);
            bgPath.transform(pathMatrix, bgPath);
        }
        // Here a pending mirror is resolved by calling toggleBitmap once and clearing the flag,
        // while the freshly rebuilt paths stay unflipped.
        if (mirrorPending) {
            mirrorPending = false;
            toggleBitmap();
        }
        postInvalidate();
    }

    /**
     * Turns the bitmap and handle frame each about its own mapped centre, and the paths in place
     * about the border centre, which the frame's own turn leaves fixed.
     */
    public final void rotateBy(float delta) {
        imageMatrix.postRotate(delta, imagePoints[8], imagePoints[9]);
        imageMatrix.mapPoints(imagePoints, basePoints);
        borderMatrix.postRotate(delta, borderPoints[8], borderPoints[9]);
        borderMatrix.mapPoints(borderPoints, basePoints);
        pathMatrix.reset();

        pathMatrix.postRotate(delta, borderPoints[8], borderPoints[9]);
        pathMatrix.mapPoints(pathPoints, basePoints);
        linePath.transform(pathMatrix, linePath);
        bgPath.transform(pathMatrix, bgPath);
    }

    /**
     * Finger positions from the previous two-finger step; zeroed on each lift, which onScroll
     * reads as no baseline yet.
     */
    public float firstX, firstY, secondX, secondY;

    /**
     * Scales one point set and matrix, plus the frame and paths, by one incremental factor about
     * the set's centre. With two fingers the factor is the measure built from the current finger
     * positions over the same measure from the stored ones, and the current positions are then
     * stored, so steps multiply over the gesture. With one finger it compares the finger against
     * corner 0 with corner 2 against corner 0.
     */
    public final void applyScale(MotionEvent event, float[] points, Matrix matrix) {
        float diffX1, diffY1, diffX2, diffY2;
        float x, y, x1, y1;

        if (event.getPointerCount() == 2) {
            diffX1 = secondX;
            diffY1 = secondY;
            diffX2 = firstX;
            diffY2 = firstY;
            x = event.getX(1);
            y = event.getY(1);
            x1 = event.getX(0);
            y1 = event.getY(0);
        } else {
            diffX1 = points[4];
            diffY1 = points[5];
            diffX2 = points[0];
            diffY2 = points[1];
            x = event.getX();
            y = event.getY();
            x1 = diffX2;
            y1 = diffY2;
        }

        float startDx = diffX1 - diffX2;
        float unionPoint = (float) Math.sqrt(i_2.b(diffY1,
                diffY2, startDx * startDx));

        float currentDx = x - x1;
        float distance = (float) Math.sqrt(i_2.b(y,
                y1, currentDx * currentDx));

        // A factor of 1.2 grows the set by 20 percent about its centre; a factor below 1 shrinks
        // it.
        float scale = distance / unionPoint;

        // Shrinking stops once getScaleValue reports under 0.3, while growing is still allowed, so
        // a pinch cannot collapse the sticker.
        if (getScaleValue() < 0.3f && scale < 1) {
            return;
        }
        matrix.postScale(scale, scale, points[8], points[9]);
        matrix.mapPoints(points, basePoints);

        // When the image set is passed in, the frame takes the same step about the same centre so
        // the handles stay on the bitmap.
        borderMatrix.postScale(scale, scale, points[8], points[9]);
        borderMatrix.mapPoints(borderPoints, basePoints);

        pathMatrix.reset();
        pathMatrix.postScale(scale, scale, points[8], points[9]);
        pathMatrix.mapPoints(pathPoints, basePoints);
        // Stores this step's factor; it is not multiplied into earlier ones.
        scaleX = scale;
        scaleY = scale;
        String s = "scale === mPathScaleX = " + scaleX + ", mPathScaleY = " + scaleY;
        log.info(s, null);
        linePath.transform(pathMatrix, linePath);
        bgPath.transform(pathMatrix, bgPath);
        postInvalidate();

        // Storing the current positions makes the next step measure from here, so each step scales
        // only by the change since the previous event.
        if (event.getPointerCount() == 2) {
            firstX = x1;
            firstY = y1;
            secondX = x;
            secondY = y;
        }
    }

    /**
     * Runs one scale-and-rotate step: applyScale first, then a rotation step from the fingers'
     * turn, snapped to four right-angle poses. With two fingers the step is the change in the
     * direction of the line between them; with one finger, the change in the finger's angle about
     * the image centre. While corner 2 lies within 5 degrees of a target, the sticker jumps once
     * onto it and then holds until the held-back steps pass 5 degrees.
     */
    public static void applyGesture(StickerView view, MotionEvent event) {

        view.touching = true;
        view.applyScale(event, view.imagePoints, view.imageMatrix);
        float rotationPoint = 0;
        if (event.getPointerCount() == 2) {
            view.touching = true;
            Point firstPoint = new Point((int) event.getX(0), (int) event.getY(0));
            Point secondPoint = new Point((int) event.getX(1), (int) event.getY(1));
            float dis = angleBetween(firstPoint, secondPoint);
            // The 1000 marker means this is the first two-finger sample, so the step is zero.
            if (view.lastPinchDistance == 1000f) {
                view.lastPinchDistance = dis;
            }
            rotationPoint = dis - view.lastPinchDistance;
            view.lastPinchDistance = dis;

        } else {
            // One finger turns the sticker about its mapped centre; startAngle keeps the last
            // angle so only the change is applied.
            Point firstPoint = new Point((int) event.getX(), (int) event.getY());
            Point secondPoint = new Point((int) view.imagePoints[8], (int) view.imagePoints[9]);
            float dis = angleBetween(firstPoint, secondPoint);
            rotationPoint = dis - view.startAngle;
            view.startAngle = dis;
        }

        // Measures the current pose as corner 2's angle about the centre, the same measure
        // baseAngle took on the unrotated image, so dis equal to baseAngle means upright.
        Point firstPoint = new Point((int) view.imagePoints[4], (int) view.imagePoints[5]);
        Point secondPoint = new Point((int) view.imagePoints[8], (int) view.imagePoints[9]);
        float dis = angleBetween(firstPoint, secondPoint);

        float angle = view.baseAngle - 0;
        // Snap test against baseAngle and baseAngle minus 90, 180 and 270, with a 5 degree window.
        // Example on a square, where baseAngle is 135: a dis of 132 is within 5, so snapOffset
        // becomes 3 and this step turns the sticker 3 degrees onto the target.
        if (Math.abs(dis - angle) < 5) {
            // The offset is captured only while none is held, so it is measured once on entry
            // rather than recomputed every step.
            if (Math.abs(view.snapOffset) <= 0.01f) {
                view.angleSnapped = true;
                view.snapOffset = angle - dis;
            }
            view.angleState = RotationAngle.ANGLE_0;
        } else if (Math.abs(dis - (view.baseAngle - 90)) < 5) {
            float angleTarget = view.baseAngle - 90;
            if (Math.abs(view.snapOffset) <= 0.01f) {
                view.angleSnapped = true;
                view.snapOffset = angleTarget - dis;
            }
            view.angleState = RotationAngle.ANGLE_90;
        } else if (Math.abs(dis - (view.baseAngle - 180)) < 5) {
            float angleTarget = view.baseAngle - 180;
            if (Math.abs(view.snapOffset) <= 0.01f) {
                view.angleSnapped = true;
                view.snapOffset = angleTarget - dis;
            }
            view.angleState = RotationAngle.ANGLE_180;
        } else if (Math.abs(dis - (view.baseAngle - 270)) < 5) {
            float angleTarget = view.baseAngle - 270;
            if (Math.abs(view.snapOffset) <= 0.01f) {
                view.angleSnapped = true;
                view.snapOffset = angleTarget - dis;
            }
            view.angleState = RotationAngle.ANGLE_270;
        } else {
            // 离开吸附区域
            view.snapOffset = 0f;
            view.angleState = RotationAngle.ANGLE_NONE;
        }
        // The raw step is added to the running total even when snapping holds the sticker still.
        view.rotationDelta += rotationPoint;
        if (view.angleState == RotationAngle.ANGLE_NONE) {
            view.rotateBy(rotationPoint);
        } else {
            // The first step in a snap zone applies the correction; later steps are gathered in
            // rotationAccum and released only past 5 degrees, so small movements keep the sticker
            // aligned. Example: steps of 2, 2 and 1.5 total 5.5, so the third step releases a 5.5
            // degree turn and the gathered total restarts at zero.
            if (view.angleSnapped && Math.abs(view.snapOffset) > 0.01f) {
                view.rotateBy(view.snapOffset);
                view.angleSnapped = false;
            } else {
                // 正常累积机制
                view.rotationAccum += rotationPoint;
                if (Math.abs(view.rotationAccum) > 5.0f) {
                    view.rotateBy(view.rotationAccum);
                    view.rotationAccum = 0f;
                    view.snapOffset = 0f; // 重置吸附偏移
                }
            }
        }
        view.postInvalidate();
    }

    /**
     * Paints in layers: the decorative path under the bitmap, the bitmap through imageMatrix, then
     * the dashed handle frame with its icons or the pressed outline, and last the alignment
     * guides. linePaint is shared by every style, so each branch sets its path effect, colour and
     * width before stroking.
     */
    @Override
    @SuppressLint("DrawAllocation")
    public final void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        if (borderItem != null) {
            switch (borderItem.type) {
                case BG:
                    if (borderItem.bgStyle == null) {
                        break;
                    }
                    linePaint.setPathEffect(null);
                    if (borderItem.bgStyle != null) {
                        linePaint.setColor(borderItem.bgStyle.color);
                        linePaint.setStrokeWidth(bgWidth);
                        canvas.drawPath(bgPath, linePaint);
                    }
                    break;
                case LINE:
                    if (borderItem.lineStyle == null) {
                        break;
                    }
                    // Dash length is lineWidth in dp and the gap is the same but capped at 20; a
                    // width of 10 gives 10 on and 10 off, and a width of 30 gives 30 on and 20
                    // off.
                    if (borderItem.lineStyle.dashed) {
                        int d = Math.min(lineWidth, 20);
                        linePaint.setPathEffect(new DashPathEffect(new float[]{DensityUtils.dpToPx(lineWidth), DensityUtils.dpToPx(d)}, 0));
                    } else {
                        linePaint.setPathEffect(null);
                    }
                    linePaint.setColor(borderItem.lineStyle.color);
                    linePaint.setStrokeWidth(lineWidth);
                    // Glow draws the blurred shadowPaint stroke first so the solid line lands on
                    // top of it.
                    if (borderItem.lineStyle.glow) {
                        shadowPaint.setStrokeWidth((float) lineWidth);
                        shadowPaint.setMaskFilter(new BlurMaskFilter((float) 30, BlurMaskFilter.Blur.OUTER));
                        shadowPaint.setShadowLayer((float) 30, 0.0f, 0.0f, Color.parseColor("#FF0000"));
                        canvas.drawPath(linePath, shadowPaint);
                    }
                    canvas.drawPath(linePath, linePaint);
                    break;
                // ALL strokes linePath twice: first in the background colour at bgWidth, then in
                // the line style at lineWidth over it; setBorderPathSize makes bgWidth 30 wider,
                // leaving a 15 px band on each side.
                case ALL:
                    if (borderItem.bgStyle != null) {
                        linePaint.setPathEffect(null);
                        linePaint.setColor(borderItem.bgStyle.color);
                        linePaint.setStrokeWidth(bgWidth);
                        canvas.drawPath(linePath, linePaint);
                    }
                    if (borderItem.lineStyle != null) {
                        if (borderItem.lineStyle.dashed) {
                            // Fixed 6 dp dashes and gaps with a 6 dp phase, whatever the width.
                            linePaint.setPathEffect(new DashPathEffect(new float[]{DensityUtils.dpToPx(6), DensityUtils.dpToPx(6)}, DensityUtils.dpToPx(6)));
                        } else {
                            linePaint.setPathEffect(null);
                        }
                        linePaint.setColor(borderItem.lineStyle.color);
                        linePaint.setStrokeWidth(lineWidth);
                        if (borderItem.lineStyle.glow) {
                            shadowPaint.setStrokeWidth((float) lineWidth);
                            shadowPaint.setMaskFilter(new BlurMaskFilter((float) 30, BlurMaskFilter.Blur.OUTER));
                            shadowPaint.setShadowLayer((float) 30, 0.0f, 0.0f, Color.parseColor("#FF0000"));
                            canvas.drawPath(linePath, shadowPaint);
                        }
                        canvas.drawPath(linePath, linePaint);
                    }
                    break;
            }
        }
        // Drawing a recycled bitmap throws, so it is skipped along with null.
        if (displayBitmap != null && !displayBitmap.isRecycled()) {
            // Forces anti-aliasing and bitmap filtering on this canvas so a rotated or scaled
            // bitmap is smoothed.
            canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
            canvas.drawBitmap(displayBitmap, imageMatrix, bitmapPaint);

        }
        // Rebuilt every frame from borderPoints so onDown hit-tests the frame as currently placed.
        updateSelectionPath();
        // Handles show only when the sticker is selected, edit entry is allowed and no scale or
        // rotate gesture is running.
        if (using && canEnterEditMode && !touching) {
            if (borderWrap) {
                // i advances by two per pass, the loop step plus the i++ below, visiting corners
                // at 0, 2, 4 and 6; the pass at 6 closes the frame back to corner 0.
                for (int i = 0; i < 7; i++) {
                    if (i == 6) {
                        canvas.drawLine(borderPoints[i], borderPoints[i + 1], borderPoints[0], borderPoints[1], borderPaint);
                        break;
                    } else {
                        canvas.drawLine(borderPoints[i], borderPoints[i + 1], borderPoints[i + 2], borderPoints[i + 3], borderPaint);
                    }
                    i++;
                }
                canvas.drawBitmap(mirrorIcon, borderPoints[0] - iconSize / 2f, borderPoints[1] - iconSize / 2f, bitmapPaint);
                canvas.drawBitmap(scaleIcon, borderPoints[4] - iconSize / 2f, borderPoints[5] - iconSize / 2f, bitmapPaint);
            } else {
                // Without photo wrapping, the frame traces the whole view, inset by half the
                // stroke so the full line width stays visible at the edges.
                float halfLine = borderPaint.getStrokeWidth() / 2;
                // Top
                canvas.drawLine(halfLine, halfLine, getMeasuredWidth() - halfLine, halfLine, borderPaint);
                // Right
                canvas.drawLine(getMeasuredWidth() - halfLine, halfLine, getMeasuredWidth() - halfLine, getMeasuredHeight() - halfLine, borderPaint);
                // Bottom
                canvas.drawLine(getMeasuredWidth() - halfLine, getMeasuredHeight() - halfLine, halfLine, getMeasuredHeight() - halfLine, borderPaint);
                // Left
                canvas.drawLine(halfLine, getMeasuredHeight() - halfLine, halfLine, halfLine, borderPaint);
            }
            // bounds keeps border corners 0 and 2 as last drawn.
            bounds.set(borderPoints[0], borderPoints[1], borderPoints[4], borderPoints[5]);
        }
        // During a scale or rotate gesture a solid outline replaces the dashed frame and icons.
        if (touching) {
            for (int i = 0; i < 7; i++) {
                if (i == 6) {
                    canvas.drawLine(borderPoints[i], borderPoints[i + 1], borderPoints[0], borderPoints[1], pressPaint);
                    break;
                } else {
                    canvas.drawLine(borderPoints[i], borderPoints[i + 1], borderPoints[i + 2], borderPoints[i + 3], pressPaint);
                }
                i++;
            }
            bounds.set(borderPoints[0], borderPoints[1], borderPoints[4], borderPoints[5]);
        }
        // Guides are shown only while a snapped state holds during a gesture.
        if (angleState != RotationAngle.ANGLE_NONE && touching) {
            switch (angleState) {
                case ANGLE_0:
                case ANGLE_180:
                    // Cross through the centre: the horizontal half-length is half the scaled
                    // width plus 60 and the vertical one half the scaled height plus 60. Example:
                    // width 200 at scale 1.5 gives 150 + 60 = 210 on each side.
                    canvas.drawLine(imagePoints[8] - getScaleValue() * imageWidth / 2 - 60, imagePoints[9], imagePoints[8] + getScaleValue() * imageWidth / 2 + 60, imagePoints[9], anglePaint);
                    canvas.drawLine(imagePoints[8], imagePoints[9] - getScaleValue() * imageHeight / 2 - 60, imagePoints[8], imagePoints[9] + getScaleValue() * imageHeight / 2 + 60, anglePaint);
                    break;
                case ANGLE_90:
                case ANGLE_270:
                    // At 90 and 270 the sticker lies on its side, so width and height swap in the
                    // guide lengths.
                    canvas.drawLine(imagePoints[8] - getScaleValue() * imageHeight / 2 - 60, imagePoints[9], imagePoints[8] + getScaleValue() * imageHeight / 2 + 60, imagePoints[9], anglePaint);
                    canvas.drawLine(imagePoints[8], imagePoints[9] - getScaleValue() * imageWidth / 2 - 60, imagePoints[8], imagePoints[9] + getScaleValue() * imageWidth / 2 + 60, anglePaint);
                    break;
            }
        }
    }

    /**
     * Dashed paint for the alignment guides, set up in the constructor.
     */
    public final Paint anglePaint;

    /**
     * Replaces the bitmap while keeping the current placement: points are rebuilt for the new size
     * and mapped through the existing matrices, and a new flipped copy is made for mirroring.
     */
    public void setBitmap(Bitmap bitmap) {
        this.imageHeight = (int) (bitmap.getHeight() * 1.0f / bitmap.getWidth() * imageWidth);
        this.imageWidth = bitmap.getWidth();
        this.imageHeight = bitmap.getHeight();
        this.displayBitmap = bitmap;
        this.originalBitmap = bitmap;
        initPoints();
        updateSelectionPath();
        imageMatrix.mapPoints(imagePoints, basePoints);
        borderMatrix.mapPoints(borderPoints, basePoints);
        pathMatrix.mapPoints(pathPoints, basePoints);
        Matrix matrix = new Matrix();
        matrix.postScale(-1, 1);
        //利用镜像矩阵生成左右镜像图片
        mirroredBitmap = Bitmap.createBitmap(displayBitmap, 0, 0, displayBitmap.getWidth(), displayBitmap.getHeight(), matrix, true);
        originalBitmap = displayBitmap;
        postInvalidate();
    }

    /**
     * Resets per-gesture state on lift or cancel before forwarding the event, so the detector's
     * callbacks for that event already see touching false and fresh angle and pinch baselines.
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final boolean onTouchEvent(MotionEvent event) {
        if (!enableTouch) {
            return super.onTouchEvent(event);
        }


        if (MotionEvent.ACTION_UP == event.getAction() || MotionEvent.ACTION_POINTER_UP == event.getAction() || MotionEvent.ACTION_CANCEL == event.getAction()) {
            touching = false;
            // A drag ends by restoring the selection from usingBeforeTouch.
            if (scrolled) {
                setUsing(usingBeforeTouch);
            }

            firstX = 0;
            firstY = 0;
            secondX = 0;
            secondY = 0;
            lastPinchDistance = 1000f;
            // startAngle restarts from corner 2's current angle about the centre, where the scale
            // handle sits, so the next one-finger rotate begins with a step near zero.
            startAngle = angleBetween(new Point((int) imagePoints[4], (int) imagePoints[5]), new Point((int) imagePoints[8], (int) imagePoints[9]));
        }
        // Every event, down included, reaches the detector, and onDown returns true so the view
        // keeps receiving the rest of the gesture.
        return gestureDetector.onTouchEvent(event);
    }

    /**
     * True while the sticker is selected; decides whether the handle frame is drawn.
     */
    public boolean using = true;
    /**
     * Set by any scroll in the current gesture and cleared on the next down.
     */
    public boolean scrolled = false;
    /**
     * Chooses between the frame on the sticker corners with icons (true) and a rectangle around
     * the whole view (false).
     */
    public boolean borderWrap = true;

    /**
     * Also sets the frame stroke back to 1.5 dp.
     */
    public void setBorderWrapPhoto(boolean boo) {
        borderWrap = boo;
        int width = SizeUtils.dp2px(1.5f);
        borderPaint.setStrokeWidth(width);
    }

    /**
     * Selection flag; the handles appear or vanish at the next draw.
     */
    public void setUsing(boolean boo) {
        using = boo;
        postInvalidate();
    }

    /**
     * Applies a new stroke width to the current style, and does nothing without a border item.
     * With ALL, the background band is 30 wider so it shows 15 px beyond each side of the line; a
     * width of 10 gives 40 and 10.
     */
    public void setBorderPathSize(int width) {
        if (borderItem == null) {
            return;
        }
        switch (borderItem.type) {
            case BG:
                bgWidth = width;
                break;
            case LINE:
                lineWidth = width;
                break;
            case ALL:
                bgWidth = width + 30;
                lineWidth = width;
                break;
        }
        postInvalidate();
    }

    /**
     * Current decorative style; null means no outline path is drawn.
     */
    public BorderItem borderItem;

    public void setIfCanEnterEditMode(boolean enter) {
        canEnterEditMode = enter;
    }

    /**
     * Read by resetLayout to choose the starting position.
     */
    public void setOriginal(boolean boo) {
        original = boo;
    }

    /**
     * Every listener call in this class checks for null, so leaving it unset is allowed.
     */
    public void setOnEditItemClickListener(EditItemListener listener) {
        editListener = listener;
    }

    /**
     * Used with offsetHeight as the target shift in centerPath and centerImage.
     */
    public void setOffsetWidth(float width) {
        this.offsetWidth = width;
    }

    public void setOffsetHeight(float height) {
        this.offsetHeight = height;
    }
}
