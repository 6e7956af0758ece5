/*
 * An abstract Android view for one item on a poster: users can select it, drag it, pinch or
 * corner-drag to scale it, rotate it with right-angle snapping, mirror it, delete it, open its
 * editor and long-press to drag it elsewhere. Geometry lives in three ten-float arrays:
 * originalPoints in item-local coordinates, mapped by touchMatrix into currentPoints (the content)
 * and by handleMatrix into handlePoints (the border and corner icons). onTouchEvent feeds
 * gestureDetector, whose GestureListener chooses a TouchAction in onDown; onScroll, the tap
 * callbacks and onLongPress then act on that action, and onTouchEvent clears per-gesture state
 * when a finger lifts. Selection changes found at down are queued as a DelayedUsingTask and
 * applied once the gesture is classified. Before the first draw or touch, initPoints, initPaints,
 * loadIcons and resetItem must have run, and borderPath, photoType, gestureDetector and the
 * bitmaps must be assigned, because onDraw and the listener dereference them.
 */
package com.welvelix.photoeditor.poster;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;
import poster2.DelayedUsingTask;
import posteritem.ItemListener;
import app.assets.DensityUtils;

/**
 * Subclasses supply the content drawing, which corner icons are shown and the photo type; this
 * base class owns the transforms, hit testing, snapping and the selection chrome.
 */
@SuppressLint("ViewConstructor")
public abstract class PosterItemView extends View {
    public static final int DEFAULT_INDEX = 0;

    /**
     * Item box on the poster: resetItem places the item at (left, top), and initPoints builds the
     * corner points from width and height.
     */
    public int left;
    public int top;
    public int width;
    public int height;

    /**
     * The bitmap that is on screen now; MIRROR taps switch it between originalBitmap and
     * mirroredBitmap.
     */
    public Bitmap currentBitmap;
    public Bitmap originalBitmap;
    public Bitmap mirroredBitmap;
    public Bitmap imageBitmap;
    /**
     * Decoded once in the constructor and recycled by releaseResources, so it must not be drawn
     * after that call.
     */
    public final Bitmap placeholderBitmap;
    /**
     * Rebuilt from handlePoints in every onDraw, so handleImageTouch hit-tests against the outline
     * from the most recent frame.
     */
    public Path borderPath;
    /**
     * This field, not getPhotoType(), is what onDown and the transform methods read; it selects
     * the active handles and whether handleMatrix follows the content.
     */
    public PhotoType photoType;

    public Paint bitmapPaint;
    public Paint borderPaint;
    public Paint textPaint;
    /**
     * Dashed 4dp-on, 4dp-off stroke applied to borderPaint while the item is dragged or scaled;
     * onTouchEvent removes it when a finger lifts.
     */
    public final DashPathEffect dashEffect;

    public Bitmap deleteIcon;
    public Bitmap mirrorIcon;
    public Bitmap scaleIcon;
    public Bitmap editIcon;
    public Bitmap enlargeIcon; // 放大
    public Bitmap moveIcon; // 移动
    /**
     * Taken from the delete icon's width; used both to center every icon on its corner and as the
     * side of the square hit area in onDown.
     */
    public int iconSize;

    /**
     * Layout: corners top-left, top-right, bottom-right, bottom-left as x,y pairs at 0–7, then the
     * center at 8–9. currentPoints and handlePoints use the same layout because mapPoints writes
     * into them index for index.
     */
    public float[] originalPoints; // 坐标参考系原始点（控制点）
    public float[] currentPoints; // 坐标参考系当前点（控制点+手势矩阵)
    public float[] handlePoints; // 坐标参考系当前点（交互点+基础矩阵）
    public Matrix baseMatrix; // 基础矩阵
    public Matrix touchMatrix; // 手势矩阵
    public Matrix handleMatrix; // 交互角标矩阵
    /**
     * Must be assigned a detector that uses GestureListener before touch is enabled, since
     * onTouchEvent calls it without a null check.
     */
    public GestureDetector gestureDetector;

    /**
     * Selected state: the border and icons are drawn only when this and enterEditEnabled are both
     * true, and DELETE taps act only while it is true.
     */
    public boolean using = false;
    /**
     * True when the last down landed outside borderPath; onTouchEvent returns its negation, so the
     * view keeps the event stream only for touches that began on the item.
     */
    public boolean outsideTouch = true;
    public boolean enableTouch = true;
    /**
     * When true, the next MIRROR tap shows mirroredBitmap; when false, it shows originalBitmap
     * again. Each tap flips it.
     */
    public boolean mirrored = true;
    public boolean enterEditEnabled = true; // 是否允许响应进入编辑模式

    // 双指操作时操作角度标识
    public float lastDistance = 1000f; // 上次双指连线的角度
    /**
     * Previous single-finger angle from angleBetween(top-right corner, finger). onTouchEvent seeds
     * it with the top-right-to-bottom-right edge angle, so a finger that starts on the
     * bottom-right scale handle produces a delta near zero.
     */
    public float lastAngle; // 上次布局的点偏移角度

