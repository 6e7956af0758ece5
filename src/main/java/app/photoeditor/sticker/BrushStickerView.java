/*
 * A sticker view shows a bitmap that touch strokes can partly erase. In eraser mode, onTouchEvent
 * builds currentPath from down, move and up events. On up, it keeps the stroke only if it meets
 * the sticker's outline: it appends the stroke with its width to erasedPaths and publishes through
 * DispatchConsumer id 0. drawContent draws the bitmap into an offscreen layer, then clears each
 * stored path and the live one, so erasing cuts only into this sticker. Every constructor reaches
 * initEraserAndCursorPaints, directly or through initialize, before drawing or touch can use
 * eraserPaint and currentPath. Graffiti and mosaic types skip base scaling and centering, and
 * cannot be copied or mirrored.
 */
package app.photoeditor.sticker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Region;
import android.media.ExifInterface;
import android.text.TextUtils;
import android.util.Pair;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.SizeUtils;
import com.welvelix.photoeditor.application.ApplicationDelegateManager;
import com.welvelix.photoeditor.common.apptype.AppType;
import com.welvelix.photoeditor.components.graffiti.data.PicBrushItemInfo;
import com.welvelix.photoeditor.components.sticker.StickerType;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Optional;

@SuppressLint("ViewConstructor")
public final class BrushStickerView extends StickerView implements Cloneable {
    /**
     * Read by initContent for the EXIF orientation; null in the constructors that take only a
     * bitmap.
     */
    public final String bitmapPath;
    /**
     * The stroke in progress, in local coordinates; it is reset after each up event.
     */
    public Path currentPath;
    /**
     * When true, drawContent draws a white ring of diameter mode at the view center.
     */
    public boolean drawCircle = false;
    public boolean eraserMode;
    public Paint eraserPaint;
    @Nullable
    public MutableLiveData<List<Pair<Path, Integer>>> pathsLiveData;
    public Paint cursorPaint = new Paint();
    /**
     * Each pair holds a stroke copy and the eraser width in pixels (mode) at the time; list order
     * is drawing order.
     */
    public final LinkedList<Pair<Path, Integer>> erasedPaths = new LinkedList<>();
    /**
     * The previous touch point in local coordinates, used as the control point of the next curve
     * segment.
     */
    public float lastX;
    public float lastY;
    public final List<PicBrushItemInfo> picBrushItems;
    public final String stickerId;

    public BrushStickerView(Context context, String bitmapPath, Bitmap bitmap, StickerType stickerType, String stickerId, int i, int i2) {
        super(context);
        this.picBrushItems = new ArrayList<>();
        this.bitmapPath = bitmapPath;
        this.currentBitmap = bitmap;
        this.stickerType = stickerType;
        this.stickerId = stickerId;
        initialize(i, context, i2);
    }

    /**
     * eraserPaint starts as a copy of bitmapPaint's settings. setWillNotDraw(false) lets the view
     * draw itself.
     */
    public final void initEraserAndCursorPaints() {
        this.currentPath = new Path();
        Paint paint = new Paint(this.bitmapPaint);
        this.eraserPaint = paint;
        paint.setStyle(Paint.Style.STROKE);
        this.eraserPaint.setStrokeJoin(Paint.Join.ROUND);
        this.eraserPaint.setStrokeCap(Paint.Cap.ROUND);
        // A starting value only; drawContent and setEraserWidth set the width again from mode.
        this.eraserPaint.setStrokeWidth(SizeUtils.dp2px(10.0f));
        this.eraserPaint.setDither(true);
        this.eraserPaint.setAntiAlias(true);
        setWillNotDraw(false);
        this.cursorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.cursorPaint.setStyle(Paint.Style.STROKE);
        this.cursorPaint.setColor(Color.WHITE);
        this.cursorPaint.setStrokeJoin(Paint.Join.ROUND);
        this.cursorPaint.setStrokeCap(Paint.Cap.ROUND);
        this.cursorPaint.setStrokeWidth(SizeUtils.dp2px(3.0f));
        this.cursorPaint.setAntiAlias(true);
        this.cursorPaint.setDither(true);
    }

    @NonNull
    @Override // java.lang.Object
    public final Object clone() throws CloneNotSupportedException {
        // Copies through the copy constructor rather than Object.clone.
        return new BrushStickerView(this);
    }

