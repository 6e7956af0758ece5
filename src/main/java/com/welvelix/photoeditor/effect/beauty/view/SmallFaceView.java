package com.welvelix.photoeditor.effect.beauty.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;

import app.assets.DensityUtils;

import java.util.Stack;

import app.log2.AppContextHolder;
import app.log2.Logger;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * Provides a custom canvas that lets the user drag mesh points to thin faces.
 */
public class SmallFaceView extends View {

    /**
     * Logger for this view.
     */
    public final static Logger logger = new Logger("SmallFaceView");

    /**
     * Dash and gap lengths at a parent zoom of 1; setParentViewMatrixValues divides them by the
     * zoom.
     */
    public static final float dashLength = DensityUtils.dpToPx(7);

    public static final float dashGap = DensityUtils.dpToPx(5);

    /**
     * Minimum drag distance before a touch counts as a move.
     */
    public final float touchSlop;

    /**
     * Source bitmap that will be warped by the mesh.
     */
    public Bitmap bitmap;

    /**
     * Mesh warp points used for the drawn deformation (129 x 129 vertices, two coordinates each).
     */
    public float[] meshPoints = new float[33282];

    /**
     * Unmodified mesh points, drawn when the original is shown.
     */
    public final float[] originalMesh = new float[33282];

    /**
     * Stack storing historical mesh values for undo operations.
     */
    public final Stack<float[]> undoStack;

    /**
     * Stack storing histories for redo operations.
     */
    public final Stack<float[]> redoStack;

    /**
     * Draw filter enabling anti-aliasing and bitmap filtering.
     */
    public final PaintFlagsDrawFilter drawFilter;

    /**
     * Paint used for the drag line and the outline of the moving cursor.
     */
    public final Paint strokePaint;

    /**
     * Translucent fill paint for the moving cursor.
     */
    public final Paint fillPaint;

    /**
     * Dashed outline of the cursor at the touch-down position.
     */
    public final Paint dashPaint;

    /**
     * Fill paint for the knobs of the cursor at the touch-down position.
     */
    public final Paint handleFillPaint;

    /**
     * Fill paint for the knobs of the moving cursor.
     */
    public final Paint activeHandlePaint;

    /**
     * Indicates whether the caller requested the original image mesh to be shown.
     */
    public boolean showOrigin;

    /**
     * Flag that becomes true whenever a warp has been applied to the mesh.
     */
    public boolean meshModified = false;

    /**
     * Scale applied when drawing the bitmap.
     */
    public float scale = 1.0f;

    /**
     * Horizontal translation for mesh preview.
     */
    public int offsetX = 0;

    /**
     * Vertical translation for mesh preview.
     */
    public int offsetY = 0;

    /**
     * Scale factor introduced by zooming/panning the parent view.
     */
    public float parentScale = 1.0f;

    /**
     * Touch-down position on the X axis.
     */
    public float downX;

    /**
     * Touch-down position on the Y axis.
     */
    public float downY;

    /**
     * Live touch position used for drawing the handle.
     */
    public float moveX;

    /**
     * Live touch position used for drawing the handle.
     */
    public float moveY;

    /**
     * State machine describing current drawing stage.
     */
    public DrawState drawState = DrawState.Init;

    /**
     * Determines how aggressively the mesh is deformed when applying a touch.
     */
    public float deformStrength = 2.0f;

    /**
     * Listener for undo/redo availability changes.
     */
    public OnStepChangeListener stepChangeListener;

    /**
     * Listener that relays touch events to the hosting controller.
     */
    public OnActionEventListener actionEventListener;

    /**
     * These zoom bounds are not read in this view.
     */
    public float minZoom = 2.0f;

    public float maxZoom = 4.0f;

