package app.telvato;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ThreadUtils;

/**
 * Holds the MelsaLioView and passes scale and opacity changes to it, doing nothing while no
 * view is attached.
 */
public final class MelsaLioContainer extends FrameLayout {
    public MelsaLioView       melsaLioView;
    public ViewGroup              parentGroup;
    public int                    widthHint;
    public int                    heightHint;
    public OnMelsaLioListener melsaLioListener;
    
    public MelsaLioContainer(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    
    public void setScale(final float scale) {
        if (this.melsaLioView == null) {
            return;
        }
        // Stores the scale and redraws; the new scale is applied only on the next setBitmap.
        this.melsaLioView.setOriginalScale(scale);
    }
    
    public void setIfCanEnterEditMode(final boolean enter) {
    }
    
    public void setFloatImageItemOpacity(final float opacity) {
        if (this.melsaLioView == null) {
            return;
        }
        // The opacity change is wrapped in OpacityRunnable and passed to p_2.d rather than applied
        // at once.
        ThreadUtils.runOnUiThread(new OpacityRunnable(this, opacity));
    }
    
    public void setOnMelsaLioListener(final OnMelsaLioListener listener) {
        this.melsaLioListener = listener;
    }
    
    public interface OnMelsaLioListener {
    }
}
