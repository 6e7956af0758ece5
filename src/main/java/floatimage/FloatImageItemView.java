/*
 * Shows one movable image layered over a photo canvas and lets the user drag, pinch-scale, rotate,
 * mirror, delete, select and erase it. The image is drawn through mSrcMatrix, and a border with
 * corner icons is drawn through mBorderMatrix. Every transform is applied to both matrices in the
 * same way, then re-mapped into mPoints and mBorderPoints, which drawing and hit-testing read. In
 * erase mode onTouchEvent records freehand strokes itself. Otherwise GestureListener.onDown picks
 * a ClickType, onScroll applies the drag or pinch, and onSingleTapConfirmed performs the tap
 * action through the listener, PhotoCanvasView and EditToolBarActivity. setScaleAndOffset must
 * reflect the parent's zoom and pan, because touch mapping and line widths depend on it.
 */
package floatimage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.Pair;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.activity.i_2;
import androidx.activity.result.c_2;
import androidx.appcompat.widget.v0_2;

import org.greenrobot.eventbus.EventBus;
import util.CollectionUtils2;
import androidx.core.content.ContextCompat;
import com.google.android.play.core.assetpacks.l1_2;
import com.ironsource.bx_2;
import com.welvelix.photoeditor.main.business.source.ResourceInfo;
import com.welvelix.photoeditor.main.model.MainItemType;
import com.welvelix.photoeditor.main.ui.activity.EditToolBarActivity;
import com.welvelix.photoeditor.main.ui.activity.EditToolBarActivity.EditToolBarCallback;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.adjust.AdjustToolBarView;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.adjust.AdjustType;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.filter.FilterData;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.filter.bean.FilterItemInfo;

import app.event.banner.EraserHistoryEvent;
import app.event.banner.FilterGroupState;
import app.filter.FilterEditState;
import app.log2.Logger;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;
import app.purchase.ProStatusChecker;
import tracking.EventTracker;
import unlock.UnlockManager;
import app.assets.DensityUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * The only constructor takes an index, a bitmap, offsets and a scale, so the view is built in code
 * rather than inflated; the annotation silences lint about the missing standard view constructors.
 */
@SuppressLint("ViewConstructor")
public final class FloatImageItemView extends View {
    public static final Logger LOG = new Logger("FloatImageItemView");
    /**
     * These pixel sizes come from dp and are divided by mMinScale in setScaleAndOffset, so borders
     * and dashes keep a steady on-screen thickness when the parent zooms this view.
     */
    public static final int STROKE_WIDTH = DensityUtils.dpToPx(2F);
    public static final float DASH_ON = DensityUtils.dpToPx(5F);
    public static final float DASH_OFF = DensityUtils.dpToPx(3F);

    /**
     * Selected state; border, guides and icons are drawn only while this is true and mCanEnterEdit
     * also holds.
     */
    public boolean mUsing = false;
    /**
     * Set in onDown when the touch misses the image polygon and cleared when it hits; onTouchEvent
     * returns its negation, so touches outside the image are not consumed.
     */
    public boolean mOutside = false;
    /**
     * When false, non-erase touches go to the default View handling and the gesture detector is
     * skipped.
     */
    public boolean mTouchEnabled = true;
    /**
     * Starts true while mOriginBitmap is shown; a mirror tap while true switches to the flipped
     * copy and sets it false, and a tap while false switches back.
     */
    public boolean mMirrored = true;
    public boolean mCanEnterEdit = true;
    /**
     * True from the first onFingerMove until an up event; the dashed alignment guides are drawn
     * only while it is true.
     */
    public boolean mGesturing;

    /**
     * Marks a freshly computed snap offset as still to be applied; onFingerMove applies it once,
     * then clears this.
     */
    public boolean mSnapPending = true;
    /**
     * Set by onScroll and cleared by onDown; on an up event a scrolled gesture restores the
     * selection state saved in mWasUsing.
     */
    public boolean mScrolling = false;
    public boolean mWasUsing = false;
    /**
     * Corner icons are drawn only when this is true; an image tap sets it, and an outside tap or
     * deselection clears it.
     */
    public boolean mShowControls = false;

    /**
     * The bitmap actually drawn, which is either mOriginBitmap or mFlippedBitmap.
     */
    public Bitmap mBitmap;
    /**
     * Serves two roles: it draws the bitmap with the opacity alpha, and with a CLEAR xfermode it
     * draws eraser strokes.
     */
    public final Paint mClearPaint;

    public Paint mCirclePaint = new Paint();

    /**
     * The initial translation, applied after the initial scale in mInitMatrix.
     */
    public final int mLeftOffset;
    public final int mTopOffset;

    public final Bitmap mDeleteIcon;
    public final Bitmap mMirrorIcon;
    public final Bitmap mScaleIcon;
    /**
     * Created on the first mirror tap and cached; applyAdjust drops it so it is rebuilt from the
     * new bitmap.
     */
    public Bitmap mFlippedBitmap;
    public final Paint mIconPaint;
    /**
     * Taken from the delete icon's width; used for the square touch target in onDown and to centre
     * icons on corners in onDraw.
     */
    public final int mIconSize;
    /**
     * These three matrices are created once and reset on every draw, so they are not reallocated
     * each frame.
     */
    public Matrix mMirrorMatrix;
    public Matrix mDeleteMatrix;
    public Matrix mScaleMatrix;

    /**
     * The solid paint draws the selection border, and the dashed paint draws the alignment guides
     * shown while a snapped rotation is in progress.
     */
    public final Paint mBorderPaint;
    public final Paint mDashPaint;

    /**
     * Layout shared by all three arrays, as x,y pairs: top-left (0,1), top-right (2,3),
     * bottom-right (4,5), bottom-left (6,7), centre (8,9); the origin values are in bitmap-sized
     * units from mWidth and mHeight.
     */
    public float[] mOriginPoints;             // 图片中心与四角点坐标
    public float[] mPoints;                   // 变换之后的点
    public float[] mBorderPoints;             // 矩形边框4个按钮的中心

    public final int mIndex;               // Index of this floating image view
    public int mWidth;                     // Original width of mBitmap
    /**
     * mWidth and mHeight define mOriginPoints and the guide lengths; applyAdjust changes them when
     * the image is rotated, replaced or cropped.
     */
    public int mHeight;
    public final Matrix mInitMatrix;           // 初始变换矩阵 (始终不变)
    public Matrix mSrcMatrix;            // 图片变换矩阵
    public Matrix mBorderMatrix;         // 边框变换矩阵
    /**
     * The rotation still needed to land exactly on the detected snap orientation; a magnitude of
     * 0.01 or less counts as no offset, which lets a new one be captured.
     */
    public float mSnapOffset;
    /**
     * Rotation deltas collected while snapped; they are not applied until their total passes 5
     * degrees, so the image holds the snapped angle against small finger movements.
     */
    public float mAccumRotation;
    /**
     * Always cast to FloatItemSelection where it is used, to reach the owning PhotoCanvasView and
     * this item's index.
     */
    public FloatItemCallback mListener;
    /**
     * Chosen by hit-testing in onDown, then read by onScroll and onSingleTapConfirmed to decide
     * what the gesture does.
     */
    public ClickType mClickType = ClickType.IMAGE;
    /**
     * toLocalPoint compares the parent offsets with this value to decide whether to undo the
     * offset and scale.
     */
    public final float mTouchSlop;
    public final GestureDetector mGestureDetector;
    /**
     * translate keeps the image centre within 0..mCanvasWidth and 0..mCanvasHeight.
     */
    public int mCanvasWidth;
    public int mCanvasHeight;

