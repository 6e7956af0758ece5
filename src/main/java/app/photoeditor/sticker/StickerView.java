/*
 * An abstract Android view that shows one movable sticker and lets the user select, drag,
 * pinch-scale, rotate, mirror, copy, edit and delete it. A Matrix called transform maps the fixed
 * corner and center coordinates in originalPoints to screen coordinates in mappedPoints. onDraw
 * builds the outline, border, snap guides and handle icons from those points, and the touch hit
 * tests read them too. Touches pass through onTouchEvent to a GestureDetector whose listener picks
 * a TouchAction in onDown and acts on it in later callbacks; handleMultiTouch does the scaling,
 * rotation and angle snapping. Subclasses supply the content drawing, capability flags, lock state
 * and minimum scale. Either initialize or the copy constructor must run before drawing or touch
 * handling, because they create the paints, points, matrix, outline and detector.
 */
package app.photoeditor.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.Region;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;

import com.welvelix.photoeditor.components.sticker.StickerType;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

import tracking.EventTracker;

import androidx.core.content.ContextCompat;

import app.log2.Logger;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import app.assets.DensityUtils;

public abstract class StickerView extends View {
    public static final Logger logger = new Logger("Sticker");
    /**
     * The unflipped image. The mirror tap restores currentBitmap to this when it toggles back.
     */
    public Bitmap unmirroredBitmap;
    public Bitmap currentBitmap;
    /**
     * Built on the first mirror tap by flipping currentBitmap horizontally, then kept and reused
     * on later toggles.
     */
    public Bitmap mirroredBitmap;
    // True while the original (not flipped) bitmap is shown
    public boolean mirrored = true;
    /**
     * Value of using captured in onDown; after a scroll, onTouchEvent restores it on finger lift.
     */
    public boolean wasUsing = false;
    // Corners (0..7) and center (8, 9) of the sticker, untransformed and transformed
    public float[] originalPoints;
    /**
     * Recomputed from originalPoints whenever transform changes. Drawing, hit tests, clamping and
     * scale measurement all read these screen-space values rather than the matrix.
     */
    public float[] mappedPoints;
    /**
     * Holds the sticker's translation, scale and rotation together; getMatrix hands out this same
     * instance.
     */
    public Matrix transform;
    /**
     * Rebuilt from mappedPoints only in onDraw, so bounds and hit tests see the shape as of the
     * last draw.
     */
    public Path outline;
    /**
     * Selected state: the border, guides and handles are drawn only while this is true.
     */
    public boolean using = false;
    public StickerType stickerType = StickerType.NORMAL;
    /**
     * referenceAngle is the baseline for angle snapping, lastRotation is the previous angle of a
     * scale-handle drag, and pinchAngle is the previous angle between two fingers; the value 1000
     * means no previous angle has been recorded.
     */
    public float referenceAngle, pinchAngle, lastRotation, touchSlop;
    /**
     * Finger positions from the previous pinch frame, in local coordinates. When all are zero
     * (tested through their sum), onScroll records the starting positions before pinching.
     */
    public float pinchX1, pinchY1, pinchX0, pinchY0;
    public boolean scrolling;
    /**
     * True when a new snapOffset has been captured but not yet applied as a rotation.
     */
    public boolean snapPending = true;
    /**
     * Set while a scale or rotate gesture is in progress and cleared on finger lift; onDraw shows
     * snap guides only while it is set.
     */
    public boolean transformed = false;
    /**
     * Records whether the last onDown landed outside the outline; onTouchEvent returns its
     * negation.
     */
    public boolean outside = false;
    public GestureDetector gestureDetector;
    public StickerListener stickerListener;
    public Bitmap deleteIcon, mirrorIcon, scaleIcon, editIcon, copyIcon;
    /**
     * Reused on every draw so each handle icon is positioned without allocating a new matrix.
     */
    public Matrix deleteMatrix, mirrorMatrix, scaleMatrix, editMatrix, copyMatrix;
    public boolean editing = false;
    public float opacity = 1.0F;
    /**
     * snapOffset is the rotation still needed to reach the snap angle, and rotationAccumulator is
     * the rotation held back while snapped. iconSize is the delete icon's width, which sizes both
     * the drawn handles and the hit square.
     */
    public float snapOffset, rotationAccumulator, iconSize;
    public StickerAngle angleSnap = StickerAngle.ANGLE_NONE;
    /**
     * Raw list of the five handle icons; loadIcons adds only those not already present.
     */
    public final ArrayList iconBitmaps = new ArrayList<>();
    /**
     * viewWidth and viewHeight are the container size that moveBy clamps the center to. offsetLeft
     * and offsetTop are the initial translation that centers the sticker.
     */
    public int viewWidth, viewHeight, stickerWidth, stickerHeight, mode = 0, offsetLeft;
    public int offsetTop;
    /**
     * Container pan and zoom given by setScaleAndOffset; screenToLocal uses them to turn touch
     * positions into sticker-space positions.
     */
    public float offsetX = 0.0F, offsetY = 0.0F, scaleX = 1.0F, scaleY = 1.0F;
    /**
     * The smaller of scaleX and scaleY. Stroke widths, dash lengths and handle sizes are divided
     * by it so they keep a steady on-screen size.
     */
    public float fitScale = 1.0F;
    /**
     * Container edges set by layoutWithinBounds, from 0 to the new width and height.
     */
    public float boundLeft, boundTop, boundRight, boundBottom;
    public Paint bitmapPaint;
    public Paint borderPaint;
    public Paint dashPaint;
    public TouchAction touchAction = TouchAction.NONE;
    public static final int borderWidth;
    public static final float dashOn;
    public static final float dashOff;
    /**
     * Whether handle icons are drawn and can be hit. A tap or double tap on the image sets it;
     * deselecting or touching outside clears it.
     */
    public boolean handlesVisible = false;
    public final float baseScale = 0.6F;
    /**
     * A deferred selection change, run once by runPendingAction and then cleared.
     */
    public Runnable pendingRunnable;

    static {
        // Converted to pixels once, shared by every instance, and later rescaled per instance by
        // setScaleAndOffset.
        borderWidth = DensityUtils.dpToPx(2.0F);
        dashOn = DensityUtils.dpToPx(5.0F);
        dashOff = DensityUtils.dpToPx(3.0F);
    }

    public StickerView(Context context) {
        super(context);
    }

