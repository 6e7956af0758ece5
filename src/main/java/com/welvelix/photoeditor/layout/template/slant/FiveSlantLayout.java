/*
 * Slant layout with a single theme: theme 0 adds one vertical line on index 0 and then calls
 * cutArea(1, 1, 1); any other theme adds nothing.
 */
package com.welvelix.photoeditor.layout.template.slant;

import com.welvelix.photoeditor.layout.Line;

public class FiveSlantLayout extends NumberSlantLayout {
    public static final int COUNT_OF_THEME = 1;

    public FiveSlantLayout(int count, int theme) {
        super(count, theme);
    }

    @Override
    public int getThemeCount() {
        return 1;
    }

    @Override
    public void layout() {
        if (this.theme == 0) {
            addLine(0, Line.Direction.VERTICAL, 0.5F, 0.25F);
            cutArea(1, 1, 1);
        }
    }
}
