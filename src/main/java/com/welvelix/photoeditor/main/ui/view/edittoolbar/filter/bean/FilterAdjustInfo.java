/*
 * Serializable description of one adjustable filter parameter: a fixed type string, plus minimum,
 * maximum and best values that setters can change later. The values are stored as given. No check
 * keeps best between minimum and maximum, or minimum below maximum.
 */
package com.welvelix.photoeditor.main.ui.view.edittoolbar.filter.bean;

import androidx.annotation.NonNull;

import java.io.Serializable;

/**
 * filter adjust info.
 */
public final class FilterAdjustInfo implements Serializable {
    @NonNull
    private final String type;
    private float minimum;
    private float maximum;
    private float best;

    public FilterAdjustInfo(@NonNull String type, float minimum, float maximum, float best) {
        this.type = type;
        this.minimum = minimum;
        this.maximum = maximum;
        this.best = best;
    }

    public float getBest() {
        return best;
    }

    public float getMaximum() {
        return maximum;
    }

    public float getMinimum() {
        return minimum;
    }

    @NonNull
    public String getType() {
        return type;
    }

    public void setBest(float best) {
        this.best = best;
    }

    public void setMaximum(float maximum) {
        this.maximum = maximum;
    }

    public void setMinimum(float minimum) {
        this.minimum = minimum;
    }

}
