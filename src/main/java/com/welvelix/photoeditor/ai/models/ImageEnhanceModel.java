/*
 * Each constant holds a fixed lowercase string, given in its declaration and read back through
 * getName.
 */
package com.welvelix.photoeditor.ai.models;

/**
 * The enhance models of the AI service; the name is what an enhance request names.
 */
public enum ImageEnhanceModel {
    Default("default"),
    Advanced_v1("advanced_v1"),
    Advanced_v2("advanced_v2");

    private final String name;

    ImageEnhanceModel(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
