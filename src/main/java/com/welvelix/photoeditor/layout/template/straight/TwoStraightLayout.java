/*
 * Builds the two-area straight layouts. Every theme adds one line to area 0; only the direction
 * and the position change.
 */
package com.welvelix.photoeditor.layout.template.straight;

import com.welvelix.photoeditor.layout.Line.Direction;

/**
 * 2-area straight layouts, one switch case in layout() for each theme index below STRAIGHT_TWO_THEME_COUNT; a
 * theme out of range leaves the frame whole.
 */
public class TwoStraightLayout extends NumberStraightLayout {
    /**
     * Six, matching cases 0 to 5 in layout().
     */
    public static final int STRAIGHT_TWO_THEME_COUNT = 6;

    public TwoStraightLayout(int number, int theme) {
        super(number, theme);
    }

    @Override
    public int getThemeCount() {
        return STRAIGHT_TWO_THEME_COUNT;
    }

    @Override
    public void layout() {
        switch (this.theme) {
            case 0:
                // Cases 0 and 1 split at the middle. Cases 2 to 5 use 0.33333334f and 0.6666667f,
                // the floats nearest one third and two thirds, for uneven splits in each
                // direction.
                addLine(0, Direction.HORIZONTAL, 0.5f);
                return;
            case 1:
                addLine(0, Direction.VERTICAL, 0.5f);
                return;
            case 2:
                addLine(0, Direction.HORIZONTAL, 0.33333334f);
                return;
            case 3:
                addLine(0, Direction.HORIZONTAL, 0.6666667f);
                return;
            case 4:
                addLine(0, Direction.VERTICAL, 0.33333334f);
                return;
            case 5:
                addLine(0, Direction.VERTICAL, 0.6666667f);
                return;
            default:
                return;
        }
    }
}
