/*
 * Records freehand graffiti as a stack of committed GraffitiItem entries: line strokes, eraser
 * strokes and picture-stamp strokes. A second stack holds undone items for redo. Committed items
 * are replayed into an offscreen cacheBitmap by redrawCache through drawItems. onDraw composites
 * that cache with the path or stamps still under the finger and an optional eraser cursor. Touches
 * are mapped into unzoomed canvas coordinates with matrixValues and zoomScale, so setLocation,
 * setCurrentZoomScale and initCanvasSize should run before drawing starts. The listener must be a
 * GraffitiListenerAdapter, because touch handling casts it to reach the host fragment.
 */
package com.welvelix.photoeditor.components.graffiti.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.welvelix.photoeditor.components.graffiti.data.GraffitiBrushType;
import com.welvelix.photoeditor.components.graffiti.data.GraffitiPatternModel;
import com.welvelix.photoeditor.components.graffiti.data.LineBrushItem;
import com.welvelix.photoeditor.components.graffiti.data.LineBrushType;
import com.welvelix.photoeditor.components.graffiti.data.PicBrushItemInfo;

import tracking.EventTracker;
import app.graffiti.ColorPickerSelector;
import app.assets.DensityUtils;
import app.graffiti.GraffitiEditFragment;
import app.graffiti.GraffitiListenerAdapter;
import app.image.BitmapUtils2;
import io.GraffitiItem;
import app.log2.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Stack;
import java.util.UUID;

public class GraffitiDrawView extends View {
    public static final Logger LOG = Logger.createLogger(GraffitiDrawView.class);
    /**
     * Committed items in drawing order. drawItems walks the stack from bottom to top, so later
     * strokes paint over earlier ones, and eraser items clear what lies beneath them.
     */
    public final Stack<GraffitiItem> drawnItems = new Stack<>();
    /**
     * Redo stack, emptied whenever a new line, eraser or stamp stroke is committed on ACTION_UP.
     */
    public final Stack<GraffitiItem> undoneItems = new Stack<>();
    public GraffitiBrushType brushType = GraffitiBrushType.LINE_BRUSH;
    /**
     * Gets one entry each time a brush is chosen in setPicBrush or setBrushShape. Duplicates are
     * kept, so it is a history of choices, not a set.
     */
    public final ArrayList brushNames = new ArrayList();
    public final ArrayList colorSources = new ArrayList();
    public final ArrayList picBrushItems = new ArrayList();
    /**
     * Size of the drawing surface, set by initCanvasSize or taken from the layout in onMeasure.
     * onDraw draws nothing while either value is zero.
     */
    public int canvasWidth = 0;
    public int canvasHeight = 0;
    public int toolbarHeight = 0;
    public int currentIndex = 0;

    public int brushColor = Color.WHITE;
    public final Paint cursorStrokePaint;
    public final Paint cursorFillPaint;
    public Paint patternPaint;
    public final PathMeasure pathMeasure;
    public Paint strokePaint;
    public Path linePath;
    public Paint brushPaint;
    public Path erasePath;
    public Paint eraserPaint;
    public float strokeSize;
    public float shadowRadius;
    /**
     * Recomputed from the stroke width on every setBrushStrokeWidth call. The initial 10 values
     * only apply until the constructor sets width 30.
     */
    public float dashLength = 10.f;
    public float dashGap = 10.f;
    /**
     * Derived as size / 2 * 0.011 in setPatternGraffitiSize. A size of 50 at zoom 1 gives 0.275.
     */
    public float patternScale = 0.2f;
    public boolean neonEnabled = false;
    public boolean strokeEnabled = false;
    public boolean dottedEnabled = false;
    /**
     * True from ACTION_DOWN until a committed ACTION_UP. onDraw previews the live stamps only
     * while it is set, and setLocation clears it.
     */
    public boolean patternDrawing = false;
    public float lastX;
    public float lastY;
    /**
     * Lets applyColor record the "colorPicker" source only once per run of picker choices.
     */
    public boolean colorPickerFlag = true;
    /**
     * Besides being the callback, it gates drawing: onTouchEvent hands every event to super while
     * it is null.
     */
    public OnPaintNullListener paintListener;
    /**
     * Sizes in unzoomed units. setEditType and setPicBrush divide them by zoomScale when applying
     * them, so a plain setter call changes nothing until one of those runs.
     */
    public int lineBrushSize = 20;
    public int picBrushSize = 50;
    public int eraserBrushSize = 20;
    /**
     * Source bitmaps of the current picture brush. The list reference is shared with the caller of
     * setPicBrush.
     */
    public List<Bitmap> patternBitmaps = new ArrayList<>();
    /**
     * Stamp centres of the picture stroke in progress. ACTION_DOWN replaces it with a fresh list,
     * so a committed item keeps the list it was given.
     */
    public ArrayList patternModels = new ArrayList();
    /**
     * The bitmap drawn most recently, by drawItems or the live preview. Its width and height set
     * the stamp spacing in ACTION_MOVE.
     */
    public Bitmap patternBitmap;
    public PicBrushItemInfo picBrushItem;
    /**
     * Centre of the last stamp placed, which is the origin for the spacing test of the next stamp.
     */
    public int lastPicX;
    public int lastPicY;