    /**
     * Builds an independent duplicate of an initialized sticker. The source must already have its
     * points, outline, paints and matrix, or the clones below fail. Fields not assigned here, such
     * as the listener, the selection flags, scaleX/scaleY/offsetX/offsetY and touchSlop, start
     * from their declared defaults.
     */
    public StickerView(StickerView source) {
        super(source.getContext());
        this.offsetLeft = source.offsetLeft;
        this.offsetTop = source.offsetTop;
        this.viewHeight = source.viewHeight;
        this.viewWidth = source.viewWidth;
        this.stickerHeight = source.stickerHeight;
        this.stickerWidth = source.stickerWidth;
        this.mirrored = source.mirrored;
        this.snapPending = source.snapPending;
        this.transformed = source.transformed;
        this.opacity = source.opacity;
        // Arrays, path, paints and matrix are made anew so that moving the copy leaves the source
        // untouched.
        this.originalPoints = source.originalPoints.clone();
        this.mappedPoints = source.mappedPoints.clone();
        this.lastRotation = source.lastRotation;
        this.pinchAngle = source.pinchAngle;
        this.referenceAngle = source.referenceAngle;
        this.snapOffset = source.snapOffset;
        this.rotationAccumulator = source.rotationAccumulator;
        this.boundLeft = source.boundLeft;
        this.boundTop = source.boundTop;
        this.boundRight = source.boundRight;
        this.boundBottom = source.boundBottom;
        this.outline = new Path(source.outline);
        this.bitmapPaint = new Paint(source.bitmapPaint);
        this.borderPaint = new Paint(source.borderPaint);
        this.dashPaint = new Paint(source.dashPaint);
        // A bitmap is carried over only if it exists and has not been recycled; otherwise the
        // copy's field stays null.
        if (source.unmirroredBitmap != null && !source.unmirroredBitmap.isRecycled()) {
            this.unmirroredBitmap = Bitmap.createBitmap(source.unmirroredBitmap);
        }
        if (source.currentBitmap != null && !source.currentBitmap.isRecycled()) {
            this.currentBitmap = Bitmap.createBitmap(source.currentBitmap);
        }
        if (source.mirroredBitmap != null && !source.mirroredBitmap.isRecycled()) {
            this.mirroredBitmap = Bitmap.createBitmap(source.mirroredBitmap);
        }
        this.transform = new Matrix(source.transform);
        this.angleSnap = source.angleSnap;
        this.fitScale = source.fitScale;
        // The copy needs its own detector bound to its own listener instance so gestures act on
        // the copy.
        this.gestureDetector = new GestureDetector(getContext(), new StickerGestureListener());
        loadIcons();
    }