    @Override
    public final void drawContent(Canvas canvas, boolean z) {
        if (this.currentBitmap != null) {
            // Opacity in 0..1 becomes paint alpha in 0..255; e.g. 0.5 gives 127.
            this.eraserPaint.setAlpha((int) ((getStickerOpacity() * 255.0f) / 1.0f));
            // The offscreen layer keeps CLEAR strokes from wiping what lies beneath the view;
            // restoreToCount composites the layer back.
            int saveLayer = canvas.saveLayer(0.0f, 0.0f, (float) getWidth(), (float) getHeight(), null, Canvas.ALL_SAVE_FLAG);
            float left = this.boundLeft;
            // Clipping applies only when neither the left/right pair nor the top/bottom pair is
            // all zero.
            if (!(left == 0.0f && this.boundRight == 0.0f)) {
                float top = this.boundTop;
                if (!(top == 0.0f && this.boundBottom == 0.0f)) {
                    canvas.clipRect(left, top, this.boundRight, this.boundBottom);
                }
            }
            canvas.drawBitmap(this.currentBitmap, this.transform, this.eraserPaint);
            // CLEAR makes every pixel under a stroke transparent inside the layer.
            this.eraserPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            Iterator<Pair<Path, Integer>> iterator = this.erasedPaths.iterator();
            while (iterator.hasNext()) {
                Pair<Path, Integer> entry = iterator.next();
                // The stored width is divided by fitScale; e.g. 30 px with fitScale 2 draws a
                // 15-unit stroke.
                this.eraserPaint.setStrokeWidth(entry.second.intValue() / this.fitScale);
                canvas.drawPath(entry.first, this.eraserPaint);
            }
            // The live stroke uses the current mode width.
            this.eraserPaint.setStrokeWidth(((float) this.mode) / this.fitScale);
            if (!this.currentPath.isEmpty()) {
                canvas.drawPath(this.currentPath, this.eraserPaint);
            }
            // The xfermode is reset so the paint draws the bitmap normally next time. Alpha
            // returns to 255 after the layer is restored.
            this.eraserPaint.setXfermode(null);
            canvas.restoreToCount(saveLayer);
            this.eraserPaint.setAlpha(255);
            // The cursor is drawn after restoring the layer, so erasing never clears it.
            if (this.drawCircle) {
                this.cursorPaint.setStrokeWidth(SizeUtils.dp2px(3.0f) / this.fitScale);
                canvas.drawCircle(((float) getWidth()) / 2.0f, ((float) getHeight()) / 2.0f, ((float) this.mode) / 2.0f, this.cursorPaint);
            }
        }
    }

    public Bitmap getBitmap() {
        return this.currentBitmap;
    }

    public String getBitmapPath() {
        return this.bitmapPath;
    }

    public float getDegree() {
        return this.lastRotation;
    }

    public boolean getIsEraserMode() {
        return this.eraserMode;
    }

    public List<PicBrushItemInfo> getPicBrushItemInfoList() {
        return this.picBrushItems;
    }

    public String getStickerId() {
        return this.stickerId;
    }

    @Override
    public float getStickerScaleRatio() {
        // Low-density screens (densityDpi of 120 or less) get 0.3; all others get 0.25.
        return getResources().getDisplayMetrics().densityDpi <= 120 ? 0.3f : 0.25f;
    }

    @Override
    public StickerType getStickerType() {
        return this.stickerType;
    }

