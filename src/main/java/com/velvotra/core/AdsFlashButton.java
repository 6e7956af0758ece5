/*
 * A button that draws a diagonal light streak sweeping from left to right across its face, then
 * pauses for two seconds before the next sweep. All animation state lives in a PathHighlighter,
 * whose paint, path, step size and enabled flag are set up here. Each onDraw draws one frame,
 * advances the streak's offset and calls postInvalidate to request the next frame. At the end of a
 * sweep it sets waiting and posts restartRunnable with a delay instead. Detaching removes that
 * pending runnable.
 */
package com.velvotra.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import com.elvalia.croppylib.R;

import ads.PathHighlighter;

public class AdsFlashButton extends AppCompatButton {

    public final PathHighlighter flashState;


    public AdsFlashButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        flashState = new PathHighlighter();
        flashState.targetView = this;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        flashState.paint = paint;
        flashState.paint.setStyle(Paint.Style.STROKE);
        flashState.paint.setColor(0xFFFFFFFF);
        // A 100 px stroke makes the streak a wide band rather than a thin line.
        flashState.paint.setStrokeWidth(100);

        flashState.path = new Path();

        //每帧移动的步长，数值越大，闪光速度越快
        flashState.strokeState = (int) (8.0F * context.getResources().getDisplayMetrics().density);
        // Keeps the step at least 1 px so the offset always moves; with density 0.1, 8 × 0.1 = 0.8
        // truncates to 0 and the streak would never advance.
        if (flashState.strokeState == 0) {
            flashState.strokeState = 1;
        }

        // The dirty field acts as the on/off switch for the flash, with its default read from a
        // resource.
        flashState.dirty = context.getResources().getBoolean(R.bool.ads_flash_enabled_default_value);
    }

    /**
     * Get flash color.
     *
     * @return The color to flash.
     */
    public int getFlashColor() {
        return flashState.paint.getColor();
    }

    /**
     * Set flash color.
     *
     * @param color The color to flash.
     */
    public void setFlashColor(int color) {
        flashState.paint.setColor(color);
    }

    /**
     * Whether to enable flash.
     *
     * @param flashEnabled {@code true} enabled, {@code false} disable.
     */
    public void setFlashEnabled(boolean flashEnabled) {
        // Invalidating makes onDraw run again so the new setting takes effect at once.
        flashState.dirty = flashEnabled;
        if (flashState.targetView != null) {
            flashState.targetView.invalidate();
        }
    }

    //闪光 ，仿照按钮的draw来往后加
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Frames are drawn only while the view is enabled, the flash is on, and no two-second
        // pause is pending.
        if (flashState.targetView.isEnabled() && flashState.dirty && !flashState.waiting) {
            int width = flashState.targetView.getWidth();
            int height = flashState.targetView.getHeight();
            Runnable restartRunnable = flashState.restartRunnable;
            // The first frame after pendingStart draws nothing; it parks the streak just off the
            // left edge and starts the pause.
            if (flashState.pendingStart) {
                flashState.pendingStart = false;
                flashState.offset = -height;
                flashState.waiting = true;
                flashState.targetView.postDelayed(restartRunnable, 2000L);
            } else {
                flashState.path.reset();
                // From (offset−50, height+50) to (offset+height+50, −50) is a 45° line reaching 50
                // px past the top and bottom; with height 100 and offset 0 it runs from (−50,150)
                // to (150,−50).
                flashState.path.moveTo(flashState.offset - 50, height + 50);
                flashState.path.lineTo(flashState.offset + height + 50, -50.0F);
                flashState.path.close();
                // Alpha rises from 0.1 to 0.3 and falls back to 0.1 while the line sweeps across
                double heightValue = height;
                // The peak sits 30% of the way along a travel of 2·height+width from −height; for
                // width 300 and height 100 the peak is 50, alpha is 0.1 at offset −100, 0.3 at 50,
                // and back to 0.1 at 400.
                double peakOffset = (height * 2 + width) * 0.3 - heightValue;
                int offset = flashState.offset;
                double alpha = offset < peakOffset
                        ? (offset + height) / (peakOffset + heightValue) * 0.19999999999999998 + 0.1
                        : 0.3 - (offset - peakOffset) / (width - peakOffset + heightValue) * 0.19999999999999998;
                flashState.paint.setAlpha((int) (alpha * 255.0));
                canvas.drawPath(flashState.path, flashState.paint);
                // The sweep ends once the offset passes width+height+50, where the whole line is
                // beyond the right edge; for width 300 and height 100 that is 450.
                if ((flashState.offset += flashState.strokeState) >= width + height + 50) {
                    // Sweep finished, wait before the next one
                    flashState.offset = -height;
                    flashState.waiting = true;
                    flashState.targetView.postDelayed(restartRunnable, 2000L);
                } else {
                    flashState.targetView.postInvalidate();
                }
            }
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        // Removing the pending restart keeps it from running against a view that is no longer
        // attached.
        View targetView = flashState.targetView;
        if (targetView != null) {
            targetView.removeCallbacks(flashState.restartRunnable);
        }
        super.onDetachedFromWindow();
    }
}
