/*
 * Builds the three-area straight layouts: a row of three in either direction, or two halfway lines
 * where the second line splits one of the two halves.
 */
package com.welvelix.photoeditor.layout.template.straight;

import com.welvelix.photoeditor.layout.Line.Direction;

/**
 * 3-area straight layouts, one switch case in layout() for each theme index below STRAIGHT_THREE_THEME_COUNT; a
 * theme out of range leaves the frame whole.
 */
public class ThreeStraightLayout extends NumberStraightLayout {
    public static final int STRAIGHT_THREE_THEME_COUNT = 6;

    public ThreeStraightLayout(int number, int theme) {
        super(number, theme);
    }

    @Override
    public int getThemeCount() {
        return STRAIGHT_THREE_THEME_COUNT;
    }

    @Override
    public void layout() {
        switch (this.theme) {
            case 0:
                // The direction form is counted as that many parts in the totals here, so this
                // gives 3 across the whole frame; case 1 uses the other direction.
                cutAreaEqualPart(0, 3, Direction.HORIZONTAL);
                return;
            case 1:
                cutAreaEqualPart(0, 3, Direction.VERTICAL);
                return;
            case 2:
                // Cases 2 to 5 each add two lines, giving 1 + 1 + 1 = 3 areas. They differ only in
                // which direction comes first and whether the second line goes to area 0 or area
                // 1.
                addLine(0, Direction.HORIZONTAL, 0.5f);
                addLine(0, Direction.VERTICAL, 0.5f);
                return;
            case 3:
                addLine(0, Direction.HORIZONTAL, 0.5f);
                addLine(1, Direction.VERTICAL, 0.5f);
                return;
            case 4:
                addLine(0, Direction.VERTICAL, 0.5f);
                addLine(0, Direction.HORIZONTAL, 0.5f);
                return;
            case 5:
                addLine(0, Direction.VERTICAL, 0.5f);
                addLine(1, Direction.HORIZONTAL, 0.5f);
                return;
            default:
                return;
        }
    }
}
