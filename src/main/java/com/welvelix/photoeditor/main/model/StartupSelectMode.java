/*
 * Six startup selection modes: NORMAL alongside five demo modes.
 */
package com.welvelix.photoeditor.main.model;

public enum StartupSelectMode {
    CUT_DEMO,
    AGEING_DEMO,
    AI_FILTER_DEMO,
    EYES_DEMO,
    HAIRSTYLE_DEMO,
    NORMAL,
    ;
}
