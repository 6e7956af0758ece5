/*
 * Each constant stores a fixed lowercase string, set through the constructor and returned by
 * getModelName; QUICK is declared first.
 */
package com.welvelix.photoeditor.components.cutout.data;

/**
 * The cut-out models: the quick one and the precise ones; the model name is what the cut-out
 * request names.
 */
public enum CutoutModelType {
    QUICK("quick"),
    PRECISE_V1("precise_v1"),
    PRECISE_V2("precise_v2");

    private final String modelName;

    CutoutModelType(String modelName) {
        this.modelName = modelName;
    }

    public String getModelName() {
        return modelName;
    }
}
