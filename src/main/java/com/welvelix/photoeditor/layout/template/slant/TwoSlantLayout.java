/*
 * Two-area slant templates: layout() adds a single line to area 0 with the fractions 0.56 and
 * 0.44, and the theme picks its direction.
 */
package com.welvelix.photoeditor.layout.template.slant;

import com.welvelix.photoeditor.layout.Line;

public class TwoSlantLayout extends NumberSlantLayout {
    public static final int COUNT_OF_THEME = 2;

    public TwoSlantLayout(int count, int theme) {
        super(count, theme);
    }

    @Override
    public int getThemeCount() {
        return COUNT_OF_THEME;
    }

    /**
     * One leaning line, across or down the frame; any other theme leaves the frame whole.
     */
    @Override
    public void layout() {
        switch (this.theme) {
            case 0:
                addLine(0, Line.Direction.HORIZONTAL, 0.56f, 0.44f);
                return;
            case 1:
                // Same call as theme 0, with VERTICAL in place of HORIZONTAL; a COUNT_OF_THEME of
                // 2 matches these two cases.
                addLine(0, Line.Direction.VERTICAL, 0.56f, 0.44f);
                return;
            default:
                return;
        }
    }
}
