/*
 * Displays an image cut out by a separate mask bitmap and records freehand brush and eraser
 * strokes that the user draws over it by touch. Touch events are mapped from view pixels into
 * image units using the translation and zoom that the host supplies through setLocation and
 * setCurrentZoomScale. Each move grows brushPath or eraserPath in addPointToStroke, and
 * finishStroke pushes the finished path, with its paint, onto undoStack, which undo and redo shift
 * to and from redoStack. After each change, invalidate redraws the view and a ClearMaskTask built
 * from this view is queued on an IO thread. onDraw composites the original bitmap with maskBitmap,
 * or with the raw stroke history in maskMode, and mirrors the result into cacheBitmap, which the
 * touch-preview listener receives. The view must be laid out before setSrcMaskBitmap will take a
 * bitmap, and touches are ignored until that bitmap is set.
 */
package com.welvelix.photoeditor.components.cutout.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ThreadUtils;
import com.welvelix.photoeditor.components.cutout.data.CutoutEditType;

import app.bitmap.BitmapAnalyzer;

import java.util.Stack;

import app.assets.DensityUtils;

import app.log2.Logger;

import cutout2.ClearMaskTask;

/*
    A View which displays an image for user to draw a freehand mask on it
 */
public class CutoutDrawView extends View {

    // <editor-fold desc="ORIGIN">
    public static final Logger LOG = Logger.create(CutoutDrawView.class);

    /**
     * Each entry pairs a stroke path with the paint it was drawn with; the bitmap slot is null for
     * every stroke this view records. onDraw replays undoStack from bottom to top, so its top is
     * the newest visible stroke.
     */
    public final Stack<Pair<Pair<Path, Paint>, Bitmap>> undoStack = new Stack<>();
    public final Stack<Pair<Pair<Path, Paint>, Bitmap>> redoStack = new Stack<>();

    /**
     * finishStroke sets strokeFinished and ACTION_DOWN clears it; onDraw keeps drawing the cursor
     * while touching or after a stroke has ended, and draws the centre dot at the finger only
     * while needDrawOffset is true.
     */
    public boolean strokeFinished = false;
    public boolean needDrawOffset = true;

    /**
     * Selects the onDraw branch that shows the original image with the replayed stroke history
     * instead of the masked image.
     */
    public boolean maskMode;
    public boolean touching;

    /**
     * cursorPoint is the finger position in image units, lastPoint is the last accepted stroke
     * point (shifted up by the brush offset), and touchPoint holds the event's raw view
     * coordinates.
     */
    public final Point cursorPoint = new Point();
    public final Point lastPoint = new Point();
    public final Point touchPoint = new Point();

    // Edit target
    public CutoutEditType editType = CutoutEditType.BRUSH;

    /**
     * Measured in dp; wherever it is applied it is converted to pixels and divided by zoomScale,
     * so the shift looks the same size on screen at any zoom.
     */
    public int brushOffsetSize = 0;

    public boolean enabled = true;

    public Bitmap srcOriginalBitmap;
    public Bitmap srcMaskBitmap;
    /**
     * Volatile, so a bitmap assigned from another thread is seen by onDraw and
     * getCurrentMaskBitmap.
     */
    public volatile Bitmap maskBitmap;
    /**
     * Created once, at the view size of the first draw, and then repainted every frame with the
     * checkerboard and the composited image, so the listener always receives the latest frame.
     */
    public Bitmap cacheBitmap;
    public Canvas cacheCanvas;
    /**
     * Top-left positions that centre the bitmaps in the view; they are recomputed on every draw
     * because the bitmaps can be replaced between frames.
     */
    public final float[] originalBitmapOffset = new float[2];
    public final float[] maskBitmapOffset = new float[2];
    public View loadingModal;

    public final float[] srcMaskOffset = new float[2];

    /**
     * Written by onDraw; getCurrentMaskBitmap sizes its first canvas from it, so it holds zeros
     * until the view has drawn once.
     */
    public final int[] viewSize = new int[2];

    // Cursor
    public int strokeSize;

    // Freehand editing
    public final Paint centerPaint = new Paint();
    public final Paint outlinePaint;
    /**
     * The stroke currently being drawn; it is replaced by a new Path once finished, so paths
     * already stored on undoStack are never extended.
     */
    public Path brushPath;
    public final Paint erasePaint;
    public Path eraserPath;

    /**
     * Not final because the width setters swap in a copy instead of changing the paint that stored
     * strokes still refer to.
     */
    public Paint brushPaint;
    public Paint eraserPaint;

    public final Paint originalPaint;

    public final Paint cursorPaint;

    public final Paint brushCirclePaint;
    public final Paint backgroundPaint;

