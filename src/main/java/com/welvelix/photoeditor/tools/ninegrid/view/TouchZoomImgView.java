/*
 * Shows an image through a matrix and lets the user pan, pinch-zoom and double-tap it inside a
 * crop frame bounded by topLeft and bottomRight. onMeasure records the view and drawable sizes and
 * calls fitToFrame, which scales the image to cover the frame, centres it and keeps that scale in
 * fitScale. onTouch drives the gestures. Moves go through limitTranslation before translateImage,
 * while pinches and double taps call applyScale and then translateImage so that the touched point
 * stays under the finger. drawMatrix, scaledSize and imageOffset are shared state that these steps
 * rewrite in turn, and topLeft and bottomRight must be set before the view is measured or touched.
 */
package com.welvelix.photoeditor.tools.ninegrid.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import org.greenrobot.eventbus.EventBus;

import com.welvelix.photoeditor.tools.ninegrid.activity.NineGridImageEditorActivity;

import app.ninegrid.AdVisibilityEvent;

import tracking.EventTracker;

public class TouchZoomImgView extends AppCompatImageView implements View.OnTouchListener {
    /**
     * Crop frame corners in view coordinates. fitToFrame derives the frame size from them and
     * limitTranslation reads them on every call.
     */
    public PointF topLeft;
    public PointF bottomRight;
    /**
     * Displayed image size, equal to imageSize times the current scale; only applyScale writes it.
     */
    @NonNull
    public final PointF scaledSize = new PointF();
    /**
     * Scale chosen by fitToFrame. A double tap zooms to twice this value, and a pinch stops
     * growing at six times it.
     */
    @NonNull
    public final PointF fitScale = new PointF();
    /**
     * Image top-left corner in view coordinates, refreshed from the matrix translation by
     * getBitmapOffset.
     */
    @NonNull
    public final PointF imageOffset = new PointF();
    /**
     * Previous pointer position or centroid; pan deltas are measured from it and zoom anchors are
     * taken from it.
     */
    @NonNull
    public final PointF lastTouchPoint = new PointF();

    /**
     * Only updated by a down event that is not taken as a double tap, so the 250 ms window is
     * counted from the first tap.
     */
    public long lastClickTime = 0;

    private static final float DOUBLE_CLICK_ZOOM_FACTOR = 2.0f;
    private static final int TOUCH_MODE_NONE = 0;
    private static final int TOUCH_MODE_PAN = 1;
    private static final int TOUCH_MODE_PINCH = 2;

    /**
     * NONE means the image is at its fitted scale, PAN is set after zooming, and PINCH is set
     * while a two-finger zoom is running.
     */
    public int touchMode = TOUCH_MODE_NONE;

    /**
     * Touched point as a fraction of the scaled image size. For example, a touch at x=300 with
     * offset -150 and scaled width 900 gives 0.5.
     */
    public final PointF zoomPivot = new PointF();

    public PointF viewSize;
    public PointF imageSize;

    /**
     * Finger distance when the second pointer went down; the pinch scale is doubleFingerProportion
     * times the current spacing divided by this.
     */
    public float startSpacing = 0.0f;
    /**
     * Scale a pinch starts from; it is updated after a fit, a double tap or a pointer lift.
     */
    public float doubleFingerProportion = 0.0f;

    public final PointF midPoint = new PointF();

    public float cutFrameWidth;
    public float cutFrameHeight;

    /**
     * Pointer count at the last move. When the count changes, the pan reference is reset so that
     * adding or lifting a finger does not make the image jump.
     */
    public int lastPointerCount = 0;

    /**
     * The only matrix the view draws with. applyScale replaces it with a pure scale, and
     * translateImage adds a translation on top.
     */
    @NonNull
    public final Matrix drawMatrix;


