/*
 * Lists the sub-menu tools, each bound to a drawable for its icon and a string resource for its
 * label. SubMenuEditToolBarAdapter reads these through getImageRes and getTextRes. The constants
 * are grouped into effects, AI, edit tools and background tools, followed by further entries.
 */
package com.welvelix.photoeditor.main.ui.view.edittoolbar;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public enum SubMenuEditToolBarType {

    //effects
    LIGHT_FX(R.drawable.ic_vector_effect_light_fx, R.string.light_fx_title),
    DOUBLE_EXPOSE(R.drawable.ic_vector_effect_double_expose, R.string.double_expose_title),
    MIRROR(R.drawable.ic_vector_effect_mirror, R.string.mirror_title),
    MOTION(R.drawable.ic_vector_effect_motion, R.string.motion_title),
    NEON(R.drawable.ic_vector_effect_neon, R.string.effect_neon_title),
    MAGIC_BG(R.drawable.ic_vector_effect_magic_bg, R.string.effect_magic_bg_title),
    //AI
    AI_SKY(R.drawable.ic_vector_sky, R.string.text_ai_sky),
    AI_ENHANCE(R.drawable.ic_vector_enhance_for_ai_tools, R.string.text_ai_enhance),
    AI_EYES(R.drawable.ic_vector_ai_eyes, R.string.text_ai_eyes),
    AGING(R.drawable.ic_vector_aging, R.string.text_ai_aging),
    HAIRSTYLE(R.drawable.ic_vector_hairstyle, R.string.text_beauty_hairstyle),
    MAKE_UP(R.drawable.ic_vector_make_up, R.string.text_beauty_make_up),
    RESHAPE(R.drawable.ic_vector_reshape, R.string.text_beauty_reshape),
    HEIGHTEN(R.drawable.ic_vector_heighen, R.string.text_beauty_heighten),
    HAIR_DYEING(R.drawable.ic_vector_hair_dyeing, R.string.text_beauty_hair_dyeing),
    //edit tools
    FILTERS(R.drawable.ic_vector_adjust_filter_normal, R.string.filter),
    BLUR(R.drawable.ic_vector_blur_enable, R.string.text_blur),
    CROP(R.drawable.ic_vector_crop_item_crop, R.string.crop),
    CORRECTION(R.drawable.ic_vector_correction, R.string.correction),
    /**
     * The label comes from the croppylib library's R class rather than the app's own.
     */
    ROTATE(R.drawable.ic_vector_crop_item_rotate, com.elvalia.croppylib.R.string.rotate),
    FLIP_HORIZONTAL(R.drawable.ic_vector_crop_item_flip_horizontal, R.string.flip_horizontal),
    FLIP_VERTICAL(R.drawable.ic_vector_crop_item_flip_vertical, R.string.flip_vertical),
    TEXT(R.drawable.ic_vector_text_enable, R.string.text),
    MOSAIC(R.drawable.ic_vector_mosaic, R.string.mosaic_name),
    BRUSHES(R.drawable.ic_vector_brushes, R.string.brushes_name),
    AI_FILTERS(R.drawable.ic_vector_ai_filters_disable, R.string.text_ai_filters),
    //bg tools
    CUTOUT(R.drawable.ic_vector_cutout, R.string.cutout),
    AI_PORTRAITS(R.drawable.ic_vector_face, R.string.text_ai_portrait_title),

    /**
     * Pairs its icon and label with resources named for an error tip and failed data.
     */
    NONE(R.drawable.ic_ai_age_error_tip, R.string.msg_data_error_failed),
    REMOVE(R.drawable.ic_remove_btn, R.string.ai_remove),



    /**
     * COLLAGE and TEMPLATE use the same resource pair as REMOVE, so cells bound for any of the
     * three show the same icon and text.
     */
    COLLAGE(R.drawable.ic_remove_btn, R.string.ai_remove),
    TEMPLATE(R.drawable.ic_remove_btn, R.string.ai_remove);

    /**
     * Both are Android resource ids fixed when the constant is created, so a tool's icon or label
     * is changed only in its constant above.
     */
    private final int imageRes;
    private final int textRes;

    SubMenuEditToolBarType(int imageRes, int textRes) {
        this.imageRes = imageRes;
        this.textRes = textRes;
    }

    public int getImageRes() {
        return imageRes;
    }

    public int getTextRes() {
        return textRes;
    }

}
