/*
 * Chooses one of fifteen straight-line arrangements for a layout from theme, mostly by adding a
 * cross to index 0 and then halving two other indices with addLine. Unlike the Nine, Seven,
 * Sixteen and Ten layouts, the default branch is not empty: it repeats theme 2, so an out-of-range
 * theme still gets lines.
 */
package com.welvelix.photoeditor.layout.template.straight;

import com.welvelix.photoeditor.layout.Line.Direction;

public class SixStraightLayout extends NumberStraightLayout {
    /**
     * Counts cases 0 to 14 in layout.
     */
    public static final int STRAIGHT_SIX_THEME_COUNT = 15;

    public SixStraightLayout(int number, int theme) {
        super(number, theme);
    }

    @Override
    public int getThemeCount() {
        return STRAIGHT_SIX_THEME_COUNT;
    }

    @Override
    public void layout() {
        switch (this.theme) {
            case 0:
                cutAreaEqualPart(0, 2, 1);
                return;
            case 1:
                cutAreaEqualPart(0, 1, 2);
                return;
            case 2:
                // The two-ratio addCross pairs 2/3 with 1/2 in cases 2 and 3, 1/3 with 1/2 in
                // cases 4 and 5, and 2/3 with 1/3 in cases 9 and 11; 0.6666667f and 0.33333334f
                // are the float literals closest to 2/3 and 1/3.
                addCross(0, 0.6666667f, 0.5f);
                // The higher index 3 is halved before index 2, as in most cross themes here; case
                // 8 is the exception, halving index 1 before index 4.
                addLine(3, Direction.VERTICAL, 0.5f);
                addLine(2, Direction.VERTICAL, 0.5f);
                return;
            case 3:
                addCross(0, 0.5f, 0.6666667f);
                addLine(3, Direction.HORIZONTAL, 0.5f);
                addLine(1, Direction.HORIZONTAL, 0.5f);
                return;
            case 4:
                addCross(0, 0.5f, 0.33333334f);
                addLine(2, Direction.HORIZONTAL, 0.5f);
                addLine(0, Direction.HORIZONTAL, 0.5f);
                return;
            case 5:
                addCross(0, 0.33333334f, 0.5f);
                addLine(1, Direction.VERTICAL, 0.5f);
                addLine(0, Direction.VERTICAL, 0.5f);
                return;
            case 6:
                // Splits index 0 at 0.8, then cuts index 1 with count 5 along the vertical.
                addLine(0, Direction.HORIZONTAL, 0.8f);
                cutAreaEqualPart(1, 5, Direction.VERTICAL);
                return;
            case 7:
                // Theme 7 chains five addLine calls, on indices 0, 1, 1, 2 and 4 in turn.
                addLine(0, Direction.HORIZONTAL, 0.25f);
                addLine(1, Direction.HORIZONTAL, 0.6666667f);
                addLine(1, Direction.VERTICAL, 0.25f);
                addLine(2, Direction.VERTICAL, 0.6666667f);
                addLine(4, Direction.VERTICAL, 0.5f);
                return;
            case 8:
                // Cases 8 and 12 share the single-ratio cross at 1/3 but halve different indices
                // afterwards.
                addCross(0, 0.33333334f);
                addLine(1, Direction.VERTICAL, 0.5f);
                addLine(4, Direction.HORIZONTAL, 0.5f);
                return;
            case 9:
                addCross(0, 0.6666667f, 0.33333334f);
                addLine(3, Direction.VERTICAL, 0.5f);
                addLine(0, Direction.HORIZONTAL, 0.5f);
                return;
            case 10:
                addCross(0, 0.6666667f);
                addLine(2, Direction.VERTICAL, 0.5f);
                addLine(1, Direction.HORIZONTAL, 0.5f);
                return;
            case 11:
                addCross(0, 0.33333334f, 0.6666667f);
                addLine(3, Direction.HORIZONTAL, 0.5f);
                addLine(0, Direction.VERTICAL, 0.5f);
                return;
            case 12:
                addCross(0, 0.33333334f);
                addLine(2, Direction.HORIZONTAL, 0.5f);
                addLine(1, Direction.VERTICAL, 0.5f);
                return;
            case 13:
                cutAreaEqualPart(0, 6, Direction.HORIZONTAL);
                return;
            case 14:
                cutAreaEqualPart(0, 6, Direction.VERTICAL);
                return;
            default:
                addCross(0, 0.6666667f, 0.5f);
                addLine(3, Direction.VERTICAL, 0.5f);
                addLine(2, Direction.VERTICAL, 0.5f);
                return;
        }
    }
}