    /**
     * Used only in finishStroke, to measure how long a stroke is before it is kept.
     */
    public final PathMeasure brushPathMeasure;
    public final PathMeasure eraserPathMeasure;
    // </editor-fold>

    // <editor-fold desc="Edit Zoom">
    public boolean moved = false;
    /**
     * Divisor that turns view pixels into image units; stroke widths and cursor sizes are divided
     * by it too.
     */
    public float zoomScale = 1.0f;
    /**
     * Only the MTRANS_X and MTRANS_Y entries are read, in updateTouchPoint.
     */
    public float[] matrixValues = new float[9];
    public float touchX = 0;
    public float touchY = 0;
    /**
     * Sets the size of the two corner squares in addPointToStroke and is passed on to
     * onCutoutTouchMove.
     */
    public float radius;
    public final RectF imageRect = new RectF();

    public ImageView undoButton;
    public ImageView redoButton;
    public ImageView resetButton;

    public void setLoadingModal(View loadingModal) {
        this.loadingModal = loadingModal;
    }

    /**
     * onCutoutTouchDown fires on ACTION_DOWN, onCutoutTouchMove for each accepted move point
     * inside imageRect, onPaintViewStopTouch when a point leaves that rect, a stroke ends or a
     * frame is drawn while idle, and onCutoutTouchUp after ACTION_UP.
     */
    public interface OnTouchPreviewListener {
        void onCutoutTouchDown();

        void onCutoutTouchMove(Bitmap bitmap, float rawX, float rawY, float pointX, float pointY,
                               float radius, float zoomScale, CutoutEditType editType, float paintSize);

        void onPaintViewStopTouch();

        void onCutoutTouchUp();
    }

    public OnTouchPreviewListener onTouchPreviewListener;

    public void setOnTouchPreviewListener(OnTouchPreviewListener onTouchPreviewListener) {
        this.onTouchPreviewListener = onTouchPreviewListener;
    }

    public void setImageRealRectF(RectF rect) {
        // imageRect clips everything onDraw paints, limits where move previews are sent and sets
        // the crop size in getCurrentMaskBitmap.
        imageRect.set(rect);
        invalidate();
        scheduleMaskUpdate();
    }

    public void setLocation(float[] matrix) {
        // The array is kept by reference, so later changes the caller makes to it show on the next
        // draw.
        matrixValues = matrix;

        invalidate();
    }

    public void setCurrentZoomScale(float scale) {
        zoomScale = scale;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }
    // </editor-fold>

    public CutoutDrawView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Center dot
        centerPaint.setAntiAlias(true);
        centerPaint.setDither(true);
        centerPaint.setColor(Color.WHITE);
        centerPaint.setStyle(Paint.Style.FILL);

        // outlinePaint is set up here but not drawn with anywhere in this view.
        outlinePaint = new Paint();
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setAlpha(0x5f);

        // Freehand editing
        erasePaint = new Paint();

        brushPath = new Path();
        brushPaint = new Paint();

        // A transparent colour with SRC mode writes transparent pixels along the stroke into
        // whatever layer it is drawn on, while the eraser's CLEAR mode below wipes pixels
        // regardless of colour.
        brushPaint.setColor(0x00000000);
        brushPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        brushPaint.setStyle(Paint.Style.STROKE);
        brushPaint.setStrokeJoin(Paint.Join.ROUND);
        brushPaint.setStrokeCap(Paint.Cap.ROUND);

        originalPaint = new Paint();
        // This low alpha gives the faint copy of the whole image that the brush branch of onDraw
        // draws under the masked image.
        originalPaint.setAlpha(0x34);

        brushPathMeasure = new PathMeasure(brushPath, false);

        eraserPath = new Path();
        eraserPaint = new Paint();
        eraserPaint.setColor(0x00000000);
        eraserPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        eraserPaint.setStyle(Paint.Style.STROKE);
        eraserPaint.setStrokeJoin(Paint.Join.ROUND);
        eraserPaint.setStrokeCap(Paint.Cap.ROUND);

        eraserPathMeasure = new PathMeasure(eraserPath, false);

        cursorPaint = new Paint();
        cursorPaint.setDither(true);
        cursorPaint.setAntiAlias(true);
        cursorPaint.setColor(Color.WHITE);
        cursorPaint.setStyle(Paint.Style.STROKE);
        cursorPaint.setStrokeWidth(4.0f);

        brushCirclePaint = new Paint();
        // The fill is fully transparent in SRC_OVER mode, so the inner cursor circle leaves the
        // pixels under it unchanged, and only the outline from cursorPaint shows.
        brushCirclePaint.setColor(Color.TRANSPARENT);
        brushCirclePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        brushCirclePaint.setStyle(Paint.Style.FILL);

