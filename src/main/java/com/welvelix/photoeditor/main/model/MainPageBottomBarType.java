/*
 * Three main page bottom bar choices; the constants carry no data.
 */
package com.welvelix.photoeditor.main.model;

public enum MainPageBottomBarType {
    SPLICE,
    CUT_OUT,
    NINE_GRID
}