    /**
     * bitmapPaint draws the handle icons with filtering, borderPaint draws the solid outline, and
     * dashPaint draws the snap guide lines. Their widths here are at unit zoom until
     * setScaleAndOffset rescales them.
     */
    public void initPaints() {
        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);
        bitmapPaint.setDither(true);
        bitmapPaint.setFilterBitmap(true);
        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setStrokeWidth((float) borderWidth);
        borderPaint.setColor(ContextCompat.getColor(getContext(), R.color.sticker_border));
        dashPaint = new Paint();
        dashPaint.setAntiAlias(true);
        dashPaint.setStrokeWidth((float) borderWidth);
        PathEffect effect = new DashPathEffect(new float[]{dashOn, dashOff}, 0.0F);
        dashPaint.setPathEffect(effect);
        dashPaint.setColor(ContextCompat.getColor(getContext(), R.color.bg_material));
    }

    /**
     * Fills pairs in the order x, y for corners 0 to 3 clockwise from the top-left, then the
     * center. A 200x100 sticker gives [0,0, 200,0, 200,100, 0,100, 100,50]. stickerWidth and
     * stickerHeight must already be set.
     */
    public final void initPoints() {
        float[] originalPoints = new float[]{
                0.0F,
                0.0F,
                (float) stickerWidth,
                0.0F,
                (float) stickerWidth,
                (float) stickerHeight,
                0.0F,
                (float) stickerHeight,
                (float) stickerWidth / 2.0F,
                (float) stickerHeight / 2.0F
        };
        this.originalPoints = originalPoints;
        this.mappedPoints = this.originalPoints.clone();
    }

    /**
     * Sets up a fresh sticker. The first int becomes viewWidth and the second viewHeight.
     * initContent runs before setViewSize and initPoints, both of which read stickerWidth and
     * stickerHeight, and initMatrix must come before the translation below.
     */
    public void initialize(int scaledRecreateSize, Context context, int stickerSize) {
        initPaints();
        initContent();
        setViewSize(scaledRecreateSize, stickerSize);
        loadIcons();
        initPoints();
        initMatrix();

        // Places the sticker at the centering offsets. For a 1000x800 view and a 200x100 sticker
        // the offsets are 400,350, so the corners map to (400,350) through (600,450) and the
        // center to (500,400).
        transform.postTranslate(this.offsetLeft, this.offsetTop);
        transform.mapPoints(this.mappedPoints, this.originalPoints);
        touchSlop = (float) ViewConfiguration.get(context).getScaledTouchSlop();
        outline = new Path();
        Point p1 = new Point(this.stickerWidth, 0);
        Point p2 = new Point(this.stickerWidth, this.stickerHeight);
        // The right edge from (w,0) to (w,h) gives deltaX 0 and a negative deltaY, so angleBetween
        // returns 0 for any positive height. That 0 is the unrotated baseline that snapping
        // compares against.
        referenceAngle = angleBetween(p1, p2);
        lastRotation = referenceAngle;
        // Sentinel meaning no pinch angle yet, so the first pinch frame produces zero rotation.
        pinchAngle = 1000.0F;
        gestureDetector = new GestureDetector(context, new StickerGestureListener());
    }

    /**
     * Rasterizes the five handle vectors for this context. It is called from both construction
     * paths, and the contains check keeps iconBitmaps free of repeats.
     */
    public final void loadIcons() {
        mirrorIcon = DensityUtils.drawableToBitmap(R.drawable.ic_vector_sticker_mirror, getContext());
        deleteIcon = DensityUtils.drawableToBitmap(R.drawable.ic_vector_sticker_delete, getContext());
        scaleIcon = DensityUtils.drawableToBitmap(R.drawable.ic_vector_sticker_scale, getContext());
        editIcon = DensityUtils.drawableToBitmap(R.drawable.ic_vector_sticker_edit, getContext());
        copyIcon = DensityUtils.drawableToBitmap(R.drawable.ic_vector_sticker_copy, getContext());
        // All handle offsets and the hit square use this single width.
        iconSize = deleteIcon.getWidth();
        Bitmap[] bitmaps = new Bitmap[]{mirrorIcon, deleteIcon, scaleIcon, editIcon, copyIcon};
        ArrayList list = new ArrayList();

        for (int i = 0; i < 5; ++i) {
            list.add(bitmaps[i]);
        }

        for (Bitmap bitmap : (ArrayList<Bitmap>) list) {
            if (!this.iconBitmaps.contains(bitmap)) {
                this.iconBitmaps.add(bitmap);
            }
        }
    }

    /**
     * Returns the live transform rather than a copy, so anything that changes the result moves the
     * sticker; mappedPoints only catches up when applyMatrix or rotateBy runs.
     */
    @Override
    public Matrix getMatrix() {
        return this.transform;
    }

    /**
     * Measures the current uniform scale as the ratio of the center-to-corner-0 distance after and
     * before the transform. Rotation and translation keep that length, so only scaling changes it.
     * For a 200x100 sticker the original half-diagonal is about 111.8; if it now measures 223.6,
     * the result is 2.
     */
    public float getScaleValue() {
        float origDx = originalPoints[8] - originalPoints[0];
        float origDy = originalPoints[9] - originalPoints[1];
        float prevDx = mappedPoints[8] - mappedPoints[0];
        float prevDy = mappedPoints[9] - mappedPoints[1];
        float origLenSq = origDy * origDy + origDx * origDx;
        return (float) Math.sqrt((prevDy * prevDy + prevDx * prevDx) / origLenSq);
    }

    /**
     * Axis-aligned bounds of the possibly rotated outline as built in the last onDraw; before the
     * first draw the path is empty.
     */
    public RectF getStickerBoundsRect() {
        RectF rect = new RectF();
        this.outline.computeBounds(rect, true);
        return rect;
    }

    public float getStickerOpacity() {
        return this.opacity;
    }

    public StickerType getStickerType() {
        return this.stickerType;
    }

    public void initMatrix() {
        transform = new Matrix();
    }

    public abstract void initContent();

    public abstract boolean isLocked();

    public abstract float getStickerScaleRatio();

    /**
     * Records the container size and recenters the offsets within it.
     */
    public void setViewSize(int scaledRecreateSize, int stickerSize) {
        this.viewWidth = scaledRecreateSize;
        this.viewHeight = stickerSize;
        this.centerOffsets(scaledRecreateSize, stickerSize);
    }

    /**
     * Each offset changes only when the container is larger than the sticker on that axis;
     * otherwise it keeps its earlier value. With integer division, a width of 1001 and a sticker
     * 200 wide gives (1001-200)/2 = 400.
     */
    public final void centerOffsets(int scaledRecreateSize, int stickerSize) {
        if (scaledRecreateSize > this.stickerWidth) {
            this.offsetLeft = (scaledRecreateSize - this.stickerWidth) / 2;
        }

        if (stickerSize > this.stickerHeight) {
            this.offsetTop = (stickerSize - this.stickerHeight) / 2;
        }

    }

    /**
     * Call after any change to transform so the points and the drawn frame follow; postInvalidate
     * schedules a redraw.
     */
    public final void applyMatrix() {
        this.transform.mapPoints(this.mappedPoints, this.originalPoints);
        postInvalidate();
    }

    /**
     * Draw order is content, then guide lines, then border, then handles, so the selection
     * decorations appear above the sticker image.
     */
    @Override
    public final void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        // The outline is rebuilt from mappedPoints on every draw and is what onDown and
        // getStickerBoundsRect later use.
        this.outline.reset();
        this.outline.moveTo(this.mappedPoints[0], this.mappedPoints[1]);
        this.outline.lineTo(this.mappedPoints[2], this.mappedPoints[3]);
        this.outline.lineTo(this.mappedPoints[4], this.mappedPoints[5]);
        this.outline.lineTo(this.mappedPoints[6], this.mappedPoints[7]);
        this.outline.lineTo(this.mappedPoints[0], this.mappedPoints[1]);
        this.drawContent(canvas, this.using);
        if (this.using) {
            // Dashed guide lines through the center while snapped to a right angle
            if (this.angleSnap != StickerAngle.ANGLE_NONE && this.transformed) {
                // Ordinals 1 and 3 are ANGLE_0 and ANGLE_180, where the sticker's width lies
                // horizontally. Ordinals 2 and 4 are the quarter turns, so width and height swap
                // axes. Each line spans the scaled half-size plus 60 on both sides of the center.
                switch (this.angleSnap.ordinal()) {
                    case 1:
                    case 3:
                        canvas.drawLine(this.mappedPoints[8] - (float) this.stickerWidth * this.getScaleValue() / 2.0F - 60.0F, this.mappedPoints[9], this.mappedPoints[8] + (float) this.stickerWidth * this.getScaleValue() / 2.0F + 60.0F, this.mappedPoints[9], this.dashPaint);
                        canvas.drawLine(this.mappedPoints[8], this.mappedPoints[9] - (float) this.stickerHeight * this.getScaleValue() / 2.0F - 60.0F, this.mappedPoints[8], this.mappedPoints[9] + (float) this.stickerHeight * this.getScaleValue() / 2.0F + 60.0F, this.dashPaint);
                        break;
                    case 2:
                    case 4:
                        canvas.drawLine(this.mappedPoints[8] - (float) this.stickerHeight * this.getScaleValue() / 2.0F - 60.0F, this.mappedPoints[9], this.mappedPoints[8] + (float) this.stickerHeight * this.getScaleValue() / 2.0F + 60.0F, this.mappedPoints[9], this.dashPaint);
                        canvas.drawLine(this.mappedPoints[8], this.mappedPoints[9] - (float) this.stickerWidth * this.getScaleValue() / 2.0F - 60.0F, this.mappedPoints[8], this.mappedPoints[9] + (float) this.stickerWidth * this.getScaleValue() / 2.0F + 60.0F, this.dashPaint);
                }
            }

            // The extra ++i makes i step 0, 2, 4, 6, so the loop draws edges 0-1, 1-2 and 2-3, and
            // at i == 6 it closes edge 3-0 and stops.
            for (int i = 0; i < 7; ++i) {
                if (i == 6) {
                    canvas.drawLine(this.mappedPoints[i], this.mappedPoints[i + 1], this.mappedPoints[0], this.mappedPoints[1], this.borderPaint);
                    break;
                }

                canvas.drawLine(this.mappedPoints[i], this.mappedPoints[i + 1], this.mappedPoints[i + 2], this.mappedPoints[i + 3], this.borderPaint);
                ++i;
            }


            // Handles are drawn only after an explicit tap or double tap, not just when the
            // sticker is selected.
            if (!this.handlesVisible) {
                return;
            }

            // Brush stickers show delete at corner 1, scale at corner 2, edit and copy both at
            // corner 3, and mirror at corner 0. These positions match the hit tests in onDown for
            // this type.
            if (this instanceof BrushStickerView) {
                // Handle scale is 1/fitScale rounded up to one decimal, for example fitScale 0.75
                // gives 1.333, which becomes 1.4, and fitScale 2 gives 0.5, so icons keep about
                // the same screen size at any zoom.
                float scale = BigDecimal.valueOf(1.0F / this.fitScale).setScale(1, RoundingMode.UP).floatValue();
                float offset = this.iconSize / 2.0F;
                if (this.canDelete()) {
                    if (this.deleteMatrix == null) {
                        this.deleteMatrix = new Matrix();
                    } else {
                        this.deleteMatrix.reset();
                    }

                    this.deleteMatrix.postScale(scale, scale);
                    // The translation subtracts half the scaled icon size so the icon is centered
                    // on its corner.
                    this.deleteMatrix.postTranslate(this.mappedPoints[2] - offset * scale, this.mappedPoints[3] - offset * scale);
                    canvas.drawBitmap(this.deleteIcon, this.deleteMatrix, this.bitmapPaint);
                }

                if (this.canScale()) {
                    if (this.scaleMatrix == null) {
                        this.scaleMatrix = new Matrix();
                    } else {
                        this.scaleMatrix.reset();
                    }

                    this.scaleMatrix.postScale(scale, scale);
                    this.scaleMatrix.postTranslate(this.mappedPoints[4] - offset * scale, this.mappedPoints[5] - offset * scale);
                    canvas.drawBitmap(this.scaleIcon, this.scaleMatrix, this.bitmapPaint);
                }

                if (this.canEdit()) {
                    if (this.editMatrix == null) {
                        this.editMatrix = new Matrix();
                    } else {
                        this.editMatrix.reset();
                    }

                    this.editMatrix.postScale(scale, scale);
                    this.editMatrix.postTranslate(this.mappedPoints[6] - offset * scale, this.mappedPoints[7] - offset * scale);
                    canvas.drawBitmap(this.editIcon, this.editMatrix, this.bitmapPaint);
                }

                if (this.canCopy()) {
                    if (this.copyMatrix == null) {
                        this.copyMatrix = new Matrix();
                    } else {
                        this.copyMatrix.reset();
                    }

                    this.copyMatrix.postScale(scale, scale);
                    this.copyMatrix.postTranslate(this.mappedPoints[6] - offset * scale, this.mappedPoints[7] - offset * scale);
                    canvas.drawBitmap(this.copyIcon, this.copyMatrix, this.bitmapPaint);
                }

                if (this.canMirror()) {
                    if (this.mirrorMatrix == null) {
                        this.mirrorMatrix = new Matrix();
                    } else {
                        this.mirrorMatrix.reset();
                    }

                    this.mirrorMatrix.postScale(scale, scale);
                    this.mirrorMatrix.postTranslate(this.mappedPoints[0] - offset * scale, this.mappedPoints[1] - offset * scale);
                    canvas.drawBitmap(this.mirrorIcon, this.mirrorMatrix, this.bitmapPaint);
                }
            } else {
                // Other stickers use the same scale rule but put copy at corner 0 instead of edit,
                // and they draw no mirror handle, matching the non-brush branch in onDown.
                float scale = BigDecimal.valueOf(1.0F / this.fitScale).setScale(1, RoundingMode.UP).floatValue();
                float offset = this.iconSize / 2.0F;
                if (this.canDelete()) {
                    if (this.deleteMatrix == null) {
                        this.deleteMatrix = new Matrix();
                    } else {
                        this.deleteMatrix.reset();
                    }

                    this.deleteMatrix.postScale(scale, scale);
                    this.deleteMatrix.postTranslate(this.mappedPoints[2] - offset * scale, this.mappedPoints[3] - offset * scale);
                    canvas.drawBitmap(this.deleteIcon, this.deleteMatrix, this.bitmapPaint);
                }

                if (this.canScale()) {
                    if (this.scaleMatrix == null) {
                        this.scaleMatrix = new Matrix();
                    } else {
                        this.scaleMatrix.reset();
                    }

                    this.scaleMatrix.postScale(scale, scale);
                    this.scaleMatrix.postTranslate(this.mappedPoints[4] - offset * scale, this.mappedPoints[5] - offset * scale);
                    canvas.drawBitmap(this.scaleIcon, this.scaleMatrix, this.bitmapPaint);
                }

                if (this.canEdit()) {
                    if (this.editMatrix == null) {
                        this.editMatrix = new Matrix();
                    } else {
                        this.editMatrix.reset();
                    }

                    this.editMatrix.postScale(scale, scale);
                    this.editMatrix.postTranslate(this.mappedPoints[6] - offset * scale, this.mappedPoints[7] - offset * scale);
                    canvas.drawBitmap(this.editIcon, this.editMatrix, this.bitmapPaint);
                }

                if (this.canCopy()) {
                    if (this.copyMatrix == null) {
                        this.copyMatrix = new Matrix();
                    } else {
                        this.copyMatrix.reset();
                    }

                    this.copyMatrix.postScale(scale, scale);
                    this.copyMatrix.postTranslate(this.mappedPoints[0] - offset * scale, this.mappedPoints[1] - offset * scale);
                    canvas.drawBitmap(this.copyIcon, this.copyMatrix, this.bitmapPaint);
                }
            }
        }
    }

    /**
     * The detector sees every event first. On ACTION_UP (1) or ACTION_POINTER_UP (6), gesture
     * state is reset, and lastRotation is re-read from the right edge so the next handle drag
     * starts from the current orientation. Returning false for a down that landed outside the
     * outline leaves the rest of that gesture to other views.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        this.gestureDetector.onTouchEvent(event);
        if (1 == event.getActionMasked() || 6 == event.getActionMasked()) {
            this.transformed = false;
            if (this.scrolling) {
                // A scroll has already run the deferred selection change, so the state from before
                // the touch is put back on lift.
                this.setUsing(this.wasUsing);
            }

            this.pinchX0 = 0.0F;
            this.pinchY0 = 0.0F;
            this.pinchX1 = 0.0F;
            this.pinchY1 = 0.0F;
            this.pinchAngle = 1000.0F;
            Point p1 = new Point((int) this.mappedPoints[2], (int) this.mappedPoints[3]);
            Point p2 = new Point((int) this.mappedPoints[4], (int) this.mappedPoints[5]);
            this.lastRotation = angleBetween(p1, p2);
            this.postInvalidate();
            // The analytics event fires on lift for scale-handle gestures on brush stickers only.
            if (this.touchAction == TouchAction.SCALE && this instanceof BrushStickerView) {
                EventTracker.getInstance().trackEvent("ACT_RotateStkr", null);
            }
        }
        return !this.outside;
    }

    /**
     * Gives the direction from p2 to p1 in degrees, measured clockwise from screen-up, in the
     * range -180 to 180. asin(deltaX/length) fixes the sideways component, and the sign of deltaY
     * picks the half-plane. Examples: p1 directly above gives 0, to the right gives 90, to the
     * left gives -90, and down-right at 45 degrees gives 180 - 45 = 135.
     */
    public static float angleBetween(Point p1, Point p2) {
        float deltaX = (float) p1.x - (float) p2.x;
        float deltaY = (float) p1.y - (float) p2.y;
        float deg = (float) (Math.asin(deltaX / Math.sqrt(deltaX * deltaX + deltaY * deltaY)) * 180.0D / Math.PI);
        // Coincident points give 0/0, and that case is reported as 0 degrees.
        if (Float.isNaN(deg)) {
            return 0.0F;
        } else if (deltaX >= 0.0F && deltaY <= 0.0F) {
            return deg;
        } else if (deltaX <= 0.0F && deltaY <= 0.0F) {
            return deg;
        } else if (deltaX <= 0.0F && deltaY >= 0.0F) {
            // In the lower-left quadrant deg is between -90 and 0, so -180 - deg maps it into -180
            // to -90.
            deg = -180.0F - deg;
            return deg;
        } else {
            return deltaX >= 0.0F && deltaY >= 0.0F ? 180.0F - deg : 0.0F;
        }
    }

    // Maps a touch point into sticker coordinates once the container is offset past the touch slop
    public final int[] screenToLocal(int x, int y) {
        // Positions pass through unchanged until the container's pan on either axis exceeds the
        // touch slop.
        if (!(Math.abs(this.offsetX) > this.touchSlop)
                && !(Math.abs(this.offsetY) > this.touchSlop)) {
            return new int[]{x, y};
        }

        // Both branches subtract the offset (adding |off| when off is negative is the same as
        // subtracting it), but only zoom above 1 on both axes also divides by the scale. For
        // example, offsetX 50, scaleX 2 and x 250 give (250-50)/2 = 100.
        if (this.scaleX > 1.0F && this.scaleY > 1.0F) {
            int offX = (int) this.offsetX;
            int offY = (int) this.offsetY;
            if ((float) offX > 0.0F) {
                x -= offX;
            } else {
                x += Math.abs(offX);
            }

            if ((float) offY > 0.0F) {
                y -= offY;
            } else {
                y += Math.abs(offY);
            }

            int localX = (int) Math.abs((float) x / this.scaleX);
            int localY = (int) Math.abs((float) y / this.scaleY);
            return new int[] {localX, localY};
        } else {
            int offX = (int) this.offsetX;
            int offY = (int) this.offsetY;
            if ((float) offX > 0.0F) {
                x -= offX;
            } else {
                x += Math.abs(offX);
            }

            if ((float) offY > 0.0F) {
                y -= offY;
            } else {
                y += Math.abs(offY);
            }
            return new int[]{x, y};
        }
    }

    /**
     * Applies a deferred selection change at most once; callers include onScroll, onDoubleTap,
     * onDown on an outside touch, onSingleTapConfirmed and onLongPress.
     */
    public final void runPendingAction() {
        if (this.pendingRunnable != null) {
            this.pendingRunnable.run();
            this.pendingRunnable = null;
        }
    }

    /**
     * Rotates about the current screen center and refreshes mappedPoints but does not invalidate;
     * handleMultiTouch posts the redraw.
     */
    public final void rotateBy(float angle) {
        this.transform.postRotate(angle, this.mappedPoints[8], this.mappedPoints[9]);
        this.transform.mapPoints(this.mappedPoints, this.originalPoints);
    }

    /**
     * Clamps the step so the center stays between 0 and viewWidth and between 0 and viewHeight;
     * the sticker's edges may still extend past the container. For example, center x 980,
     * viewWidth 1000 and dx 50 give dx 20.
     */
    public final void moveBy(float dx, float dy) {
        logger.debug("==> finger move");
        if (this.mappedPoints[8] + dx < 0.0F) {
            dx = -this.mappedPoints[8];
        } else if (this.mappedPoints[8] + dx > (float) this.viewWidth) {
            dx = (float) this.viewWidth - this.mappedPoints[8];
        }

        if (this.mappedPoints[9] + dy < 0.0F) {
            dy = -this.mappedPoints[9];
        } else if (this.mappedPoints[9] + dy > (float) this.viewHeight) {
            dy = (float) this.viewHeight - this.mappedPoints[9];
        }

        this.transform.postTranslate(dx, dy);
        this.applyMatrix();
    }

    public abstract boolean canDelete();

    public abstract boolean canMirror();

    public abstract boolean canScale();

    public abstract boolean canEdit();

    public abstract boolean canCopy();

    public abstract void drawContent(Canvas canvas, boolean isUsing);

    /**
     * Moves corner 0 to (x + anchorX, y + anchorY): the delta is that corner minus the target, and
     * it is applied negated. The result is still subject to moveBy's center clamp.
     */
    public final void moveAnchorTo(float x, float y, float anchorX, float anchorY) {
        float deltaX = this.mappedPoints[0] - x - anchorX;
        float deltaY = this.mappedPoints[1] - y - anchorY;
        this.moveBy(-deltaX, -deltaY);
    }

    public void setIsEdit(boolean flag) {
        this.editing = flag;
    }

    public void setOnStickerClickListener(StickerListener listener) {
        this.stickerListener = listener;
    }

    /**
     * Ignored unless the sticker is selected.
     */
    public void setStickerOpacity(float alpha) {
        if (this.using) {
            this.opacity = alpha;
            this.postInvalidate();
        }
    }

    /**
     * Deselecting also hides the handles, so the next selection shows only the border until a tap.
     */
    public void setUsing(boolean flag) {
        this.using = flag;
        if (!this.using) {
            this.handlesVisible = false;
        }

        this.postInvalidate();
    }

    /**
     * Replaces any earlier pending change, so only the latest one takes effect when
     * runPendingAction next runs.
     */
    public void setUsingDelay(boolean flag) {
        this.pendingRunnable = () -> setUsing(flag);
    }

    /**
     * Adopts a new container size and pulls the sticker back if its right or bottom bound now
     * falls outside it; left and top are not checked. For example, right 1100 in a 1000-wide
     * container moves it by -100. The bounds come from the last drawn outline, and moveBy's center
     * clamp still applies.
     */
    public final void layoutWithinBounds(int newWidth, int newHeight) {
        this.viewWidth = newWidth;
        this.viewHeight = newHeight;
        this.boundLeft = 0.0F;
        this.boundRight = (float) newWidth;
        this.boundTop = 0.0F;
        this.boundBottom = (float) newHeight;
        RectF rect = this.getStickerBoundsRect();
        float right = rect.right;
        if (right < this.boundLeft || right > this.boundRight) {
            float offsetX = (right < this.boundLeft ? this.boundLeft : this.boundRight) - right;
            logger.debug("==> auto horizontal layout,move: " + offsetX);
            this.moveBy(offsetX, 0.0F);
        }

        float bottom = rect.bottom;
        if (bottom < this.boundTop || bottom > this.boundBottom) {
            float offsetY = (bottom < this.boundTop ? this.boundTop : this.boundBottom) - bottom;
            logger.debug("==> auto vertical layout,move: " + offsetY);
            this.moveBy(0.0F, offsetY);
        }

        this.invalidate();
    }

    /**
     * borderPaint and dashPaint must already exist, so this needs initPaints to have run.
     */
    public final void setScaleAndOffset(float scaleX, float scaleY, float offsetX, float offsetY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.fitScale = Math.min(scaleX, scaleY);
        // Dividing by fitScale cancels the container zoom. A 4 px border at fitScale 2 becomes 2
        // units, which shows as 4 px on screen.
        this.borderPaint.setStrokeWidth((float) borderWidth / this.fitScale);
        this.dashPaint.setStrokeWidth((float) borderWidth / this.fitScale);
        PathEffect effect = new DashPathEffect(new float[]{dashOn / this.fitScale, dashOff / this.fitScale}, 0.0F);
        this.dashPaint.setPathEffect(effect);
    }

    /**
     * What the current gesture is acting on, chosen in onDown from the handle or area hit and read
     * by the later gesture callbacks.
     */
    public enum TouchAction {
        NONE,
        MIRROR,
        DELETE,
        SCALE,
        EDITOR,
        IMAGE,
        OUT,
        COPY
    }

    /**
     * The right angle the sticker is snapped to. onDraw's switch relies on these ordinals, 1
     * through 4 for ANGLE_0 to ANGLE_270.
     */
    public enum StickerAngle {
        ANGLE_NONE,
        ANGLE_0,
        ANGLE_90,
        ANGLE_180,
        ANGLE_270
    }

    public final class StickerGestureListener extends GestureDetector.SimpleOnGestureListener {
        /**
         * A drag runs the deferred selection change first, then moves, pinches or handle-scales
         * depending on what onDown hit. Nothing happens while isLocked is true.
         */
        @Override
        public final boolean onScroll(@NonNull MotionEvent e1, @NonNull MotionEvent e2, float distanceX, float distanceY) {
            StickerView.this.scrolling = true;
            StickerView.this.runPendingAction();
            switch (touchAction) {
                case MIRROR:
                case DELETE:
                case EDITOR:
                case COPY:
                case NONE:
                default:
                    break;
                // The scale handle responds to a single finger only.
                case SCALE:
                    if (e2.getPointerCount() > 1 || isLocked()) {
                        break;
                    }

                    handleMultiTouch(StickerView.this, e2);
                    break;
                case IMAGE:
                    if (isLocked()) {
                        break;
                    }

                    if (e2.getPointerCount() == 2) {
                        // On the first two-finger frame the previous-frame positions are still
                        // zero, so they are seeded with the current ones and that frame scales by
                        // 1.
                        if ((pinchX0 + pinchY0 + pinchX1 + pinchY1) == 0) {
                            int[] pt0 = screenToLocal((int) e2.getX(0), (int) e2.getY(0));
                            int[] pt1 = screenToLocal((int) e2.getX(1), (int) e2.getY(1));
                            pinchX0 = pt0[0];
                            pinchY0 = pt0[1];
                            pinchX1 = pt1[0];
                            pinchY1 = pt1[1];
                        }
                        handleMultiTouch(StickerView.this, e2);
                        // distanceX and distanceY are the previous position minus the current one
                        // in screen pixels. Negating them and dividing by the container zoom gives
                        // the movement in sticker space.
                        moveBy(-distanceX / scaleX, -distanceY / scaleY);
                        break;
                    } else if (e2.getPointerCount() == 1) {
                        moveBy(-distanceX / scaleX, -distanceY / scaleY);
                        break;
                    }
            }
            return true;
        }

        /**
         * A double tap on the image shows the handles at once and notifies the listener.
         */
        @Override
        public final boolean onDoubleTap(@NonNull MotionEvent e) {
            switch (touchAction) {
                case IMAGE:
                    runPendingAction();
                    handlesVisible = true;
                    postInvalidate();
                    if (stickerListener != null) {
                        stickerListener.onDoubleTap();
                    }
                default:
                    break;
            }
            return super.onDoubleTap(e);
        }

        /**
         * Returns true so the detector goes on to confirm single taps.
         */
        @Override
        public final boolean onSingleTapUp(@NonNull MotionEvent e) {
            return true;
        }

        /**
         * Chooses touchAction for the whole gesture. Handle corners are tested first, then the
         * exact rotated outline through a Region. Selection changes found here are deferred,
         * except for an outside touch, which applies its pending change right away.
         */
        @Override
        public final boolean onDown(MotionEvent e) {
            scrolling = false;
            // Saved so onTouchEvent can undo, after a scroll, a selection change made during the
            // gesture.
            wasUsing = using;

            int[] localPt = screenToLocal((int) e.getX(), (int) e.getY());
            int touchX = localPt[0];
            int touchY = localPt[1];
            float half = iconSize / 2.0F;
            // A square one icon wide, centered on the touch. While the handles are shown, a corner
            // inside it counts as a hit on that corner's handle, and corners are tested in order
            // 0, 2, 4, 6.
            RectF mirrorRect = new RectF(touchX - half, touchY - half, touchX + half, touchY + half);
            // An emptied RectF contains no point, so handle corners cannot be hit unless the
            // sticker is selected and its handles are shown.
            if (!using || !handlesVisible) {
                mirrorRect.setEmpty();
            }
            if (StickerView.this instanceof BrushStickerView) {
                if (mirrorRect.contains(mappedPoints[0], mappedPoints[1])) {
                    touchAction = TouchAction.MIRROR;
                } else if (mirrorRect.contains(mappedPoints[2], mappedPoints[3])) {
                    touchAction = TouchAction.DELETE;
                } else if (mirrorRect.contains(mappedPoints[4], mappedPoints[5])) {
                    touchAction = TouchAction.SCALE;
                    pinchAngle = 1000.0F;
                    lastRotation = angleBetween(new Point((int) mappedPoints[2], (int) mappedPoints[3]),
                            new Point((int) mappedPoints[4], (int) mappedPoints[5]));
                } else if (mirrorRect.contains(mappedPoints[6], mappedPoints[7])) {
                    // If the sticker allows neither edit nor copy, touchAction keeps its value
                    // from the previous gesture.
                    if (canEdit()) {
                        touchAction = TouchAction.EDITOR;
                    } else if (canCopy()) {
                        touchAction = TouchAction.COPY;
                    }
                } else {
                    Region region = new Region();
                    boolean touchAreaValid = true;
                    RectF rectBounds = getStickerBoundsRect();
                    Region rectRegion = new Region((int) rectBounds.left, (int) rectBounds.top,
                            (int) rectBounds.right, (int) rectBounds.bottom);
                    // The outline is turned into a Region clipped to its bounding box, so the test
                    // follows the rotated shape rather than its axis-aligned box.
                    if (!region.setPath(outline, rectRegion) || !region.contains(touchX, touchY)) {
                        touchAreaValid = false;
                    }
                    if (touchAreaValid) {
                        if (outside) {
                            outside = false;
                        }
                        // Selection waits for the next scroll, tap or long press rather than
                        // happening on the down event.
                        if (!using) {
                            setUsingDelay(true);
                        }
                        touchAction = TouchAction.IMAGE;
                    } else {
                        if (!outside) {
                            outside = true;
                        }
                        // Deselection is queued here and then run by runPendingAction in the OUT
                        // block below.
                        if (using) {
                            setUsingDelay(false);
                        }
                        touchAction = TouchAction.OUT;
                    }
                }
            } else if (mirrorRect.contains(mappedPoints[0], mappedPoints[1])) {
                // For stickers that are not brush stickers, corner 0 is copy and corner 3 is only
                // edit; handle hits skip the can-checks, which onSingleTapConfirmed applies.
                touchAction = TouchAction.COPY;
            } else if (mirrorRect.contains(mappedPoints[2], mappedPoints[3])) {
                touchAction = TouchAction.DELETE;
            } else if (mirrorRect.contains(mappedPoints[4], mappedPoints[5])) {
                touchAction = TouchAction.SCALE;
                pinchAngle = 1000.0F;
                lastRotation = angleBetween(new Point((int) mappedPoints[2], (int) mappedPoints[3]),
                        new Point((int) mappedPoints[4], (int) mappedPoints[5]));
            } else if (mirrorRect.contains(mappedPoints[6], mappedPoints[7])) {
                if (canEdit()) {
                    touchAction = TouchAction.EDITOR;
                }
            } else {
                Region region = new Region();
                boolean touchAreaValid = true;
                RectF rectBounds = getStickerBoundsRect();
                Region rectRegion = new Region((int) rectBounds.left, (int) rectBounds.top, (int) rectBounds.right, (int) rectBounds.bottom);
                if (!region.setPath(outline, rectRegion) || !region.contains(touchX, touchY)) {
                    touchAreaValid = false;
                }

                if (touchAreaValid) {
                    if (outside) {
                        outside = false;
                    }

                    if (!using) {
                        setUsingDelay(true);
                    }

                    touchAction = TouchAction.IMAGE;
                } else {
                    if (!outside) {
                        outside = true;
                    }

                    if (using) {
                        setUsingDelay(false);
                    }

                    touchAction = TouchAction.OUT;
                }
            }

            // Touching the image raises this view above its siblings; an outside touch hides the
            // handles and reports a touch-up.
            if (touchAction == TouchAction.IMAGE) {
                bringToFront();
                if (stickerListener != null) {
                    stickerListener.onUsing();
                }
                invalidate();
            } else if (touchAction == TouchAction.OUT) {
                handlesVisible = false;
                runPendingAction();
                if (stickerListener != null) {
                    stickerListener.onTouchUp();
                }
            }
            return true;
        }

        /**
         * The pending selection change runs first, so tapping an unselected sticker selects it
         * before the action below.
         */
        @Override
        public final boolean onSingleTapConfirmed(@NonNull MotionEvent e) {
            runPendingAction();
            switch (touchAction) {
                case MIRROR:
                    if (canMirror()) {
                        if (mirrored) {
                            // The flipped bitmap is built from the region 0,0 to
                            // stickerWidth,stickerHeight of currentBitmap, which must be at least
                            // that large.
                            if (mirroredBitmap == null && currentBitmap != null) {
                                Matrix flipMatrix = new Matrix();
                                flipMatrix.postScale(-1.0F, 1.0F);
                                mirroredBitmap = Bitmap.createBitmap(currentBitmap, 0, 0,
                                        stickerWidth, stickerHeight, flipMatrix, true);
                            }
                            currentBitmap = mirroredBitmap;
                        } else {
                            currentBitmap = unmirroredBitmap;
                        }

                        // Toggles the flag so the next tap swaps the bitmap back; applyMatrix
                        // triggers the redraw.
                        mirrored = !mirrored;
                        applyMatrix();
                        if (StickerView.this instanceof BrushStickerView) {
                            EventTracker.getInstance().trackEvent(
                                    "ACT_ClickMirrorStkr",
                                    null
                            );
                        }
                    }
                    break;
                case DELETE:
                    if (canDelete()) {
                        // Only hides the view; what happens next is up to the listener's onDelete.
                        setVisibility(GONE);
                        if (stickerListener != null) {
                            stickerListener.onDelete();
                        }
                    }
                    break;
                case EDITOR:
                    if (canEdit()) {
                        if (stickerListener != null) {
                            stickerListener.onEdit();
                        }
                    }
                    break;
                case COPY:
                    if (canCopy()) {
                        if (stickerListener != null) {
                            stickerListener.onCopy();
                        }
                    }
                    break;
                case IMAGE:
                    // A confirmed tap on the image is what turns the handles on.
                    handlesVisible = true;
                    if (stickerListener != null) {
                        stickerListener.onSelected();
                    }
                    break;
                case NONE:
                case SCALE:
                case OUT:
                default:
                    break;
            }
            return true;
        }

        /**
         * A long press on the image applies the pending selection and reports it, unless a scroll
         * has happened during this gesture.
         */
        @Override
        public final void onLongPress(@NonNull MotionEvent e) {
            if (touchAction == TouchAction.IMAGE) {
                runPendingAction();
                if (!scrolling && stickerListener != null) {
                    stickerListener.onSelected();
                }
            }
        }
    }

    // Scales and rotates the sticker from a pinch (two pointers) or the scale handle (one pointer)
    public static void handleMultiTouch(StickerView view, MotionEvent event) {
        // The new* variables hold the previous positions (stored pinch points, or corner 2 and
        // corner 0), and the old* variables hold the current ones.
        float newX0;
        float newY0;
        float newX1;
        float newY1;
        float oldX0;
        float oldY0;
        float oldX1;
        float oldY1;
        if (event.getPointerCount() == 2) {
            newX0 = view.pinchX0;
            newY0 = view.pinchY0;
            newX1 = view.pinchX1;
            newY1 = view.pinchY1;
            int[] pt0 = view.screenToLocal((int) event.getX(0), (int) event.getY(0));
            oldX0 = pt0[0];
            oldY0 = pt0[1];
            int[] pt1 = view.screenToLocal((int) event.getX(1), (int) event.getY(1));
            oldX1 = pt1[0];
            oldY1 = pt1[1];
        } else {
            // With one finger, corner 0 is the fixed end: the previous length is the corner 0 to
            // corner 2 diagonal, and the current length runs from corner 0 to the finger. A 200
            // diagonal with the finger 220 away gives a factor of 1.1.
            newX0 = view.mappedPoints[4];
            newY0 = view.mappedPoints[5];
            oldX0 = view.mappedPoints[0];
            oldY0 = view.mappedPoints[1];
            int[] pt = view.screenToLocal((int) event.getX(), (int) event.getY());
            oldX1 = pt[0];
            oldY1 = pt[1];
            newX1 = oldX0;
            newY1 = oldY0;
        }

        float deltaX1 = newX0 - newX1;
        float deltaY1 = newY0 - newY1;
        float dist1 = (float) Math.sqrt(deltaX1 * deltaX1 + deltaY1 * deltaY1);
        float deltaX2 = oldX0 - oldX1;
        float deltaY2 = oldY0 - oldY1;
        float dist2 = (float) Math.sqrt(deltaX2 * deltaX2 + deltaY2 * deltaY2);
        // The factor is the current finger distance over the previous one, so values above 1
        // enlarge the sticker.
        float scale = dist2 / dist1;
        float scaleValue = view.getScaleValue();
        float stickerScaleRatio = view.getStickerScaleRatio();
        // Shrinking is allowed while the current scale is above the subclass ratio and the factor
        // lies between that ratio and 1. Growing is allowed while the scale is under 5 and the
        // factor lies between 1 and 2.5. The limit is checked before the step, so 4.9 × 1.1 = 5.39
        // still passes.
        if (scaleValue > stickerScaleRatio && scale < 1.0F
                && scale > stickerScaleRatio
                || scaleValue < 5.0F && scale > 1.0F && scale < 2.5F) {
            view.transform.postScale(scale, scale, view.mappedPoints[8], view.mappedPoints[9]);
            view.applyMatrix();
            // Pinch baselines move only when a step is applied, so rejected steps are measured
            // against the last applied positions.
            if (event.getPointerCount() == 2) {
                view.pinchX0 = oldX0;
                view.pinchY0 = oldY0;
                view.pinchX1 = oldX1;
                view.pinchY1 = oldY1;
            }
        }

        // The listener is notified on every call, whether or not the scale changed.
        if (view.stickerListener != null) {
            view.stickerListener.onZoom();
        }

        view.transformed = true;
        float angle;
        // Rotation is the change in finger angle since the last frame. For a pinch it is the angle
        // between the two fingers. For the handle it is the angle from corner 1 to the finger,
        // compared with lastRotation.
        if (event.getPointerCount() == 2) {
            int[] pt0 = view.screenToLocal((int) event.getX(0), (int) event.getY(0));
            int[] pt1 = view.screenToLocal((int) event.getX(1), (int) event.getY(1));
            Point p0 = new Point(pt0[0], pt0[1]);
            Point p1 = new Point(pt1[0], pt1[1]);
            float currentAngle = angleBetween(p0, p1);
            // On the first pinch frame the sentinel is replaced by the current angle, giving a
            // zero change.
            if (view.pinchAngle == 1000.0F) {
                view.pinchAngle = currentAngle;
            }

            angle = currentAngle - view.pinchAngle;
            view.pinchAngle = currentAngle;
        } else {
            int[] pt = view.screenToLocal((int) event.getX(), (int) event.getY());
            Point p2 = new Point((int) view.mappedPoints[2], (int) view.mappedPoints[3]);
            Point p3 = new Point(pt[0], pt[1]);
            float currentAngle = angleBetween(p2, p3);
            angle = currentAngle - view.lastRotation;
            view.lastRotation = currentAngle;
        }

        // Snap to 0/90/180/270 degrees when the sticker edge comes within 5 degrees
        Point stickerDiagStart = new Point((int) view.mappedPoints[2], (int) view.mappedPoints[3]);
        Point stickerDiagEnd = new Point((int) view.mappedPoints[4], (int) view.mappedPoints[5]);
        // This uses the same right-edge direction that produced referenceAngle, so an unrotated
        // sticker measures 0 here.
        float stickerAngle = angleBetween(stickerDiagStart, stickerDiagEnd);
        if (Math.abs(view.referenceAngle - 0.0F - stickerAngle) < 5.0F) {
            // The offset is captured only when none is held, in effect on entering a snap zone.
            // Reference 0 and a sticker angle of -3 give snapOffset 3 and mark it pending.
            if (Math.abs(view.snapOffset) <= 0.01F) {
                view.snapPending = true;
                view.snapOffset = view.referenceAngle - 0.0F - stickerAngle;
            }

            view.angleSnap = StickerAngle.ANGLE_0;
        } else if (Math.abs(view.referenceAngle - 90.0F - stickerAngle) < 5.0F) {
            if (Math.abs(view.snapOffset) <= 0.01F) {
                view.snapPending = true;
                view.snapOffset = view.referenceAngle - 90.0F - stickerAngle;
            }

            view.angleSnap = StickerAngle.ANGLE_90;
        } else if (Math.abs(stickerAngle - (view.referenceAngle + 90.0F)) < 5.0F) {
            if (Math.abs(view.snapOffset) <= 0.01F) {
                view.snapPending = true;
                view.snapOffset = view.referenceAngle + 90.0F - stickerAngle;
            }

            view.angleSnap = StickerAngle.ANGLE_90;
        } else if (Math.abs(view.referenceAngle - 180.0F - stickerAngle) < 5.0F) {
            if (Math.abs(view.snapOffset) <= 0.01F) {
                view.snapPending = true;
                view.snapOffset = view.referenceAngle - 180.0F - stickerAngle;
            }

            view.angleSnap = StickerAngle.ANGLE_180;
        } else if (Math.abs(stickerAngle - (view.referenceAngle + 180.0F)) < 5.0F) {
            if (Math.abs(view.snapOffset) <= 0.01F) {
                view.snapPending = true;
                view.snapOffset = view.referenceAngle + 180.0F - stickerAngle;
            }

            view.angleSnap = StickerAngle.ANGLE_180;
        } else if (Math.abs(view.referenceAngle - 270.0F - stickerAngle) < 5.0F) {
            if (Math.abs(view.snapOffset) <= 0.01F) {
                view.snapPending = true;
                view.snapOffset = view.referenceAngle - 270.0F - stickerAngle;
            }

            view.angleSnap = StickerAngle.ANGLE_270;
        } else {
            // Outside every zone the offset is cleared, so the next zone entry captures a fresh
            // one.
            view.snapOffset = 0.0F;
            view.angleSnap = StickerAngle.ANGLE_NONE;
        }

        // Free rotation applies the finger's change directly; on entering a zone the captured
        // offset is applied once in a single rotateBy.
        if (view.angleSnap == StickerAngle.ANGLE_NONE) {
            view.rotateBy(angle);
        } else if (view.snapPending && Math.abs(view.snapOffset) > 0.01F) {
            view.rotateBy(view.snapOffset);
            view.snapPending = false;
        } else {
            // While snapped, rotation is held back until more than 5 degrees accumulate
            view.rotationAccumulator += angle;
            // For example, steps of 2 degrees accumulate 2, 4, 6; at 6 the sticker turns 6 degrees
            // at once and the offset is cleared for recapture.
            if (Math.abs(view.rotationAccumulator) > 5.0F) {
                view.rotateBy(view.rotationAccumulator);
                view.rotationAccumulator = 0.0F;
                view.snapOffset = 0.0F;
            }
        }

        // rotateBy and the scale step only update points, so the redraw is scheduled here.
        view.postInvalidate();
    }
}