        // Builds a 40x40 tile of four 20x20 squares, with matching colours on the diagonals; the
        // REPEAT shader tiles it into a checkerboard behind the image.
        Bitmap backgroundTile = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        Paint drawPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        drawPaint.setStyle(Paint.Style.FILL);
        Canvas patternCanvas = new Canvas(backgroundTile);

        Rect block = new Rect(0, 0, 20, 20);
        drawPaint.setColor(Color.parseColor("#878787"));
        patternCanvas.drawRect(block, drawPaint);
        block.offset(20, 20);
        patternCanvas.drawRect(block, drawPaint);

        drawPaint.setColor(Color.parseColor("#6B6D70"));
        block.offset(-20, 0);
        patternCanvas.drawRect(block, drawPaint);
        block.offset(20, -20);
        patternCanvas.drawRect(block, drawPaint);

        backgroundPaint = new Paint();
        backgroundPaint.setShader(new BitmapShader(backgroundTile, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
    }

    private void setStrokeSize(int strokeSize) {
        // Converts an on-screen size into image units for the cursor circle; for example, a width
        // of 40 at zoomScale 2 gives strokeSize 20, which onDraw draws with a radius of 10.
        this.strokeSize = (int) (strokeSize / zoomScale);
    }

    // <editor-fold desc="Edit Zoom">

    public final void updateTouchPoint(MotionEvent event) {
        // Removes the pan translation and then the zoom; for example, x 600 with MTRANS_X 60 at
        // zoom 2 gives touchX 270.
        touchX = (event.getX() - matrixValues[Matrix.MTRANS_X]) / zoomScale;
        touchY = (event.getY() - matrixValues[Matrix.MTRANS_Y]) / zoomScale;
    }

    public final void scheduleMaskUpdate() {
        // Runs on the shared IO pool, so callers return at once; each call queues a separate task,
        // including one for every accepted move point.
        ThreadUtils.executeByIo(new ClearMaskTask(this));
    }
    // </editor-fold>

    public final synchronized void commitPendingStrokes() {
        // Walks redoStack from top to bottom so the strokes go back in their drawing order: after
        // drawing A, B, C and undoing twice, undo is [A] and redo is [C, B]; B is pushed first,
        // then C, giving [A, B, C]. Only entries without a bitmap are restored, and redoStack is
        // then cleared either way.
        for (int i = redoStack.size() - 1; i >= 0; i--) {
            Pair<Pair<Path, Paint>, Bitmap> item = redoStack.get(i);
            if (item.second == null) {
                undoStack.push(item);
            }
        }

        redoStack.clear();

        if (!undoStack.isEmpty()) {
            invalidate();
            scheduleMaskUpdate();
        }
    }

    /** Takes back the last recorded stroke; redo puts it back. */
    public final synchronized void onClickUndo() {
        if (!undoStack.isEmpty()) {
            redoStack.push(undoStack.pop());
            onHistoryChanged();
        }
    }

    /** Puts back the stroke that undo took back last. */
    public final synchronized void onClickRedo() {
        if (!redoStack.isEmpty()) {
            undoStack.push(redoStack.pop());
            onHistoryChanged();
        }
    }

    /** Redraws the strokes and rebuilds the mask; ClearMaskTask then updates the buttons. */
    public final void onHistoryChanged() {
        invalidate();
        scheduleMaskUpdate();
    }

    public final void scaleMaskBitmap(int width, int height) {
        if (width > 0 && height > 0
                && srcMaskBitmap != null) {
            // Only a mask narrower (in aspect) than the view is rescaled by the smaller ratio;
            // otherwise the width and height passed in are handed to fitToSize. For example, view
            // 1080x1920 (0.5625) and mask 500x1000 (0.5) give scale min(1.92, 2.16) = 1.92, so the
            // mask becomes 960x1920.
            float value = (getWidth() * 1f / (getHeight() * 1f));

            float maskW = srcMaskBitmap.getWidth() * 1.f;
            float maskH = srcMaskBitmap.getHeight() * 1.f;
            float s1 = (maskW / maskH);

            if (s1 < value) {
                float scale = Math.min(
                        getHeight() * 1f / srcMaskBitmap.getHeight(),
                        getWidth() * 1f / srcMaskBitmap.getWidth()
                );

                width = (int) (srcMaskBitmap.getWidth() * scale);
                height = (int) (srcMaskBitmap.getHeight() * scale);
            }

            srcMaskBitmap = BitmapAnalyzer.fitToSize(srcMaskBitmap, width, height);
            // Sets the alpha flag on the result so its transparent pixels take part in
            // compositing.
            srcMaskBitmap.setHasAlpha(true);
            invalidate();
        }
    }

    public final void finishStroke() {
        // These flags take effect even when the stroke is then dropped, so the cursor and the
        // centre dot stay visible after a tap.
        touching = false;
        strokeFinished = true;
        needDrawOffset = true;

        float touchDistance;

        Pair<Pair<Path, Paint>, Bitmap> newStroke;

        switch (editType) {
            case BRUSH:
                // setPath re-reads the path, because the measure was built against the path object
                // from before any earlier replacement.
                brushPathMeasure.setPath(brushPath, false);

                touchDistance = brushPathMeasure.getLength();

                // Strokes of 20 units or less, such as taps, are dropped and never reach the
                // history or the buttons.
                if (touchDistance <= 20) {
                    brushPath = new Path();

                    return;
                }

                newStroke = new Pair<Pair<Path, Paint>, Bitmap>(
                        new Pair<>(
                                brushPath, brushPaint
                        ),
                        null
                );

                // Stores this Path object together with the current paint; the field then gets a
                // fresh Path, so later moves do not change the stored stroke.
                undoStack.push(newStroke);

                brushPath = new Path();
                break;
            case ERASER:
                eraserPathMeasure.setPath(eraserPath, false);

                touchDistance = eraserPathMeasure.getLength();
                if (touchDistance <= 20) {
                    eraserPath = new Path();

                    return;
                }

                newStroke = new Pair<Pair<Path, Paint>, Bitmap>(
                        new Pair<>(
                                eraserPath, eraserPaint
                        ),
                        null
                );

                undoStack.push(newStroke);

                eraserPath = new Path();
                break;
        }

        // Runs only when all three buttons have been assigned; reset follows undo because there is
        // nothing to reset without a recorded stroke.
        if (undoButton != null && redoButton != null && resetButton != null) {
            undoButton.setEnabled(!undoStack.isEmpty());
            redoButton.setEnabled(!redoStack.isEmpty());
            resetButton.setEnabled(!undoStack.isEmpty());
        }

        // Reached only for strokes that were kept, since the short-stroke paths return early.
        if (onTouchPreviewListener != null) {
            onTouchPreviewListener.onPaintViewStopTouch();
        }
    }

    @Nullable
    public Bitmap getCurrentMaskBitmap() {
        // Returns null until both the original and the mask exist and imageRect has a positive
        // size; viewSize is read from the last draw.
        if (srcOriginalBitmap == null
                || maskBitmap == null) {
            return null;
        }

        if (imageRect.width() <= 0 || imageRect.height() <= 0) {
            return null;
        }

        // Apply mask
        {
            Bitmap destinationBitmap = Bitmap.createBitmap(
                    viewSize[0], viewSize[1],
                    Bitmap.Config.ARGB_8888
            );

            Canvas canvas = new Canvas(destinationBitmap);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setFilterBitmap(true);

            canvas.save();
            // Both bitmaps are centred in a view-sized canvas with the same offsets onDraw uses,
            // so they line up pixel for pixel.
            canvas.drawBitmap(
                    srcOriginalBitmap,
                    (getWidth() - srcOriginalBitmap.getWidth()) / 2.f,
                    (getHeight() - srcOriginalBitmap.getHeight()) / 2.f,
                    null
            );

            // DST_IN keeps the original only where the mask has alpha, scaled by that alpha,
            // leaving transparency elsewhere.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            canvas.drawBitmap(
                    maskBitmap,
                    (getWidth() - maskBitmap.getWidth()) / 2.f,
                    (getHeight() - maskBitmap.getHeight()) / 2.f,
                    paint
            );

            paint.setXfermode(null);

            canvas.restore();

            Bitmap newDestinationBitmap;
            // Crops the centre to the size of imageRect; for example, a view of 1080x1920 and a
            // rect of 1080x1440 draw the full bitmap at offset (0, -240), keeping the middle 1440
            // rows. The rect's position is not used, only its size.
            newDestinationBitmap = Bitmap.createBitmap(
                    (int) imageRect.width(), (int) imageRect.height(),
                    Bitmap.Config.ARGB_8888
            );

            canvas = new Canvas(newDestinationBitmap);
            canvas.drawBitmap(
                    destinationBitmap,
                    (imageRect.width() - destinationBitmap.getWidth()) / 2.0f,
                    (imageRect.height() - destinationBitmap.getHeight()) / 2.0f,
                    null
            );

            // The intermediate view-sized bitmap is recycled here; the caller receives only the
            // cropped one.
            destinationBitmap.recycle();
            destinationBitmap = newDestinationBitmap;

            return destinationBitmap;
        }
    }