    /**
     * The snapped orientation detected by onFingerMove; ANGLE_NONE means the rotation is free.
     */
    public RotateAngle mAngle = RotateAngle.ANGLE_NONE;
    /**
     * The previous one-finger reference angle; onFingerMove subtracts it from the new angle to get
     * a delta, then stores the new angle here.
     */
    public float mStartAngle;
    /**
     * The bottom-right corner's angle around the centre when the image is unrotated; it is the
     * baseline for snap detection.
     */
    public float mInitialAngle;

    /**
     * In onFingerMove this holds the previous two-finger angle in degrees, and 1000 marks that no
     * previous sample exists yet; up events and the scale-icon touch reset it to 1000.
     */
    public float mStartDistance;
    /**
     * The last recorded local positions of the first and second pointer, used by scaleByPinch; all
     * four being zero tells onScroll that none are recorded yet.
     */
    public float mStartX1;
    public float mStartY1;
    public float mStartX2;
    public float mStartY2;

    /**
     * The clip rectangle in canvas coordinates; all zeros means no clipping.
     */
    public float mClipLeft;
    public float mClipTop;
    public float mClipRight;
    public float mClipBottom;
    /**
     * A fraction from 0 to 1 that is multiplied into the paint alpha in onDraw.
     */
    public float mOpacity = 1f;

    /**
     * A deferred setUsing call stored by onDown; it is run and cleared at the next scroll or
     * confirmed tap, or at once on an outside tap.
     */
    public Runnable mDelayedTask;
    /**
     * The unflipped, fitted bitmap; mirroring toggles between this and mFlippedBitmap.
     */
    public Bitmap mOriginBitmap;

    /**
     * Sets up the paints and icons, then places the image with mInitMatrix: first scaled by scale,
     * then shifted by the offsets. For example, with scale 0.5, offsets (100, 50) and a 400×300
     * bitmap, the centre (200, 150) maps to (200, 125).
     */
    public FloatImageItemView(Context context, int index, Bitmap bitmap, int leftOffset, int topOffset,
                              float scale) {
        super(context);
        mIndex = index;
        mWidth = bitmap.getWidth();
        mHeight = bitmap.getHeight();
        // At this point mWidth and mHeight equal the bitmap's size, so fitBitmap scales by exactly
        // 1 and returns a same-size copy.
        mBitmap = mOriginBitmap = fitBitmap(bitmap);

        mClearPaint = new Paint();
        mClearPaint.setStyle(Paint.Style.STROKE);
        mClearPaint.setStrokeJoin(Paint.Join.ROUND);
        mClearPaint.setStrokeCap(Paint.Cap.ROUND);
        mClearPaint.setAntiAlias(true);
        mClearPaint.setDither(true);
        mClearPaint.setFilterBitmap(true);

        // Replaces the Paint made in the field initializer; it draws the eraser-size preview
        // circle.
        mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCirclePaint.setStyle(Paint.Style.STROKE);
        mCirclePaint.setColor(Color.WHITE);
        mCirclePaint.setStrokeJoin(Paint.Join.ROUND);
        mCirclePaint.setStrokeCap(Paint.Cap.ROUND);
        mCirclePaint.setStrokeWidth(STROKE_WIDTH);
        mCirclePaint.setAntiAlias(true);
        mCirclePaint.setDither(true);

        mIconPaint = new Paint();
        mIconPaint.setAntiAlias(true);
        mIconPaint.setDither(true);
        mIconPaint.setFilterBitmap(true); // drawBitmap使用此方法抗锯齿效果才会好

        mBorderPaint = new Paint();
        mBorderPaint.setAntiAlias(true);
        mBorderPaint.setStrokeWidth(STROKE_WIDTH);
        mBorderPaint.setColor(ContextCompat.getColor(getContext(), R.color.poster_border));
        mDashPaint = new Paint();
        mDashPaint.setAntiAlias(true);
        mDashPaint.setStrokeWidth(STROKE_WIDTH);
        // The dash pattern starts at its unscaled lengths; setScaleAndOffset rebuilds it for the
        // parent zoom.
        mDashPaint.setPathEffect(new DashPathEffect(new float[]{DASH_ON, DASH_OFF}, 0));
        mDashPaint.setColor(ContextCompat.getColor(getContext(), R.color.bg_material));

        mLeftOffset = leftOffset;
        mTopOffset = topOffset;

        mDeleteIcon = DensityUtils.drawableToBitmap(R.drawable.ic_vector_poster_delete, getContext());
        mMirrorIcon = DensityUtils.drawableToBitmap(R.drawable.ic_vector_poster_mirror, getContext());
        mScaleIcon = DensityUtils.drawableToBitmap(R.drawable.ic_vector_poster_scale, getContext());
        DensityUtils.drawableToBitmap(R.drawable.ic_vector_poster_edit, getContext());
        DensityUtils.drawableToBitmap(R.drawable.ic_vector_poster_enlarge, getContext());
        DensityUtils.drawableToBitmap(R.drawable.ic_vector_poster_move, getContext());
        // All three icons come from vector drawables of the same kind, and the delete icon's width
        // sets the shared icon size.
        mIconSize = mDeleteIcon.getWidth();

        // Must run before the mapPoints calls below, because it allocates the three point arrays
        // they write into.
        initPoints();
        mInitMatrix = new Matrix();
        mInitMatrix.postScale(scale, scale);
        mSrcMatrix = new Matrix();
        mSrcMatrix.postScale(scale, scale);
        mBorderMatrix = new Matrix();
        mBorderMatrix.postScale(scale, scale);
        mInitMatrix.postTranslate(mLeftOffset, mTopOffset);
        mInitMatrix.mapPoints(mPoints, mOriginPoints);
        mInitMatrix.mapPoints(mBorderPoints, mOriginPoints);
        // The source and border matrices become separate copies of the initial matrix, so later
        // post-operations on them leave mInitMatrix unchanged.
        mSrcMatrix = new Matrix(mInitMatrix);
        mBorderMatrix = new Matrix(mInitMatrix);
        mErasePath = new Path();
        mStickerPath = new Path();

        ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
        mTouchSlop = viewConfiguration.getScaledTouchSlop();
        // The bottom-right corner seen from the centre. For a 400×300 bitmap, diffX = 200 and
        // diffY = 150, asin(200/250) ≈ 53.13, and because diffY > 0 the result becomes 180 − 53.13
        // = 126.87.
        mStartAngle = angleBetween(new Point(mWidth, mHeight), new Point(mWidth / 2, mHeight / 2));
        mInitialAngle = mStartAngle;
        // 1000 is the "no previous two-finger angle" marker tested in onFingerMove.
        mStartDistance = 1000f;
        mGestureDetector = new GestureDetector(context, new GestureListener());

        // A zero rotation leaves both matrices unchanged, but it re-maps mPoints and mBorderPoints
        // through the now-final matrices.
        rotate(0F);
        postInvalidate();
    }

