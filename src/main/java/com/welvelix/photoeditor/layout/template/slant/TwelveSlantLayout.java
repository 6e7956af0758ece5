/*
 * Slant layout with one theme: theme 0 runs eleven addLine calls in order, three horizontal and
 * eight vertical; any other theme adds nothing.
 */
package com.welvelix.photoeditor.layout.template.slant;

import com.welvelix.photoeditor.layout.Line;

public class TwelveSlantLayout extends NumberSlantLayout {
    public static final int COUNT_OF_THEME = 1;

    public TwelveSlantLayout(int count, int theme) {
        super(count, theme);
    }

    @Override
    public int getThemeCount() {
        return 1;
    }

    @Override
    public void layout() {
        if (this.theme == 0) {
            // This call and the next are identical, and both run.
            addLine(0, Line.Direction.HORIZONTAL, 0.5f, 0.5f);
            addLine(0, Line.Direction.HORIZONTAL, 0.5f, 0.5f);
            // Only this call and the next have two different values.
            addLine(0, Line.Direction.VERTICAL, 0.2f, 0.33f);
            addLine(1, Line.Direction.VERTICAL, 0.75f, 0.5f);
            addLine(3, Line.Direction.VERTICAL, 0.5f, 0.5f);
            addLine(5, Line.Direction.HORIZONTAL, 0.5f, 0.5f);
            addLine(5, Line.Direction.VERTICAL, 0.25f, 0.25f);
            // 0.6666667f is the float nearest two thirds.
            addLine(6, Line.Direction.VERTICAL, 0.6666667f, 0.6666667f);
            addLine(8, Line.Direction.VERTICAL, 0.25f, 0.25f);
            addLine(9, Line.Direction.VERTICAL, 0.33333334f, 0.33333334f);
            addLine(10, Line.Direction.VERTICAL, 0.5f, 0.5f);
        }
    }
}
