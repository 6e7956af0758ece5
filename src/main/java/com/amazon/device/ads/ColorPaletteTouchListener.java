/*
 * Moves the colour picker's location marker with each touch on its palette, then asks the picker
 * to dispatch the colour at the new spot; only kind 2 does this. The marker's margins, layout
 * params and X/Y position are all set from the same clamped values.
 */
package com.amazon.device.ads;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.welvelix.photoeditor.main.ui.view.colorpicker.ColorPickerView;

/**
 * The program's own touch handler that the shrinker placed in this package; kind picks the view.
 * Kind 2: the palette of a {@link ColorPickerView} (dragging the marker picks lightness and
 * darkness of the base hue).
 */
public final class ColorPaletteTouchListener implements View.OnTouchListener {

    public final Object target;
    public final int kind;

    public ColorPaletteTouchListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (kind == 2) {
            ColorPickerView picker = (ColorPickerView) target;
            View marker = picker.locationView;
            // The largest offsets keep the marker's far edge inside the palette card. For example,
            // a 300-wide card with a 20-wide marker allows left margins from 0 to 280; a touch at
            // x 5 gives 0, and a touch at x 295 gives 280.
            int maxLeft = picker.paletteCard.getWidth() - marker.getWidth();
            int maxTop = picker.paletteCard.getHeight() - marker.getHeight();
            // The marker is centred on the finger and kept inside the palette.
            picker.locationParams.leftMargin = (int) Math.max(0, Math.min(event.getX() - marker.getWidth() / 2f, maxLeft));
            picker.locationParams.topMargin = (int) Math.max(0, Math.min(event.getY() - marker.getHeight() / 2f, maxTop));
            marker.setLayoutParams(picker.locationParams);
            // Setting X and Y as well as the margins moves the marker at once, before the next
            // layout pass.
            marker.setX(picker.locationParams.leftMargin);
            marker.setY(picker.locationParams.topMargin);
            picker.dispatchColor();
            // Returning true consumes the gesture, so the palette keeps getting the moves that
            // follow; other kinds return false and leave the event to other handlers.
            return true;
        }
        return false;
    }
}