    /**
     * Creates a mesh warping canvas inflated from XML layout files.
     *
     * @param context context the view runs in
     * @param attrs   attribute set for reading custom XML attributes
     */
    public SmallFaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(6);
        strokePaint.setColor(Color.WHITE);
        strokePaint.setAntiAlias(true);

        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.WHITE);
        fillPaint.setAlpha(68);
        fillPaint.setAntiAlias(true);

        dashPaint = new Paint();
        dashPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setStrokeWidth(6);


        dashPaint.setPathEffect(new DashPathEffect(new float[]{dashLength, dashGap}, 0));
        dashPaint.setColor(getResources().getColor(R.color.draw_reshape_circle_color, null));
        dashPaint.setAntiAlias(true);

        handleFillPaint = new Paint();
        handleFillPaint.setStyle(Paint.Style.FILL);
        handleFillPaint.setColor(getResources().getColor(R.color.draw_reshape_circle_color, null));
        handleFillPaint.setAntiAlias(true);

        activeHandlePaint = new Paint();
        activeHandlePaint.setStyle(Paint.Style.FILL);
        activeHandlePaint.setColor(Color.WHITE);
        activeHandlePaint.setAntiAlias(true);

        ViewConfiguration config = ViewConfiguration.get(AppContextHolder.context);
        // Half the system touch slop is used, so shorter drags already count as warps.
        touchSlop = config.getScaledTouchSlop() / 2f;
        drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        undoStack = new Stack<>();
        redoStack = new Stack<>();
    }

    /**
     * Renders the dashed brush cursor and its knobs at the touch-down position.
     *
     * @param canvas canvas used to paint the reshape tool visuals
     */
    public final void drawCursor(Canvas canvas) {
        canvas.setDrawFilter(drawFilter);

        // Every cursor size is divided by parentScale so the cursor keeps the same on-screen size
        // when the parent is zoomed.
        canvas.drawCircle(downX, downY, 75 / parentScale, dashPaint);

        float centerX = downX;
        float centerY = downY;
        int radius = 75;
        float ratio = radius / parentScale;
        // Each knob starts one third of the radius from the edge and spans one third of it; with a
        // radius of 75 and no zoom, a knob runs from 25 to 50 px away from the center.
        float handleRadius = ratio / 3;
        // The knob rectangles are 6 px thick, divided by the zoom, with large corner radii so they
        // draw as rounded bars.
        canvas.drawRoundRect(centerX - ratio + handleRadius, centerY - 6 / parentScale,
                centerX - ratio + handleRadius + handleRadius, centerY - 6 / parentScale + 6 / parentScale, ratio, ratio,
                handleFillPaint);
        canvas.drawRoundRect(centerX - 6 / parentScale, centerY - ratio + handleRadius,
                centerX - 6 / parentScale + 6 / parentScale, centerY - ratio + handleRadius + handleRadius, ratio, ratio,
                handleFillPaint);
        canvas.drawRoundRect(centerX + handleRadius, centerY - 6 / parentScale,
                centerX + handleRadius + handleRadius, centerY - 6 / parentScale + 6 / parentScale, ratio, ratio,
                handleFillPaint);
        canvas.drawRoundRect(centerX - 6 / parentScale, centerY + handleRadius,
                centerX - 6 / parentScale + 6 / parentScale, centerY + handleRadius + handleRadius, ratio, ratio,
                handleFillPaint);
    }

    /**
     * Notifies the callback about availability of undo/redo actions.
     */
    public final void updateUndoRedoState() {
        if (stepChangeListener != null) {
            boolean isUndoDisable = undoStack.isEmpty();
            boolean isRedoDisable = redoStack.isEmpty();
            stepChangeListener.updateUndoRedoState(isUndoDisable, isRedoDisable);
        }
    }

    /**
     * Applies the mesh warp to the original bitmap and returns the processed result.
     *
     * @return bitmap with the warp applied or {@code null} if no bitmap is available
     */
    @Nullable
    public Bitmap getResultBitmap() {
        if (bitmap == null) {
            return null;
        }
        // Before any warp, the source bitmap is returned itself rather than a copy.
        if (!meshModified) {
            return bitmap;
        }
        Bitmap resultBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas resultCanvas = new Canvas(resultBitmap);
        resultCanvas.setDrawFilter(drawFilter);
        // 128 x 128 mesh cells need 129 x 129 vertices, 33282 floats, which is the size of
        // meshPoints.
        resultCanvas.drawBitmapMesh(bitmap, 128, 128, meshPoints,
                0, null, 0, null);
        return resultBitmap;
    }

    /**
     * Draws the warped bitmap or original preview depending on {@link #showOrigin}.

     * @param canvas canvas drawn by the view system

     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }

        canvas.save();
        canvas.translate(offsetX, offsetY);
        canvas.scale(scale, scale);
        // The mesh is only drawn after a warp; until then the bitmap is drawn plainly.
        if (meshModified) {
            if (showOrigin) {
                canvas.drawBitmapMesh(bitmap, 128, 128, originalMesh, 0, null, 0, null);
            } else {
                canvas.drawBitmapMesh(bitmap, 128, 128, meshPoints, 0, null, 0, null);
            }
        } else {
            canvas.drawBitmap(bitmap, 0, 0, null);
        }
        canvas.restore();

        // The cursor is drawn after restore, in view coordinates, because touch positions are not
        // scaled.
        if (drawState == DrawState.Draw_Down) {
            drawCursor(canvas);
        } else if (drawState == DrawState.Draw_Move) {
            drawCursor(canvas);

            canvas.setDrawFilter(drawFilter);
            canvas.drawLine(downX, downY, moveX, moveY, strokePaint);
            canvas.drawCircle(moveX, moveY, 75 / parentScale, fillPaint);
            canvas.drawCircle(moveX, moveY, 75 / parentScale, strokePaint);

            float centerX = moveX;
            float centerY = moveY;
            int radius = 75;
            float ratio = radius / parentScale;
            float handleRadius = ratio / 3;
            canvas.drawRoundRect(centerX - ratio + handleRadius, centerY - 6 / parentScale,
                    centerX - ratio + handleRadius + handleRadius, centerY - 6 / parentScale + 6 / parentScale, ratio, ratio,
                    activeHandlePaint);
            canvas.drawRoundRect(centerX - 6 / parentScale, centerY - ratio + handleRadius,
                    centerX - 6 / parentScale + 6 / parentScale, centerY - ratio + handleRadius + handleRadius, ratio, ratio,
                    activeHandlePaint);
            canvas.drawRoundRect(centerX + handleRadius, centerY - 6 / parentScale,
                    centerX + handleRadius + handleRadius, centerY - 6 / parentScale + 6 / parentScale, ratio, ratio,
                    activeHandlePaint);
            canvas.drawRoundRect(centerX - 6 / parentScale, centerY + handleRadius,
                    centerX - 6 / parentScale + 6 / parentScale, centerY + handleRadius + handleRadius, ratio, ratio,
                    activeHandlePaint);
        }
    }

    /**
     * Centers the cursor once the view has been measured.
     *
     * @param w    new width of the view
     * @param h    new height of the view
     * @param oldw old width
     * @param oldh old height
     */
    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // If no touch has set moveX and moveY yet, they start at the view center.
        if (moveX == 0 && moveY == 0) {
            moveX = w / 2f;
            moveY = h / 2f;
        }
    }

    /**
     * Handles touch gestures to push mesh points along the drag direction.
     *
     * @param event motion event to parse
     * @return {@code true} if the event was handled by the view
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                drawState = DrawState.Draw_Down;
                downX = event.getX();
                downY = event.getY();
                postInvalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                moveX = event.getX();
                moveY = event.getY();
                if (Math.abs(moveX - downX) >= touchSlop || Math.abs(moveY - downY) >= touchSlop) {
                    drawState = DrawState.Draw_Move;
                }

                postInvalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A warp only happens when the release point is at least the slop away from the
                // down point; taps are ignored.
                if (bitmap != null && (Math.abs(event.getX() - downX) >= touchSlop
                        || Math.abs(event.getY() - downY) >= touchSlop)) {
                    float tempX = downX;
                    float tempY = downY;
                    float moveX = event.getX();
                    float moveY = event.getY();
                    meshModified = true;

                    // Touch positions are mapped into bitmap pixels by undoing the offset and
                    // scale set in setBitmap.
                    float startX = (tempX - offsetX) / scale;
                    float startY = (tempY - offsetY) / scale;
                    float bdx = (moveX - offsetX) / scale - startX;
                    float bdy = (moveY - offsetY) / scale - startY;
                    float r = 75 * 2;
                    // r is at least 150 and grows with the drag length, so long drags get a weaker
                    // relative push.
                    r = Math.max((float) Math.sqrt(bdx * bdx + bdy * bdy), r);
                    int index = 0;
                    for (int y = 0; y <= 128; y++) {
                        for (int x = 0; x <= 128; x++) {


                            // Border vertices are never moved, so the image edges stay fixed.
                            if (y < 1 || y > 127 || x < 1 || x > 127) {
                                index++;
                                continue;
                            }


                            float fdx = meshPoints[2 * index] - startX;
                            float fdy = meshPoints[2 * index + 1] - startY;
                            float dd = fdx * fdx + fdy * fdy;
                            float r2 = 75 * 75;
                            // Only vertices within 75 bitmap pixels of the touch-down point move.
                            if (dd < r2) {
                                float d1 = r2 - dd;
                                float d2 = r * r + d1;
                                // The weight falls smoothly from the center to zero at the edge;
                                // at the center with r=150 it is (5625 / 28125)² = 0.04, times the
                                // strength of 2 gives 0.08 of the drag.
                                double ratio = (double) (d1 * d1 / (d2 * d2));
                                double param = deformStrength * ratio;
                                meshPoints[2 * index] = (float) (meshPoints[2 * index] + bdx * param);
                                meshPoints[2 * index + 1] = (float) (meshPoints[2 * index + 1] + bdy * param);
                                // Moved vertices are clamped to the bitmap bounds so the warp
                                // cannot push pixels outside it.
                                if (meshPoints[2 * index] < 0) {
                                    meshPoints[2 * index] = 0;
                                }
                                if (meshPoints[2 * index] > bitmap.getWidth()) {
                                    meshPoints[2 * index] = bitmap.getWidth();
                                }
                                if (meshPoints[2 * index + 1] < 0) {
                                    meshPoints[2 * index + 1] = 0;
                                }
                                if (meshPoints[2 * index + 1] > bitmap.getHeight()) {
                                    meshPoints[2 * index + 1] = bitmap.getHeight();
                                }

                            }
                            index++;
                        }
                    }
                    postInvalidate();

                    // A copy is pushed because meshPoints keeps changing with later warps.
                    float[] tempMesh = new float[meshPoints.length];
                    System.arraycopy(meshPoints, 0, tempMesh, 0, tempMesh.length);
                    // A new warp drops the redo history, like usual undo behavior.
                    if (!redoStack.isEmpty()) {
                        redoStack.clear();
                    }
                    undoStack.push(tempMesh);
                    updateUndoRedoState();
                }
                // The cursor disappears after every release, whether or not a warp was applied.
                drawState = DrawState.Init;
                postInvalidate();
                break;
            default:
                break;
        }
        if (actionEventListener != null) {
            // The listener gets every event, and editing is true only while the finger has passed
            // the slop.
            actionEventListener.onActionDown(event, drawState == DrawState.Draw_Move);
        }
        return true;
    }

    /**
     * Replaces the active bitmap and resets the warp mesh.
     *
     * @param bitmap bitmap selected by the user
     */
    public void setBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        this.bitmap = bitmap;

        // Fits the bitmap to the view and lays an even mesh grid over it
        post(() -> {
            int viewWidth = getWidth();
            int viewHeight = getHeight();
            // The bitmap is fit to the view by the smaller ratio, keeping its aspect, and
            // centered.
            scale = Math.min(viewWidth * 1.0f / bitmap.getWidth(), viewHeight * 1.0f / bitmap.getHeight());
            offsetX = (int) ((viewWidth - bitmap.getWidth() * scale) / 2);
            offsetY = (int) ((viewHeight - bitmap.getHeight() * scale) / 2);
            int index = 0;
            for (int y = 0; y <= 128; y++) {
                // Vertices are spread evenly: vertex 64 of 128 lands on the middle row and column.
                float pointY = bitmap.getHeight() * y / 128f;
                for (int x = 0; x <= 128; x++) {
                    float pointX = bitmap.getWidth() * x / 128f;
                    meshPoints[2 * index] = pointX;
                    meshPoints[2 * index + 1] = pointY;
                    originalMesh[2 * index] = pointX;
                    originalMesh[2 * index + 1] = pointY;
                    index++;
                }
            }
            invalidate();
        });
        postInvalidate();
    }

    /**
     * Registers a listener that reports touch interactions back to the controller.
     *
     * @param listener callback notified when the user touches the view
     */
    public void setOnActionEventListener(OnActionEventListener listener) {
        actionEventListener = listener;
    }

    /**
     * Registers a listener for undo/redo availability updates.
     *
     * @param listener callback that enables or disables the buttons
     */
    public void setOnStepChangeListener(OnStepChangeListener listener) {
        stepChangeListener = listener;
    }

    /**
     * Updates the scale value used to compensate for zooming in a parent view.
     *
     * @param parentScale zoom factor of the parent view
     */
    public void setParentViewMatrixValues(float parentScale) {
        this.parentScale = parentScale;
        strokePaint.setStrokeWidth(6 / parentScale);
        dashPaint.setStrokeWidth(6 / this.parentScale);
        dashPaint.setPathEffect(new DashPathEffect(new float[]{dashLength / parentScale, dashGap / parentScale}, 0));
        postInvalidate();
    }

    /**
     * Controls whether the view shows the original mesh or the warped mesh.
     *
     * @param showOrigin {@code true} to preview the unmodified bitmap
     */
    public void setShowOrigin(boolean showOrigin) {
        this.showOrigin = showOrigin;
        postInvalidate();
    }

    /**
     * State machine describing the gesture lifecycle so the view can decide what to draw.
     */
    public enum DrawState {
        /**
         * No touch is in progress; no cursor is drawn.
         */
        Init,
        /**
         * The finger is down but has not moved past the touch slop.
         */
        Draw_Down,
        /**
         * The finger has moved past the touch slop.
         */
        Draw_Move
    }

    /**
     * Listener notified about every touch event handled by the view.
     */
    public interface OnActionEventListener {
        /**
         * Invoked for every touch event handled by the view.
         *
         * @param event   the touch event
         * @param editing {@code true} when the finger has moved past the touch slop
         */
        void onActionDown(MotionEvent event, boolean editing);
    }

    /**
     * Listener for history changes triggered by undo/redo operations.
     */
    public interface OnStepChangeListener {
        /**
         * Notifies the callback about the current ability to undo or redo.
         *
         * @param undoDisabled {@code true} when there is nothing to undo
         * @param redoDisabled {@code true} when there is nothing to redo
         */
        void updateUndoRedoState(boolean undoDisabled, boolean redoDisabled);
    }
}
