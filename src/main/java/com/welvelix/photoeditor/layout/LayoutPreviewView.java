/*
 * Renders one photo piece per area of a LayoutLayout and turns touch input into edits of those
 * pieces. onTouchEvent passes each event to a GestureDetector, a ScaleGestureDetector and a
 * RotationDetector. Their callbacks share touchMode, handlingPiece, handlingLine and the down
 * coordinates, and onDraw reads the same fields to draw pieces, divider lines, selection outlines
 * and drag handles. Pressing a divider line moves it and resizes the pieces beside it, a drag pans
 * a piece, pinch and rotate transform it, a long press starts a swap that finishes on finger up,
 * and taps select a piece or toggle its fit. On finger up the matrix of the piece under the finger
 * is saved per piece, and resetAreas restores it after a relayout when needResetPieceMatrix is
 * set.
 */
package com.welvelix.photoeditor.layout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import org.greenrobot.eventbus.EventBus;
import androidx.core.content.ContextCompat;
import event.FilterLoader;
import floatimage.MatrixUtils;
import floatimage.PhotoLayoutItem;
import support.RotationDetector;
import tracking.EventTracker;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Implements RotationDetector.RotationListener so that onRotation receives the angle updates from
 * the rotationDetector built in the constructor.
 */
public class LayoutPreviewView extends View implements RotationDetector.RotationListener {
    private static final String TAG = "LayoutView";
    @NonNull
    public final ArrayMap<PhotoLayoutItemBase, PieceMatrixState> pieceStates = new ArrayMap<>();
    public final Paint linePaint; // Line paint
    public final Paint selectedPaint; // Selected line paint
    public final Paint handlePaint; // Handle bars paint
    public final GestureDetector gestureDetector;
    public final ScaleGestureDetector scaleGestureDetector;
    public final RotationDetector rotationDetector;
    /**
     * Focus of the current pinch, set in onScaleBegin and used by onRotation as the pivot for
     * scaleAndRotate.
     */
    public final PointF focusPoint;
    /**
     * Drawable region inside the view padding, filled in by onSizeChanged and handed to the layout
     * as its outer bounds.
     */
    public final RectF outerBounds;
    /**
     * Pixel stroke width and dash length of the dashed selection outline used while a piece is
     * dragged or while every area is outlined.
     */
    public final float dashStrokeWidth;
    public final float dashLength;
    @Nullable
    public final Bitmap borderDragBitmap;
    public int lineColor; // Line color
    public int selectedLineColor; // Selected line color
    public int handleBarColor; // Handle bars color
    public float lineSize; // Line size
    public float piecePadding;
    public float pieceRadian;
    public boolean needDrawLine; // The inner line is drawn out or not
    public boolean needDrawOuterLine; // The outer border is drawn out or not
    /**
     * Stored here and pushed to every piece by setAnimateDuration; onDown ignores new gestures
     * while any piece's animator is running.
     */
    public int animateDuration;
    /**
     * Current gesture kind. onDown, onScroll, onScaleBegin and onLongPress set it, onDraw reads
     * it, and onActionUp resets it to NONE.
     */
    public TouchMode touchMode = TouchMode.NONE;
    /**
     * View-space position of the last ACTION_DOWN, recorded in onDown. findPieceAtTouch hit-tests
     * with it, and dragPiece and the line-move code measure travel from it.
     */
    public float downX;
    public float downY;
    /**
     * Screen-space down position, used only on finger up to tell a move from a tap, then zeroed.
     */
    public float downRawX;
    public float downRawY;
    /**
     * When false, onDraw skips the outline of handlingPiece; onScroll sets it to true, and
     * onSingleTapConfirmed sets it from canBeSelected.
     */
    public boolean needDrawBorder = true;
    /**
     * Piece under the finger at ACTION_DOWN; savePieceMatrix stores its matrix on finger up or
     * cancel and then clears this field.
     */
    public PhotoLayoutItemBase touchDownPiece;
    /**
     * When true, onDraw outlines every piece without drawing handles.
     */
    public boolean needDrawAllSelectedAreaBorder = false;

    public LayoutViewListener listener;

    /**
     * Rebuilds the matrix from originMatrix plus the total finger travel since the down point,
     * rather than adding per-event deltas, so repeated calls during one scroll do not pile up. For
     * example, a down at (100, 100) and a current point of (130, 90) give a translation of (30,
     * -10) from originMatrix. The listener is first told the piece's list index, which is -1 if
     * the piece is not in layoutPieces.
     */
    public static void dragPiece(LayoutPreviewView view, PhotoLayoutItemBase handlingPiece,
                                 MotionEvent event) {
        if (handlingPiece == null || event == null) {
            return;
        }
        if (view.listener != null) {
            int index = view.layoutPieces.indexOf(handlingPiece);
            view.listener.onDragPiece(index);
        }

        float dx = event.getX() - view.downX;
        float dy = event.getY() - view.downY;

        Matrix originMatrix = handlingPiece.originMatrix;
        Matrix matrix = handlingPiece.matrix;

        matrix.set(originMatrix);
        matrix.postTranslate(dx, dy);
    }

    /**
     * Copied into needDrawBorder on a confirmed single tap, so false hides the selection outline
     * after taps.
     */
    public boolean canBeSelected = true;

    public void setCanBeSelected(boolean canBeSelected) {
        this.canBeSelected = canBeSelected;
    }

    /**
     * When false, a confirmed single tap still updates the selection and redraws, but it neither
     * notifies the listener nor clears handlingLine and selectedPieces.
     */
    public boolean canEnterEditMode = true;

    public void setIfCanEnterEditMode(boolean canEnterEditMode) {
        this.canEnterEditMode = canEnterEditMode;
    }

    /**
     * Clamped pinch factor from onScale; onScaleBegin sets it to zero, and onRotation does nothing
     * until it is positive.
     */
    public float scaleFactor;
    /**
     * Piece under the finger during a SWAP drag, found by findOverlayArea; onActionUp exchanges
     * drawables with it.
     */
    public PhotoLayoutItemBase swapPiece;
    /**
     * Piece chosen by the previous tap; a second tap on the same piece clears both this field and
     * handlingPiece, which toggles the selection off.
     */
    public PhotoLayoutItemBase lastSelectedPiece;
    /**
     * When false, onTouchEvent hands events to View and none of the detectors run.
     */
    public boolean touchEnable = true;
    /**
     * Chooses in resetAreas between refitting each piece (restoring any saved matrix) and calling
     * fitToView.
     */
    public boolean needResetPieceMatrix = true;

