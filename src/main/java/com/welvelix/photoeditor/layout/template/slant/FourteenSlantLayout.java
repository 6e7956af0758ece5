/*
 * Slant layout with one theme: theme 0 runs thirteen addLine calls in sequence, three horizontal
 * followed by ten vertical, each with two values; any other theme adds nothing.
 */
package com.welvelix.photoeditor.layout.template.slant;

import com.welvelix.photoeditor.layout.Line;

public class FourteenSlantLayout extends NumberSlantLayout {
    public static final int COUNT_OF_THEME = 1;

    public FourteenSlantLayout(int count, int theme) {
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
            // 0.33333334f is the float nearest one third.
            addLine(1, Line.Direction.HORIZONTAL, 0.33333334f, 0.33333334f);
            addLine(2, Line.Direction.HORIZONTAL, 0.5f, 0.5f);
            // Indexes 0 and 10 each get two vertical lines, with values 0.5 and then 0.4.
            addLine(0, Line.Direction.VERTICAL, 0.5f, 0.5f);
            addLine(0, Line.Direction.VERTICAL, 0.4f, 0.4f);
            addLine(2, Line.Direction.VERTICAL, 0.6f, 0.6f);
            addLine(4, Line.Direction.VERTICAL, 0.2f, 0.33333334f);
            addLine(5, Line.Direction.VERTICAL, 0.75f, 0.5f);
            addLine(7, Line.Direction.VERTICAL, 0.33333334f, 0.2f);
            addLine(8, Line.Direction.VERTICAL, 0.5f, 0.75f);
            addLine(10, Line.Direction.VERTICAL, 0.5f, 0.5f);
            addLine(10, Line.Direction.VERTICAL, 0.4f, 0.4f);
            addLine(12, Line.Direction.VERTICAL, 0.6f, 0.6f);
        }
    }
}
