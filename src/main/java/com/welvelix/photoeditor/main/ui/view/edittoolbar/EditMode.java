/*
 * Categories of tool-bar entry, and EditToolBarType assigns one to each entry.
 */
package com.welvelix.photoeditor.main.ui.view.edittoolbar;

public enum EditMode {

    NORMAL,

    EDIT_TEXT,

    EDIT_PHOTO,

    EDIT_FLOAT_IMAGE,

    EDIT_STICKER,

    INDEPENDENT_FUN,

    SUPPORT_SUB_MENU,
}
