/*
 * Builds the thirteen-area straight layouts from one line or a cross, followed by grid cuts of the
 * resulting areas.
 */
package com.welvelix.photoeditor.layout.template.straight;

import com.welvelix.photoeditor.layout.Line.Direction;

/**
 * 13-area straight layouts, one switch case in layout() for each theme index below STRAIGHT_THIRTEEN_THEME_COUNT; a
 * theme out of range leaves the frame whole.
 */
public class ThirteenStraightLayout extends NumberStraightLayout {
    public static final int STRAIGHT_THIRTEEN_THEME_COUNT = 4;

    public ThirteenStraightLayout(int number, int theme) {
        super(number, theme);
    }

    @Override
    public int getThemeCount() {
        return STRAIGHT_THIRTEEN_THEME_COUNT;
    }

    @Override
    public void layout() {
        switch (this.theme) {
            case 0:
                addLine(0, Direction.HORIZONTAL, 0.4f);
                // With the two-int form read as (1 + 1) × (5 + 1), area 1 gives 12 cells and area
                // 0 stays whole, making 13. Theme 1 moves the line to 0.6 and grids area 0
                // instead.
                cutAreaEqualPart(1, 1, 5);
                return;
            case 1:
                addLine(0, Direction.HORIZONTAL, 0.6f);
                cutAreaEqualPart(0, 1, 5);
                return;
            case 2:
                addLine(0, Direction.VERTICAL, 0.5f);
                cutAreaEqualPart(1, 3, 2);
                return;
            case 3:
                // The cross gives 4 areas. Areas 3, 2 and 1 each become 2 × 2, highest first,
                // while area 0 stays whole: 12 + 1 = 13.
                addCross(0, 0.5f);
                cutAreaEqualPart(3, 1, 1);
                cutAreaEqualPart(2, 1, 1);
                cutAreaEqualPart(1, 1, 1);
                return;
            default:
                return;
        }
    }
}
