/*
 * Builds the fourteen-area straight layouts. The options are a single 2 × 7 or 7 × 2 grid over the
 * whole frame, or a halfway line with one half as a grid of 8 and the other as a row of 6.
 */
package com.welvelix.photoeditor.layout.template.straight;

import com.welvelix.photoeditor.layout.Line.Direction;

/**
 * 14-area straight layouts, one switch case in layout() for each theme index below STRAIGHT_FOURTEEN_THEME_COUNT; a
 * theme out of range leaves the frame whole.
 */
public class FourteenStraightLayout extends NumberStraightLayout {
    public static final int STRAIGHT_FOURTEEN_THEME_COUNT = 4;

    public FourteenStraightLayout(int number, int theme) {
        super(number, theme);
    }

    @Override
    public int getThemeCount() {
        return STRAIGHT_FOURTEEN_THEME_COUNT;
    }

    @Override
    public void layout() {
        switch (this.theme) {
            case 0:
                // Read as (1 + 1) × (6 + 1) cells, this gives the 14 areas.
                cutAreaEqualPart(0, 1, 6);
                return;
            case 1:
                cutAreaEqualPart(0, 6, 1);
                return;
            case 2:
                addLine(0, Direction.HORIZONTAL, 0.5f);
                // 2 × 4 = 8 here, plus 6 on area 0, makes 14; area 1 is cut first, as in every
                // theme.
                cutAreaEqualPart(1, 1, 3);
                cutAreaEqualPart(0, 6, Direction.VERTICAL);
                return;
            case 3:
                addLine(0, Direction.VERTICAL, 0.5f);
                cutAreaEqualPart(1, 3, 1);
                cutAreaEqualPart(0, 6, Direction.HORIZONTAL);
                return;
            default:
                return;
        }
    }
}
