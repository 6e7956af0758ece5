package com.welvelix.photoeditor.draft.utils;

import com.google.gson.annotations.SerializedName;

/**
 * Enumerates the categories of drafts that can be stored and restored.
 */
public enum DraftType {
    /**
     * Drafts from the layout editor.
     */
    @SerializedName("layout")
    LAYOUT,

    /**
     * Drafts from the photo editor.
     */
    @SerializedName("edit")
    EDIT,

    /**
     * Drafts from the scrapbook editor.
     */
    @SerializedName("scrapbook")
    SCRAPBOOK

}
