/*
 * Builds the eight-area straight layouts. Each theme either splits the frame with one halfway line
 * and cuts both halves, or cuts area 0 directly into a grid or a row of eight.
 */
package com.welvelix.photoeditor.layout.template.straight;

import com.welvelix.photoeditor.layout.Line.Direction;

/**
 * 8-area straight layouts, one switch case in layout() for each theme index below STRAIGHT_EIGHT_THEME_COUNT; a
 * theme out of range leaves the frame whole.
 */
public class EightStraightLayout extends NumberStraightLayout {
    public static final int STRAIGHT_EIGHT_THEME_COUNT = 6;

    public EightStraightLayout(int number, int theme) {
        super(number, theme);
    }

    @Override
    public int getThemeCount() {
        return STRAIGHT_EIGHT_THEME_COUNT;
    }

    @Override
    public void layout() {
        switch (this.theme) {
            case 0:
                addLine(0, Direction.HORIZONTAL, 0.5f);
                // Four parts plus four parts gives 8. Area 1 is cut before area 0, the same
                // highest-index-first order that every theme in these classes uses.
                cutAreaEqualPart(1, 4, Direction.VERTICAL);
                cutAreaEqualPart(0, 4, Direction.VERTICAL);
                return;
            case 1:
                addLine(0, Direction.VERTICAL, 0.5f);
                cutAreaEqualPart(1, 4, Direction.HORIZONTAL);
                cutAreaEqualPart(0, 4, Direction.HORIZONTAL);
                return;
            case 2:
                // The two-int form: the area totals in all these classes match it giving (first +
                // 1) × (second + 1) cells, here 4 × 2 = 8.
                cutAreaEqualPart(0, 3, 1);
                return;
            case 3:
                cutAreaEqualPart(0, 1, 3);
                return;
            case 4:
                cutAreaEqualPart(0, 8, Direction.HORIZONTAL);
                return;
            case 5:
                cutAreaEqualPart(0, 8, Direction.VERTICAL);
                return;
            default:
                return;
        }
    }
}
