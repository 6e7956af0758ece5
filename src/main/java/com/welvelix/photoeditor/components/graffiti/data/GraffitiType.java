/*
 * Two graffiti tool types, brush and eraser, each tied to an unselected icon, a selected icon and
 * a label string resource. The getters hand back those resource ids so the UI can show either
 * state.
 */
package com.welvelix.photoeditor.components.graffiti.data;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * 涂鸦类型 brush-画笔 eraser-橡皮擦
 */
public enum GraffitiType {
    BRUSH(R.drawable.ic_type_cut_brush_off,
            R.drawable.ic_type_cut_brush_on,
            R.string.brush),
    ERASER(R.drawable.ic_graffiti_eraser_off,
            R.drawable.ic_graffiti_eraser_on,
            R.string.eraser);
    private final int drawableResOff;
    private final int drawableResOn;
    private final int textRes;

    /**
     * Arguments run off drawable, on drawable, then text; swapping the first two would invert
     * which icon shows as selected.
     */
    GraffitiType(int drawableResOff, int drawableResOn, int textRes) {
        this.drawableResOff = drawableResOff;
        this.drawableResOn = drawableResOn;
        this.textRes = textRes;
    }

    public int getDrawableResOff() {
        return drawableResOff;
    }

    public int getDrawableResOn() {
        return drawableResOn;
    }

    public int getTextRes() {
        return textRes;
    }
}