    @Override
    public final void initContent() {
        Bitmap bitmap;
        int rotation;
        int orientation;
        String path = this.bitmapPath;
        if (!TextUtils.isEmpty(path)) {
            try {
                // EXIF orientations 180, 90 and 270 map to those degrees, and any other value maps
                // to 0.
                orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                    rotation = 180;
                } else if (orientation != ExifInterface.ORIENTATION_ROTATE_90) {
                    rotation = orientation != ExifInterface.ORIENTATION_ROTATE_270 ? 0 : 270;
                } else {
                    rotation = 90;
                }
            } catch (IOException e) {
                e.printStackTrace();
                rotation = -1;
            }
            // The bitmap rotates about its center only when a rotation applies and a bitmap
            // exists. A bitmap with zero width or height is dropped to null instead.
            if (rotation != 0 && (bitmap = this.currentBitmap) != null) {
                float width = ((float) bitmap.getWidth()) / 2.0f;
                float height = ((float) this.currentBitmap.getHeight()) / 2.0f;
                if (!(this.currentBitmap.getWidth() == 0 || this.currentBitmap.getHeight() == 0)) {
                    Bitmap rotated = this.currentBitmap;
                    if (rotation != 0) {
                        Matrix matrix = new Matrix();
                        matrix.setRotate((float) rotation, width, height);
                        rotated = Bitmap.createBitmap(rotated, 0, 0, rotated.getWidth(), rotated.getHeight(), matrix, true);
                    }
                    this.currentBitmap = rotated;
                } else {
                    this.currentBitmap = null;
                }
            }
        }
        // The size comes from the possibly rotated bitmap; e.g. a 400x300 image rotated 90 degrees
        // gives width 300 and height 400.
        Bitmap loaded = this.currentBitmap;
        if (loaded != null) {
            this.unmirroredBitmap = loaded;
            this.stickerWidth = loaded.getWidth();
            this.stickerHeight = this.currentBitmap.getHeight();
        }
    }

    @Override
    public final void initMatrix() {
        super.initMatrix();
        StickerType stickerType = this.stickerType;
        // Graffiti and mosaic keep the parent matrix; other types also get baseScale.
        if (!(stickerType == StickerType.GRAFFITI || stickerType == StickerType.MOSAIC)) {
            this.transform.postScale(this.baseScale, this.baseScale);
        }
    }

    @Override
    public final void initialize(int i, Context context, int i2) {
        super.initialize(i, context, i2);
        initEraserAndCursorPaints();
    }

    @Override
    public final void setViewSize(int width, int height) {
        this.viewWidth = width;
        this.viewHeight = height;
        StickerType stickerType = this.stickerType;
        // Graffiti and mosaic fill the view from the origin, so they get no centering offset.
        if (stickerType == StickerType.GRAFFITI || stickerType == StickerType.MOSAIC) {
            this.offsetLeft = 0;
            this.offsetTop = 0;
            return;
        }
        // Centers the scaled sticker; e.g. width 1080, stickerWidth 800, baseScale 0.5 gives 540 -
        // 200 = 340. An offset below 100 falls back to a quarter of the view, so stickerWidth 2000
        // gives 40, which becomes 270.
        this.offsetLeft = (int) ((((float) (width / 2)) - ((((float) this.stickerWidth) * this.baseScale) / 2.0f)) + 0.0f);
        int minOffset = 100;
        if (this.offsetLeft < 100) {
            this.offsetLeft = width / 4;
        }
        this.offsetTop = (int) ((((float) (height / 2)) - ((((float) this.stickerHeight) * this.baseScale) / 2.0f)) + 0.0f);
        int top = this.offsetTop;
        if (top < minOffset) {
            this.offsetTop = height / 4;
        }
    }

    @Override
    public final boolean canCopy() {
        StickerType stickerType = this.stickerType;
        // Eraser mode also blocks copying, as it blocks deleting, mirroring and scaling below.
        return (stickerType == StickerType.GRAFFITI || stickerType == StickerType.MOSAIC || this.eraserMode) ? false : true;
    }

    @Override
    public final boolean canDelete() {
        return !this.eraserMode;
    }

    @Override
    public final boolean canEdit() {
        return false;
    }

    @Override
    public final boolean canMirror() {
        StickerType stickerType = this.stickerType;
        return (stickerType == StickerType.GRAFFITI || stickerType == StickerType.MOSAIC || this.eraserMode) ? false : true;
    }

    @Override
    public final boolean canScale() {
        if (this.stickerType == StickerType.MOSAIC) {
            return false;
        }
        return !this.eraserMode;
    }

    @Override
    public final boolean isLocked() {
        // Only mosaic stickers lock, and only under the AppType.PhotoArt configuration.
        return ApplicationDelegateManager.instance.appConfig.appType == AppType.PhotoArt && this.stickerType == StickerType.MOSAIC;
    }

    public void setDrawCircle(boolean z) {
        this.drawCircle = z;
        // postInvalidate schedules the redraw, so this can be called from any thread.
        postInvalidate();
    }

    public void setEraserWidth(int i) {
        // Converts dp to pixels into mode; e.g. 20 dp at density 3 gives 60 px, and the paint
        // width is 60 / fitScale.
        int widthPx = SizeUtils.dp2px((float) i);
        this.mode = widthPx;
        this.eraserPaint.setStrokeWidth(((float) widthPx) / this.fitScale);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        if (this.eraserMode) {
            int action = motionEvent.getAction();
            // Actions 0, 1 and 2 are MotionEvent.ACTION_DOWN, ACTION_UP and ACTION_MOVE. Down
            // starts a new subpath at the local touch point.
            if (action == 0) {
                int[] point = screenToLocal((int) motionEvent.getX(), (int) motionEvent.getY());
                this.currentPath.moveTo((float) point[0], (float) point[1]);
                this.lastX = (float) point[0];
                this.lastY = (float) point[1];
                return true;
            } else if (action == 1) {
                // The four mapped corners, as x,y pairs at indexes 0 to 7, form the sticker
                // outline, clipped to the measured view bounds.
                Region region = new Region(0, 0, getMeasuredWidth(), getMeasuredHeight());
                Region region2 = new Region();
                Path path = new Path();
                float[] points = this.mappedPoints;
                path.moveTo(points[0], points[1]);
                float[] points1 = this.mappedPoints;
                path.lineTo(points1[2], points1[3]);
                float[] points2 = this.mappedPoints;
                path.lineTo(points2[4], points2[5]);
                float[] points3 = this.mappedPoints;
                path.lineTo(points3[6], points3[7]);
                float[] points4 = this.mappedPoints;
                path.lineTo(points4[0], points4[1]);
                region2.setPath(path, region);
                // Keep the stroke only if it overlaps the sticker's outline.
                region2.setPath(this.currentPath, region2);
                if (!region2.isEmpty()) {
                    // A copy is stored because currentPath is reset straight after.
                    this.erasedPaths.addLast(new Pair<>(new Path(this.currentPath), Integer.valueOf(this.mode)));
                    Optional.ofNullable(this.pathsLiveData).ifPresent(new DispatchConsumer(this, 0));
                }
                // The path is reset whether or not the stroke was kept.
                this.currentPath.reset();
            } else if (action == 2) {
                int[] movePoint = screenToLocal((int) motionEvent.getX(), (int) motionEvent.getY());
                Path stroke = this.currentPath;
                float startX = this.lastX;
                float startY = this.lastY;
                // Curves to the midpoint, using the last point as the control; e.g. last (10,10)
                // and new (20,30) end the segment at (15,20).
                stroke.quadTo(startX, startY, (((float) movePoint[0]) + startX) / 2.0f, (((float) movePoint[1]) + startY) / 2.0f);
                this.lastX = (float) movePoint[0];
                this.lastY = (float) movePoint[1];
            }
            postInvalidate();
            return true;
        }
        // Outside eraser mode, touches go to the normal sticker gestures.
        return super.onTouchEvent(motionEvent);
    }

    public BrushStickerView(Context context, Bitmap bitmap, StickerType stickerType, ArrayList arrayList, int i, int i2) {
        super(context);
        new ArrayList<>();
        this.bitmapPath = null;
        this.currentBitmap = bitmap;
        this.stickerType = stickerType;
        this.stickerId = null;
        // picBrushItems holds the given list itself rather than a copy.
        this.picBrushItems = arrayList;
        initialize(i, context, i2);
    }

    public BrushStickerView(@NonNull BrushStickerView brushStickerView) {
        super(brushStickerView);
        this.picBrushItems = new ArrayList<>();
        this.bitmapPath = brushStickerView.bitmapPath;
        this.stickerId = brushStickerView.stickerId;
        this.lastX = brushStickerView.lastX;
        this.lastY = brushStickerView.lastY;
        // The copied eraser paint and path are replaced at once by initEraserAndCursorPaints. Erased paths and
        // picBrushItems are not copied over, so a clone starts with no erasures.
        this.eraserPaint = new Paint(brushStickerView.eraserPaint);
        this.currentPath = new Path(brushStickerView.currentPath);
        this.eraserMode = brushStickerView.eraserMode;
        initEraserAndCursorPaints();
    }

    /**
     * This constructor always makes a NORMAL sticker with no path or id.
     */
    public BrushStickerView(Context context, int i, Bitmap bitmap, int i2, int i3) {
        super(context);
        this.picBrushItems = new ArrayList<>();
        this.bitmapPath = null;
        this.currentBitmap = bitmap;
        this.stickerType = StickerType.NORMAL;
        this.stickerId = null;
        initialize(i2, context, i3);
    }
}
