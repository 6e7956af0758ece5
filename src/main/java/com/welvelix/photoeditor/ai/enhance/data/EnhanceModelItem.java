/*
 * Adds two fields to a TextStyleItem, whose constructor takes the label text. The model name and
 * the EnhanceModelType are set once in the constructor and are read directly, with no getters.
 */
package com.welvelix.photoeditor.ai.enhance.data;

import com.welvelix.photoeditor.ai.enhance.data.EnhanceModelType;

import model.TextStyleItem;

/**
 * One enhance model of the model chooser: its label, the model name the request sends, and its
 * type.
 */
public final class EnhanceModelItem extends TextStyleItem {

    public final String modelName;
    public final EnhanceModelType modelType;

    public EnhanceModelItem(String text, String modelName, EnhanceModelType modelType) {
        super(text);
        this.modelName = modelName;
        this.modelType = modelType;
    }
}
