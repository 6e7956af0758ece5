/*
 * One listener class serves both editors. kind decides whether target is cast to ReshapeFragment
 * (0) or to BaseAiFragment (any other value), so a target of the other type fails with
 * ClassCastException. Only down, up and cancel change the display: down shows the original, and up
 * or cancel restore the edited result.
 */
package app.reshape;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import app.aitools.BaseAiFragment;

/**
 * The compare button of an editor: while it is held the photo as it was is shown, on release the
 * edited one again. kind 0: the reshape editor; 1 and 5: the AI editors (lipstick, the AI base).
 */
public final class TouchListener implements View.OnTouchListener {
    public final Object target;
    public final int kind;

    public TouchListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(View view, MotionEvent event) {
        int action = event.getAction();
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL) {
            // Every event is consumed. Returning true on the down is what makes the later up or
            // cancel reach this listener.
            return true;
        }
        boolean pressed = action == MotionEvent.ACTION_DOWN;
        if (kind == 0) {
            ((ReshapeFragment) target).smallFaceView.setShowOrigin(pressed);
        } else {
            BaseAiFragment fragment = (BaseAiFragment) target;
            // The result view shows the source while pressed; a screen with no result yet keeps
            // showing the source.
            fragment.showPreview(pressed || fragment.resultBitmap == null ? fragment.currentBitmap : fragment.resultBitmap);
        }
        return true;
    }
}
