/*
 * Slant layout with one theme: theme 0 runs twelve addLine calls in order, three horizontal and
 * nine vertical, each with two values; any other theme adds nothing.
 */
package com.welvelix.photoeditor.layout.template.slant;

import com.welvelix.photoeditor.layout.Line;

public class ThirteenSlantLayout extends NumberSlantLayout {
    public static final int COUNT_OF_THEME = 1;

    public ThirteenSlantLayout(int count, int theme) {
        super(count, theme);
    }

    @Override
    public int getThemeCount() {
        return 1;
    }

    @Override
    public void layout() {
        if (this.theme == 0) {
            addLine(0, Line.Direction.HORIZONTAL, 0.25f, 0.25f);
            // This call and the next are the only ones whose two values differ; 0.33333334f is the
            // float nearest one third.
            addLine(0, Line.Direction.VERTICAL, 0.2f, 0.33333334f);
            addLine(1, Line.Direction.VERTICAL, 0.75f, 0.5f);
            addLine(3, Line.Direction.HORIZONTAL, 0.33333334f, 0.33333334f);
            addLine(3, Line.Direction.VERTICAL, 0.5f, 0.5f);
            addLine(5, Line.Direction.HORIZONTAL, 0.5f, 0.5f);
            // Indexes 5 to 7 and 9 to 11 each get a vertical line with values 0.25, one third and
            // 0.5 in turn.
            addLine(5, Line.Direction.VERTICAL, 0.25f, 0.25f);
            addLine(6, Line.Direction.VERTICAL, 0.33333334f, 0.33333334f);
            addLine(7, Line.Direction.VERTICAL, 0.5f, 0.5f);
            addLine(9, Line.Direction.VERTICAL, 0.25f, 0.25f);
            addLine(10, Line.Direction.VERTICAL, 0.33333334f, 0.33333334f);
            addLine(11, Line.Direction.VERTICAL, 0.5f, 0.5f);
        }
    }
}
