/*
 * Maps each removal tool to its selected and unselected icons and its label, and for brush and
 * eraser also an icon for the panel-off state.
 */
package com.welvelix.photoeditor.ai.remove.data;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public enum RemoveMode {

    Intelligent(R.drawable.ic_auto_remove_on, R.drawable.ic_auto_remove_off, R.string.tv_auto),

    HandPainted_Brush(R.drawable.ic_type_cut_brush_on, R.drawable.ic_type_cut_brush_off,R.drawable.ic_type_cut_brush_on_panel_off,  R.string.brush),
    HandPainted_Lasso(R.drawable.ic_remove_type_lasso_on, R.drawable.ic_remove_type_lasso_off,R.string.remove_lasso),
    HandPainted_Eraser(R.drawable.ic_type_cut_eraser_on, R.drawable.ic_type_cut_eraser_off,R.drawable.ic_type_cut_eraser_on_panel_off,  R.string.eraser);

    private final int selectedDrawable;
    private final int unselectedDrawable;
    /**
     * Not final because the three-argument constructor never sets it; Intelligent and
     * HandPainted_Lasso keep the default 0.
     */
    private int drawableResPanelOff;
    private final int textRes;

    RemoveMode(int selectedDrawable, int unselectedDrawable, int textRes) {
        this.selectedDrawable = selectedDrawable;
        this.unselectedDrawable = unselectedDrawable;
        this.textRes = textRes;
    }


    /**
     * Used by the brush and eraser modes, which need the extra panel-off icon.
     */
    RemoveMode(int drawableResOn, int drawableResOff,  int drawableResPanelOff, int textRes) {
        this.selectedDrawable = drawableResOn;
        this.unselectedDrawable = drawableResOff;
        this.drawableResPanelOff = drawableResPanelOff;
        this.textRes = textRes;
    }

    /**
     * For modes built with the three-argument constructor, e.g. HandPainted_Lasso, a caller gets 0
     * rather than a resource id.
     */
    public int getDrawableResPanelOff() {
        return drawableResPanelOff;
    }
    public int getSelectedDrawable() {
        return selectedDrawable;
    }
    public int getTextRes() {
        return textRes;
    }
    public int getUnselectedDrawable() {
        return unselectedDrawable;
    }
}
