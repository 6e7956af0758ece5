/*
 * Builds the fifteen-area straight layouts. Themes 0 and 1 cut the whole frame as one grid. Themes
 * 2 and 3 split it in half, then give one half a grid of 8 and the other a row of 7.
 */
package com.welvelix.photoeditor.layout.template.straight;

import com.welvelix.photoeditor.layout.Line.Direction;

/**
 * 15-area straight layouts, one switch case in layout() for each theme index below STRAIGHT_FIFTEEN_THEME_COUNT; a
 * theme out of range leaves the frame whole.
 */
public class FifteenStraightLayout extends NumberStraightLayout {
    public static final int STRAIGHT_FIFTEEN_THEME_COUNT = 4;

    public FifteenStraightLayout(int number, int theme) {
        super(number, theme);
    }

    @Override
    public int getThemeCount() {
        return STRAIGHT_FIFTEEN_THEME_COUNT;
    }

    @Override
    public void layout() {
        switch (this.theme) {
            case 0:
                // As a (2 + 1) × (4 + 1) grid this gives 15; theme 1 swaps the two counts.
                cutAreaEqualPart(0, 2, 4);
                return;
            case 1:
                cutAreaEqualPart(0, 4, 2);
                return;
            case 2:
                addLine(0, Direction.HORIZONTAL, 0.5f);
                // Cut before area 0, as in every theme here.
                cutAreaEqualPart(1, 1, 3);
                cutAreaEqualPart(0, 7, Direction.VERTICAL);
                return;
            case 3:
                addLine(0, Direction.VERTICAL, 0.5f);
                cutAreaEqualPart(1, 3, 1);
                cutAreaEqualPart(0, 7, Direction.HORIZONTAL);
                return;
            default:
                return;
        }
    }
}