    @Override
    public final void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        // Everything drawn to the screen from here on is limited to the image area.
        canvas.clipRect(imageRect);

        // Recorded for getCurrentMaskBitmap, which needs the view size outside of drawing.
        viewSize[0] = getWidth();
        viewSize[1] = getHeight();

        // Create Canvas
        if (cacheBitmap == null || cacheCanvas == null) {
            cacheBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            cacheCanvas = new Canvas(cacheBitmap);
        }

        // Resets the cache to the checkerboard every frame before the composite is drawn over it.
        cacheCanvas.drawPaint(backgroundPaint);

        if (maskMode) {
            // Draw original image and mask strokes
            if (srcMaskBitmap != null && srcOriginalBitmap != null) {
                canvas.drawBitmap(srcOriginalBitmap,
                        (getWidth() - srcOriginalBitmap.getWidth()) / 2.f,
                        (getHeight() - srcOriginalBitmap.getHeight()) / 2.f,
                        null
                );

                // The strokes go into an offscreen layer, so their SRC and CLEAR modes affect only
                // that layer and not the original already on the canvas.
                final int sc = canvas.saveLayer(0, 0, getMeasuredWidth(),
                        getMeasuredHeight(), null, Canvas.ALL_SAVE_FLAG);
                srcMaskOffset[0] = (getWidth() - srcMaskBitmap.getWidth()) / 2.f;
                srcMaskOffset[1] = (getHeight() - srcMaskBitmap.getHeight()) / 2.f;

                if (undoStack != null && !undoStack.isEmpty()) {
                    for (Pair<Pair<Path, Paint>, Bitmap> strokeItem : undoStack) {
                        Pair<Path, Paint> item = strokeItem.first;

                        if (item != null) {
                            canvas.drawPath(item.first, item.second);
                        }
                    }
                }

                // The stroke in progress is drawn after the history, so it appears as the finger
                // moves before finishStroke records it.
                canvas.drawPath(brushPath, brushPaint);
                canvas.drawPath(eraserPath, eraserPaint);

                canvas.restoreToCount(sc);
            }
        } else if (editType == CutoutEditType.ERASER) {
            if (srcOriginalBitmap != null && maskBitmap != null && cacheCanvas != null) {
                originalBitmapOffset[0] = (getWidth() - srcOriginalBitmap.getWidth()) / 2.f;
                originalBitmapOffset[1] = (getHeight() - srcOriginalBitmap.getHeight()) / 2.f;

                maskBitmapOffset[0] = (getWidth() - maskBitmap.getWidth()) / 2.f;
                maskBitmapOffset[1] = (getHeight() - maskBitmap.getHeight()) / 2.f;

                // Eraser view: the masked original is drawn to the screen and, in the same steps,
                // to the cache, each inside its own layer so DST_IN trims only the bitmap just
                // drawn.
                final int originalBitmapSc = canvas.saveLayer(0, 0, getMeasuredWidth(),
                        getMeasuredHeight(), null, Canvas.ALL_SAVE_FLAG);

                final int cacheSc = cacheCanvas.saveLayer(0, 0, getMeasuredWidth(),
                        getMeasuredHeight(), null, Canvas.ALL_SAVE_FLAG);

                canvas.drawBitmap(
                        srcOriginalBitmap,
                        originalBitmapOffset[0],
                        originalBitmapOffset[1],
                        null
                );

                cacheCanvas.drawBitmap(
                        srcOriginalBitmap,
                        originalBitmapOffset[0],
                        originalBitmapOffset[1],
                        null
                );

                erasePaint.setAlpha(0xff);
                // A new DST_IN mode is set before each use because it is reset to null after each
                // pass.
                erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                canvas.drawBitmap(
                        maskBitmap,
                        maskBitmapOffset[0],
                        maskBitmapOffset[1],
                        erasePaint
                );

                cacheCanvas.drawBitmap(
                        maskBitmap,
                        maskBitmapOffset[0],
                        maskBitmapOffset[1],
                        erasePaint
                );

                erasePaint.setXfermode(null);

                LOG.debug("onDraw bitmap index = " + maskBitmap.toString());

                canvas.restoreToCount(originalBitmapSc);
                cacheCanvas.restoreToCount(cacheSc);
            }
        } else {
            if (srcOriginalBitmap != null && maskBitmap != null && cacheCanvas != null) {
                originalBitmapOffset[0] = (getWidth() - srcOriginalBitmap.getWidth()) / 2.f;
                originalBitmapOffset[1] = (getHeight() - srcOriginalBitmap.getHeight()) / 2.f;

                maskBitmapOffset[0] = (getWidth() - maskBitmap.getWidth()) / 2.f;
                maskBitmapOffset[1] = (getHeight() - maskBitmap.getHeight()) / 2.f;

                {
                    final int sc = canvas.saveLayer(0, 0, getMeasuredWidth(),
                            getMeasuredHeight(), null, Canvas.ALL_SAVE_FLAG);

                    final int cacheSc = cacheCanvas.saveLayer(0, 0, getMeasuredWidth(),
                            getMeasuredHeight(), null, Canvas.ALL_SAVE_FLAG);

                    // First pass: a faint copy of the whole original, drawn at originalPaint's low
                    // alpha.
                    canvas.drawBitmap(srcOriginalBitmap, originalBitmapOffset[0], originalBitmapOffset[1], originalPaint);

                    cacheCanvas.drawBitmap(srcOriginalBitmap, originalBitmapOffset[0], originalBitmapOffset[1], originalPaint);

                    erasePaint.setXfermode(null);
                    canvas.restoreToCount(sc);
                    cacheCanvas.restoreToCount(cacheSc);
                }

            {
                        // Second pass: the full-opacity original trimmed by the mask, drawn over
                        // the faint copy, so the kept area shows solid and the rest shows faded.
                        final int sc = canvas.saveLayer(0, 0, getMeasuredWidth(),
                            getMeasuredHeight(), null, Canvas.ALL_SAVE_FLAG);

                    final int cacheSc = cacheCanvas.saveLayer(0, 0, getMeasuredWidth(),
                            getMeasuredHeight(), null, Canvas.ALL_SAVE_FLAG);

                    canvas.drawBitmap(srcOriginalBitmap, originalBitmapOffset[0], originalBitmapOffset[1], null);

                    cacheCanvas.drawBitmap(srcOriginalBitmap, originalBitmapOffset[0], originalBitmapOffset[1], null);

                    erasePaint.setAlpha(0xff);
                    erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                    canvas.drawBitmap(maskBitmap, maskBitmapOffset[0], maskBitmapOffset[1], erasePaint);

                    cacheCanvas.drawBitmap(maskBitmap, maskBitmapOffset[0], maskBitmapOffset[1], erasePaint);

                    erasePaint.setXfermode(null);

                    canvas.restoreToCount(sc);
                    cacheCanvas.restoreToCount(cacheSc);
                }
            }
        }