    /**
     * Scales the bitmap so it covers mWidth×mHeight while keeping its aspect ratio, using the
     * larger of the two ratios and truncating to whole pixels. For example, with mWidth×mHeight =
     * 400×300 and an 800×500 bitmap, the ratios are 0.5 and 0.6, so the result is 480×300.
     */
    public final Bitmap fitBitmap(Bitmap bitmap) {
        int srcW = bitmap.getWidth();
        int srcH = bitmap.getHeight();
        float wScale = mWidth * 1.0f / srcW;
        float hScale = mHeight * 1.0f / srcH;
        float scale = Math.max(wScale, hScale);
        return Bitmap.createScaledBitmap(bitmap, (int) (srcW * scale), (int) (srcH * scale), true);
    }

    /**
     * Rebuilds the origin rectangle from the current mWidth and mHeight; the clones give the
     * transformed arrays their own storage, so mapPoints never overwrites the origin values.
     */
    public final void initPoints() {
        mOriginPoints = new float[]{0F, 0F, mWidth, 0F, mWidth, mHeight, 0F, mHeight, mWidth / 2F, mHeight / 2F};
        mPoints = mOriginPoints.clone();
        mBorderPoints = mOriginPoints.clone();
    }

    /**
     * Only the centre point is clamped, so up to half of the image can leave the canvas. For
     * example, with the centre at x = 980, a canvas width of 1000 and dx = 50, dx becomes 20. Both
     * matrices get the same shift, which keeps the border aligned with the image.
     */
    public final void translate(float dx, float dy) {
        if (mPoints[8] + dx < 0) {
            dx = 0 - mPoints[8];
        } else if (mPoints[8] + dx > mCanvasWidth) {
            dx = mCanvasWidth - mPoints[8];
        }
        if (mPoints[9] + dy < 0) {
            dy = 0 - mPoints[9];
        } else if (mPoints[9] + dy > mCanvasHeight) {
            dy = mCanvasHeight - mPoints[9];
        }
        mSrcMatrix.postTranslate(dx, dy);
        mSrcMatrix.mapPoints(mPoints, mOriginPoints);
        mBorderMatrix.postTranslate(dx, dy);
        mBorderMatrix.mapPoints(mBorderPoints, mOriginPoints);
        postInvalidate();
    }


    /**
     * Returns the direction from b to a in degrees, measured clockwise from screen-up, in the
     * range −180 to 180. Straight up gives 0, right gives 90, left gives −90, below gives −180,
     * and below-left gives −180 − (−45) = −135.
     */
    public static float angleBetween(Point a, Point b) {
        float diffX = a.x - b.x;
        float diffY = a.y - b.y;
        float angle = (float) (Math.asin(diffX / Math.sqrt(diffY * diffY + diffX * diffX)) * 180 / Math.PI);
        // When the two points coincide the ratio is 0/0, so asin yields NaN and the angle is
        // treated as 0.
        if (Float.isNaN(angle)) {
            angle = 0f;
        } else if (!(diffX >= 0 && diffY <= 0) && !(diffX <= 0 && diffY <= 0)) {
            angle = (diffX <= 0 ? -180 : 180) - angle;
        }
        return angle;
    }

    /**
     * Scales the image first, then rotates it by the change in angle since the last event. With
     * two pointers the angle is that of pointer 0 seen from pointer 1; with one pointer it is that
     * of the top-right corner seen from the finger. The rotation then snaps near 0, 90, 180 or 270
     * degrees.
     */
    public static void onFingerMove(FloatImageItemView self, MotionEvent event) {
        float[] points = self.mPoints;
        Matrix srcMatrix = self.mSrcMatrix;
        self.scaleByPinch(event, points, srcMatrix);
        self.mGesturing = true;

        float currentAngle;
        if (event.getPointerCount() == 2) {
            int[] localPoint0 = self.toLocalPoint((int) event.getX(0), (int) event.getY(0));
            int[] localPoint1 = self.toLocalPoint((int) event.getX(1), (int) event.getY(1));
            currentAngle = angleBetween(new Point(localPoint0[0], localPoint0[1]), new Point(localPoint1[0], localPoint1[1]));

            // On the first two-finger sample the previous angle is set to the current one, so the
            // first delta is 0 instead of a jump from the marker value.
            if (self.mStartDistance == 1000) {
                self.mStartDistance = currentAngle;
            }
            float rotation = currentAngle - self.mStartDistance;
            self.mStartDistance = currentAngle;
            currentAngle = rotation;
        } else {
            float imgPosX = points[2];
            float imgPosY = points[3];
            int[] localPoint = self.toLocalPoint((int) event.getX(), (int) event.getY());
            float newAngle = angleBetween(new Point((int) imgPosX, (int) imgPosY), new Point(localPoint[0], localPoint[1]));
            float rotation = newAngle - self.mStartAngle;
            self.mStartAngle = newAngle;
            currentAngle = rotation;
        }


        // Measured in the same way as mInitialAngle, so the gap between the two reflects how far
        // the image has turned since it was unrotated.
        float midAngle = angleBetween(new Point((int) points[4], (int) points[5]), new Point((int) points[8], (int) points[9]));
        // rectify
        if (c_2.c(self.mInitialAngle, 0F, midAngle) < 5F) {
            if (Math.abs(self.mSnapOffset) <= 0.01F) {
                self.mSnapPending = true;
                self.mSnapOffset = self.mInitialAngle - 0F - midAngle;
            }
            self.mAngle = RotateAngle.ANGLE_0;
        } else if (c_2.c(self.mInitialAngle, 90F, midAngle) < 5F) {
            if (Math.abs(self.mSnapOffset) <= 0.01F) {
                self.mSnapPending = true;
                self.mSnapOffset = self.mInitialAngle - 90F - midAngle;
            }
            self.mAngle = RotateAngle.ANGLE_90;
        } else if (c_2.c(self.mInitialAngle, 180F, midAngle) < 5F) {
            if (Math.abs(self.mSnapOffset) <= 0.01F) {
                self.mSnapPending = true;
                self.mSnapOffset = self.mInitialAngle - 180F - midAngle;
            }
            self.mAngle = RotateAngle.ANGLE_180;
        } else if (c_2.c(self.mInitialAngle, 270F, midAngle) < 5F) {
            if (Math.abs(self.mSnapOffset) <= 0.01F) {
                self.mSnapPending = true;
                self.mSnapOffset = self.mInitialAngle - 270F - midAngle;
            }
            self.mAngle = RotateAngle.ANGLE_270;
        } else {
            // Leaving every snap zone clears the offset, so entering a zone again captures a fresh
            // one.
            self.mSnapOffset = 0F;
            self.mAngle = RotateAngle.ANGLE_NONE;
        }

        // Free rotation follows the finger directly. A new snap applies its offset once. While
        // snapped, deltas build up until they pass 5 degrees: for example, three moves of 2
        // degrees total 6, which rotates by 6 and clears the offset.
        if (self.mAngle == RotateAngle.ANGLE_NONE) {
            self.rotate(currentAngle);
        } else if (self.mSnapPending && Math.abs(self.mSnapOffset) > 0.01F) {
            self.rotate(self.mSnapOffset);
            self.mSnapPending = false;
        } else {
            self.mAccumRotation += currentAngle;
            if (Math.abs(self.mAccumRotation) > 5F) {
                self.rotate(self.mAccumRotation);
                self.mAccumRotation = 0F;
                self.mSnapOffset = 0F;
            }
        }
        self.postInvalidate();
    }