    /**
     * Centre of the eraser cursor circle. It follows the finger and is recentred on the view when
     * the cursor is hidden or the eraser is selected.
     */
    public final Point cursorPoint = new Point();
    public boolean showCursor;
    public int bitmapLeft;
    public final float[] unusedCoords = new float[2];
    /**
     * Divides both touch coordinates and brush sizes, so it must not be zero.
     */
    public float zoomScale = 1.0F;
    /**
     * Read as an android.graphics.Matrix value array: index 2 is the X translation and index 5 is
     * the Y translation.
     */
    public float[] matrixValues = new float[9];
    /**
     * Clip applied to both the cache canvas and the view canvas, so strokes outside this rectangle
     * never show.
     */
    public RectF realRectF = new RectF();

    @Nullable
    public Bitmap cacheBitmap = null;
    @Nullable
    public Canvas cacheCanvas = null;
    public final GestureDetector gestureDetector;


    /**
     * Builds the cursor, pattern, outline, brush and eraser paints, then sets the starting brush
     * and eraser widths.
     */
    public GraffitiDrawView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        int layerType = View.LAYER_TYPE_SOFTWARE;

        // Software rendering keeps the shadow layers of neon paths and the CLEAR eraser paint
        // drawing on paths.
        setLayerType(layerType, null);
        this.cursorStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.cursorStrokePaint.setDither(true);
        this.cursorStrokePaint.setColor(Color.GRAY);
        this.cursorStrokePaint.setStyle(Paint.Style.STROKE);
        // Copies the stroke paint's antialias, dither and gray color, and changes only the style
        // to fill.
        this.cursorFillPaint = new Paint(this.cursorStrokePaint);
        this.cursorFillPaint.setStyle(Paint.Style.FILL);
        this.patternPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.patternPaint.setColor(this.getResources().getColor(com.ironsource.sdk.mediation.R.color.colorAccent, null));
        this.patternPaint.setStyle(Paint.Style.STROKE);
        this.patternPaint.setStrokeWidth(3.0F);
        this.pathMeasure = new PathMeasure();
        Paint unusedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        unusedPaint.setStyle(Paint.Style.STROKE);
        unusedPaint.setAlpha(255);
        // Outline paint drawn under the brush for STROKE brushes. setBrushStrokeWidth makes it
        // twice as wide as the brush, so a rim shows around it.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setDither(true);
        paint.setColor(Color.RED);
        // SRC mode replaces the pixels underneath, alpha included, instead of blending with them.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        this.strokePaint = paint;
        this.linePath = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setDither(true);
        paint.setColor(this.brushColor);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        this.brushPaint = paint;
        // With width 30 this sets shadowRadius 24, an outline width of 60, dashLength 15 and
        // dashGap 30.
        this.setBrushStrokeWidth(30.0F);
        this.erasePath = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setDither(true);
        paint.setColor(Color.TRANSPARENT);
        // CLEAR mode zeroes the pixels the eraser path covers, which makes earlier strokes
        // transparent there.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        this.eraserPaint = paint;
        this.setEraserStrokeWidth(eraserBrushSize);
        this.gestureDetector = new GestureDetector(getContext(), new DoubleTapListener());
    }

    /**
     * Replaces strokePaint with a recoloured copy. A committed item that still holds the previous
     * Paint keeps its colour.
     */
    public void setStrokePaintColor(int color) {
        Paint paint = new Paint(this.strokePaint);
        paint.setColor(color);
        this.strokePaint = paint;
    }

    /**
     * Also stores the width in strokeSize, which sizes the eraser cursor circle in onDraw.
     */
    private void setEraserStrokeWidth(float width) {
        Paint paint = new Paint(this.eraserPaint);
        paint.setStrokeWidth(width);
        this.eraserPaint = paint;
        this.setStrokeSize(width);
        this.invalidate();
    }

    /**
     * The copied paint is left unchanged; only patternScale and strokeSize change. For example,
     * size 150 gives scale 150 / 2 * 0.011 = 0.825.
     */
    private void setPatternGraffitiSize(float size) {
        Paint paint = new Paint(this.patternPaint);
        this.patternScale = size / (float)2 * 0.011F;
        this.patternPaint = paint;
        this.setStrokeSize(size);
        this.invalidate();
    }

    private void setBrushPaintColor(int color) {
        Paint paint = new Paint(this.brushPaint);
        paint.setColor(color);
        this.brushPaint = paint;
    }

    /**
     * Derives every width-based setting from one value. Width 20 gives shadowRadius 16, an outline
     * of 40, dashLength 10 and dashGap 20. The brush paint is copied first, so committed items
     * keep their width.
     */
    private void setBrushStrokeWidth(float width) {
        Paint paint = new Paint(this.brushPaint);
        paint.setStrokeWidth(width);
        this.brushPaint = paint;
        this.shadowRadius = 0.8F * width;
        paint = new Paint(this.strokePaint);
        paint.setStrokeWidth(width * (float)2);
        this.strokePaint = paint;
        this.setStrokeSize(width);
        this.dashLength = width / (float)2;
        this.dashGap = this.dashLength * (float)2;
        // The dash is rebuilt only for dotted brushes. Other brushes keep whatever path effect
        // setBrushShape set, and the dash lengths are converted from dp to pixels.
        if (this.dottedEnabled) {
            this.brushPaint.setPathEffect(new DashPathEffect(new float[]{DensityUtils.dpToPx(this.dashLength), DensityUtils.dpToPx(this.dashGap)}, DensityUtils.dpToPx(this.dashGap)));
        }

        // Neon glow takes its colour from brushColor, while the brush itself stays the colour set
        // elsewhere.
        if (this.neonEnabled) {
            this.brushPaint.setShadowLayer(this.shadowRadius, 0.0F, 0.0F, this.brushColor);
        } else {
            this.brushPaint.clearShadowLayer();
        }

        this.invalidate();
    }

    private void setStrokeSize(float size) {
        this.strokeSize = size;
    }

    /**
     * Returns early when the size is unchanged, and ignores non-positive values. The bitmap and
     * canvas are created only while still null, so the first call that gets here needs positive
     * sizes, and later calls keep the existing bitmap.
     */
    public final void initCanvasSize(float width, float height) {
        if (this.canvasWidth == width && this.canvasHeight == height) {
            return;
        }
        if (width > 0.0F) {
            this.canvasWidth = (int) width;
        }
        if (height > 0.0F) {
            this.canvasHeight = (int) height;
        }
        if (this.cacheBitmap == null) {
            this.cacheBitmap = Bitmap.createBitmap(this.canvasWidth, this.canvasHeight, Bitmap.Config.ARGB_8888);
        }
        if (this.cacheCanvas == null) {
            this.cacheCanvas = new Canvas(this.cacheBitmap);
        }
        requestLayout();
    }

    /**
     * Rebuilds the cache from scratch: it clips to realRectF, clears every pixel to transparent
     * and replays the whole drawnItems stack. Undo, redo and each touch step rely on this full
     * rebuild. It does nothing before initCanvasSize has created the cache.
     */
    public final synchronized void redrawCache() {
        Canvas canvas = this.cacheCanvas;
        if (canvas != null && this.cacheBitmap != null) {
            canvas.clipRect(this.realRectF);
            this.cacheBitmap.eraseColor(0);
            drawItems(this.cacheCanvas);
            invalidate();
        }
    }

    /** Moves the last stroke to the redo stack and redraws. */
    public final synchronized void undo() {
        // On an empty stack nothing moves, but the cache is still rebuilt.
        if (!drawnItems.isEmpty()) {
            undoneItems.push(drawnItems.pop());
        }
        redrawCache();
    }

    /** Puts the last undone stroke back and redraws. */
    public final synchronized void redo() {
        if (!undoneItems.isEmpty()) {
            drawnItems.push(undoneItems.pop());
        }
        redrawCache();
    }

    /**
     * Line items draw their optional outline first, then the main paint, so the rim sits under the
     * brush. Pattern items stamp a bitmap centred on each model point.
     */
    public final void drawItems(@NonNull Canvas canvas) {
        for (GraffitiItem item : this.drawnItems) {
            if (!item.isPattern) {
                Path path = item.path;
                Paint outlinePaint = item.strokePaint;
                if (outlinePaint != null) {
                    canvas.drawPath(path, outlinePaint);
                }
                canvas.drawPath(path, item.paint);
                LOG.debug("onDraw path");
                continue;
            }
            // Pattern stamps cycle through the item's bitmaps
            int index = 0;
            Iterator<GraffitiPatternModel> iterator = item.patternModels.iterator();
            while (iterator.hasNext()) {
                GraffitiPatternModel model = iterator.next();
                List<Bitmap> bitmaps = item.bitmaps;
                // A null model, or an item with no bitmaps, draws nothing, but the index still
                // advances.
                if (model != null && !bitmaps.isEmpty()) {
                    Bitmap bitmap = bitmaps.get(index);
                    // Sets the field as a side effect, so the spacing of the next live stroke
                    // follows the last committed bitmap drawn.
                    this.patternBitmap = bitmap;
                    if (bitmap != null && !bitmap.isRecycled()) {
                        // Centres the bitmap on the point. Point 100 with width 40 gives left 80.
                        this.bitmapLeft = model.pointX - this.patternBitmap.getWidth() / 2;
                        int top = model.pointY - this.patternBitmap.getHeight() / 2;
                        canvas.drawBitmap(this.patternBitmap, this.bitmapLeft, top, this.patternPaint);
                        LOG.debug("onDraw drawBitmap");
                    }
                }
                // With 5 points and 2 bitmaps, the stamps use bitmaps 0, 1, 0, 1, 0.
                index++;
                if (index >= bitmaps.size()) {
                    index = 0;
                }
            }
        }
    }

    /**
     * Only NEON and STROKE brushes can differ from brushColor. When brushColor is -1, which is
     * opaque white as an ARGB int, a non-empty label is parsed as the colour instead.
     * Color.parseColor throws IllegalArgumentException if the label is not a colour it
     * understands.
     */
    public final int resolveItemColor(@NonNull LineBrushItem brush) {
        LineBrushType type = brush.brushType;
        if (type != LineBrushType.NEON && type != LineBrushType.STROKE) {
            return this.brushColor;
        }
        int color = this.brushColor;
        if (color == -1) {
            String label = brush.label;
            if (!TextUtils.isEmpty(label)) {
                color = Color.parseColor(label);
            }
        }
        return color;
    }

    public final void hideCursor() {
        this.showCursor = false;
        // Recentres the cursor on the view, so the next time it is shown it starts from the
        // middle.
        this.cursorPoint.set(this.getWidth() / 2, this.getHeight() / 2);
        this.invalidate();
    }

    public void setRealRectF(RectF rectF) {
        // Keeps the caller's RectF object itself, so later changes to it move the clip.
        this.realRectF = rectF;
    }

    public void setCurrentZoomScale(float scale) {
        this.zoomScale = scale;
    }

    public void setLocation(float[] location) {
        // Keeps the caller's array. Only indices 2 and 5 are read, in onTouchEvent. Moving the
        // canvas also ends the live stamp preview.
        this.matrixValues = location;
        this.patternDrawing = false;
    }

    public void setPicBrushSize(int size) {
        this.picBrushSize = size;
    }

    public void setEraserBrushSize(int size) {
        this.eraserBrushSize = size;
    }

    public void setLineBrushSize(int size) {
        this.lineBrushSize = size;
    }

    public void setOnPaintIsNullClickListener(OnPaintNullListener paintListener) {
        this.paintListener = paintListener;
    }

    /**
     * Divides the stored sizes by zoomScale so a brush looks the same size on screen at any zoom.
     * For example, lineBrushSize 20 at zoom 2 gives width 10. The line branch gives the pattern
     * size a floor of 20.
     */
    public void setEditType(@NonNull GraffitiBrushType graffitiBrushType) {
        this.brushType = graffitiBrushType;
        switch (graffitiBrushType) {
            case LINE_BRUSH:
                this.setBrushStrokeWidth(this.lineBrushSize / this.zoomScale);
                this.setPatternGraffitiSize(Math.max(this.lineBrushSize, 20) / this.zoomScale);
                break;
            case ERASER:
                // The eraser cursor starts at the view centre until the first touch moves it.
                this.cursorPoint.set(this.getWidth() / 2, this.getHeight() / 2);
                this.setEraserStrokeWidth(this.eraserBrushSize / this.zoomScale);
                break;
            case PIC_BRUSH:
                this.setBrushStrokeWidth(this.picBrushSize / this.zoomScale);
                // Clamps the stamp size to 20..150 before the zoom. picBrushSize 200 at zoom 1
                // becomes 150, which gives patternScale 0.825.
                this.setPatternGraffitiSize(Math.min(Math.max(20, this.picBrushSize), 150) / this.zoomScale);
                break;
            default:
                break;
        }
    }

    /**
     * Neon and stroke brushes keep the brush white (-1) and carry the chosen colour in the shadow
     * or in the outline paint; plain brushes take the colour directly. colorName is recorded in
     * colorSources.
     */
    public final void applyColor(int colorInt, String colorName) {
        this.brushColor = colorInt;

        // Picker colors are recorded only once until a preset color is chosen again
        if (Objects.equals(colorName, "colorPicker")) {
            // Choosing the picker three times in a row adds one "colorPicker" entry. Any other
            // name is always added and lets the next picker choice be recorded again.
            if (this.colorPickerFlag) {
                this.colorSources.add(colorName);
                this.colorPickerFlag = false;
            }
        } else {
            this.colorSources.add(colorName);
            this.colorPickerFlag = true;
        }

        if (this.neonEnabled) {
            // setBrushPaintColor copies the paint first, so the shadow below lands on the new
            // copy.
            this.setBrushPaintColor(-1);
            this.brushPaint.setShadowLayer(this.shadowRadius, 0.0F, 0.0F, colorInt);
        } else if (this.strokeEnabled) {
            this.brushPaint.clearShadowLayer();
            this.setBrushPaintColor(-1);
            this.setStrokePaintColor(colorInt);
        } else {
            this.brushPaint.clearShadowLayer();
            this.setBrushPaintColor(colorInt);

        }

        this.invalidate();
    }

    /**
     * Switches to PIC_BRUSH with the same size clamping as setEditType. It keeps the caller's
     * bitmap list, records the brush guid and reports a CLK_ChoosePaintbrush event.
     */
    public final void setPicBrush(@NonNull List<Bitmap> patternBitmaps, PicBrushItemInfo brushItemInfo) {

        this.brushType = GraffitiBrushType.PIC_BRUSH;
        this.setBrushStrokeWidth(this.picBrushSize / this.zoomScale);
        this.setPatternGraffitiSize(Math.min(Math.max(20, this.picBrushSize), 150) / this.zoomScale);
        this.patternBitmaps = patternBitmaps;
        this.picBrushItem = brushItemInfo;
        String guid = brushItemInfo.guid;
        this.brushNames.add(guid);
        EventTracker tracker = EventTracker.getInstance();
        HashMap<String, Object> params = new HashMap<>();
        params.put("paintbrush", brushItemInfo.guid);
        tracker.trackEvent("CLK_ChoosePaintbrush", params);
    }

    /**
     * Sets up a line brush from a LineBrushItem. The type decides between neon glow, outline
     * stroke, dotted dash or the item's own path effect.
     */
    public void setBrushShape(@NonNull LineBrushItem brushItem) {

        this.brushType = GraffitiBrushType.LINE_BRUSH;
        EventTracker tracker = EventTracker.getInstance();
        HashMap<String, Object> params = new HashMap<>();
        params.put("paintbrush", brushItem.description);
        tracker.trackEvent("CLK_ChoosePaintbrush", params);

        // Copying first keeps the shadow, colour and path-effect changes below off the Paint held
        // by committed items.
        this.brushPaint = new Paint(this.brushPaint);
        this.strokeEnabled = brushItem.brushType == LineBrushType.STROKE;
        this.neonEnabled = brushItem.brushType == LineBrushType.NEON;

        String description = brushItem.description;
        this.brushNames.add(description);
        if (this.neonEnabled) {
            this.setBrushPaintColor(-1);
            // For neon, the brush stays white and the glow carries the resolved colour, which may
            // come from the item label when brushColor is white.
            int color = this.resolveItemColor(brushItem);
            this.brushPaint.setShadowLayer(this.shadowRadius, 0.0F, 0.0F, color);
        } else if (this.strokeEnabled) {
            this.brushPaint.clearShadowLayer();
            this.setBrushPaintColor(-1);
            this.setStrokePaintColor(this.resolveItemColor(brushItem));
        } else {
            this.brushPaint.clearShadowLayer();
            this.setBrushPaintColor(this.brushColor);
        }

        this.dottedEnabled = brushItem.brushType == LineBrushType.DOTTED;
        if (brushItem.brushType == LineBrushType.DOTTED) {
            // Uses the dash lengths from the last setBrushStrokeWidth call, with the phase equal
            // to the gap.
            this.brushPaint.setPathEffect(new DashPathEffect(new float[]{DensityUtils.dpToPx(this.dashLength), DensityUtils.dpToPx(this.dashGap)}, DensityUtils.dpToPx(this.dashGap)));
        } else {
            // A null pathEffect removes any dash left by a previous dotted brush.
            this.brushPaint.setPathEffect(brushItem.pathEffect);
        }

        this.invalidate();
    }

    /**
     * Empties both stacks and the bitmap list, which is also the caller's list. It then recycles
     * the cache bitmap and the last stamp bitmap if they are still live.
     */
    public final void releaseResources() {
        this.drawnItems.clear();
        this.undoneItems.clear();
        this.patternBitmaps.clear();
        if (this.cacheBitmap != null && !cacheBitmap.isRecycled()) {
            cacheBitmap.recycle();
        }
        if (this.patternBitmap != null && !patternBitmap.isRecycled()) {
            patternBitmap.recycle();
        }
    }

    /**
     * Returns the live stack, not a copy, so changes by the caller show up on the next
     * redrawCache.
     */
    public Stack<GraffitiItem> getDrawGraffitiItemStack() {
        return this.drawnItems;
    }

    /**
     * These lists are raw types returned as typed lists. They hold what the setters above added:
     * strings for names and colour sources.
     */
    public List<String> getBrushNameList() {
        return this.brushNames;
    }

    public List<String> getColorSourceList() {
        return this.colorSources;
    }

    public List<PicBrushItemInfo> getPicBrushItemInfoList() {
        return this.picBrushItems;
    }

    @Override
    @SuppressLint("DrawAllocation")
    public final void onDraw(@NonNull Canvas canvas) {

        super.onDraw(canvas);
        canvas.drawColor(Color.TRANSPARENT);
        canvas.clipRect(this.realRectF);
        // Nothing is drawn until a canvas size is known.
        if (this.canvasWidth <= 0 || this.canvasHeight <= 0)
            return;

        // Inside this offscreen layer the CLEAR eraser path only wipes the cache copy and live
        // strokes, not whatever lies beneath the view.
        int saveCount = canvas.saveLayer(0.0F, 0.0F, canvasWidth, canvasHeight, null, Canvas.ALL_SAVE_FLAG);

        if (this.cacheBitmap != null) {
            canvas.drawBitmap(this.cacheBitmap, 0.0F, 0.0F, null);
        }

        // The outline is drawn before the brush, so the brush covers its centre and only a rim
        // shows.
        if (this.strokeEnabled) {
            canvas.drawPath(this.linePath, this.strokePaint);
        }

        canvas.drawPath(this.linePath, this.brushPaint);
        canvas.drawPath(this.erasePath, this.eraserPaint);
        LOG.debug("patternDynamicDraw mIsPatternDraw= " + this.patternDrawing);
        // The live preview runs only for picture brushes while a finger is down and at least one
        // bitmap and one point exist.
        if (this.brushType == GraffitiBrushType.PIC_BRUSH && this.patternDrawing && !this.patternBitmaps.isEmpty() && !this.patternModels.isEmpty()) {
            // Stamps of the stroke in progress cycle through the pattern bitmaps
            int index = 0;
            Iterator<GraffitiPatternModel> iterator = this.patternModels.iterator();

            while (iterator.hasNext()) {
                GraffitiPatternModel model = iterator.next();
                if (model != null) {
                    Bitmap bitmap = this.patternBitmaps.get(index);
                    // The first missing or empty bitmap ends the whole preview loop, not just that
                    // stamp.
                    if (bitmap == null || bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0) {
                        break;
                    }

                    float scale = this.patternScale;
                    Matrix matrix = android.support.v4.media.a_2.d(scale, scale);
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    if (width > 0 && height > 0) {
                        String sizeText = androidx.compose.runtime.h_2.f("", width, "", height);
                        BitmapUtils2.logger.info(sizeText, null);
                        // A new transformed copy is made for every stamp on every frame, built
                        // with the matrix created from patternScale.
                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false);
                    }
                    // Keeps the copy, so ACTION_MOVE spaces stamps by the size of the drawn
                    // bitmap.
                    this.patternBitmap = bitmap;
                    if (!bitmap.isRecycled()) {
                        this.bitmapLeft = model.pointX - this.patternBitmap.getWidth() / 2;
                        int top = model.pointY - this.patternBitmap.getHeight() / 2;
                        canvas.drawBitmap(this.patternBitmap, this.bitmapLeft, top, this.patternPaint);
                    }
                }
                index++;
                if (index >= this.patternBitmaps.size()) {
                    index = 0;
                }
            }
        }

        canvas.restoreToCount(saveCount);
        // The cursor is drawn outside the layer, so the eraser cannot clear it. Its radius is
        // strokeSize / 5 in dp, so an eraser of 20 gives 4 dp.
        if (this.showCursor) {
            this.cursorStrokePaint.setColor(Color.WHITE);
            this.cursorStrokePaint.setStrokeWidth(DensityUtils.dpToPx(3.0F));
            Point point = this.cursorPoint;
            canvas.drawCircle(point.x, point.y, SizeUtils.dp2px(this.strokeSize / 5.0F), this.cursorStrokePaint);
            this.cursorFillPaint.setColor(this.getResources()
                    .getColor(photoeditor.photocut.background.eraser.collagemaker.cutout.R.color.graffiti_paint_size, null));
            canvas.drawCircle(point.x, point.y, SizeUtils.dp2px(this.strokeSize / 5.0F), this.cursorFillPaint);
        }

    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Once a canvas size is known it overrides the measured size. Before that it captures
        // getWidth() and getHeight(), which stay 0 until the first layout.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (this.canvasWidth != 0 && this.canvasHeight != 0) {
            this.setMeasuredDimension(this.canvasWidth, this.canvasHeight);
        } else {
            this.canvasWidth = this.getWidth();
            this.canvasHeight = this.getHeight();
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final boolean onTouchEvent(MotionEvent event) {
        // Map the touch into the unzoomed canvas coordinates
        float x = (event.getX() - this.matrixValues[2]) / this.zoomScale;
        // Touch x 300 with an X translation of 100 at zoom 2 maps to canvas x 100.
        float y = (event.getY() - this.matrixValues[5]) / this.zoomScale;
        LOG.debug("onTouchEvent Point is contains within real rectF = " + this.realRectF.contains(x, y));
        // Multi-touch events, or any event while no listener is set, go to super and skip both
        // drawing and the double-tap detector.
        if (event.getPointerCount() != 1 || this.paintListener == null) {
            return super.onTouchEvent(event);
        }

        int action = event.getAction();
        // ACTION_DOWN starts a new path at the mapped point, or for PIC_BRUSH a fresh stamp list
        // with its first point, so the list of the previous committed item stays untouched.
        if (action == MotionEvent.ACTION_DOWN) {
            if (this.brushType == GraffitiBrushType.ERASER) {
                this.showCursor = true;
            }

            this.patternDrawing = true;
            this.lastX = x;
            this.lastY = y;
            switch (this.brushType) {
                case LINE_BRUSH:
                    this.linePath.moveTo(x, y);
                    break;
                case ERASER:
                    this.cursorPoint.set((int) x, (int) y);
                    this.erasePath.moveTo(x, y);
                    break;
                case PIC_BRUSH: {
                    this.patternModels = new ArrayList();
                    GraffitiPatternModel model = new GraffitiPatternModel();
                    int pointX = (int) x;
                    int pointY = (int) y;
                    this.lastPicX = pointX;
                    this.lastPicY = pointY;
                    model.pointX = pointX;
                    model.pointY = pointY;
                    this.patternModels.add(model);
                    break;
                }
                default:
                    break;
            }
        } else if (action == MotionEvent.ACTION_UP) {
            GraffitiBrushType type = this.brushType;
            if (type == GraffitiBrushType.ERASER) {
                this.showCursor = false;
            }
            // A stroke that is too short leaves this block early, skipping the listener notice and
            // the cache redraw. The undo and redo refresh after the block still runs.
            finish:
            {
                switch (type) {
                    case LINE_BRUSH: {
                        this.pathMeasure.setPath(this.linePath, false);
                        // Strokes of 5 px or less are discarded
                        if (this.pathMeasure.getLength() <= 5.0F) {
                            this.linePath = new Path();
                            break finish;
                        }
                        String id = UUID.randomUUID().toString();
                        // The item keeps the current Path and Paint objects. A fresh Path is
                        // created next, so this item's path is no longer changed.
                        this.drawnItems.push(new GraffitiItem(id, this.linePath, this.brushPaint, this.strokeEnabled ? this.strokePaint : null));
                        // A new stroke invalidates the redo history.
                        if (!this.undoneItems.isEmpty()) {
                            this.undoneItems.clear();
                        }
                        this.linePath = new Path();
                        break;
                    }
                    case ERASER: {
                        this.pathMeasure.setPath(this.erasePath, false);
                        // Eraser strokes of 5 px or less are discarded the same way as line
                        // strokes.
                        if (this.pathMeasure.getLength() <= 5.0F) {
                            this.erasePath = new Path();
                            break finish;
                        }
                        String id = UUID.randomUUID().toString();
                        this.drawnItems.push(new GraffitiItem(id, this.erasePath, this.eraserPaint, null));
                        if (!this.undoneItems.isEmpty()) {
                            this.undoneItems.clear();
                        }
                        this.erasePath = new Path();
                        break;
                    }
                    case PIC_BRUSH: {
                        // Scaled copies are made once per stroke, with filtering on. Null entries
                        // stay in the list so the bitmap indices still line up with the source
                        // list.
                        this.linePath.reset();
                        ArrayList<Bitmap> scaledBitmaps = new ArrayList<>();
                        for (int index = 0; index < this.patternBitmaps.size(); index++) {
                            Bitmap bitmap = this.patternBitmaps.get(index);
                            float scale = this.patternScale;
                            Bitmap scaledBitmap;
                            if (bitmap != null && bitmap.getWidth() != 0 && bitmap.getHeight() != 0) {
                                Matrix matrix = android.support.v4.media.a_2.d(scale, scale);
                                scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                                        bitmap.getHeight(), matrix, true);
                            } else {
                                scaledBitmap = null;
                            }
                            scaledBitmaps.add(scaledBitmap);
                        }
                        String id = UUID.randomUUID().toString();
                        GraffitiItem item = new GraffitiItem(0);
                        item.bitmaps = new ArrayList<>();
                        new ArrayList<>();
                        item.id = id;
                        item.paint = this.patternPaint;
                        item.isPattern = true;
                        item.scale = this.patternScale;
                        item.bitmaps = scaledBitmaps;
                        // The item shares the current points list. It stays unchanged because the
                        // next ACTION_DOWN assigns a new list to the field.
                        item.patternModels = this.patternModels;
                        item.picBrushItemInfo = this.picBrushItem;
                        this.drawnItems.push(item);
                        if (!this.undoneItems.isEmpty()) {
                            this.undoneItems.clear();
                        }
                        invalidate();
                        break;
                    }
                    default:
                        break;
                }
                this.patternDrawing = false;
                OnPaintNullListener listener = this.paintListener;
                if (listener != null) {
                    // Tells the brush pager that drawing has stopped.
                    ColorPickerSelector selector = ((GraffitiListenerAdapter) listener).host.brushPagerAdapter;
                    if (selector != null) {
                        selector.setDrawing(false);
                    }
                }
                redrawCache();
            }
            // paintListener is known to be non-null here, because events with no listener returned
            // at the start of the method.
            GraffitiEditFragment fragment = ((GraffitiListenerAdapter) this.paintListener).host;
            fragment.updateUndoRedo();
            GraffitiEditFragment.updateTipVisibility(fragment, true);
        } else if (action == MotionEvent.ACTION_MOVE) {
            // Small moves neither extend the path nor update lastX and lastY, so the distance
            // keeps growing until it reaches 5 px on one axis.
            float deltaX = Math.abs(x - this.lastX);
            float deltaY = Math.abs(y - this.lastY);
            // Movements under 5 px on both axes are ignored
            if (deltaX >= 5.0F || deltaY >= 5.0F) {
                switch (this.brushType) {
                    case LINE_BRUSH:
                        // Curves to the midpoint, with the previous point as control, to smooth
                        // the line. From (0,0) to (10,0) the curve ends at (5,0).
                        this.linePath.quadTo(this.lastX, this.lastY, (x + this.lastX) / 2.0F, (y + this.lastY) / 2.0F);
                        break;
                    case ERASER:
                        this.cursorPoint.set((int) x, (int) y);
                        this.erasePath.quadTo(this.lastX, this.lastY, (x + this.lastX) / 2.0F, (y + this.lastY) / 2.0F);
                        break;
                    case PIC_BRUSH: {
                        int pointX = (int) x;
                        int pointY = (int) y;
                        int offsetX = pointX - this.lastPicX;
                        int offsetY = pointY - this.lastPicY;
                        if (this.patternBitmap != null) {
                            // The squared offset over the squared size compares the distance with
                            // the bitmap size. With width 40, dx 30 gives 0.5625 and no stamp,
                            // while dx 40 gives 1 and places a stamp. No stamp is added while
                            // patternBitmap is still null.
                            double ratioX = Math.pow(offsetX, 2.0) / Math.pow(this.patternBitmap.getWidth(), 2.0);
                            double ratioY = Math.pow(offsetY, 2.0) / Math.pow(this.patternBitmap.getHeight(), 2.0);
                            // A new stamp is placed only once the finger moved a bitmap size away from the last one
                            if (!(ratioX >= 1.0) && !(ratioY >= 1.0)) {
                                break;
                            }
                            GraffitiPatternModel model = new GraffitiPatternModel();
                            model.pointX = pointX;
                            model.pointY = pointY;
                            this.patternModels.add(model);
                            this.lastPicX = pointX;
                            this.lastPicY = pointY;
                        }
                        break;
                    }
                    default:
                        break;
                }
                // The last point is updated only after an accepted move, so the next curve starts
                // from it.
                this.lastX = x;
                this.lastY = y;
                OnPaintNullListener listener = this.paintListener;
                if (listener != null) {
                    GraffitiEditFragment fragment = ((GraffitiListenerAdapter) listener).host;
                    // While a stroke is being drawn the tip is hidden and the brush pager is told
                    // drawing is in progress.
                    if (fragment.brushPagerAdapter != null) {
                        GraffitiEditFragment.updateTipVisibility(fragment, false);
                        fragment.brushPagerAdapter.setDrawing(true);
                    }
                }
            }
            // The cache is rebuilt on every move event, including moves below the threshold.
            redrawCache();
        } else if (action == MotionEvent.ACTION_CANCEL) {
            // Cancel neither commits nor clears the path in progress; it only redraws and
            // refreshes the undo and redo state.
            this.invalidate();
            GraffitiEditFragment fragment = ((GraffitiListenerAdapter) this.paintListener).host;
            fragment.updateUndoRedo();
            GraffitiEditFragment.updateTipVisibility(fragment, true);
        }

        // Every single-pointer event reaches the detector after the drawing has been handled, so a
        // double tap also passes through the stroke logic.
        this.gestureDetector.onTouchEvent(event);
        return true;
    }

    /**
     * Marker type with no methods. The code casts any listener to GraffitiListenerAdapter to reach
     * the host fragment.
     */
    public interface OnPaintNullListener {
    }

    /**
     * On a double tap, resets the host container's transform and reports the new matrix values at
     * scale 1. It returns false, so the event is not treated as consumed.
     */
    public final class DoubleTapListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public final boolean onDoubleTap(@NonNull MotionEvent e) {

            LOG.debug("");
            OnPaintNullListener listener = GraffitiDrawView.this.paintListener;
            if (listener != null) {
                // Reset the container zoom and notify its matrix listener
                GraffitiContainerView rootContainerView = ((GraffitiListenerAdapter) listener).host.binding.rootContainerView;
                // init runs before the matrix values are read, so the listener receives the reset
                // state.
                rootContainerView.init();
                rootContainerView.matrix.getValues(rootContainerView.matrixValues);
                GraffitiContainerView.ControllerListener matrixListener = rootContainerView.controllerListener;
                if (matrixListener != null) {
                    matrixListener.onMatrixChanged(rootContainerView.matrixValues, 1.0F);
                }
            }
            return false;
        }
    }
}
