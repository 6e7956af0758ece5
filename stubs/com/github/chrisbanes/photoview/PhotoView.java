// Stands in for com.github.chrisbanes.photoview.PhotoView (PhotoView 2.x, served only from
// JitPack): an ImageView that zooms with two fingers between 1x and 3x about the gesture's focus,
// with only the members the project calls.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * PhotoView zooms the drawable through an image matrix and supports panning and double-tap zoom;
 * this stub instead scales the whole view and cannot pan.
 */
public class PhotoView extends AppCompatImageView {
    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 3f;

    private float scale = 1f;
    private OnScaleChangedListener onScaleChangeListener;
    private final ScaleGestureDetector scaleDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                float newScale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * factor));
                if (newScale != scale) {
                    setPivotX(detector.getFocusX());
                    setPivotY(detector.getFocusY());
                    applyScale(newScale);
                    if (onScaleChangeListener != null) {
                        onScaleChangeListener.onScaleChange(factor, detector.getFocusX(), detector.getFocusY());
                    }
                }
                return true;
            }
        });
    }

    public float getScale() {
        return scale;
    }

    /**
     * Out-of-range values are clamped here, where PhotoView throws IllegalArgumentException.
     */
    public void setScale(float scale) {
        setPivotX(getWidth() / 2f);
        setPivotY(getHeight() / 2f);
        applyScale(Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale)));
    }

    private void applyScale(float scale) {
        this.scale = scale;
        setScaleX(scale);
        setScaleY(scale);
    }

    public void setOnScaleChangeListener(OnScaleChangedListener listener) {
        this.onScaleChangeListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        if (event.getPointerCount() > 1 || scaleDetector.isInProgress()) {
            return true;
        }
        return super.onTouchEvent(event);
    }
}
