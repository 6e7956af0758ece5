/*
 * Builds the four-area straight layouts: a centre cross, a row of four in either direction, or one
 * line at a third or at two thirds with one of the two areas cut in three.
 */
package com.welvelix.photoeditor.layout.template.straight;

import com.welvelix.photoeditor.layout.Line.Direction;

/**
 * 4-area straight layouts, one switch case in layout() for each theme index below STRAIGHT_FOUR_THEME_COUNT; a
 * theme out of range leaves the frame whole.
 */
public class FourStraightLayout extends NumberStraightLayout {
    /**
     * Seven, matching cases 0 to 6; a theme without a case leaves the frame whole.
     */
    public static final int STRAIGHT_FOUR_THEME_COUNT = 7;

    public FourStraightLayout(int number, int theme) {
        super(number, theme);
    }

    @Override
    public int getThemeCount() {
        return STRAIGHT_FOUR_THEME_COUNT;
    }

    @Override
    public void layout() {
        switch (this.theme) {
            case 0:
                addCross(0, 0.5f);
                return;
            case 1:
                cutAreaEqualPart(0, 4, Direction.HORIZONTAL);
                return;
            case 2:
                cutAreaEqualPart(0, 4, Direction.VERTICAL);
                return;
            case 3:
                // With the line at two thirds, area 1 is cut. Theme 4 puts the line at one third
                // and cuts area 0 instead, giving 1 + 3 = 4 in both.
                addLine(0, Direction.HORIZONTAL, 0.6666667f);
                cutAreaEqualPart(1, 3, Direction.VERTICAL);
                return;
            case 4:
                addLine(0, Direction.HORIZONTAL, 0.33333334f);
                cutAreaEqualPart(0, 3, Direction.VERTICAL);
                return;
            case 5:
                // Themes 5 and 6 repeat themes 3 and 4 with the directions swapped.
                addLine(0, Direction.VERTICAL, 0.6666667f);
                cutAreaEqualPart(1, 3, Direction.HORIZONTAL);
                return;
            case 6:
                addLine(0, Direction.VERTICAL, 0.33333334f);
                cutAreaEqualPart(0, 3, Direction.HORIZONTAL);
                return;
            default:
                return;
        }
    }
}
