/*
 * Hosts a DoubleExposeView and relays scale and opacity settings to it. Scale is handed over
 * directly. Opacity goes through ThreadUtils.runOnUiThread in an OpacityRunnable built from this
 * container and the value, so it may take effect after the call returns when called off the main
 * thread. Calls made while doubleExposeView is null are dropped, not queued.
 */
package app.doubleexpose;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ThreadUtils;

/**
 * Holds the DoubleExposeView and passes scale and opacity changes to it, doing nothing while no
 * view is attached.
 */
public final class DoubleExposeContainer extends FrameLayout {
    public DoubleExposeView       doubleExposeView;
    public ViewGroup              parentGroup;
    public int                    widthHint;
    public int                    heightHint;
    public OnDoubleExposeListener doubleExposeListener;
    
    public DoubleExposeContainer(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    
    /**
     * The value is forwarded unchecked as the view's originalScale, so zero or negative values
     * reach the view as they are.
     */
    public void setScale(final float scale) {
        if (this.doubleExposeView == null) {
            return;
        }
        // Stores the scale and redraws; the new scale is applied only on the next setBitmap.
        this.doubleExposeView.setOriginalScale(scale);
    }
    
    public void setIfCanEnterEditMode(final boolean enter) {
    }
    
    public void setFloatImageItemOpacity(final float opacity) {
        if (this.doubleExposeView == null) {
            return;
        }
        // The opacity change is wrapped in OpacityRunnable and passed to p_2.d rather than applied
        // at once.
        ThreadUtils.runOnUiThread(new OpacityRunnable(this, opacity));
    }
    
    public void setOnDoubleExposeListener(final OnDoubleExposeListener listener) {
        this.doubleExposeListener = listener;
    }
    
    public interface OnDoubleExposeListener {
    }
}
