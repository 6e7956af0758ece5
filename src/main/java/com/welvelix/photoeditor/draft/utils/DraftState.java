package com.welvelix.photoeditor.draft.utils;

/**
 * Write progress of a draft.
 */
public enum DraftState {
    /**
     * Writing has not started.
     */
    INIT,

    /**
     * The draft is being written.
     */
    WRITING,

    /**
     * Writing has finished.
     */
    WRITE_COMPLETED

}