    /**
     * Single-finger callbacks. They run inside gestureDetector.onTouchEvent before the switch in
     * onTouchEvent, so downX and downY are already updated when that switch handles ACTION_DOWN.
     */
    private final GestureDetector.OnGestureListener onGestureListener = new GestureDetector.OnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            Log.i(TAG, "onDown: ");
            downX = e.getX();
            downY = e.getY();
            //如果有动画，避免多点触摸时多次swap
            for (PhotoLayoutItemBase piece : layoutPieces) {
                if (piece.animator.isRunning()) {
                    Log.d(TAG, "onDown: NONE");
                    touchMode = TouchMode.NONE;
                    return true;
                }
            }

            Line selectedLine = null;

            // The first line in getLines order whose touch test passes wins.
            if (layoutLayout != null) {
                for (Line line : layoutLayout.getLines()) {
                    if (line.isTouched(downX, downY)) {
                        selectedLine = line;

                        break;
                    }
                }
            }

            handlingLine = selectedLine;

            // Each bordering piece records the down point as lastX/lastY, which the MOVE branch of
            // onScroll measures from.
            if (handlingLine != null) {
                touchMode = TouchMode.MOVE;
                handlingLine.select();

                selectedPieces.clear();

                selectedPieces.addAll(findPiecesContainsLine(handlingLine));

                for (PhotoLayoutItemBase piece : selectedPieces) {
                    piece.applyMatrix();
                    piece.lastX = downX;
                    piece.lastY = downY;
                }
            } else {
                // When the listener reports that the filter view is shown, the piece under the
                // finger is left untouched.
                if (listener != null) {
                    if (listener.showFilterView()) {
                        return false;
                    }
                }
                PhotoLayoutItemBase touchedPiece = findPieceAtTouch();

                if (touchedPiece != null) {
                    touchedPiece.applyMatrix();
                }
            }

            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {
            Log.d(TAG, "onShowPress: ");
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            Log.d(TAG, "onSingleTapUp: ");
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            Log.d(TAG, "onScroll: " + touchMode + " - " + distanceX + " - " + distanceY);

            if (touchMode == TouchMode.NONE) {
                touchMode = TouchMode.DRAG;
                handlingPiece = findPieceAtTouch();
            }

            if (handlingPiece == null) {
                handlingPiece = findPieceAtTouch();
            }

            needDrawBorder = true;

            if (listener != null) {
                int index = layoutPieces.indexOf(handlingPiece);
                listener.onDragPiece(index);
            }

            // NONE cannot arrive here, because it was just turned into DRAG. ZOOM only switches
            // the outline to dashes and marks the piece as moved, leaving the transform to
            // onRotation.
            switch (touchMode) {
                case NONE:
                case ZOOM:
                    // Dash intervals are dashLength on and dashStrokeWidth/2 + dashLength off;
                    // with the 1.5dp width and 4dp length that is 4dp drawn and 4.75dp skipped.
                    // onActionUp restores a solid line.
                    selectedPaint.setPathEffect(new DashPathEffect(new float[]{dashLength, dashStrokeWidth / 2f + dashLength}, 0));
                    selectedPaint.setStrokeWidth(dashStrokeWidth);
                    if (hasSelection) {
                        // While an already selected area is dragged, the dragged piece becomes the
                        // remembered selection, so the next tap on it deselects it.
                        lastSelectedPiece = handlingPiece;
                    }
                    if (handlingPiece != null) {
                        handlingPiece.pieceState = PieceState.MOVE;
                    }
                    break;
                case DRAG:
                    selectedPaint.setPathEffect(new DashPathEffect(new float[]{dashLength, dashStrokeWidth / 2f + dashLength}, 0));
                    selectedPaint.setStrokeWidth(dashStrokeWidth);
                    if (hasSelection) {
                        lastSelectedPiece = handlingPiece;
                    }
                    dragPiece(LayoutPreviewView.this, handlingPiece, e2);
                    if (handlingPiece != null) {
                        handlingPiece.pieceState = PieceState.MOVE;
                    }
                    break;
                // SWAP keeps the long-pressed piece under the finger and tracks which area the
                // finger is over as the swap target; the target can be the dragged piece itself.
                case SWAP:
                    // make this area stick the finger
                    dragPiece(LayoutPreviewView.this, handlingPiece, e2);
                    swapPiece = findOverlayArea(e2);
                    break;
                case MOVE:
                    Line line = handlingLine;
                    // A horizontal line moves with vertical travel and a vertical line with
                    // horizontal travel; the layout is updated only when canMove accepts the
                    // offset.
                    if (line != null && e2 != null) {
                        boolean canMove;
                        if (line.getDirection() == Line.Direction.HORIZONTAL) {
                            canMove = line.canMove(e2.getY() - downY);
                        } else {
                            canMove = line.canMove(e2.getX() - downX);
                        }
                        if (canMove) {
                            if (layoutLayout != null)
                                layoutLayout.update();
                            // This covers only the pieces in selectedPieces that border the line.
                            for (int i = 0; i < selectedPieces.size(); i++) {
                                PieceState pieceState = selectedPieces.get(i).pieceState;

                                PhotoLayoutItemBase pieceBase = selectedPieces.get(i);
                                // Half the finger travel since this piece's lastX/lastY; for
                                // example, a finger 40 px below lastY gives currentY 20.
                                float currentX = (e2.getX() - pieceBase.lastX) / 2;
                                float currentY = (e2.getY() - pieceBase.lastY) / 2;
                                Matrix tempMatrix = pieceBase.matrix;
                                final float scale = MatrixUtils.getScale(tempMatrix);
                                final float maxScale = MatrixUtils.getFitScale(pieceBase);
                                final float minScale = getMinScale(pieceBase);

                                // Scaling is tried only while the piece's current scale lies
                                // between getMinScale and the fit scale.
                                if (!(scale > maxScale) && !(scale < minScale)) {//保证图片不跑出去
                                    final PhotoLayoutItem scaleArea = pieceBase.area;
                                    float scaleValue;
                                    // Pieces not in MOVE or FIT_CENTER are scaled toward the fit
                                    // scale by the ratio fit/current. The others scale by 1 minus
                                    // the half-travel over the intrinsic size, so currentY 20 on a
                                    // drawable 1000 px tall gives 0.98.
                                    if (pieceState != PieceState.MOVE && pieceState != PieceState.FIT_CENTER) {
                                        scaleValue = MatrixUtils.getFitScale(pieceBase) / MatrixUtils.getScale(tempMatrix);
                                    } else {
                                        scaleValue = 1 - (line.getDirection() == Line.Direction.HORIZONTAL
                                                ? currentY / pieceBase.drawable.getIntrinsicHeight()
                                                : currentX / pieceBase.drawable.getIntrinsicWidth());
                                    }
                                    PointF center = scaleArea.getCenter();
                                    pieceBase.matrix.postScale(scaleValue, scaleValue, center.x, center.y);
                                    pieceBase.applyMatrix();
                                    pieceBase.lastX = e2.getX();
                                    pieceBase.lastY = e2.getY();
                                }
                                // The translation is rebuilt from originMatrix along the axis the
                                // line moves on.
                                if (line.getDirection() == Line.Direction.HORIZONTAL) {
                                    pieceBase.matrix.set(pieceBase.originMatrix);
                                    pieceBase.matrix.postTranslate(0, currentY);
                                } else if (line.getDirection() == Line.Direction.VERTICAL) {
                                    pieceBase.matrix.set(pieceBase.originMatrix);
                                    pieceBase.matrix.postTranslate(currentX, 0);
                                }

                                final RectF bound = pieceBase.getBounds();
                                final PhotoLayoutItem area = pieceBase.area;
                                float offsetX = area.getCenter().x - bound.centerX();
                                float offsetY = area.getCenter().y - bound.centerY();

                                // When the piece's bounds centre is off the area centre,
                                // lastX/lastY advance to the finger, and pieces not in MOVE or
                                // FIT_CENTER are shifted back onto the area centre.
                                if (offsetX != 0 || offsetY != 0) {
                                    pieceBase.lastX = e2.getX();
                                    pieceBase.lastY = e2.getY();
                                        if (pieceState == PieceState.MOVE || pieceState == PieceState.FIT_CENTER) {
                                            pieceBase.matrix.postTranslate(0, 0);
                                        } else {
                                            pieceBase.matrix.postTranslate(offsetX, offsetY);
                                        }
                                    pieceBase.applyMatrix();
                                }
                            }
                        }
                    }
                    break;
                default:
                    break;
            }

            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            Log.d(TAG, "onLongPress: ");
            touchMode = TouchMode.SWAP;
            handlingPiece = findPieceAtTouch();

            //缩放
            int screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
            int screenHeight = getContext().getResources().getDisplayMetrics().heightPixels;
            if (handlingPiece != null && (handlingPiece.area.getBounds().height() > screenHeight / 4f || handlingPiece.area.getBounds().width() > screenWidth / 2f)) {
                handlingPiece.scale(0.7f, e.getX(), e.getY());
            }
            EventTracker.getInstance().trackEvent("ACT_EditLongPressPic", null);
            if (handlingPiece != null) {
                handlingPiece.applyMatrix();
            }

            if (null != listener) {
                listener.onLongPress();
            }
            invalidate();
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            Log.d(TAG, "onFling: ");
            return false;
        }
    };

    /**
     * Pinch callbacks only compute scaleFactor and the focus point; onRotation applies the actual
     * transform.
     */
    private final ScaleGestureDetector.OnScaleGestureListener onScaleGestureListener =
            new ScaleGestureDetector.OnScaleGestureListener() {
                // Piece scale when the pinch began. Dividing 5 and 0.1 by it turns those limits
                // into limits on the factor, so a base scale of 2 allows factors from 0.05 to 2.5.
                private float baseScale;

                @Override
                public boolean onScale(ScaleGestureDetector detector) {
                    Log.i(TAG, "onScale:" + detector.getScaleFactor());
                    // The clamp applies only with a handling piece and a positive baseScale;
                    // otherwise scaleFactor keeps the zero set in onScaleBegin. Returning false
                    // makes the detector keep measuring the factor from the gesture start.
                    try {
                        float maxScale = 5.0f / baseScale;
                        float minScale = 0.1f / baseScale;
                        if (handlingPiece != null && baseScale > 0)
                            scaleFactor = Math.max(minScale, Math.min(detector.getScaleFactor(), maxScale));
                        // Don't let the object get too small or too large.
                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                    return false;
                }

                @Override
                public boolean onScaleBegin(ScaleGestureDetector detector) {
                    Log.i(TAG, "onScaleBegin");
                    handlingPiece = findPieceAtTouch();
                    scaleFactor = 0;

                    if (handlingPiece != null && handlingPiece.area.containsPoint(detector.getFocusX(),
                            detector.getFocusY())) {
                        touchMode = TouchMode.ZOOM;
                        baseScale = MatrixUtils.getScale(handlingPiece.matrix);
                    }

                    focusPoint.x = detector.getFocusX();
                    focusPoint.y = detector.getFocusY();

                    return true;
                }

                @Override
                public void onScaleEnd(ScaleGestureDetector detector) {

                }
            };

    private final GestureDetector.OnDoubleTapListener onDoubleTapListener = new GestureDetector.OnDoubleTapListener() {
        @Override
        public boolean onSingleTapConfirmed(@NonNull MotionEvent e) {
            // 第一次点击是hasSelection为false
            handlingPiece = findPieceAtTouch();
            Log.i(TAG, "onSingleTapConfirmed: " + lastSelectedPiece + " - " + handlingPiece);
            if (Objects.equals(lastSelectedPiece, handlingPiece)) {
                handlingPiece = null;
                lastSelectedPiece = null;
            } else {
                lastSelectedPiece = handlingPiece;
            }
            hasSelection = Objects.nonNull(handlingPiece);
            needDrawBorder = canBeSelected;

            if (!canEnterEditMode) {
                invalidate();
                return true;
            }

            // The listener gets the tapped index, or -1 when the tap deselected or hit no piece.
            if (listener != null) {
                int pieceIndex = layoutPieces.indexOf(handlingPiece);
                listener.onPieceSelected(pieceIndex, false);
            }

            // Clears the divider-line state that onDown collected for this tap.
            handlingLine = null;
            selectedPieces.clear();
            invalidate();

            return true;
        }

        @Override
        public boolean onDoubleTap(@NonNull MotionEvent e) {
            Log.i(TAG, "onDoubleTap: " + hasSelection);
            handlingPiece = findPieceAtTouch();
            EventTracker.getInstance().trackEvent("ACT_EditDoubleClickPic", null);
            if (listener != null) {
                int pieceIndex = layoutPieces.indexOf(handlingPiece);
                listener.onPieceSelected(pieceIndex, true);
            }

            toggleFitCenter();
            if (!hasSelection) {
                handlingPiece = null;
            }
            invalidate();

            new Handler().postDelayed(() -> {
                if (listener != null) {
                    listener.onDoubleClick();
                }
            }, 100);

            return true;
        }

        @Override
        public boolean onDoubleTapEvent(@NonNull MotionEvent e) {
            return false;
        }
    };
    public PhotoLayoutItemBase handlingPiece;
    public Line handlingLine;
    public final ArrayList<PhotoLayoutItemBase> layoutPieces = new ArrayList<>();
    public final ArrayList<PhotoLayoutItemBase> selectedPieces = new ArrayList<>();
    public LayoutLayout layoutLayout;
    public boolean hasSelection = false;

    /**
     * Reads styled attributes by index, builds the three paints and the detectors, and decodes the
     * border handle bitmap. The detector listener fields are already set here, because field
     * initialisers run before the constructor body.
     */
    public LayoutPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        // Initial setup paints and gesture detectors
        TypedArray attr = context.obtainStyledAttributes(attrs, photoeditor.photocut.background.eraser.collagemaker.cutout.R.styleable.LayoutPreviewView);

        // These are indices into R.styleable.LayoutPreviewView, each with the default used when the
        // attribute is absent.
        lineSize = attr.getDimension(3, 8.0f);
        lineColor = attr.getColor(2, Color.parseColor("#ffffff"));
        selectedLineColor =
                attr.getColor(8, ContextCompat.getColor(context, com.ironsource.sdk.mediation.R.color.colorPrimary));
        handleBarColor =
                attr.getColor(1, ContextCompat.getColor(context, com.ironsource.sdk.mediation.R.color.colorPrimary));
        piecePadding = attr.getDimensionPixelSize(6, 0);
        needDrawLine = attr.getBoolean(4, false);
        needDrawOuterLine = attr.getBoolean(5, false);
        animateDuration = attr.getInt(0, 300);
        pieceRadian = attr.getFloat(7, 0f);
        // dp2px converts the dash sizes once, and they stay fixed for the view's lifetime.
        dashStrokeWidth = SizeUtils.dp2px(1.5f);
        dashLength = SizeUtils.dp2px(4f);
        attr.recycle();

        outerBounds = new RectF();

        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setColor(lineColor);
        linePaint.setStrokeWidth(lineSize);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStrokeCap(Paint.Cap.SQUARE);

        selectedPaint = new Paint();
        selectedPaint.setAntiAlias(true);
        selectedPaint.setStyle(Paint.Style.STROKE);
        selectedPaint.setStrokeJoin(Paint.Join.ROUND);
        selectedPaint.setStrokeCap(Paint.Cap.ROUND);
        selectedPaint.setColor(selectedLineColor);
        // selectedPaint starts as a solid line of lineSize; onScroll and
        // setIsNeedDrawAllSelectedAreaBorder switch it to dashes.
        selectedPaint.setStrokeWidth(lineSize);

        handlePaint = new Paint();
        handlePaint.setAntiAlias(true);
        handlePaint.setStyle(Paint.Style.FILL);
        handlePaint.setColor(handleBarColor);
        // The handle stroke is three times the line size; onDraw reapplies both widths on every
        // frame, so setLineSize takes effect on the next draw.
        handlePaint.setStrokeWidth(lineSize * 3);

        focusPoint = new PointF();

        // The double-tap listener is attached to the same detector, so a single tap is confirmed
        // only after the double-tap timeout.
        gestureDetector = new GestureDetector(context, onGestureListener);
        gestureDetector.setOnDoubleTapListener(onDoubleTapListener);
        scaleGestureDetector = new ScaleGestureDetector(context, onScaleGestureListener);
        rotationDetector = new RotationDetector();
        rotationDetector.setOnRotationGestureListener(this);

        // decodeResource returns null if decoding fails, which drawSelectedArea checks before
        // drawing handles.
        borderDragBitmap = BitmapFactory.decodeResource(getResources(),
                photoeditor.photocut.background.eraser.collagemaker.cutout.R.drawable.ic_marker_layout_border_drag);
    }

    /**
     * Returns the smaller of the two ratios between the piece's area and the drawable's intrinsic
     * size, after unrotating the area bounds by the piece's rotation and boxing them. For an
     * unrotated 400x300 area and an 800x1200 drawable, width gives 0.5 and height 0.25, so 0.25 is
     * returned. A zero width ratio returns 1. MatrixUtils.tempMatrix is shared, so it is reset
     * before use.
     */
    private static float getMinScale(@NonNull PhotoLayoutItemBase piece) {
        final Matrix tempMatrix = MatrixUtils.tempMatrix;
        tempMatrix.reset();
        tempMatrix.setRotate(-MatrixUtils.getRotationAngle(piece.matrix));
        final float[] points = MatrixUtils.rectToPoints(piece.area.getBounds());
        tempMatrix.mapPoints(points);
        final RectF rotatedBounds = MatrixUtils.getBoundsOfPoints(points);

        float minScale = 0f;
        minScale = rotatedBounds.width() / (float) piece.drawable.getIntrinsicWidth() == 0 ? 1f :
                Math.min(rotatedBounds.width() / (float) piece.drawable.getIntrinsicWidth(),
                        rotatedBounds.height() / (float) piece.drawable.getIntrinsicHeight());
        return minScale;
    }

    /**
     * Pieces whose area contains the given line.
     */
    private List<PhotoLayoutItemBase> findPiecesContainsLine(Line line) {
        // Returns an empty list for null; otherwise the matching pieces in layoutPieces order.
        List<PhotoLayoutItemBase> pieces = new ArrayList<>();
        if (line == null) {
            return pieces;
        }
        for (PhotoLayoutItemBase piece : layoutPieces) {
            if (piece.area.containsLine(line)) {
                pieces.add(piece);
            }
        }
        return pieces;
    }

    /**
     * Assigns each bitmap to the next free area, starting at the current piece count, and fits it
     * to that area. Bitmaps beyond the layout's area count are logged and skipped, as are all
     * bitmaps when no layout is set. For example, with 3 areas and 2 pieces, adding 3 bitmaps
     * fills area 2 and drops the other two.
     */
    public final void addPieces(List<Bitmap> bitmaps) {
        for (Bitmap bitmap : bitmaps) {
            BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
            drawable.setAntiAlias(true);
            drawable.setFilterBitmap(true);

            if (layoutLayout == null) {
                continue;
            }

            int layoutIndex = layoutPieces.size();

            Log.d(TAG, "addPiece: size = " + layoutPieces.size());

            if (layoutIndex >= layoutLayout.getAreaCount()) {
                Log.e(TAG, "addPiece: can not add more. the current layout can contains "
                        + layoutLayout.getAreaCount() + " layout piece.");

                continue;
            }

            PhotoLayoutItem area = layoutLayout.getArea(layoutIndex);
            area.setPadding(piecePadding);
            PhotoLayoutItemBase layoutPiece = new PhotoLayoutItemBase(drawable, area, new Matrix());
            Matrix originMatrix = MatrixUtils.fitDrawableToBounds(area, drawable);
            layoutPiece.setFitMatrix(originMatrix);

            layoutPieces.add(layoutPiece);

            // Padding and radian are pushed to the layout after each added piece, so the new area
            // picks up the current values.
            setPiecePadding(piecePadding);
            setPieceRadian(pieceRadian);

            invalidate();
        }

        // postInvalidate also schedules a redraw when called off the UI thread.
        postInvalidate();
    }

    /**
     * Drops every selection and gesture reference but keeps the pieces, then tells the listener.
     */
    public final void clearHandling() {
        Log.i(TAG, "clearHandling: enter");
        handlingPiece = null;
        lastSelectedPiece = null;
        handlingLine = null;
        swapPiece = null;
        selectedPieces.clear();

        if (listener != null) {
            listener.onClearHandling();
        }
    }

    /**
     * Empties the piece list along with the gesture references, without notifying the listener.
     */
    public final void clearPieces() {
        Log.i(TAG, "clearPieces: enter");
        handlingLine = null;
        handlingPiece = null;
        swapPiece = null;
        selectedPieces.clear();
        layoutPieces.clear();
    }

    /**
     * 绘制选中区域
     */
    public final void drawSelectedArea(Canvas canvas, PhotoLayoutItemBase handlingPiece) {
        Log.d(TAG, "drawSelectedArea: " + hasSelection + " - " + touchMode);
        final PhotoLayoutItem area = handlingPiece.area;
        {
            canvas.drawPath(area.getOutlinePath(), selectedPaint);
        }
        if (layoutLayout != null) {
            if (hasSelection || touchMode == TouchMode.MOVE) {
                final List<Line> lines = area.getLines();

                for (Line line : lines) {
                    if (layoutLayout.getLines().contains(line)) {
                        final PointF[] corners = area.getLineCorners(line);

                        if (borderDragBitmap == null || borderDragBitmap.isRecycled()) {
                            Log.e(TAG, "mBorderDragBitmap == null");
                            continue;
                        }

                        // Angle in degrees from the first corner to the second, made non-negative;
                        // corners (0, 100) then (0, 0) give -90, which becomes 270.
                        float angle = (float) (Math.atan2(corners[1].y - corners[0].y, corners[1].x - corners[0].x) * 180 / Math.PI);

                        Matrix matrix = new Matrix();

                        float centerX = (corners[0].x + corners[1].x) / 2f;
                        float centerY = (corners[0].y + corners[1].y) / 2f;
                        // The bitmap is centred on the border's midpoint and then rotated about
                        // that point, so it lies along the border.
                        matrix.setTranslate(centerX - borderDragBitmap.getWidth() / 2f,
                                centerY - borderDragBitmap.getHeight() / 2f);
                        if (angle < 0) {
                            angle = 360 + angle;
                        }
                        matrix.postRotate(angle, centerX, centerY);
                        canvas.drawBitmap(borderDragBitmap, matrix, handlePaint);
                    }
                }
            }
        }
    }

    public void setNeedResetPieceMatrix(boolean needResetPieceMatrix) {
        this.needResetPieceMatrix = needResetPieceMatrix;
    }

    /**
     * Rebinds piece i to area i after a relayout. With needResetPieceMatrix set, each piece is
     * refitted to its new area, unless a PieceMatrixState is saved for it; in that case the saved
     * matrix is restored with the view's RelativeLayout margins taken off the translation.
     * Otherwise each piece uses fitToView. A saved state needs RelativeLayout.LayoutParams, or the
     * cast throws.
     */
    public final void resetAreas() {
        if (layoutLayout == null) {
            return;
        }

        if (layoutPieces.isEmpty()) {
            invalidate();
            return;
        }

        for (int i = 0; i < layoutPieces.size(); i++) {
            PhotoLayoutItemBase pieceBase = layoutPieces.get(i);
            PhotoLayoutItem area = layoutLayout.getArea(i);
            pieceBase.area = area;
            if (needResetPieceMatrix) {
                final Matrix originMatrix = MatrixUtils.fitDrawableToBounds(area, pieceBase.drawable);
                originMatrix.getValues(new float[9]);

                // 恢复图像位置
                PieceMatrixState state = pieceStates.get(pieceBase);
                if (state != null) {
                    final float[] values = state.matrixValues;
                    if (values != null) {
                        ViewGroup.LayoutParams params = getLayoutParams();
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) params;

                        int left = layoutParams.leftMargin;
                        int top = layoutParams.topMargin;

                        // Reverses savePieceMatrix: a saved x of 70 with a 20 px left margin
                        // restores a translation of 50.
                        if (left > 0) {
                            float offsetX = left;
                            values[Matrix.MTRANS_X] = state.translateX - offsetX;
                        }

                        if (top > 0) {
                            float offsetY = top;
                            values[Matrix.MTRANS_Y] = state.translateY - offsetY;
                        }
                        originMatrix.setValues(values);
                    }
                }

                pieceBase.setFitMatrix(originMatrix);
            } else {
                pieceBase.fitToView(this);
            }
        }

        invalidate();
    }

    /**
     * 获取手指点击点所在的一片{@link PhotoLayoutItemBase}.
     *
     * @return (PhotoLayout).
     */
    public final PhotoLayoutItemBase findPieceAtTouch() {
        // Uses the down point, not the latest move, so it keeps returning the piece where the
        // gesture started. The first piece in list order whose area contains the point wins, and
        // null is returned if none does.
        for (PhotoLayoutItemBase layoutPiece : layoutPieces) {
            if (layoutPiece.area.containsPoint(downX, downY)) {
                return layoutPiece;
            }
        }

        return null;
    }

    /**
     * 获取选中图片交换时重叠区域图片.
     *
     * @return (PhotoLayout).
     */
    private PhotoLayoutItemBase findOverlayArea(MotionEvent event) {
        // Hit-tests the event's current position instead of the down point, so it may return the
        // dragged piece itself.
        for (PhotoLayoutItemBase layoutPiece : layoutPieces) {
            float x = event.getX();
            float y = event.getY();
            if (layoutPiece.area.containsPoint(x, y)) {
                return layoutPiece;
            }
        }

        return null;
    }

    public int getHandleBarColor() {
        return handleBarColor;
    }

    public PhotoLayoutItemBase getHandlingPiece() {
        return handlingPiece;
    }

    public LayoutLayout getLayoutLayout() {
        return layoutLayout;
    }

    public List<PhotoLayoutItemBase> getLayoutPieces() {
        return layoutPieces;
    }

    public int getLineColor() {
        return lineColor;
    }

    public float getLineSize() {
        return lineSize;
    }

    public float getPiecePadding() {
        return piecePadding;
    }

    public float getPieceRadian() {
        return pieceRadian;
    }

    public int getSelectedLineColor() {
        return selectedLineColor;
    }

    /**
     * Ends any gesture. It restores the solid outline, and for a swap with a target it exchanges
     * the two drawables, refits both to their areas and reports the two indices. Afterwards
     * touchMode is NONE, and handlingPiece survives only if a piece was selected when the gesture
     * began.
     */
    public final void onActionUp() {
        selectedPaint.setPathEffect(null);
        selectedPaint.setStrokeWidth(lineSize);
        if (touchMode == TouchMode.SWAP) {
            Log.d(TAG, "onTouchEvent: SWAP");
            if (handlingPiece != null && swapPiece != null) {
                Drawable temp = handlingPiece.drawable;

                handlingPiece.setDrawable(swapPiece.drawable);

                swapPiece.setDrawable(temp);

                handlingPiece.setFitMatrix(
                        MatrixUtils.fitDrawableToBounds(handlingPiece.area, handlingPiece.drawable));

                swapPiece.setFitMatrix(MatrixUtils.fitDrawableToBounds(swapPiece.area, swapPiece.drawable));
                int fromIndex = layoutPieces.indexOf(handlingPiece);
                int toIndex = layoutPieces.indexOf(swapPiece);
                if (listener != null) {
                    listener.onSwapPieces(fromIndex, toIndex);
                }

                Log.d(TAG, "onTouchEvent: " + fromIndex);
                Log.d(TAG, "onTouchEvent: " + toIndex);

                handlingPiece = null;
                swapPiece = null;
                lastSelectedPiece = null;
            }
        }

        touchMode = TouchMode.NONE;
        if (!hasSelection) {
            handlingPiece = null;
        }
    }

    /**
     * Stores the matrix of the piece touched at ACTION_DOWN, with the view's RelativeLayout
     * margins added to the translation; a translation of 50 with a 20 px left margin is saved as
     * 70. The parent must supply RelativeLayout.LayoutParams, or the cast throws.
     */
    public final void savePieceMatrix() {
        if (touchDownPiece == null) {
            return;
        }
        final Matrix matrix = touchDownPiece.matrix;
        if (matrix == null) {
            return;
        }
        PieceMatrixState state = pieceStates.get(touchDownPiece);
        if (state == null) {
            state = new PieceMatrixState();
        }
        // A fresh array is stored each time, so the saved state shares no storage with the matrix.
        final float[] values = new float[9];
        matrix.getValues(values);

        ViewGroup.LayoutParams params = getLayoutParams();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) params;
        int leftMargin = layoutParams.leftMargin;
        int topMargin = layoutParams.topMargin;
        if (leftMargin != 0) {
            float offsetX = leftMargin;
            values[Matrix.MTRANS_X] += offsetX;
        }
        if (topMargin != 0) {
            float offsetY = topMargin;
            values[Matrix.MTRANS_Y] += offsetY;
        }

        state.translateX = values[Matrix.MTRANS_X];
        state.translateY = values[Matrix.MTRANS_Y];
        state.matrixValues = values;
        pieceStates.put(touchDownPiece, state);
        touchDownPiece = null;
    }

    /**
     * Replaces only the drawable of an existing piece, keeping its matrix and area, and ignores
     * out-of-range indices. Afterwards a FilterLoader event is posted on the default EventBus.
     */
    public final void replacePieceBitmap(int pieceIndex, Bitmap bitmap) {
        if (pieceIndex < 0 || pieceIndex >= layoutPieces.size()) {
            return;
        }
        BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
        drawable.setAntiAlias(true);
        drawable.setFilterBitmap(true);
        layoutPieces.get(pieceIndex).setDrawable(drawable);
        invalidate();

        EventBus.getDefault().post(new FilterLoader());
    }

    /**
     * Builds a new piece for the drawable in the same area slot, fits it, and puts it in place of
     * the old object at that index. Bad indices or a missing layout make it return without change.
     */
    public final void replacePiece(Drawable drawable, int pieceIndex) {
        if (pieceIndex < 0 || pieceIndex >= layoutPieces.size())
            return;
        if (layoutLayout == null) {
            return;
        }

        PhotoLayoutItem area = layoutLayout.getArea(pieceIndex);
        area.setPadding(piecePadding);
        PhotoLayoutItemBase layoutPiece = new PhotoLayoutItemBase(drawable, area, new Matrix());
        Matrix originMatrix = MatrixUtils.fitDrawableToBounds(area, drawable);
        layoutPiece.setFitMatrix(originMatrix);
        layoutPieces.set(pieceIndex, layoutPiece);
        setPiecePadding(piecePadding);
        setPieceRadian(pieceRadian);
        invalidate();

        EventBus.getDefault().post(new FilterLoader());
    }

    /**
     * Switches the handling piece between fit-center and center-crop.
     */
    public final void toggleFitCenter() {
        // From CENTER_CROP, the drawable is centred in the area at the smaller of the two size
        // ratios, so a 1000x500 image in a 400x400 area scales by min(0.4, 0.8) = 0.4 to 400x200.
        // From FIT_CENTER or MOVE it goes back to the crop fit, and other states are left
        // unchanged.
        PhotoLayoutItemBase piece = handlingPiece;
        if (piece != null) {
            switch (piece.pieceState) {
                case CENTER_CROP: {
                    PhotoLayoutItem area = piece.area;
                    int intrinsicWidth = piece.drawable.getIntrinsicWidth();
                    int intrinsicHeight = piece.drawable.getIntrinsicHeight();
                    RectF bounds = area.getBounds();
                    Matrix matrix = new Matrix();
                    matrix.setTranslate(-intrinsicWidth / 2f, -intrinsicHeight / 2f);
                    float scale = Math.min((bounds.width() + 0f) / intrinsicWidth,
                            (bounds.height() + 0f) / intrinsicHeight);
                    matrix.postScale(scale, scale);
                    matrix.postTranslate(bounds.centerX(), bounds.centerY());
                    piece.matrix.set(matrix);
                    piece.pieceState = PieceState.FIT_CENTER;
                    break;
                }
                case FIT_CENTER:
                case MOVE:
                    piece.setFitMatrix(MatrixUtils.fitDrawableToBounds(piece.area, piece.drawable));
                    piece.pieceState = PieceState.CENTER_CROP;
                    break;
                default:
                    break;
            }
        }
        invalidate();
    }

    /**
     * Rotates the handling piece about the average of the four points in sourcePoints, mapped
     * through its current matrix.
     */
    public final void rotateHandlingPiece(float angle) {
        if (handlingPiece == null) {
            return;
        }

        final float[] matrixPointArray = handlingPiece.sourcePoints;

        final Matrix matrix = handlingPiece.matrix;
        final float[] mappedPointArray = handlingPiece.mappedPoints;

        matrix.mapPoints(mappedPointArray, matrixPointArray);
        final PointF center = new PointF((mappedPointArray[0] + mappedPointArray[2] + mappedPointArray[4] + mappedPointArray[6])
                / 4, (mappedPointArray[1] + mappedPointArray[3] + mappedPointArray[5] + mappedPointArray[7]) / 4);
        handlingPiece.rotate(angle, center);
        handlingPiece.applyMatrix();
        invalidate();
    }

    @Override
    public final void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);

        if (layoutLayout == null) {
            return;
        }

        linePaint.setStrokeWidth(lineSize);
        handlePaint.setStrokeWidth(lineSize * 3);

        // Pieces beyond the area count are not drawn. In SWAP the handled piece is left out here
        // and drawn later at alpha 128 above the others.
        for (int i = 0; i < layoutLayout.getAreaCount() && i < layoutPieces.size(); i++) {
            PhotoLayoutItemBase piece = layoutPieces.get(i);
            if (piece != handlingPiece || touchMode != TouchMode.SWAP) {
                piece.draw(canvas, 255, true);
            }
        }

        if (needDrawOuterLine) { // outer lines
            for (Line line : layoutLayout.getOuterLines()) {
                canvas.drawLine(line.getStartPoint().x, line.getStartPoint().y, line.getEndPoint().x,
                        line.getEndPoint().y,
                        linePaint);
            }
        }

        if (needDrawLine) {
            for (Line line : layoutLayout.getLines()) {
                canvas.drawLine(line.getStartPoint().x, line.getStartPoint().y, line.getEndPoint().x,
                        line.getEndPoint().y,
                        linePaint);
            }
        }

        Log.d(TAG, "onDraw: " + (handlingPiece == null) + " " + needDrawBorder);
        // draw an overlay on selected area
        if (handlingPiece != null && needDrawBorder) {
            drawSelectedArea(canvas, handlingPiece);
        }

        // hasSelection and touchMode are overridden so that drawSelectedArea draws outlines but no
        // handles, and both are restored afterwards.
        if (needDrawAllSelectedAreaBorder) {
            boolean tempHasSelection = hasSelection;
            TouchMode tempTouchMode = touchMode;
            hasSelection = false;
            touchMode = TouchMode.DRAG;
            for (PhotoLayoutItemBase piece : layoutPieces) {
                drawSelectedArea(canvas, piece);
            }
            hasSelection = tempHasSelection;
            touchMode = tempTouchMode;
        }

        if (handlingPiece != null && touchMode == TouchMode.SWAP) {
            handlingPiece.draw(canvas, 128, false);
            if (swapPiece != null) {
                drawSelectedArea(canvas, swapPiece);
            }
        }

        // While zooming, a cross through the centre of the piece's bounds, reaching 60 px past its
        // edges, is drawn when the rotation is within 5 degrees of a multiple of 90.
        if (handlingPiece != null && (touchMode == TouchMode.ZOOM)) {
            final RectF bound = handlingPiece.getBounds();
            float degree = MatrixUtils.getRotationAngle(handlingPiece.matrix);
            // The remainder keeps its sign, so -270 stays -270 and is caught by the abs test
            // against 270.
            degree = degree % 360;
            if (Math.abs(degree) < 5 || Math.abs(Math.abs(degree) - 180) < 5) {
                canvas.drawLine(bound.left - 60, bound.centerY(), bound.right + 60, bound.centerY(),
                        handlingPiece.paint);
                canvas.drawLine(bound.centerX(), bound.top - 60, bound.centerX(), bound.bottom + 60,
                        handlingPiece.paint);
            } else if (Math.abs(Math.abs(degree) - 90) < 5 || Math.abs(Math.abs(degree) - 270) < 5) {
                canvas.drawLine(bound.left - 60, bound.centerY(), bound.right + 60, bound.centerY(),
                        handlingPiece.paint);
                canvas.drawLine(bound.centerX(), bound.top - 60, bound.centerX(), bound.bottom + 60,
                        handlingPiece.paint);
            }
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldWidth, int oldHeight) {
        super.onSizeChanged(w, h, oldWidth, oldHeight);

        outerBounds.left = getPaddingLeft();
        outerBounds.top = getPaddingTop();
        outerBounds.right = getWidth() - getPaddingRight();
        outerBounds.bottom = getHeight() - getPaddingBottom();
        if (layoutLayout != null) {
            layoutLayout.reset();
            layoutLayout.setOuterBounds(outerBounds);
            layoutLayout.layout();
            layoutLayout.setPadding(piecePadding);
            layoutLayout.setRadian(pieceRadian);
        }
        resetAreas();

        if (listener != null) {
            listener.onPieceChanged();
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final boolean onTouchEvent(MotionEvent event) {
        if (!touchEnable) {
            return super.onTouchEvent(event);
        }
        // Latched before the detectors run, so it records whether a piece was handled before this
        // gesture began.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            hasSelection = Objects.nonNull(handlingPiece);
        }
        gestureDetector.onTouchEvent(event);
        scaleGestureDetector.onTouchEvent(event);
        rotationDetector.onTouchEvent(event);

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                // Runs after gestureDetector, so onDown has already stored this event's point in
                // downX and downY.
                touchDownPiece = findPieceAtTouch();
                break;
            case MotionEvent.ACTION_UP:
                Log.i(TAG, "onTouchEvent: ACTION_UP enter");
                onActionUp();

                // 判断图片移动
                if (listener != null) {
                    // Squared screen distance from the down point; 900 is 30 px squared, so a move
                    // of (18, 24) px gives 324 + 576 = 900 and counts as a move.
                    float moveOffset = (event.getRawX() - downRawX) * (event.getRawX() - downRawX) + (event.getRawY() - downRawY) * (event.getRawY() - downRawY);
                    if (moveOffset >= 900) {
                        listener.onMoveActionUp();
                    } else {
                        listener.onActionUp();
                    }
                    downRawX = 0;
                    downRawY = 0;
                }
                // Runs whether or not a listener is set.
                savePieceMatrix();
                break;
            // A cancel ends the gesture like an up but sends no listener callback.
            case MotionEvent.ACTION_CANCEL:
                onActionUp();
                downRawX = 0;
                downRawY = 0;
                savePieceMatrix();
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchMode == TouchMode.SWAP) {
                    // 退出长按的情况下，屏蔽另一只手移动
                    MotionEvent motionEvent = MotionEvent.obtain(event);
                    motionEvent.setAction(MotionEvent.ACTION_CANCEL);

                    gestureDetector.onTouchEvent(motionEvent);

                }
                break;
        }
        // Every event is consumed and triggers a redraw.
        invalidate();
        return true;
    }

    public void setAnimateDuration(int animateDuration) {
        // Also applies the duration to pieces that already exist.
        this.animateDuration = animateDuration;

        for (PhotoLayoutItemBase layoutPiece : layoutPieces) {
            layoutPiece.setAnimateDuration(animateDuration);
        }
    }

    @Override
    public void setBackgroundColor(int color) {
        // Also passes the colour to the layout when one is set.
        super.setBackgroundColor(color);

        if (layoutLayout != null) {
            layoutLayout.setColor(color);
        }
    }

    public void setHandleBarColor(int handleBarColor) {
        this.handleBarColor = handleBarColor;
        handlePaint.setColor(handleBarColor);

        invalidate();
    }

    public void setIsNeedDrawAllSelectedAreaBorder(boolean isNeedDrawAllSelectedAreaBorder) {
        this.needDrawAllSelectedAreaBorder = isNeedDrawAllSelectedAreaBorder;
        if (isNeedDrawAllSelectedAreaBorder) {
            selectedPaint.setPathEffect(new DashPathEffect(new float[]{dashLength, dashStrokeWidth / 2f + dashLength}, 0));
            selectedPaint.setStrokeWidth(dashStrokeWidth);
        }
        invalidate();
    }

    public void setIsNeedDrawBorder(boolean isNeedDrawBorder) {
        this.needDrawBorder = isNeedDrawBorder;
        invalidate();
    }

    public void setLayoutLayout(LayoutLayout layoutLayout) {
        // Drops all current pieces before switching layouts, so they must be added again with
        // addPieces. The argument must not be null, because it is dereferenced at once.
        clearPieces();

        this.layoutLayout = layoutLayout;
        this.layoutLayout.setOuterBounds(outerBounds);

        this.layoutLayout.layout();

        invalidate();
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
        this.linePaint.setColor(lineColor);

        invalidate();
    }

    public void setLineSize(int lineSize) {
        // Only stores the size; onDraw applies it to linePaint and handlePaint, and onActionUp
        // applies it to selectedPaint.
        this.lineSize = lineSize;

        invalidate();
    }

    public void setNeedDrawLine(boolean needDrawLine) {
        Log.i(TAG, "setNeedDrawLine: enter");
        this.needDrawLine = needDrawLine;
        // Also drops the handling piece, so no selection outline is drawn.
        handlingPiece = null;
        invalidate();
    }

    public void setNeedDrawOuterLine(boolean needDrawOuterLine) {
        this.needDrawOuterLine = needDrawOuterLine;

        invalidate();
    }

    public void setOnLayoutViewListener(LayoutViewListener listener) {
        this.listener = listener;
    }

    public void setPiecePadding(float piecePadding) {
        // Stored here and forwarded to the layout if one is set; addPieces and replacePiece
        // reapply it.
        this.piecePadding = piecePadding;

        if (layoutLayout != null) {
            layoutLayout.setPadding(piecePadding);
        }

        invalidate();
    }

    public void setPieceRadian(float radian) {
        pieceRadian = radian;

        if (layoutLayout != null) {
            layoutLayout.setRadian(radian);
        }

        invalidate();
    }

    public void setSelectedLineColor(int mSelectedLineColor) {
        this.selectedLineColor = mSelectedLineColor;
        this.selectedPaint.setColor(mSelectedLineColor);
        invalidate();
    }

    public void setTouchEnable(boolean touchEnable) {
        this.touchEnable = touchEnable;
    }

    @Override
    public void onRotation(RotationDetector rotationDetector) {
        float angle = rotationDetector.getAngle();
        Log.d(TAG, "onRotation:" + angle);
        if (handlingPiece == null || !(scaleFactor > 0))
            return;

        handlingPiece.scaleAndRotate(scaleFactor, scaleFactor, angle, focusPoint);

        float[] matrixPointArray = handlingPiece.sourcePoints;

        Matrix matrix = handlingPiece.matrix;
        float[] mappedPointArray = handlingPiece.mappedPoints;

        matrix.mapPoints(mappedPointArray, matrixPointArray);
        Point leftTop = new Point((int) mappedPointArray[2], (int) mappedPointArray[3]);
        Point rightBottom = new Point((int) mappedPointArray[4], (int) mappedPointArray[5]);
        // asin of a over the distance gives an angle in [-90, 90], which is mirrored into the
        // other half when b is positive; a = 0, b = 10 gives -180. Coincident points give NaN,
        // which is treated as 0.
        float a = leftTop.x - rightBottom.x;
        float b = leftTop.y - rightBottom.y;
        float degree = (float) (Math.asin(a / Math.sqrt(b * b + a * a)) * 180 / Math.PI);
        if (!Float.isNaN(degree)) {
            if (!((a >= 0 && b <= 0) || (a <= 0 && b <= 0))) {
                if (a <= 0) {
                    degree = -180 - degree;
                } else {
                    degree = 180 - degree;
                }
            }
        } else {
            degree = 0;
        }
        //角度相差小于5°
        if (Math.abs(degree) < 5) {
            // For example, a measured degree of 3 leads to a second call with angle - 3.
            handlingPiece.scaleAndRotate(scaleFactor, scaleFactor, angle - degree, focusPoint);
        } else if (Math.abs(degree - 180) < 5) {
            handlingPiece.scaleAndRotate(scaleFactor, scaleFactor, angle - (degree - 180), focusPoint);
        } else if (Math.abs(degree + 180) < 5) {
            handlingPiece.scaleAndRotate(scaleFactor, scaleFactor, angle - (degree + 180), focusPoint);
        } else if (Math.abs(degree - 90) < 5) {
            handlingPiece.scaleAndRotate(scaleFactor, scaleFactor, angle - (degree - 90), focusPoint);
        } else if (Math.abs(degree + 90) < 5) {
            handlingPiece.scaleAndRotate(scaleFactor, scaleFactor, angle - (degree + 90), focusPoint);
        } else if (Math.abs(Math.abs(degree) - 270) < 5) {
            handlingPiece.scaleAndRotate(scaleFactor, scaleFactor, angle - (degree - 270), focusPoint);
        }
    }

    /**
     * NONE is idle, DRAG pans a piece, ZOOM pinches it, MOVE drags a divider line, and SWAP
     * follows a long press.
     */
    public enum TouchMode {
        NONE, DRAG, ZOOM, MOVE, SWAP
    }

    /**
     * LayoutPieceView listener to handle piece and lines touch events
     */
    public interface LayoutViewListener {

        default void onLongPress() {
        }

        /**
         * The only method without a default; it is called with -1 when no piece was hit.
         */
        void onPieceSelected(int index, boolean doubleClick);

        /**
         * Is fired when a piece is dragged
         *
         * @param index the index of the piece
         */
        default void onDragPiece(int index) {
        }

        /**
         * Is fired when a piece is touched and is double clicked
         */
        default void onDoubleClick() {
        }

        /**
         * Called at the end of clearHandling.
         */
        default void onClearHandling() {
        }

        /**
         * Returning true makes onDown skip its lookup of the piece under the finger.
         */
        default boolean showFilterView() {
            return false;
        }

        /**
         * Action up
         */
        default void onActionUp() {
        }

        /**
         * Action up when move
         */
        default void onMoveActionUp() {
        }

        /**
         * Indices are the list positions of the dragged piece and the target, reported after their
         * drawables have been exchanged.
         */
        default void onSwapPieces(int fromIndex, int toIndex) {
        }

        /**
         * Called after each size change, once the areas are rebound.
         */
        default void onPieceChanged() {
        }

    }

    /**
     * Matrix values whose translation includes the view margins at save time; translateX and
     * translateY repeat that translation so that resetAreas can subtract the current margins.
     */
    public static final class PieceMatrixState {
        public float[] matrixValues;
        public float translateX = 0.0f;
        public float translateY = 0.0f;
    }

}
