/*
 * Lists twenty sky image presets plus None, each preset holding a two-digit id string, a drawable
 * resource id and a pro flag that every constant sets to false. None uses the no-argument
 * constructor, so its id is null, imgRes is 0 and isPro is false. The selected flag lives on the
 * shared constant, so marking one constant selected does not clear the others.
 */
package com.welvelix.photoeditor.effect.model;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public enum AISkyModel {
    None,
    /**
     * Ids follow the ordinal because None takes ordinal 0: AI_SKY_7 has ordinal 7 and id "07".
     */
    AI_SKY_1("01", R.drawable.ai_sky_1, false),
    AI_SKY_2("02", R.drawable.ai_sky_2, false),
    AI_SKY_3("03", R.drawable.ai_sky_3, false),
    AI_SKY_4("04", R.drawable.ai_sky_4, false),
    AI_SKY_5("05", R.drawable.ai_sky_5, false),
    AI_SKY_6("06", R.drawable.ai_sky_6, false),
    AI_SKY_7("07", R.drawable.ai_sky_7, false),
    AI_SKY_8("08", R.drawable.ai_sky_8, false),
    AI_SKY_9("09", R.drawable.ai_sky_9, false),
    AI_SKY_10("10", R.drawable.ai_sky_10, false),
    AI_SKY_11("11", R.drawable.ai_sky_11, false),
    AI_SKY_12("12", R.drawable.ai_sky_12, false),
    AI_SKY_13("13", R.drawable.ai_sky_13, false),
    AI_SKY_14("14", R.drawable.ai_sky_14, false),
    AI_SKY_15("15", R.drawable.ai_sky_15, false),
    AI_SKY_16("16", R.drawable.ai_sky_16, false),
    AI_SKY_17("17", R.drawable.ai_sky_17, false),
    AI_SKY_18("18", R.drawable.ai_sky_18, false),
    AI_SKY_19("19", R.drawable.ai_sky_19, false),
    AI_SKY_20("20", R.drawable.ai_sky_20, false);

    private String id;
    private int imgRes;
    private boolean isPro;
    private boolean selected = false;

    AISkyModel() {
    }

    AISkyModel(String id, int imgRes, boolean isPro) {
        this.id = id;
        this.imgRes = imgRes;
        this.isPro = isPro;
    }

    public String getId() {
        return id;
    }

    public int getImgRes() {
        return imgRes;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isPro() {
        return isPro;
    }

    public void setPro(boolean pro) {
        isPro = pro;
    }
}
