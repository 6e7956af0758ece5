/*
 * Holds six integer progress values for the adjust tools. The values are filled either from
 * constructor arguments or by position from a list of items, and clearAdjustData resets all six to
 * zero together.
 */
package com.welvelix.photoeditor.components.adjust.bean;

import androidx.annotation.Keep;

import app.adjust.AdjustItemData;

import java.util.List;

/**
 * Keep stops code shrinking from removing or renaming the class and its members, which matters
 * when they are reached by name, for example through reflection.
 */
@Keep
public class AdjustData {
    private int brightnessProgress;
    private int contrastProgress;
    private int warmthProgress;
    private int saturationProgress;
    private int hueProgress;
    private int sharpenProgress;

    public AdjustData() {
        // Starts every value at zero, the same state that clearAdjustData returns to.
        this(0, 0, 0, 0, 0, 0);
    }

    public AdjustData(int brightnessProgress,int contrastProgress,
                      int warmthProgress,int saturationProgress,
                      int hueProgress,int sharpenProgress) {
        this.brightnessProgress = brightnessProgress;
        this.contrastProgress = contrastProgress;
        this.warmthProgress = warmthProgress;
        this.saturationProgress = saturationProgress;
        this.hueProgress = hueProgress;
        this.sharpenProgress = sharpenProgress;
    }

    /**
     * Goes through the setters rather than the fields, so any logic later added to a setter also
     * runs on reset.
     */
    public void clearAdjustData() {
        setBrightnessProgress(0);
        setContrastProgress(0);
        setWarmthProgress(0);
        setSaturationProgress(0);
        setHueProgress(0);
        setSharpenProgress(0);
    }

    public int getBrightnessProgress() {
        return brightnessProgress;
    }

    public int getContrastProgress() {
        return contrastProgress;
    }

    public int getHueProgress() {
        return hueProgress;
    }

    public int getSaturationProgress() {
        return saturationProgress;
    }

    public int getSharpenProgress() {
        return sharpenProgress;
    }

    public int getWarmthProgress() {
        return warmthProgress;
    }

    public void setBrightnessProgress(int brightnessProgress) {
        this.brightnessProgress = brightnessProgress;
    }

    public void setContrastProgress(int contrastProgress) {
        this.contrastProgress = contrastProgress;
    }

    public void setHueProgress(int hueProgress) {
        this.hueProgress = hueProgress;
    }

    public void setSaturationProgress(int saturationProgress) {
        this.saturationProgress = saturationProgress;
    }

    public void setSharpenProgress(int sharpenProgress) {
        this.sharpenProgress = sharpenProgress;
    }

    public void setWarmthProgress(int warmthProgress) {
        this.warmthProgress = warmthProgress;
    }

    /**
     * Maps each item to a field by its position: 0 brightness, 1 contrast, 2 warmth, 3 saturation,
     * 4 hue, and every index from 5 on to sharpen, so with seven items the last item's value wins.
     * A list shorter than six leaves the later fields unchanged, an empty list changes nothing,
     * and a null list throws on size().
     */
    public void updateAdjustData(List<AdjustItemData> list) {

        for (int i = 0; i < list.size(); i++) {
            AdjustItemData dataStructure = list.get(i);
            switch (i) {
                case 0:
                    setBrightnessProgress(dataStructure.value);
                    break;
                case 1:
                    setContrastProgress(dataStructure.value);
                    break;
                case 2:
                    setWarmthProgress(dataStructure.value);
                    break;
                case 3:
                    setSaturationProgress(dataStructure.value);
                    break;
                case 4:
                    setHueProgress(dataStructure.value);
                    break;
                default:
                    setSharpenProgress(dataStructure.value);
                    break;
            }
        }
    }
}