        // The cursor ring is drawn at the stroke point, above the finger by the brush offset, with
        // a radius 4 units wider than half the stroke.
        if(touching||strokeFinished){
            if (cursorPoint != null) {
                canvas.drawCircle(
                        cursorPoint.x,
                        cursorPoint.y - DensityUtils.dpToPx(brushOffsetSize) / zoomScale,
                        strokeSize / 2f + 4f,
                        cursorPaint);

                switch (editType) {
                    case BRUSH:
                    case ERASER:
                        canvas.drawCircle(
                                cursorPoint.x,
                                cursorPoint.y - DensityUtils.dpToPx(brushOffsetSize) / zoomScale,
                                strokeSize / 2f,
                                brushCirclePaint
                        );
                        break;
                    default:
                        break;
                }

                // The dot marks the real finger position when the stroke point is shifted;
                // needDrawOffset is false during a touch, so it appears once the stroke has ended.
                if (needDrawOffset && brushOffsetSize != 0) {
                    canvas.drawCircle(
                            cursorPoint.x,
                            cursorPoint.y,
                            DensityUtils.dpToPx(3.0f) / zoomScale,
                            centerPaint);
                }
            }
        }else{
            // Runs on every draw without a touch or a finished stroke.
            if (onTouchPreviewListener != null) {
                onTouchPreviewListener.onPaintViewStopTouch();
            }
        }
        // Mask not ready yet
        if (maskBitmap == null) {
            // The Handler is created on the drawing thread's looper and hides the modal 50 ms
            // after a frame drawn while maskBitmap is still null.
            new Handler().postDelayed(() -> loadingModal.setVisibility(GONE), 50);
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Starts the cursor at the view centre and queues a mask update for the new size.
        cursorPoint.set(
                getWidth() / 2,
                getHeight() / 2
        );

        scheduleMaskUpdate();

        LOG.debug("onSizeChanged");
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Touches are handled only once a mask bitmap is set and input is enabled; otherwise they
        // fall through to View.
        if (srcMaskBitmap != null && enabled) {
            // A second finger ends the current stroke instead of extending it; finishStroke still
            // drops the stroke if it is 20 units or shorter.
            if (event.getPointerCount() >= 2) {
                moved = false;
                updateTouchPoint(event);
                cursorPoint.set((int) touchX, (int) touchY);

                invalidate();
                finishStroke();

                return true;
            }

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    moved = false;
                    touchPoint.set((int) event.getX(), (int) event.getY());
                    updateTouchPoint(event);

                    float startTouchX = touchX;
                    // The stroke begins above the finger: dpToPx(brushOffsetSize) of 110 px at
                    // zoom 2 moves it up by 55 units.
                    float startTouchY = touchY - DensityUtils.dpToPx(brushOffsetSize) / zoomScale;

                    touching = true;
                    strokeFinished = false;
                    needDrawOffset = false;
                    lastPoint.x = (int) startTouchX;
                    lastPoint.y = (int) startTouchY;

                    switch (editType) {
                        case BRUSH:
                            brushPath.moveTo(startTouchX, startTouchY);
                            break;
                        case ERASER:
                            eraserPath.moveTo(startTouchX, startTouchY);
                            break;
                        default:
                            break;
                    }

                    // Only disables redo here; enabling follows from the history changes
                    // elsewhere.
                    if (redoStack.isEmpty()) {
                        redoButton.setEnabled(false);
                    }
                    invalidate();
                    onTouchPreviewListener.onCutoutTouchDown();
                    return true;
                // Cancel clears the touch flags but leaves the partial path in place, so the next
                // touch continues from it.
                case MotionEvent.ACTION_CANCEL:
                    moved = false;
                    touching = false;
                    return true;
                case MotionEvent.ACTION_MOVE:
                    touchPoint.set((int) event.getX(), (int) event.getY());
                    updateTouchPoint(event);
                    // The cursor follows the unshifted finger while the stroke point gets the
                    // brush offset, which matches how onDraw draws the ring above the cursor.
                    cursorPoint.set((int) touchX, (int) touchY);

                    addPointToStroke(touchX, touchY - DensityUtils.dpToPx(brushOffsetSize) / zoomScale);

                    return true;
                case MotionEvent.ACTION_UP:
                    moved = false;
                    // Up updates the cursor to the final finger position, redraws, then records
                    // the stroke before telling the listener that the touch has ended.
                    touchPoint.set((int) event.getX(), (int) event.getY());
                    updateTouchPoint(event);
                    cursorPoint.set((int) touchX, (int) touchY);

                    invalidate();
                    finishStroke();
                    if (onTouchPreviewListener != null) {
                        onTouchPreviewListener.onCutoutTouchUp();
                    }
                    return true;
                case MotionEvent.ACTION_BUTTON_PRESS:
                    // Adds one last point at the current position and closes the stroke in a
                    // single step.
                    updateTouchPoint(event);
                    addPointToStroke(touchX, touchY - DensityUtils.dpToPx(brushOffsetSize) / zoomScale);

                    cursorPoint.set((int) touchX, (int) touchY);
                    invalidate();

                    finishStroke();

                    return true;
            }
        }

