package com.welvelix.photoeditor.draft.utils;

/**
 * Editing state of a draft.
 */
public enum DraftEditType {
    /**
     * The draft is unchanged.
     */
    NORMAL,

    /**
     * The draft has been changed.
     */
    CHANGED,

    /**
     * The draft has been deleted.
     */
    DELETED

}
