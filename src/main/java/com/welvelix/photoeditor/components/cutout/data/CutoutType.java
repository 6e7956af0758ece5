/*
 * Each constant bundles three resource ids, all fixed at declaration: the drawable for the
 * selected state, the drawable for the unselected state, and the label string. A screen shows a
 * tool's icon by choosing getDrawableResOn or getDrawableResOff for its current selection.
 * values() returns the four tools in declared order, with the automatic ones first.
 */
package com.welvelix.photoeditor.components.cutout.data;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * The cut-out tools: the automatic ones (intelligent, quick) and the hand ones (brush, eraser),
 * with the icon of each when selected and not, and its label.
 */
public enum CutoutType {
    INTELLIGENT(R.drawable.ic_cutout_type_intelligent_on, R.drawable.ic_cutout_type_intelligent_off, R.string.cutout_type_intelligent),
    QUICK_CUTOUT(R.drawable.ic_cutout_type_quick_on, R.drawable.ic_cutout_type_quick_off, R.string.cutout_type_quick),
    BRUSH(R.drawable.ic_cutout_type_brush_on, R.drawable.ic_cutout_type_brush_off, R.string.cutout_type_brush),
    ERASER(R.drawable.ic_cutout_type_eraser_on, R.drawable.ic_cutout_type_eraser_off, R.string.cutout_type_eraser);

    private final int drawableResOn;
    private final int drawableResOff;
    private final int textRes;

    CutoutType(int drawableResOn, int drawableResOff, int textRes) {
        this.drawableResOn = drawableResOn;
        this.drawableResOff = drawableResOff;
        this.textRes = textRes;
    }

    public int getDrawableResOn() {
        return drawableResOn;
    }

    public int getDrawableResOff() {
        return drawableResOff;
    }

    public int getTextRes() {
        return textRes;
    }
}