    /**
     * MATRIX scale type is needed so that setImageMatrix takes effect.
     */
    public TouchZoomImgView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);

        setOnTouchListener(this);
        setScaleType(ScaleType.MATRIX);

        drawMatrix = new Matrix();
    }

    /**
     * Distance between the first two pointers, so the event must carry at least two; pointers at
     * (0,0) and (30,40) give 50.
     */
    public static float spacing(@NonNull MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }


    /**
     * 获取图片当前的偏移数据，保存在 imageOffset 中
     */
    private void getBitmapOffset() {
        float[] values = new float[9];
        getImageMatrix().getValues(values);

        // The matrix only scales and translates, so its translation entries are the image's
        // top-left corner on screen.
        float dx = values[Matrix.MTRANS_X];
        float dy = values[Matrix.MTRANS_Y];

        imageOffset.set(dx, dy);
    }

    /**
     * 限制位移，使图片不会移出裁剪框
     *
     * @return 修正后的位移 [dx, dy]
     */
    public final float[] limitTranslation(float dx, float dy) {
        // Posted on every call, which means on every move event.
        EventBus.getDefault().post(new AdVisibilityEvent(false, true, false));
        topLeft = getTopLeft();
        bottomRight = getBottomRight();

        getBitmapOffset();
        float rightX = imageOffset.x + scaledSize.x;
        float bottomY = imageOffset.y + scaledSize.y;

        // Moving down: if the top edge would pass the frame top, dy is cut so the top lands at
        // view y=0 when it is currently above it, otherwise dy is blocked. With offset -30, dy 50
        // and frame top 0, dy becomes 30.
        if (dy > 0) {
            if (imageOffset.y + dy > topLeft.y) {
                if (imageOffset.y < 0){
                    dy = -imageOffset.y;
                } else {
                    dy = 0;
                }
            }
        } else if (dy < 0) {
            // Moving up uses the mirror rule: the bottom edge is stopped at the view's bottom if
            // it is below it, otherwise the move is blocked.
            if (bottomY + dy < bottomRight.y){
                if (bottomY > viewSize.y) {
                    dy = -(bottomY - viewSize.y);
                } else {
                    dy = 0;
                }
            }
        }

        // Horizontal moves follow the same rules, using the frame's left and right edges and the
        // view width.
        if (dx > 0) {
            if (imageOffset.x + dx > topLeft.x) {
                if (imageOffset.x < 0) {
                    dx = -imageOffset.x;
                } else {
                    dx = 0;
                }
            }
        } else if (dx < 0) {
            if (rightX + dx < bottomRight.x) {
                if (rightX > viewSize.x) {
                    dx = -(rightX - viewSize.x);
                } else {
                    dx = 0;
                }
            }
        }

        return new float[]{dx, dy};
    }

    /**
     * setScale drops any translation, so callers must translate afterwards. scaledSize is kept in
     * step here.
     */
    public final void applyScale(@NonNull PointF pcf) {
        drawMatrix.setScale(pcf.x, pcf.y);
        scaledSize.set(pcf.x * imageSize.x, pcf.y * imageSize.y);
        setImageMatrix(drawMatrix);
    }

    /**
     * 将图片按比例缩放至铺满裁剪框，并居中
     */
    public final void fitToFrame() {
        // Nothing can be done before the first measure pass supplies viewSize.
        if (viewSize == null) {
            return;
        }
        cutFrameHeight = (getBottomRight().y) - (getTopLeft().y);
        cutFrameWidth = (getBottomRight().x) - (getTopLeft().x);

        setCutFrameWidth(cutFrameWidth);
        setCutFrameHeight(cutFrameHeight);


        // The larger ratio makes the image cover the frame on both axes. A 600x600 frame with a
        // 1200x800 image gives max(0.5, 0.75)=0.75 and a 900x600 image, which is then centred at
        // x=(600-900)/2=-150 in a 600-wide view.
        float scale = Math.max(cutFrameWidth / imageSize.x, cutFrameHeight / imageSize.y);
        applyScale(new PointF(scale, scale));

        // Both axes are centred in the view. imageOffset is written by hand to match the matrix.
        translateImage(new PointF(viewSize.x / 2f - (scaledSize.x / 2), viewSize.y / 2f - (scaledSize.y / 2)));
        imageOffset.x = viewSize.x / 2f - (scaledSize.x / 2);
        imageOffset.y = viewSize.y / 2f - (scaledSize.y / 2);
        fitScale.set(scale, scale);
        doubleFingerProportion = scale;
        setDoubleFingerProportion(scale);
    }

    /**
     * postTranslate adds to the current translation; right after applyScale that translation is
     * zero, so the move is absolute.
     */
    public final void translateImage(@NonNull PointF pcf) {
        drawMatrix.postTranslate(pcf.x, pcf.y);
        setImageMatrix(drawMatrix);
    }

    public PointF getBottomRight() {
        return bottomRight;
    }

    public void setBottomRight(@NonNull PointF bottomRight) {
        this.bottomRight = bottomRight;
    }

    public PointF getTopLeft() {
        return topLeft;
    }

    public void setTopLeft(@NonNull PointF topLeft) {
        this.topLeft = topLeft;
    }

    /**
     * 获取裁剪后图片在原图中的起始位置
     */
    public PointF getCutPoint() {

        // Frame corner minus image offset gives the frame's corner in displayed image pixels; it
        // is not divided by the scale. A frame at (50,100) over an offset of (-150,0) gives
        // (200,100).
        float cutViewLeft = getTopLeft().x;
        float cutViewTop = getTopLeft().y;
        getBitmapOffset();
        float x = cutViewLeft - imageOffset.x;
        float y = cutViewTop - imageOffset.y;
        return new PointF(x, y);
    }

    public void setDoubleFingerProportion(float proportion) {
        doubleFingerProportion = proportion;
    }

    public float getDoubleFingerProportion() {
        return doubleFingerProportion;
    }

    public void setCutFrameWidth(float cutFrameWidth) {
        this.cutFrameWidth = cutFrameWidth;
    }

    public void setCutFrameHeight(float cutFrameHeight) {
        this.cutFrameHeight = cutFrameHeight;
    }

    @SuppressLint("DrawAllocation")
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        viewSize = new PointF(width, height);
        Drawable drawable = getDrawable();
        if (drawable != null) {
            imageSize = new PointF(drawable.getMinimumWidth(), drawable.getMinimumHeight());
            fitToFrame();
        }
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        final int action = event.getAction();
        final int actionCode = action & MotionEvent.ACTION_MASK;
        final PointF pivot = zoomPivot;
        final PointF offset = imageOffset;
        final PointF fit = fitScale;
        final PointF last = lastTouchPoint;
        final PointF scaled = scaledSize;

        switch (actionCode) {
            case MotionEvent.ACTION_POINTER_DOWN:
                //双指手势
                startSpacing = spacing(event);

                break;

            // 松开时
            case MotionEvent.ACTION_POINTER_UP:
                //双指操作
                touchMode = TOUCH_MODE_PAN;
                // The scale reached by the pinch becomes the base for the next pinch.
                doubleFingerProportion = scaled.x / imageSize.x;
                setDoubleFingerProportion(doubleFingerProportion);
                if (fit.x != doubleFingerProportion){
                    EventBus.getDefault().post(new AdVisibilityEvent(true, false, false));
                }
                //松开后缩放小于裁剪视图时复原
                if (scaled.x < bottomRight.x ||
                    scaled.y < bottomRight.y){
                    touchMode = TOUCH_MODE_NONE;
                    fitToFrame();
                }
                break;
            case MotionEvent.ACTION_UP:
                // Forces the next gesture's first move to reset the pan reference.
                lastPointerCount = 0;
                break;

            case MotionEvent.ACTION_DOWN:
                last.set(event.getX(), event.getY());
                if (event.getPointerCount() == 1) {
                    // A second single-pointer down within 250 ms of the recorded tap counts as a
                    // double tap.
                    if (System.currentTimeMillis() - lastClickTime <= 250) {
                        // 双击放大缩小
                        if (touchMode == TOUCH_MODE_NONE) {
                            // The pivot is taken before scaling. applyScale then zeroes the
                            // translation, so the refreshed offset is 0, and the translation puts
                            // the pivot under the finger. Tapping x=300 on offset -150 and width
                            // 900 gives pivot 0.5; at 2x (width 1800) the shift is 300-900=-600.
                            pivot.set((last.x - offset.x) / scaled.x, (last.y - offset.y) / scaled.y);
                            applyScale(new PointF(DOUBLE_CLICK_ZOOM_FACTOR * fit.x, DOUBLE_CLICK_ZOOM_FACTOR * fit.y));
                            getBitmapOffset();
                            translateImage(new PointF(last.x - (offset.x + pivot.x * scaled.x), last.y - (offset.y + pivot.y * scaled.y)));
                            touchMode = TOUCH_MODE_PAN;
                            doubleFingerProportion = DOUBLE_CLICK_ZOOM_FACTOR * fit.x;
                            setDoubleFingerProportion(doubleFingerProportion);
                            if (fit.x != doubleFingerProportion){
                                EventBus.getDefault().post(new AdVisibilityEvent(true, false, false));
                            }

                        } else {
                            // A double tap on a zoomed image returns it to the fitted scale.
                            fitToFrame();
                            touchMode = TOUCH_MODE_NONE;

                            EventTracker.getInstance().trackEvent("ACT_ResetPhoGrid", null);
                        }
                    }else{
                        lastClickTime = System.currentTimeMillis();
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:

                // Pans by the change in the centroid of all pointers, clamped by limitTranslation.
                if (touchMode != TOUCH_MODE_NONE){
                    int pointerCount = event.getPointerCount();
                    float avgX = 0;
                    float avgY = 0;
                    for (int i = 0; i < pointerCount; i++) {
                        avgX += event.getX(i);
                        avgY += event.getY(i);
                    }
                    avgX /= pointerCount;
                    avgY /= pointerCount;
                    // When the finger count changes, the reference is moved to the new centroid,
                    // so this event's delta is zero.
                    if (lastPointerCount!= event.getPointerCount()){
                        last.x = avgX;
                        last.y = avgY;
                        lastPointerCount = event.getPointerCount();
                    }
                    float[] nextTwoPointer = limitTranslation(avgX - last.x,  avgY - last.y);
                    float nextAvgX = nextTwoPointer[0];
                    float nextAvgY = nextTwoPointer[1];
                    translateImage(new PointF(nextAvgX, nextAvgY));
                    last.set(avgX, avgY);
                }

                // The same pan runs in NONE mode, so moves pan the image in every mode.
                if (touchMode == TOUCH_MODE_NONE){
                    int pointerCount = event.getPointerCount();
                    float avgX = 0;
                    float avgY = 0;
                    for (int i = 0; i < pointerCount; i++) {
                        avgX += event.getX(i);
                        avgY += event.getY(i);
                    }
                    avgX /= pointerCount;
                    avgY /= pointerCount;
                    if (lastPointerCount!= event.getPointerCount()){
                        last.x = avgX;
                        last.y = avgY;
                        lastPointerCount = event.getPointerCount();
                    }
                    float[] nextTwoPointer = limitTranslation(avgX - last.x,  avgY - last.y);
                    float nextAvgX = nextTwoPointer[0];
                    float nextAvgY = nextTwoPointer[1];
                    translateImage(new PointF(nextAvgX, nextAvgY));
                    last.set(avgX, avgY);
                }
                // 放大缩小
                if (event.getPointerCount() == 2) {
                    EventTracker.getInstance().trackEvent("ACT_ZoomPhoGrid", null);

                    // Growth stops at six times the fit scale, but shrinking is still allowed.
                    // break leaves the switch after the pan has already been applied.
                    if ((scaled.x / imageSize.x >= 6 * fit.x || scaled.y / imageSize.y >= 6 * fit.y)
                            && (spacing(event) - startSpacing > 0)) {
                        break;
                    }
                    // Pinching only starts after the spacing has changed by more than 50 px. The
                    // pivot is fixed at the midpoint fraction at that moment.
                    if (Math.abs(spacing(event) - startSpacing) > 50f && touchMode != TOUCH_MODE_PINCH) {
                        midPoint.set((event.getX(0) + event.getX(1)) / 2.0f, (event.getY(0) + event.getY(1)) / 2.0f);
                        last.set(midPoint);
                        getBitmapOffset();
                        pivot.set((last.x - offset.x) / scaled.x, (last.y - offset.y) / scaled.y);
                        touchMode = TOUCH_MODE_PINCH;
                    }
                    if (touchMode == TOUCH_MODE_PINCH) {

                        // For example, a base of 0.75 with spacing going from 200 to 300 gives
                        // 1.125.
                        float newScale = doubleFingerProportion * spacing(event) / startSpacing;
                        applyScale(new PointF(newScale, newScale));
                        getBitmapOffset();
                        // last was just set to the current centroid by the pan step, so the pivot
                        // follows the fingers' midpoint.
                        translateImage(new PointF(last.x - (offset.x + pivot.x * scaled.x), last.y - (offset.y + pivot.y * scaled.y)));
                    }
                }
                break;
        }
        // Consuming every event keeps the gesture stream coming to this listener.
        return true;
    }

    public void setChangeGestureGuidance(NineGridImageEditorActivity.EditorCallback callback) {
    }

}
