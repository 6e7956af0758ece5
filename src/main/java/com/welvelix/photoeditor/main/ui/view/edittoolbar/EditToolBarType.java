/*
 * Lists the edit tool-bar entries. Each constant bundles enabled and disabled icon resources, off
 * and on label resources, label colour resources, an EditMode, a hide-top flag and a show-tip
 * flag. Two shorter constructors chain into the full one, which fills in the state. Every field
 * has a public setter, and enum constants are single shared instances, so a change made through
 * any setter is seen by every user of that constant for the rest of the process.
 */
package com.welvelix.photoeditor.main.ui.view.edittoolbar;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public enum EditToolBarType {

    /**
     * LAYOUT_GROUP and LAYOUT carry identical resources and flags, so only the constant itself
     * tells them apart.
     */
    LAYOUT_GROUP(R.drawable.ic_vector_layout_enable, R.drawable.ic_vector_layout_disable,
            R.string.layout, EditMode.NORMAL, true, false),
    POSTER(R.drawable.ic_vector_poster_enable, R.drawable.ic_vector_poster_disable,
            R.string.poster, EditMode.NORMAL, true, false),
    LAYOUT(R.drawable.ic_vector_layout_enable, R.drawable.ic_vector_layout_disable,
            R.string.layout, EditMode.NORMAL, true, false),
    SHAPE(R.drawable.ic_vector_shape_enable, R.drawable.ic_vector_shape_disable,
            R.string.shape, EditMode.NORMAL, true, false),
    BORDER(R.drawable.ic_vector_border_enable, R.drawable.ic_vector_border_disable,
            R.string.border, EditMode.NORMAL, true, false),
    /**
     * SHADOW_BORDER shares BORDER's label but uses the frame icons, and CANVAS_SHADOW_BORDER
     * repeats SHADOW_BORDER's values.
     */
    SHADOW_BORDER(R.drawable.ic_vector_frame_enable, R.drawable.ic_vector_frame_disable,
            R.string.border, EditMode.NORMAL, true, false),
    RATIO(R.drawable.ic_vector_ratio_enable, R.drawable.ic_vector_ratio_disable,
            R.string.ratio, EditMode.NORMAL, true, false),
    /**
     * BACKDROP, BACKGROUND and CANVAS_BACKGROUND hold the same values, and RATIO and CANVAS_RATIO
     * also match each other.
     */
    BACKDROP(R.drawable.ic_vector_background_enable, R.drawable.ic_vector_background_disable,
            R.string.background, EditMode.NORMAL, true, false),
    BACKGROUND(R.drawable.ic_vector_background_enable, R.drawable.ic_vector_background_disable,
            R.string.background, EditMode.NORMAL, true, false),
    GRAFFITI(R.drawable.ic_vector_graffiti_enable, R.drawable.ic_vector_graffiti_disable,
            R.string.graffiti_edit_name, EditMode.SUPPORT_SUB_MENU, true, false),
    TEXT(R.drawable.ic_vector_text_enable, R.drawable.ic_vector_text_disable,
            R.string.text, EditMode.EDIT_TEXT, true, false),
    FILTER(R.drawable.ic_vector_filter_enable, R.drawable.ic_vector_filter_disable,
            R.string.filter, EditMode.NORMAL, true, false),
    STICKER(R.drawable.ic_vector_sticker_enable, R.drawable.ic_vector_sticker_disable,
            R.string.sticker, EditMode.NORMAL, true, false),
    /**
     * The only entry whose label id comes from another module's R class.
     */
    ADD(R.drawable.ic_vector_add_photo_enable, R.drawable.ic_vector_add_photo_disable,
            com.elvalia.croppylib.R.string.add, EditMode.NORMAL, true, false),
    /**
     * All four adjust entries share one label. ADJUST uses its own icons, EDIT_PHOTO and no top
     * hiding, while ADJUST_FILTER is NORMAL and hides the top. ADJUST_STICKER and
     * ADJUST_FLOAT_PHOTO differ from each other only in mode.
     */
    ADJUST(R.drawable.ic_vector_adjust_enable, R.drawable.ic_vector_adjust_disable,
            R.string.adjust, EditMode.EDIT_PHOTO, false, false),
    FRAME(R.drawable.ic_vector_edit_frame_enable, R.drawable.ic_vector_edit_frame_disable,
            R.string.frame, EditMode.NORMAL, true, false),
    ADJUST_FILTER(R.drawable.ic_vector_adjust_photo_enable, R.drawable.ic_vector_adjust_photo_disable,
            R.string.adjust, EditMode.NORMAL, true, false),
    ADJUST_STICKER(R.drawable.ic_vector_adjust_photo_enable, R.drawable.ic_vector_adjust_photo_disable,
            R.string.adjust, EditMode.EDIT_STICKER, false, false),
    ADJUST_FLOAT_PHOTO(R.drawable.ic_vector_adjust_photo_enable, R.drawable.ic_vector_adjust_photo_disable,
            R.string.adjust, EditMode.EDIT_FLOAT_IMAGE, false, false),
    ADJUST_CROP(R.drawable.ic_vector_adjust_crop_enable, R.drawable.ic_vector_adjust_crop_disable,
            R.string.crop, EditMode.SUPPORT_SUB_MENU, false, false),

    /**
     * From here through BLUR, every entry has needHideTop false and a mode of either
     * INDEPENDENT_FUN or SUPPORT_SUB_MENU.
     */
    CUTOUT(R.drawable.ic_vector_home_cutout_enable, R.drawable.ic_vector_home_cutout_disable,
            R.string.cutout, EditMode.INDEPENDENT_FUN, false, false),
    AI_FILTERS(R.drawable.ic_vector_ai_filters_enable, R.drawable.ic_vector_ai_filters_disable,
            R.string.text_ai_filters, EditMode.INDEPENDENT_FUN, false, false),
    EFFECTS(R.drawable.ic_vector_effects_enable, R.drawable.ic_vector_effects_disable,
            R.string.text_effects, EditMode.SUPPORT_SUB_MENU, false, false),

    AI_TOOLS(R.drawable.ic_vector_ai_tools_enable, R.drawable.ic_vector_ai_tools_disable,
            R.string.text_ai_tools, EditMode.SUPPORT_SUB_MENU, false, false),
    BEAUTIFY(R.drawable.ic_vector_beautify_enable, R.drawable.ic_vector_beautify_disable,
            R.string.text_beautify, EditMode.SUPPORT_SUB_MENU, false, false),
    /**
     * REMOVE and ENHANCE are the only constants built with isShowTip true.
     */
    REMOVE(R.drawable.ic_vector_remove_enable, R.drawable.ic_vector_remove_disable,
            R.string.text_removal, EditMode.INDEPENDENT_FUN, false, true),
    ENHANCE(R.drawable.ic_vector_enhance_enable, R.drawable.ic_vector_enhance_disable,
            R.string.text_enhance, EditMode.INDEPENDENT_FUN, false, true),
    BLUR(R.drawable.ic_vector_blur_enable, R.drawable.ic_vector_blur_disable,
            R.string.text_blur, EditMode.INDEPENDENT_FUN, false, false),

    /**
     * The only entry built through the constructor that takes two label ids and no show-tip
     * argument, so it is the one entry whose off and on labels differ.
     */
    FIT(R.drawable.ic_vector_wrap_original_enable, R.drawable.ic_vector_wrap_original_disable,
            R.string.wrap_original, R.string.wrap_fit, EditMode.NORMAL, false),
    CANVAS(R.drawable.ic_vector_fit_enable, R.drawable.ic_vector_fit_disable,
            R.string.text_canvas, EditMode.INDEPENDENT_FUN, false, false),
    CANVAS_RATIO(R.drawable.ic_vector_ratio_enable, R.drawable.ic_vector_ratio_disable,
            R.string.ratio, EditMode.NORMAL, true, false),
    CANVAS_BACKGROUND(R.drawable.ic_vector_background_enable, R.drawable.ic_vector_background_disable,
            R.string.background, EditMode.NORMAL, true, false),
    CANVAS_SHADOW_BORDER(R.drawable.ic_vector_frame_enable, R.drawable.ic_vector_frame_disable,
            R.string.border, EditMode.NORMAL, true, false);

    /**
     * Every field is non-final and belongs to its constant. The image and text fields hold
     * resource ids rather than drawables, strings or colour values.
     */
    private int imageResEnable;
    private int imageResDisable;
    private int textResOff;
    private int textResOn;
    private int textColorEnable;
    private int textColorDisable;
    /**
     * Not a constructor argument: every constant starts as ENABLE, and only setEditToolBarState
     * changes it.
     */
    private EditToolBarState editToolBarState;
    private EditMode editMode;
    private boolean needHideTop;
    private boolean isShowTip;


    /**
     * Uses textRes for both the off and the on label, and fills in the default enable and disable
     * colour resources.
     */
    EditToolBarType(int imageResEnable, int imageResDisable, int textRes, EditMode editMode, boolean isNeedHideTop, boolean isShowTip) {
        this(imageResEnable, imageResDisable, textRes, textRes, R.color.edit_tool_bar_enable_color,
                R.color.edit_tool_bar_disable_color, editMode, isNeedHideTop, isShowTip);
    }

    /**
     * Fills in the default colour resources and passes false for isShowTip.
     */
    EditToolBarType(int imageResEnable, int imageResDisable, int textResOff, int textResOn, EditMode editMode, boolean isNeedHideTop) {
        this(imageResEnable, imageResDisable, textResOn, textResOff, R.color.edit_tool_bar_enable_color,
                R.color.edit_tool_bar_disable_color, editMode, isNeedHideTop, false);
    }

    /**
     * Both shorter constructors end here, and this is the only place the state is initialised.
     */
    EditToolBarType(int imageResEnable, int imageResDisable, int textResOff, int textResOn, int textColorEnable, int textColorDisable, EditMode editMode, boolean isNeedHideTop, boolean isShowTip) {
        this.imageResEnable = imageResEnable;
        this.imageResDisable = imageResDisable;
        this.textResOff = textResOff;
        this.textResOn = textResOn;
        this.textColorEnable = textColorEnable;
        this.textColorDisable = textColorDisable;
        this.editMode = editMode;
        this.needHideTop = isNeedHideTop;
        this.editToolBarState = EditToolBarState.ENABLE;
        this.isShowTip = isShowTip;
    }

    public int getImageResEnable() {
        return imageResEnable;
    }

    public void setImageResEnable(int imageResEnable) {
        this.imageResEnable = imageResEnable;
    }

    public int getImageResDisable() {
        return imageResDisable;
    }

    public void setImageResDisable(int imageResDisable) {
        this.imageResDisable = imageResDisable;
    }

    /**
     * For every entry except FIT, textResOff and textResOn hold the same id.
     */
    public int getTextResOff() {
        return textResOff;
    }

    public void setTextResOff(int textResOff) {
        this.textResOff = textResOff;
    }

    public int getTextResOn() {
        return textResOn;
    }

    public void setTextResOn(int textResOn) {
        this.textResOn = textResOn;
    }

    public int getTextColorEnable() {
        return textColorEnable;
    }

    public void setTextColorEnable(int textColorEnable) {
        this.textColorEnable = textColorEnable;
    }

    public int getTextColorDisable() {
        return textColorDisable;
    }

    public void setTextColorDisable(int textColorDisable) {
        this.textColorDisable = textColorDisable;
    }

    public EditToolBarState getEditToolBarState() {
        return editToolBarState;
    }

    public void setEditToolBarState(EditToolBarState editToolBarState) {
        this.editToolBarState = editToolBarState;
    }

    public EditMode getEditMode() {
        return editMode;
    }

    public void setEditMode(EditMode editMode) {
        this.editMode = editMode;
    }

    public boolean isNeedHideTop() {
        return needHideTop;
    }

    public void setNeedHideTop(boolean needHideTop) {
        this.needHideTop = needHideTop;
    }

    public boolean isShowTip() {
        return isShowTip;
    }

    public void setShowTip(boolean showTip) {
        isShowTip = showTip;
    }

    /**
     * The names pair with the enable and disable icon and colour fields, but nothing in this enum
     * switches resources based on the state.
     */
    public enum EditToolBarState {
        ENABLE,
        DISABLE
    }
}
