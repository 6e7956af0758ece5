/*
 * Lists the home screen and editor features, each paired with a fixed lowercase key that
 * getItemTypeName returns.
 */
package com.welvelix.photoeditor.main.model;

/**
 * The features of the home screen and the editors. The item type name is the key used in event
 * parameters and in the per-feature preference keys (save limits, reward counts).
 */
public enum MainItemType {
    EDIT("edit"),
    LAYOUT("layout"),
    SCRAPBOOK("scrapbook"),
    POSTER("poster"),
    SPLICING("splicing"),
    NINE_GRID("nine_grid"),
    GALLERY("gallery"),
    MORE("more"),
    CUT("cut"),
    CUT_OUT("cut_out"),
    FILTER_ADJUST("filter_adjust"),
    FILTERS("filters"),
    CROP("crop"),
    ROTATE("rotate"),
    TEXT("text"),
    STICKER("sticker"),
    BACKGROUND("background"),
    BLUR("blur"),
    NEON("neon"),
    MOTION("motion"),
    FLOAT_PHOTO("float_photo"),
    MAGIC_BG("magic_bg"),
    DOUBLE_EXPOSE("double_expose"),
    EFFECT_DOUBLE_EXPOSE("effect_double_expose"),
    /**
     * The key drops the EFFECT_ prefix here and for EFFECT_MIRROR, while EFFECT_DOUBLE_EXPOSE
     * keeps it, so the key cannot be derived from the constant name.
     */
    EFFECT_LIGHT_FX("light_fx"),
    EFFECT_MIRROR("mirror"),
    REMOVE("remove"),
    ENHANCE("enhance"),
    AI_FILTERS("ai_filters"),
    AI_TOOLS("ai_tools"),
    AI_EYES("ai_eyes"),
    AI_SKY("ai_sky"),
    AI_AGE("ai_age"),
    HAIR_STYLE("hair_style"),
    HAIR_COLOR("hair_color"),
    LIPSTICK("lipstick"),
    RESHAPE("reshape"),
    HEIGHTEN("heighten");

    /**
     * Preference keys are built from this string, so changing it would leave values already stored
     * under the old key unfound.
     */
    private final String itemTypeName;

    MainItemType(String itemTypeName) {
        this.itemTypeName = itemTypeName;
    }

    public String getItemTypeName() {
        return itemTypeName;
    }
}