    /**
     * Each matrix turns about its own current centre; since both matrices change in step, those
     * centres coincide. Callers trigger the redraw themselves.
     */
    public final void rotate(float angle) {
        mSrcMatrix.postRotate(angle, mPoints[8], mPoints[9]);
        mSrcMatrix.mapPoints(mPoints, mOriginPoints);
        mBorderMatrix.postRotate(angle, mBorderPoints[8], mBorderPoints[9]);
        mBorderMatrix.mapPoints(mBorderPoints, mOriginPoints);
    }

    @SuppressLint("DrawAllocation")
    @Override
    public final void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        // The border polygon is rebuilt on every draw; onDown's hit test reads this path, so it
        // reflects the most recent frame.
        mStickerPath.reset();
        mStickerPath.moveTo(mBorderPoints[0], mBorderPoints[1]);
        mStickerPath.lineTo(mBorderPoints[2], mBorderPoints[3]);
        mStickerPath.lineTo(mBorderPoints[4], mBorderPoints[5]);
        mStickerPath.lineTo(mBorderPoints[6], mBorderPoints[7]);
        mStickerPath.lineTo(mBorderPoints[0], mBorderPoints[1]);

        // Turns the opacity fraction into a paint alpha; for example, 0.5 becomes 127.
        mClearPaint.setAlpha((int) (255F * mOpacity));
        // Drawing into a separate layer means the CLEAR strokes below erase only this image's
        // pixels and not the content beneath it; restoreToCount then composites the result.
        final int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);

        // Clipping applies only when at least one horizontal edge and at least one vertical edge
        // are non-zero; because it is set inside the layer, restoreToCount removes it again.
        if (mClipLeft != 0 || mClipRight != 0) {
            if (mClipTop != 0 || mClipBottom != 0) {
                canvas.clipRect(mClipLeft, mClipTop, mClipRight, mClipBottom);
            }
        }

        canvas.drawBitmap(mBitmap, mSrcMatrix, mClearPaint);
        mClearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // Saved strokes are stored in image coordinates and mapped through the current mSrcMatrix,
        // so erasures follow the image as it moves, scales and rotates. Their widths are divided
        // by the parent zoom only, not by the image scale.
        for (Pair<Path, Integer> erasePath : mEraseHistory) {
            mClearPaint.setStrokeWidth(erasePath.second / mMinScale);
            Path viewPath = new Path();
            erasePath.first.transform(mSrcMatrix, viewPath);
            canvas.drawPath(viewPath, mClearPaint);
        }
        // The stroke in progress is already in view coordinates, so it is drawn without any
        // transform.
        mClearPaint.setStrokeWidth(mEraseWidth / mMinScale);
        if (!mErasePath.isEmpty()) {
            canvas.drawPath(mErasePath, mClearPaint);
        }
        // The xfermode must be cleared, or the next frame's drawBitmap would erase instead of
        // paint.
        mClearPaint.setXfermode(null);
        mClearPaint.setColor(Color.TRANSPARENT);
        canvas.restoreToCount(layer);

        // The alpha returns to full here; the next frame overwrites it again from mOpacity.
        mClearPaint.setAlpha(0xFF);
        if (mUsing && mCanEnterEdit) {
            // Guides appear only during an active gesture that is currently snapped.
            if (mAngle != RotateAngle.ANGLE_NONE && mGesturing) {
                switch (mAngle) {
                    // At 0 or 180 degrees the image's width lies horizontally, so each guide spans
                    // half the scaled size plus 60 on each side. For example, a width of 400 at
                    // scale 0.5 gives a horizontal line from cx − 160 to cx + 160.
                    case ANGLE_0:
                    case ANGLE_180:
                        canvas.drawLine(
                                mPoints[8] - mWidth * getScaleValue() / 2 - 60, mPoints[9],
                                mPoints[8] + mWidth * getScaleValue() / 2 + 60, mPoints[9],
                                mDashPaint);
                        canvas.drawLine(
                                mPoints[8], mPoints[9] - mHeight * getScaleValue() / 2 - 60,
                                mPoints[8], mPoints[9] + mHeight * getScaleValue() / 2 + 60,
                                mDashPaint);
                        break;
                    // At 90 or 270 degrees width and height trade axes, so the guide lengths swap.
                    case ANGLE_90:
                    case ANGLE_270:
                        canvas.drawLine(
                                mPoints[8] - mHeight * getScaleValue() / 2 - 60, mPoints[9],
                                mPoints[8] + mHeight * getScaleValue() / 2 + 60, mPoints[9],
                                mDashPaint);
                        canvas.drawLine(
                                mPoints[8], mPoints[9] - mWidth * getScaleValue() / 2 - 60,
                                mPoints[8], mPoints[9] + mWidth * getScaleValue() / 2 + 60,
                                mDashPaint);
                        break;
                }
            }

            // Visits corners 0, 2, 4 and 6; the last pass joins the bottom-left corner back to the
            // top-left one to close the border.
            for (int i = 0; i < 7; i += 2) {
                if (i == 6) {
                    canvas.drawLine(mBorderPoints[i], mBorderPoints[i + 1],
                            mBorderPoints[0], mBorderPoints[1], mBorderPaint);
                    break;
                }
                canvas.drawLine(mBorderPoints[i], mBorderPoints[i + 1],
                        mBorderPoints[i + 2], mBorderPoints[i + 3], mBorderPaint);
            }

            // Icons are hidden in erase mode so they do not sit under the eraser.
            if (mShowControls && !mEraseMode) {
                final float half = mIconSize / 2f;
                // Icons are scaled by the inverse of the parent zoom, rounded up to one decimal.
                // For example, mMinScale 3 gives 0.333, which becomes 0.4; mMinScale 0.5 gives
                // 2.0.
                float scale = BigDecimal.valueOf(1f / mMinScale).setScale(1, RoundingMode.UP).floatValue();
                // 左上角镜像
                if (mMirrorMatrix == null) {
                    mMirrorMatrix = new Matrix();
                } else {
                    mMirrorMatrix.reset();
                }
                mMirrorMatrix.postScale(scale, scale);
                // Shifting by half the scaled icon size centres the icon on its corner.
                mMirrorMatrix.postTranslate(mBorderPoints[0] - half * scale, mBorderPoints[1] - half * scale);
                canvas.drawBitmap(mMirrorIcon, mMirrorMatrix, mIconPaint);
                // 右上角删除
                if (mDeleteMatrix == null) {
                    mDeleteMatrix = new Matrix();
                } else {
                    mDeleteMatrix.reset();
                }
                mDeleteMatrix.postScale(scale, scale);
                mDeleteMatrix.postTranslate(mBorderPoints[2] - half * scale, mBorderPoints[3] - half * scale);
                canvas.drawBitmap(mDeleteIcon, mDeleteMatrix, mIconPaint);
                // 右下角缩放
                if (mScaleMatrix == null) {
                    mScaleMatrix = new Matrix();
                } else {
                    mScaleMatrix.reset();
                }
                mScaleMatrix.postScale(scale, scale);
                mScaleMatrix.postTranslate(mBorderPoints[4] - half * scale, mBorderPoints[5] - half * scale);
                canvas.drawBitmap(mScaleIcon, mScaleMatrix, mIconPaint);
            }
        }
        // A preview of the eraser size, drawn at the view centre with diameter mEraseWidth.
        if (mDrawCircle) {
            canvas.drawCircle(getWidth() / 2F, getHeight() / 2F, mEraseWidth / 2F, mCirclePaint);
        }
    }

    /**
     * destDow is the squared distance from the transformed centre to the transformed top-left
     * corner. The result is the square root of destDow divided by srcDow, where srcDow comes from
     * c_2.d over the untransformed centre and top-left values.
     */
    public float getScaleValue() {
        float srcDow = c_2.d(mOriginPoints[9], mOriginPoints[1], mOriginPoints[9] - mOriginPoints[1],
                (mOriginPoints[8] - mOriginPoints[0]) * (mOriginPoints[8] - mOriginPoints[0]));
        float destDow = (mPoints[8] - mPoints[0]) * (mPoints[8] - mPoints[0])
                + (mPoints[9] - mPoints[1]) * (mPoints[9] - mPoints[1]);
        return (float) Math.sqrt(destDow / srcDow);
    }

    /**
     * Returns the axis-aligned bounds of the border polygon from the most recent onDraw, computed
     * exactly rather than from control points.
     */
    public RectF getStickerBoundsRect() {
        RectF rectF = new RectF();
        mStickerPath.computeBounds(rectF, true);
        return rectF;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (mEraseMode) {
            final int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN: {
                    int[] localPoint = toLocalPoint((int) event.getX(), (int) event.getY());
                    // The stroke starts at the touch point converted to view-local coordinates,
                    // which also seeds the previous point for smoothing.
                    mErasePath.moveTo(localPoint[0], localPoint[1]);
                    mLastX = localPoint[0];
                    mLastY = localPoint[1];
                    return true;
                }
                case MotionEvent.ACTION_UP: {
                    // The stroke is kept only if its path area overlaps the image quad, which is
                    // itself clipped to the view bounds. A stroke that misses the image entirely
                    // is discarded.
                    Region task1Region = new Region(0, 0, getMeasuredWidth(), getMeasuredHeight());
                    Region task2Region = new Region();
                    // 图片区域
                    Path task1Path = new Path();
                    task1Path.moveTo(mPoints[0], mPoints[1]);
                    task1Path.lineTo(mPoints[2], mPoints[3]);
                    task1Path.lineTo(mPoints[4], mPoints[5]);
                    task1Path.lineTo(mPoints[6], mPoints[7]);
                    task1Path.lineTo(mPoints[0], mPoints[1]);
                    // 当前path区域
                    task2Region.setPath(task1Path, task1Region);
                    task2Region.setPath(mErasePath, task2Region);
                    if (!task2Region.isEmpty()) {
                        // The stroke is stored through the inverse of mSrcMatrix, in image
                        // coordinates, together with the width in effect now, so it replays
                        // correctly after later transforms.
                        Matrix inverse = new Matrix();
                        mSrcMatrix.invert(inverse);
                        Path imagePath = new Path(mErasePath);
                        imagePath.transform(inverse);
                        mEraseHistory.addLast(new Pair<>(imagePath, mEraseWidth));
                        EventBus.getDefault().post(new EraserHistoryEvent(CollectionUtils2.isEmpty(mEraseHistory)));
                    }
                    // The stroke in progress is cleared whether or not it was saved.
                    mErasePath.reset();
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    int[] localPoint = toLocalPoint((int) event.getX(), (int) event.getY());
                    // Smooths the stroke by using the previous point as the control point and the
                    // midpoint as the end. For example, from (10, 10) to (20, 30), the curve ends
                    // at (15, 20).
                    mErasePath.quadTo(
                            mLastX, mLastY, (mLastX + localPoint[0]) / 2,
                            (mLastY + localPoint[1]) / 2);
                    mLastX = localPoint[0];
                    mLastY = localPoint[1];
                    break;
                }
            }
            postInvalidate();
            return true;
        }

        if (!mTouchEnabled) {
            return super.onTouchEvent(event);
        }

        // The detector must see the event before the up handling below, so that onScroll and the
        // tap callbacks run against state that has not yet been reset.
        mGestureDetector.onTouchEvent(event);

        switch (event.getAction()) {
            // getAction is unmasked here, so these two constants match only lifts of the first or
            // second pointer, alongside the final up.
            case MotionEvent.ACTION_POINTER_2_UP:
            case MotionEvent.ACTION_POINTER_1_UP:
            case MotionEvent.ACTION_UP:

                mGesturing = false;
                // The deferred setUsing may have run during the scroll; this restores the
                // selection state saved at onDown.
                if (mScrolling) {
                    setUsing(mWasUsing);
                }
                // 初始化初始坐标
                mStartX1 = 0;
                mStartY1 = 0;
                mStartX2 = 0;
                mStartY2 = 0;
                mStartDistance = 1000F;
                // 重置初始角度
                mStartAngle = angleBetween(new Point((int) mPoints[4], (int) mPoints[5]),
                        new Point((int) mPoints[8], (int) mPoints[9]));
                postInvalidate();
                break;
        }

        // 点击在图片外时不消费事件
        return !mOutside;
    }

    /**
     * Scales the image about its centre by the ratio of a new distance to an old one. With two
     * pointers these are the distances between the previous and the current pointer positions;
     * with one pointer they are the bottom-right-to-top-left diagonal and the distance from the
     * top-left corner to the finger. The two-pointer anchors must already be recorded, which
     * onScroll ensures.
     */
    public final void scaleByPinch(MotionEvent event, float[] points, Matrix matrix) {
        float mLen;
        float mLenEnd;
        float dx1;
        float dy1;
        float dx2;
        float dy2;
        float newDx1;
        float newDy1;
        float newDx2;
        float newDy2;

        if (event.getPointerCount() == 2) {
            // 旧坐标
            dx1 = mStartX2;
            dy1 = mStartY2;
            dx2 = mStartX1;
            dy2 = mStartY1;
            // 最新坐标
            int[] localPoint0 = toLocalPoint((int) event.getX(0), (int) event.getY(0));
            newDx1 = localPoint0[0];
            newDy1 = localPoint0[1];
            int[] localPoint1 = toLocalPoint((int) event.getX(1), (int) event.getY(1));
            newDx2 = localPoint1[0];
            newDy2 = localPoint1[1];
        } else {
            dx1 = points[4];
            dy1 = points[5];
            dx2 = points[0];
            dy2 = points[1];
            int[] localPoint = toLocalPoint((int) event.getX(), (int) event.getY());
            newDx2 = localPoint[0];
            newDy2 = localPoint[1];
            newDx1 = dx2;
            newDy1 = dy2;
        }

        // 旧状态两对角点之间距离
        mLen = (float) Math.sqrt(i_2.b(dy1, dy2, (dx1 - dx2) * (dx1 - dx2)));
        // 最新两对角点之间距离
        mLenEnd = (float) Math.sqrt(i_2.b(newDy2, newDy1, (newDx2 - newDx1) * (newDx2 - newDx1)));
        // For example, an old distance of 200 and a new one of 220 give a scale of 1.1.
        float scale = mLenEnd / mLen;
        // Below a scale of 0.15 only shrinking is refused, so the image can still grow back.
        if (getScaleValue() < 0.15F && scale < 1F) {
            return;
        }
        matrix.postScale(scale, scale, points[8], points[9]);
        matrix.mapPoints(points, mOriginPoints);

        // mBorderMatrix is scaled on every call as well as the matrix passed in, which keeps the
        // border in step when the passed matrix is mSrcMatrix.
        mBorderMatrix.postScale(scale, scale, points[8], points[9]);
        mBorderMatrix.mapPoints(mBorderPoints, mOriginPoints);

        // Only the two-pointer anchors are saved; the one-pointer case measures from the live
        // corners each time.
        if (event.getPointerCount() == 2) {
            mStartX1 = newDx1;
            mStartY1 = newDy1;
            mStartX2 = newDx2;
            mStartY2 = newDy2;
        }

        postInvalidate();
    }

    /**
     * Converts a touch on the zoomed or panned parent into this view's coordinates. It subtracts
     * the offset and divides by the scale only when both scales exceed 1, and shifts alone
     * otherwise. For example, with offset (100, −40) and scale 2, (300, 200) becomes ((300 −
     * 100)/2, (200 + 40)/2) = (100, 120). Offsets within the touch slop are ignored, and the scale
     * is ignored with them.
     */
    public final int[] toLocalPoint(int x, int y) {
        if (Math.abs(mOffsetX) > mTouchSlop || Math.abs(mOffsetY) > mTouchSlop) {
            if (mScaleX > 1 && mScaleY > 1) {
                int offsetDeltaX = mOffsetX > 0 ? x - (int) mOffsetX : x + Math.abs((int) mOffsetX);
                int offsetDeltaY = mOffsetY > 0 ? y - (int) mOffsetY : y + Math.abs((int) mOffsetY);
                int oriX = (int) Math.abs(offsetDeltaX / mScaleX);
                int oriY = (int) Math.abs(offsetDeltaY / mScaleY);
                return new int[]{oriX, oriY};
            } else {
                int oriX = mOffsetX > 0 ? x - (int) mOffsetX : Math.abs((int) mOffsetX) + x;
                int oriY = mOffsetY > 0 ? y - (int) mOffsetY : y + Math.abs((int) mOffsetY);
                return new int[]{oriX, oriY};
            }
        } else {
            return new int[]{x, y};
        }
    }

    /**
     * The snap states set by onFingerMove; ANGLE_NONE means not snapped.
     */
    public enum RotateAngle {ANGLE_NONE, ANGLE_0, ANGLE_90, ANGLE_180, ANGLE_270}

    /**
     * The targets onDown can pick for a touch; onScroll and onSingleTapConfirmed switch on them.
     */
    public enum ClickType {
        MIRROR, DELETE, SCALE, EDIT, IMAGE, OUT,
        SCALE_BORDER, MOVE_BORDER
    }


    /**
     * Records the parent's zoom and pan for toLocalPoint. The smaller scale divides every line
     * width and the dash lengths, so they look the same on screen. For example, at scale 2 a 6 px
     * stroke becomes 3 px and shows as 6 px. The scales must be non-zero.
     */
    public final void setScaleAndOffset(float scaleX, float scaleY, float offsetX, float offsetY) {
        this.mScaleX = scaleX;
        this.mScaleY = scaleY;
        this.mOffsetX = offsetX;
        this.mOffsetY = offsetY;
        mMinScale = Math.min(scaleX, scaleY);
        mBorderPaint.setStrokeWidth((float) STROKE_WIDTH / mMinScale);
        mCirclePaint.setStrokeWidth((float) STROKE_WIDTH / mMinScale);
        mDashPaint.setStrokeWidth((float) STROKE_WIDTH / mMinScale);
        mDashPaint.setPathEffect(new DashPathEffect(new float[]{DASH_ON / mMinScale, DASH_OFF / mMinScale}, 0));
    }

    ////////////////// Edit Functions /////////////////////////
    public final Path mErasePath;
    /**
     * While true, onTouchEvent only records eraser strokes, and the corner icons are hidden.
     */
    public boolean mEraseMode;
    /**
     * Each entry holds a stroke path in image coordinates and the eraser width it was drawn with,
     * in drawing order.
     */
    public final LinkedList<Pair<Path, Integer>> mEraseHistory = new LinkedList<>();
    public final Path mStickerPath;
    /**
     * The eraser width in view pixels; it is divided by mMinScale when drawn.
     */
    public int mEraseWidth = 10;
    /**
     * The previous touch point of the current stroke, in local coordinates, used for quadratic
     * smoothing.
     */
    public float mLastX;
    public float mLastY;

    public boolean mDrawCircle = false;

    public float mOffsetX = 0;
    public float mOffsetY = 0;
    public float mScaleX = 1f;
    public float mScaleY = 1f;
    public float mMinScale = 1f;

    public void setDrawCircle(boolean b) {
        mDrawCircle = b;
        postInvalidate();
    }

    /**
     * Stores the change instead of applying it; a later call replaces any pending one.
     */
    public void setUsingDelay(boolean using) {
        mDelayedTask = () -> setUsing(using);
    }

    /**
     * Returns the live matrix itself, so changes a caller makes to it move this image directly.
     */
    public Matrix getSrcMatrix() {
        return mSrcMatrix;
    }

    public Matrix getBorderMatrix() {
        return mBorderMatrix;
    }

    /**
     * Deselecting also hides the corner icons; selecting does not show them, which is left to an
     * image tap.
     */
    public void setUsing(boolean using) {
        LOG.debug("==> Set Using State: " + using);
        mUsing = using;
        if (!using) {
            mShowControls = false;
        }
        postInvalidate();
    }

    /**
     * Reports opacity on a 0–255 scale while setOpacity takes a fraction; for example,
     * setOpacity(0.5f) makes this return 127.5.
     */
    public float getOpacity() {
        return mOpacity * 255f;
    }

    /**
     * Changing opacity also turns erase mode off.
     */
    public void setOpacity(float opacity) {
        mEraseMode = false;
        mOpacity = opacity;
        postInvalidate();
    }

    public void setEnableTouch(boolean enable) {
        mTouchEnabled = enable;
        postInvalidate();
    }

    public void setIfCanEnterEditMode(boolean enable) {
        mCanEnterEdit = enable;
    }


    public int getIndex() {
        return mIndex;
    }

    /** Clips the item's drawing to the given area of the canvas. */
    public void setDrawBounds(float left, float top, float right, float bottom) {
        // Setting all four to zero turns clipping off; onDraw clips only when a horizontal edge
        // and a vertical edge are both non-zero.
        mClipLeft = left;
        mClipTop = top;
        mClipRight = right;
        mClipBottom = bottom;
    }

    public void setOnFloatImageItemClickListener(FloatItemCallback listener) {
        mListener = listener;
    }

    /**
     * Turns detector callbacks into actions on the enclosing view, sharing mClickType, the
     * deferred task and the pinch anchors with it.
     */
    public final class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            LOG.debug("onDown");

            mScrolling = false;

            // 初始化所有状态
            int[] localPoint = toLocalPoint((int) e.getX(), (int) e.getY());
            int eX = localPoint[0];
            int eY = localPoint[1];
            RectF rectF = new RectF(0, 0, mIconSize, mIconSize);
            float half = mIconSize / 2f;
            rectF.left = eX - half;
            rectF.top = eY - half;
            rectF.right = eX + half;
            rectF.bottom = eY + half;
            boolean contains = rectF.contains(mBorderPoints[0], mBorderPoints[1]);
            if (contains) {
                mClickType = ClickType.MIRROR;
            } else {
                contains = rectF.contains(mBorderPoints[2], mBorderPoints[3]);
                if (contains) {
                    mClickType = ClickType.DELETE;
                } else {
                    contains = rectF.contains(mBorderPoints[4], mBorderPoints[5]);
                    if (contains) {
                        mClickType = ClickType.SCALE;
                        // 初始化初始坐标
                        mStartDistance = 1000F;
                        // 重置初始角度
                        mStartAngle = angleBetween(new Point((int) mPoints[2], (int) mPoints[3]),
                                new Point((int) mPoints[4], (int) mPoints[5]));
                    } else {
                        contains = rectF.contains(mBorderPoints[6], mBorderPoints[7]);
                        if (contains) {
                            mClickType = ClickType.EDIT;
                        } else {
                            // Testing against the path region gives an exact hit test even when
                            // the image is rotated, unlike testing the bounding box alone.
                            RectF stickerBoundsRect = getStickerBoundsRect();
                            Region r = new Region();
                            Region myClipRegion = new Region((int) stickerBoundsRect.left,
                                    (int) stickerBoundsRect.top, (int) stickerBoundsRect.right,
                                    (int) stickerBoundsRect.bottom);
                            r.setPath(mStickerPath, myClipRegion);
                            if (r.contains(eX, eY)) {
                                if (mOutside) {
                                    mOutside = false;
                                }
                                if (!mUsing) {
                                    // Selection is only stored here, not applied, so a touch that
                                    // becomes a scroll or a tap applies it at that point.
                                    setUsingDelay(true);
                                }
                                mClickType = ClickType.IMAGE;
                            } else {
                                if (mUsing) {
                                    setUsingDelay(false);
                                }
                                if (!mOutside) {
                                    mOutside = true;
                                }
                                mClickType = ClickType.OUT;
                            }
                        }
                    }
                }
            }
            // Saved so the up handling can restore the selection after a scroll.
            mWasUsing = mUsing;
            if (mClickType == ClickType.IMAGE || mClickType == ClickType.SCALE_BORDER
                    || mClickType == ClickType.MOVE_BORDER) {
                // A touch on the image raises this view above its siblings.
                bringToFront();
                postInvalidate();
            } else if (mClickType == ClickType.OUT) {
                mShowControls = false;

                // On an outside touch any deferred deselection runs at once instead of waiting.
                if (mDelayedTask != null) {
                    mDelayedTask.run();
                    mDelayedTask = null;
                }

                if (mListener != null) {
                    FloatItemSelection clickHandler = (FloatItemSelection) mListener;
                    PhotoCanvasView container = clickHandler.view;
                    if (container.selectionListener != null) {
                        // The container's callback is posted after the longer of the system
                        // double-tap and long-press timeouts; an image tap on an item clears that
                        // handler's queue, which cancels this post.
                        int delay = Math.max(ViewConfiguration.getDoubleTapTimeout(),
                                ViewConfiguration.getLongPressTimeout());
                        container.handler.postDelayed(new bx_2(clickHandler, 25), delay);
                    }
                }
            }

            return true;
        }

        @Override
        public boolean onScroll(@NonNull MotionEvent e1, @NonNull MotionEvent e2, float dX, float dY) {
            mScrolling = true;

            if (mDelayedTask != null) {
                mDelayedTask.run();
                mDelayedTask = null;
            }

            final FloatImageItemView self = FloatImageItemView.this;
            LOG.debug("mClickType = " + self.mClickType);
            switch (mClickType) {
                case IMAGE:
                    if (e2.getPointerCount() == 2) {
                        // The anchors are recorded on the first two-finger scroll, because
                        // scaleByPinch needs a previous pair to measure against.
                        if ((mStartX1 + mStartY1 + mStartX2 + mStartY2) == 0) {
                            int[] localPoint0 = toLocalPoint((int) e2.getX(0), (int) e2.getY(0));
                            int[] localPoint1 = toLocalPoint((int) e2.getX(1), (int) e2.getY(1));
                            float x1 = localPoint0[0];
                            float y1 = localPoint0[1];
                            float x2 = localPoint1[0];
                            float y2 = localPoint1[1];
                            mStartX1 = x1;
                            mStartY1 = y1;
                            mStartX2 = x2;
                            mStartY2 = y2;
                        }
                        onFingerMove(self, e2);
                    } else if (e2.getPointerCount() == 1) {
                        // The drag distance is divided by the parent zoom. For example, a 20 px
                        // move to the right at zoom 2 gives dX = −20 and shifts the image by 10.
                        self.translate(-dX / mScaleX, -dY / mScaleY);
                    }
                    break;
                case DELETE:
                    break;
                case MIRROR:
                    break;
                case SCALE:
                    // Extra pointers during a corner-scale drag are ignored.
                    if (e2.getPointerCount() > 1) {
                        return true;
                    }
                    onFingerMove(self, e2);
                    break;
                case MOVE_BORDER:
                    // Unlike the image drag, this path shifts by the raw distance without dividing
                    // by the parent zoom.
                    self.translate(-dX, -dY);
                    break;
                case SCALE_BORDER:
                    self.scaleByPinch(e2, self.mPoints, self.mSrcMatrix);
                    self.scaleByPinch(e2, self.mBorderPoints, self.mBorderMatrix);
                    break;
            }
            return true;
        }

        @Override
        public boolean onDoubleTap(@NonNull MotionEvent e) {
            return mClickType == ClickType.IMAGE;
        }

        @Override
        public void onLongPress(@NonNull MotionEvent e) {
            LOG.debug("onLongPress");
        }

        @Override
        public boolean onSingleTapUp(@NonNull MotionEvent e) {
            LOG.debug("onSingleTapUp");
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(@NonNull MotionEvent e) {
            // 触发点击动作
            if (mDelayedTask != null) {
                mDelayedTask.run();
                mDelayedTask = null;
            }

            switch (mClickType) {
                case MIRROR: { // 水平镜像
                    Bitmap newBitmap;
                    // The flipped copy is made once from the current bitmap and cached; after
                    // that, mirroring swaps references without allocating. Only the bitmap
                    // changes, so position, scale and rotation stay the same.
                    if (mMirrored) {
                        if (mFlippedBitmap == null) {
                            Matrix matrix = new Matrix();
                            matrix.postScale(-1f, 1f);
                            mFlippedBitmap = Bitmap.createBitmap(mBitmap, 0, 0, mBitmap.getWidth(), mBitmap.getHeight(),
                                    matrix, true);
                        }
                        newBitmap = mFlippedBitmap;
                    } else {
                        newBitmap = mOriginBitmap;
                    }
                    mBitmap = newBitmap;
                    mMirrored = !mMirrored;

                    // 更新角度与位置
                    mSrcMatrix.mapPoints(mPoints, mOriginPoints);
                    postInvalidate();

                    if (mListener != null) {
                        // The newly shown bitmap is handed to the activity's container so that
                        // container holds the bitmap now on screen.
                        Bitmap bitmap = mBitmap;
                        PhotoCanvasView.OnFloatImageItemSelectedListener listener = ((FloatItemSelection) mListener).view.selectionListener;
                        if (listener != null) {
                            PhotoCanvasView containerView =
                                    ((EditToolBarCallback) listener).activity.floatImageContainer;
                            if (containerView != null) {
                                containerView.setFloatImageItemBitmap(bitmap);
                            }
                        }
                    }
                    break;
                }
                case DELETE: { // 删除按钮
                    if (mListener != null) {
                        FloatItemSelection clickHandler = (FloatItemSelection) mListener;
                        PhotoCanvasView container = clickHandler.view;
                        // Removes this item from the container's list, its index map and the view
                        // hierarchy, in that order, before the toolbar is updated.
                        container.floatImageViews.remove(clickHandler.item);
                        Integer itemIndex = clickHandler.index;
                        container.itemViewMap.remove(itemIndex);
                        container.container.removeView(clickHandler.item);
                        PhotoCanvasView.OnFloatImageItemSelectedListener listener = container.selectionListener;
                        if (listener != null) {
                            EditToolBarCallback callback = (EditToolBarCallback) listener;
                            // When l1_2.u() returns false and no pro status is active, the pro
                            // resources still in use are collected and already-unlocked ones are
                            // removed. The pro tip is hidden only if none remain, and onVipRefresh
                            // runs in every branch.
                            boolean assetPackReady = l1_2.u();
                            EditToolBarActivity activity = callback.activity;
                            if (!assetPackReady && !ProStatusChecker.getInstance(activity.getContext()).isProActive()) {
                                ArrayList<ResourceInfo> proResources = activity.collectResources(false);
                                if (!proResources.isEmpty()) {
                                    Iterator<ResourceInfo> iterator = proResources.iterator();
                                    while (iterator.hasNext()) {
                                        ResourceInfo info = iterator.next();
                                        UnlockManager unlockManager = UnlockManager.getInstance();
                                        Context context = activity.getContext();
                                        if (unlockManager.isUnlocked(context, info.getResourceType(), info.getGuid())) {
                                            iterator.remove();
                                        }
                                    }
                                    if (!proResources.isEmpty()) {
                                        activity.onVipRefresh();
                                    } else {
                                        activity.onVipRefresh();
                                        activity.hideProResourceTip();
                                        v0_2.f(EventBus.getDefault());
                                    }
                                } else {
                                    activity.onVipRefresh();
                                    activity.hideProResourceTip();
                                    v0_2.f(EventBus.getDefault());
                                }
                            } else {
                                activity.onVipRefresh();
                                activity.hideProResourceTip();
                                v0_2.f(EventBus.getDefault());
                            }
                            // Leaves float-photo mode and clears the pending index, so the toolbar
                            // no longer points at the deleted item.
                            activity.addOrUpdateItemType(MainItemType.FLOAT_PHOTO, false);
                            activity.floatImageMode = false;
                            activity.pendingFloatIndex = -1;
                        }
                        container.selectedIndex = -1;
                        EventTracker.getInstance().trackEvent("CLK_DeleteAddedPhoto", null);
                    }
                    break;
                }
                case OUT:
                case SCALE:
                    break;
                case IMAGE: {
                    // Icons are shown on any image tap, even when the item cannot enter edit mode.
                    mShowControls = true;

                    if (!mCanEnterEdit) {
                        // 不进入编辑模式
                        break;
                    }

                    if (mListener != null) {
                        FloatItemSelection clickHandler = (FloatItemSelection) mListener;
                        PhotoCanvasView container = clickHandler.view;
                        if (container.canEnterEditMode) {
                            // Clears every pending post on the container's handler, including a
                            // delayed callback from an earlier outside touch, before this item is
                            // selected.
                            container.handler.removeCallbacksAndMessages(null);
                            int index = container.selectedIndex = clickHandler.index;
                            PhotoCanvasView.OnFloatImageItemSelectedListener listener = container.selectionListener;
                            if (listener != null) {
                                EditToolBarActivity activity = ((EditToolBarCallback) listener).activity;
                                activity.mainToolBarView.setVisibility(View.GONE);
                                activity.showFloatImageToolBar(true, false, index);
                                PhotoCanvasView containerView = activity.floatImageContainer;
                                if (containerView != null && activity.adjustToolBarItem != null) {
                                    // Syncs the adjust toolbar's opacity slider with the
                                    // container's reported opacity for the selected item.
                                    float opacity = containerView.getFloatImageItemOpacity();
                                    AdjustToolBarView adjustToolBarView = activity.adjustToolBarView;
                                    if (adjustToolBarView != null) {
                                        adjustToolBarView.setOpacityStrength(opacity);
                                    }
                                }
                                PhotoCanvasView currentContainerView = activity.floatImageContainer;
                                if (currentContainerView != null && activity.adjustToolBarItem != null) {
                                    float currentOpacity = currentContainerView.getFloatImageItemOpacity();
                                    AdjustToolBarView currentAdjustToolBarView = activity.adjustToolBarView;
                                    if (currentAdjustToolBarView != null) {
                                        currentAdjustToolBarView.setOpacityStrength(currentOpacity);
                                    }
                                }
                            }
                            int selectedIndex = container.selectedIndex;
                            if (selectedIndex != -1) {
                                ArrayList<FilterEditState> filterEditStates = container.dataList;
                                // An index beyond the filter state list ends the case without
                                // posting a filter event.
                                if (selectedIndex >= filterEditStates.size()) {
                                    break;
                                }
                                FilterData filterData = filterEditStates.get(container.selectedIndex).filterData;
                                FilterItemInfo filterItemInfo = filterData.getFilterItemInfo();
                                EventBus.getDefault().post(
                                        new FilterGroupState(filterItemInfo, filterData.getFilterAdjustValue()));
                            }
                        }
                    }

                    break;
                }
            }
            return true;
        }
    }

    /**
     * Updates the logical size for the adjustment, rebuilds the corner points and re-maps them
     * through the existing matrices, so placement, scale and rotation carry over to the new
     * rectangle. A null bitmap is ignored.
     */
    public final void applyAdjust(Bitmap bitmap, AdjustType adjustType) {
        if (bitmap == null) {
            return;
        }

        switch (adjustType) {
            case ROTATE_LEFT:
            case ROTATE_RIGHT:
                // Rotating left or right swaps the logical width and height.
                int h = mHeight;
                mHeight = mWidth;
                mWidth = h;
                break;
            case REPLACE:
                // Replacing keeps the width and takes the height from the new bitmap's aspect
                // ratio. For example, with mWidth 400 and a 1000×500 bitmap, the height becomes
                // 200.
                mHeight = (int) (bitmap.getHeight() * 1.0f / bitmap.getWidth() * mWidth);
                break;
            case CROP:
                mWidth = bitmap.getWidth();
                mHeight = bitmap.getHeight();
                break;
            default:
                break;
        }

        // The rectangle grows from the origin, so the top-left corner stays where it was while the
        // centre moves to match the new size.
        initPoints();
        mSrcMatrix.mapPoints(mPoints, mOriginPoints);
        mBorderMatrix.mapPoints(mBorderPoints, mOriginPoints);

        mOriginBitmap = mBitmap = fitBitmap(bitmap);
        // Dropping the cache makes the next mirror flip the new bitmap instead of the old one.
        mFlippedBitmap = null;

        // Both angle references are rebuilt from the new size, so snapping and one-finger rotation
        // measure against the new corners.
        mStartAngle = angleBetween(new Point(mWidth, mHeight), new Point(mWidth / 2, mHeight / 2));
        mInitialAngle = mStartAngle;

        postInvalidate();
    }
}
