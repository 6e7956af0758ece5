/*
 * Builds the eleven-area straight layouts. It first cuts the frame with one or two full lines,
 * then splits each resulting area so that the parts add up to 11. Themes 1 and 3 repeat themes 0
 * and 2 with the directions swapped.
 */
package com.welvelix.photoeditor.layout.template.straight;

import com.welvelix.photoeditor.layout.Line.Direction;

/**
 * 11-area straight layouts, one switch case in layout() for each theme index below STRAIGHT_ELEVEN_THEME_COUNT; a
 * theme out of range leaves the frame whole.
 */
public class ElevenStraightLayout extends NumberStraightLayout {
    public static final int STRAIGHT_ELEVEN_THEME_COUNT = 4;

    public ElevenStraightLayout(int number, int theme) {
        super(number, theme);
    }

    @Override
    public int getThemeCount() {
        return STRAIGHT_ELEVEN_THEME_COUNT;
    }

    @Override
    public void layout() {
        switch (this.theme) {
            case 0:
                addLine(0, Direction.HORIZONTAL, 0.5f);
                // Reading the two-int form as (1 + 1) × (2 + 1), area 1 yields 6 cells and area 0
                // yields 5, for 11 in all.
                cutAreaEqualPart(1, 1, 2);
                cutAreaEqualPart(0, 5, Direction.VERTICAL);
                return;
            case 1:
                addLine(0, Direction.VERTICAL, 0.5f);
                cutAreaEqualPart(1, 2, 1);
                cutAreaEqualPart(0, 5, Direction.HORIZONTAL);
                return;
            case 2:
                // 0.33333334f is the float nearest one third. The second line is added on area 1,
                // which leaves three areas; these are cut into 4, 4 and 3 parts.
                addLine(0, Direction.HORIZONTAL, 0.33333334f);
                addLine(1, Direction.HORIZONTAL, 0.5f);
                cutAreaEqualPart(2, 4, Direction.VERTICAL);
                cutAreaEqualPart(1, 4, Direction.VERTICAL);
                cutAreaEqualPart(0, 3, Direction.VERTICAL);
                return;
            case 3:
                addLine(0, Direction.VERTICAL, 0.33333334f);
                addLine(1, Direction.VERTICAL, 0.5f);
                cutAreaEqualPart(2, 4, Direction.HORIZONTAL);
                cutAreaEqualPart(1, 4, Direction.HORIZONTAL);
                cutAreaEqualPart(0, 3, Direction.HORIZONTAL);
                return;
            default:
                return;
        }
    }
}
