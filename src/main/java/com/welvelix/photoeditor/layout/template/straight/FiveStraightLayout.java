/*
 * Builds the five-area straight layouts from halfway or two-thirds lines, a centre cross and equal
 * cuts. Every case yields 5 areas, and themes 1 and 3 swap the directions of themes 0 and 2.
 */
package com.welvelix.photoeditor.layout.template.straight;

import com.welvelix.photoeditor.layout.Line.Direction;

/**
 * 5-area straight layouts, one switch case in layout() for each theme index below STRAIGHT_FIVE_THEME_COUNT; a
 * theme out of range leaves the frame whole.
 */
public class FiveStraightLayout extends NumberStraightLayout {
    public static final int STRAIGHT_FIVE_THEME_COUNT = 6;

    public FiveStraightLayout(int number, int theme) {
        super(number, theme);
    }

    @Override
    public int getThemeCount() {
        return STRAIGHT_FIVE_THEME_COUNT;
    }

    @Override
    public void layout() {
        switch (this.theme) {
            case 0:
                addLine(0, Direction.HORIZONTAL, 0.5f);
                // Area 1 takes 3 parts and area 0 takes 2, giving 5.
                cutAreaEqualPart(1, 3, Direction.VERTICAL);
                cutAreaEqualPart(0, 2, Direction.VERTICAL);
                return;
            case 1:
                addLine(0, Direction.VERTICAL, 0.5f);
                cutAreaEqualPart(1, 3, Direction.HORIZONTAL);
                cutAreaEqualPart(0, 2, Direction.HORIZONTAL);
                return;
            case 2:
                cutAreaEqualPart(0, 5, Direction.HORIZONTAL);
                return;
            case 3:
                cutAreaEqualPart(0, 5, Direction.VERTICAL);
                return;
            case 4:
                // The cross gives four areas, and one more line on area 3 makes the fifth.
                addCross(0, 0.5f);
                addLine(3, Direction.VERTICAL, 0.5f);
                return;
            case 5:
                // 0.6666667f is the float nearest two thirds. The vertical line then splits area
                // 0, and area 2 is cut in three, so 2 + 3 = 5.
                addLine(0, Direction.HORIZONTAL, 0.6666667f);
                addLine(0, Direction.VERTICAL, 0.5f);
                cutAreaEqualPart(2, 3, Direction.VERTICAL);
                return;
            default:
                return;
        }
    }
}
