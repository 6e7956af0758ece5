package com.welvelix.photoeditor.poster.model;

/**
 * It represents the arrangement of text.
 */
public enum TextArrangeType {
    /**
     * The declared order fixes ordinal(), so reordering changes those values.
     */
    VERTICAL,
    HORIZONTAL
}
