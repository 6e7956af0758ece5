/*
 * Zoom and pan live in three fields that the pinch, the scroll and resetZoom change, and each
 * change ends in setMove, which clamps the pan, redraws and tells the listener. Children are drawn
 * through a translate-then-scale transform, so a content x appears on screen at x * zoom - moveX.
 */
package com.welvelix.photoeditor.ai.enhance.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A frame that zooms (pinch, 1x to MAX_ZOOM) and pans its content. The content is drawn moved by
 * (-moveX, -moveY) and then scaled by the zoom, so a screen x shows the content x
 * (x + moveX) / zoom. The listener hears each change.
 */
public class ZoomLayout extends FrameLayout {

    public static final float MAX_ZOOM = 4f;

    /**
     * Hears that the zoom or the pan of the layout changed.
     */
    public interface ZoomLayoutGestureListener {
        void onZoomChanged(ZoomLayout layout);
    }

    private float zoom = 1f;
    private float moveX;
    private float moveY;
    @Nullable
    private ZoomLayoutGestureListener gestureListener;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector panDetector;

    public ZoomLayout(@NonNull Context context) {
        this(context, null);
    }

    public ZoomLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // A FrameLayout does not draw itself by default; this clears that flag.
        setWillNotDraw(false);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(@NonNull ScaleGestureDetector detector) {
                // Clamps the product into 1..MAX_ZOOM: at 3.5x a factor of 1.5 gives 5.25, which
                // becomes 4.
                float newZoom = Math.max(1f, Math.min(MAX_ZOOM, zoom * detector.getScaleFactor()));
                // The content point under the focus stays under it.
                float contentX = (detector.getFocusX() + moveX) / zoom;
                float contentY = (detector.getFocusY() + moveY) / zoom;
                zoom = newZoom;
                // Keeps the focus point fixed: with focus x 100, moveX 0 and 1x, content x is 100;
                // at 2x moveX becomes 100, and (100 + 100) / 2 is 100 again. setMove may still
                // clamp this near an edge.
                setMove(contentX * zoom - detector.getFocusX(), contentY * zoom - detector.getFocusY());
                return true;
            }
        });
        panDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(@Nullable MotionEvent e1, @NonNull MotionEvent e2, float distanceX, float distanceY) {
                // At 1x the pan range is zero, so the scroll is left unconsumed.
                if (zoom <= 1f) {
                    return false;
                }
                // The detector's distance is the previous point minus the current one, so dragging
                // right lowers moveX and the content follows the finger.
                setMove(moveX + distanceX, moveY + distanceY);
                return true;
            }
        });
    }

    public void setZoomLayoutGestureListener(@Nullable ZoomLayoutGestureListener listener) {
        this.gestureListener = listener;
    }

    public float getCurrentZoom() {
        return zoom;
    }

    public float getMoveX() {
        return moveX;
    }

    public float getMoveY() {
        return moveY;
    }

    /**
     * Back to 1x, not moved.
     */
    public void resetZoom() {
        zoom = 1f;
        setMove(0f, 0f);
    }

    private void setMove(float x, float y) {
        // The pan range is the extra size the zoom adds: a width of 1000 at 2x allows 0..1000,
        // which puts the right edge of the 2000-wide content on the view's right edge.
        moveX = Math.max(0f, Math.min(x, getWidth() * (zoom - 1f)));
        moveY = Math.max(0f, Math.min(y, getHeight() * (zoom - 1f)));
        invalidate();
        if (gestureListener != null) {
            gestureListener.onZoomChanged(this);
        }
    }

    /**
     * Once zoomed in, every touch is taken from the children, so they get no events until the zoom
     * is back at 1x.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Two fingers always zoom; one finger pans only once zoomed in.
        return ev.getPointerCount() > 1 || zoom > 1f || super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = scaleDetector.onTouchEvent(event);
        if (!scaleDetector.isInProgress()) {
            // Scroll events are fed only while no pinch is running, so the pinch's own movement
            // does not also pan.
            handled = panDetector.onTouchEvent(event) || handled;
        }
        // Multi-touch is always claimed, so the rest of the pinch keeps arriving here.
        return handled || event.getPointerCount() > 1 || super.onTouchEvent(event);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        int save = canvas.save();
        canvas.translate(-moveX, -moveY);
        canvas.scale(zoom, zoom);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
    }
}
