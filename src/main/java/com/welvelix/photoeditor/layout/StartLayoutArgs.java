/*
 * Carries the chosen layout as an immutable Serializable value; its fields are set once in the
 * constructor and only read afterwards.
 */
package com.welvelix.photoeditor.layout;

import com.welvelix.photoeditor.main.ui.view.edittoolbar.layout.LayoutThemeType;

import java.io.Serializable;

/**
 * The layout picked in a list of layouts, handed to MakerLayoutActivity in its intent
 * ("start_layout_args"): engine, theme index and the position in the list.
 */
public class StartLayoutArgs implements Serializable {
    /**
     * A fixed id keeps stored instances readable across builds while the field set stays
     * compatible.
     */
    private static final long serialVersionUID = 1L;

    private final LayoutThemeType layoutType;
    private final int themeId;
    private final int position;

    public StartLayoutArgs(LayoutThemeType layoutType, int themeId, int position) {
        this.layoutType = layoutType;
        this.themeId = themeId;
        this.position = position;
    }

    public LayoutThemeType getLayoutType() {
        return layoutType;
    }

    public int getThemeId() {
        return themeId;
    }

    public int getPosition() {
        return position;
    }
}
