/*
 * Lists three eye options, each tying a selected and an unselected drawable resource id to a label
 * string resource and two color resource ids. Every constant passes white as textResOn and
 * colorPrimary as textResOff, so only the drawables and the label differ between them. The image
 * and label ids have setters, while the two color ids are final and set only by the constructor.
 */
package com.welvelix.photoeditor.effect.model;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public enum AIEyesModel {
    Origin(R.drawable.ic_vector_origin_selected, R.drawable.ic_vector_origin_unselected,
            R.string.text_ai_eyes_origin, com.ironsource.sdk.mediation.R.color.white,
            com.ironsource.sdk.mediation.R.color.colorPrimary),

    EyeOpen(R.drawable.ic_vector_open_eyes_selected, R.drawable.ic_vector_open_eyes_unselected,
            R.string.text_ai_eyes_open, com.ironsource.sdk.mediation.R.color.white,
            com.ironsource.sdk.mediation.R.color.colorPrimary),
    EyeClose(R.drawable.ic_vector_close_eyes_selected, R.drawable.ic_vector_close_eyes_unselected,
            R.string.text_ai_eyes_close, com.ironsource.sdk.mediation.R.color.white,
            com.ironsource.sdk.mediation.R.color.colorPrimary);

    /**
     * Enum constants are single shared instances, so calling a setter changes this value for every
     * user of that constant for the rest of the process.
     */
    private int imageResOn;
    private int imageResOff;
    private int textRes;
    /**
     * Holds a color resource id, not a string one, as the constructor calls show.
     */
    private final int textResOn;
    private final int textResOff;

    AIEyesModel(int imageResOn, int imageResOff, int textRes, int textResOn, int textResOff) {
        this.imageResOn = imageResOn;
        this.imageResOff = imageResOff;
        this.textRes = textRes;
        this.textResOn = textResOn;
        this.textResOff = textResOff;
    }

    public int getImageResOn() {
        return imageResOn;
    }

    public int getImageResOff() {
        return imageResOff;
    }

    public int getTextRes() {
        return textRes;
    }

    public void setImageResOn(int imageResOn) {
        this.imageResOn = imageResOn;
    }

    public void setImageResOff(int imageResOff) {
        this.imageResOff = imageResOff;
    }

    public void setTextRes(int textRes) {
        this.textRes = textRes;
    }

    public int getTextResOn() {
        return textResOn;
    }

    public int getTextResOff() {
        return textResOff;
    }

    @Override
    public String toString() {
        // Prints the five resource ids but not the constant's name.
        return "AISkyModel{" +
                "imageResOn=" + imageResOn +
                ", imageResOff=" + imageResOff +
                ", textRes=" + textRes +
                ", textResOn=" + textResOn +
                ", textResOff=" + textResOff +
                '}';
    }
}
