/*
 * An abstract Android view that draws a sticker which the user can move, scale, rotate, mirror,
 * delete and edit by touch. Subclasses set the sticker size and content through initContent and
 * drawContent, and choose which corner icons appear. init must run before any drawing or touch,
 * because it creates the matrix, point arrays, path and gesture detector. One Matrix maps
 * originalPoints (four corners plus the center) into currentPoints, and drawing, hit-testing and
 * the gesture math all read currentPoints. Events go from onTouchEvent to a GestureDetector whose
 * listener picks a TouchTarget on down, then translates the sticker or calls applyGesture to scale
 * it and rotate it with snapping.
 */
package com.welvelix.photoeditor.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.Region;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.image.BitmapUtils2;
import base.app.editor.listener.StickerClickListener;
import app.assets.DensityUtils;
import base.common.util.math.MathUtils;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public abstract class Sticker extends View {
    /**
     * The right angle the sticker is currently snapped near, measured against initialAngle;
     * applyGesture sets it and onDraw reads it to draw guide lines.
     */
    public enum AngleSnap {
        ANGLE_NONE,
        ANGLE_0,
        ANGLE_90,
        ANGLE_180,
        ANGLE_270
    }

    /**
     * What the latest down event landed on, chosen in onDown; MIRROR, DELETE, SCALE and EDITOR
     * match corners 0 to 3 of currentPoints, IMAGE is inside the outline and OUT is anywhere else.
     */
    public enum TouchTarget {
        NONE,
        MIRROR,
        DELETE,
        SCALE,
        EDITOR,
        IMAGE,
        OUT
    }

    /**
     * Taken from the delete icon's width in init; it is both the offset used to center icons on
     * corners and the side of the hit square in onDown.
     */
    public int iconSize;
    public int viewWidth;
    public int viewHeight;
    /**
     * Expected to be set by initContent, because init reads them immediately afterwards to build
     * the corner points and the initial offset.
     */
    public int stickerWidth;
    public int stickerHeight;
    public int offsetX;
    public int offsetY;
    /**
     * Set after a down event outside the outline; onTouchEvent returns its negation, so such
     * events are not consumed by this view.
     */
    public boolean isOutside = false;
    /**
     * Selected state; only while true does onDraw draw the border, icons and guide lines.
     */
    public boolean using = true;
    public boolean isGesturing;
    public float lastAngle;
    /**
     * 1000f is a sentinel meaning no two-finger angle has been recorded yet, so the first
     * two-finger move produces zero rotation.
     */
    public float lastTwoPointAngle;
    /**
     * Angle of the bottom-right corner around the center at rest; snapping compares the current
     * corner angle against it.
     */
    public float initialAngle;
    public float startX1, startY1, startX2, startY2; // 用来记录双指操作起点位置
    public boolean flipped = true;
    public boolean snapping = true;
    /**
     * Rotation still needed to land exactly on a snap angle, computed on entering a snap zone; a
     * magnitude of 0.01 or less means nothing is pending.
     */
    public float snapOffset;
    /**
     * Rotation collected while snapped; it is applied only once its magnitude exceeds 5 degrees.
     */
    public float accumulatedRotation;
    public StickerClickListener clickListener;
    public float[] originalPoints; // 初始点集合，分别表示图片各角和中点坐标，也就是x1,y1,x2,y2,x3,y3,x4,y4,x0,y0
    /**
     * Indexes 0-1 top-left, 2-3 top-right, 4-5 bottom-right, 6-7 bottom-left, 8-9 center;
     * rewritten by mapPoints after each matrix change.
     */
    public float[] currentPoints; // 变换后的点集合
    public Bitmap originalBitmap; // 原始图片
    public Bitmap flippedBitmap;// 水平翻转后的图片
    public Bitmap currentBitmap; // 当前显示的图片
    public Bitmap mirrorIcon;
    public Bitmap deleteIcon;
    public Bitmap scaleIcon;
    public Bitmap editIcon;
    public Matrix matrix;
    public float borderRatio = 0.5f;
    public Path path; // 记录图片各边模型，用于边缘判断
    public GestureDetector gestureDetector;
    public TouchTarget touchTarget = TouchTarget.NONE;
    public AngleSnap angleSnap = AngleSnap.ANGLE_NONE;
    public Paint linePaint;
    public Paint bitmapPaint;
    public Paint dashedPaint;

    public Sticker(Context context) {
        super(context);
    }

    public abstract boolean hasEditIcon();

    public abstract boolean hasDeleteIcon();

    public abstract boolean hasScaleIcon();

    public abstract boolean hasMirrorIcon();

    public abstract void initContent();

    public abstract void drawContent(Canvas canvas, boolean using);

    /**
     * The order matters: initContent must run before setViewSize and the point array, since both
     * use stickerWidth and stickerHeight, and the icons must be loaded before iconSize is read.
     */
    public void init(Context context, int displayWidth, int displayHeight) {
        initPaints();
        initContent();
        setViewSize(displayWidth, displayHeight);
        mirrorIcon = DensityUtils.drawableToBitmap(R.drawable.ic_sticker_mirror, getContext());
        deleteIcon = DensityUtils.drawableToBitmap(R.drawable.ic_sticker_delete, getContext());
        scaleIcon = DensityUtils.drawableToBitmap(R.drawable.ic_sticker_scale, getContext());
        editIcon = DensityUtils.drawableToBitmap(R.drawable.ic_sticker_edit, getContext());

        iconSize = deleteIcon.getWidth();

        // For a 200x100 sticker this gives {0,0, 200,0, 200,100, 0,100, 100,50}.
        originalPoints = new float[]{0, 0, stickerWidth, 0,
                stickerWidth, stickerHeight, 0, stickerHeight,
                stickerWidth / 2f, stickerHeight / 2f};
        currentPoints = originalPoints.clone();
        // The matrix starts as whatever initMatrix builds and then gets the offset translation, so
        // the sticker first appears near the view center.
        initMatrix();
        matrix.postTranslate(offsetX, offsetY);
        matrix.mapPoints(currentPoints, originalPoints);
        path = new Path();

        // For a 200x100 sticker, dx=100 and dy=50, so the result is 180 - asin(100/111.8) ≈ 180 -
        // 63.43 = 116.57 degrees.
        initialAngle = lastAngle = angleBetween(new Point(stickerWidth, stickerHeight), new Point(stickerWidth / 2, stickerHeight / 2));
        lastTwoPointAngle = 1000f;
        gestureDetector = new GestureDetector(context, new StickerGestureListener());
    }

    /**
     * init calls this before appending the offset translation, so any matrix built here gets that
     * translation on top.
     */
    public void initMatrix() {
        matrix = new Matrix();
    }

    public void initPaints() {
        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);
        bitmapPaint.setDither(true);
        bitmapPaint.setFilterBitmap(true);

        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(DensityUtils.dpToPx(2));// 拖曳线的像素
        linePaint.setColor(ContextCompat.getColor(getContext(), R.color.sticker_border));// 拖曳线的颜色

        dashedPaint = new Paint();
        dashedPaint.setAntiAlias(true);
        dashedPaint.setStrokeWidth(DensityUtils.dpToPx(1.5f)); // 拖曳线的像素
        dashedPaint.setPathEffect(new DashPathEffect(new float[]{DensityUtils.dpToPx(4), DensityUtils.dpToPx(2)}, 0));
        dashedPaint.setColor(ContextCompat.getColor(getContext(), R.color.sticker_guide_line));
    }

    /**
     * Smallest scale at which applyGesture still allows shrinking: 0.18 when densityDpi is 120 or
     * lower, otherwise 0.17.
     */
    private float getStickerScaleRatio() {
        return getResources().getDisplayMetrics().densityDpi <= 120 ? 0.18f : 0.17f;
    }

    /**
     * area1 is the squared distance from the mapped top-left corner to the mapped center; the
     * square root of its ratio to area0 is used for the guide length and the minimum-scale check.
     */
    public float getScaleValue() {
        float area0 = MathUtils.squaredLength(originalPoints[9], originalPoints[1], originalPoints[9] - originalPoints[1],
                (originalPoints[8] - originalPoints[0]) * (originalPoints[8] - originalPoints[0]));
        float area1 = (currentPoints[8] - currentPoints[0]) * (currentPoints[8] - currentPoints[0])
                + (currentPoints[9] - currentPoints[1]) * (currentPoints[9] - currentPoints[1]);
        return (float) Math.sqrt(area1 / area0);
    }

    /**
     * Centers the sticker; if the margin on an axis drops below 100 px it falls back to a quarter
     * of the display. Example: display 1080 wide, sticker 1000 wide gives 540-500=40, so offsetX
     * becomes 270.
     */
    public void setViewSize(int displayWidth, int displayHeight) {
        viewWidth = displayWidth;
        viewHeight = displayHeight;
        offsetX = displayWidth / 2 - stickerWidth / 2;
        if (offsetX < 100) {
            offsetX = displayWidth / 4;
        }
        offsetY = displayHeight / 2 - stickerHeight / 2;
        if (offsetY < 100) {
            offsetY = displayHeight / 4;
        }
    }

    /**
     * Must follow every matrix change so that the hit tests and the drawing see the new corners;
     * postInvalidate requests a redraw from any thread.
     */
    public void applyMatrix() {
        matrix.mapPoints(currentPoints, originalPoints);
        postInvalidate();
    }

    /**
     * Pivots on the current center so the sticker spins in place; it does not redraw, so callers
     * must invalidate.
     */
    public final void rotate(float angle) {
        matrix.postRotate(angle, currentPoints[8], currentPoints[9]);
        matrix.mapPoints(currentPoints, originalPoints);
    }

    /**
     * 获得向量的角度
     */
    public float angleBetween(Point centre, Point point) {
        // The vector points from point to centre in screen coordinates, where y grows downward.
        float dx = (centre.x - point.x);
        float dy = (centre.y - point.y);
        // asin of the horizontal share of the length gives -90..90; 0/0 when both points coincide
        // yields NaN, which is returned as 0.
        float result = (float) (Math.asin(dx / Math.sqrt(dx * dx + dy * dy)) * 180 / Math.PI);
        if (Float.isNaN(result)) {
            return 0;
        }
        // When dy is zero or negative the asin value is used as is; otherwise it is mirrored into
        // the ±90..180 range. Example: dx=0, dy=10 gives -180, while dx=0, dy=-10 gives 0.
        if ((dx >= 0 && dy <= 0) || (dx <= 0 && dy <= 0)) {
            return result;
        } else if ((dx <= 0 && dy >= 0)) {
            return -180 - result;
        } else if (dx >= 0 && dy >= 0) {
            return 180 - result;
        } else {
            return 0;
        }
    }

    /**
     * Holds the two-finger start positions; all zeros means none are recorded, which onScroll
     * checks before starting a pinch.
     */
    public final void savePointers(float x1, float y1, float x2, float y2) {
        startX1 = x1;
        startY1 = y1;
        startX2 = x2;
        startY2 = y2;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Rebuilt from currentPoints on each draw, and onDown hit-tests against it, so the touch
        // area follows the last drawn outline.
        path.reset();
        path.moveTo(currentPoints[0], currentPoints[1]);
        path.lineTo(currentPoints[2], currentPoints[3]);
        path.lineTo(currentPoints[4], currentPoints[5]);
        path.lineTo(currentPoints[6], currentPoints[7]);
        path.lineTo(currentPoints[0], currentPoints[1]);

        // Content is drawn first so that the border, guides and icons overlay it.
        drawContent(canvas, using);
        if (using) {
            // ---- 拖曳时的辅助线，长度随拖曳放大增加 ----
            if (angleSnap != AngleSnap.ANGLE_NONE && isGesturing) {
                switch (angleSnap) {
                    case ANGLE_0:
                    case ANGLE_180:
                        // Dashed cross through the center that reaches 60 px past the scaled
                        // half-size; at 90 and 270 degrees width and height swap because the
                        // sticker lies on its side. Example: width 200 at scale 1.5 draws from
                        // cx-210 to cx+210.
                        canvas.drawLine(currentPoints[8] - getScaleValue() * stickerWidth / 2f - 60, currentPoints[9],
                                currentPoints[8] + getScaleValue() * stickerWidth / 2f + 60, currentPoints[9], dashedPaint);
                        canvas.drawLine(currentPoints[8], currentPoints[9] - getScaleValue() * stickerHeight / 2f - 60,
                                currentPoints[8], currentPoints[9] + getScaleValue() * stickerHeight / 2f + 60, dashedPaint);
                        break;
                    case ANGLE_90:
                    case ANGLE_270:
                        canvas.drawLine(currentPoints[8] - getScaleValue() * stickerHeight / 2f - 60, currentPoints[9],
                                currentPoints[8] + getScaleValue() * stickerHeight / 2f + 60, currentPoints[9], dashedPaint);
                        canvas.drawLine(currentPoints[8], currentPoints[9] - getScaleValue() * stickerWidth / 2f - 60,
                                currentPoints[8], currentPoints[9] + getScaleValue() * stickerWidth / 2f + 60, dashedPaint);
                        break;
                }
            }
            // i takes the values 0, 2, 4 and 6; each step draws an edge to the next corner, and
            // i=6 closes back to corner 0, so the center pair at 8-9 is never used.
            for (int i = 0; i < 7; ) {
                if (i == 6) {
                    canvas.drawLine(currentPoints[i], currentPoints[i + 1], currentPoints[0], currentPoints[1], linePaint);
                    break;
                } else {
                    canvas.drawLine(currentPoints[i], currentPoints[i + 1], currentPoints[i + 2], currentPoints[i + 3], linePaint);
                }
                i = i + 2;
            }
            // Icons are centered on the corners (mirror top-left, delete top-right, scale
            // bottom-right, edit bottom-left), in the same order that onDown tests them.
            if (hasMirrorIcon()) {
                canvas.drawBitmap(mirrorIcon, currentPoints[0] - iconSize / 2f, currentPoints[1] - iconSize / 2f, bitmapPaint);
            }
            if (hasDeleteIcon()) {
                canvas.drawBitmap(deleteIcon, currentPoints[2] - iconSize / 2f, currentPoints[3] - iconSize / 2f, bitmapPaint);
            }
            if (hasScaleIcon()) {
                canvas.drawBitmap(scaleIcon, currentPoints[4] - iconSize / 2f, currentPoints[5] - iconSize / 2f, bitmapPaint);
            }
            if (hasEditIcon()) {
                canvas.drawBitmap(editIcon, currentPoints[6] - iconSize / 2f, currentPoints[7] - iconSize / 2f, bitmapPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first, so onDown picks the target before the lift handling
        // below runs.
        gestureDetector.onTouchEvent(event);
        // On a finger lift the gesture state resets: guides hide, pointers clear so the next pinch
        // records fresh starts, the sentinel returns, and lastAngle takes the current corner angle
        // so the next one-finger rotation starts without a jump.
        if (MotionEvent.ACTION_UP == event.getAction()
                || MotionEvent.ACTION_POINTER_UP == event.getAction()
                || MotionEvent.ACTION_POINTER_UP == event.getAction()
                || 262 == event.getAction() // 第二根手指抬起
        ) {
            isGesturing = false;
            savePointers(0, 0, 0, 0);
            lastTwoPointAngle = 1000f;
            lastAngle = angleBetween(new Point((int) currentPoints[4], (int) currentPoints[5]),
                    new Point((int) currentPoints[8], (int) currentPoints[9]));
            postInvalidate();
        }
        // Returning false after a down outside the outline lets the event reach views underneath.
        return !isOutside;
    }

    public void setOnStickerClickListener(StickerClickListener listener) {
        clickListener = listener;
    }

    public void setUsing(boolean isActive) {
        using = isActive;
        postInvalidate();
    }

    /**
     * Scales first and then rotates the given sticker. With two fingers the scale is the current
     * finger distance over the saved distance; with one finger it is the distance from the
     * top-left corner to the touch over the current diagonal. Example: diagonal 200 and touch 220
     * from that corner gives 1.1.
     */
    public static void applyGesture(Sticker sticker, MotionEvent event) {
        float oscillation;// 震荡值
        float r0; // 初始长度
        float r1; // 当前长度
        float x0;
        float y0;
        float x1;
        float y1;

        if (event.getPointerCount() == 2) {
            x0 = sticker.startX2;
            y0 = sticker.startY2;
            x1 = sticker.startX1;
            y1 = sticker.startY1;
            float np_x = event.getX(1);
            float np_y = event.getY(1);
            float op_x = event.getX(0);
            float op_y = event.getY(0);
            r0 = (float) Math.sqrt((x0 - x1) * (x0 - x1) + (y0 - y1) * (y0 - y1));
            r1 = (float) Math.sqrt((np_x - op_x) * (np_x - op_x) + (np_y - op_y) * (np_y - op_y));
            oscillation = r1 / r0;

            // Scaling is skipped only when the sticker is already below the minimum and still
            // shrinking. Example: scale 0.16 with a factor of 0.9 is skipped, but 1.05 is applied.
            if (!(sticker.getScaleValue() < sticker.getStickerScaleRatio()) || !(oscillation < 1)) {
                sticker.matrix.postScale(oscillation, oscillation, sticker.currentPoints[8], sticker.currentPoints[9]);
                sticker.applyMatrix();
                // Saving the current fingers makes the next event measure an increment, so the
                // per-event factors multiply together.
                sticker.savePointers(op_x, op_y, np_x, np_y);
            }
        } else {
            x0 = sticker.currentPoints[4];
            y0 = sticker.currentPoints[5];
            x1 = sticker.currentPoints[0];
            y1 = sticker.currentPoints[1];
            float np_x = event.getX();
            float np_y = event.getY();
            r0 = (float) Math.sqrt((x0 - x1) * (x0 - x1) + (y0 - y1) * (y0 - y1));
            r1 = (float) Math.sqrt((np_x - x1) * (np_x - x1) + (np_y - y1) * (np_y - y1));
            oscillation = r1 / r0;

            if (!(sticker.getScaleValue() < sticker.getStickerScaleRatio()) || !(oscillation < 1)) {
                sticker.matrix.postScale(oscillation, oscillation, sticker.currentPoints[8], sticker.currentPoints[9]);
                sticker.applyMatrix();
            }
        }

        float currentAngle;
        float degree; // 每次旋转的角度

        // Turns on onDraw's guide lines until the fingers lift.
        sticker.isGesturing = true;
        if (event.getPointerCount() == 2) {
            float x = event.getX(0);
            float y = event.getY(0);
            // Angle of the line between the two fingers; the rotation is its change since the
            // previous event.
            float rotation = sticker.angleBetween(new Point((int) x, (int) y), new Point((int) event.getX(1), (int) event.getY(1)));
            if (sticker.lastTwoPointAngle == 1000f) {
                sticker.lastTwoPointAngle = rotation;
            }
            degree = rotation - sticker.lastTwoPointAngle;
            sticker.lastTwoPointAngle = rotation;
        } else {
            // Angle of the touch around the center; the rotation is its change since lastAngle,
            // which is reset on lift.
            currentAngle = sticker.angleBetween(new Point((int) event.getX(), (int) event.getY()),
                    new Point((int) sticker.currentPoints[8], (int) sticker.currentPoints[9]));
            degree = currentAngle - sticker.lastAngle;
            sticker.lastAngle = currentAngle;
        }
        // Recomputed from the bottom-right corner after scaling, which is the same vector as
        // initialAngle, so comparing the two tracks the total rotation.
        currentAngle = sticker.angleBetween(new Point((int) sticker.currentPoints[4], (int) sticker.currentPoints[5]),
                new Point((int) sticker.currentPoints[8], (int) sticker.currentPoints[9]));
        // ---- 每张图片初始都是有一个自带的角度，需要暴露出一个记录值，便于在旋转到 0度 90度 180度 270度时有一个固定角度，方便做吸附操作 ----
        // ---- 这里可以理解为每次旋转到该角度的时候有一个自动吸附的效果 ----
        if (Float.compare(MathUtils.angleDiff(sticker.initialAngle, 0, currentAngle), 5) < 0) {
            if (Math.abs(sticker.snapOffset) <= 0.01f) {
                sticker.snapping = true;
                sticker.snapOffset = sticker.initialAngle - 0f - currentAngle;
            }
            sticker.angleSnap = AngleSnap.ANGLE_0;
        } else if (Float.compare(MathUtils.angleDiff(sticker.initialAngle, 90, currentAngle), 5) < 0) {
            if (Math.abs(sticker.snapOffset) <= 0.01f) {
                sticker.snapping = true;
                sticker.snapOffset = sticker.initialAngle - 90f - currentAngle;
            }
            sticker.angleSnap = AngleSnap.ANGLE_90;
        } else if (Float.compare(MathUtils.angleDiff(sticker.initialAngle, 180, currentAngle), 5) < 0) {
            if (Math.abs(sticker.snapOffset) <= 0.01f) {
                sticker.snapping = true;
                sticker.snapOffset = sticker.initialAngle - 180f - currentAngle;
            }
            sticker.angleSnap = AngleSnap.ANGLE_180;
        } else if (Float.compare(MathUtils.angleDiff(sticker.initialAngle, 270, currentAngle), 5) < 0) {
            if (Math.abs(sticker.snapOffset) <= 0.01f) {
                sticker.snapping = true;
                sticker.snapOffset = sticker.initialAngle - 270f - currentAngle;
            }
            sticker.angleSnap = AngleSnap.ANGLE_270;
        } else {
            // Outside every zone the pending offset is dropped and the guides hide.
            sticker.snapOffset = 0;
            sticker.angleSnap = AngleSnap.ANGLE_NONE;
        }

        // ---- 设置吸附 ----
        if (sticker.angleSnap == AngleSnap.ANGLE_NONE) {
            sticker.rotate(degree);
        } else if (sticker.snapping && Math.abs(sticker.snapOffset) > 0.01f) {
            // ---- 刚进入吸附区域时，一次旋转到吸附角度 ----
            sticker.rotate(sticker.snapOffset);
            sticker.snapping = false;
        } else {
            // While snapped, finger rotation is held back and applied in one step once it passes 5
            // degrees, which lets the sticker break away.
            sticker.accumulatedRotation += degree;
            //滑动到吸附的角度之后，不会继续旋转
            if (Math.abs(sticker.accumulatedRotation) > 5f) {
                sticker.rotate(sticker.accumulatedRotation);
                sticker.accumulatedRotation = 0;
                sticker.snapOffset = 0;
            }
        }
        sticker.postInvalidate();
    }

    /**
     * An inner class, so it reads and writes the enclosing sticker's fields directly.
     */
    public class StickerGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            // ---- 动作事件监控，可以判断出每一次的操作 ----
            RectF iconRectF = new RectF((int) e.getX() - iconSize / 2f,
                    (int) e.getY() - iconSize / 2f,
                    (int) e.getX() + iconSize / 2f,
                    (int) e.getY() + iconSize / 2f);
            // ---- iconRectF操作图标的接触范围矩形区域 ----
            if (iconRectF.contains(currentPoints[0], currentPoints[1])) {
                touchTarget = TouchTarget.MIRROR;
            } else if (iconRectF.contains(currentPoints[2], currentPoints[3])) {
                touchTarget = TouchTarget.DELETE;
            } else if (iconRectF.contains(currentPoints[4], currentPoints[5])) {
                touchTarget = TouchTarget.SCALE;
            } else if (iconRectF.contains(currentPoints[6], currentPoints[7])) {
                touchTarget = TouchTarget.EDITOR;
            } else {
                // Region.setPath needs a clip region, so the path's bounding box is used; the
                // resulting region follows the rotated outline rather than the box.
                RectF bounds = new RectF();
                path.computeBounds(bounds, true);//获取图片外接矩形；
                Region region = new Region();
                region.setPath(path, new Region((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom));
                // ---- region为图片各边围成的区域，旋转后不一定与坐标轴对齐 ----
                if (region.contains((int) e.getX(), (int) e.getY())) {
                    // Inside the outline: the sticker is selected, and onSelected fires only on
                    // the change from unselected.
                    if (isOutside) {
                        isOutside = false;
                    }
                    if (!using) {
                        using = true;
                        if (clickListener != null) {
                            clickListener.onSelected();
                        }
                        postInvalidate();
                    }
                    touchTarget = TouchTarget.IMAGE;
                } else {
                    // Outside the outline: the sticker is deselected, and onDeselected fires only
                    // on the change into the outside state.
                    if (using) {
                        using = false;
                        postInvalidate();
                    }
                    if (!isOutside) {
                        isOutside = true;
                        if (clickListener != null) {
                            clickListener.onDeselected();
                        }
                    }
                    touchTarget = TouchTarget.OUT;
                }
            }
            if (touchTarget == TouchTarget.IMAGE) {
                // Raises this sticker above its siblings when it is touched.
                bringToFront();
                if (clickListener != null) {
                    clickListener.onImageTouched();
                }
                invalidate();
            }
            return true;// 如果此处return false的话onSingleTapConfirmed和onDoubleTap都不会得到回调
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent event) {
            // Acts on the target chosen by the down event of the same tap.
            switch (touchTarget) {
                case MIRROR:
                    // flipped true means the next tap shows the flipped bitmap; the flag then
                    // toggles and applyMatrix redraws.
                    if (flipped) {
                        currentBitmap = flippedBitmap;
                    } else {
                        currentBitmap = originalBitmap;
                    }
                    flipped = !flipped;
                    applyMatrix();
                    break;
                case SCALE:
                    break;
                case DELETE:
                    // Hides the view, recycles the shown bitmap, then notifies the listener.
                    setVisibility(GONE);
                    BitmapUtils2.recycleBitmap(currentBitmap);
                    if (clickListener != null) {
                        clickListener.onDeleteClick();
                    }
                    break;
                case EDITOR:
                    if (clickListener != null) {
                        clickListener.onEditClick();
                    }
                    break;
                case IMAGE:
                    if (clickListener != null) {
                        clickListener.onImageTap();
                    }
                default:
                    break;
            }
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent event) {
            if (touchTarget == TouchTarget.IMAGE && clickListener != null) {
                clickListener.onImageDoubleTap();
            }
            return super.onDoubleTap(event);
        }

        /**
         * distanceX and distanceY are the previous position minus the current one, so they are
         * negated below to get the actual movement.
         */
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            switch (touchTarget) {
                case IMAGE:
                    if (e2.getPointerCount() == 2) {
                        // ---- 当前有两个手指进行操作 ----
                        if (startX1 + startY1 + startX2 + startY2 == 0) {
                            savePointers(e2.getX(0), e2.getY(0), e2.getX(1), e2.getY(1));
                        }
                        applyGesture(Sticker.this, e2);
                    } else if (e2.getPointerCount() == 1) {
                        distanceX = -distanceX;
                        distanceY = -distanceY;
                        // Keeps the center inside 0..viewWidth and 0..viewHeight. Example: center
                        // x 10 with a move of -30 is cut to -10, leaving the center at 0.
                        if (currentPoints[8] + distanceX < 0) {
                            distanceX = -currentPoints[8];
                        } else if (currentPoints[8] + distanceX > viewWidth) {
                            distanceX = viewWidth - currentPoints[8];
                        }
                        if (currentPoints[9] + distanceY < 0) {
                            distanceY = -currentPoints[9];
                        } else if (currentPoints[9] + distanceY > viewHeight) {
                            distanceY = viewHeight - currentPoints[9];
                        }
                        matrix.postTranslate(distanceX, distanceY); // 边缘限制：中心点不能移出视图
                        applyMatrix();
                    }
                    break;
                case MIRROR:
                    break;
                case SCALE:
                    // The scale handle drags with one finger, so applyGesture takes its one-finger
                    // branch here.
                    if (e2.getPointerCount() <= 1) {
                        applyGesture(Sticker.this, e2);
                    }
                    break;
            }
            return true;
        }
    }
}
