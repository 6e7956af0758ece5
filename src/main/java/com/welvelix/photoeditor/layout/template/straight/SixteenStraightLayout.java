/*
 * Builds one of nine straight-line arrangements for a layout from theme. Several themes reach
 * index values as high as 14 by stacking many cuts, crosses and lines on earlier results. Each
 * later index assumes the numbering left by the calls above it, so inserting, removing or
 * reordering a call inside a case can shift the indices that follow it.
 */
package com.welvelix.photoeditor.layout.template.straight;

import com.welvelix.photoeditor.layout.Line.Direction;

public class SixteenStraightLayout extends NumberStraightLayout {
    /**
     * Matches cases 0 to 8; other themes reach the empty default.
     */
    public static final int STRAIGHT_SIXTEEN_THEME_COUNT = 9;

    public SixteenStraightLayout(int number, int theme) {
        super(number, theme);
    }

    @Override
    public int getThemeCount() {
        return STRAIGHT_SIXTEEN_THEME_COUNT;
    }

    @Override
    public void layout() {
        switch (this.theme) {
            case 0:
                cutAreaEqualPart(0, 3, 3);
                return;
            case 1:
                addLine(0, Direction.VERTICAL, 0.25f);
                addLine(1, Direction.VERTICAL, 0.6666667f);
                cutAreaEqualPart(0, 4, Direction.HORIZONTAL);
                cutAreaEqualPart(2, 4, Direction.HORIZONTAL);
                cutAreaEqualPart(1, 2, Direction.HORIZONTAL);
                // The crosses on indices 1 and 9 run last, after the three equal cuts above them.
                addCross(1, 0.25f, 0.5f);
                addCross(9, 0.75f, 0.5f);
                return;
            case 2:
                cutAreaEqualPart(0, 2, Direction.HORIZONTAL);
                cutAreaEqualPart(0, 2, Direction.VERTICAL);
                cutAreaEqualPart(1, 2, Direction.VERTICAL);
                // Index 3 goes through the three-int overload between the vertical cuts and the
                // final horizontal ones.
                cutAreaEqualPart(3, 1, 4);
                cutAreaEqualPart(1, 2, Direction.HORIZONTAL);
                cutAreaEqualPart(2, 3, Direction.HORIZONTAL);
                return;
            case 3:
                addLine(0, Direction.HORIZONTAL, 0.25f);
                addLine(1, Direction.HORIZONTAL, 0.6666667f);
                addLine(0, Direction.VERTICAL, 0.5f);
                cutAreaEqualPart(1, 3, Direction.VERTICAL);
                addLine(4, Direction.VERTICAL, 0.25f);
                addLine(5, Direction.VERTICAL, 0.6666667f);
                cutAreaEqualPart(7, 5, Direction.VERTICAL);
                cutAreaEqualPart(4, 3, Direction.HORIZONTAL);
                cutAreaEqualPart(6, 3, Direction.HORIZONTAL);
                return;
            case 4:
                addCross(0, 0.25f, 0.5f);
                cutAreaEqualPart(0, 3, Direction.VERTICAL);
                cutAreaEqualPart(3, 3, Direction.VERTICAL);
                addLine(7, Direction.HORIZONTAL, 0.6666667f);
                addLine(6, Direction.HORIZONTAL, 0.6666667f);
                addLine(6, Direction.VERTICAL, 0.5f);
                addLine(8, Direction.VERTICAL, 0.5f);
                cutAreaEqualPart(10, 3, Direction.VERTICAL);
                cutAreaEqualPart(13, 3, Direction.VERTICAL);
                return;
            case 5:
                cutAreaEqualPart(0, 3, 2);
                // The halvings target indices 0, 3, 11 and 14 as they are numbered after the
                // three-int cut and after the halvings already made above each one.
                addLine(0, Direction.VERTICAL, 0.5f);
                addLine(3, Direction.VERTICAL, 0.5f);
                addLine(11, Direction.VERTICAL, 0.5f);
                addLine(14, Direction.VERTICAL, 0.5f);
                return;
            case 6:
                // Theme 6 cuts index 0 with count 5, then cuts indices 0, 4, 7, 9 and 12 with
                // counts 4, 3, 2, 3 and 4. Each start index is the previous start plus the
                // previous count (0 + 4 = 4, 4 + 3 = 7, 7 + 2 = 9, 9 + 3 = 12), and the counts add
                // up to 16.
                cutAreaEqualPart(0, 5, Direction.HORIZONTAL);
                cutAreaEqualPart(0, 4, Direction.VERTICAL);
                cutAreaEqualPart(4, 3, Direction.VERTICAL);
                cutAreaEqualPart(7, 2, Direction.VERTICAL);
                cutAreaEqualPart(9, 3, Direction.VERTICAL);
                cutAreaEqualPart(12, 4, Direction.VERTICAL);
                return;
            case 7:
                cutAreaEqualPart(0, 16, Direction.HORIZONTAL);
                return;
            case 8:
                cutAreaEqualPart(0, 16, Direction.VERTICAL);
                return;
            default:
                return;
        }
    }
}
