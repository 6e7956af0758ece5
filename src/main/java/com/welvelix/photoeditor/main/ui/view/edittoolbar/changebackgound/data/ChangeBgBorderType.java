/*
 * Three border scopes used by the change-background tools: LINE, BG and ALL.
 */
package com.welvelix.photoeditor.main.ui.view.edittoolbar.changebackgound.data;

public enum ChangeBgBorderType {
    LINE,
    BG,
    ALL
}
