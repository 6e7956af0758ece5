/*
 * Produces one of eleven straight-line arrangements for a layout, selected by theme, by calling
 * the parent's addLine, addCross and cutAreaEqualPart in a fixed order. Indices in later calls,
 * such as 1 or 2, only make sense after the earlier calls in the same case, so the calls inside a
 * case cannot be shuffled.
 */
package com.welvelix.photoeditor.layout.template.straight;

import com.welvelix.photoeditor.layout.Line.Direction;

public class SevenStraightLayout extends NumberStraightLayout {
    /**
     * Covers cases 0 to 10; themes beyond them reach the default, which adds nothing.
     */
    public static final int STRAIGHT_SEVEN_THEME_COUNT = 11;

    public SevenStraightLayout(int number, int theme) {
        super(number, theme);
    }

    @Override
    public int getThemeCount() {
        return STRAIGHT_SEVEN_THEME_COUNT;
    }

    @Override
    public void layout() {
        switch (this.theme) {
            case 0:
                addLine(0, Direction.HORIZONTAL, 0.5f);
                // Cases 0 and 1 are mirrors: a line at 0.5 on index 0, then equal cuts of index 1
                // with count 4 and of index 0 with count 3.
                cutAreaEqualPart(1, 4, Direction.VERTICAL);
                cutAreaEqualPart(0, 3, Direction.VERTICAL);
                return;
            case 1:
                addLine(0, Direction.VERTICAL, 0.5f);
                cutAreaEqualPart(1, 4, Direction.HORIZONTAL);
                cutAreaEqualPart(0, 3, Direction.HORIZONTAL);
                return;
            case 2:
                addLine(0, Direction.HORIZONTAL, 0.5f);
                cutAreaEqualPart(1, 1, 2);
                return;
            case 3:
                // 0.6666667f is the float literal closest to 2/3. The cross on index 0 is added
                // only after index 1 has been cut.
                addLine(0, Direction.HORIZONTAL, 0.6666667f);
                cutAreaEqualPart(1, 3, Direction.VERTICAL);
                addCross(0, 0.5f);
                return;
            case 4:
                cutAreaEqualPart(0, 3, Direction.VERTICAL);
                cutAreaEqualPart(2, 3, Direction.HORIZONTAL);
                cutAreaEqualPart(0, 3, Direction.HORIZONTAL);
                return;
            case 5:
                // Cases 5 and 6 alternate between indices 0 and 1 twice, with ratios 2/3 then 0.5
                // on index 0 and 0.75 then 0.4 on index 1, before a count-3 cut of index 0.
                addLine(0, Direction.HORIZONTAL, 0.6666667f);
                addLine(1, Direction.VERTICAL, 0.75f);
                addLine(0, Direction.HORIZONTAL, 0.5f);
                addLine(1, Direction.VERTICAL, 0.4f);
                cutAreaEqualPart(0, 3, Direction.VERTICAL);
                return;
            case 6:
                addLine(0, Direction.VERTICAL, 0.6666667f);
                addLine(1, Direction.HORIZONTAL, 0.75f);
                addLine(0, Direction.VERTICAL, 0.5f);
                addLine(1, Direction.HORIZONTAL, 0.4f);
                cutAreaEqualPart(0, 3, Direction.HORIZONTAL);
                return;
            case 7:
                // Theme 7 uses only addLine, acting on indices 0, 1, 2, 1, 1 and 0 in that order.
                addLine(0, Direction.VERTICAL, 0.25f);
                addLine(1, Direction.VERTICAL, 0.6666667f);
                addLine(2, Direction.HORIZONTAL, 0.5f);
                addLine(1, Direction.HORIZONTAL, 0.75f);
                addLine(1, Direction.HORIZONTAL, 0.33333334f);
                addLine(0, Direction.HORIZONTAL, 0.5f);
                return;
            case 8:
                addLine(0, Direction.HORIZONTAL, 0.25f);
                addLine(1, Direction.HORIZONTAL, 0.6666667f);
                cutAreaEqualPart(2, 3, Direction.VERTICAL);
                cutAreaEqualPart(0, 3, Direction.VERTICAL);
                return;
            case 9:
                cutAreaEqualPart(0, 7, Direction.HORIZONTAL);
                return;
            case 10:
                cutAreaEqualPart(0, 7, Direction.VERTICAL);
                return;
            default:
                return;
        }
    }
}