    /**
     * Which right-angle snap zone the content's right edge is in; ANGLE_NONE means rotation is
     * free.
     */
    public enum RotateAngle { ANGLE_NONE, ANGLE_0, ANGLE_90, ANGLE_180, ANGLE_270 }
    /**
     * Allows the one-time snap correction while the edge is inside a zone; cleared after that
     * correction has been applied.
     */
    public boolean snapPending = true; // 是否准备捕获旋转
    /**
     * Target angle minus current edge angle, captured when the edge enters a zone; it is set back
     * to zero when the edge leaves every zone or after a break-away rotation.
     */
    public float snapOffset; // 校正偏移量
    /**
     * Reference that all snap targets are measured from: baseAngle, ±90, ±180 and −270.
     */
    public float baseAngle; // 参考角度
    public RotateAngle rotateAngle = RotateAngle.ANGLE_NONE; // 当前角度状态
    /**
     * Rotation held back while snapped; it is released as one rotateBy once its magnitude exceeds
     * 5 degrees.
     */
    public float accumulatedRotation; // 累积旋转角度

    // 双指缩放时初始化点位置
    public float pointer1X;
    public float pointer1Y;
    public float pointer2X;
    public float pointer2Y;

    /**
     * ICON_MODIFY and TEXT_MODIFY get the mirror, delete, scale and edit corner actions, and their
     * handles move with the content. LIMIT and FREE get border-scale and border-move corners
     * instead, and their border stays put while the content is dragged.
     */
    public enum PhotoType { FREE, FIXED, LIMIT, ICON, ICON_MODIFY, TEXT_MODIFY }

    /**
     * Set by handleMove and cleared on finger up; onDraw shows the snap guide lines only while it
     * is true.
     */
    public boolean touching; // 是否正在手势操作
    public boolean savedUsing = false; // 选中状态标识切片，用于恢复选中状态
    /**
     * Queued selection change from handleImageTouch. Scroll, confirmed tap, image double tap and
     * long press each run and clear it first, so a bare down does not change the selection.
     */
    public DelayedUsingTask pendingTask;

    /**
     * Chosen in onDown from where the finger landed: IMAGE or TEXT for the body, OUT for outside,
     * and the others for corner handles.
     */
    public enum TouchAction { MIRROR, DELETE, SCALE, EDIT, IMAGE, TEXT, OUT, SCALE_BORDER, MOVE_BORDER, }
    public TouchAction touchAction = TouchAction.IMAGE;
    public boolean scrolled = false;
    public ItemListener clickListener;

    /**
     * A locked item ignores scrolls and long presses; tapping its body clears using and reports
     * onDoubleTap instead of onClick.
     */
    public boolean locked = false; // 资源是否锁定

    /**
     * Both are set true at every down; the two-finger check in onScroll runs only while both are
     * true and then turns one off, so the check happens once per gesture.
     */
    public boolean allowScale;
    public boolean allowRotate;

    /**
     * A subclass that implements this can be long-press dragged; its index travels as the
     * plain-text payload of the drag.
     */
    public interface PhotoIndexProvider {
        int getPhotoIndex(); // 返回 View 对应的照片索引
    }

