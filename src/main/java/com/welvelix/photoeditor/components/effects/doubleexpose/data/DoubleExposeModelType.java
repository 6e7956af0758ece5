/*
 * Lists the seven blend modes of the double-expose editor, each tied to one fixed lowercase string
 * id that typeId and getModelName both return, so the id matched by explore actions and the name
 * sent with analytics are always the same string.
 */
package com.welvelix.photoeditor.components.effects.doubleexpose.data;

/**
 * The blend modes of the double-expose editor; DoubleExposeFragment.createFilter picks the GPUImage
 * blend filter for each. The type id is what an explore action's "filter_id" names and what the
 * apply event reports; every mode is free (the images carry the pro mark).
 */
public enum DoubleExposeModelType {
    AlphaBlend("alpha_blend"),
    ScreenBlend("screen_blend"),
    OverlayBlend("overlay_blend"),
    LightenBlend("lighten_blend"),
    DarkenBlend("darken_blend"),
    HardLightBlend("hard_light_blend"),
    SoftLightBlend("soft_light_blend");

    /**
     * The constant name in snake case, for example "soft_light_blend" for SoftLightBlend.
     */
    private final String typeId;

    DoubleExposeModelType(String typeId) {
        this.typeId = typeId;
    }

    public String typeId() {
        return typeId;
    }

    public String getModelName() {
        return typeId;
    }

    public boolean isPro() {
        return false;
    }
}
