/*
 * Builds the twelve-area straight grids with a single cut of the whole frame, chosen by theme.
 */
package com.welvelix.photoeditor.layout.template.straight;

import com.welvelix.photoeditor.layout.Line.Direction;

/**
 * 12-area straight layouts, one switch case in layout() for each theme index below STRAIGHT_TWELVE_THEME_COUNT; a
 * theme out of range leaves the frame whole.
 */
public class TwelveStraightLayout extends NumberStraightLayout {
    /**
     * Four themes, matching cases 0 to 3.
     */
    public static final int STRAIGHT_TWELVE_THEME_COUNT = 4;

    public TwelveStraightLayout(int number, int theme) {
        super(number, theme);
    }

    @Override
    public int getThemeCount() {
        return STRAIGHT_TWELVE_THEME_COUNT;
    }

    @Override
    public void layout() {
        switch (this.theme) {
            case 0:
                // Read as (2 + 1) × (3 + 1) cells, this gives 12; theme 1 swaps the counts.
                cutAreaEqualPart(0, 2, 3);
                return;
            case 1:
                cutAreaEqualPart(0, 3, 2);
                return;
            case 2:
                // 6 × 2 = 12, and theme 3 is its transpose with (1, 5).
                cutAreaEqualPart(0, 5, 1);
                return;
            case 3:
                cutAreaEqualPart(0, 1, 5);
                return;
            default:
                return;
        }
    }
}