    /**
     * Only the dash effect and placeholder are set up here; paints, points, matrices and icons
     * come from the init methods.
     */
    public PosterItemView(Context context) {
        super(context);
        int dashLength = SizeUtils.dp2px(4f);
        dashEffect = new DashPathEffect(new float[]{dashLength, dashLength}, 0f);
        locked = false;
        placeholderBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_add_poster_image);
    }

    /**
     * Called first in onDraw, so the border, guides and icons are painted over whatever it draws.
     */
    public abstract void drawContent(Canvas canvas);

    /**
     * These decide only which icons onDraw paints; which corner reacts to a touch is decided by
     * photoType in onDown.
     */
    public abstract boolean hasMirrorHandle();
    public abstract boolean hasDeleteHandle();
    public abstract boolean hasScaleHandle();
    public abstract boolean hasEnlargeHandle();
    public abstract boolean hasEditHandle();
    public abstract boolean hasMoveHandle();
    public abstract PhotoType getPhotoType();

    /**
     * Inclusive test against the untransformed box, so it ignores any rotation, scaling or
     * dragging applied through the matrices.
     */
    public final boolean containsPoint(float x, float y) {
        return x >= left && x <= left + width && y >= top && y <= top + height;
    }

    /**
     * Turns detector callbacks into item actions; onDown fixes touchAction for the whole gesture
     * and the later callbacks switch on it.
     */
    public final class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public final boolean onDown(MotionEvent e) {
            // Per-gesture state is reset here because onDown is the first callback of every
            // gesture.
            scrolled = false;
            savedUsing = using;
            allowScale = true;
            allowRotate = true;
            int eventX = (int) e.getX();
            int eventY = (int) e.getY();
            // 创建一个以TouchPoint为中心的小矩形区域
            float halfSize = (float) iconSize / 2;
            RectF touchRect = new RectF(
                    eventX - halfSize,
                    eventY - halfSize,
                    eventX + halfSize,
                    eventY + halfSize
            );

            // Handles are tested before the body, and in corner order, so a corner wins over the
            // body where the two overlap.
            switch (photoType) {
                case ICON_MODIFY:
                case TEXT_MODIFY:
                    // 优先匹配角标区域
                    if (touchRect.contains(handlePoints[0], handlePoints[1])) {
                        touchAction = TouchAction.MIRROR;
                    } else if (touchRect.contains(handlePoints[2], handlePoints[3])) {
                        touchAction = TouchAction.DELETE;
                    } else if (touchRect.contains(handlePoints[4], handlePoints[5])) {
                        touchAction = TouchAction.SCALE;
                    } else if (touchRect.contains(handlePoints[6], handlePoints[7])) {
                        touchAction = TouchAction.EDIT;
                    } else {
                        // 角标不匹配则检测图标区域
                        handleImageTouch(eventX, eventY);
                    }
                    break;
                case LIMIT:
                case FREE:
                    // 优先匹配角标区域
                    if (touchRect.contains(handlePoints[4], handlePoints[5])) {
                        touchAction = TouchAction.SCALE_BORDER;
                    } else if (touchRect.contains(handlePoints[6], handlePoints[7])) {
                        touchAction = TouchAction.MOVE_BORDER;
                    } else {
                        // 角标不匹配则检测图标区域
                        handleImageTouch(eventX, eventY);
                    }
                    break;
                default:
                    handleImageTouch(eventX, eventY);
                    break;
            }

            // Body and border-handle touches raise the item above its siblings and report a down.
            // An OUT down reports onTouchUp at once. Mirror, delete, scale and edit corners report
            // nothing here.
            if (touchAction == TouchAction.IMAGE || touchAction == TouchAction.SCALE_BORDER || touchAction == TouchAction.MOVE_BORDER) {
                bringToFront();
                invalidate();
                if (clickListener != null) {
                    clickListener.onTouchDown();
                }

            } else if (touchAction == TouchAction.OUT) {
                if (clickListener != null) {
                    clickListener.onTouchUp();
                }
            }

            // Returning true for every down keeps the detector sending scroll and tap callbacks
            // for this gesture.
            return true;
        }

        /**
         * Hit-tests the quad outline rather than the bounding box, so a rotated item does not
         * react in its empty corners. Selection changes are queued instead of applied.
         */
        private void handleImageTouch(int eventX, int eventY) {
            RectF bounds = new RectF();
            borderPath.computeBounds(bounds, true);
            Region region = new Region();
            // Region.setPath needs a clip region; clipping to the path's own bounds keeps the
            // whole quad while still producing a finite region.
            region.setPath(borderPath, new Region(
                    (int) bounds.left,
                    (int) bounds.top,
                    (int) bounds.right,
                    (int) bounds.bottom
            ));

            if (region.contains(eventX, eventY)) {
                // This is what onTouchEvent later returns (negated) for this gesture.
                if (outsideTouch) {
                    outsideTouch = false;
                }
                if (!using) {
                    setUsingDelay(true);
                }
                if (photoType == PhotoType.TEXT_MODIFY) {
                    touchAction = TouchAction.TEXT;
                } else {
                    touchAction = TouchAction.IMAGE;
                }
            } else {
                if (using) {
                    setUsingDelay(false);
                }
                if (!outsideTouch) {
                    outsideTouch = true;
                }
                touchAction = TouchAction.OUT;
            }
        }

        @Override
        public final boolean onScroll(MotionEvent down, MotionEvent event, float distanceX, float distanceY) {
            // Returning false makes no movement for locked items.
            if (locked) {
                return false;
            }
            // 标记滚动状态
            scrolled = true;

            // 执行延迟任务
            if (pendingTask != null) {
                pendingTask.run();
                pendingTask = null;
            }
            // The first two-finger event only captures start positions. The next one compares the
            // finger span with that start span. Example: start span 200 and span now 201 give
            // 1.005, which is more than 0.003 from 1, so the gesture is treated as a scale; a span
            // of 200.5 gives 1.0025 and is treated as a rotation.
            if (event.getPointerCount() == 2 && allowScale && allowRotate) {
                // The all-zero sum is the "not captured" sentinel set by onTouchEvent.
                if (pointer1X + pointer1Y + pointer2X + pointer2Y == 0) {
                    pointer1X = event.getX(0);
                    pointer1Y = event.getY(0);
                    pointer2X = event.getX(1);
                    pointer2Y = event.getY(1);
                    return true;
                }
                float scaleValue = distance(
                        pointer2X,
                        pointer2Y,
                        pointer1X,
                        pointer1Y
                );
                scaleValue = distance(
                        event.getX(1),
                        event.getY(1),
                        event.getX(0),
                        event.getY(0)
                ) / scaleValue;
                Log.e("PosterPhotoItemView", "onScroll scaleValue: " + scaleValue );

                if (Math.abs(scaleValue - 1f) > 0.003f) {
                    allowScale = true;
                    allowRotate = false;
                } else {
                    allowRotate = true;
                    allowScale = false;
                }
            }

            // 滑动手势
            switch (touchAction) {
                // The distances are negated because GestureDetector reports the previous position
                // minus the current one. MOVE_BORDER arises only for LIMIT and FREE, where
                // translateBy leaves handleMatrix alone, so the border is moved explicitly on the
                // next lines.
                case MOVE_BORDER:
                    // 同时移动手势矩阵内容（带方向反转）
                    translateBy(-distanceX, -distanceY);
                    handleMatrix.postTranslate(-distanceX, -distanceY);
                    handleMatrix.mapPoints(handlePoints, originalPoints);
                    // 调用postInvalidate()重绘界面
                    postInvalidate();
                    break;
                case SCALE_BORDER:
                    // The reference comparison avoids resetting the path effect on every scroll
                    // event.
                    if (borderPaint.getPathEffect() != dashEffect) {
                        borderPaint.setPathEffect(dashEffect);
                    }
                    // 同时缩放手势矩阵内容
                    scaleBy(event, currentPoints, touchMatrix);
                    scaleBy(event, handlePoints, handleMatrix);
                    break;
                case SCALE:
                    // With one finger on the scale corner, handleMove both scales and rotates
                    // around the item; multi-finger events are ignored for this action.
                    if (event.getPointerCount() <= 1) {
                        if (borderPaint.getPathEffect() != dashEffect) {
                            borderPaint.setPathEffect(dashEffect);
                        }
                        handleMove(PosterItemView.this, event);
                    }
                    break;
                case MIRROR:
                case DELETE:
                case EDIT:
                    break;
                case TEXT:
                // Dragging the body moves the item with one finger and scales and rotates it with
                // two.
                case IMAGE:
                    if (borderPaint.getPathEffect() != dashEffect) {
                        borderPaint.setPathEffect(dashEffect);
                    }
                    if (clickListener != null) {
                        clickListener.onMove();
                    }

                    // 根据手势数量选择变换方式
                    if (event.getPointerCount() == 2) {
                        // 双指操作时同时应用矩阵变换
                        if (pointer1X + pointer1Y + pointer2X + pointer2Y == 0) {
                            pointer1X = event.getX(0);
                            pointer1Y = event.getY(0);
                            pointer2X = event.getX(1);
                            pointer2Y = event.getY(1);
                        }
                        handleMove(PosterItemView.this, event);
                    } else if (event.getPointerCount() == 1) {
                        translateBy(-distanceX, -distanceY);
                    }
                    break;
                case OUT:
                default:
                    break;
            }

            return true;
        }

        @Override
        public final boolean onSingleTapConfirmed(MotionEvent up) {
            // The queued selection is applied before acting, so the tap handling below sees the
            // updated using flag.
            if (pendingTask != null) {
                pendingTask.run();
                pendingTask = null;
            }
            switch (touchAction) {
                case MIRROR:
                    if (mirrored) {
                        // The mirrored copy is built once with a horizontal flip and bitmap
                        // filtering, then reused on every later mirror tap.
                        if (mirroredBitmap == null) {
                            Matrix matrix = new Matrix();
                            matrix.postScale(-1, 1);
                            mirroredBitmap = Bitmap.createBitmap(currentBitmap, 0, 0,
                                    currentBitmap.getWidth(), currentBitmap.getHeight(), matrix, true);
                        }
                        currentBitmap = mirroredBitmap;
                    } else {
                        currentBitmap = originalBitmap;
                    }
                    mirrored = !mirrored;
                    // The matrix is unchanged, so this remap only refreshes currentPoints before
                    // the redraw.
                    touchMatrix.mapPoints(currentPoints, originalPoints);
                    postInvalidate();
                    break;
                case DELETE:
                    // Deleting an unselected item is ignored. The view is hidden and the listener
                    // is told; the view stays in its parent.
                    if (using) {
                        setVisibility(View.GONE);
                        if (clickListener != null) {
                            clickListener.onDelete();
                        }
                    }
                    break;
                case SCALE:
                    break;
                case EDIT:
                    if (clickListener != null) {
                        clickListener.onEdit();
                    }
                    break;
                case TEXT:
                case IMAGE:
                    // When edit mode is disabled, body taps are silently consumed.
                    if (enterEditEnabled) {
                        if (locked) {
                            using = false;
                            if (clickListener != null) {
                                clickListener.onDoubleTap(); // 锁定状态点击
                            }
                        } else {
                            if (clickListener != null) {
                                clickListener.onClick();
                            }
                        }
                    }
                    break;
                case OUT:
                    // The listener also received onTouchUp at down, so a tap outside the item
                    // reports it twice.
                    if (clickListener != null) {
                        clickListener.onTouchUp();
                    }
                    break;
            }
            return true;
        }

        @Override
        public final boolean onDoubleTap(MotionEvent e) {
            // Only IMAGE reacts, so double-tapping text or a handle falls through to the
            // single-tap path. The item returns to its initial placement, and selection reverts to
            // what it was before this gesture.
            if (touchAction == TouchAction.IMAGE) {
                // 执行延迟任务
                if (pendingTask != null) {
                    pendingTask.run();
                    pendingTask = null;
                }
                resetItem();
                setUsing(savedUsing); // 恢复操作前对应的选中状态
                return true;
            }
            return false;
        }

        @Override
        public final void onLongPress(MotionEvent e) {
            if (locked) return;
            // 执行延迟任务
            if (pendingTask != null) {
                pendingTask.run();
                pendingTask = null;
            }

            // Only image bodies of items that implement PhotoIndexProvider start a system drag;
            // the drop target receives the index as text under the label "poster_drag".
            if (touchAction == TouchAction.IMAGE && PosterItemView.this instanceof PhotoIndexProvider) {
                int photoIndex = ((PhotoIndexProvider) PosterItemView.this).getPhotoIndex();

                startDrag(
                        ClipData.newPlainText("poster_drag", String.valueOf(photoIndex)),
                        new DragShadowBuilder() {
                            private final Paint shadowPaint = new Paint();

                            @Override
                            public void onDrawShadow(Canvas canvas) {
                                // The original bitmap is drawn at the shadow's top-left, unscaled,
                                // inside a larger shadow area.
                                canvas.drawBitmap(originalBitmap, 0, 0, shadowPaint);
                            }

                            @Override
                            public void onProvideShadowMetrics(Point size, Point touch) {
                                // The shadow area is 1.2 times the bitmap and the touch point is
                                // its center. Example: a 500×400 bitmap gives a 600×480 shadow
                                // touched at (300,240).
                                int scaleFactor = (int)(1.2f * originalBitmap.getWidth());
                                size.x = scaleFactor;
                                size.y = (int)(1.2f * originalBitmap.getHeight());
                                touch.x = size.x / 2;
                                touch.y = size.y / 2;
                            }
                        },
                        null,
                        0
                );
            }
        }

        @Override
        public final boolean onSingleTapUp(MotionEvent e) {
            // Returning true lets the detector go on to confirm single taps and detect double
            // taps.
            return true;
        }
    }

    public final void loadIcons() {
        deleteIcon = DensityUtils.drawableToBitmap(R.drawable.ic_vector_poster_delete, getContext());
        mirrorIcon = DensityUtils.drawableToBitmap(R.drawable.ic_vector_poster_mirror, getContext());
        scaleIcon = DensityUtils.drawableToBitmap(R.drawable.ic_vector_poster_scale, getContext());
        editIcon = DensityUtils.drawableToBitmap(R.drawable.ic_vector_poster_edit, getContext());
        enlargeIcon = DensityUtils.drawableToBitmap(R.drawable.ic_vector_poster_enlarge, getContext());
        moveIcon = DensityUtils.drawableToBitmap(R.drawable.ic_vector_poster_move, getContext());

        // Every icon is placed and hit-tested with this one size, taken from the delete icon's
        // width.
        iconSize = deleteIcon.getWidth();
    }

    /**
     * Identity matrices; resetItem then offsets baseMatrix to the item's position before
     * applyMatrices copies it.
     */
    public final void initMatrices() {
        baseMatrix = new Matrix();
        touchMatrix = new Matrix();
        handleMatrix = new Matrix();
    }

    /**
     * Both point arrays start at the base placement, and the gesture and handle matrices start as
     * copies of baseMatrix, so later post-operations stack on top of the base placement.
     */
    public final void applyMatrices() {
        baseMatrix.mapPoints(currentPoints, originalPoints);
        baseMatrix.mapPoints(handlePoints, originalPoints);
        touchMatrix = new Matrix(baseMatrix);
        handleMatrix = new Matrix(baseMatrix);
    }

    /**
     * Scales first through scaleBy, then works out a rotation delta from either two fingers or one
     * finger on the scale corner, and applies it through the snap rules below.
     */
    public static void handleMove(PosterItemView view, MotionEvent event) {
        // 同时缩放手势矩阵内容
        view.scaleBy(event, view.currentPoints, view.touchMatrix);
        view.touching = true;
        float eventAngle;
        boolean isTextType;
        // With two fingers the delta is the change in angle of the line between them since the
        // last step. Example: a previous angle of 30 and a current angle of 34 rotate the item by
        // 4 degrees; the 1000 sentinel makes the first delta 0.
        if (event.getPointerCount() == 2) {
            Point currentPoint1 = new Point((int) event.getX(0), (int) event.getY(0));
            Point currentPoint2 = new Point((int) event.getX(1), (int) event.getY(1));
            float currentAngle = angleBetween(currentPoint1, currentPoint2);

            if (view.lastDistance == 1000f) {
                view.lastDistance = currentAngle;
            }

            // 计算旋转角度差
            eventAngle = currentAngle - view.lastDistance;
            view.lastDistance = currentAngle;
            // The handles follow rotations only for ICON_MODIFY and TEXT_MODIFY; for other types
            // the border keeps its orientation.
            isTextType = view.photoType == PhotoType.ICON_MODIFY || view.photoType == PhotoType.TEXT_MODIFY;

        } else {
            // With one finger the delta is the change in angle between the finger and the
            // content's top-right corner.
            Point currentRotate = new Point((int) view.currentPoints[2], (int) view.currentPoints[3]);
            Point rotate = new Point((int) event.getX(), (int) event.getY());
            float currentAngle = angleBetween(currentRotate, rotate);
            eventAngle = currentAngle - view.lastAngle;
            view.lastAngle = currentAngle;
            isTextType = view.photoType == PhotoType.ICON_MODIFY || view.photoType == PhotoType.TEXT_MODIFY;
        }

        // Direction of the content's right edge: it is 0 for an unrotated item because the
        // top-right corner lies straight above the bottom-right one, and it grows as the item
        // turns clockwise.
        float absoluteAngle = angleBetween(
                new Point((int) view.currentPoints[2], (int) view.currentPoints[3]),
                new Point((int) view.currentPoints[4], (int) view.currentPoints[5])
        );

        // 相对参考角度接近 0/90/180/270 度时吸附；未触发捕获时记录校正量
        if (Math.abs(view.baseAngle - 0f - absoluteAngle) < 5f) {
            if (Math.abs(view.snapOffset) <= 0.01f) {
                view.snapPending = true;
                view.snapOffset = view.baseAngle - 0f - absoluteAngle;
            }
            view.rotateAngle = RotateAngle.ANGLE_0;
        } else if (Math.abs(view.baseAngle - 90f - absoluteAngle) < 5f) {
            if (Math.abs(view.snapOffset) <= 0.01f) {
                view.snapPending = true;
                view.snapOffset = view.baseAngle - 90f - absoluteAngle;
            }
            view.rotateAngle = RotateAngle.ANGLE_90;
        } else if (Math.abs(absoluteAngle - (view.baseAngle + 90f)) < 5f) {
            if (Math.abs(view.snapOffset) <= 0.01f) {
                view.snapPending = true;
                view.snapOffset = view.baseAngle + 90f - absoluteAngle;
            }
            view.rotateAngle = RotateAngle.ANGLE_90;
        } else if (Math.abs(view.baseAngle - 180f - absoluteAngle) < 5f) {
            if (Math.abs(view.snapOffset) <= 0.01f) {
                view.snapPending = true;
                view.snapOffset = view.baseAngle - 180f - absoluteAngle;
            }
            view.rotateAngle = RotateAngle.ANGLE_180;
        } else if (Math.abs(absoluteAngle - (view.baseAngle + 180f)) < 5f) {
            if (Math.abs(view.snapOffset) <= 0.01f) {
                view.snapPending = true;
                view.snapOffset = view.baseAngle + 180f - absoluteAngle;
            }
            view.rotateAngle = RotateAngle.ANGLE_180;
        } else if (Math.abs(view.baseAngle - 270f - absoluteAngle) < 5f) {
            if (Math.abs(view.snapOffset) <= 0.01f) {
                view.snapPending = true;
                view.snapOffset = view.baseAngle - 270f - absoluteAngle;
            }
            view.rotateAngle = RotateAngle.ANGLE_270;
        } else {
            view.snapOffset = 0f;
            view.rotateAngle = RotateAngle.ANGLE_NONE;
        }

        // 更新旋转状态
        if (view.rotateAngle == RotateAngle.ANGLE_NONE) {
            view.rotateBy(eventAngle, isTextType);
        } else {
            if (view.snapPending && Math.abs(view.snapOffset) > 0.01f) {
                view.rotateBy(view.snapOffset, isTextType);
                view.snapPending = false;
            } else {
                view.accumulatedRotation += eventAngle;
                if (Math.abs(view.accumulatedRotation) > 5) {
                    view.rotateBy(view.accumulatedRotation, isTextType);
                    view.accumulatedRotation = 0f;
                    view.snapOffset = 0f;
                }
            }
        }

        view.postInvalidate();
    }

    /**
     * The angle is measured from the second point to the first, in degrees, using screen y-down
     * coordinates: 0 means straight up and positive values are clockwise, within the −180 to 180
     * range.
     */
    public static float angleBetween(Point currentVector, Point lastVector) {
        float deltaX1 = currentVector.x - lastVector.x;
        float deltaY1 = currentVector.y - lastVector.y;
        float degrees = (float) (Math.asin(deltaX1 / Math.sqrt(deltaY1 * deltaY1 + deltaX1 * deltaX1)) * 180 / Math.PI);

        // 仅当degrees不为NaN时执行符号判断
        if (!Float.isNaN(degrees)) {
            // asin alone gives only −90 to 90, so vectors pointing downward are mirrored into the
            // outer range. Example: dx=1, dy=1 gives asin 45, which becomes 135; dx=−1, dy=1 gives
            // −45, which becomes −135.
            if (!(deltaX1 >= 0 && deltaY1 <= 0) && !(deltaX1 <= 0 && deltaY1 <= 0)) {
                // 下半平面：按X方向换算到 ±180 度范围
                degrees = (deltaX1 <= 0 ? -180 : 180) - degrees;
            }
        } else {
            // 如果degrees为NaN，设置为0
            degrees = 0.0f;
        }

        return degrees;
    }

    /**
     * Ratio of the current corner-to-center distance to the original one, which equals the uniform
     * scale of touchMatrix whatever the rotation. Example: a 100×100 item drawn at twice its size
     * gives 141.4 / 70.7 = 2.
     */
    public float getScaleValue() {
        float originalDx = originalPoints[8] - originalPoints[0];
        float originalDy = originalPoints[9] - originalPoints[1];
        float originalSquared = originalDy * originalDy + originalDx * originalDx;
        float currentDx = currentPoints[8] - currentPoints[0];
        float currentDy = currentPoints[9] - currentPoints[1];
        return (float) Math.sqrt((currentDy * currentDy + currentDx * currentDx) / originalSquared);
    }

    public static float distance(float x0, float y0, float x1, float y1) {
        return (float) Math.sqrt((y0 - y1) * (y0 - y1) + (x0 - x1) * (x0 - x1));
    }

    /**
     * A fresh array each call; the clones keep the three arrays independent, so mapping into one
     * never changes the others.
     */
    public final void initPoints() {
        float[] boxPoints = new float[10];
        // 初始化初始点位置
        boxPoints[0] = 0f; // 左上x
        boxPoints[1] = 0f; // 左上y
        boxPoints[2] = width; // 右上x
        boxPoints[3] = 0f; // 右上y
        boxPoints[4] = width; // 右下x
        boxPoints[5] = height; // 右下y
        boxPoints[6] = 0f; // 左下x
        boxPoints[7] = height; // 左下y
        boxPoints[8] = width / 2f; // 中心x
        boxPoints[9] = height / 2f; // 中心y
        originalPoints = boxPoints;

        this.currentPoints = originalPoints.clone();
        this.handlePoints = originalPoints.clone();
    }

    /**
     * This must run before any draw or scroll because both use borderPaint. dashPaint draws the
     * snap guides with its own 4dp/2dp dash, separate from the border's dashEffect.
     */
    public void initPaints() {
        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);
        bitmapPaint.setDither(true);
        bitmapPaint.setFilterBitmap(true);

        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setStrokeWidth(DensityUtils.dpToPx(2f));
        borderPaint.setColor(ContextCompat.getColor(getContext(), R.color.poster_border));

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(ContextCompat.getColor(getContext(), R.color.poster_text_note));

        dashPaint = new Paint();
        dashPaint.setAntiAlias(true);
        dashPaint.setStrokeWidth(DensityUtils.dpToPx(1.5f));
        dashPaint.setPathEffect(new DashPathEffect(new float[]{DensityUtils.dpToPx(4f),DensityUtils.dpToPx(2f)},0f));
        dashPaint.setColor(ContextCompat.getColor(getContext(), R.color.bg_material));

    }

    /**
     * 设置自身按钮监听器
     */
    public void setOnPosterItemClickListener(ItemListener listener) {
        clickListener = listener;
    }

    /**
     * A new call replaces any task still queued, so only the latest selection change is applied.
     */
    public void setUsingDelay(boolean flag) {
        pendingTask = new DelayedUsingTask(this, flag);
    }

    /**
     * Applies at once, unlike setUsingDelay.
     */
    public void setUsing(boolean flag) {
        using = flag;
        postInvalidate();
    }

    public void setIfCanEnterEditMode(boolean flag) {
        enterEditEnabled = flag;
    }

    /**
     * The order matters: the points are rebuilt from width and height, the matrices are recreated,
     * the base is moved to (left, top), and then the arrays and the other two matrices are derived
     * from it. All gesture translation, scale and rotation is discarded.
     */
    public void resetItem() {
        initPoints();
        initMatrices();
        baseMatrix.postTranslate(left, top);
        applyMatrices();
        invalidate();
    }

    /**
     * When false, onTouchEvent passes events to the default View handling and the gesture listener
     * sees nothing.
     */
    public void setEnableTouch(boolean flag) {
        this.enableTouch = flag;
        postInvalidate();
    }

    /**
     * 执行移动操作
     *
     * @param dx X轴移动量
     * @param dy Y轴移动量
     */
    public final void translateBy(float dx, float dy) {
        touchMatrix.postTranslate(dx, dy);
        touchMatrix.mapPoints(currentPoints, originalPoints);
        if (photoType == PhotoType.ICON_MODIFY || photoType == PhotoType.TEXT_MODIFY) {
            handleMatrix.postTranslate(dx, dy);
            handleMatrix.mapPoints(handlePoints, originalPoints);
        }
        postInvalidate();
    }

    /**
     * 执行缩放操作
     *
     * @param event   触摸事件
     * @param bitmapPoints 坐标参考系当前点位置
     * @param matrix  变换矩阵
     */
    public final void scaleBy(MotionEvent event, float[] bitmapPoints, Matrix matrix) {
        PointF endPoint = new PointF();

        float startX, startY, startX1, startY1, endX, endY, endX1, endY1;
        if (event.getPointerCount() == 2) {
            // 计算多点触控的中点
            endPoint.x = (event.getX(0) + event.getX(1)) / 2;
            endPoint.y = (event.getY(0) + event.getY(1)) / 2;
            startX = pointer2X;
            startY = pointer2Y;
            startX1 = pointer1X;
            startY1 = pointer1Y;
            endX = event.getX(1);
            endY = event.getY(1);
            endX1 = event.getX(0);
            endY1 = event.getY(0);

        } else {
            // 使用边框中心点
            endPoint.x = bitmapPoints[8];
            endPoint.y = bitmapPoints[9];
            startX = bitmapPoints[4];
            startY = bitmapPoints[5];
            startX1 = bitmapPoints[0];
            startY1 = bitmapPoints[1];
            endX = event.getX();
            endY = event.getY();
            endX1 = startX1;
            endY1 = startY1;
        }

        float start = distance(startX, startY, startX1, startY1);
        float end = distance(endX, endY, endX1, endY1);
        float scale = end / start;
        float scaleValue = getScaleValue();
        // A shrink step must lie between 0.75 and 1 while the overall scale is above 0.75; a grow
        // step must lie between 1 and 2.5 while the scale is below 5. Larger jumps are dropped.
        // One accepted step can pass a bound: at 4.9, a step of 1.1 gives 5.39, and further growth
        // is then refused.
        if ((scaleValue > 0.75f && scale < 1 && scale > 0.75f) || (scaleValue < 5 && scale > 1 && scale < 2.5f)) {
            // 修改缩放锚点为中点
            matrix.postScale(scale, scale, endPoint.x, endPoint.y);
            matrix.mapPoints(bitmapPoints, originalPoints);
            if (photoType == PhotoType.ICON_MODIFY || photoType == PhotoType.TEXT_MODIFY) {
                handleMatrix.postScale(scale, scale, endPoint.x, endPoint.y);
                handleMatrix.mapPoints(handlePoints, originalPoints);
            }
            postInvalidate();
            // Saving the current fingers makes the next factor relative to this step rather than
            // to the gesture start.
            if (event.getPointerCount() == 2) {
                pointer1X = endX1;
                pointer1Y = endY1;
                pointer2X = endX;
                pointer2Y = endY;
            }
        }

        // The listener is told on every call, whether or not the step was accepted.
        if (clickListener != null) {
            clickListener.onFocus();
        }
    }

    /**
     * 执行旋转操作
     *
     * @param degree 操作角度
     */
    public final void rotateBy(float degree, boolean handleRotate) {
        touchMatrix.postRotate(degree, currentPoints[8], currentPoints[9]);
        touchMatrix.mapPoints(currentPoints, originalPoints);
        if (handleRotate) {
            handleMatrix.postRotate(degree, handlePoints[8], handlePoints[9]);
            handleMatrix.mapPoints(handlePoints, originalPoints);
        }
    }

    /**
     * The recycled check lets this be called more than once without recycling twice.
     */
    public final void releaseResources() {
        locked = false;
        if (placeholderBitmap != null && !placeholderBitmap.isRecycled()) {
            placeholderBitmap.recycle();
        }
        postInvalidate();
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 启用抗锯齿
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        drawContent(canvas);

        // 构建矩形边框路径
        borderPath.reset();
        borderPath.moveTo(handlePoints[0], handlePoints[1]);
        borderPath.lineTo(handlePoints[2], handlePoints[3]);
        borderPath.lineTo(handlePoints[4], handlePoints[5]);
        borderPath.lineTo(handlePoints[6], handlePoints[7]);
        borderPath.lineTo(handlePoints[0], handlePoints[1]);

        // 绘制外边框和选中后矩阵圆点
        if (using && enterEditEnabled) {
            // While the item is snapped during a gesture, two guide lines cross its center and
            // reach 60px beyond half its scaled size; at 90 or 270 degrees width and height swap
            // because the item is on its side. Example: a width of 200 at scale 1.5 gives a
            // horizontal line from center −210 to center +210.
            if (rotateAngle != RotateAngle.ANGLE_NONE && touching) {
                switch (rotateAngle) {
                    case ANGLE_0:
                    case ANGLE_180:
                        canvas.drawLine(
                                currentPoints[8] - (width * getScaleValue()) / 2 - 60, currentPoints[9],
                                currentPoints[8] + (width * getScaleValue()) / 2 + 60, currentPoints[9], dashPaint
                        );
                        canvas.drawLine(
                                currentPoints[8], currentPoints[9] - (height * getScaleValue()) / 2 - 60,
                                currentPoints[8], currentPoints[9] + (height * getScaleValue()) / 2 + 60, dashPaint
                        );
                        break;
                    case ANGLE_90:
                    case ANGLE_270:
                        canvas.drawLine(
                                currentPoints[8] - (height * getScaleValue()) / 2 - 60, currentPoints[9],
                                currentPoints[8] + (height * getScaleValue()) / 2 + 60, currentPoints[9], dashPaint
                        );
                        canvas.drawLine(
                                currentPoints[8], currentPoints[9] - (width * getScaleValue()) / 2 - 60,
                                currentPoints[8], currentPoints[9] + (width * getScaleValue()) / 2 + 60, dashPaint
                        );
                        break;
                }
            }

            // Steps 0, 2 and 4 join each corner to the next, and step 6 closes the quad back to
            // corner 0.
            for (int i = 0; i < 7; i += 2) {
                if (i == 6) {
                    canvas.drawLine(
                            handlePoints[i],
                            handlePoints[i + 1],
                            handlePoints[0],
                            handlePoints[1],
                            borderPaint
                    );
                    break;
                }
                canvas.drawLine(
                        handlePoints[i],
                        handlePoints[i + 1],
                        handlePoints[i + 2],
                        handlePoints[i + 3],
                        borderPaint
                );
            }

            // Icons are centered on corners. Scale and enlarge share the bottom-right corner, and
            // edit and move share the bottom-left one, so a subclass should enable at most one of
            // each pair.
            if (hasMirrorHandle())
                canvas.drawBitmap(mirrorIcon, handlePoints[0] - iconSize / 2f, handlePoints[1] - iconSize / 2f, bitmapPaint);
            if (hasDeleteHandle())
                canvas.drawBitmap(deleteIcon, handlePoints[2] - iconSize / 2f, handlePoints[3] - iconSize / 2f, bitmapPaint);
            if (hasScaleHandle())
                canvas.drawBitmap(scaleIcon, handlePoints[4] - iconSize / 2f, handlePoints[5] - iconSize / 2f, bitmapPaint);
            if (hasEnlargeHandle())
                canvas.drawBitmap(enlargeIcon, handlePoints[4] - iconSize / 2f, handlePoints[5] - iconSize / 2f, bitmapPaint);
            if (hasEditHandle())
                canvas.drawBitmap(editIcon, handlePoints[6] - iconSize / 2f, handlePoints[7] - iconSize / 2f, bitmapPaint);
            if (hasMoveHandle())
                canvas.drawBitmap(moveIcon, handlePoints[6] - iconSize / 2f, handlePoints[7] - iconSize / 2f, bitmapPaint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (enableTouch) {
            gestureDetector.onTouchEvent(event);
            if (MotionEvent.ACTION_UP == event.getAction() || MotionEvent.ACTION_POINTER_UP == event.getAction() ||
                    MotionEvent.ACTION_POINTER_UP == event.getAction() || MotionEvent.ACTION_POINTER_2_UP == event.getAction()) {
                borderPaint.setPathEffect(null);
                touching = false;
                if (scrolled) {
                    // The queued task may have selected the item during the drag; restoring the
                    // value saved at down returns the selection to how it was before the gesture.
                    setUsing(savedUsing);
                }
                pointer1X = 0;
                pointer1Y = 0;
                pointer2X = 0;
                pointer2Y = 0;
                lastDistance = 1000f;
                // Seeds the single-finger rotation so the next scale-handle drag starts with a
                // delta near zero.
                lastAngle = angleBetween(
                        new Point((int) currentPoints[2], (int) currentPoints[3]),
                        new Point((int) currentPoints[4], (int) currentPoints[5])
                );
                postInvalidate();
            }
        } else {
            return super.onTouchEvent(event);
        }
        return !outsideTouch;
    }

    /**
     * Paint for the snap guide lines drawn in onDraw; it is created by initPaints.
     */
    public Paint dashPaint;

}
