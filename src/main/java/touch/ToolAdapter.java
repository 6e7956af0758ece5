/*
 * One listener class serves several views: kind decides both the cast of target and the behaviour.
 * Any kind without a branch returns false, so the event is not consumed. For kind 3, each touch
 * maps x to an RGB hue, stores it and the segment on the picker, moves the marker and calls
 * dispatchColor.
 */
package touch;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.welvelix.photoeditor.main.ui.view.colorpicker.ColorPickerView;

/**
 * Touch handler shared by tool views; kind picks the view. Kind 3: the colour bar of a
 * {@link ColorPickerView} (dragging picks the base hue).
 */
public final class ToolAdapter implements View.OnTouchListener {

    public final Object target;
    public final int kind;

    public ToolAdapter(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (kind == 3) {
            ColorPickerView picker = (ColorPickerView) target;
            int width = picker.colorProgressView.getWidth();
            // Before layout the width is 0; the event is consumed without a colour change, which
            // also avoids dividing by zero.
            if (width <= 0) {
                return true;
            }
            // Clamping keeps drags past either end on the end colours, pure red at both.
            float x = Math.max(0, Math.min(event.getX(), width));
            // The bar holds the hues red, yellow, green, cyan, blue, magenta and back to red in
            // six equal segments; mode is the segment, the position inside it mixes the channels.
            float position = x / width * 6f;
            int mode = Math.min((int) position, 6);
            // Example: width 600 and x 250 give position 2.5, mode 2 and mix 127, so red 0, green
            // 255, blue 127. At x equal to width the position is 6, so mode is 6 and mix is (6 -
            // 5) × 255 = 255; the default branch then gives pure red.
            int mix = (int) ((position - Math.min((int) position, 5)) * 255);
            int red;
            int green;
            int blue;
            switch (mode) {
                case 0:
                    red = 255; green = mix; blue = 0;
                    break;
                case 1:
                    red = 255 - mix; green = 255; blue = 0;
                    break;
                case 2:
                    red = 0; green = 255; blue = mix;
                    break;
                case 3:
                    red = 0; green = 255 - mix; blue = 255;
                    break;
                case 4:
                    red = mix; green = 0; blue = 255;
                    break;
                default:
                    red = 255; green = 0; blue = mode == 6 ? 0 : 255 - mix;
                    break;
            }
            picker.red = red;
            picker.green = green;
            picker.blue = blue;
            picker.mode = mode;
            // Centres the marker on x, held between 0 and width minus the marker's width.
            picker.colorBarParams.leftMargin = (int) Math.max(0, Math.min(x - picker.colorBarView.getWidth() / 2f,
                    width - picker.colorBarView.getWidth()));
            picker.colorBarView.setLayoutParams(picker.colorBarParams);
            picker.dispatchColor();
            return true;
        }
        return false;
    }
}
