/*
 * A touch-drawing view that paints mosaic strokes over an image area, and keeps them for undo,
 * redo and export. A pattern bitmap (blur, grid, triangle, hexagon or tiled emoji) is built lazily
 * at the size of realRect and tiled into mosaicPaint through a BitmapShader. Touches, mapped into
 * image space with matrixValues and zoomScale, grow mosaicPath or eraserPath; on lift, a path
 * longer than 5 px becomes a MosaicStroke in mosaicStrokes and undoStack. onDraw replays the
 * strokes into one layer clipped to realRect, where eraser strokes clear pixels. Drawing starts
 * only once a listener is set, and that listener must be a ComparedVisibilityListener.
 */
package com.welvelix.photoeditor.components.mosaic.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import app.assets.DensityUtils;
import app.image.BitmapUtils2;
import app.mosaic.ui.ComparedVisibilityListener;

import com.blankj.utilcode.util.SizeUtils;
import com.welvelix.photoeditor.components.graffiti.view.GraffitiContainerView;
import com.welvelix.photoeditor.components.mosaic.data.MosaicDrawType;
import com.welvelix.photoeditor.components.mosaic.data.MosaicType;

import app.log2.Logger;

import mosaic2.MosaicStroke;

import app.image2.StackBlur;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public class MosaicView extends View {
    public static final Logger LOG = Logger.forClass(MosaicView.class);

    /**
     * Holds the strokes in drawing order; undo and redo keep it in the same order as undoStack,
     * because both are appended and popped together.
     */
    public final ArrayList<MosaicStroke> mosaicStrokes = new ArrayList<>();//生效
    public final Stack<MosaicStroke> undoStack = new Stack<>();
    /**
     * Cleared whenever a new stroke is recorded, so redo only works directly after undo steps.
     */
    public final Stack<MosaicStroke> redoStack = new Stack<>();
    public MosaicType mosaicType = MosaicType.BLUR;
    public Path mosaicPath = new Path();//马赛克操作笔迹(在未画结束之前)
    public Path eraserPath = new Path();

    public MosaicDrawType drawType = MosaicDrawType.MOSAIC;
    /**
     * Kept by reference from setRealRectF; it sets the clip in onDraw, the size of every generated
     * pattern and the crop area of the snapshot task.
     */
    public RectF realRect = new RectF();//当前图片缩放后的位置
    /**
     * Last touch in image coordinates, used as the center of the brush-size cursor.
     */
    public final Point touchPoint = new Point();
    /**
     * One measurer is reused for every length check; each use first resets it with setPath.
     */
    public final PathMeasure pathMeasure;

    public int outputWidth = 0;//输出图片的宽
    public int outputHeight = 0;//输出图片的高
    public int viewWidth = 0;
    public int viewHeight = 0;

    public int mosaicBrushSize = 50;
    public int eraserSize = 50;

    public float zoomScale = 1f;
    /**
     * Read as an android.graphics.Matrix value array: index 2 is the x translation and index 5 the
     * y translation, both used in onTouchEvent.
     */
    public float[] matrixValues = new float[9];//用来显示图片在屏幕当中的位置信息

    public boolean needShowStrokeSize = false;//用于展示画笔大小光标
    public boolean needShowMosaic = true;

    public Bitmap originalBitmap;//原始图片
    public Bitmap currentBitmap;//当前被使用的马赛克图

    public OnPaintIsNullClickListener clickListener;

    /**
     * The pattern caches hold one bitmap per MosaicType; setMosaicType builds each one on first
     * use and reuses it afterwards.
     */
    public Bitmap gridBitmap; // 网格型
    public Bitmap blurBitmap;
    public Bitmap hexagonBitmap;
    public Bitmap imageBitmap;
    public Bitmap triangleBitmap;

    /**
     * Eraser strokes keep a reference to this object, not a copy, so setEraserSize replaces it
     * with a new Paint and leaves the width of recorded eraser strokes unchanged.
     */
    public Paint eraserPaint;
    public Paint mosaicPaint;

    // 画笔大小光标
    public final Paint cursorFillPaint;
    public final Paint circlePaint;
    public final GestureDetector gestureDetector;

    public MosaicView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        mosaicPaint = new Paint();
        mosaicPaint.setAntiAlias(true);
        mosaicPaint.setStyle(Paint.Style.STROKE);
        mosaicPaint.setStrokeJoin(Paint.Join.ROUND);
        mosaicPaint.setStrokeCap(Paint.Cap.ROUND);
        // zoomScale is 1 at construction, so the starting width is 50.
        mosaicPaint.setStrokeWidth(mosaicBrushSize / zoomScale);

        pathMeasure = new PathMeasure();

        eraserPath = new Path();
        eraserPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        eraserPaint.setDither(true);
        eraserPaint.setColor(Color.TRANSPARENT);
        eraserPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        eraserPaint.setStyle(Paint.Style.STROKE);
        eraserPaint.setStrokeJoin(Paint.Join.ROUND);
        // No stroke width is set here, so eraserPaint keeps Paint's default of 0, drawn as a
        // hairline, until setEraserSize runs.
        eraserPaint.setStrokeCap(Paint.Cap.ROUND);

        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setDither(true);
        circlePaint.setColor(Color.GRAY);
        circlePaint.setStyle(Paint.Style.STROKE);

        // 画笔大小光标
        cursorFillPaint = new Paint(circlePaint);
        cursorFillPaint.setStyle(Paint.Style.FILL);

        // Receives each single-pointer event after onTouchEvent's own handling, so a double tap
        // can reset the zoom.
        gestureDetector = new GestureDetector(getContext(), new DoubleTapListener());
    }

    /**
     * Values of 0 or less keep the old dimension but still request layout, and onMeasure then
     * reports the stored size; for example (1080.7, 0) stores viewWidth 1080 and keeps viewHeight.
     */
    public final void setViewSize(float width, float height) {
        if (viewWidth != width || viewHeight != height) {
            if (width > 0) {
                viewWidth = (int) width;
            }
            if (height > 0) {
                viewHeight = (int) height;
            }
            requestLayout();
        }
    }

    //设置马赛克的类型
    public final void setMosaicType(MosaicType mosaicType) {
        this.mosaicType = mosaicType;
        // A generator returns null while the view size is unknown; currentBitmap then becomes null
        // and mosaicPaint keeps the shader it already had.
        switch (mosaicType) {
            case BLUR:
                if (blurBitmap == null) {
                    blurBitmap = getBlurMosaic();
                }
                currentBitmap = blurBitmap;
                invalidate();
                break;
            case GRID:
                if (gridBitmap == null) {
                    gridBitmap = getGridMosaic();
                }
                currentBitmap = gridBitmap;
                invalidate();
                break;
            case TRIANGLE:
                if (triangleBitmap == null) {
                    triangleBitmap = getTriangleMosaic();
                }
                currentBitmap = triangleBitmap;
                invalidate();
                break;
            case HEXAGON:
                if (hexagonBitmap == null) {
                    hexagonBitmap = getHexagonMosaic();
                }
                currentBitmap = hexagonBitmap;
                invalidate();
                break;
            case IMAGE:
                if (imageBitmap == null) {

                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.emoji_p001);
                    int blockSize = 60;
                    if (viewWidth <= 0 || viewHeight <= 0) {
                        imageBitmap = null;
                    } else {
                        int width = viewWidth;
                        int height = viewHeight;
                        Bitmap pixelatedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(pixelatedBitmap);
                        canvas.drawColor(Color.parseColor("#FFFFCB"));
                        int xBlocks = (int) Math.ceil((float) viewWidth / blockSize);
                        int yBlocks = (int) Math.ceil((float) viewHeight / blockSize);
                        Paint paint = new Paint();
                        paint.setAntiAlias(true);
                        // Each 60 px block receives the drawable scaled to 60 by 120, squeezed
                        // into the block. For example viewWidth 1000 gives 17 columns, the last
                        // one 40 px wide.
                        Bitmap bp = Bitmap.createScaledBitmap(bitmap, 60, 120, false);

                        for (int i = 0; i < xBlocks; i++) {
                            for (int j = 0; j < yBlocks; j++) {
                                int left = i * blockSize;
                                int top = j * blockSize;
                                int right = Math.min(left + blockSize, viewWidth);
                                int bottom = Math.min(top + blockSize, viewHeight);
                                Rect destRect = new Rect(left, top, right, bottom);
                                Rect srcRect = new Rect(0, 0, bp.getWidth(), bp.getHeight());
                                canvas.drawBitmap(bp, srcRect, destRect, paint);
                            }

                        }
                        imageBitmap = pixelatedBitmap;
                    }
                }
                currentBitmap = imageBitmap;
                invalidate();
                break;
            default:
                break;
        }
        if (currentBitmap != null) {
            Shader shader = new BitmapShader(currentBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);//以图片的方式平铺.
            Matrix matrix = new Matrix();
            // Centers the pattern in the view; for example a 900 px wide pattern in a 1080 px view
            // shifts by 90 px, which lines it up with a realRect centered there. drawStroke
            // repeats this translation.
            float offsetX = (getWidth() - currentBitmap.getWidth()) / 2f;
            float offsetY = (getHeight() - currentBitmap.getHeight()) / 2f;
            matrix.setTranslate(offsetX, offsetY);
            shader.setLocalMatrix(matrix);
            mosaicPaint.setShader(shader);
        }
    }

    public void setOnPaintIsNullClickListener(OnPaintIsNullClickListener listener) {
        this.clickListener = listener;
    }

    public interface OnPaintIsNullClickListener {
        /** The compare button is useful only while there is a stroke to compare. */
        void onVisibilityChanged(boolean isVisible);
    }

    /**
     * The last stroke is taken back (it can be redone).
     */
    public void undo() {
        // The popped stroke is also the last element of mosaicStrokes, since recording and redo
        // append to both together.
        if (!undoStack.empty()) {
            MosaicStroke stroke = undoStack.pop();
            redoStack.push(stroke);
            mosaicStrokes.remove(stroke);
            invalidate();
        }
    }

    /**
     * The last undone stroke is drawn again.
     */
    public void redo() {
        if (!redoStack.empty()) {
            MosaicStroke stroke = redoStack.pop();
            undoStack.push(stroke);
            // Appending at the end restores the order the stroke had before undo.
            mosaicStrokes.add(stroke);
            invalidate();
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Once a size is stored it overrides what the parent measured; otherwise getWidth and
        // getHeight are recorded, and these stay 0 until the first layout.
        if (viewWidth != 0 && viewHeight != 0) {
            setMeasuredDimension(viewWidth, viewHeight);
            return;
        }
        viewWidth = getWidth();
        viewHeight = getHeight();
    }

    @Override
    public final void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);

        canvas.clipRect(realRect);

        // When hidden, neither the strokes nor the size cursor are drawn.
        if (!needShowMosaic) {
            return;
        }
        // 单独图层, 使橡皮擦的 CLEAR 只作用于马赛克笔迹
        int saveCount = canvas.saveLayer(0, 0, viewWidth, viewHeight, null, Canvas.ALL_SAVE_FLAG);

        for (MosaicStroke stroke : mosaicStrokes) {
            drawStroke(canvas, stroke);
        }

        // The live path is previewed only from 5 px length, so a tap or a tiny move shows nothing.
        if (mosaicPath != null && pathMeasure != null) {
            pathMeasure.setPath(mosaicPath, false);
            float length = pathMeasure.getLength();
            if (length >= 5) {
                canvas.drawPath(mosaicPath, mosaicPaint);
            }
        }

        if (eraserPath != null && pathMeasure != null) {
            pathMeasure.setPath(eraserPath, false);
            float length = pathMeasure.getLength();
            if (length >= 5) {
                canvas.drawPath(eraserPath, eraserPaint);
            }
        }

        canvas.restoreToCount(saveCount);

        // The cursor is drawn after the layer is restored, so the eraser cannot clear it. Its
        // outline is 3 dp divided by zoomScale; for example 9 px at zoom 1 becomes 4.5 px at zoom
        // 2.
        if (needShowStrokeSize) {
            circlePaint.setColor(Color.WHITE);
            circlePaint.setStrokeWidth(DensityUtils.dpToPx(3) * (1F / zoomScale));

            switch (drawType) {
                case MOSAIC:
                    // The radius is the brush size divided by 5, in dp; for example
                    // mosaicBrushSize 30 gives 6 dp. The fill circle is drawn over the outline
                    // with the same radius.
                    canvas.drawCircle(touchPoint.x, touchPoint.y, SizeUtils.dp2px((float) mosaicBrushSize / 5), circlePaint);

                    cursorFillPaint.setColor(getResources().getColor(R.color.graffiti_paint_size, null));
                    canvas.drawCircle(touchPoint.x, touchPoint.y, SizeUtils.dp2px((float) mosaicBrushSize / 5), cursorFillPaint);

                    break;
                case ERASER:
                    canvas.drawCircle(touchPoint.x, touchPoint.y, SizeUtils.dp2px((float) eraserSize / 5), circlePaint);

                    cursorFillPaint.setColor(getResources().getColor(R.color.graffiti_paint_size, null));
                    canvas.drawCircle(touchPoint.x, touchPoint.y, SizeUtils.dp2px((float) eraserSize / 5), cursorFillPaint);

                    break;
                default:
                    break;
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        float touchX = event.getX();
        float touchY = event.getY();

        // Removes the translation and the zoom; for example touchX 300 with translation 100 and
        // zoom 2 gives x1 100.
        float x1 = (touchX - matrixValues[2]) / zoomScale;
        float y1 = (touchY - matrixValues[5]) / zoomScale;

        touchPoint.set((int) x1, (int) y1);

        // Only single-pointer events draw, and multi-touch falls through to the default handling.
        // With no listener set, drawing is off entirely.
        if (event.getPointerCount() == 1) {
            if (clickListener == null) {
                return super.onTouchEvent(event);
            }

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    startNewMosaicPath(x1, y1);
                    break;
                case MotionEvent.ACTION_MOVE:
                    updateMosaicPath(x1, y1);
                    break;
                case MotionEvent.ACTION_UP:
                    finishMosaicPath();
                    break;
                // A cancelled gesture records no stroke; it only hides the cursor and refreshes
                // the fragment.
                case MotionEvent.ACTION_CANCEL:
                    finishTouch();
                    break;
            }

            gestureDetector.onTouchEvent(event);
            return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Extends the path that the current draw type started; after a finished stroke both paths are
     * null, so a MOVE without a DOWN adds nothing. Each move also hides the tip container, and
     * finishTouch shows it again.
     */
    private void updateMosaicPath(float x1, float y1) {
        switch (drawType) {
            case MOSAIC:
                if (mosaicPath != null) {
                    mosaicPath.lineTo(x1, y1);
                }
                break;
            case ERASER:
                if (eraserPath != null) {
                    eraserPath.lineTo(x1, y1);
                }

                break;
            default:
                break;
        }
        ((ComparedVisibilityListener) clickListener).fragment.binding.llTipContainer.setVisibility(GONE);
        invalidate();
    }

    /**
     * Turns the live path into a history entry when it is long enough, reports whether undo is
     * possible, then drops both live paths.
     */
    private void finishMosaicPath() {
        switch (drawType) {
            case MOSAIC:
                // 添加至历史记录
                pathMeasure.setPath(mosaicPath, false);
                float length = pathMeasure.getLength();
                // The threshold here is strictly greater than 5, while onDraw uses 5 or more, so a
                // path of exactly 5 px shows but is not recorded. The stroke keeps a copy of the
                // live paint and a reference to currentBitmap. drawStroke later resets that
                // paint's shader from the stored bitmap.
                if (length > 5) {
                    MosaicStroke stroke = new MosaicStroke(mosaicType, mosaicPath, currentBitmap, new Paint(mosaicPaint));
                    mosaicStrokes.add(stroke);
                    undoStack.push(stroke);
                    redoStack.clear();
                } else {
                    // 笔迹太短, 不记录
                    mosaicPath = null;
                    finishTouch();
                    return;
                }
                break;
            case ERASER:
                // 添加至历史记录
                pathMeasure.setPath(eraserPath, false);
                float eraserLength = pathMeasure.getLength();
                if (eraserLength > 5) {
                    // Stores the live eraserPaint itself and the original bitmap. drawStroke
                    // installs a shader from that bitmap, but with CLEAR the pixels under the path
                    // become transparent anyway. The stroke's mosaicType is the pattern selected
                    // at that moment, so it also counts in getUsedMosaicNames.
                    MosaicStroke stroke = new MosaicStroke(mosaicType, eraserPath, originalBitmap, eraserPaint);
                    mosaicStrokes.add(stroke);
                    undoStack.push(stroke);
                    redoStack.clear();

                } else {
                    // As in the mosaic branch, a short path skips both the history and
                    // onVisibilityChanged.
                    eraserPath = null;
                    finishTouch();
                    return;
                }
                break;
            default:
                break;
        }

        if (clickListener != null) {
            // Here canUndo is true whenever a stroke was just recorded.
            boolean canUndo = !undoStack.empty();
            ((ComparedVisibilityListener) clickListener).onVisibilityChanged(canUndo);
        }

        mosaicPath = null;
        eraserPath = null;

        finishTouch();
    }

    // 隐藏画笔光标并重新显示提示
    private void finishTouch() {
        // Called on every lift and cancel; it also asks the fragment to refresh its undo and redo
        // state.
        needShowStrokeSize = false;
        invalidate();
        ComparedVisibilityListener listener = (ComparedVisibilityListener) clickListener;
        listener.fragment.updateUndoRedoState();
        listener.fragment.binding.llTipContainer.setVisibility(VISIBLE);
    }

    /**
     * A DOWN replaces the path of the current draw type, discarding any unrecorded path left by a
     * cancelled gesture, and turns on the size cursor.
     */
    private void startNewMosaicPath(float x1, float y1) {
        LOG.debug("startNewMosaicPath mMosaicDrawType " + drawType);
        switch (drawType) {
            case MOSAIC:
                mosaicPath = new Path();
                mosaicPath.moveTo(x1, y1);
                break;
            case ERASER:
                eraserPath = new Path();
                eraserPath.moveTo(x1, y1);
                break;
            default:
                break;
        }

        needShowStrokeSize = true;
        invalidate();

    }

    // 生成网格形的马赛克图
    private Bitmap getGridMosaic() {
        // The pattern follows realRect's size, not the view's, and each 30 px block takes the
        // color of its top-left pixel. For example a 100 px wide image gives 4 columns, the last
        // one 10 px wide. ARGB_4444 stores 4 bits per channel.
        if (viewWidth <= 0 || viewHeight <= 0) {
            return null;
        }
        Bitmap stretchedBitmap = BitmapUtils2.stretchBitmap(originalBitmap, (int) realRect.width(), (int) realRect.height());
        int width = stretchedBitmap.getWidth();
        int height = stretchedBitmap.getHeight();
        Bitmap pixelatedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(pixelatedBitmap);
        int blockSize = 30;
        int xBlocks = (int) Math.ceil((float) width / blockSize);
        int yBlocks = (int) Math.ceil((float) height / blockSize);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        for (int i = 0; i < xBlocks; i++) {
            for (int j = 0; j < yBlocks; j++) {
                int left = i * blockSize;
                int top = j * blockSize;
                int right = Math.min(left + blockSize, width);
                int bottom = Math.min(top + blockSize, height);
                int pixelColor = stretchedBitmap.getPixel(left, top);
                Rect rect = new Rect(left, top, right, bottom);
                paint.setColor(pixelColor);
                canvas.drawRect(rect, paint);
            }
        }
        return pixelatedBitmap;
    }

    // 三角形的马赛克图
    private Bitmap getTriangleMosaic() {
        if (viewWidth <= 0 || viewHeight <= 0) {
            return null;
        }
        Bitmap stretchedBitmap = BitmapUtils2.stretchBitmap(originalBitmap, (int) realRect.width(), (int) realRect.height());
        int width = stretchedBitmap.getWidth();
        int height = stretchedBitmap.getHeight();
        Bitmap pixelatedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(pixelatedBitmap);
        int blockSize = 30;
        int xBlocks = (int) Math.ceil((float) width / blockSize);
        int yBlocks = (int) Math.ceil((float) height / blockSize);
        Paint paint = new Paint();
        paint.setAntiAlias(true);

        for (int i = 0; i < xBlocks; i++) {
            // Rows run from -1 to yBlocks, one beyond each end, and sample coordinates are clamped
            // into the bitmap; for example at j = -1, top is -30 and sampling uses row 0.
            for (int j = -1; j <= yBlocks; j++) {
                int left = i * blockSize;
                int top = j * blockSize;
                int right = Math.min(left + blockSize, width);
                int bottom = Math.min(top + blockSize, height);
                int leftColor = stretchedBitmap.getPixel(Math.max(Math.min(left, width - 1), 0), Math.max(Math.min(top, height - 1), 0));
                int rightColor = stretchedBitmap.getPixel(Math.max(Math.min(left, width - 1), 0), Math.max(Math.min(bottom - 1, height - 1), 0));
                Path rectangle = new Path();
                // Each block is split along the diagonal from top-right to bottom-left. The
                // upper-left triangle takes the block's top-left pixel, and the lower-right
                // triangle takes the pixel at its bottom-left corner.
                rectangle.moveTo(left, top);
                rectangle.lineTo(right, top);
                rectangle.lineTo(left, bottom);
                rectangle.close();
                paint.setColor(leftColor);
                canvas.drawPath(rectangle, paint);
                Path rightRectangle = new Path();
                rightRectangle.moveTo(right, bottom);
                rightRectangle.lineTo(left, bottom);
                rightRectangle.lineTo(right, top);
                rightRectangle.close();
                paint.setColor(rightColor);
                canvas.drawPath(rightRectangle, paint);
            }
        }
        return pixelatedBitmap;
    }

    // 六边形的马赛克图
    private Bitmap getHexagonMosaic() {
        if (viewWidth <= 0 || viewHeight <= 0) {
            return null;
        }
        Bitmap originalBitmap = BitmapUtils2.stretchBitmap(this.originalBitmap, (int) realRect.width(), (int) realRect.height());
        int width = originalBitmap.getWidth();
        int height = originalBitmap.getHeight();
        Bitmap pixelatedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(pixelatedBitmap);
        canvas.drawColor(Color.TRANSPARENT);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        int blockSize = 30;
        // Hexagons have radius 30. Columns are 45 px apart (1.5 times the radius) and rows 51 px
        // apart (30 times the square root of 3, about 51.96, truncated). Both loops start one step
        // before 0, so partial hexagons cover the top and left edges.
        float offsetX = (float) (blockSize * 1.5);
        float offsetY = (float) (blockSize * Math.sqrt(3));
        int rowStep = (int) offsetY;

        for (int y = -rowStep; y < height + offsetY; y += rowStep) {
            for (int x = (int) -offsetX; x < width + offsetX; x += (int) offsetX) {
                // 偶数列纵向错开
                float columnOffset = 0;
                // x / offsetX is a float division: it is 0 modulo 2 for x = 0, 90, 180 and so on,
                // so those columns move 75 px down, while x = -45 gives -1 and is not shifted.
                if (x / offsetX % 2 == 0) {
                    columnOffset = 75;
                }
                float centerY = y + columnOffset;
                if (x < width + offsetX && centerY < height + offsetY) {
                    // The color comes from the hexagon center clamped into the bitmap; for example
                    // the center (-45, -51) samples pixel (0, 0).
                    int pixelColor = originalBitmap.getPixel(Math.min(Math.max(x, 0), width - 1), Math.min(Math.max((int) centerY, 0), height - 1));
                    Path path = new Path();
                    // Vertices are placed every 60 degrees starting at angle 0, which gives a
                    // hexagon with a flat top and bottom.
                    for (int i = 0; i < 6; i++) {
                        float angle = (float) (i * (Math.PI / 3));
                        float px = (float) (x + blockSize * Math.cos(angle));
                        float py = (float) (centerY + blockSize * Math.sin(angle));
                        if (i == 0) {
                            path.moveTo(px, py);
                        } else {
                            path.lineTo(px, py);
                        }
                    }
                    path.close();
                    paint.setColor(pixelColor);
                    canvas.drawPath(path, paint);
                }
            }
        }
        return pixelatedBitmap;
    }

    private Bitmap getBlurMosaic() {
        if (viewWidth <= 0 || viewHeight <= 0) {
            return null;
        }

        if (originalBitmap == null) {
            return null;
        }
        // Each int array holds width times height pixels; for example a 900 by 1200 image needs
        // 1,080,000 ints, about 4.3 MB, per array.
        Bitmap stretchedBitmap = BitmapUtils2.stretchBitmap(originalBitmap, (int) realRect.width(), (int) realRect.height());
        int width = stretchedBitmap.getWidth();
        int height = stretchedBitmap.getHeight();
        int[] data = new int[width * height];
        int[] outData = new int[width * height];
        Bitmap map = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        stretchedBitmap.getPixels(data, 0, width, 0, 0, width, height);
        // 横纵两次模糊, 结果写回 data
        StackBlur.blur(width, height, data, outData);
        StackBlur.blur(height, width, outData, data);
        map.setPixels(data, 0, width, 0, 0, width, height);
        return map;
    }

    /**
     * Builds a new tiled shader from the stroke's own bitmap on every call and sets it on the
     * stroke's paint, centered as in setMosaicType. Strokes therefore keep their pattern after the
     * type changes. A stroke without a bitmap draws with its paint as stored. MosaicSnapshotTask
     * also calls this on its worker thread.
     */
    public final void drawStroke(@NonNull Canvas canvas, MosaicStroke stroke) {
        Bitmap mosaicImage = stroke.bitmap;
        Paint paint = stroke.paint;
        Path path = stroke.path;
        if (mosaicImage != null) {
            Shader shader = new BitmapShader(mosaicImage, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);//以图片的方式平铺.
            Matrix matrix = new Matrix();
            float offsetX = (getWidth() - mosaicImage.getWidth()) / 2f;
            float offsetY = (getHeight() - mosaicImage.getHeight()) / 2f;
            LOG.debug("mosaicImage size = " + mosaicImage.getWidth() + " -- " + mosaicImage.getHeight());
            matrix.setTranslate(offsetX, offsetY);
            shader.setLocalMatrix(matrix);
            paint.setShader(shader);
            canvas.drawPath(path, paint);

        } else {
            canvas.drawPath(path, paint);
        }

    }

    public void setMosaicBrushSize(int brushSize) {
        // The size is multiplied by 1.5 and divided by zoom; for example 40 at zoom 2 becomes 30.
        // The new Paint copy keeps the shader and style and changes only the width.
        mosaicBrushSize = (int) (1.5f * brushSize / zoomScale);
        // 大小调节了，画笔也要进行相应调节
        mosaicPaint = new Paint(mosaicPaint);
        mosaicPaint.setStrokeWidth(mosaicBrushSize);
        invalidate();
    }

    public void setMosaicDrawType(MosaicDrawType drawType) {
        this.drawType = drawType;
        invalidate();
    }

    public void setNeedShowStrokeSize(boolean needShowStrokeSize) {
        this.needShowStrokeSize = needShowStrokeSize;
        invalidate();
    }

    /**
     * Returns distinct pattern names in order of first use; eraser strokes add the type that was
     * selected when they were drawn.
     */
    public List<String> getUsedMosaicNames() {
        List<String> mosaicList = new ArrayList<>();
        for (MosaicStroke s : mosaicStrokes) {
            if (!mosaicList.contains(s.mosaicType.name())) {
                mosaicList.add(s.mosaicType.name());
            }
        }

        return mosaicList;
    }

    public void setEraserSize(int eraserSize) {
        // Uses the same scaling as setMosaicBrushSize. Recorded eraser strokes hold the old Paint
        // object and keep their old width.
        this.eraserSize = (int) (1.5f * eraserSize / zoomScale);
        // 大小调节了，画笔也要进行相应调节
        eraserPaint = new Paint(eraserPaint);
        eraserPaint.setStrokeWidth(this.eraserSize);
        invalidate();
    }

    public void setCurrentZoomScale(float zoom) {
        // Affects touch mapping and the cursor outline at once, but brush and eraser sizes only
        // when they are set again.
        this.zoomScale = zoom;
        invalidate();
    }

    public void setLocation(float[] matrixValues) {
        // Stores the caller's array itself, so later writes into it are seen by the next touch.
        this.matrixValues = matrixValues;
    }

    public void setNeedShowMosaic(boolean needShow) {
        this.needShowMosaic = needShow;
        invalidate();
    }

    /**
     * Must not be null, since its size is logged. Only the blur cache is dropped; the other
     * pattern caches stay. The blur pattern is rebuilt at once and is null unless the view size is
     * already known.
     */
    public void setOriginalImage(Bitmap originalImage) {
        originalBitmap = originalImage;
        LOG.debug("setShowBitmap size 1 = " + originalBitmap.getWidth() + " -- " + originalBitmap.getHeight());
        blurBitmap = null;
        setMosaicType(MosaicType.BLUR);
    }

    public void setRealRectF(RectF realRectF) {
        // Kept by reference, so clipping follows later changes to this RectF, but patterns already
        // built keep their size.
        this.realRect = realRectF;
    }

    public final class DoubleTapListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public final boolean onDoubleTap(@NonNull MotionEvent e) {
            LOG.debug("onDoubleTap");
            if (clickListener != null) {
                GraffitiContainerView rootContainerView = ((ComparedVisibilityListener) clickListener).fragment.binding.rootContainerView;
                rootContainerView.init();
                rootContainerView.matrix.getValues(rootContainerView.matrixValues);

                if (rootContainerView.controllerListener != null) {
                    rootContainerView.controllerListener.onMatrixChanged(rootContainerView.matrixValues, 1.0f);
                }
            }
            return false;
        }

    }
}