        return super.onTouchEvent(event);
    }

    public final void addPointToStroke(float touchX, float touchY) {
        Point lastPoint = this.lastPoint;
        // Compares against lastPoint, which holds integers, so the check and the curve anchor use
        // truncated coordinates.
        float translateValueX = Math.abs(touchX - lastPoint.x);
        float translateValueY = Math.abs(touchY - lastPoint.y);

        // Moves under 4 units on both axes are ignored, which skips jitter and keeps the path
        // short.
        if (translateValueX >= 4f ||
                translateValueY >= 4f) {
            switch (editType) {
                case BRUSH:
                    // Uses the previous point as the control point and the midpoint as the end
                    // point to smooth the line; last (100,100) and new (110,104) give
                    // quadTo(100,100, 105,102).
                    brushPath.quadTo(
                            lastPoint.x, lastPoint.y,
                            (touchX + lastPoint.x) / 2,
                            (touchY + lastPoint.y) / 2
                    );
                    break;
                case ERASER:
                    eraserPath.quadTo(
                            lastPoint.x, lastPoint.y,
                            (touchX + lastPoint.x) / 2,
                            (touchY + lastPoint.y) / 2
                    );
                    break;
                default:
                    break;
            }

            moved = true;
            lastPoint.x = (int) touchX;
            lastPoint.y = (int) touchY;

            // Squares with sides of twice the radius at the top-left and bottom-left corners of
            // the view; here they are only logged.
            Rect showLeftTop = new Rect(0, 0, (int) radius * 2, (int) radius * 2);
            Rect showLeftBottom = new Rect(0, getHeight() - (int) radius * 2, (int) radius * 2, getHeight());
            boolean containLeftTop = showLeftTop.contains(lastPoint.x, lastPoint.y);
            boolean containLeftBottom = showLeftBottom.contains(lastPoint.x, lastPoint.y);
            LOG.debug("showLeftTop = " + showLeftTop);
            LOG.debug("showLeftBottom = " + showLeftBottom);

            // The width sent with the preview is the current paint's, already divided by
            // zoomScale.
            float modePaintSize = 0f;
            switch (editType) {
                case BRUSH:
                    modePaintSize = brushPaint.getStrokeWidth();
                    break;
                case ERASER:
                    modePaintSize = eraserPaint.getStrokeWidth();
                    break;

                default:
                    modePaintSize = 0f;
                    break;
            }
            // A preview is sent only while the touch, in image units, lies inside imageRect;
            // otherwise the listener is told to stop.
            if (onTouchPreviewListener != null && moved && imageRect.contains(this.touchX, this.touchY)) {
                onTouchPreviewListener.onCutoutTouchMove(cacheBitmap, touchPoint.x, touchPoint.y, lastPoint.x, lastPoint.y, radius, zoomScale, editType, modePaintSize);

            } else {
                if (onTouchPreviewListener != null) {
                    onTouchPreviewListener.onPaintViewStopTouch();
                }
            }
            // A raw x left of the view also stops the preview.
            if (touchPoint.x < 0) {
                if (onTouchPreviewListener != null) {
                    onTouchPreviewListener.onPaintViewStopTouch();
                }
            }

            // Each accepted point redraws the view and queues a mask update.
            invalidate();
            scheduleMaskUpdate();
        }
    }

    public void setBrushStrokeWidth(int newBrushStrokeWidth) {
        // Widths below 1 are raised to 1, so the later division by zoomScale always gets a
        // positive value.
        if (newBrushStrokeWidth < 1) {
            newBrushStrokeWidth = 1;
        }

        // Copies the paint rather than changing it, so strokes already on undoStack keep the width
        // they were drawn with; 40 at zoom 2 gives a stroke width of 20.
        Paint paint = new Paint(brushPaint);
        paint.setStrokeWidth(newBrushStrokeWidth / zoomScale);
        brushPaint = paint;

        setStrokeSize(newBrushStrokeWidth);
        invalidate();
    }


    public void setEraserStrokeWidth(int newEraserStrokeWidth) {
        if (newEraserStrokeWidth < 1) {
            newEraserStrokeWidth = 1;
        }

        // Same copy-and-replace as the brush, for the same reason.
        Paint paint = new Paint(eraserPaint);
        paint.setStrokeWidth(newEraserStrokeWidth / zoomScale);
        eraserPaint = paint;

        setStrokeSize(newEraserStrokeWidth);
        invalidate();
    }

    public void setSrcMaskBitmap(Bitmap srcMaskBitmap) {
        // The bitmap is accepted only after layout; before that it is not stored and the call only
        // logs.
        if (getWidth() > 0 && getHeight() > 0) {
            this.srcMaskBitmap = srcMaskBitmap;
            scaleMaskBitmap(getWidth(), getHeight());

            // Center offset
            srcMaskOffset[0] = (getWidth() - this.srcMaskBitmap.getWidth()) / 2.f;
            srcMaskOffset[1] = (getHeight() - this.srcMaskBitmap.getHeight()) / 2.f;
        } else {
            LOG.debug("setSrcMaskBitmap: Invalid size");
        }
    }

    public void setSrcOriginalBitmap(Bitmap srcOriginalBitmap) {
        // A null argument is ignored; a bitmap given before layout is stored at its own size and
        // not fitted.
        if (srcOriginalBitmap != null) {
            this.srcOriginalBitmap = srcOriginalBitmap;

            int viewWidth = getWidth();
            int viewHeight = getHeight();

            if (viewWidth > 0 && viewHeight > 0
                    && this.srcOriginalBitmap != null) {
                float value = (getWidth() * 1.f / (getHeight() * 1.f));

                float maskW = this.srcOriginalBitmap.getWidth() * 1.f;
                float maskH = this.srcOriginalBitmap.getHeight() * 1.f;
                float s1 = (maskW / maskH);

                // Only when the image is relatively narrower than the view are both sides
                // rescaled. Both sides are scaled by the height ratio, which is the same as the
                // min-scale fit used for the mask.
                if (s1 < value) {
                    float scale1 = (float) getHeight() / this.srcOriginalBitmap.getHeight();

                    viewWidth = (int) (scale1 * this.srcOriginalBitmap.getWidth());
                    viewHeight = (int) (scale1 * this.srcOriginalBitmap.getHeight());
                }

                // An image that is not narrower than the view is handed to fitToSize at the full
                // view size.
                this.srcOriginalBitmap = BitmapAnalyzer.fitToSize(this.srcOriginalBitmap, viewWidth, viewHeight);
                this.srcOriginalBitmap.setHasAlpha(true);
                invalidate();
            }
        }
    }

    public void setEditType(CutoutEditType editType) {
        // Only changes how the next stroke and the next draw are handled; a path already started
        // is kept.
        this.editType = editType;
        invalidate();
    }

    public void setBrushOffsetSize(int brushOffsetSize) {
        // Used by the next draw and by the next touch events.
        this.brushOffsetSize = brushOffsetSize;

        invalidate();
    }

    public void setIsEnabled(boolean flag) {
        // When false, onTouchEvent passes every event on to View.
        this.enabled = flag;
    }


    public void setNeedDrawOffset(boolean needDrawOffset) {
        // Only the next draw reads it, and the next ACTION_DOWN or finishStroke overwrites it.
        this.needDrawOffset = needDrawOffset;

        invalidate();
    }


}
