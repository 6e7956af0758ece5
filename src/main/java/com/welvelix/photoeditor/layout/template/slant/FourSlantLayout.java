/*
 * Slant layout with three themes: 0 adds three single-value lines, 1 adds one cross with four
 * values, and 2 adds three two-value lines; any other theme adds nothing.
 */
package com.welvelix.photoeditor.layout.template.slant;

import com.welvelix.photoeditor.layout.Line;

public class FourSlantLayout extends NumberSlantLayout {

    public static final int COUNT_OF_THEME = 3;

    public FourSlantLayout(int count, int theme) {
        super(count, theme);
    }

    @Override
    public int getThemeCount() {
        // Returns a literal equal to COUNT_OF_THEME instead of the constant, so both must change
        // together.
        return 3;
    }

    @Override
    public void layout() {
        int theme = this.theme;
        if (theme != 0) {
            if (theme != 1) {
                if (theme == 2) {
                    addLine(0, Line.Direction.VERTICAL, 0.5f, 0.25f);
                    addLine(1, Line.Direction.HORIZONTAL, 0.3f, 0.3f);
                    addLine(2, Line.Direction.HORIZONTAL, 0.5f, 0.5f);
                }
            } else {
                addCross(0, 0.25f, 0.75f, 0.75f, 0.25f);
            }
        } else {
            addLine(0, Line.Direction.HORIZONTAL, 0.33f);
            addLine(1, Line.Direction.HORIZONTAL, 0.5f);
            addLine(1, Line.Direction.VERTICAL, 0.5f);
        }
    }
}
