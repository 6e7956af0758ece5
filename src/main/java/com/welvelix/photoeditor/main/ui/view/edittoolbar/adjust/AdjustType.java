/*
 * Lists every adjust tool with its icon drawable, label string, a selectable flag and a tip flag.
 * The adapter shows tools in this declaration order, minus those its theme removes, and reads the
 * icon, label and tip from each constant. Label strings come from two resource classes, the app's
 * R and com.elvalia.croppylib.R.
 */
package com.welvelix.photoeditor.main.ui.view.edittoolbar.adjust;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public enum AdjustType {

    /**
     * Only ERASER and OPACITY are created selectable; CUTOUT, ENHANCE and FILTER start with the
     * tip flag set.
     */
    ERASER(R.drawable.ic_eraser_adjust_selector, R.string.eraser, true, false),
    CUTOUT(R.drawable.selector_adjust_cutout, R.string.cutout, false, true),
    OPACITY(R.drawable.ic_opacity_adjust_selector, R.string.opacity, true, false),
    ENHANCE(R.drawable.selector_adjust_enhance, R.string.text_enhance, false, true),
    REMOVE(R.drawable.selector_adjust_remove, R.string.ai_remove, false, false),
    SWAP(R.drawable.selector_adjust_exchange, R.string.swap, false, false),
    RESTORE(R.drawable.selector_adjust_restore, com.elvalia.croppylib.R.string.restore, false, false),
    CROP(R.drawable.selector_adjust_crop, R.string.crop, false, false),
    FILTER(R.drawable.selector_adjust_filter, R.string.filter, false, true),
    REPLACE(R.drawable.selector_adjust_replace, R.string.replace, false, false),
    DELETE(R.drawable.selector_adjust_delete, com.elvalia.croppylib.R.string.delete, false, false),
    VERTICAL_FLIP(R.drawable.selector_adjust_vertical, com.elvalia.croppylib.R.string.vertical, false, false),
    HORIZONTAL_FLIP(R.drawable.selector_adjust_horizontal, com.elvalia.croppylib.R.string.horizontal, false, false),
    ROTATE_LEFT(R.drawable.selector_adjust_rotate_left, R.string.rotate_left, false, false),
    ROTATE_RIGHT(R.drawable.selector_adjust_rotate_right, R.string.rotate_right, false, false),
    UNLOCK(R.drawable.selector_adjust_unlock, R.string.unlock, false, false);

    /**
     * Not final, and each enum constant is one shared instance, so setTip changes the flag for
     * every adapter in the process; rows already bound show the change only after rebinding.
     */
    private boolean isTip;

    public int getImageRes() {
        return this.imageRes;
    }

    public int getTxtRes() {
        return this.txtRes;
    }

    public boolean isSelectable() {
        return this.selectable;
    }

    private final int imageRes;

    private final int txtRes;
    private final boolean selectable;

    AdjustType(int imageRes, int txtRes, boolean selectable, boolean isTip) {
        this.imageRes = imageRes;
        this.txtRes = txtRes;
        this.selectable = selectable;
        this.isTip = isTip;
    }

    public boolean isTip() {
        return this.isTip;
    }

    public void setTip(boolean tip) {
        this.isTip = tip;
    }
}
